/*
 * Locates the device once, searches for places near that fix through PoiKeywordSearchActivity and
 * shows the results as a pull-to-refresh list and as AMap markers, with two tabs switching between
 * the panes. Control runs onCreate, findMAP, dingwei, then mLocationListener, which calls setData;
 * each page of results comes back through re_poiI, is merged into allPois and is redrawn by
 * setList and setMap. Pulling up asks the current helper for the next page, and tapping a marker
 * opens a bottom dialog with distance and navigation. Later finished camera moves are geocoded off
 * the UI thread so ss_tvext can offer a search around the new centre.
 */
package com.renvarex.ypzz.GoHospital;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.Demo_Map.map.PoiKeywordSearchActivity;
import com.renvarex.ypzz.GoHospital.FragmentAc.List_Adapter;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.AMapUtils;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 获取附近的药房的信息
 *
 */
public class QU_YDactivity extends BaseActivity implements AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2
     {
    /**
     * Filled by ButterKnife.inject in onCreate through QU_YDactivity$$ViewInjector; these fields
     * are null before that call, so no code may touch them earlier.
     */
    @InjectView(R.id.yy_id_lay)
    LinearLayout yyIdLay;
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.Shousuo_lay)
    LinearLayout ShousuoLay;
    @InjectView(R.id.liebiao_tv)
    TextView liebiaoTv;
    @InjectView(R.id.liebiao_lay)
    LinearLayout liebiaoLay;
    @InjectView(R.id.map_tv)
    TextView mapTv;
    @InjectView(R.id.ss_tvext)
    TextView ss_tvext;
    @InjectView(R.id.lvpt)
    PullToRefreshListView lvpt;
    @InjectView(R.id.yy_map)
    LinearLayout yy_map;

    /**
     * Taken from the map fragment in findMAP; setMap, dingwei and the listeners all go through
     * this one instance.
     */
    AMap aMap;
    MyLocationStyle myLocationStyle;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Written by the location callback and again, with the same values, by mHandler when it
     * handles message 1.
     */
    Double latitude;       //纬度
    Double longitude;      //经度
    List_Adapter list_adapter;
    ListView lv;
    /**
     * Origin for distances. The list adapter gets the search centre passed to setData, but
     * BottomQUYi measures from this field, which only a location fix sets, even after a search
     * around a moved camera centre.
     */
    LatLonPoint llp;
    /**
     * Replaced by each setData call, so paging in onPullUpToRefresh continues the most recent
     * search.
     */
    PoiKeywordSearchActivity poiKeywordSearchAc;
    /**
     * Holds every page of search results delivered so far. setData clears it, so a new search
     * starts a new list.
     */
    List<PoiItem> allPois = new ArrayList<>();
    int indexpage = 0;
    /**
     * City of the last fix, which pull-up paging passes to nextButton.
     */
    String city = "";
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Counts finished camera moves; onCameraChangeFinish geocodes only once this exceeds 3.
     */
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The layout must be set before ButterKnife.inject, because every lookup searches the
        // inflated views.
        setContentView(R.layout.activity_qu__ydactivity);
        ButterKnife.inject(this);

        mingziTitle.setText("\u53bb\u836f\u5e97");
        // Stays hidden until a finished camera move offers a search around the new centre.
        ss_tvext.setVisibility(View.GONE);
        // Inner ListView, kept so setList can scroll it with setSelection.
        lv = lvpt.getRefreshableView();
        // BOTH turns on both callbacks: pulling down calls onPullDownToRefresh and pulling up
        // calls onPullUpToRefresh.
        lvpt.setMode(PullToRefreshBase.Mode.BOTH);
        lvpt.setOnRefreshListener(this);    /*下拉刷新，上拉加载*/

        // findMAP must run before dingwei, which calls methods on aMap.
        findMAP();

        // Starts a single location request; its answer arrives later through mLocationListener,
        // which starts the first search.
        dingwei();

    }

    /**
     * 设置Marker
     */
    private void setData(final String city, final LatLonPoint llp) {
        allPois.clear();

        // A fresh helper per search, bound to this map and the given centre, which searches the
        // fixed keyword in the given city.
        poiKeywordSearchAc = new PoiKeywordSearchActivity(this, aMap, llp);
        poiKeywordSearchAc.searchButton("\u836f\u5e97", city);
        poiKeywordSearchAc.return_PPItem(new PoiKeywordSearchActivity.return_poiItem() {
            // Called for the first page and again for each page nextButton brings, so list and map
            // are rebuilt every time.
            @Override
            public void re_poiI(List<PoiItem> poiItems) {
                // 累积所有已加载的结果后刷新列表和地图
                allPois.addAll(poiItems);
                // Empties the list given to the callback and refills it with allPois, so the list
                // and map show all pages, not just the latest one.
                poiItems.removeAll(poiItems);
                poiItems.addAll(allPois);
                Log_xutil.i("\u4f60\u8fd9\u4e2a\u50bb\u6817\u5b50==\u300b" + poiItems.size());
                // Both views receive the same merged list, so list rows and markers match.
                setList(poiItems, llp);
                setMap(poiItems, llp);
            }
        });

    }

    private void setMap(List<PoiItem> poiItems,LatLonPoint llp) {
        // Clears the markers added before, since the list being drawn already holds every earlier
        // page; without this each page would stack duplicates.
        aMap.clear();
        for (int i = 0; i <poiItems.size() ; i++) {
            PoiItem poiI= poiItems.get(i);
            LatLng latLng = new LatLng(poiI.getLatLonPoint().getLatitude(),poiI.getLatLonPoint().getLongitude());
            String title = poiI.getTitle();
            MarkerOptions markerOption = new MarkerOptions();
            String Sheng = poiI.getProvinceName();
            String shi = poiI.getCityName();
            String qu = poiI.getAdName();
            String lu = poiI.getSnippet();
            String typedes = poiI.getTypeDes();
            // The snippet packs address and type around one "=", which BottomQUYi splits apart;
            // for province A, city B, district C, snippet D and type E it is "ABCD=E".
            String adress =Sheng+shi+qu+lu+"="+typedes;
            markerOption
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.yaodian_jjjjjjjj))
                    .position(latLng).title(title)
                    .snippet(adress)
                    .draggable(true);
            aMap.addMarker(markerOption);
        }
    }

    /**
     * 更新数据
     *
     * @param poiItems
     */
    private void setList(List<PoiItem> poiItems, LatLonPoint llp) {
        // A new adapter each time puts the list back at its top, which is why the selection below
        // is needed.
        list_adapter = new List_Adapter(this, poiItems, llp);
        lvpt.setAdapter(list_adapter);

        // Jumps to the start of the last full block of ten: 25 items give 25 / 10 = 2, so row (2 -
        // 1) * 10 = 10 is selected; with fewer than 10 items nothing is selected.
        if (poiItems.size() / 10 >= 1) {

            lv.setSelection((poiItems.size() / 10 - 1) * 10);
        }
    }

    /**
     * 获取地图，加个响应事件
     */
    private void findMAP() {
        // 初始化map对象
        if (aMap == null) {
            // The fragment with id map in the layout must be a SupportMapFragment, or the cast
            // fails.
            aMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMap();

        }
        // Listeners are set even when aMap was already present.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
    }


    @OnClick({R.id.back_go, R.id.Shousuo_lay, R.id.liebiao_lay, R.id.map_lay})
    @Override
    public void onClick(View v) {

        // One handler serves all bound views, telling them apart by id; ids without a case do
        // nothing.
        switch (v.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.liebiao_lay:
                // The list tab also hides the ss_tvext prompt; the map tab below leaves it as it
                // is.
                ss_tvext.setVisibility(View.GONE);
                yyIdLay.setVisibility(View.VISIBLE);
                yy_map.setVisibility(View.GONE);
                // Both tab labels are greyed first and then the chosen one is coloured, so only
                // one looks selected.
                HideZIColor();
                liebiaoTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                break;
            case R.id.map_lay:
                yyIdLay.setVisibility(View.GONE);
                yy_map.setVisibility(View.VISIBLE);
                HideZIColor();
                mapTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                break;
            default:
                break;
        }
    }


    /**
     * 定位
     */
    public void dingwei() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_launcher));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo((float) 15.0));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(2);
        aMap.setMyLocationEnabled(true);
        mlocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        // One fix only: the client reports once, so the first search runs once per screen start
        // and any later new search comes only from an ss_tvext tap.
        mLocationOption.setOnceLocation(true);
// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a non-zero error code is only logged, so no search starts.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                     // llp, city and the coordinates are set here first, so setData below can use
                     // them without waiting for mHandler.
                     llp = new LatLonPoint(latitude, longitude);
                    new LatLng(latitude, longitude);
                    city = amapLocation.getCity();
                    Log_xutil.i("\u5f02\u52a8\u524d==>" + latitude + "          " + longitude);

                    Log_xutil.i("latitude==>" + latitude);
                    Log_xutil.i("longitude==>" + longitude);
                    Log_xutil.i("city==>" + city);
                    Message message = new Message();
                    message.what=1;
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude",latitude);
                    bundle.putDouble("longitude",longitude);
                    bundle.putString("city",city);
                    message.setData(bundle);
                    // The message carries the same values to mHandler, which writes them into the
                    // fields again.
                    mHandler.sendMessage(message);

                    setData(city, llp);      //获取附近药店展示

                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    amapLocation.getCity();
                    Log_xutil.i("\u6ca1\u6570\u636e");
                    Log_xutil.i("AmapError+location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled; it restores latitude, longitude, city and llp from the
            // bundle.
            if (msg.what == 1) {
                latitude = msg.getData().getDouble("latitude");
                longitude = msg.getData().getDouble("longitude");
                city = msg.getData().getString("city");
                llp = new LatLonPoint(latitude, longitude);
            }
        }
    };

    public void HideZIColor() {
        liebiaoTv.setTextColor(getResources().getColor(R.color.xuanze_84));
        mapTv.setTextColor(getResources().getColor(R.color.xuanze_84));
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows the title window and the bottom dialog; returning false lets the map also run its
        // default marker-click handling.
        marker.showInfoWindow();
        BottomQUYi(marker);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示dialog窗口
     */
    public void BottomQUYi(final Marker marker) {
        LayoutInflater inflater = getLayoutInflater();
        // The bottom layout is inflated without a parent and is set below as the dialog window's
        // content.
        View fenxiang = inflater.inflate(R.layout.map_go_bottom, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.NobackDialog);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);

        String title = marker.getTitle();
        TextView map_dolg_title = (TextView) fenxiang.findViewById(R.id.map_dolg_title);
        if (title != null) {
            map_dolg_title.setText(title);
        }
        LatLonPoint lonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
        // The result is treated as metres: it is divided by 1000 for the km text.
        Double mi = AMapUtils.calculateLineDistance(llp, lonPoint);
        TextView ju_li_tv = (TextView) fenxiang.findViewById(R.id.ju_li_tv);
        // When the distance is not positive, the distance view keeps its layout text.
        if (mi > 0) {
            // Converts metres to km with two decimals. For example, 1234.5 m shows as "1.23km".
            String mm = String.format("%.2f", mi / 1000);
            ju_li_tv.setText(mm + "km");
        }

        String ADress = marker.getSnippet();
        // Splits the snippet built in setMap, so "ABCD=E" gives ["ABCD", "E"]; split drops a
        // trailing empty part, so an empty type gives one element and sanjia keeps its layout
        // text.
        String[] aaSj = ADress.split("=");

        TextView lu_tv = (TextView) fenxiang.findViewById(R.id.lu_tv);
        if (ADress != null && aaSj[0]!=null) {
            lu_tv.setText(aaSj[0]);
        }

        TextView sanjia = (TextView) fenxiang.findViewById(R.id.sanjia);
        if (aaSj.length > 1 && aaSj[1]!=null) {
            sanjia.setText(aaSj[1]);
        }

        ImageView img_go = (ImageView) fenxiang.findViewById(R.id.img_go);
        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hands the tapped marker to startAMapNavi.
                startAMapNavi(marker);
            }
        });


        Window window = dialog.getWindow();
        // Bottom gravity and a width equal to the display width make the dialog sit as a
        // full-width sheet at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);

        Display dpay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);

    }


    /**
     * Asks the AMap app to navigate by car to the marker's position, avoiding congestion; if
     * openAMapNavi throws AMapException, getLatestAMapApp is called instead.
     */
    public void startAMapNavi(Marker marker) {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(marker.getPosition());
        // 设置导航策略
        naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);

        // 调起高德地图导航
        try {
            com.amap.api.maps2d.AMapUtils.openAMapNavi(naviPara, this);
        } catch (AMapException e) {
            com.amap.api.maps2d.AMapUtils.getLatestAMapApp(this);
        }

    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        Log_xutil.i("\u7ed3\u675f\u4e86N\u6b21==" + num);

        // num is checked before it grows, so calls with num 0 to 3 are skipped and geocoding
        // starts on the fifth finished move.
        if (num > 3) {
            // Geocoder lookups block, so they run on a new thread, and the views are only touched
            // back on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        Geocoder gc = new Geocoder(QU_YDactivity.this, Locale.getDefault());
                        double lat = cameraPosition.target.latitude;
                        double lon = cameraPosition.target.longitude;

                        // At most one address is requested for the camera centre.
                        final List<Address> lstAddress = gc.getFromLocation(lat, lon, 1);//1>最大解析个数
                        // 该位置没有可用的地址时不处理
                        if (lstAddress == null || lstAddress.isEmpty()) {
                            return;
                        }
                        final String newCity = lstAddress.get(0).getLocality();
                        final LatLonPoint newLLP = new LatLonPoint(lat, lon);
                        QU_YDactivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Does not search right away. It shows and rebinds ss_tvext so
                                // that a tap searches around the new centre.
                                ss_tvext.setVisibility(View.VISIBLE);
                                // Each finished move replaces the listener, so a tap searches
                                // around the latest centre only.
                                ss_tvext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setData(newCity, newLLP);
                                    }
                                });
                            }
                        });

                    } catch (IOException e) {
                        // A geocoding I/O failure only prints the trace, and ss_tvext is not shown
                        // for that move.
                        e.printStackTrace();
                    }

                }
            }.start();

        }

        // Counts every finished move, including the skipped ones.
        num++;
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Pull-down reloads nothing; it only ends the refresh indicator after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvpt.onRefreshComplete();
            }
        }, 2000);

    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // After 2000 ms, asks the latest helper for the next page. Results arrive through re_poiI
        // and are appended to allPois. Before the first fix there is no helper and nothing to page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (poiKeywordSearchAc != null) {
                    poiKeywordSearchAc.nextButton("\u836f\u5e97", city);
                }
                // The indicator is ended whether or not a page was requested.
                lvpt.onRefreshComplete();
            }
        }, 2000);



    }

}
