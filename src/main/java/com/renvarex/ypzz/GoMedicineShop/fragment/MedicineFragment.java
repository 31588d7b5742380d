/*
 * Shows one medicine's details passed in by the caller. onCreateView reads the MessageBean
 * argument, initData fills the text views and the shared image list mlist, and setConvenientBanner
 * pages through those images with a position label. Clicking the cart area opens ShopCarActivity.
 * The add button sends a one-unit add-to-cart request whose subscription is held in disposables
 * until the view is destroyed. Banner auto-paging runs every 2000 ms, is stopped in onPause and is
 * restarted in onResume.
 */
package com.renvarex.ypzz.GoMedicineShop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.Demo_Map.ToastUtil;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoMedicineShop.activity.ShopCarActivity;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MedicineFragment extends Fragment {
    @InjectView(R.id.cb_allmedicine)
    ConvenientBanner cbAllmedicine;
    @InjectView(R.id.tv_zhishi)
    TextView tvZhishi;
    @InjectView(R.id.tv_med_price)
    TextView tvMedPrice;
    @InjectView(R.id.ll_price)
    LinearLayout llPrice;
    @InjectView(R.id.tv_med_name)
    TextView tvMedName;
    @InjectView(R.id.tv_med_weight)
    TextView tvMedWeight;
    @InjectView(R.id.tv_med_zhuzhi)
    TextView tvMedZhuzhi;
    @InjectView(R.id.tv_med_transcost)
    TextView tvMedTranscost;
    @InjectView(R.id.tv_med_sellnum)
    TextView tvMedSellnum;
    @InjectView(R.id.tv_med_origin)
    TextView tvMedOrigin;
    @InjectView(R.id.tv_shopcarnum)
    TextView tvShopcarnum;
    /**
     * Set once in onCreateView from the "medicine" argument; initData and addShopCar both read it.
     */
    private MedicineBean.ListBean.MessageBean medicine;
    private String[] imageUrls;

    /**
     * Image paths in display order. initData fills it before the banner is built, and its size is
     * the denominator of the page label.
     */
    ArrayList<String> mlist = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine, container, false);
        ButterKnife.inject(this, view);
        // The fragment must be created with arguments holding a MessageBean under "medicine";
        // without one, the toString on the next line throws.
        medicine = (MedicineBean.ListBean.MessageBean) getArguments().getSerializable("medicine");
        Log.e("aaa", "(MedicineFragment.java:71)" + medicine.toString());
        // initData must run before setConvenientBanner, because the banner is handed mlist and the
        // label reads its size.
        initData();
        setConvenientBanner(mlist);
        return view;
    }

    private void initData() {
        // Cleared first so that a recreated view on the same fragment instance does not append a
        // second copy of the paths.
        mlist.clear();
        // The comma-separated list becomes one entry per path. For example, "a.jpg,b.jpg,c.jpg"
        // yields three entries and the label "1/3", while an empty string yields one empty entry,
        // the label "1/1" and the placeholder image.
        imageUrls = medicine.getmImgs().split(",");
        tvZhishi.setText("1/"+imageUrls.length);
        for (String s : imageUrls) {
            mlist.add(s);
        }

        tvMedPrice.setText("" + medicine.getMPrice());
        tvMedName.setText(medicine.getMName());
        tvMedWeight.setText(medicine.getMSpecification());
        tvMedZhuzhi.setText(medicine.getMIndication());
        tvMedSellnum.setText("月销" + medicine.getMSalesVolume() + "笔");
        tvMedOrigin.setText("产地:" + medicine.getMPlace());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Requests still running would call back into a fragment without an activity.
        disposables.clear();
    }

    @OnClick({R.id.rl, R.id.tv_addorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                startActivity(new Intent(getActivity(), ShopCarActivity.class));
                break;
            case R.id.tv_addorder:
                addShopCar();
                break;
        }
    }

    private void addShopCar() {
        // Sends the user id, this medicine's id and a quantity of "1". On success a toast shows
        // the response's "msg" field, and on failure a toast shows the exception message; both are
        // delivered on the main thread.
        disposables.add(MyUtils.getInstence().doAddShopCar(Fa_or_Qu.f_uId(getActivity()), "" + medicine.getId(), "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Toast.makeText(getActivity(), jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortToast(getActivity(), throwable.getMessage());
                    }
                }));
    }

    private void setConvenientBanner(List<String> bannerList) {
        cbAllmedicine.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {

            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, bannerList)
                .setPointViewVisible(false)
                .startTurning(2000)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is zero-based, so the third page of three shows "3/3".
                        tvZhishi.setText((position + 1) + "/" + mlist.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /**
     * ConvenientBanner加载图片
     */
    class NetWorkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, final String data) {
            if (data != null && !"".equals(data)) {
                Glide.with(getActivity()).load("http://www.medshop.example/" + data).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.a);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 2000 ms auto-paging while the fragment is not in the foreground; onResume
        // restarts it with the same interval.
        cbAllmedicine.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        cbAllmedicine.startTurning(2000);
    }

}
