/*
 * Shows one doctor's profile and schedule grid, and lets the user pick a time and move on to order
 * submission. onCreate binds the views, reads the hospital and doctor beans from the "hospital"
 * and "doctor" extras, fills the text views and fills the grid from mlist through SchedulAdapter.
 * A grid tap opens a popup listing four hourly times, and tapping a time closes the popup and
 * starts SubmitOrderActivity. onClick handles back and swaps between the two introduction views.
 */
package com.renvarex.ypzz.GoHospital;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GoHospital.activity.SubmitOrderActivity;
import com.renvarex.ypzz.GoHospital.adapter.SchedulAdapter;
import com.renvarex.ypzz.GoHospital.adapter.TimeAdapter;
import com.renvarex.ypzz.GoHospital.bean.DoctorBean;
import com.renvarex.ypzz.GoHospital.bean.HospitalBean;
import com.renvarex.ypzz.GoHospital.view.MyGridView;
import com.renvarex.ypzz.GoHospital.view.MyPopWindow;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

import java.util.ArrayList;

public class DoctorActivity extends BaseActivity {
    @InjectView(R.id.iv_head)
    CircleImageView ivHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_keshi)
    TextView tvKeshi;
    @InjectView(R.id.tv_level)
    TextView tvLevel;
    @InjectView(R.id.tv_zhuzhi)
    TextView tvZhuzhi;
    @InjectView(R.id.tv_intro1)
    TextView tvIntro1;
    @InjectView(R.id.tv_intro)
    TextView tvIntro;
    @InjectView(R.id.tv_lookall)
    TextView tvLookall;
    @InjectView(R.id.mgv)
    MyGridView mgv;
    @InjectView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Both beans come from the launching intent and initView reads them without a null check, so a
     * launcher must supply both extras, as GoHospital's onItemYuYue does.
     */
    private DoctorBean.ListBean.MessageBean doctorBean;
    private HospitalBean.ListBean.MessageBean hospitalBean;
    private SchedulAdapter schedulAdapter;
    private View timePopView;
    ArrayList<String> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        // Injection must come before initView and the grid setup, because every @InjectView field
        // is null until this call.
        ButterKnife.inject(this);
        getSupportActionBar().hide();
        hospitalBean = (HospitalBean.ListBean.MessageBean) getIntent().getSerializableExtra("hospital");
        doctorBean = (DoctorBean.ListBean.MessageBean) getIntent().getSerializableExtra("doctor");
        initView();
        mlist.add("1");
        mlist.add("2");
        mlist.add("3");
        mlist.add("1");
        mlist.add("3");
        mlist.add("3");
        mlist.add("2");
        mlist.add("3");
        mlist.add("1");
        mlist.add("3");
        mlist.add("1");
        mlist.add("1");
        mlist.add("1");
        mlist.add("1");
        // The adapter receives the list itself, so the grid shows the fourteen entries added
        // above, one cell each.
        schedulAdapter = new SchedulAdapter(mlist, this);
        mgv.setAdapter(schedulAdapter);
        // The popup content is inflated once and reused: every grid tap wraps this same view in a
        // new MyPopWindow and replaces its list's adapter and item listener.
        timePopView = View.inflate(this, R.layout.pop_ordertime, null);
        mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MyPopWindow timePop = new MyPopWindow(DoctorActivity.this, timePopView);
                Log.e("aaa", "(" + DoctorActivity.this.getClass().
                        getSimpleName() + ".java:" + "66" + ")" + view.getWidth());
                // Multiplying before dividing keeps integer math from losing the fraction: a
                // 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels.
                timePop.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
                timePop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                ListView lvtime = (ListView) timePopView.findViewById(R.id.lv_time);
                ArrayList<String> tlist = new ArrayList<>();
                // Cells at positions 0 to 6 start at hour 8 and later cells at hour 14. Position 3
                // yields 8:00, 9:00, 10:00 and 11:00, while position 9 yields 14:00 through 17:00.
                for (int h = 0; h < 4; h++) tlist.add(((position < 7 ? 8 : 14) + h) + ":00");
                TimeAdapter timeAdapter = new TimeAdapter(tlist, DoctorActivity.this);
                lvtime.setAdapter(timeAdapter);
                lvtime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup is dismissed before the next screen starts, and the position
                        // of the chosen time is not read.
                        timePop.dismiss();
                        Intent intent = new Intent(DoctorActivity.this, SubmitOrderActivity.class);
                        startActivity(intent);
                    }
                });
                // Gravity.RIGHT with zero offsets places the popup against the right edge of the
                // window, at the full height set above.
                timePop.showAtLocation(mgv, Gravity.RIGHT, 0, 0);
            }
        });
    }

    /**
     * Both introduction views get identical text, so the toggle in onClick changes which view is
     * visible, not the content shown.
     */
    private void initView() {
        tvName.setText(doctorBean.getDName());
        tvKeshi.setText(doctorBean.getDDepartmentName()+"    "+doctorBean.getdTypeName());
        tvLevel.setText(hospitalBean.getHName()+"    ");
        tvZhuzhi.setText("擅长:"+doctorBean.getDSpeciality());
        tvIntro.setText("简介:"+doctorBean.getDResume());
        tvIntro1.setText("简介:"+doctorBean.getDResume());
    }

    @OnClick({R.id.iv_back, R.id.tv_intro1, R.id.tv_intro, R.id.tv_lookall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_intro1:
                tvIntro.setVisibility(View.VISIBLE);
                tvIntro1.setVisibility(View.GONE);
                break;
            case R.id.tv_intro:
                tvIntro.setVisibility(View.GONE);
                tvIntro1.setVisibility(View.VISIBLE);
                break;
        }
    }
}
