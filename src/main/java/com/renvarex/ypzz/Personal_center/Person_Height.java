/*
 * Lets the user pick height and weight from bottom wheel dialogs, then forwards them with the
 * nickname, image path, birthday, sex and stored phone to Medical_history. onCreate fills the two
 * value lists before any dialog can open and reads the extras from the previous screen. Each
 * picker writes its choice into the on-screen text with a cm or kg suffix. The next click strips
 * those suffixes and computes an age from the birthday year, then starts Medical_history and
 * finishes this screen.
 */
package com.renvarex.ypzz.Personal_center;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.wheelview.Show50Time;
import com.renvarex.ypzz.utils.wheelview.WheelView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息：身高、体重
 */
public class Person_Height extends BaseActivity {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.hight_x_et)
    TextView hightXEt;
    @InjectView(R.id.weiht_x_tv)
    TextView weihtXTv;
    @InjectView(R.id.next_page_tv)
    TextView nextPageTv;

    Show50Time show50Time;
    String nackname;
    String birday;
    String sex;
    String imgurl;

    // Hight
    WheelView hight_wl;
    /**
     * dialog, lay_no and yes_lay are shared by both pickers and point at whichever dialog was
     * built last; the button handlers dismiss through this field.
     */
    Dialog dialog;
    LinearLayout lay_no;
    LinearLayout yes_lay;

    /**
     * Height choices 60 to 249 and weight choices 30 to 199, stored as text and filled once in
     * onCreate.
     */
    List<String> hightList = new ArrayList<>();
    List<String> wightList = new ArrayList<>();
    // weight
    WheelView weight_wl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /* Hide Title and TitleModel */
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person__height);
        ButterKnife.inject(this);
        show50Time = new Show50Time();
        setHightItem();
        setWeightItem();
        getIntents();
    }

   /**
    * Returns the text before "cm", so "170cm" gives "170". With no height picked, the empty text
    * gives an empty string, which is passed on as the height extra.
    */
   public String getHight(){
       String height=hightXEt.getText().toString().trim();
       String[] s=height.split("cm");
       return s[0];
   }

   /**
    * Works like getHight with a "kg" suffix, so "65kg" gives "65".
    */
   public String getWeighe(){
       String wieght=weihtXTv.getText().toString().trim();
       String[] s=wieght.split("kg");
       return s[0];
   }
    private void getIntents() {
        Intent intent=getIntent();
        // These keys differ from the ones sent onward: nackname is forwarded as nickName, imgurl
        // as headImgs and birday as birthDay.
        nackname=intent.getStringExtra("nackname");
        imgurl=intent.getStringExtra("imgurl");
        birday=intent.getStringExtra("birday");
        sex=intent.getStringExtra("sex");
        Log_xutil.i("nackname=\u300b"+nackname+"  imgurl==>"+imgurl+"     birday==>"+birday+"     sex==>"+sex);
    }

    @OnClick({R.id.back_go,R.id.hight_x_et,R.id.weiht_x_tv,R.id.next_page_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_go:
                finish();
            break;
            case R.id.hight_x_et:
                HightShow();
            break;
            case R.id.weiht_x_tv:
                WeightShow();
            break;
            case R.id.next_page_tv:
                // Age, height and weight are read at click time, so they reflect the last
                // confirmed picker values.
                Intent intent=new Intent(this, Medical_history.class);
                intent.putExtra("nickName",nackname);
                intent.putExtra("age",getAge());
                intent.putExtra("birthDay",birday);
                intent.putExtra("height",getHight());
                intent.putExtra("headImgs",imgurl);
                intent.putExtra("weight",getWeighe());
                intent.putExtra("sex",sex);
                // The phone comes from Fa_or_Qu, not from the incoming intent.
                intent.putExtra("photo", Fa_or_Qu.f_uPhone(this));
                startActivity(intent);
                // Finishing here means leaving Medical_history does not return to this screen.
                finish();
            break;
        }
    }
    /**
     * Subtracts the year before the first '-' of birday from the current calendar year, ignoring
     * month and day. For example, a year part 30 below the current year gives "30".
     */
    public String getAge(){
        Calendar calendar = Calendar.getInstance();
        int nowYear=calendar.get(Calendar.YEAR);
        Log_xutil.i("birday=\u8fbe\u9f99=>"+birday);
        int birYear=Integer.parseInt(birday.split("-")[0]);
        return String.valueOf(nowYear-birYear);
    }
    public void HightShow() {
        // The dialog is shown before its window content is replaced with the inflated layout, then
        // pinned to the bottom and stretched to the display width. Touching outside does not close
        // it, so only the two buttons dismiss it.
        View fenxiang = getLayoutInflater().inflate(R.layout.show_hight, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Person_Height.this, R.style.NobackDialog);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        Showhight_all(fenxiang);
        //设置dialog的宽度全屏
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 获取屏幕宽度
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    //身高选择弹窗逻辑
    private void Showhight_all(View fenxiang) {
        // The wheel and buttons are looked up in the inflated dialog layout, not the activity,
        // because they live in the dialog.
        hight_wl = (WheelView) fenxiang.findViewById(R.id.hight_wl);
        lay_no = (LinearLayout) fenxiang.findViewById(R.id.lay_no);
        yes_lay = (LinearLayout) fenxiang.findViewById(R.id.yes_lay);
        hight_wl.setItems(hightList, 105);

        hight_wl.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
            }
        });

        lay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button copies the wheel's selected item into the height text,
                // adding the cm suffix that getHight later removes.
                String hight = ""+hight_wl.getSelectedItem();
                   hightXEt.setText(hight + "cm");

                dialog.dismiss();
            }
        });
    }

    public void setHightItem() {
        for (int i = 60; i < 250; i++) {
            hightList.add("" + i);
        }
    }

    private void setWeightItem() {
        for (int i = 30; i < 200; i++) {
            wightList.add("" + i);
        }
    }


    public void WeightShow() {
        // Built the same way as HightShow but with the weight layout; it replaces the shared
        // dialog field.
        View fenxiang = getLayoutInflater().inflate(R.layout.show_weight, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Person_Height.this, R.style.NobackDialog);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        Showweight_all(fenxiang);
        //设置dialog的宽度全屏
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 获取屏幕宽度
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    private void Showweight_all(View fenxiang) {
        weight_wl = (WheelView) fenxiang.findViewById(R.id.weight_wl);
        lay_no = (LinearLayout) fenxiang.findViewById(R.id.lay_no);
        yes_lay = (LinearLayout) fenxiang.findViewById(R.id.yes_lay);
        weight_wl.setItems(wightList, 20);

        lay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm writes the selected weight with a kg suffix, which getWeighe strips when
                // the next click builds the intent.
                String weight = ""+weight_wl.getSelectedItem();

                weihtXTv.setText(weight + "kg");
                dialog.dismiss();
            }
        });
    }
}
