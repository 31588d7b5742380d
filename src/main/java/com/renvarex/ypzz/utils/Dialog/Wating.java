/*
 * Shows a waiting dialog and closes it through one static Dialog shared by both methods.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.renvarex.ypzz.R;

public class Wating
{
    /**
     * Each wating call overwrites this, so closeing only dismisses the latest dialog and needs
     * wating to have run first.
     */
    static Dialog dialog;
    public static  void wating(Activity activity)
    {
        View fenxiang = activity.getLayoutInflater().inflate(R.layout.waiting,null,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
    }


    public static void closeing()
    {
        dialog.dismiss();;
    }

}
