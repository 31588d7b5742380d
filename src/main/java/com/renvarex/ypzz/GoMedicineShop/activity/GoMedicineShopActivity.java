/*
 * Shows pharmacies on an AMap map and in a pull-to-refresh list, both fed from one shop-list
 * request. onCreate inflates and binds the views, starts the map and the location client, attaches
 * the adapter over mlist, then calls initData. initData fetches the list on an io thread and
 * appends the results to mlist on the main thread. It then refreshes the adapter and drops one
 * marker per entry through initOverlay. The location listener runs on its own, storing province,
 * city and latLng and pushing each position fix into the adapter. Tapping a row opens
 * MedicineShopActivity with that shop's bean.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoMedicineShop.adapter.MedicineShopAdapter;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineShopBean;
import com.renvarex.ypzz.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Implements OnRefreshListener2 so the list reports pull-down and pull-up separately; Mode.BOTH in
 * onCreate enables both callbacks.
 */
public class GoMedicineShopActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @InjectView(R.id.mp_allmedicineshop)
    MapView mpAllmedicineshop;
    @InjectView(R.id.lv_allmedicineshop)
    PullToRefreshListView lvAllmedicineshop;
    private AMap aMap;
    /**
     * Backing data for both the list and the map markers: initData appends to it, pull-down
     * refresh empties it, and row clicks index into it.
     */
    ArrayList<MedicineShopBean.ListBean> mlist = new ArrayList<>();

    private MedicineShopAdapter medicineShopAdapter;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String province;
    private String city;
    /**
     * Last successful position fix, also handed to the adapter; stays null until the first fix
     * with error code 0 arrives.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_medicine_shop);
        ButterKnife.inject(this);
        getSupportActionBar().hide();
        lvAllmedicineshop.setMode(PullToRefreshBase.Mode.BOTH);
        lvAllmedicineshop.setOnRefreshListener(this);
        // MapView must receive onCreate with the saved state before getMap is used, which is why
        // this call comes ahead of initMap.
        mpAllmedicineshop.onCreate(savedInstanceState);
        initMap();

        // The adapter is built over mlist, so later changes to mlist are made visible by calling
        // notifyDataSetChanged.
        medicineShopAdapter = new MedicineShopAdapter(mlist, this);
        lvAllmedicineshop.setAdapter(medicineShopAdapter);
        lvAllmedicineshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoMedicineShopActivity.this, MedicineShopActivity.class);
                // Item positions in the pull-to-refresh list count its header row, so position 1
                // maps to mlist index 0; the bean travels as an extra under "medicine".
                intent.putExtra("medicine", mlist.get(position - 1));
                startActivity(intent);
            }
        });
        initData();

    }

    private void initMap() {
        aMap = mpAllmedicineshop.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.list_pharmacy_sele_location));// 设置小蓝点的图标
        // Follow mode keeps the camera on the user's location as it updates, at the zoom level 16
        // set just below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        //定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息，默认为true
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.e("aaa", "(AllHospitalActivity.java:76)" + aMapLocation.getErrorInfo());
                if (aMapLocation != null) {
                    // Error code 0 means a valid fix; only then are province, city and latLng
                    // overwritten, so a failed update keeps the previous values.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。

                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        province = aMapLocation.getProvince();
                        city = aMapLocation.getCity();
                        latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // With the 2000 ms interval set below, this runs on each update, so the
                        // adapter receives a fresh fix about every two seconds.
                        medicineShopAdapter.setLatLng(latLng);

                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Location runs continuously from here; mlocationClient.onDestroy in onDestroy releases
        // the client.
        mlocationClient.startLocation();
    }

    private void initData() {
        Log.e("aaa", "(GoMedicineShopActivity.java:139)" + province + "===" + city);
        // Requests the shop list for a fixed province and city; the network call runs on the io
        // scheduler, and both callbacks run on the main thread, where the list and map may be
        // touched.
        MyUtils.getInstence().doMedShopList("河南省", "郑州市")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MedicineShopBean>() {
                               @Override
                               public void accept(MedicineShopBean medicineShopBean) throws Exception {
                                   // Appends rather than replaces, so a fresh list depends on
                                   // onPullDownToRefresh clearing mlist first.
                                   mlist.addAll(medicineShopBean.getList());
                                   Log.e("aaa", "(GoMedicineShopActivity.java:70)" + mlist.toString());
                                   medicineShopAdapter.notifyDataSetChanged();
                                   // After the append, this loop walks the whole of mlist and
                                   // makes one addMarker call per entry.
                                   for (int i = 0; i < mlist.size(); i++) {
                                       initOverlay(mlist.get(i));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure only shows a short toast with the throwable's message;
                                // mlist and the map stay as they were.
                                Toast.makeText(GoMedicineShopActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        // Bound to iv_back by the view injector.
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing and notifying before initData empties the list at once; the new results arrive
        // later through initData's success callback.
        mlist.clear();
        medicineShopAdapter.notifyDataSetChanged();
        initData();
        // The refresh indicator is dismissed after a fixed 2000 ms, whenever the request actually
        // completes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvAllmedicineshop.onRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up loads nothing; it only dismisses the indicator after the same 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvAllmedicineshop.onRefreshComplete();
            }
        }, 2000);
    }

    private void initOverlay(final MedicineShopBean.ListBean medShopBean) {
        MarkerOptions markerOption = new MarkerOptions();
        // The bean's PDimensionality is used as latitude and PLongitude as longitude, matching
        // LatLng's (latitude, longitude) order.
        LatLng loca = new LatLng(medShopBean.getPDimensionality(), medShopBean.getPLongitude());
        markerOption.position(loca);//添加坐标
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.list_pharmacy_location)));//设置Marker的图标
        markerOption.title(medShopBean.getPName());
        // The adapter is set on the whole map, so each call replaces the previous one with an
        // identical adapter; the window shows the marker's title as black, centered 15sp text.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                TextView button = new TextView(getApplicationContext());
                button.setText(marker.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                button.setTextColor(Color.BLACK);
                button.setGravity(Gravity.CENTER_HORIZONTAL);
                button.setPadding(30, 10, 30, 20);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return button;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow always returns a view, so these contents are not used.
                return null;
            }
        });
        aMap.addMarker(markerOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView and the location client are released with the activity; the client exists
        // only because onCreate ran initMap.
        mpAllmedicineshop.onDestroy();
        mlocationClient.onDestroy();
    }
}
