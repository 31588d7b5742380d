/*
 * Shows an article's source page in a full-screen WebView and records how long the page stayed
 * open. The URL, article id and page come from the intent built by ThisMainAdapter, and the start
 * time is taken when they are read. onDestroy uses the visit counter shared through Fa_or_Qu. Up
 * to 10 visits, each visit stores a JSON ZiXunGo record in its own slot. After that, the stored
 * slots are joined, sent through get_Personal.getCollect, and the counter is reset to 0.
 */
package com.renvarex.ypzz.mainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.Personal.get_Personal;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.ZiXunGo;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.ArrayList;
import java.util.List;

public class ZIXunnew extends BaseActivity {
    @InjectView(R.id.webview)
    WebView webview;
    ZiXunGo ziXunGo;
    get_Personal personal;
    String urls="";
    Long startTime;
    Long endTime;
    Long articleId;
    int page;
    int num=0;
     List<String> objlist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_zixunnew);
        // Injection must come before anything touches webview, and getIntents must fill urls
        // before loadUrl uses it.
        ButterKnife.inject(this);
        getIntents();
        personal=new get_Personal(this);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
            WebSettings setting=webview.getSettings();
            setting.setLoadWithOverviewMode(true);
            setting.setUseWideViewPort(true);
            setting.setJavaScriptEnabled(true);
            webview.loadUrl(urls);
            // This second client replaces the plain one set above and loads every clicked link
            // inside the same WebView instead of handing it to another app.
            webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
    }

    private void getIntents() {
          Intent intent=getIntent();
        urls=intent.getStringExtra("sourceUrl");
        // Browsing time runs from here to the endTime taken in onDestroy.
        startTime=System.currentTimeMillis();
        // articleId falls back to 0 when the extra is absent.
        articleId=intent.getLongExtra("articleId",0l);
         page=intent.getIntExtra("page",0);
    }
   //界面销毁 以本资讯浏览时间 传到服务端
    @Override
    protected void onDestroy() {
        super.onDestroy();
         num=Fa_or_Qu.getZU_num(this);
        Log_xutil.i("num："+"==》"+num);
        // The list click has already incremented the counter, so visits 1 to 10 each save their
        // record under slot num; action 1 and equipment "android" are fixed values.
        if (num<=10){
            ziXunGo=new ZiXunGo();
            endTime=System.currentTimeMillis();
            ziXunGo.setStartTime(startTime);
            ziXunGo.setEndTime(endTime);
            //操作方式
            ziXunGo.setAction(1);
            ziXunGo.setEquipment("android");
            ziXunGo.setPage(page+"");
            ziXunGo.setArticleId(articleId);
            ziXunGo.setUserId(Integer.parseInt(Fa_or_Qu.f_uId(this)));
            Gson gson=new Gson();
            Fa_or_Qu.setzx_OBJ(this,num,gson.toJson(ziXunGo));
        }else{
            // Past 10, this visit's own record is not stored. Instead slots 0 through 10 (11
            // entries) are read, the counter is reset, and the joined list is sent, with the
            // server's msg only logged.
            for (int i=0;i<=10;i++){
                objlist.add(Fa_or_Qu.getZx_OBj(this,i));
            }
            Log_xutil.i("最后的结果："+"==》"+listToString(objlist));
            Fa_or_Qu.setZU_num(this,0);
            personal.getCollect(listToString(objlist), new Igetobject_all() {
                @Override
                public void getObjectall(JsonObject jsonObject) {
                    String msg=jsonObject.get("msg").getAsString();
                    Log_xutil.i("资讯调查反馈==>"+msg);
                }
            });
        }

    }



    /**
     * Returns null for a null list. Otherwise it joins the items with commas, drops the first
     * character of the joined text, and wraps the rest in square brackets.
     */
    public static String listToString(List<String> stringList){
        if (stringList==null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(string);
        }
        return "["+result.substring(1, result.length())+"]";
    }
}
