/*
 * Collects gender and birth date in a profile step. It reads a nickname and image url from the
 * starting intent and lets the user pick a gender through the radio group and a birthday through a
 * bottom wheel dialog. Next forwards all four values to Person_Height and finishes this screen.
 * sex is kept as the string "true" for nan_rb and "false" for nv_rb, and it starts as "false"; an
 * empty birthday is sent as "1999-02-01".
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.wheelview.Show50Time;
import com.renvarex.ypzz.utils.wheelview.WheelView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.Calendar;

public class Person_Sex extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.nan_rb)
    RadioButton nanRb;
    @InjectView(R.id.nv_rb)
    RadioButton nvRb;
    @InjectView(R.id.birday_et)
    TextView birdayEt;
    @InjectView(R.id.next_page)
    TextView nextPage;
    @InjectView(R.id.rgp)
    RadioGroup rgp;
    Dialog dialog;//时间dialog

    /**
     * getIntents overwrites these with getStringExtra, which returns null when the extra is
     * absent, so they can be null when passed on.
     */
    String nackname="";
    String imgurl="";
    String sex="false";

    //时间选择工具
    Show50Time show50Time;
    /**
     * These wheel and button fields are reassigned by ShowTime_all on every dialog opening, so
     * they always point at the latest dialog's views.
     */
    WheelView  years_wl;
    WheelView mouth_wl;
    WheelView day_wl;
    LinearLayout lay_no; //取消布局
    LinearLayout yes_lay; //确定选择布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person__sex);
        // Injection must follow setContentView so the bound views exist before mingziTitle and rgp
        // are used below.
        ButterKnife.inject(this);
        show50Time=new Show50Time();
        getIntents();
        mingziTitle.setText("基础信息");
        rgp.setOnCheckedChangeListener(this);
    }

    private void getIntents() {
        Intent intent=getIntent();
        nackname=intent.getStringExtra("nackname");
        imgurl=intent.getStringExtra("imgurl");
        Log_xutil.i("nackname==>"+nackname+"    imgurl==>"+imgurl);
    }
    @OnClick({R.id.back_go, R.id.next_page, R.id.birday_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go: finish();break;
            case R.id.next_page:
                Intent intent=new Intent(Person_Sex.this,Person_Height.class);
                intent.putExtra("nackname", nackname);
                intent.putExtra("imgurl", imgurl);
                intent.putExtra("birday", getBirday());
                intent.putExtra("sex", sex);
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so going
                // back from Person_Height skips it.
                finish();
                break;
            case R.id.birday_et:TimeShow();break;
        }
    }

    /**
     * Each tap on birday_et inflates a new layout and builds a new dialog. The dialog is anchored
     * to the bottom, and its width is set to the display width.
     */
    public void TimeShow(){
        View fenxiang = getLayoutInflater().inflate(R.layout.show_time,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Person_Sex.this, R.style.NobackDialog);
        dialog= builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        ShowTime_all(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = this.getWindowManager();
        Display dpay=wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 显示更多时间
     */
    private void ShowTime_all(View  fenxiang){
        years_wl = (WheelView) fenxiang.findViewById(R.id.years_wl);
        mouth_wl = (WheelView) fenxiang.findViewById(R.id.mouth_wl);
        day_wl = (WheelView) fenxiang.findViewById(R.id.day_wl);
        //确定 取消布局
        lay_no= (LinearLayout) fenxiang.findViewById(R.id.lay_no);
        yes_lay= (LinearLayout) fenxiang.findViewById(R.id.yes_lay);

        //当前时间
        Calendar calendar = Calendar.getInstance();
        int ye = calendar.get(Calendar.YEAR);  //当前年

        // Initial year position is the current year minus 1999, e.g. 2024 gives index 25 in the
        // list from addNew50Years.
        int index=ye-1999;
        years_wl.setItems(show50Time.addNew50Years(),index);
        mouth_wl.setItems(show50Time.Mouth_12m(), 1);
        // The day list depends on the selected year and month, so it must be built after both
        // wheels have their items.
        day_wl.setItems(show50Time.DaysHow(years_wl.getSelectedItem(), mouth_wl.getSelectedItem()));


        years_wl.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                Log_xutil.i("item==>"+item+"      selectedIndex==>"+index);
                // Changing the year only reloads the months; the day list is rebuilt only in the
                // month listener below.
                mouth_wl.setItems(show50Time.Mouth_12m());
            }
        });
        mouth_wl.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                day_wl.setItems(show50Time.DaysHow(years_wl.getSelectedItem(), mouth_wl.getSelectedItem()));
            }
        });
        //取消
        lay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //保存信息
        yes_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text takes the form year-month-day, using splitTOint on each selected wheel
                // item; getBirday later reads this text back from birdayEt.
                String birday=show50Time.splitTOint(years_wl.getSelectedItem())+"-"+show50Time.splitTOint(mouth_wl.getSelectedItem())+"-"+show50Time.splitTOint(day_wl.getSelectedItem());
                birdayEt.setText(birday);
                dialog.dismiss();
            }
        });
    }

    /**
     * 隐藏男女背景图
     */
    public void hideimg() {
        // Both buttons are reset to their normal images so that only the newly checked one is
        // highlighted afterwards.
        nanRb.setBackgroundResource(R.mipmap.man_normalx);
        nvRb.setBackgroundResource(R.mipmap.woman_normalx);
    }

    /**
     * 获得生日时间
     */
    public String getBirday(){
        String birday=birdayEt.getText().toString().trim();
        // The check happens after trim, so whitespace-only text also falls back to the default
        // date.
        if (birday.equals("")){
            birday="1999-02-01";
        }
        Log_xutil.i("birday=我谈=>"+birday);
        return birday;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // For an id other than the two buttons, both images stay normal and sex keeps its previous
        // value.
        hideimg();
        switch (checkId){
            case R.id.nan_rb:{
                sex="true";
                nanRb.setBackgroundResource(R.mipmap.man_selectedx);
            }break;
            case R.id.nv_rb:{
                sex="false";
                nvRb.setBackgroundResource(R.mipmap.woman_selectedx);
            }break;
        }
    }
}
