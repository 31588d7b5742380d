/*
 * Popup around a given view; it takes focus and is dismissed by a tap outside it.
 */
package com.renvarex.ypzz.GoHospital.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/** A focusable popup showing the given view; a tap outside closes it. */
public class MyPopWindow extends PopupWindow {
    public MyPopWindow(Context context, View contentView) {
        super(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow relies on a background drawable being set to handle outside touches, so a
        // plain white one is supplied.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
