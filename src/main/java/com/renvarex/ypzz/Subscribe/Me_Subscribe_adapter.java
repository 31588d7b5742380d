/*
 * Lists appointment entries in the subscribe_item layout, writing each one into hospital_ren with
 * a fixed label in front.
 */
package com.renvarex.ypzz.Subscribe;

import android.content.Context;

import com.renvarex.ypzz.GoHospital.adapter.TimeAdapter;
import com.renvarex.ypzz.R;

import java.util.List;

/** Rows of my appointments; each entry names the person booked. */
public class Me_Subscribe_adapter extends TimeAdapter {

    public Me_Subscribe_adapter(List<String> dataList, Context context) {
        super(dataList, context, R.layout.subscribe_item, R.id.hospital_ren);
    }

    @Override
    protected String text(String item) {
        // For example, the item "abc" is shown as "就诊人: abc", and a null item as "就诊人: null".
        return "就诊人: " + item;
    }
}
