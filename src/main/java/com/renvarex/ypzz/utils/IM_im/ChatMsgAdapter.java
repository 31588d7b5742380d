/*
 * Binds a list of ChatMsgEntity to list rows, choosing one of six layouts from each entity's
 * getIsComMeg value. Type 0 is left text, 1 is right text, 2 is a card with five fields and two
 * buttons, 3 is a row with two buttons, 4 is a read-only summary card and 5 is a list of results
 * from getLastStr. Buttons act only by posting Messages with what codes 2 to 5 to the given
 * Handler. The static queding field gates the type-2 buttons so only the first press sends. Rows
 * of types 0 to 4 are recycled through holders stored in tags, while type 5 is inflated anew every
 * time.
 */
package com.renvarex.ypzz.utils.IM_im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.List;

/**
 *	消息适配器
 */
public class ChatMsgAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private List<ChatMsgEntity> coll;// 消息对象数组
    private LayoutInflater mInflater;// 通过XML获取定义的视图
    private Context context;
    Handler handler;
    /**
     * Static, so it is shared by all adapters and outlives any one of them: 0 arms the type-2
     * buttons and any other value disarms them, and nothing in this class sets it back to 0.
     */
    public static int queding = 0;
    Resources res;
    /***
     * 传入 上下文
     *
     * @param context
     * @param coll
     */
    public ChatMsgAdapter(Context context, List<ChatMsgEntity> coll,Handler handler) {
        this.coll = coll;

        mInflater = LayoutInflater.from(context);
        this.context = context;
        res=context.getResources();
        // Receives every button press as a Message; the adapter does nothing else on click.
        this.handler=handler;
    }

    //返回消息条数
    @Override
    public int getCount()
    {
        return coll.size();
    }

    @Override
    public Object getItem(int position)
    {
        return coll.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    //消息类型决定使用的布局
    @Override
    public int getItemViewType(int position) {
        ChatMsgEntity entity = coll.get(position);
        // Must lie in 0 to 5 to match getViewTypeCount, since ListView does not accept a type
        // outside that range.
        return entity.getIsComMeg();
    }

    @Override
    public int getViewTypeCount() {
        // One type per case 0 to 5 in getView.
        return 6;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ChatMsgEntity entity = coll.get(position);
        // This type picks both the layout and whether a recycled view may be reused.
        final  int isComMsg = getItemViewType(position);
        Log_xutil.i("isComMsg==>"+isComMsg);
        LiftViewHolder liftViewHolder ;
        RightViewHolder rightViewHolder;
        firstViewHolder firstViewHolder;
        bottomViewHolder bottomViewHolder;
        secondViewHolder secondViewHolder;
        lastViewHolder lastViewholder ;
        // ListView hands back only views of the same type, so each tag cast below matches the
        // holder set when that type was inflated. A result list (type 5) is always built anew.
        if (convertView != null && isComMsg != 5)
        {
            switch (isComMsg) {
                case 0:
                    liftViewHolder = (LiftViewHolder)convertView.getTag();
                    liftViewHolder.tvContent.setText(entity.getText());

                    break;
                case 1:
                    rightViewHolder = (RightViewHolder)convertView.getTag();
                    rightViewHolder.tvContent.setText(entity.getText());
                    break;
                case 2:
                    firstViewHolder = (firstViewHolder)convertView.getTag();
                    firstViewHolder.w_tsrq_tv.setText(entity.getTsrenqu());
                    firstViewHolder.w_ywgm_tv.setText(entity.getGuominshi());
                    firstViewHolder.w_bings_tv.setText(entity.getBingshi());
                    firstViewHolder.w_sage_tv.setText(entity.getAge());
                    firstViewHolder.w_sex_tv.setText(entity.getSex());

                    // A new listener replaces the old one so the press reads this position's
                    // entity; sen_xg keeps the listener set at inflation, which needs no entity.
                    firstViewHolder.sen_qd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {

                            if(queding==0)
                            {
                                // Bundle keys age, sex, bingshi, renqun and guominshi are what the
                                // Handler side must read for what=2.
                                Message message = new Message();
                                message.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("age",entity.getAge());
                                bundle.putString("sex",entity.getSex());
                                bundle.putString("bingshi",entity.getBingshi());
                                bundle.putString("renqun",entity.getTsrenqu());
                                bundle.putString("guominshi",entity.getGuominshi());
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }

                            // Incremented on every press, so after the first send queding is at
                            // least 1 and later presses send nothing.
                            queding++;

                        }
                    });
                    break;
                case 3:
                    bottomViewHolder = (bottomViewHolder)convertView.getTag();
                    // Type 3 has no per-item data; its listeners from inflation still apply.
                    break;
                case 4:
                    secondViewHolder = (secondViewHolder)convertView.getTag();
                    secondViewHolder.w_sex_tv2.setText(entity.getSex());
                    secondViewHolder.w_sage_tv2.setText(entity.getAge());
                    secondViewHolder.w_bings_tv2.setText(entity.getBingshi());
                    secondViewHolder.w_tsrq_tv2.setText(entity.getTsrenqu());
                    secondViewHolder.w_ywgm_tv2.setText(entity.getGuominshi());
                    Log_xutil.i("模仿二号");
                    break;
                case 5:

                    Log_xutil.i("模仿二号");
                    break;

            }
        } else
        {
            //定义好视图后有一个缓存机制，即把setTag设置的布局文件保存在里面
            switch (isComMsg) {
                case 0:
                    // Inflating with a null parent drops the root's layout_* attributes, which the
                    // SuppressLint above accepts.
                    convertView = mInflater.inflate(
                            R.layout.chatting_item_msg_text_left, null);
                    liftViewHolder = new LiftViewHolder();
                    liftViewHolder.tvContent = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    convertView.setTag(liftViewHolder);

                    liftViewHolder.tvContent.setText(entity.getText());
                    break;
                case 1:
                    convertView = mInflater.inflate(
                            R.layout.chatting_item_msg_text_right, null);
                    rightViewHolder = new RightViewHolder();
                    rightViewHolder.tvContent = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    convertView.setTag(rightViewHolder);
                    rightViewHolder.tvContent.setText(entity.getText());
                    break;
                case 2:
                    convertView = mInflater.inflate(R.layout.firsttop, null);
                    firstViewHolder = new firstViewHolder();
                    firstViewHolder.sen_xg = (TextView) convertView.findViewById(R.id.sen_xg);
                    firstViewHolder.sen_qd = (TextView) convertView.findViewById(R.id.sen_qd);
                    firstViewHolder.w_ywgm_tv = (TextView) convertView.findViewById(R.id.w_ywgm_tv);
                    firstViewHolder.w_tsrq_tv = (TextView) convertView.findViewById(R.id.w_tsrq_tv);
                    firstViewHolder.w_bings_tv = (TextView) convertView.findViewById(R.id.w_bings_tv);
                    firstViewHolder.w_sage_tv = (TextView) convertView.findViewById(R.id.w_sage_tv);
                    firstViewHolder.w_sex_tv = (TextView) convertView.findViewById(R.id.w_sex_tv);


                    firstViewHolder.w_tsrq_tv.setText(entity.getTsrenqu());
                    firstViewHolder.w_ywgm_tv.setText(entity.getGuominshi());
                    firstViewHolder.w_bings_tv.setText(entity.getBingshi());
                    firstViewHolder.w_sage_tv.setText(entity.getAge());
                    firstViewHolder.w_sex_tv.setText(entity.getSex());

                    // The first press sends what=2 and sets queding to 3, which also disarms
                    // sen_xg below.
                    firstViewHolder.sen_qd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log_xutil.i("onclick里面");

                            if(queding==0)
                            {
                                Message message = new Message();
                                message.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("age",entity.getAge());
                                bundle.putString("sex",entity.getSex());
                                bundle.putString("bingshi",entity.getBingshi());
                                bundle.putString("renqun",entity.getTsrenqu());
                                bundle.putString("guominshi",entity.getGuominshi());
                                message.setData(bundle);
                                handler.sendMessage(message);

                                queding=3;
                            }



                        }
                    });

                    // Sends what=5 with no data and shares the queding gate, so pressing either
                    // button disables both.
                    firstViewHolder.sen_xg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            if(queding==0)
                            {
                                Message message = new Message();
                                message.what = 5;
                                handler.sendMessage(message);
                                queding=3;
                            }
                        }
                    });


                    convertView.setTag(firstViewHolder);
                    break;
                case 3:
                    convertView = mInflater.inflate(R.layout.bottom, null);
                    bottomViewHolder = new bottomViewHolder();
                    bottomViewHolder.rb_gohospital= (TextView) convertView.findViewById(R.id.rb_gohospital);
                    bottomViewHolder.rb_gomedicine= (TextView) convertView.findViewById(R.id.rb_gomedicine);

                    // what=3 carries an empty Bundle and is not gated, so every press sends.
                    bottomViewHolder.rb_gohospital.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Message message = new Message();
                            message.what = 3;
                            Bundle bundle = new Bundle();
                            message.setData(bundle);
                            handler.sendMessage(message);

                            Log_xutil.i("去医院");


                        }
                    });

                    // what=4, likewise ungated with an empty Bundle.
                    bottomViewHolder.rb_gomedicine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Message message1 = new Message();
                            message1.what = 4;
                            Bundle bundle1 = new Bundle();
                            message1.setData(bundle1);
                            handler.sendMessage(message1);
                            Log_xutil.i("去药店");
                        }
                    });
                    convertView.setTag(bottomViewHolder);
                    break;
                case 4:
                    convertView = mInflater.inflate(R.layout.second, null);
                    secondViewHolder = new secondViewHolder();
                    secondViewHolder.w_sex_tv2 = (TextView) convertView.findViewById(R.id.w_sex_tv2);
                    secondViewHolder.w_sage_tv2 = (TextView) convertView.findViewById(R.id.w_sage_tv2);
                    secondViewHolder.w_bings_tv2 = (TextView) convertView.findViewById(R.id.w_bings_tv2);
                    secondViewHolder.w_tsrq_tv2 = (TextView) convertView.findViewById(R.id.w_tsrq_tv2);
                    secondViewHolder.w_ywgm_tv2 = (TextView) convertView.findViewById(R.id.w_ywgm_tv2);

                    secondViewHolder.w_sex_tv2.setText(entity.getSex());
                    secondViewHolder.w_sage_tv2.setText(entity.getAge());
                    secondViewHolder.w_bings_tv2.setText(entity.getBingshi());
                    secondViewHolder.w_tsrq_tv2.setText(entity.getTsrenqu());
                    secondViewHolder.w_ywgm_tv2.setText(entity.getGuominshi());
                    convertView.setTag(secondViewHolder);
                    break;

                // Built from scratch each time, so ll_view starts empty and gains one child per
                // getLastStr entry.
                case  5:
                    convertView = mInflater.inflate(R.layout.last_message, null);
                    lastViewholder = new lastViewHolder();
                    lastViewholder.ll_view= (LinearLayout) convertView.findViewById(R.id.ll_view);

                    // An empty list leaves ll_view with no children.
                    List<ChatMsgEntity.Syptem> lastStr=entity.getLastStr();

                        for (int i = 0; i < lastStr.size(); i++)
                        {
                            // frame_lay is added to ll_view directly, which only works when it is
                            // the root of add_item_text, since a view that already has a parent
                            // cannot be added elsewhere.
                            View view = LayoutInflater.from(context).inflate(R.layout.add_item_text, null);
                            LinearLayout frame_lay= (LinearLayout) view.findViewById(R.id.frame_lay);
                            TextView tv= (TextView) view.findViewById(R.id.item_tv);
                            TextView tname= (TextView) view.findViewById(R.id.name_tv);
                            TextView keshi_tv= (TextView) view.findViewById(R.id.keshi_tv);
                            TextView gailv_tv= (TextView) view.findViewById(R.id.gailv_tv);

                            String name_x=lastStr.get(i).getS_name();
                            String channelName_x=lastStr.get(i).getS_channelName();
                            String suggest_x=lastStr.get(i).getS_suggest();
                            int probability=lastStr.get(i).getS_probability();


                            // Integer division drops the last digit, e.g. a probability of 857
                            // shows as the name followed by "85%".
                            tname.setText(name_x+probability/10+"%");
                            keshi_tv.setText(channelName_x);
                            tv.setText("诊断建议："+suggest_x);


                            // Each child gets its index in lastStr as both id and tag, and the
                            // numbering restarts at 0 in every type-5 row.
                            frame_lay.setId(i);
                            frame_lay.setTag(i);
                            lastViewholder.ll_view.addView(frame_lay);
                        }

                    Log_xutil.i("模仿一号");
                    convertView.setTag(lastViewholder);
                    break;
            }

        }
        return convertView;
    }


    /**
     * Each holder caches a row's child views in its tag so a recycled row skips findViewById; each
     * view type has its own holder class.
     */
    class LiftViewHolder
    {
        public TextView tvSendTime;
        public TextView tvContent;
    }

    class RightViewHolder //发送
    {
        public TextView tvSendTime;
        public TextView tvContent;
    }
    class firstViewHolder //第一次加载进来时显示的
    {
        TextView sen_xg,sen_qd,w_ywgm_tv,w_tsrq_tv,w_bings_tv,w_sage_tv,w_sex_tv;
    }
    class bottomViewHolder
    {
        TextView rb_gomedicine,rb_gohospital;

    }

    class secondViewHolder
    {
        CircleImageView iv_userhead2;
        TextView w_sex_tv2 ,w_sage_tv2 ,w_bings_tv2,w_tsrq_tv2 ,w_ywgm_tv2;

    }

    /**
     * Type-5 rows are never recycled, so this holder only stores the container for the new row.
     */
    class lastViewHolder
    {
        LinearLayout ll_view;
    }

}
