/*
 * Lists records for userId in a paged pull-to-refresh list with a public and a non-public tab, and
 * lets the user select rows to delete them or move them to the other tab. initData fetches one
 * page of ten rows for the current tab and appends it to mlist, which the adapter draws. Tab
 * clicks and pull-down reset page to 1 and clear mlist first, while pull-up advances page and
 * appends. The show flag tracks edit mode and is copied onto rows to show their check boxes. Each
 * row's choose flag is set through the adapter's OnCheck callback and picks the ids that the
 * delete and visibility requests send.
 */
package com.renvarex.ypzz.family.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.bean.MyInquiryBean;
import com.renvarex.ypzz.family.famlyAdapter.MyInquiryAdapter;
import com.renvarex.ypzz.family.net.FamilyConnect;
import com.renvarex.ypzz.family.net.ReturnAll;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 用户，家庭圈病例查询记录
 */

public class MyInquiryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.tv_myinquiry_edit)
    TextView tvMyinquiryEdit;
    @InjectView(R.id.tv_open)
    TextView tvOpen;
    @InjectView(R.id.tv_noopen)
    TextView tvNoopen;
    @InjectView(R.id.mlv_myinquiry)
    PullToRefreshListView mlvMyinquiry;
    @InjectView(R.id.tv_isopen)
    TextView tvIsopen;
    @InjectView(R.id.tv_delete)
    TextView tvDelete;
    @InjectView(R.id.ll_isopen)
    LinearLayout llIsopen;


    private MyInquiryAdapter myInquiryAdapter;
    /**
     * Rows from every page loaded so far for the current tab; it is handed to the adapter at
     * creation and is only ever changed in place with clear, addAll and remove.
     */
    ArrayList<MyInquiryBean.ListBean> mlist = new ArrayList<>();
    /**
     * Page number to request next, starting at 1 and sent as a string, so 2 becomes "2".
     */
    private int page = 1;
    /**
     * True while edit mode is on; initData receives it so newly loaded rows get the same check-box
     * state.
     */
    boolean show = false;
    /**
     * Which tab is shown; reloads send it as "true" or "false" through open+"".
     */
    private boolean open=true;//是否公开
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_inquiry);
        ButterKnife.inject(this);
        // userId is read once here and reused by every request below.
        userId = Fa_or_Qu.f_uId(this);
        myInquiryAdapter=new MyInquiryAdapter(MyInquiryActivity.this,mlist);
        mlvMyinquiry.setAdapter(myInquiryAdapter);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page; they are handled by the two OnRefreshListener2 methods at the end.
        mlvMyinquiry.setMode(PullToRefreshBase.Mode.BOTH);
        mlvMyinquiry.setOnRefreshListener(this);
        // The adapter reports check changes by row position, and that position is used directly as
        // an index into mlist to set the row's choose flag.
        myInquiryAdapter.setOnCheck(new MyInquiryAdapter.OnCheck() {
            @Override
            public void doCheck(int position, boolean isCheck) {
                //选中及不选中状态的改变
                mlist.get(position).setChoose(isCheck);
            }
        });

        // The first load is page 1 of the public tab, matching open's starting value of true, with
        // edit mode off.
        initData("true", page + "", show);
    }

    /**
     * Requests one page of ten rows for the tab named by isopen ("true" or "false") and appends
     * the reply to mlist in the callback. It never clears the list itself, so any caller that
     * starts over must clear mlist first.
     */
    private void initData(String isopen, String pageNum, final boolean isShow) {
        Log.e("aaa","(MyInquiryActivity.java:71)"+isopen+"==="+pageNum+"==="+isShow);
        FamilyConnect familyConnect = new FamilyConnect(MyInquiryActivity.this);
        familyConnect.getOpenList(userId,isopen, pageNum, "10", new ReturnAll() {
            @Override
            public void getMessage(Object bean) {
                // The callback casts its result to MyInquiryBean, so getOpenList has to deliver
                // that type.
                MyInquiryBean myInquiryBean= (MyInquiryBean) bean;
                Log.e("aaa","(MyInquiryActivity.java:89)"+myInquiryBean.toString());
                // A reply without a list adds nothing but still refreshes the adapter.
                if (myInquiryBean.getList()!=null){
                    Iterator<MyInquiryBean.ListBean> it=myInquiryBean.getList().iterator();
                    while (it.hasNext()){
                        MyInquiryBean.ListBean iter=it.next();
                        //把控制多选框出现的权限赋值
                        iter.setShow(isShow);
                    }
                    // Rows are appended, so loading page 2 after page 1 leaves up to 20 rows in
                    // mlist.
                    mlist.addAll(myInquiryBean.getList());
                    Log.e("aaa","(MyInquiryActivity.java:84)"+mlist.toString());
                }

                //刷新页面
                myInquiryAdapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * All clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_back, R.id.tv_myinquiry_edit, R.id.tv_open, R.id.tv_noopen, R.id.tv_isopen, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The edit label doubles as the mode state. While it reads "编辑" a click turns edit
            // mode on; any other text turns it off.
            case R.id.tv_myinquiry_edit:
                //编辑
                if ("编辑".equals(tvMyinquiryEdit.getText().toString())) {
                    show=true;
                    tvMyinquiryEdit.setText("完成");
                    llIsopen.setVisibility(View.VISIBLE);
                    Iterator<MyInquiryBean.ListBean> it=mlist.iterator();
                    while (it.hasNext()){
                        MyInquiryBean.ListBean iterm= it.next();
                         iterm.setShow(true);
                        // The adapter is notified once per row inside the loop, and not at all
                        // when mlist is empty.
                        myInquiryAdapter.notifyDataSetChanged();
                    }

                } else {
                    show=false;
                    tvMyinquiryEdit.setText("编辑");
                    llIsopen.setVisibility(View.GONE);
                    for (MyInquiryBean.ListBean iterm : mlist) {
                        iterm.setShow(false);
                        myInquiryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Switching to the public tab starts over: page goes back to 1, edit mode goes off,
            // the list is cleared and the visibility button is relabeled "不公开", since chosen rows
            // here can only be made non-public.
            case R.id.tv_open:
                //公开
                page=1;
                open=true;
                show = false;
                tvIsopen.setText("不公开");
                tvMyinquiryEdit.setText("编辑");
                llIsopen.setVisibility(View.GONE);
                tvOpen.setTextColor(getResources().getColor(R.color.blue));
                tvNoopen.setTextColor(getResources().getColor(R.color.CEXIAN));
                mlist.clear();
                initData(open+"", page + "", show);
                break;
            // The non-public tab mirrors this and labels the button "公开", so chosen rows would be
            // made public.
            case R.id.tv_noopen:
                //不公开
                page=1;
                open=false;
                show = false;
                tvIsopen.setText("公开");
                tvMyinquiryEdit.setText("编辑");
                llIsopen.setVisibility(View.GONE);
                tvOpen.setTextColor(getResources().getColor(R.color.CEXIAN));
                tvNoopen.setTextColor(getResources().getColor(R.color.blue));
                mlist.clear();
                initData(open+"", page + "", show);
                break;
            case R.id.tv_isopen:
                //判断是公开状态还是不公开状态
                ArrayList<Integer> chooseList = new ArrayList<Integer>();
                // Collects the server ids of rows whose choose flag is set, in list order.
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).isChoose()) {
                        chooseList.add(mlist.get(i).getId());
                    }
                }

                // The button label set by the tab clicks picks the new state: "公开" sends true,
                // "不公开" sends false and any other label sends nothing. For example, on the public
                // tab the label reads "不公开", so chosen rows are sent with false.
                switch (tvIsopen.getText().toString()) {
                    case "公开":
                        selectIsOpen(chooseList, true);
                        break;
                    case "不公开":
                        selectIsOpen(chooseList, false);
                        break;
                }
                break;
            case R.id.tv_delete:
                ArrayList<Integer> chooseList1 = new ArrayList<Integer>();
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).isChoose()) {
                        chooseList1.add(mlist.get(i).getId());
                    }
                }

                // The delete request reads the same label, so it is sent only when the label holds
                // one of these two values.
                switch (tvIsopen.getText().toString()) {
                    case "不公开":
                        deleteSelect(chooseList1, true);
                        break;
                    case "公开":
                        deleteSelect(chooseList1, false);
                        break;
                }
                break;
        }
    }
    //删除选中的记录
    private void deleteSelect(ArrayList<Integer> chooseList, boolean isopen) {
        FamilyConnect familyConnect = new FamilyConnect(MyInquiryActivity.this);
        // The ids are joined by stripping the brackets from the list's text form, so [3, 7] gives
        // "3, 7".
        String replace = chooseList.toString();
        String replace1 = replace.replace("[", "");
        String replace2 = replace1.replace("]", "");
        // Only a 200 reply drops the rows still marked chosen from mlist; any other shows its msg.
        familyConnect.deleteList(userId, replace2, new ReturnAll() {
            @Override
            public void getMessage(Object bean) {
                if (((JsonObject) bean).get("code").getAsInt() != 200) {
                    ToastMessage.ToastMesages(MyInquiryActivity.this, ((JsonObject) bean).get("msg").getAsString());
                    return;
                }
                //从列表中移除选中的记录
                Iterator<MyInquiryBean.ListBean> it=mlist.iterator();
                while (it.hasNext()){
                    MyInquiryBean.ListBean iterm=it.next();
                    if(iterm.isChoose()){
                        it.remove();
                    }
                }
                // Rows are matched by their choose flag when the reply arrives, so rows checked or
                // unchecked while the request was pending change what is removed.
                myInquiryAdapter.notifyDataSetChanged();
            }
        });
    }


    // 改变状态
    private void selectIsOpen(ArrayList<Integer> chooseList, boolean isopen) {
        FamilyConnect familyConnect = new FamilyConnect(MyInquiryActivity.this);
        // Builds the same id string as in deleteSelect; isopen is sent as "true" or "false".
        String replace = chooseList.toString();
        String replace1 = replace.replace("[", "");
        String replace2 = replace1.replace("]", "");
        familyConnect.setIsOpen(userId, replace2, isopen + "", new ReturnAll() {
            @Override
            public void getMessage(Object bean) {
                Log.e("aaa","(MyInquiryActivity.java:157)"+bean.toString());
                // On a non-200 code the server's msg is shown and the list stays as it was.
                if (((JsonObject) bean).get("code").getAsInt() != 200) {
                    ToastMessage.ToastMesages(MyInquiryActivity.this, ((JsonObject) bean).get("msg").getAsString());
                    return;
                }
                // Changed rows belong to the other tab now, so they are removed from this list and
                // edit mode is left.
                show = false;
                llIsopen.setVisibility(View.GONE);
                tvMyinquiryEdit.setText("编辑");
                Log.e("aaa","(MyInquiryActivity.java:156)"+"2");
                Iterator<MyInquiryBean.ListBean> it=mlist.iterator();
                while (it.hasNext()){
                    MyInquiryBean.ListBean iterm=it.next();
                    if(iterm.isChoose()){
                        it.remove();
                    }
                    // Runs for every visited row, removed or kept, so every remaining row hides
                    // its check box.
                    iterm.setShow(false);
                }
                myInquiryAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * A pull-down waits 2000 ms through a Handler, then restarts the current tab from page 1 with
     * an emptied list, keeping the current edit mode.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                page = 1;
                mlist.clear();
                initData(open + "", page + "", show);
                // The refresh indicator closes as soon as the request is issued; the rows appear
                // later, when initData's callback runs.
                mlvMyinquiry.onRefreshComplete();
            }
        }, 2000);
    }

    /**
     * A pull-up advances page and appends the next ten rows with the current edit mode, so after
     * pages 1 and 2 page becomes 3.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载更多数据
                page = page + 1;
                initData(open + "", page + "", show);
                mlvMyinquiry.onRefreshComplete();
            }
        }, 2000);
    }
}
