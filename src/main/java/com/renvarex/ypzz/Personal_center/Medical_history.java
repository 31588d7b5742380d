/*
 * Collects a user's disease history, allergy flag and special-group choice, then submits them with
 * the profile data handed over by the previous screen. onCreate reads the intent extras, fills the
 * two label lists and gives them to the LabelsView widgets. Those widgets' listeners keep bs and
 * uSpecial up to date, and the radio group keeps uAllergy current. Pressing qdtj_tv first uploads
 * the head image from the headImgs path; only a code 200 reply leads to setUserInfo with the
 * returned image value. The userInfo callback then stores the returned user data, opens Inquiry_IM
 * and closes this screen, while any other code shows the server's msg as a toast.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Inquiry.Inquiry_IM;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Personal_center.adapter.Guomin_shiAdapter;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.UserInfo;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息：病史、过敏史与特殊人群
 */
public class Medical_history extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.back)
    LinearLayout back;//返回
    @InjectView(R.id.labels_bs)
    LabelsView labels_bs;//病史标签
    @InjectView(R.id.labels_RQ)
    LabelsView labels_RQ;//特殊人群标签
    @InjectView(R.id.wubingshi_tv)
    TextViewBorder wubingshiTv;
    @InjectView(R.id.you_rb)
    RadioButton youRb;
    @InjectView(R.id.wu_ri)
    RadioButton wuRi;
    @InjectView(R.id.renqu_rg)
    RadioGroup renqu_rg;
    @InjectView(R.id.qdtj_tv)
    TextView qdtjTv;
    /*  LabelsList   */
    List<String> BSList = new ArrayList<>();
    List<String> Trlist = new ArrayList<>();
    Guomin_shiAdapter BS_adapter;
    private LayoutInflater mInflater;

    Gson gson;
    String uMedicalHistory="";
    /**
     * Sent as the text "true" or "false"; stays "false" until the radio group reports a change.
     */
    String uAllergy="false";
    /**
     * Holds the zero-based position of the last selected special-group label as text, and is empty
     * until one is picked.
     */
    String uSpecial="";

    // 上一步传递的数据
    String nickName;
    String age;
    String birthDay;
    String height;
    String headImgs;
    String weight;
    /**
     * Scratch buffer for getuMedical's comma join, reset on each call.
     */
    String uh="";
    getSendsms Sendsms;
    GetSetting_message_all getSetting;

    /**
     * Texts of the currently selected disease-history labels, in selection order; getuMedical
     * joins them.
     */
    List<String> bs=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /* 	隐藏Title and StrentBar  */
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_medical_history);
        ButterKnife.inject(this);
        mInflater = LayoutInflater.from(this);
        Sendsms = new getSendsms(Medical_history.this);
        getSetting = new GetSetting_message_all(this);

        // Must run before the submit click, which passes these fields on; an extra that is missing
        // leaves its field null.
        getIntents();

        /*  初始化标签      */
        setBSData();//病史标签
        setRq();//Tr标签
        renqu_rg.setOnCheckedChangeListener(this);
        setbs();
        setRQX();
        gson = new Gson();
        Put_or_get.getUMall_id(Medical_history.this,"setPersonal_data");
    }

    private void getIntents() {
        Intent intent=getIntent();
        nickName=intent.getStringExtra("nickName");
        age=intent.getStringExtra("age");
        birthDay=intent.getStringExtra("birthDay");
        height=intent.getStringExtra("height");
        headImgs=intent.getStringExtra("headImgs");
        weight=intent.getStringExtra("weight");
        sex=intent.getStringExtra("sex");
        photo=intent.getStringExtra("photo");
    }

    String photo;
    private void setRQX() {
        // Only a selection writes uSpecial; for example, picking the third label stores "2".
        labels_RQ.setLabels(Trlist);
        labels_RQ.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if(isSelect){
                    Log_xutil.i("\u9009\u4e2d\u4e86\uff1a"+data.toString()+"   \u662f\u7b2c"+position+"\u4e2a");
                    uSpecial=""+position;
                }
            }
        });
    }

    private void setbs() {
        // A selection adds the label text to bs and returns wubingshiTv to its plain white,
        // grey-bordered look, so the no-history choice stops looking active. A deselection removes
        // that text from bs.
        labels_bs.setLabels(BSList);
        labels_bs.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if(isSelect){
                    bs.add(data.toString());
                    wubingshiTv.setBackgroundColor(Color.parseColor("#ffffff"));
                    wubingshiTv.setBorderColor(Color.parseColor("#e4e4e4"));
                    wubingshiTv.setTextColor(Color.parseColor("#333333"));
                    Log_xutil.i("\u9009\u4e2d\u4e86\uff1a"+data.toString()+"   \u662f\u7b2c"+position+"\u4e2a     bs.size==>"+bs.size());
                }else{
                    removebs(data.toString());
                    Log_xutil.i("\u53d6\u6d88\u4e86\uff1a"+data.toString()+"   \u662f\u7b2c"+position+"\u4e2a     bs.size==>"+bs.size());
                }
            }
        });
    }

    public void removebs(String ss){
        // Removes every entry equal to ss, stepping i back after each removal because the list
        // shifts left. For example, [A, A] with ss A deletes index 0 twice instead of skipping the
        // second A.
        for(int i=0;i<bs.size();i++){
            if(ss.equals(bs.get(i))){
                bs.remove(i);i--;
            }
        }
    }

    /**
     * 无病史  0
     * 其他    1
     */
    public String getuMedical(int ins){
        // With ins 0 stores the fixed no-history text. Any other value joins bs as ",A,B" and
        // drops the leading comma to give "A,B". Either way the result is written to
        // uMedicalHistory and returned.
        if(ins==0){
            uMedicalHistory="\u65e0";
        }else {
            uh = "";
            for (int i = 0; i < bs.size(); i++) {
                uh = uh + "," + bs.get(i);
            }
            // Skipped when bs is empty, so uMedicalHistory keeps whatever it held before
            // (initially empty).
            if (uh.length() > 0) {
                uMedicalHistory = uh.substring(1, uh.length());
            }
        }
        return uMedicalHistory;
    }

    @OnClick({R.id.wubingshi_tv,R.id.back,R.id.qdtj_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wubingshi_tv:
                // Clears every disease label, then switches wubingshiTv to the blue highlighted
                // look that marks the no-history choice; getuMedical(0) records that choice.
                labels_bs.clearAllSelect();
                wubingshiTv.setBackgroundColor(Color.parseColor("#168ffe"));
                wubingshiTv.setBorderColor(Color.parseColor("#e4e4e4"));
                wubingshiTv.setTextColor(Color.parseColor("#ffffff"));
                getuMedical(0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.qdtj_tv:
                if(iswu){//无病史
                    getuMedical(0);
                }else{
                    getuMedical(1);
                }
                Log_xutil.i("rrrrrrrrrrrr");
                Log_xutil.i("yyyyyyyyyyyyyyyy");
                Log_xutil.i("photo==>"+photo);
                Log_xutil.i("nickName==>"+nickName);
                Log_xutil.i("birthDay==>"+birthDay);
                Log_xutil.i("height==>"+height);
                Log_xutil.i("weight==>"+weight);
                Log_xutil.i("sex==>"+sex);
                Log_xutil.i("headImgs==>"+headImgs);
                Log_xutil.i("uMedicalHistory==>"+uMedicalHistory);
                Log_xutil.i("uAllergy==>"+uAllergy);
                Log_xutil.i("uSpecial==>"+uSpecial);
                // headImgs is used as a local file path. The upload runs first, and the profile is
                // sent only from inside its callback.
                final File file=new File(headImgs);
                getSetting.upHeadImg(Fa_or_Qu.f_uId(this), file, new IgetMessage_all() {
                    @Override
                    public void getMessage(String texts) {
                        // The reply is first read as a generic JsonObject so the code can be
                        // checked before binding the body to getCodeBean.
                        JsonObject all = gson.fromJson(texts, JsonObject.class);
                        int code = all.get("code").getAsInt();
                        if(code==200){
                            getCodeBean bean=gson.fromJson(texts,getCodeBean.class);
                            String msg = bean.getMsg();
                            Log_xutil.i("\u7ed9\u8be5\u56fe\u7247\u8fd4\u56de\u7ed3\u679c\uff1a"+msg);
                            // The reply's list member is cast to String and sent as the new image
                            // reference; setUserInfo reports back through the userInfo callback
                            // field.
                            String z_img =(String)bean.getList();
                            Sendsms.setUserInfo(photo, nickName, birthDay, height, weight, sex, z_img, uMedicalHistory, uAllergy, uSpecial, userInfo);
                        }else{
                            String msg = all.get("msg").getAsString();
                            ToastMessage.ToastMesages(Medical_history.this, msg);
                        }
                        Log_xutil.i("\u7ed9\u8be5\u56fe\u7247\u8fd4\u56de\u7ed3\u679c\uff1a"+texts);
                    }
                });
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Resets both buttons to the normal background first, so only the checked one shows
        // pressed.
        hideRB();
        switch (checkedId){
            case R.id.you_rb:
                uAllergy="true";
                youRb.setBackgroundResource(R.mipmap.pressed);
                break;
            case R.id.wu_ri:
                uAllergy="false";
                wuRi.setBackgroundResource(R.mipmap.pressed);
                break;
        }
    }

    private void hideRB() {
        youRb.setBackgroundResource(R.mipmap.normal);
        wuRi.setBackgroundResource(R.mipmap.normal);
    }


    /**
     * Fills the special-group label texts; their order defines the position stored in uSpecial.
     */
    private void setRq() {
        Trlist = new ArrayList<>();
        Trlist.add("\u975e\u7279\u6b8a\u4eba\u7fa4");
        Trlist.add("\u5b55\u5987");
        Trlist.add("\u54fa\u4e73\u671f");
        Trlist.add("65\u5468\u5c81\u4ee5\u4e0a\u8001\u5e74\u4eba");
        Trlist.add("0-3\u5468\u5c81\u5a74\u5e7c\u513f");
    }
    /**
     * Fills the disease-history label texts shown by labels_bs; bs holds these same texts once
     * they are selected.
     */
    private void setBSData() {
        BSList = new ArrayList<>();
        BSList.add("\u809d\u708e\u6216\u809d\u786c\u5316\u75c5\u53f2");
        BSList.add("\u5a5a\u80b2\u53f2");
        BSList.add("\u624b\u672f\u53f2");
        BSList.add("\u5916\u4f24\u53f2");
        BSList.add("\u8111\u8840\u7ba1\u75be\u75c5\u53f2");
        BSList.add("\u8fc7\u654f\u53f2");
        BSList.add("\u8f93\u8840\u53f2");
        BSList.add("\u7ed3\u77f3\u53f2");
        BSList.add("\u4f20\u67d3\u75c5\u53ca\u4f20\u67d3\u75c5\u63a5\u89e6\u53f2");
        BSList.add("\u5bb6\u65cf\u9057\u4f20\u53f2");
        BSList.add("\u9ad8\u8840\u538b\u53f2");
        BSList.add("\u7cd6\u5c3f\u75c5\u53f2");
        BSList.add("\u5fc3\u810f\u75c5\u53f2");
        Log_xutil.i("setBSData==>\u52a0\u8f7d\u6570\u636e");
    }

    boolean iswu=false;
    String sex;
    /**
     * Kept as a field so the upload callback can pass it to setUserInfo. It parses the reply with
     * its own local Gson rather than the gson field.
     */
    IgetMessage_all userInfo=new IgetMessage_all() {
        @Override
        public void getMessage(String texts) {
            Log_xutil.i("texts=>"+texts);
            Gson gson=new Gson();
            JsonObject all = gson.fromJson(texts, JsonObject.class);
            int code = all.get("code").getAsInt();
            if(code==200){
                UserInfo userInfo = gson.fromJson(texts, UserInfo.class);
                String msg = userInfo.getMsg();
                Fa_or_Qu.putFirstMess(Medical_history.this, userInfo);
                ToastMessage.ToastMesages(Medical_history.this, msg);
                startActivity(new Intent(Medical_history.this, Inquiry_IM.class));
                finish();
            }else{
                String msg = all.get("msg").getAsString();
                ToastMessage.ToastMesages(Medical_history.this, msg);
            }
        }
    };
}
