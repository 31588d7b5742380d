/*
 * BaseAdapter over a list of strings. Each row is inflated from one layout, and the item's display
 * text is written into one TextView. Subclasses choose other layouts through the protected
 * constructor and other wording through text, which getView calls for every row.
 */
package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarex.ypzz.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of bookable times in the time popup; subclasses show other one-text rows. */
public class TimeAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    List<String> mlist;
    Context context;
    private final int layout, textId;

    public TimeAdapter(ArrayList<String> mlist, Context context) {
        this(mlist, context, R.layout.time_item, R.id.tv_ordertime);
    }

    /** Rows of the layout, each item's text in its view textId. */
    protected TimeAdapter(List<String> mlist, Context context, int layout, int textId) {
        this.mlist = mlist;
        this.context = context;
        this.layout = layout;
        this.textId = textId;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in. The text is set on
        // every call, so a reused row never keeps an older item's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(textId)).setText(text(mlist.get(position)));
        return convertView;
    }

    /**
     * By default the item is shown unchanged; subclasses override this to map the item or add a
     * prefix.
     */
    protected String text(String item) {
        return item;
    }
}
