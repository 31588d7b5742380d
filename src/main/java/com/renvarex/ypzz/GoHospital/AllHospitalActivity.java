/*
 * Shows hospitals both as a paged pull-to-refresh list and as markers on a 2D AMap map, with the
 * user's position tracked on the same map. onCreate binds the views, forwards the saved state to
 * the MapView, starts location through initMap, and then loads page 1. Each page returned by
 * getData is appended to mlist, announced to the adapter, and given one marker per new item by
 * initOverlay. Pulling down clears the list, the markers and the page counter before reloading,
 * and pulling up requests the next page. Location fixes are passed to the adapter through
 * setLatLng, and onDestroy releases the map and the location client.
 */
package com.renvarex.ypzz.GoHospital;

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
import com.renvarex.ypzz.GoHospital.adapter.HospitalAdapter;
import com.renvarex.ypzz.GoHospital.bean.HospitalBean;
import com.renvarex.ypzz.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AllHospitalActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {


    /**
     * Backs both the adapter and the markers. getData appends to it and onPullDownToRefresh
     * empties it, so its order matches the list rows.
     */
    ArrayList<HospitalBean.ListBean.MessageBean> mlist = new ArrayList<>();

    @InjectView(R.id.mp_allhospital)
    MapView mpAllhospital;
    @InjectView(R.id.lv)
    PullToRefreshListView lv;
    private AMap aMap;
    private HospitalAdapter hospitalAdapter;
    /**
     * Page number of the last request, starting at 1; pull-up increments it before requesting and
     * pull-down resets it to 1.
     */
    int page = 1;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Latest successful fix, replaced on each good location callback; it is null until the first
     * fix arrives.
     */
    private LatLng myLatLng;
    /**
     * city and province are filled from successful fixes because the option asks for addresses;
     * getData only logs them.
     */
    private String city;
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_hospital);
        ButterKnife.inject(this);
        getSupportActionBar().hide();


        // The MapView must receive its lifecycle onCreate before getMap is used in initMap.
        mpAllhospital.onCreate(savedInstanceState);
        initMap();
        hospitalAdapter = new HospitalAdapter(mlist, this);
        lv.setAdapter(hospitalAdapter);
        // BOTH enables pull-down and pull-up, which call the two OnRefreshListener2 methods below.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AllHospitalActivity.this, GoHospital.class);
                // Positions count the list's pull-to-refresh header, so the row at position 1 is
                // mlist index 0.
                intent.putExtra("hospital",mlist.get(position-1));
                startActivity(intent);
            }
        });
        // Runs after the adapter exists, because the reply is appended to mlist and then announced
        // to that adapter.
        getData(page);

    }

    private void initMap() {
        aMap = mpAllhospital.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.list_pharmacy_sele_location));//设置小蓝点的图标
        // LOCATION_TYPE_FOLLOW keeps the camera on the user's dot as it moves; the zoom level of
        // 16 is applied once here.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMyLocationEnabled(true);
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // setNeedAddress makes fixes carry the city and province that the listener reads.
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    Log.e("aaa", "(AllHospitalActivity.java:76)" + aMapLocation.getErrorInfo());
                    // An error code of 0 means a usable fix; any other code is logged and leaves
                    // myLatLng and the adapter unchanged.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        double latitude = aMapLocation.getLatitude();//获取纬度
                        double longitude = aMapLocation.getLongitude();//获取经度
                        float accuracy = aMapLocation.getAccuracy();//获取精度信息
                         city = aMapLocation.getCity();
                         province = aMapLocation.getProvince();
                        Log.e("aaa", "(AllHospitalActivity.java:118)" + city + "===" + province);
                        Log.e("aaa", "(AllHospitalActivity.java:89)" + aMapLocation.getLatitude());
                        myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // The adapter receives every new fix, not only the first one, at roughly
                        // the configured interval.
                        hospitalAdapter.setLatLng(myLatLng);
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }

            }
        });

        // Options are set on the client before startLocation, so high-accuracy mode and the 20000
        // ms interval apply from the first request.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();


    }

    /*
 * 初始化覆盖物  在地图上添加医院的标记
 */
    private void initOverlay(HospitalBean.ListBean.MessageBean mb) {


        MarkerOptions markerOption = new MarkerOptions();
        // getHDimensionality is used as latitude and getHLongitude as longitude, matching LatLng's
        // order of latitude first, then longitude.
        LatLng lat_qyy = new LatLng(mb.getHDimensionality(), mb.getHLongitude());
        markerOption.position(lat_qyy)
                .draggable(false)//设置Marker不可拖动
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.list_qyy_location)))
                .title(mb.getHName());


        // The info window adapter is set on the whole map, so each call replaces the previous one
        // with an identical adapter, and all markers share it.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // 弹出泡泡
            @Override
            public View getInfoWindow(final Marker marker) {

                // Returning a view from getInfoWindow makes the map use it as the whole bubble, so
                // getInfoContents below does not take part.
                TextView button = new TextView(getApplicationContext());
                button.setText(marker.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                button.setTextColor(Color.BLACK);
                button.setGravity(Gravity.CENTER_HORIZONTAL);
                button.setPadding(30, 10, 30, 20);//边界的宽高
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                return button;
            }

            // 消息气泡覆盖
            @Override
            public View getInfoContents(Marker marker) {

                return null;
            }
        });
        //在地图上添加marker
        aMap.addMarker(markerOption);
    }

    private void getData(int page) {
        Log.e("aaa", "(AllHospitalActivity.java:121)" + province + "===" + city);
        // Requests 10 hospitals per page. RxJava uses the subscribeOn nearest the source, so the
        // newThread scheduler decides where the request starts, and the later io one has no
        // effect.
        MyUtils.getInstence().doHospitalList("河南省", "郑州市", page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HospitalBean>() {
                    @Override
                    public void accept(HospitalBean hospitalBean) throws Exception {
                        Log.e("aaa", "(AllHospitalActivity.java:61)" + hospitalBean.toString());
                        // New items are appended. For example, with 10 rows already shown and 10
                        // more returned, mlist grows to 20 and the loop below runs i from 10 to
                        // 19. An empty page leaves the loop with nothing to do.
                        mlist.addAll(hospitalBean.getList().getMessage());
                        hospitalAdapter.notifyDataSetChanged();
                        // A marker is added for each item of this page; earlier pages have theirs.
                        for (int i = mlist.size() - hospitalBean.getList().getMessage().size(); i < mlist.size(); i++) {
                            initOverlay(mlist.get(i));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; mlist, the markers and page stay as they were.
                        Log.e("aaa", "(AllHospitalActivity.java:188)" + throwable.getMessage());
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The list and the map markers are emptied and the page reset before the request, so
        // page 1 replaces rather than appends.
        mlist.clear();
        hospitalAdapter.notifyDataSetChanged();
        // Clearing the map removes every marker added so far; they are rebuilt page by page as
        // replies arrive.
        aMap.clear();
        page = 1;
        getData(page);
        // The refresh indicator stops after a fixed 2000 ms on the main thread, whenever or
        // whether the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page advances before the request, so it points to the next page even if this request
        // fails.
        page++;
        getData(page);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is given the destroy call so the map it hosts is released along with the
        // activity.
        mpAllhospital.onDestroy();

        if (mlocationClient != null) {
            // Destroying the client stops further location callbacks into this finished activity;
            // the null check covers a client that was never created.
            mlocationClient.onDestroy();
        }
    }
}
