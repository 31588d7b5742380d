package com.renvarex.ypzz.family.famlyAdapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;

public class Place_Adapter extends BaseAdapter {
    Context context;
    JsonArray data;
    LayoutInflater inflater;
    Handler myHandler;

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    //邀请状态即视图类型
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getAsJsonObject().get("inviteResult").getAsInt();
    }

    public Place_Adapter(Context context, JsonArray inviteList, Handler myHandler) {
        this.context = context;
        this.data = inviteList;
        this.myHandler = myHandler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

       JsonObject  jsonOb = data.get(position).getAsJsonObject();
        int inviteResult = jsonOb.get("inviteResult").getAsInt();
        if (convertView == null) {
            switch (inviteResult) {
                case 1:
                    ViewHolder viewHolder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.place_yq, parent, false);
                    viewHolder.place_name = (TextView) convertView.findViewById(R.id.place_name);
                    viewHolder.place_no = (TextView) convertView.findViewById(R.id.place_no);
                    viewHolder.place_yes = (TextView) convertView.findViewById(R.id.place_yes);

                    convertView.setTag(viewHolder);
                    if (!jsonOb.get("formName").isJsonNull()) {
                        String formName =  jsonOb.get("formName").getAsString();
                        viewHolder.place_name.setText(formName);

                        final int joinId = jsonOb.get("joinId").getAsInt();

                        viewHolder.place_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId",joinId);
                                bundle.putInt("invitedResult",0);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                                ToastMessage.ToastMesages(context,"第"+position+"拒绝的监听");

                            }
                        });
                        viewHolder.place_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId",joinId);
                                bundle.putInt("invitedResult",1);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                                ToastMessage.ToastMesages(context,"第"+position+"加入的监听");
                            }
                        });
                    } else if (!jsonOb.get("formPhone").isJsonNull()) {
                        String formPhone =  jsonOb.get("formPhone").getAsString();

                        StringBuilder sbder = new StringBuilder();
                        sbder.append(formPhone);
                        sbder.replace(3, 7, "****");//隐藏手机号码中间四位
                        viewHolder.place_name.setText(sbder.toString());
                        final int joinId = jsonOb.get("joinId").getAsInt();

                        viewHolder.place_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId",joinId);
                                bundle.putInt("invitedResult",0);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                                ToastMessage.ToastMesages(context,"第"+position+"拒绝的监听");

                            }
                        });
                        viewHolder.place_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId",joinId);
                                bundle.putInt("invitedResult",1);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                                ToastMessage.ToastMesages(context,"第"+position+"加入的监听");
                            }
                        });

                    }
                    break;

                default:
                    convertView = inflater.inflate(R.layout.item_null, parent, false);
                    break;

            }


        } else {
            switch (inviteResult) {
                case 1:
                    ViewHolder viewHolder = (ViewHolder) convertView.getTag();

                    if (!jsonOb.get("formName").isJsonNull()) {
                        String formName = jsonOb.get("formName").getAsString();
                       viewHolder.place_name.setText(formName);

                        final int joinId = jsonOb.get("joinId").getAsInt();

                        viewHolder.place_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putInt("joinId", joinId);
                                bundle.putInt("invitedResult", 0);
                                message.setData(bundle);
                                myHandler.sendMessage(message);
                                ToastMessage.ToastMesages(context, "第" + position + "拒绝的监听");

                            }
                        });

                    viewHolder.place_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putInt("joinId",joinId);
                            bundle.putInt("invitedResult",1);
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                            ToastMessage.ToastMesages(context,"第"+position+"加入的监听");
                        }
                    });


                } else if (!jsonOb.get("formPhone").isJsonNull()) {
                    String formPhone = jsonOb.get("formPhone").getAsString();

                    StringBuilder sbder = new StringBuilder();
                    sbder.append(formPhone);
                    sbder.replace(3, 7, "****");//隐藏手机号码中间四位
                    viewHolder.place_name.setText(sbder.toString());

                    final int joinId = jsonOb.get("joinId").getAsInt();



                    viewHolder.place_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putInt("joinId",joinId);
                            bundle.putInt("invitedResult",0);
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                            ToastMessage.ToastMesages(context,"第"+position+"拒绝的监听");

                        }
                    });
                    viewHolder.place_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putInt("joinId",joinId);
                            bundle.putInt("invitedResult",1);
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                            ToastMessage.ToastMesages(context,"第"+position+"加入的监听");

                        }
                    });
                }
                break;
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView place_name;
        TextView place_no;
        TextView place_yes;
    }
}
