/*
 * Collects a consignee's name, phone, region and detailed address, then sends them to the server
 * as a new address or as an edit of an existing one, depending on the "action" extra. onCreate
 * sets the layout, injects the views and, for an edit, fills them from the passed address. The
 * submit button goes to commitAddress or updataAddress. Both validate the form through the
 * getters, post through MyUtils on an Rx chain and close the screen when the reply text contains
 * "成功". The region row opens a bottom dialog that steps through four fixed lists: provinces,
 * cities, districts, then roads. The dialog concatenates the picks into adress and writes the
 * result into suozaidiquTv, with adrrList, adress, dialog and the dialog's views shared across the
 * steps.
 */
package com.renvarex.ypzz.Personal_center;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.Demo_Map.ToastUtil;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.Adressbean;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Receiver_adress extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.shouhuoren_et)
    EditText shouhuorenEt;
    @InjectView(R.id.lianxidh_et)
    EditText lianxidhEt;
    @InjectView(R.id.suozaidiqu_tv)
    TextView suozaidiquTv;
    @InjectView(R.id.xuanze_lay)
    LinearLayout xuanzeLay;
    /**
     * This field is bound to the same view as xuanzeLay, and addLu hides the row through it once a
     * region has been picked.
     */
    @InjectView(R.id.xuanze_lay)
    LinearLayout xuanze_lay;
    @InjectView(R.id.suozai_lay)
    LinearLayout suozaiLay;
    @InjectView(R.id.xiangxi_et)
    EditText xiangxiEt;
    @InjectView(R.id.cb_moren)
    CheckBox cb_moren;
    @InjectView(R.id.tijiao_tv)
    TextView tijiao_tv;
    boolean cb_mr = false;
    /**
     * Set from the "IsFor" extra in getIntents. isKong uses it to choose between result code 200
     * (IsFor 1) and 300 (any other value).
     */
    int IsFor = 0;
    Gson gson;
    /**
     * Parses a JSON reply into getCodeBean using the gson field and shows its msg only when code
     * is 200. Any other code produces no message.
     */
    IgetMessage_all personal = new IgetMessage_all() {
        @Override
        public void getMessage(String text) {
            getCodeBean bean = gson.fromJson(text, getCodeBean.class);
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code == 200) {
                ToastMessage.ToastMesages(Receiver_adress.this, msg);
            }
        }
    };
    ImageView iv_ba;
    ListView listView;
    LinearLayout sheng_lay, shi_lay, qu_lay, lu_lay;
    TextView sheng_tv, shi_tv, qu_tv, lu_tv, shengbiao_tv, shibioao_tv, qubiao_tv, lubiao_tv;

    Dialog dialog;
    /**
     * The list position taken from the "position" extra. isKong returns it with result 300 so the
     * caller can tell which entry was edited.
     */
    int positionss;
    /**
     * The single backing list reused by every step of the region picker. Each step empties it and
     * refills it with that level's entries.
     */
    List<String> adrrList = new ArrayList<>();
    /**
     * Collects the picks in order with no separator. For example, 河南省, then 郑州市, then 金水区, then 1路
     * gives "河南省郑州市金水区1路".
     */
    String adress = "";
    /**
     * 0 submits a new address and 1 submits an edit of adressBean. If the extra is absent, the
     * value defaults to 3.
     */
    private int action;
    private Adressbean.ListBean.MessageBean adressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_receiver_adress);
        ButterKnife.inject(this);

        // Action 1 expects an "address" Serializable extra. Its values prefill the form, so
        // submitting without changes sends them back as they were.
        action = getIntent().getIntExtra("action", 3);
        if (action == 1) {
            adressBean = (Adressbean.ListBean.MessageBean) getIntent().getSerializableExtra("address");
            shouhuorenEt.setText(adressBean.getConsigneeName());
            lianxidhEt.setText(adressBean.getConsigneePhone());
            suozaidiquTv.setText(adressBean.getArea());
            xiangxiEt.setText(adressBean.getDescription());
            cb_moren.setChecked(adressBean.isIsAuto());
        }
    }

    private void getIntents() {
        Intent intent = getIntent();
        IsFor = intent.getIntExtra("IsFor", 0);
        String people = intent.getStringExtra("people");
        String phone = intent.getStringExtra("phone");
        String szdiqu = intent.getStringExtra("szdiqu");
        String xxdizhi = intent.getStringExtra("xxdizhi");
        positionss = intent.getIntExtra("position", 0);//根据条目位置修改
        shouhuorenEt.setText(people);
        lianxidhEt.setText(phone);
        suozaidiquTv.setText(szdiqu);
        xiangxiEt.setText(xxdizhi);
    }

    @OnClick({R.id.back_go, R.id.suozai_lay, R.id.tijiao_tv})
    @Override
    public void onClick(View view) {
        // The submit branch acts only on action 0 or 1. With any other value the tap sends nothing
        // and the screen stays open.
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.tijiao_tv:
                switch (action) {

                    case 0:
                        commitAddress();
                        break;
                    case 1:
                        updataAddress();
                        break;
                }

                break;
            case R.id.suozai_lay:
                BottomAdress();
                break;
        }
    }

    private void updataAddress() {
        // getPhoto returns "" for a number that YanZheng_photo rejects, so an invalid phone counts
        // as an empty field and triggers the same toast.
        if (!(getPeople().equals("") || getPhoto().equals("") || getSuozaidq().equals("") || getXiangxiDz().equals(""))) {
            // Concatenating with "" turns the address id into the string the update request takes.
            String conaddId = adressBean.getId() + "";
            String people = getPeople();
            String phone = getPhoto();
            String diqu = getSuozaidq();
            String xxdizhi = getXiangxiDz();
            boolean moren = cb_moren.isChecked();
            // The checkbox goes out as "true" or "false". The subscribeOn nearest the source takes
            // effect, so the request runs on the newThread scheduler and its results are delivered
            // on the main thread, where the toast and finish touch the UI.
            MyUtils.getInstence().doUpdateAddress(conaddId, people, phone, diqu, xxdizhi, moren + "")
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            Log.e("aaa", "(Receiver_adress.java:158)" + jsonObject);
                            Toast.makeText(Receiver_adress.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                            // Only the whole reply text is tested, not just msg. If it lacks "成功",
                            // the screen stays open after the toast so the user can retry.
                            if (jsonObject.toString().contains("成功")) {
                                finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request failures show the throwable's message and leave the form as
                            // it is.
                            ToastUtil.show(Receiver_adress.this, throwable.getMessage());
                        }
                    });
        } else {
            Log_xutil.i("xxxxxxxxxxxxxxxxx");
            ToastMessage.ToastMesages(this, "填写不能为空");
        }
    }

    private void commitAddress() {
        if (!(getPeople().equals("") || getPhoto().equals("") || getSuozaidq().equals("") || getXiangxiDz().equals(""))) {
            String people = getPeople();
            String phone = getPhoto();
            String diqu = getSuozaidq();
            String xxdizhi = getXiangxiDz();
            boolean moren = cb_moren.isChecked();

            // Has the same shape as the update request, except the first argument comes from
            // Fa_or_Qu.f_uId(this) instead of an address id.
            MyUtils.getInstence().doAddAddress(Fa_or_Qu.f_uId(this), people, phone, diqu, xxdizhi, moren + "")
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            Log.e("aaa", "(Receiver_adress.java:138)" + jsonObject.toString());
                            Toast.makeText(Receiver_adress.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                            // Only a reply containing "成功" closes the screen.
                            if (jsonObject.toString().contains("成功")) {
                                finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("aaa", "(Receiver_adress.java:145)" + throwable.getMessage());
                            ToastUtil.show(Receiver_adress.this, throwable.getMessage());
                        }
                    });
        } else {
            Log_xutil.i("xxxxxxxxxxxxxxxxx");
            ToastMessage.ToastMesages(this, "填写不能为空");
        }
    }

    /**
     * Returns the entered values to the caller through setResult and then finishes. IsFor 1 gives
     * code 200; any other value gives code 300 and also sends positionss.
     */
    private void isKong() {
        if (IsFor == 1) {
            // If the phone is empty or fails validation, both branches are skipped silently, with
            // no toast and no result.
            if (!getPhoto().equals("")) {
                if (getPeople().equals("") || getSuozaidq().equals("") || getXiangxiDz().equals("")) {
                    Log_xutil.i("xxxxxxxxxxxxxxxxx");
                    ToastMessage.ToastMesages(this, "填写不能为空");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("people", getPeople());
                    intent.putExtra("phone", getPhoto());
                    intent.putExtra("szdiqu", getSuozaidq());
                    intent.putExtra("xxdizhi", getXiangxiDz());
                    intent.putExtra("moren", cb_mr);
                    setResult(200, intent);
                    finish();
                }
            }
        } else
        {
            if (!getPhoto().equals("")) {
                if (getPeople().equals("") || getPhoto().equals("") || getSuozaidq().equals("") || getXiangxiDz().equals("")) {
                    ToastMessage.ToastMesages(this, "填写不能为空");
                } else {
                    String s = getSuozaidq() + getXiangxiDz();
                    Intent intent = new Intent();
                    intent.putExtra("people", getPeople());
                    intent.putExtra("phone", getPhoto());
                    intent.putExtra("szdiqu", getSuozaidq());
                    intent.putExtra("xxdizhi", getXiangxiDz());
                    intent.putExtra("moren", cb_mr);
                    intent.putExtra("position", positionss);
                    setResult(300, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Shows the region picker as a full-width dialog at the bottom of the screen. The dialog is
     * shown before its window content is replaced, because an AlertDialog installs its own layout
     * when first shown and would overwrite an earlier setContentView.
     */
    public void BottomAdress() {
        View fenxiang = getLayoutInflater().inflate(R.layout.yes_adress, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        // Taps outside do not close the dialog. It is dismissed in addLu once a road is picked.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        // Must run after the inflate, because initView looks the picker's views up inside
        // fenxiang.
        SexOnAdress(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = this.getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Setting the width to the display width makes the bottom-anchored dialog span the screen
        // edge to edge.
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Trims the phone field and returns "" unless YanZheng_photo.yz_p accepts it. Callers treat ""
     * as a missing value.
     */
    public String getPhoto() {
        String ph = "";
        ph = lianxidhEt.getText().toString().trim();
        if (!new YanZheng_photo(this).yz_p(ph))
            ph = "";
        return ph;
    }

    public String getXiangxiDz() {
        return xiangxiEt.getText().toString().trim();
    }

    public String getSuozaidq() {
        return suozaidiquTv.getText().toString().trim();
    }

    public String getPeople() {
        return shouhuorenEt.getText().toString().trim();
    }

    /**
     * Binds the dialog views first, then hides every level but the first, then loads the province
     * list. The later steps depend on this order.
     */
    private void SexOnAdress(View fenxiang) {
        initView(fenxiang);
        show_hide("");
        addSheng();
    }

    private void addSheng() {
        adrrList.clear();
        // Clearing the field means that reopening the picker drops the old region until a new full
        // pick is written at the road step.
        suozaidiquTv.setText("");
        // start a fresh selection so a previous pick is not appended to
        adress = "";
        adrrList.add("河南省");
        adrrList.add("河北省");
        adrrList.add("山西省");
        adrrList.add("吉林省");
        adrrList.add("辽宁省");
        adrrList.add("四川省");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adrrList);
        listView.setAdapter(adapter);
        // Each step's listener sets itself to null and the next step installs its own. A tap is
        // therefore handled by the current level only, and adress grows by one entry per level.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ss = parent.getItemAtPosition(position).toString();
                sheng_tv.setText(ss);
                sheng_tv.setTextColor(Color.parseColor("#333333"));
                shengbiao_tv.setVisibility(View.GONE);
                // Reveals the next level's row only after this level has a choice.
                shi_lay.setVisibility(View.VISIBLE);
                listView.setOnItemClickListener(null);
                adress += ss;
                addShi();
                Log_xutil.i("parent==>" + ss);
            }
        });
    }

    private void addShi() {
        // Removing the list from itself empties it, the same as clear.
        adrrList.removeAll(adrrList);
        adrrList.add("郑州市");
        adrrList.add("开封市");
        adrrList.add("北京市");
        adrrList.add("洛阳市");
        adrrList.add("新乡市");
        adrrList.add("成都市");
        // Each step builds a new adapter over the same list so the ListView shows the refilled
        // entries.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adrrList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ss = parent.getItemAtPosition(position).toString();
                Log_xutil.i("lalaalalalal==>" + ss);
                shi_tv.setText(ss);
                shi_tv.setTextColor(Color.parseColor("#333333"));
                shibioao_tv.setVisibility(View.GONE);
                Log_xutil.i("lalaalalalal==]]]");
                qu_lay.setVisibility(View.VISIBLE);
                listView.setOnItemClickListener(null);
                adress += ss;
                addqu();
            }
        });
    }

    private void addqu() {
        adrrList.removeAll(adrrList);
        adrrList.add("中原区");
        adrrList.add("金水区");
        adrrList.add("惠济区");
        adrrList.add("高新区");
        adrrList.add("上街区");
        adrrList.add("红灯区");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adrrList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ss = parent.getItemAtPosition(position).toString();
                Log_xutil.i("lalaalalalal==>" + ss);
                qu_tv.setText(ss);
                qu_tv.setTextColor(Color.parseColor("#333333"));
                qubiao_tv.setVisibility(View.GONE);
                lu_lay.setVisibility(View.VISIBLE);
                Log_xutil.i("lalaalalalal==]]]");
                listView.setOnItemClickListener(null);
                adress += ss;
                addLu();
            }
        });
    }

    private void addLu() {
        adrrList.removeAll(adrrList);
        adrrList.add("1路");
        adrrList.add("2路");
        adrrList.add("3路");
        adrrList.add("4路");
        adrrList.add("5路");
        adrrList.add("6路");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adrrList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ss = parent.getItemAtPosition(position).toString();
                Log_xutil.i("lalaalalalal==>" + ss);
                lu_tv.setText(ss);
                lu_tv.setTextColor(Color.parseColor("#333333"));
                lubiao_tv.setVisibility(View.GONE);
                // Only the road step writes adress into the form and dismisses the dialog, so a
                // pick left unfinished never reaches suozaidiquTv.
                adress += ss;
                suozaidiquTv.setText(adress);
                // Hides the row once a region is set. No code in this class makes it visible
                // again.
                xuanze_lay.setVisibility(View.GONE);
                dialog.dismiss();
                Log_xutil.i("adress==]]]" + adress);
            }
        });
    }

    /**
     * The argument is not read. The method hides the city, district and road rows so only the
     * province row shows, and each step later reveals the next row.
     */
    private void show_hide(String f) {
        shi_lay.setVisibility(View.GONE);
        qu_lay.setVisibility(View.GONE);
        lu_lay.setVisibility(View.GONE);
    }

    /**
     * Finds the views inside the inflated dialog layout, not the activity, and resets the four
     * level labels to the "请选择" placeholder before each new pick.
     */
    private void initView(View fenxiang) {
        iv_ba = (ImageView) fenxiang.findViewById(R.id.iv_ba);
        listView = (ListView) fenxiang.findViewById(R.id.dizhi_listview);
        sheng_lay = (LinearLayout) fenxiang.findViewById(R.id.sheng_lay);
        shi_lay = (LinearLayout) fenxiang.findViewById(R.id.shi_lay);
        qu_lay = (LinearLayout) fenxiang.findViewById(R.id.qu_lay);
        lu_lay = (LinearLayout) fenxiang.findViewById(R.id.lu_lay);
        sheng_tv = (TextView) fenxiang.findViewById(R.id.sheng_tv);
        shi_tv = (TextView) fenxiang.findViewById(R.id.shi_tv);
        qu_tv = (TextView) fenxiang.findViewById(R.id.qu_tv);
        lu_tv = (TextView) fenxiang.findViewById(R.id.lu_tv);
        shengbiao_tv = (TextView) fenxiang.findViewById(R.id.shengbiao_tv);
        shibioao_tv = (TextView) fenxiang.findViewById(R.id.shibioao_tv);
        qubiao_tv = (TextView) fenxiang.findViewById(R.id.qubiao_tv);
        lubiao_tv = (TextView) fenxiang.findViewById(R.id.lubiao_tv);
        sheng_tv.setText("请选择");
        shi_tv.setText("请选择");
        qu_tv.setText("请选择");
        lu_tv.setText("请选择");
    }


}
