/*
 * A fragment that shows the user's own family, pending invitations, joined families and deleted
 * families, all taken from one server reply. onCreateView inflates and injects the views, builds
 * the request helper, finds the extra views, then calls IsMyfamilyShowOrHide. That method sends
 * the user id to getMyFamilyList_x, and getMyfamily_is splits the reply into four arrays. The
 * own-family card or the empty state is shown, and a fresh adapter is set on each list. Every
 * adapter receives myHandler, whose message codes answer an invitation, delete invite history or
 * open a family page. A reload also runs on resume and each time the fragment is shown again.
 */
package com.renvarex.ypzz.family;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.famlyAdapter.Delete_family_list;
import com.renvarex.ypzz.family.famlyAdapter.Me_family_Adapter;
import com.renvarex.ypzz.family.famlyAdapter.Place_Adapter;
import com.renvarex.ypzz.family.my_family_O.Mine_family_o;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.MyView.NoFragment;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.listviewintolistview.ListViewIntoListview;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class Family_Fragment extends NoFragment implements PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.you_myfaly)
    LinearLayout you_myfaly;
    String famlyname = "";
    Me_family_Adapter family_adapter;
    Place_Adapter place_adapter;
    LinearLayout famly_go_myfamly_lay;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    ImageView add_fay_img;
    LinearLayout wu_famly;
    int this_requst = 101;
    /**
     * Read again from Fa_or_Qu on every reload, and used by the reply and delete requests.
     */
    int userId = 0;
    int familyId = 0;
    @InjectView(R.id.prlv)
    ListViewIntoListview prlv;
    @InjectView(R.id.plase_llv)
    ListViewIntoListview plase_llv;
    @InjectView(R.id.delete_lp)
    ListViewIntoListview delete_lp;
    Delete_family_list delete_familyadapter;
    CircleImageView my_famly_img;
    TextView famly_peop_tv;
    TextView tv_myfay_name;
    getFamily_inMessage getFamilyInMessage;
    /**
     * Runs for every reload. It needs initView to have run first, because it touches wu_famly and
     * the card views.
     */
    Igetobject_all getMyfamily_is = new Igetobject_all() {
        @Override
        public void getObjectall(JsonObject jsonObject) {

            // Only code 200 updates the screen. Any other code shows the server's msg and leaves
            // the current lists as they are.
            if (jsonObject.get("code").getAsInt() == 200) {
                JsonArray myOwnFamily = jsonObject.getAsJsonArray("myOwnFamily");
                Log_xutil.i("判断开始");

                JsonArray inviteList = jsonObject.getAsJsonArray("inviteList");
                JsonArray familyList = jsonObject.getAsJsonArray("familyList");
                JsonArray deleteFamilyList = jsonObject.getAsJsonArray("deleteFamilyList");
                // Only element 0 of myOwnFamily is read, in setMamilyMessage.
                if (myOwnFamily.size() > 0) {//显示我的家庭
                    wu_famly.setVisibility(View.GONE);
                    you_myfaly.setVisibility(View.VISIBLE);
                    setMamilyMessage(myOwnFamily);
                } else {//隐藏我的家庭
                    you_myfaly.setVisibility(View.GONE);
                    wu_famly.setVisibility(View.VISIBLE);
                }
                // All three lists get new adapters on every reload, so the old ones are replaced
                // rather than updated.
                inviteMessage(inviteList);//邀请消息
                initdata(familyList);
                deleteM(deleteFamilyList);
            } else {
                ToastMessage.ToastMesages(getContext(), jsonObject.get("msg").getAsString());
            }
        }
    };
    Gson gson;
    /**
     * joinId and invitedResult are written by myHandler just before ISagress reads them, so they
     * must be set first.
     */
    int joinId = 0;
    int invitedResult = 0;
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 0 and 1 both reply to an invitation. They differ only in the default
                // invitedResult used when the bundle lacks one: 0 for code 0, 1 for code 1.
                case 0:
                    joinId = msg.getData().getInt("joinId", 0);
                    invitedResult = msg.getData().getInt("invitedResult", 0);
                    ISagress();
                    break;
                case 1:
                    joinId = msg.getData().getInt("joinId", 0);
                    invitedResult = msg.getData().getInt("invitedResult", 1);
                    ISagress();
                    break;
                case 3:
                    ToastMessage.ToastMesages(getContext(), "删除历史");
                    // The callback is empty, so the shown lists keep the deleted entries until the
                    // next reload.
                    getFamilyInMessage.deleteInviteMessage_x(userId, 0, new Igetobject_all() {
                        @Override
                        public void getObjectall(JsonObject jsonObject) {

                        }
                    });
                    break;
                // Code 4 opens a family from the list with mefamily 0, while the own-family card
                // passes 1.
                case 4:
                    familyId = msg.getData().getInt("familyId", 0);
                    Intent intent = new Intent(getActivity(), Mine_family_o.class);
                    intent.putExtra("familyId", familyId);
                    intent.putExtra("mefamily", 0);
                    startActivity(intent);
                    break;
            }
        }
    };
    private String imgUrl;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. inject must run before mingziTitle is used, and the helper and
        // initView must exist before the request whose callback uses them.
        View view = inflater.inflate(R.layout.activity_my_family, container, false);
        ButterKnife.inject(this, view);
        getFamilyInMessage = new getFamily_inMessage(getContext());
        mingziTitle.setText("我的家庭");
        gson = new Gson();
        initView(view);
        IsMyfamilyShowOrHide();
        return view;
    }

    private void deleteM(JsonArray deleteFamilyList) {
        delete_familyadapter = new Delete_family_list(getContext(), deleteFamilyList, myHandler);
        delete_lp.setAdapter(delete_familyadapter);
    }


    /**
     * On first display onCreateView and onResume both call IsMyfamilyShowOrHide, so two requests
     * go out.
     */
    @Override
    public void onResume() {
        super.onResume();
        IsMyfamilyShowOrHide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            IsMyfamilyShowOrHide();
        }
    }

    private void IsMyfamilyShowOrHide() {
        // The stored id is parsed as an int, so a non-numeric value throws NumberFormatException
        // here.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(getActivity()));
        Log_xutil.i("userId=xxxxxxxxxxvb=>" + userId);
        getFamilyInMessage.getMyFamilyList_x(userId, getMyfamily_is);
    }

    private void inviteMessage(JsonArray inviteList) {
        place_adapter = new Place_Adapter(getContext(), inviteList, myHandler);
        plase_llv.setAdapter(place_adapter);
    }

    /**
     * Sends the joinId and invitedResult last set by myHandler. It shows the server's msg whatever
     * the code, then reloads so that the invitation's new state appears.
     */
    public void ISagress() {
        getFamilyInMessage.replyInvitedMessage_x(joinId, userId, invitedResult, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(getContext(), msg);
                IsMyfamilyShowOrHide();
                Log_xutil.i("同意：==》" + jsonObject.toString());
            }
        });
    }

    private void setMamilyMessage(JsonArray myOwnFamily) {
        // A null familyName or imgUrl leaves the previous text or image in place.
        JsonObject Family_m = myOwnFamily.get(0).getAsJsonObject();
        final int familyId = Family_m.get("familyId").getAsInt();
        if (!Family_m.get("familyName").isJsonNull()) {
            //有家庭名字
            String familyName = Family_m.get("familyName").getAsString();
            tv_myfay_name.setText(familyName);
        }
        if (!Family_m.get("imgUrl").isJsonNull()) {
            //有家庭头像
            imgUrl = Xutils_Url.ceshi_wud + Family_m
                    .get("imgUrl").getAsString();
            // Shows faly_item_img when the image fails to load.
            GlideApp.with(this).load(imgUrl).error(R.mipmap.faly_item_img).into(my_famly_img);

        }
        JsonArray memberName = Family_m.getAsJsonArray("memberName");
        StringBuilder bodyname = new StringBuilder();
        // Nicknames are joined with three trailing spaces each, and null ones are skipped. For
        // example, ["Ann", null, "Bo"] gives "Ann   Bo   ". An empty array leaves the old text.
        if (memberName.size() > 0) {
            //有家庭成员
            for (int i = 0; i < memberName.size(); i++) {
                JsonObject jsb = memberName.get(i).getAsJsonObject();
                if (!jsb.get("familyMemberNickName").isJsonNull()) {
                    String familyMemberNickName = jsb.get("familyMemberNickName").getAsString();
                    bodyname.append(familyMemberNickName + "   ");
                }
            }
            famly_peop_tv.setText(bodyname.toString());
        }
        // The local familyId shadows the field. The card's listener is set again on every reload,
        // so it always opens the latest family.
        addFamlypage(familyId);
    }

    private void initdata(JsonArray initData) {
        //初始化数据
        family_adapter = new Me_family_Adapter(getContext(), initData, myHandler);
        prlv.setAdapter(family_adapter);
    }


    private void initView(View view) {

        // These views have no @InjectView and are looked up by hand from the inflated view.
        add_fay_img = (ImageView) view.findViewById(R.id.add_fay_img);
        wu_famly = (LinearLayout) view.findViewById(R.id.wu_famly);
        famly_go_myfamly_lay = (LinearLayout) view.findViewById(R.id.famly_go_myfamly_lay);
        my_famly_img = (CircleImageView) view.findViewById(R.id.my_famly_img);

        tv_myfay_name = (TextView) view.findViewById(R.id.tv_myfay_name);
        famly_peop_tv = (TextView) view.findViewById(R.id.famly_peop_tv);

        add_fay_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getCompatActivity(), Make_family.class));
            }
        });
    }

    /**
     * familyId is captured by the listener. mefamily 1 marks the user's own family to
     * Mine_family_o.
     */
    private void addFamlypage(final int familyId) {
        famly_go_myfamly_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Mine_family_o.class);
                intent.putExtra("familyId", familyId);
                intent.putExtra("mefamily", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls only the six injected fields. The views found in initView stay referenced.
        ButterKnife.reset(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
