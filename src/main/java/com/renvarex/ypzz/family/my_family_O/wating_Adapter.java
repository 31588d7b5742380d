/*
 * Binds a Gson JsonArray of family invites to list rows and picks each row's layout from the
 * entry's numeric inviteResult. getItemViewType returns that number itself, so ListView recycles
 * views only between rows with the same status. getView inflates a pending-invite layout for 1, an
 * empty layout for 2, and a closed-invite layout for any other value. Row buttons do no work
 * themselves: they post Message objects to the Handler given to the constructor, each with a what
 * code (4, 5 or 6) and a Bundle of invite fields. The adapter keeps the caller's JsonArray and
 * Handler by reference rather than copying them.
 */
package com.renvarex.ypzz.family.my_family_O;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class wating_Adapter extends BaseAdapter {
    Context context;
    /**
     * Invite entries as JsonObjects. Each must carry inviteResult, and rows also read days,
     * toUserName, toUserPhone, remarksName and joinId. Those may be JSON null but must be present,
     * because the result of get() is dereferenced directly.
     */
    JsonArray data;

    /**
     * The Handler receives every row action, so it must handle what codes 4, 5 and 6. The inflater
     * is created once here from the same Context.
     */
    public wating_Adapter(Context context, JsonArray inviteList, Handler handler) {
        this.context = context;
        this.myHandler = handler;
        this.data = inviteList;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // One row per invite, including bound ones, which render as the empty layout.
        return data.size();
    }

    /**
     * The status code doubles as the view type, so it must lie in 0..6 to stay below
     * getViewTypeCount(). For example, inviteResult 3 gives type 3, and any recycled view offered
     * for that row is a closed-invite row.
     */
    public int getItemViewType(int position) {
        JsonObject jsb = data.get(position).getAsJsonObject();
        int inviteResult = jsb.get("inviteResult").getAsInt();//1邀请中 2已绑定 3绑定被拒绝 4邀请取消 5绑定过期 6已解除绑定
        return inviteResult;
    }

    /**
     * Seven, so that status 6 is still a valid type index (types run from 0 to 6).
     */
    public int getViewTypeCount() {
        return 7;
    }

    public Object getItem(int position) {

        return data.get(position);
    }

    /**
     * The row position serves as the id, so an entry's id changes whenever entries before it are
     * added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Created once in the constructor and reused for every row inflation.
     */
    LayoutInflater inflater;

    public View getView(final int position, View convertView, ViewGroup parent) {
        HoldView holdView = null;
        HolderDelete holderDelete = null;
        final JsonObject jsb = data.get(position).getAsJsonObject();
        // Read once per call and used both to choose the layout and inside the listeners below.
        final int tagmess = jsb.get("inviteResult").getAsInt();//1邀请中 2已绑定 3绑定被拒绝 4邀请取消 5绑定过期 6已解除绑定
        Log_xutil.i("我的int值：==》" + tagmess);
        // Rows are built anew even when recycled (but for bound members), so that each row's
        // listeners carry its own invite: a recycled one's only showed a toast or kept the old joinId.
        if (convertView == null || tagmess != 2) {
            switch (tagmess) {
                case 1://1邀请中
                    holdView = new HoldView();
                    // Inflated against parent without attaching, so the list's layout params apply
                    // and ListView adds the row itself.
                    convertView = inflater.inflate(R.layout.wating_item, parent, false);
                    holdView.wating_item_img = (CircleImageView) convertView.findViewById(R.id.wating_item_img);
                    holdView.wating_name = (TextView) convertView.findViewById(R.id.wating_name);
                    holdView.wating_nickname = (TextView) convertView.findViewById(R.id.wating_nickname);
                    holdView.wating_no = (TextView) convertView.findViewById(R.id.wating_no);
                    holdView.wating_code = (TextView) convertView.findViewById(R.id.wating_code);
                    holdView.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
                    // Storing the holder as the tag lets a later pass reach the child views
                    // without calling findViewById again.
                    convertView.setTag(holdView);
                    // A null days value shows a fixed fallback: days 7 shows 7天, and null shows
                    // 20天.
                    if (!jsb.get("days").isJsonNull()) {
                        holdView.item_time_tv.setText(jsb.get("days").getAsString() + "天");
                    } else {
                        holdView.item_time_tv.setText("20天");
                    }
                    // The name takes priority. With no name the masked phone is shown, and with
                    // neither the text view keeps the layout's default text.
                    if (!jsb.get("toUserName").isJsonNull()) {
                        String toUserName = jsb.get("toUserName").getAsString();
                        holdView.wating_name.setText(toUserName);
                    } else if (!jsb.get("toUserPhone").isJsonNull()) {
                        String toUserPhone = jsb.get("toUserPhone").getAsString();
                        StringBuilder builder = new StringBuilder();
                        builder.append(toUserPhone);
                        // Replaces characters 3 to 6 with four asterisks, so 12345678901 becomes
                        // 123****8901. A shorter number is cut at its end, but one under three
                        // characters makes replace throw.
                        builder.replace(3, 7, "****");
                        holdView.wating_name.setText(builder.toString());
                    }
                    if (!jsb.get("remarksName").isJsonNull()) {
                        String remarksName = jsb.get("remarksName").getAsString();
                        holdView.wating_nickname.setText(remarksName);
                    }

                    // Null fields become empty strings, so the Bundle below never carries null for
                    // these keys.
                    String toUserPhone = "";
                    if (!jsb.get("toUserPhone").isJsonNull()) {
                        toUserPhone = jsb.get("toUserPhone").getAsString();
                    }
                    String remarksName = "";
                    if (!jsb.get("remarksName").isJsonNull()) {
                        remarksName = jsb.get("remarksName").getAsString();
                    }
                    // Final copies let the anonymous listener capture values computed in this
                    // call.
                    final String finalToUserPhone = toUserPhone;
                    final String finalRemarksName = remarksName;
                    holdView.wating_code.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // what 5 gives the handler the phone and remark for a text-message
                            // invite. The position shown in the toast is zero-based.
                            Message message = new Message();
                            message.what = 5;
                            Bundle bundle = new Bundle();
                            bundle.putString("toUserPhone", finalToUserPhone);
                            bundle.putString("remarksName", finalRemarksName);
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                            ToastMessage.ToastMesages(context, "短信邀请" + position + "个");
                        }
                    });
                    // A null joinId is sent as 0, so the handler receives 0 when the entry has
                    // none.
                    int joinId = 0;
                    if (!jsb.get("joinId").isJsonNull()) {
                        joinId = jsb.get("joinId").getAsInt();
                    }
                    final int finalJoinId = joinId;
                    holdView.wating_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            // what 6 carries only the joinId, to cancel this pending invite.
                            message.what = 6;
                            Bundle bundle = new Bundle();
                            bundle.putInt("joinId", finalJoinId);
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                            ToastMessage.ToastMesages(context, "取消了" + position + "个");
                        }
                    });
                    // Tapping the remark only shows a toast; nothing is sent to the handler.
                    holdView.wating_nickname.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMessage.ToastMesages(context, "更改第" + position + "个备注");
                        }
                    });
                    break;
                case 2://2已绑定
                    // Bound members get an empty layout with no holder or tag, so nothing is bound
                    // for them.
                    convertView = inflater.inflate(R.layout.item_null, parent, false);
                    break;
                // Covers statuses 3 to 6 and any unexpected value. An unexpected value gets this
                // layout with no status icon set.
                default:
                    holderDelete = new HolderDelete();
                    convertView = inflater.inflate(R.layout.wating_delete, parent, false);
                    holderDelete.wating_item_img = (CircleImageView) convertView.findViewById(R.id.wating_item_img);
                    holderDelete.wating_name = (TextView) convertView.findViewById(R.id.wating_name);
                    holderDelete.wating_nickname = (TextView) convertView.findViewById(R.id.wating_nickname);
                    holderDelete.tishi_img = (ImageView) convertView.findViewById(R.id.tishi_img);
                    holderDelete.wating_delete_lay = (LinearLayout) convertView.findViewById(R.id.wating_delete_lay);
                    convertView.setTag(holderDelete);

                    // Without a joinId the delete area has no listener. Because this row was just
                    // inflated, no earlier listener is left on it.
                    if (!jsb.get("joinId").isJsonNull()) {
                        final int joinId1 = jsb.get("joinId").getAsInt();
                        holderDelete.wating_delete_lay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                // what 4 asks the handler to remove this closed invite by its
                                // joinId.
                                message.what = 4;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId", joinId1);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                            }
                        });
                    }

                    // Unlike pending rows, there is no phone fallback here; a null name leaves the
                    // layout's default text.
                    if (!jsb.get("toUserName").isJsonNull()) {
                        String toUserName = jsb.get("toUserName").getAsString();
                        holderDelete.wating_name.setText(toUserName);
                    }
                    if (!jsb.get("remarksName").isJsonNull()) {
                        holderDelete.wating_nickname.setText(jsb.get("remarksName").getAsString());
                    }
                    // Sets the icon for each closed status. A value outside 3..6 leaves whatever
                    // image the layout defines.
                    switch (tagmess) {
                        case 3://3绑定被拒绝
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_jujue);
                            break;
                        case 4://4邀请取消
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_quxiao);
                            break;
                        case 5://5绑定过期
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_guoqi);
                            break;
                        case 6://6已解除绑定
                            holderDelete.tishi_img.setImageResource(R.mipmap.item_tuichu);
                            break;
                    }
            }
        } else {
            //非第一次填充View，缓存里面的View已经真实的被初始化过了，而且项和真实项一致，只需要设置值
            switch (tagmess) {
                case 1://1邀请中
                    holdView = (HoldView) convertView.getTag();
                    if (!jsb.get("toUserName").isJsonNull()) {
                        String toUserName = jsb.get("toUserName").getAsString();
                        holdView.wating_name.setText(toUserName);
                    }
                    holdView.wating_code.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMessage.ToastMesages(context, "短信邀请" + position + "个");
                        }
                    });
                    holdView.wating_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMessage.ToastMesages(context, "取消了" + position + "个");
                        }
                    });
                    holdView.wating_nickname.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMessage.ToastMesages(context, "更改第" + position + "个备注");
                        }
                    });
                    if (!jsb.get("toUserName").isJsonNull()) {
                        String toUserName = jsb.get("toUserName").getAsString();
                        holdView.wating_name.setText(toUserName);
                    }
                    if (!jsb.get("remarksName").isJsonNull()) {
                        String remarksName = jsb.get("remarksName").getAsString();
                        holdView.wating_nickname.setText(remarksName);
                    }
                    break;
                // A recycled bound row is already the empty layout and needs no binding.
                case 2://2已绑定
                    break;
                default:
                    holderDelete = (HolderDelete) convertView.getTag();

                    if (!jsb.get("toUserName").isJsonNull()) {
                        String toUserName = jsb.get("toUserName").getAsString();
                        holderDelete.wating_name.setText(toUserName);
                    }
                    if (!jsb.get("remarksName").isJsonNull()) {
                        String remarksName = jsb.get("remarksName").getAsString();
                        holderDelete.wating_nickname.setText(remarksName);
                    }
                    switch (tagmess) {
                        case 3://3绑定被拒绝
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_jujue);
                            break;
                        case 4://4邀请取消
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_quxiao);
                            break;
                        case 5://5绑定过期
                            holderDelete.tishi_img.setImageResource(R.mipmap.wating_item_guoqi);
                            break;
                        case 6://6已解除绑定
                            holderDelete.tishi_img.setImageResource(R.mipmap.item_tuichu);
                            break;
                    }
                    break;
            }
        }

        // Never null, because every branch either inflates a view or keeps the non-null recycled
        // one.
        return convertView;
    }

    /**
     * Child views of the pending-invite layout, kept as the row's tag.
     */
    class HoldView {
        CircleImageView wating_item_img;
        TextView wating_name;
        TextView wating_nickname;

        TextView wating_no;
        TextView wating_code;
        TextView item_time_tv;
    }

    /**
     * Child views of the closed-invite layout. tishi_img shows the status icon, and
     * wating_delete_lay is the tap target for removal.
     */
    class HolderDelete {
        CircleImageView wating_item_img;
        TextView wating_name;
        TextView wating_nickname;
        ImageView tishi_img;
        LinearLayout wating_delete_lay;
    }

    /**
     * Supplied by the caller. Click listeners call sendMessage on it, so its handleMessage runs on
     * the thread that owns its Looper.
     */
    Handler myHandler;
}
