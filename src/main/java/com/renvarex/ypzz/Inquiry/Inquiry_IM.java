/*
 * Runs a chat-style symptom inquiry: it shows the user's profile card, takes a complaint typed or
 * dictated by voice, and sends it to the inquiry service. The reply drives the next step, either a
 * set of symptom labels to tick, a message, or a final report with a link to share. Entries go
 * into mDataArrays and are drawn by ChatMsgAdapter. The adapter posts back to meHandler to open
 * other screens or to restart the profile step. Shared fields carry state across steps: sid is the
 * inquiry session, bs holds the ticked labels and latmap maps each label to its id. bing_yn marks
 * a "none of these" answer, and sexBB tells the confirm button whether it is at the sex step or
 * the symptom step. The speech client streams partial text into the voice dialog. Labels, profile
 * strings and message types must stay consistent between this activity and the adapter.
 */
package com.renvarex.ypzz.Inquiry;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.idst.nls.realtime.NlsClient;
import com.alibaba.idst.nls.realtime.NlsListener;
import com.alibaba.idst.nls.realtime.StageListener;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.GetMessage.QU_yyactivity;
import com.renvarex.ypzz.GetMessage.getIInquiry.getIInquirtMessage;
import com.renvarex.ypzz.GoHospital.AllHospitalActivity;
import com.renvarex.ypzz.GoHospital.QU_YDactivity;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.Personal_center.Personal_centerx;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.Personal_center.SystemListAllmessage;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.IM_im.ChatMsgAdapter;
import com.renvarex.ypzz.utils.IM_im.ChatMsgEntity;
import com.renvarex.ypzz.utils.IM_im.Utils;
import com.renvarex.ypzz.utils.MyView.KeybordS;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.WaveView.WaveView;
import com.renvarex.ypzz.utils.getJson.GetDisCase;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Inquiry_IM extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back_go)
    ImageView backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.tv_chongxin)
    TextView tvChongxin;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.speak_lift_lay)
    LinearLayout speakLiftLay;
    @InjectView(R.id.white_lift_lay)
    LinearLayout whiteLiftLay;
    @InjectView(R.id.yuyin_input)
    Button yuyinInput;
    @InjectView(R.id.speak_buton)
    LinearLayout speakButon;
    @InjectView(R.id.white_ed)
    EditText whiteEd;
    @InjectView(R.id.gogogo_go)
    Button gogogoGo;
    @InjectView(R.id.white_button)
    LinearLayout whiteButton;
    @InjectView(R.id.add_img_button_lay)
    LinearLayout addImgButtonLay;
    @InjectView(R.id.go_xiangce_lay)
    LinearLayout goXiangceLay;
    @InjectView(R.id.show_add_img)
    LinearLayout showAddImg;
    @InjectView(R.id.bottom_lay)
    LinearLayout bottomLay;

    @InjectView(R.id.show_write)
    LinearLayout show_write;
    @InjectView(R.id.tv_tv)
    TextView tv_tv;
    @InjectView(R.id.pbar_lay)
    LinearLayout pbar_lay;
    @InjectView(R.id.queing_tv)
    TextView queing_tv;
    @InjectView(R.id.wubingshi_tv)
    TextView wubingshi_tv;
    @InjectView(R.id.labels_bs)
    LabelsView labels_bs;
    @InjectView(R.id.lab_lay)
    LinearLayout lab_lay;
    @InjectView(R.id.listview_lay)
    LinearLayout listview_lay;
    @InjectView(R.id.wzjs)
    TextView wzjs;
    @InjectView(R.id.qiu3_img)
    ImageView qiu3_img;
    /**
     * Views of the voice-input dialog. initView reassigns them each time Bottombingshi inflates a
     * new speak_input layout, so before the first voice dialog they are null.
     */
    LinearLayout fanhui_go;
    TextView sp_tv;
    LinearLayout clear_text;
    EditText speak_et;
    ImageButton speak_buton;
    LinearLayout send_go;
    /**
     * Every dialog helper here overwrites this one field. A listener that calls dialog.dismiss()
     * dismisses whichever dialog was created most recently.
     */
    Dialog dialog;
    private String img;


    getIInquirtMessage iInquirtMessage;
    ChatMsgAdapter mAdapter;
    /**
     * Backing list for ChatMsgAdapter. Entries are only appended, and each append is followed by
     * notifyDataSetChanged and a scroll to the last row.
     */
    private List<ChatMsgEntity> mDataArrays = new ArrayList<>();
    GetDisCase getDisCase;
    List<String> datalist;
    JSONObject getString_bing;
    /**
     * Profile display values used for the profile cards. getIntents replaces these defaults from
     * stored user info in onCreate before firstTop reads them.
     */
    String wsex="false";
    String wage="";
    String uAllergy="无";
    String uSpecial="无";
    String uMedicalHistory="";
    Gson gson;
    String str="";
    /**
     * Set from stored user info: 1 means a filled profile and 0 means none. Any other number
     * leaves the label panel in its default selection mode.
     */
    int isUserInfo = 0;
    /**
     * Texts of the currently ticked labels. setLatbleselect adds to it, removebs removes from it,
     * and sendSecond or Jixu200 clear it.
     */
    List<String>bs=new ArrayList<>();
    /**
     * bfIds accumulates comma-prefixed label texts through getuMedical. joinedBfIds holds the last
     * joined form without the leading comma.
     */
    String bfIds="";
    String joinedBfIds="";
    /**
     * True once the user answered "none of these" or the server ended a round (205, 404, 408,
     * 500). In that state sendSecond takes its no-symptom branch.
     */
    boolean bing_yn= false;
    /**
     * false while the label panel offers the sex choice, true once it shows symptoms. onClick for
     * queing_tv branches on it.
     */
    boolean sexBB=false;
    /**
     * Sex picked in the sex step. isQaunMessage sets it to "" for a complete profile, which makes
     * getSex read the stored profile sex instead.
     */
    String mmsex="男";
    /**
     * Built by sendSecond as ",id1,id2" and ",name1,name2" before the leading comma is dropped.
     */
    String yesids="";
    String sysptem="";
    String shareURL="";
    String shareContent="";
    String shareTitle="";
    String shareImg="";
    /**
     * Rebuilt on each 200 reply. latList gives the label order shown and latmap maps each label
     * text to its server id. Duplicate texts keep the last id.
     */
    List<String>latList=new ArrayList<>();
    Map<String,Integer> latmap=new HashMap<>();
    /**
     * Inquiry session id returned by the server. It is sent with each secondSegment call; getSid
     * falls back to the stored value when it is empty.
     */
    private String sid="";
    private View shadow;
    WaveView wave;
    ScaleAnimation scaleAnimation;

    /**
     * Final text of each recognized sentence keyed by sentence id. sentenceId is the sentence
     * whose text is still being shown as partial.
     */
    private HashMap<Integer, String> resultMap = new HashMap<>();
    private int sentenceId = 1;
    private NlsClient mNlsClient;
    private NlsRequest mNlsRequest;
    getFamily_inMessage getFamilyInMessage;
    /**
     * Symptoms parsed from a 205 reply. Entries are appended here, and the shown code never clears
     * the list.
     */
    List<ChatMsgEntity.Syptem> syList=new ArrayList<>();

    /**
     * Streaming speech results. Status 0 with a result stores the text by sentence id. When the id
     * moves past sentenceId, the finished sentence is appended to str. Example: partials for
     * sentence 1 end at "ab", then sentence 2 sends "c"; str gains "ab", sentenceId becomes 2, and
     * the box shows str + "c". Other statuses are ignored.
     */
    private NlsListener mRecognizeListener = new NlsListener() {
        @Override
        public void onRecognizingResult(int status, NlsResponse response) {
            switch (status) {
                case 0:
                    if (response != null && response.getResult() != null) {
                        Log.e("aaa", "(Inquiry_IM.java:1012)" + "====" + sentenceId + "=====" + response.getText() + "=-===" + response.getSentenceId());
                        resultMap.put(response.getSentenceId(), response.getText());
                        if (sentenceId != response.getSentenceId()) {
                            str += resultMap.get(sentenceId);
                            speak_et.setText(str);
                            Log.e("aaa", "(Inquiry_IM.java:1027)" + str);
                            sentenceId = response.getSentenceId();
                        }
                        Log_xutil.i("jiyuwo==>" + response.getText());
                        // Shows the committed text plus the current partial, so partials replace
                        // each other instead of piling up.
                        speak_et.setText(str + response.getText());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private StageListener mStageListener = new StageListener() {

        @Override
        public void onStartRecognizing(NlsClient client) {
            super.onStartRecognizing(client);
        }

        // When the service ends recognition on its own, the client is stopped here too, just as on
        // finger release.
        @Override
        public void onStopRecognizing(NlsClient client) {
            super.onStopRecognizing(client);
            mNlsClient.stop();
        }

        @Override
        public void onStartRecording(NlsClient client) {
            super.onStartRecording(client);

        }

        @Override
        public void onStopRecording(NlsClient client) {
            super.onStopRecording(client);

        }

        @Override
        public void onVoiceVolume(int volume) {
            super.onVoiceVolume(volume);

        }
    };

    /**
     * Opens the voice-input dialog at the bottom at full screen width. show() runs before
     * setContentView so the window exists when its content and attributes are set. SexOnInput must
     * bind the dialog's views before the user can touch them.
     */
    public void Bottombingshi() {
        View fenxiang = getLayoutInflater().inflate(R.layout.speak_input, null, false);
        dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        SexOnInput(fenxiang);
        dialog.getWindow().setContentView(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display dpay = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = dpay.getWidth();
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Receives messages posted by ChatMsgAdapter, which gets this handler in onCreate. what 2 adds
     * a type-4 profile card and moves on to the complaint step. what 3, 4 and 5 each open another
     * activity, and other values do nothing.
     */
    Handler meHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    Log_xutil.i("Handler里面");
                    // The bundle values are read and discarded; the card is built from the
                    // activity's own profile fields.
                    msg.getData().getString("age");
                    msg.getData().getString("sex");
                    msg.getData().getString("bingshi");
                    msg.getData().getString("renqun");
                    msg.getData().getString("guominshi");

                    ChatMsgEntity entity = new ChatMsgEntity();
                    entity.setDate(Utils.getNowDate());
                    entity.setIsComMeg(4);
                    entity.setAge(wage);
                    entity.setSex(wsex);
                    entity.setBingshi(uMedicalHistory);
                    entity.setGuominshi(uAllergy);
                    // "无" is shown as is. Any other value is treated as a special-group code and
                    // mapped through peiples.
                    if (uSpecial.equals("无")) {
                        entity.setTsrenqu(uSpecial);
                    } else {
                        entity.setTsrenqu(peiples(uSpecial));
                    }
                    mDataArrays.add(entity);
                    mAdapter.notifyDataSetChanged();
                    if (listview.getCount() > 0) {
                        listview.setSelection(listview.getCount() - 1);
                    }
                    Log_xutil.i("IM==>4444444444");
                    sendUIMessage("请问你哪里不舒服？", 0);
                    show_write.setVisibility(View.GONE);
                    bottomLay.setVisibility(View.VISIBLE);
                    // After the card and prompt, the complaint input bar is shown and the moreZZ
                    // notice dialog opens over it.
                    moreZZ();

                    break;

                case 3:
                    Intent intentyy = new Intent(Inquiry_IM.this, QU_yyactivity.class);
                    startActivity(intentyy);
                    break;
                case 4:
                    Intent intentyd = new Intent(Inquiry_IM.this, QU_YDactivity.class);
                    startActivity(intentyd);
                    break;
                case 5:
                    Intent intent = new Intent(Inquiry_IM.this, Personal_centerx.class);
                    startActivity(intent);
                    break;


            }

        }
    };


    /**
     * The order matters. Injection comes before any view access, and getIntents fills the profile
     * fields before firstTop reads them. The adapter must exist before isQaunMessage and firstTop,
     * which add rows or set adapter state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_inquiry__im);
        ButterKnife.inject(this);

        getFamilyInMessage = new getFamily_inMessage(this);
        iInquirtMessage = new getIInquirtMessage(this);
        shadow = findViewById(R.id.shadow);

        gson = new Gson();
        mingziTitle.setText("问诊");
        getDisCase = new GetDisCase(this);
        datalist = getDisCase.getMessages_x();
        getString_bing = getDisCase.getStringBuJson();
        initSpeak();
        rjP();
        getIntents();
        lab_lay.setVisibility(View.GONE);
        mAdapter = new ChatMsgAdapter(this, mDataArrays, meHandler);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(null);
        if (listview.getCount() > 0) {
            mAdapter.notifyDataSetChanged();
            listview.setSelection(listview.getCount() - 1);
        }

        isQaunMessage();
        firstTop();
        // The cast requires qiu3_img to carry an animation drawable; any other drawable throws
        // ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) qiu3_img.getDrawable();
        animationDrawable.start();
        // The input bar stays hidden until a later step shows it: a 2 message in meHandler, the
        // sex step in onClick, or an error reply.
        bottomLay.setVisibility(View.GONE);

        labels_bs.clearAllSelect();
        queing_tv.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Each return to the foreground resets the adapter's queding flag to 0. sex_shiyishi sets
        // it to 3 and sendUIMessage to 2 once the list holds more than two rows.
        mAdapter.queding = 0;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * With 0, returns bfIds unchanged. Otherwise appends every ticked label and drops the leading
     * comma. Example: bs [A, B] and bfIds "" give ",A,B", then "A,B". bfIds keeps the appended
     * text until sendSecond clears it. If bfIds stays empty, the previous joinedBfIds is returned.
     */
    private String getuMedical(int bing) {
        if (bing == 0) {
            return bfIds;
        } else {

            for (int i = 0; i < bs.size(); i++) {
                bfIds += "," + bs.get(i);
            }
            if (bfIds.length() > 0) {
                joinedBfIds = bfIds.substring(1, bfIds.length());
            }
            return joinedBfIds;
        }
    }

    /**
     * Puts the label panel in symptom mode. Ticking a label clears bing_yn and records the label
     * in bs. The separate "none" view sets bing_yn, clears all ticks and styles itself as chosen.
     * The confirm text turns blue on either action, and removebs turns it gray again when bs
     * empties.
     */
    private void setLatbleselect() {
        labels_bs.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                if (isSelect) {
                    bing_yn = false;
                    bs.add(data.toString());
                    Log_xutil.i("bs.size==||||>" + bs.size());
                    wubingshi_tv.setBackgroundResource(R.drawable.textno_wu);
                    wubingshi_tv.setTextColor(Color.parseColor("#333333"));
                    queing_tv.setTextColor(Color.parseColor("#168ffe"));
                    Log_xutil.i("选中了data.toString()===>" + data.toString());
                } else {
                    removebs(data.toString());
                    Log_xutil.i("bs.size==||||>" + bs.size());
                    Log_xutil.i("取消了data.toString()===>" + data.toString());
                }
            }
        });
        wubingshi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bing_yn = true;
                labels_bs.clearAllSelect();
                wubingshi_tv.setBackgroundResource(R.drawable.textyes_you);
                wubingshi_tv.setTextColor(Color.parseColor("#ffffff"));
                queing_tv.setTextColor(Color.parseColor("#168ffe"));

            }
        });
    }

    /**
     * Removes every copy of ss, stepping i back after each removal so the element shifted into
     * slot i is checked too. Example: [A, A, B] without A gives [B]. When bs ends up empty, the
     * confirm text goes back to gray.
     */
    public void removebs(String ss) {
        for (int i = 0; i < bs.size(); i++) {
            if (ss.equals(bs.get(i))) {
                bs.remove(i);
                i--;
            }
        }
        if (bs.size() == 0) {
            queing_tv.setTextColor(Color.parseColor("#333333"));
        }

    }

    private void isQaunMessage() {

        //0、判无  1两个显视判有

        isUserInfo = Integer.parseInt(Fa_or_Qu.f_isUserInfo(this));

        // A stored value that is not a number makes parseInt above throw NumberFormatException. A
        // complete profile skips the sex step; without one, single-choice mode and a dialog let
        // the user edit the profile or continue by picking a sex.
        if (isUserInfo == 1) {

            labels_bs.setSelectType(LabelsView.SelectType.MULTI);
            mmsex = "";
            sexBB = true;
        } else if (isUserInfo == 0) {
            sexBB = false;
            //弹框去完善资料
            labels_bs.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            View fenxiang = getLayoutInflater().inflate(R.layout.isformessage, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NobackDialog);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            TextView quwanshan = (TextView) fenxiang.findViewById(R.id.quwanshan);
            TextView xianshishi = (TextView) fenxiang.findViewById(R.id.qushishi);
            quwanshan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(new Intent(Inquiry_IM.this, Personal_headImg.class));
                    dialog.dismiss();
                }
            });
            xianshishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sex_shiyishi();
                    dialog.dismiss();
                }
            });
            dialog.getWindow().setContentView(fenxiang);
        }
        // Installed in every case. When sex_shiyishi runs it replaces this listener with the sex
        // listener, and the queing_tv branch in onClick installs it again.
        setLatbleselect();
    }

    /**
     * Turns the label panel into a two-choice sex picker and hides the input and "none" views. The
     * choice goes to mmsex, and queing_tv then confirms it in onClick.
     */
    private void sex_shiyishi() {
        bottomLay.setVisibility(View.GONE);
        pbar_lay.setVisibility(View.GONE);
        show_write.setVisibility(View.GONE);
        lab_lay.setVisibility(View.VISIBLE);
        wubingshi_tv.setVisibility(View.GONE);
        List<String> sexAi = new ArrayList<>();
        sexAi.add("男");
        sexAi.add("女");
        labels_bs.setLabels(sexAi);
        labels_bs.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Log_xutil.i("外xxxxxxx==>" + data.toString());
                if (isSelect) {
                    mmsex = data.toString();

                    Log_xutil.i("内 truexxxxxxx==>" + data.toString());
                    queing_tv.setTextColor(Color.parseColor("#168ffe"));
                } else {
                    Log_xutil.i("内 falsexxxxxxx==>" + data.toString());

                }
            }
        });
        mAdapter.queding = 3;
    }

    /**
     * Loads profile values for the cards. With a profile, the stored "true"/"false" sex and
     * allergy values become display words, and any other stored value passes through. Without a
     * profile, every field gets the same unknown marker, which peiples also passes through.
     */
    private void getIntents() {


        int isinfo = Integer.parseInt(Fa_or_Qu.f_isUserInfo(this));


        if (isinfo == 1) {
            img = Fa_or_Qu.f_uHeadImg(this);
            wsex = Fa_or_Qu.f_uSex(this);
            if (wsex.equals("true")) {

                wsex = "男";
            } else if (wsex.equals("false")) {

                wsex = "女";
            }
            wage = Fa_or_Qu.f_uAge(this);
            uAllergy = Fa_or_Qu.f_uAllergy(this);
            if (uAllergy.equals("true")) {

                uAllergy = "有";
            } else if (uAllergy.equals("false")) {

                uAllergy = "无";
            }
            uSpecial = Fa_or_Qu.f_uSpecial(this);
            uMedicalHistory = Fa_or_Qu.f_uMedicalHistory(this);


        } else if (isinfo == 0) {
            img = Fa_or_Qu.f_uHeadImg(this);
            wsex = "未知";
            wage = "未知";
            uAllergy = "未知";
            uSpecial = "未知";
            uMedicalHistory = "未知";
        }
        Log.e("aaa", "(Inquiry_IM.java:186)" + img + "==" + wsex + "==" + wage + "==" + uAllergy + "==" + uSpecial + "==" + uMedicalHistory);
    }

    /**
     * Installs a handler on the static Utils.handlerInput that drops every message, so
     * input-method messages routed there have no effect.
     */
    private void rjP() {

        // 输入法发来的消息不做处理
        Utils.handlerInput = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }

    /**
     * Single entry point for all nine ids wired by the injector. Ids outside the switch are
     * ignored.
     */
    @Override
    @OnClick({R.id.back_go, R.id.tv_chongxin, R.id.queing_tv, R.id.speak_lift_lay, R.id.white_lift_lay, R.id.yuyin_input, R.id.gogogo_go, R.id.add_img_button_lay, R.id.go_xiangce_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:

                finish();
                break;
            case R.id.tv_chongxin:

                // Restarting with a new instance of this activity discards every field, including
                // sid, bs and the chat list.
                startActivity(new Intent(this, Inquiry_IM.class));
                finish();
                break;
            case R.id.queing_tv:
                Log_xutil.i("sexBB==>" + sexBB);

                Log_xutil.i("mmsex==>" + mmsex);
                // Symptom step: getuMedical(1) appends the ticked labels to bfIds, while a "none"
                // answer leaves it as is. With nothing ticked and no "none" answer the click does
                // nothing. That also guarantees sendSecond's label branch gets a non-empty bs.
                if (sexBB == true) {
                    if (bing_yn) {
                        getuMedical(0);
                    } else {
                        getuMedical(1);
                    }
                    Log_xutil.i("bs.size==>" + bs.size() + "            +bing_yn==>" + bing_yn);
                    if (bs.size() == 0 && bing_yn == false) {

                        Log_xutil.i("没有进入");
                    } else {
                        Log_xutil.i("进入开始");
                        sendSecond();
                    }
                } else {
                    // Sex step: echoes the chosen sex as a user row (an empty mmsex adds no row),
                    // prompts for the complaint and switches the panel to multi-choice symptom
                    // labels.
                    sendUIMessage(mmsex, 1);

                    sendUIMessage("请问您哪里不舒服？", 0);

                    pbar_lay.setVisibility(View.GONE);
                    lab_lay.setVisibility(View.GONE);
                    bottomLay.setVisibility(View.VISIBLE);
                    wubingshi_tv.setVisibility(View.VISIBLE);
                    sexBB = true;
                    labels_bs.setSelectType(LabelsView.SelectType.MULTI);
                    setLatbleselect();


                }
                break;

            // Toggles between the voice bar and the text bar. Both layouts start from the layout's
            // own visibility.
            case R.id.speak_lift_lay:
                speakLiftLay.setVisibility(View.GONE);
                whiteLiftLay.setVisibility(View.VISIBLE);
                speakButon.setVisibility(View.VISIBLE);
                break;
            case R.id.white_lift_lay:
                speakLiftLay.setVisibility(View.VISIBLE);
                whiteLiftLay.setVisibility(View.GONE);
                speakButon.setVisibility(View.GONE);
                whiteButton.setVisibility(View.VISIBLE);
                break;
            case R.id.yuyin_input:
                Bottombingshi();
                break;
            case R.id.gogogo_go:
                String sendMsg = whiteEd.getText().toString().trim();
                // Trimmed empty input is ignored. Otherwise the text starts a new first segment
                // and the keyboard closes.
                if (sendMsg.length() > 0) {
                    //发送消息
                    firstSsgment(sendMsg);
                    KeybordS.closeKeybord(whiteEd, this);

                }
                break;
            case R.id.add_img_button_lay:
                showAddImg.setVisibility(View.VISIBLE);
                break;
            case R.id.go_xiangce_lay:
                startActivity(new Intent(this, AllHospitalActivity.class));
                showAddImg.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Sends the second-round answer and resets the selection state. In the label branch, the
     * ticked labels are shown as one user row and their ids are sent. Example: bs [A, B] with
     * latmap A=7, B=9 shows "A,B" and sends "7,9". Each label in bs must be a key of latmap, or
     * unboxing the null id throws NullPointerException. Replies go to the same Jixu handlers as
     * firstSsgment.
     */
    private void sendSecond() {

        if (bing_yn) {
            int bssize = bs.size();
            for (int i = 0; i < bssize; i++) {

                String syspam = bs.get(i);
                sysptem += "," + syspam;
                int yesid = latmap.get(syspam);
                yesids += "," + yesid;
            }
            // In the "none" branch a fixed answer row stands in for label names, and the request
            // sends the bfIds field.
            sendUIMessage("无以上病症", 1);

            bs.clear();

            iInquirtMessage.secondSegment(sid, "1", Integer.parseInt(Fa_or_Qu.f_uId(this)), bfIds, new IgetMessage_all() {
                @Override
                public void getMessage(String text) {
                    Log_xutil.i("text==>" + text);
                    JsonObject map = gson.fromJson(text, JsonObject.class);
                    int code = map.get("code").getAsInt();
                    // Both bars are hidden before dispatch. Codes other than the five handled
                    // leave the screen with both bars hidden.
                    bottomLay.setVisibility(View.GONE);
                    pbar_lay.setVisibility(View.GONE);

                    if (code == 200) {
                        Jixu200(map);
                    } else if (code == 205) {
                        Jixu205(map);
                    } else if (code == 404) {
                        Jixu404(map);

                    } else if (code == 500) {
                        Jixu500(map);
                    } else if (code == 408) {
                        Jixu408(map);

                    }


                }
            });
            yesids = "";

        } else {


            int bssize = bs.size();
            for (int i = 0; i < bssize; i++) {

                String syspam = bs.get(i);
                sysptem += "," + syspam;
                int yesid = latmap.get(syspam);
                yesids += "," + yesid;
            }


            String uiright = sysptem.substring(1, sysptem.length());
            sendUIMessage(uiright, 1);

            bs.clear();
            sysptem = "";

            if (yesids.length() > 0) {
                // This local shadows the bfIds field. It holds the joined ids without the leading
                // comma, while the field is cleared after the call below.
                String bfIds = yesids.substring(1, yesids.length());

                iInquirtMessage.secondSegment(sid, "1", Integer.parseInt(Fa_or_Qu.f_uId(this)), bfIds, new IgetMessage_all() {
                    @Override
                    public void getMessage(String text) {
                        JsonObject map = gson.fromJson(text, JsonObject.class);
                        int code = map.get("code").getAsInt();
                        bottomLay.setVisibility(View.GONE);
                        pbar_lay.setVisibility(View.GONE);
                        if (code == 200) {
                            Jixu200(map);
                        } else if (code == 205) {
                            Jixu205(map);
                        } else if (code == 404) {
                            Jixu404(map);

                        } else if (code == 500) {
                            Jixu500(map);
                        } else if (code == 408) {
                            Jixu408(map);

                        }

                    }
                });
                yesids = "";

            }
        }
        // Cleared whatever the branch so the next round starts with no accumulated label text. The
        // confirm control goes back to gray.
        bfIds = "";
        queing_tv.setTextColor(Color.parseColor("#333333"));

    }

    /**
     * Final-result reply. With a "list" object, every symptom becomes a ChatMsgEntity.Syptem for a
     * type-5 row. The share fields are kept for the report screen, the stored counter read by
     * Fa_or_Qu.getGameId goes up by one, and the report bar opens. getAsJsonObject returns null
     * when "list" is absent, and that case shows only the restart text.
     */
    private void Jixu205(JsonObject map) {
        bing_yn = true;
        JsonObject list = map.getAsJsonObject("list");
        sid = map.get("sid").getAsString();

        if (list != null) {
            shareURL = list.get("shareURL").getAsString();
            shareContent = list.get("shareContent").getAsString();
            shareTitle = list.get("shareTitle").getAsString();
            shareImg = list.get("shareImg").getAsString();
            JsonArray symptomList = list.getAsJsonArray("symptomList");
            int sizex = symptomList.size();

            for (int i = 0; i < sizex; i++) {

                JsonObject jsonObject = symptomList.get(i).getAsJsonObject();

                String name = jsonObject.get("name").getAsString();
                String channelName = jsonObject.get("channelName").getAsString();
                String suggest = jsonObject.get("suggest").getAsString();
                int probability = jsonObject.get("probability").getAsInt();
                Log_xutil.i("name===>" + name + "         channelName==>" + channelName + "        probability==>" + probability + "         suggest==>" + suggest);
                ChatMsgEntity.Syptem syptem = new ChatMsgEntity.Syptem();
                syptem.setS_name(name);
                syptem.setS_channelName(channelName);
                syptem.setS_suggest(suggest);
                syptem.setS_probability(probability);
                syList.add(syptem);

            }

            sendUILastMessagex(syList,5);

            lab_lay.setVisibility(View.GONE);
            bottomLay.setVisibility(View.GONE);
            show_write.setVisibility(View.VISIBLE);
            wzjs.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
            // setGoH5 shows the publish-or-not dialog at once and makes the report bar open the
            // report screen.
            setGoH5();
            sendUIMessage("澜色默言爱", 3);
            int gameId = Fa_or_Qu.getGameId(this);
            gameId++;
            Fa_or_Qu.setGameId(this, gameId);
            tv_tv.setText("点击查看报告");

        } else {

            lab_lay.setVisibility(View.GONE);
            bottomLay.setVisibility(View.GONE);
            show_write.setVisibility(View.VISIBLE);
            tv_tv.setText("无法判断病情，请重新诊断");


        }

    }

    /**
     * Wires the report bar after asking about publishing. The click passes the share values kept
     * by Jixu205 and the session id, and getSid fills sid from storage first if it is still empty.
     */
    public void setGoH5() {
        gongkaiISorNo();
        show_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Inquiry_IM.this, SystemListAllmessage.class);

                intent.putExtra("shareURL", shareURL);
                intent.putExtra("shareContent", shareContent);
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareImg", shareImg);
                getSid();
                intent.putExtra("sid", sid);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Bottom dialog at full screen width with two choices. The left image saves "false" and the
     * right saves "true"; both then dismiss the shared dialog.
     */
    private void gongkaiISorNo() {

        View fenxiang = getLayoutInflater().inflate(R.layout.gongkai_is, null, false);

        dialog = new Dialog(this, R.style.NobackDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        ImageView no_gokai = (ImageView) fenxiang.findViewById(R.id.no_gokai);
        ImageView yes_gokai = (ImageView) fenxiang.findViewById(R.id.yes_gokai);

        no_gokai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveisopensymptom("false");
                dialog.dismiss();
            }
        });
        yes_gokai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveisopensymptom("true");
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display dpay = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = dpay.getWidth();
        dialog.getWindow().setAttributes(p);

    }

    /**
     * @param isOpenSymptom 是否公开 true公开   false不公开
     */
    private void saveisopensymptom(String isOpenSymptom) {
        Log_xutil.i("sid==>" + sid);

        Log_xutil.i("isOpenSymptom==>" + isOpenSymptom);
        Log_xutil.i("userId==>" + Fa_or_Qu.f_uId(this));
        // The server message is toasted whatever the code. The response must contain "code" and
        // "message", or getAsInt/getAsString on a missing member throws.
        getFamilyInMessage.saveisopensymptom_x(sid, Fa_or_Qu.f_uId(this), isOpenSymptom, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("message").getAsString();
                if (code == 200) {

                    ToastMessage.ToastMesages(Inquiry_IM.this, msg);

                } else {
                    ToastMessage.ToastMesages(Inquiry_IM.this, msg);

                }
                Log_xutil.i("问诊公开记录==》" + jsonObject.toString());

            }
        });
    }

    /**
     * Jixu200 stores each new sid through Fa_or_Qu.set_f_sid, so this fallback returns the last
     * session seen by any 200 reply.
     */
    private void getSid() {
        if (sid.equals("")) {
            sid = Fa_or_Qu.f_sid(this);
        }
    }


    /**
     * Same steps as sendUIMessage, but the row carries the symptom list, and an empty list still
     * adds a row. Jixu205 passes type 5, so the progress bar is not shown here.
     */
    private void sendUILastMessagex(List<ChatMsgEntity.Syptem> syList, int isNew) {
        if (isNew == 1) {
            pbar_lay.setVisibility(View.VISIBLE);
        }
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setDate(Utils.getNowDate());
        entity.setIsComMeg(isNew);
        entity.setLastStr(syList);
        mDataArrays.add(entity);
        mAdapter.notifyDataSetChanged();
        if (listview.getCount() > 0) {
            listview.setSelection(listview.getCount() - 1);
        }
        whiteEd.setText("");
    }

    /**
     * Terminal reply: shows the server's current text as a system row, hides the label and input
     * bars and offers a restart. bing_yn is set so a later confirm would take the "none" branch.
     */
    private void Jixu408(JsonObject map) {
        bing_yn = true;
        String current = map.get("current").getAsString();
        lab_lay.setVisibility(View.GONE);
        sendUIMessage(current, 0);
        bottomLay.setVisibility(View.GONE);
        show_write.setVisibility(View.VISIBLE);
        tv_tv.setText("请重新诊断");
    }

    /**
     * mmsex "" means a complete profile, so the stored "true"/"false" sex is used, and any other
     * stored value keeps the default true. Otherwise mmsex equal to "男" gives true and anything
     * else gives false.
     */
    public boolean getSex() {
        boolean sexx = true;
        if (mmsex.equals("")) {
            String sexz = Fa_or_Qu.f_uSex(this);

            if (sexz.equals("true")) {
                sexx = true;
            } else if (sexz.equals("false")) {
                sexx = false;

            }
        } else {
            if (mmsex.equals("男")) {

                sexx = true;
            } else {
                sexx = false;
            }
        }

        return sexx;
    }

    /**
     * Opens a new inquiry with the complaint text. The user row is added first, and because it is
     * type 1 the progress bar shows until the reply hides it. f_uId must hold an integer string,
     * or parseInt throws before the request is sent.
     */
    private void firstSsgment(String sendMsg) {

        sendUIMessage(sendMsg, 1);

        // The value from this call is discarded; the user id that is sent comes from the second
        // call inside the request below.
        Fa_or_Qu.f_uId(this);

        iInquirtMessage.firstSegment(Integer.parseInt(Fa_or_Qu.f_uId(this)), "1", getSex(), sendMsg, new IgetMessage_all() {
            @Override
            public void getMessage(String text) {

                Log_xutil.i("text========================" + text);
                JsonObject map = gson.fromJson(text, JsonObject.class);
                int code = map.get("code").getAsInt();
                bottomLay.setVisibility(View.GONE);
                pbar_lay.setVisibility(View.GONE);

                if (code == 200) {
                    Jixu200(map);
                } else if (code == 205) {
                    Jixu205(map);
                } else if (code == 404) {
                    // For 404, 500 and 302 the input bar is shown again after being hidden above,
                    // so the user can type a new complaint.
                    bottomLay.setVisibility(View.VISIBLE);
                    Jixu404(map);

                } else if (code == 500) {
                    bottomLay.setVisibility(View.VISIBLE);
                    Jixu500(map);
                } else if (code == 302) {
                    bottomLay.setVisibility(View.VISIBLE);
                    Jixu302(map);
                } else if (code == 408) {
                    Jixu408(map);

                }

            }
        });
    }

    /**
     * Shows the server's current text only. sid and bing_yn stay unchanged.
     */
    private void Jixu302(JsonObject map) {
        String current = map.get("current").getAsString();
        lab_lay.setVisibility(View.GONE);
        sendUIMessage(current, 0);
    }

    /**
     * Requires "current", "msg" and "sid" in the reply. Missing members make getAsString throw on
     * null. Only msg is shown, and the returned sid replaces the session.
     */
    private void Jixu500(JsonObject map) {
        bing_yn = true;
        map.get("current").getAsString();
        String msg = map.get("msg").getAsString();
        sid = map.get("sid").getAsString();

        sendUIMessage(msg, 0);
    }

    private void Jixu404(JsonObject map) {
        bing_yn = true;
        map.get("current").getAsString();
        String msg = map.get("msg").getAsString();
        sid = map.get("sid").getAsString();

        sendUIMessage(msg, 0);
    }

    /**
     * Next-question reply. It resets the previous round's selection state, saves the session id in
     * both the field and storage, and turns each list item into a label. Example: bodyName "Head",
     * feelName "ache", id 12 give label "Headache" mapped to 12. When bodyName equals the fixed
     * literal compared below, the label is feelName alone.
     */
    private void Jixu200(JsonObject map) {

        bing_yn = false;
        wubingshi_tv.setBackgroundResource(R.drawable.textno_wu);
        wubingshi_tv.setTextColor(Color.parseColor("#333333"));
        latmap.clear();
        latList.clear();
        bs.clear();

        String current = map.get("current").getAsString();
        sid = map.get("sid").getAsString();
        Fa_or_Qu.set_f_sid(this,sid);
        JsonArray list = map.getAsJsonArray("list");
        int sizex = list.size();
        for (int i = 0; i < sizex; i++) {

            JsonObject jsonObject = list.get(i).getAsJsonObject();
            String bodyName = jsonObject.get("bodyName").getAsString();
            String feelName = jsonObject.get("feelName").getAsString();
            int id = jsonObject.get("id").getAsInt();
            String namelist;
            if (bodyName.equals("无明显部位")) {
                namelist = feelName;
            } else {
                namelist = bodyName + feelName;
            }

            latList.add(namelist);

            latmap.put(namelist, id);


        }

        // The panel is shown before setLabels so the question row and its choices appear together.
        lab_lay.setVisibility(View.VISIBLE);
        sendUIMessage(current, 0);
        labels_bs.setLabels(latList);

    }


    /**
     * Builds the streaming speech client once per activity. The two listeners above receive
     * results and stage events. Setting max stall time and minimum voice interval to 0 is passed
     * on to the client as is. Recording starts only from down_up_speak.
     */
    private void initSpeak() {
        String appkey = "nls-service-shurufa16khz";
        resultMap = new HashMap<>();
        mNlsRequest = new NlsRequest();
        mNlsRequest.setAppkey(appkey);
        mNlsRequest.setResponseMode("streaming");
        NlsClient.openLog(true);
        NlsClient.configure(this.getApplicationContext());
        mNlsClient = NlsClient.newInstance(this, mRecognizeListener, mStageListener, mNlsRequest);
        mNlsClient.setMaxStallTime(0);
        mNlsClient.setMinVoiceValueInterval(0);
    }

    /**
     * initView must run first because the other binders use the view fields it assigns from the
     * newly inflated layout.
     */
    private void SexOnInput(View fenxiang) {
        initView(fenxiang);

        dissDialog();
        down_up_speak();
        et_TextWach();
        clearET();
        sendMs();
    }

    /**
     * Press-to-talk. On press, the current box text is saved in str so new sentences append after
     * it, the wave starts, the request is authorized and sentenceId is reset to 1 to match the
     * first sentence. On release, the client stops and the wave hides.
     */
    private void down_up_speak() {
        speak_buton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        str = speak_et.getText().toString();
                        speak_et.setVisibility(View.VISIBLE);
                        wave.setVisibility(View.VISIBLE);

                        wave.start();

                        //开始录音
                        mNlsRequest.authorize("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                        mNlsClient.start();
                        sentenceId = 1;
                        break;
                    case MotionEvent.ACTION_UP:

                        mNlsClient.stop();
                        wave.setVisibility(View.GONE);

                        wave.stop();
                        break;
                }
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // touch handling.
                return false;
            }


        });
    }

    private void et_TextWach() {
        speak_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Empty text shows the hint and back button and hides clear and send. Any text shows
            // the reverse set. This is why send_go only sends non-empty text.
            @Override
            public void afterTextChanged(Editable editable) {


                if (speak_et.getText().toString().length() < 1) {
                    clear_text.setVisibility(View.GONE);
                    send_go.setVisibility(View.GONE);
                    sp_tv.setVisibility(View.VISIBLE);
                    fanhui_go.setVisibility(View.VISIBLE);
                } else {
                    fanhui_go.setVisibility(View.GONE);
                    sp_tv.setVisibility(View.GONE);

                    clear_text.setVisibility(View.VISIBLE);
                    send_go.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Sends the dictated text as a new first segment, clears the box and str so the next recording
     * starts empty, and dismisses the shared dialog.
     */
    private void sendMs() {
        send_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstSsgment(speak_et.getText().toString());
                speak_et.setText("");
                str = "";
                dialog.dismiss();
            }
        });
    }

    private void clearET() {
        clear_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speak_et.setText("");
                speak_et.setVisibility(View.GONE);
                str = "";
            }
        });
    }

    private void dissDialog() {
        fanhui_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up the dialog's views and sets up the wave at width 30 and maximum radius 60. The
     * scale animation shrinks from 1.2 to 1.0 around the view center over 500 ms and keeps its end
     * state. The text box and send button start hidden until speech or typing fills them.
     */
    private void initView(View fenxiang) {
        wave = (WaveView) fenxiang.findViewById(R.id.wave);
        scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(500);
        //执行完成不回到原状态
        scaleAnimation.setFillAfter(true);
        wave.setColor(Color.parseColor("#168ffe"));
        wave.setWidth(30);
        wave.setMaxRadius(60);
        wave.addWave();
        fanhui_go = (LinearLayout) fenxiang.findViewById(R.id.fanhui_go);
        clear_text = (LinearLayout) fenxiang.findViewById(R.id.clear_text);
        send_go = (LinearLayout) fenxiang.findViewById(R.id.send_go);
        speak_buton = (ImageButton) fenxiang.findViewById(R.id.speak_butons);
        sp_tv = (TextView) fenxiang.findViewById(R.id.sp_tv);
        speak_et = (EditText) fenxiang.findViewById(R.id.speak_et);
        speak_et.setVisibility(View.GONE);
        send_go.setVisibility(View.GONE);
    }

    /**
     * Adds one chat row. isNew 1 marks a user row and shows the progress bar until a reply hides
     * it; 0 is a system row, and 3 is used by Jixu205. Empty text adds nothing. Once the list
     * already holds more than two rows, the adapter's queding flag becomes 2.
     */
    private void sendUIMessage(String sendMsg, int isNew) {
        if (isNew == 1) {
            pbar_lay.setVisibility(View.VISIBLE);
        }


        if (listview.getCount() > 2) {
            mAdapter.queding = 2;
        }
        String contString = sendMsg;
        if (contString.length() > 0) {
            ChatMsgEntity entity = new ChatMsgEntity();
            entity.setDate(Utils.getNowDate());
            entity.setIsComMeg(isNew);
            entity.setText(contString);
            mDataArrays.add(entity);
            mAdapter.notifyDataSetChanged();
            if (listview.getCount() > 0) {
                listview.setSelection(listview.getCount() - 1);
            }
            Log_xutil.i("IM==>4444444444");
            whiteEd.setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * "true" maps to one literal and any other string, including "false", maps to the other.
     */
    public String sex(String ss) {
        return ss.equals("true") ? "男" : "女";
    }

    /**
     * Passes the unknown marker through. Codes 0 to 4 map to fixed group names, and any other
     * integer gives "". A non-numeric value other than the marker makes parseInt throw.
     */
    public String peiples(String ua) {
        String s = "";
        if (ua.equals("未知")) {
            s = "未知";
        } else {
            int uam = Integer.parseInt(ua);
            switch (uam) {
                case 0:
                    s = "非特殊人群";
                    break;
                case 1:
                    s = "孕妇";
                    break;
                case 2:
                    s = "哺乳期";
                    break;
                case 3:
                    s = "老年人";
                    break;
                case 4:
                    s = "婴幼儿";
                    break;
            }
        }
        return s;
    }

    //过敏史
    public String Gms(String gms) {
        // "true" gives one marker and any other value the other.
        return gms.equals("true") ? "有" : "无";
    }

    /**
     * Adds the opening type-2 profile card. It must run after getIntents and after the adapter is
     * set, as onCreate does.
     */
    public void firstTop() {
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setDate(Utils.getNowDate());
        entity.setIsComMeg(2);
        entity.setAge(wage);
        entity.setSex(wsex);
        entity.setBingshi(uMedicalHistory);
        entity.setGuominshi(uAllergy);
        if (uSpecial.equals("无")) {
            entity.setTsrenqu(uSpecial);
        } else {
            entity.setTsrenqu(peiples(uSpecial));
        }
        mDataArrays.add(entity);
        mAdapter.notifyDataSetChanged();
        if (listview.getCount() > 0) {
            listview.setSelection(listview.getCount() - 1);
        }
        Log_xutil.i("IM==>4444444444");
        whiteEd.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Notice dialog whose only control, the image, dismisses it. It is stored in the shared dialog
     * field like the others.
     */
    private void moreZZ() {
        View fenxiang = getLayoutInflater().inflate(R.layout.more_zz_l, null, false);
        dialog = new Dialog(this, R.style.NobackDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        ImageView kode_img = (ImageView) fenxiang.findViewById(R.id.kode_img);
        kode_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(fenxiang);
    }
}
