/*
 * Shows one medicine in two tabs, a main view and a detail view, switched by tapping the tab
 * areas. The medicine bean arrives serialized in the intent under "medicine" and goes unchanged to
 * both fragments through one shared Bundle. Only the first fragment is added at start. The detail
 * fragment is added the first time either tab is tapped, and after that tab switches only hide and
 * show the two fragments.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.GoMedicineShop.fragment.MedDetailFragment;
import com.renvarex.ypzz.GoMedicineShop.fragment.MedicineFragment;
import com.renvarex.ypzz.R;

public class MedicineActivity extends BaseActivity {

    @InjectView(R.id.tv_medicine)
    TextView tvMedicine;
    @InjectView(R.id.tv_line)
    TextView tvLine;
    @InjectView(R.id.tv_detail)
    TextView tvDetail;
    @InjectView(R.id.tv_line2)
    TextView tvLine2;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    private MedicineBean.ListBean.MessageBean medBean;
    MedicineFragment medicineFragment;
    MedDetailFragment medDetailFragment;
    /**
     * Holds the latest tab-switch transaction; each click begins a new one because a transaction
     * can be committed only once.
     */
    FragmentTransaction ft2 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine);
        ButterKnife.inject(this);
        getSupportActionBar().hide();

        medBean = (MedicineBean.ListBean.MessageBean) getIntent().getSerializableExtra("medicine");
        medicineFragment = new MedicineFragment();
        medDetailFragment = new MedDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicine", medBean);
        medicineFragment.setArguments(bundle);
        medDetailFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are placed in the ll RelativeLayout.
        ft.add(R.id.ll, medicineFragment);
        ft.show(medicineFragment);
        ft.commit();
    }

    @OnClick({R.id.iv_back, R.id.ll_medicine, R.id.ll_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_medicine:
                // The selected tab gets white text and a visible underline; the other tab gets
                // tblack2 text and an invisible underline that still keeps its space.
                tvMedicine.setTextColor(getResources().getColor(R.color.white));
                tvLine.setVisibility(View.VISIBLE);
                tvDetail.setTextColor(getResources().getColor(R.color.tblack2));
                tvLine2.setVisibility(View.INVISIBLE);
                ft2 = getSupportFragmentManager().beginTransaction();
                // Adding the detail fragment hidden when it is absent means a later tap on the
                // detail tab only has to show it.
                if (medDetailFragment.isAdded()) {
                    ft2.hide(medDetailFragment);
                } else {
                    ft2.add(R.id.ll, medDetailFragment).hide(medDetailFragment);
                }
                ft2.show(medicineFragment);
                ft2.commit();
                break;
            case R.id.ll_detail:
                tvMedicine.setTextColor(getResources().getColor(R.color.tblack2));
                tvLine.setVisibility(View.INVISIBLE);
                tvDetail.setTextColor(getResources().getColor(R.color.white));
                tvLine2.setVisibility(View.VISIBLE);
                ft2 = getSupportFragmentManager().beginTransaction();
                // The detail fragment is added on its first selection; without the isAdded check a
                // second tap would try to add the same fragment again.
                if (!medDetailFragment.isAdded()) {
                    ft2.add(R.id.ll, medDetailFragment);
                }
                ft2.hide(medicineFragment);
                ft2.show(medDetailFragment);
                ft2.commit();
                break;
        }
    }
}
