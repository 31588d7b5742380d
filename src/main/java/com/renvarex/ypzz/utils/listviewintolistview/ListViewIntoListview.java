/*
 * Replaces the height spec with AT_MOST and a very large size, so the list measures every row at
 * full height instead of scrolling inside its parent.
 */
package com.renvarex.ypzz.utils.listviewintolistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that measures all its rows, for use inside another scrolling view. */
public class ListViewIntoListview extends ListView {
    public ListViewIntoListview(Context context) {
        super(context);
    }

    public ListViewIntoListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewIntoListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 keeps the size within the 30 size bits of a MeasureSpec, since the top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
