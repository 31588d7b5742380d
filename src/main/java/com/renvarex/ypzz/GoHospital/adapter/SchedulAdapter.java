/*
 * Shows each schedule state code as a label in TimeAdapter's rows; only text is overridden.
 */
package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;

import java.util.ArrayList;

/** Schedule grid cells: "1" bookable, "2" full, anything else no clinic. */
public class SchedulAdapter extends TimeAdapter {

    public SchedulAdapter(ArrayList<String> mlist, Context context) {
        super(mlist, context);
    }

    @Override
    protected String text(String item) {
        // The comparison starts from the literal, so a null item gives an empty string and does
        // not throw.
        return "1".equals(item) ? "预约" : "2".equals(item) ? "约满" : "";
    }
}
