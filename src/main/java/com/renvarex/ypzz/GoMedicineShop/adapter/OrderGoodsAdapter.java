/*
 * Lists an order's goods one string per row, with TimeAdapter's default layout, each item shown
 * unchanged.
 */
package com.renvarex.ypzz.GoMedicineShop.adapter;

import android.content.Context;

import com.renvarex.ypzz.GoHospital.adapter.TimeAdapter;

import java.util.ArrayList;

/**
 * The goods of an order, one text row each.
 */
public class OrderGoodsAdapter extends TimeAdapter {

    public OrderGoodsAdapter(ArrayList<String> mlist, Context context) {
        super(mlist, context);
    }
}
