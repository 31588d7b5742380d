/*
 * Shows a bottom-anchored date picker with year, month and day wheels filled from Show50Time.
 * TimeShow must run first: it creates the dialog, and ShowTime_all binds the wheel and button
 * fields that the listeners later share. Choosing a month rebuilds the day list from the current
 * year and month. Choosing a year only reloads the month list. The confirm row joins the three
 * selections with hyphens before dismissing.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.wheelview.Show50Time;
import com.renvarex.ypzz.utils.wheelview.WheelView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class Dialog_pho
{

    WheelView years_wl;
    WheelView mouth_wl;
    WheelView day_wl;
    Activity activity ;
    Show50Time show50Time;
    Dialog dialog ;
    LinearLayout lay_no;
    LinearLayout yes_lay;
    String photo;
    public Dialog_pho(Activity  activity)
    {
        this.activity = activity;
        show50Time = new Show50Time();
    }


    /**
     * The dialog is shown before its window content is replaced, because AlertDialog installs its
     * own layout when first shown and would cover a view set earlier.
     */
    public void  TimeShow()
    {
        View fenxiang = activity.getLayoutInflater().inflate(R.layout.show_time,null);

        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        dialog = builder.create();
        // Only outside touches are disabled, so the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);

        ShowTime_all(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //设置弹出框的宽度
        WindowManager wm = activity.getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);



    }

    /**
     * Needs the view inflated in TimeShow, since every field here is looked up inside it.
     */
    private void  ShowTime_all(View fenxiang)
    {
        years_wl= (WheelView) fenxiang.findViewById(R.id.years_wl);
        mouth_wl= (WheelView) fenxiang.findViewById(R.id.mouth_wl);
        day_wl= (WheelView) fenxiang.findViewById(R.id.day_wl);
        lay_no= (LinearLayout) fenxiang.findViewById(R.id.lay_no);
        yes_lay= (LinearLayout) fenxiang.findViewById(R.id.yes_lay);


        years_wl.setItems(show50Time.addNew50Years());
        mouth_wl.setItems(show50Time.Mouth_12m());
        // The first day list comes from whatever year and month the wheels select by default.
        day_wl.setItems(show50Time.DaysHow(years_wl.getSelectedItem(),mouth_wl.getSelectedItem()));


        // The day wheel is not recomputed here, only the month list is reset.
        years_wl.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item)
            {
                Log_xutil.i("item==>"+item+"      selectedIndex==>"+selectedIndex);
                mouth_wl.setItems(show50Time.Mouth_12m());

            }
        });
        mouth_wl.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Days are derived from both the current year and month selections, so each month
                // change rebuilds the whole day list.
                day_wl.setItems(show50Time.DaysHow(years_wl.getSelectedItem(),mouth_wl.getSelectedItem()));


            }
        });





        lay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        yes_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each wheel item is reduced through splitTOint before the three parts are joined
                // with "-".
                String s=show50Time.splitTOint(years_wl.getSelectedItem()) +"-"
                        +show50Time.splitTOint(mouth_wl.getSelectedItem())  +"-"
                        +show50Time.splitTOint(day_wl.getSelectedItem());


                dialog.dismiss();

            }
        });

    }

}
