/*
 * Adapter for a read-only conversation: each ChatMsgEntity becomes one row with only its text
 * filled in. A row uses the right-hand layout when getIsComMeg is 1 and the left-hand layout
 * otherwise. Declaring two view types keeps the list from reusing a left row for a right item.
 */
package com.renvarex.ypzz.Inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.IM_im.ChatMsgEntity;

import java.util.ArrayList;

/** Read-only chat rows: kind 0 on the left, kind 1 on the right. */
public class MessageDetailAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ChatMsgEntity> coll;

    public MessageDetailAdapter(Context context, ArrayList<ChatMsgEntity> coll) {
        this.context = context;
        this.coll = coll;
    }

    @Override
    public int getCount() { return coll.size(); }

    @Override
    public Object getItem(int position) { return coll.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    /**
     * Any value other than 1, such as 0 or 2, maps to type 0. So only 0 or 1 is returned, which
     * keeps within the count that getViewTypeCount declares.
     */
    @Override
    public int getItemViewType(int position) { return coll.get(position).getIsComMeg() == 1 ? 1 : 0; }

    @Override
    public int getViewTypeCount() { return 2; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is chosen only at inflation. Reuse is still correct because ListView only
            // passes back a convertView of the same view type.
            convertView = LayoutInflater.from(context).inflate(getItemViewType(position) == 1
                    ? R.layout.chatting_item_msg_text_right : R.layout.chatting_item_msg_text_left, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(coll.get(position).getText());
        return convertView;
    }
}
