/*
 * Shows hospitals near the user on an AMap map and in a pull-to-refresh list. onCreate binds the
 * views, takes the map and asks for one location fix. A successful fix stores the coordinates and
 * city, then setData starts a keyword search for hospitals around that point. Each page of results
 * is added to allPois, and both the list and the markers are rebuilt from the whole collection.
 * Pulling up asks the same search object for the next page. From the fifth finished camera move
 * on, tapping ss_tvext searches around the camera centre, and tapping a marker opens a bottom
 * dialog with its details and distance.
 */
package com.renvarex.ypzz.GetMessage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoHospital.adapter.YY_pagerAdapter;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.AMapUtils;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地图定位查询当前位置周边
 */

public class QU_yyactivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {
    MyLocationStyle myLocationStyle;
    AMap aMap;
    /**
     * Boxed and null until the first successful fix. Only mLocationListener and mHandler write
     * them.
     */
    Double latitude, longitude;
    LocationManager lm;
    AMapLocationClient mlocationClient;
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    List_Adapter list_adapter;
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
    ListView lv;

    List<Fragment> Fdata = new ArrayList<Fragment>();
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;
    //声明定位回调监听器

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Handles the single fix that dingwei requests. A null result is ignored, and a non-zero
        // error code is only logged, so no search runs. On success the coordinates and city are
        // stored, passed through mHandler, and setData searches around that point.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    llp = new LatLonPoint(latitude, longitude);
                    LatLng latLng = new LatLng(latitude, longitude);
                    city = amapLocation.getCity();

                    Log_xutil.i("异动前==>" + latitude + "          " + longitude);
                    Log_xutil.i("latitude==>" + latitude);
                    Log_xutil.i("longitude==>" + longitude);
                    Log_xutil.i("city==>" + city);

                    // Sends the same values to mHandler as message 1. Its handleMessage copies
                    // them back into the fields and rebuilds llp.
                    Message message = new Message();
                    message.what = 1;
                    Bundle b = new Bundle();
                    b.putDouble("latitude", latitude);
                    b.putDouble("longitude", longitude);
                    b.putString("city", city);
                    message.setData(b);
                    mHandler.sendMessage(message);

                    setData(city, llp);

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    String currentcity = amapLocation.getCity();//城市信息
                    Log_xutil.i("没数据");
                    Log_xutil.i("AmapError+location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Created without a Looper, so it handles messages on the thread that built the activity. Only
     * code 1 is acted on; any other code is passed to the superclass and nothing more.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                latitude = msg.getData().getDouble("latitude");
                longitude = msg.getData().getDouble("longitude");
                city = msg.getData().getString("city");
                llp = new LatLonPoint(latitude, longitude);
            }
        }
    };
    YY_pagerAdapter pagerAdapter;
    /**
     * Collects every POI returned by the current search, across its pages; setData clears it.
     */
    List<PoiItem> allPois = new ArrayList<PoiItem>();
    PoiKeywordSearchActivity poiKeywordSearchAc;
    /**
     * Point of the last successful fix. BottomQUYi measures marker distances from it, and it is
     * null until a fix arrives.
     */
    LatLonPoint llp;
    int indexpage = 0;
    /**
     * City of the last fix. Pull-up paging searches in this city even when the shown results came
     * from a camera-centre search, because that search passes its own local city to setData.
     */
    String city = "";

    /**
     * Counts onCameraChangeFinish calls, so the first four can be skipped.
     */
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_qu_yyactivity);
        ButterKnife.inject(this);

        mingziTitle.setText("去医院");

        // The search-here text stays hidden until onCameraChangeFinish shows it.
        ss_tvext.setVisibility(View.GONE);
        lv = lvpt.getRefreshableView();
        // BOTH enables pull-down and pull-up, which call onPullDownToRefresh and onPullUpToRefresh
        // on this activity.
        lvpt.setMode(PullToRefreshBase.Mode.BOTH);
        lvpt.setOnRefreshListener(this);
        // findMAP must run before dingwei, which uses aMap at once.
        findMAP();
        dingwei();
    }

    /**
     * Starts a fresh search. allPois is cleared first, so paged results from an earlier centre or
     * city are not mixed in. A new search object replaces the old one on each call, so later
     * paging goes to the newest search, and each page it returns reaches re_poiI below.
     */
    private void setData(String city, LatLonPoint llp) {
        allPois.clear();
        poiKeywordSearchAc = new PoiKeywordSearchActivity(this, aMap, llp);
        poiKeywordSearchAc.searchButton("医院", city);

        //获取搜索结果
        poiKeywordSearchAc.return_PPItem(new PoiKeywordSearchActivity.return_poiItem() {
            @Override
            public void re_poiI(List<PoiItem> poiItems) {
                // These three lines empty poiItems and refill it from allPois. The list and the map
                // are then rebuilt from every result so far, not just the new page.
                allPois.addAll(poiItems);
                poiItems.removeAll(poiItems);
                poiItems.addAll(allPois);

                Log_xutil.i("你这个傻栗子==》" + poiItems.size());
                setList(poiItems, llp);
                setMap(poiItems, llp);

            }

        });

    }

    /**
     * aMap.clear() removes every marker already on the map, then one draggable hospital marker is
     * added per POI. The snippet joins province, city, district and snippet text, then "=" and the
     * type description. BottomQUYi splits it on "=" to get those parts back.
     */
    private void setMap(List<PoiItem> poiItems, LatLonPoint llp) {


        aMap.clear();

        for (int i = 0; i < poiItems.size(); i++) {
            PoiItem poiI = poiItems.get(i);
            LatLng latLng = new LatLng(poiI.getLatLonPoint().getLatitude(), poiI.getLatLonPoint().getLongitude());

            String title = poiI.getTitle();
            MarkerOptions markerOption = new MarkerOptions();

            String Sheng = poiI.getProvinceName();
            String shi = poiI.getCityName();
            String qu = poiI.getAdName();
            String lu = poiI.getSnippet();

            String typedes = poiI.getTypeDes();
            String adress = Sheng + shi + qu + lu + "=" + typedes;
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.yiyuan_jjjjj)).position(latLng).title(title).snippet(adress).draggable(true);

            aMap.addMarker(markerOption);
        }

    }

    /**
     * Builds a new adapter on each call, then jumps to the start of the last full block of ten.
     * Integer division gives, for example, 25 items: 25/10 = 2, so index (2-1)*10 = 10 is
     * selected. With fewer than 10 items, nothing is selected.
     */
    private void setList(List<PoiItem> poiItems, LatLonPoint llp) {
        list_adapter = new List_Adapter(this, poiItems, llp);
        lvpt.setAdapter(list_adapter);

        if (poiItems.size() / 10 >= 1) {
            lv.setSelection((poiItems.size() / 10 - 1) * 10);
        }


    }


    /**
     * Takes the map from the R.id.map fragment only if none is held yet. Later code assumes aMap
     * is non-null.
     */
    private void findMAP() {
        if (aMap == null) {
            aMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                    R.id.map)).getMap();
        }

        //设置marker点击监听
        aMap.setOnMarkerClickListener(this);
        //设置获取最后的经纬度
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * The list pane and the map pane swap visibility. The list tab shows yyIdLay, hides yy_map and
     * also hides ss_tvext. The map tab reverses the two panes but leaves ss_tvext as it is.
     * HideZIColor resets both labels before the chosen one is tinted qunjuLan.
     */
    @OnClick({R.id.back_go, R.id.Shousuo_lay, R.id.liebiao_lay, R.id.map_lay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_go:
                this.finish();
                break;
            case R.id.liebiao_lay:
                ss_tvext.setVisibility(View.GONE);
                yyIdLay.setVisibility(View.VISIBLE);
                yy_map.setVisibility(View.GONE);
                HideZIColor();
                liebiaoTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                break;

            case R.id.map_lay:
                yyIdLay.setVisibility(View.GONE);
                yy_map.setVisibility(View.VISIBLE);
                HideZIColor();
                mapTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                break;

        }


    }

    //设置当前位置经纬度的数据

    public void dingwei() {

        // Needs aMap from findMAP. Styles the location dot, zooms to level 15 and turns on the
        // map's own location layer. It then starts a separate AMapLocationClient for one
        // high-accuracy fix with address data, whose result arrives in mLocationListener.
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher));//设置定位蓝点图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        myLocationStyle.showMyLocation(true);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));


        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(2);
        aMap.setMyLocationEnabled(true);


        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }


    /**
     * Sets both tab labels to the unselected colour xuanze_84. The callers then recolour the
     * chosen tab.
     */
    public void HideZIColor() {

        liebiaoTv.setTextColor(getResources().getColor(R.color.xuanze_84));
        mapTv.setTextColor(getResources().getColor(R.color.xuanze_84));

    }

    /**
     * Opens the marker's info window and the bottom detail dialog. Returning false leaves the
     * click unconsumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();

        BottomQUYi(marker);

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds a full-width dialog pinned to the bottom for one marker. It relies on the snippet
     * having setMap's "address=type" form and on llp being set.
     */
    public void BottomQUYi(Marker marker) {

        //弹窗
        LayoutInflater inflater = getLayoutInflater();
        final View fenxiang = inflater.inflate(R.layout.map_go_bottom, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NobackDialog);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown. Setting the window content afterwards replaces it with the inflated layout.
        dialog.show();

        dialog.getWindow().setContentView(fenxiang);

        final String title = marker.getTitle();
        TextView map_dolg_title = (TextView) fenxiang.findViewById(R.id.map_dolg_title);
        if (title != null) {
            map_dolg_title.setText(title);
        }

        Log_xutil.i("double_latitude==>" + marker.getPosition().latitude);
        Log_xutil.i("this_latitude==>" + latitude);
        Log_xutil.i("double_longitude==>" + marker.getPosition().longitude);
        Log_xutil.i("this_longitude==>" + longitude);

        final LatLonPoint lonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
        // Distance from the last fix llp to the marker, in metres as the conversion below treats
        // it.
        Double mi = AMapUtils.calculateLineDistance(llp, lonPoint);

        Log_xutil.i("double_mi==>" + mi);
        TextView ju_li_tv = (TextView) fenxiang.findViewById(R.id.ju_li_tv);

        // Converts metres to km with two decimals. For example, 1234.5 m is shown as "1.23km".
        if (mi > 0.0) {
            String mm = String.format("%.2f", mi / 1000);
            ju_li_tv.setText(mm + "km");
        }


        String ADress = marker.getSnippet();
        // aaSj[0] is the joined address and aaSj[1] the type description. An empty type makes
        // "abc=" split to just ["abc"], because split drops trailing empty parts. That is why the
        // length is checked before aaSj[1] is read.
        final String[] aaSj = ADress.split("=");
        TextView lu_tv = (TextView) fenxiang.findViewById(R.id.lu_tv);
        if (ADress != null) {
            if (aaSj[0] != null) {
                lu_tv.setText(aaSj[0]);
            }
        }
        TextView sanjia = (TextView) fenxiang.findViewById(R.id.sanjia);
        if (aaSj.length > 1 && aaSj[1] != null) {
            sanjia.setText(aaSj[1]);
        }
        ImageView img_go = (ImageView) fenxiang.findViewById(R.id.img_go);
        // On tap, passes the address part, the title and the marker's coordinates to
        // MyUtils.setUpMapAPPByMine.
        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.setUpMapAPPByMine(QU_yyactivity.this, aaSj[0], title, lonPoint.getLatitude(), lonPoint.getLongitude());

            }
        });


        // Pins the dialog to the bottom edge and sets its width to the display width in pixels.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //显示在底部
        Display dpay = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = dpay.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p); // 设置生效
    }


    /**
     * Builds a driving request to the marker's position that avoids congestion and hands it to
     * openAMapNavi. If that throws AMapException, getLatestAMapApp is called instead.
     */
    public void startAMapNavi(Marker marker) {
        NaviPara naviPara = new NaviPara();
        //设置终点位置
        naviPara.setTargetPoint(marker.getPosition());
        //设置导航策略，这里是避免拥堵
        naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);

        try {
            //调起高德地图导航
            com.amap.api.maps2d.AMapUtils.openAMapNavi(naviPara, this);

        } catch (AMapException e) {
            //出现异常时调起下载页面
            com.amap.api.maps2d.AMapUtils.getLatestAMapApp(this);
        }

    }

    /**
     * Left empty; only finished moves are handled, in onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs each time a camera move settles. When num is 4 or more, it reverse-geocodes the camera
     * centre on a new background thread, because Geocoder.getFromLocation blocks, and then offers
     * a search there through ss_tvext. Every qualifying move starts its own thread.
     */
    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        Log_xutil.i("结束了N次==" + num);


        if (num > 3) {

            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {


                        final Geocoder gc = new Geocoder(QU_yyactivity.this, Locale.getDefault());

                        double lat = cameraPosition.target.latitude;
                        double lon = cameraPosition.target.longitude;

                        // Asks for at most one address for the centre point.
                        List<Address> addresses = gc.getFromLocation(lat, lon, 1);
                        // 该位置没有可用的地址时不处理
                        if (addresses == null || addresses.isEmpty()) {
                            return;
                        }
                        final String city = addresses.get(0).getLocality();
                        final LatLonPoint llp = new LatLonPoint(lat, lon);


                        // Views may be changed only on the UI thread, so the button update is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Shows ss_tvext and replaces any earlier listener. A click then
                                // searches hospitals around the latest camera centre, in the
                                // locality the geocoder reported.
                                ss_tvext.setVisibility(View.VISIBLE);
                                ss_tvext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        setData(city, llp);

                                    }
                                });
                            }
                        });

                    } catch (IOException e) {
                        // A geocoder I/O failure is only printed, and the button is left as it
                        // was.
                        e.printStackTrace();
                    }

                }
            }.start();

        }

        // The count goes up after the check, so the call that sees num = 3 is still skipped.
        num++;
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Pull-down reloads nothing. It only ends the refresh indicator after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvpt.onRefreshComplete();
            }
        }, 2000);

    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // 加载下一页并停止刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requests the next page from the latest search object. Results return through the
                // re_poiI callback set in setData and are appended to allPois. Before the first fix
                // there is no search object and nothing to page.
                if (poiKeywordSearchAc != null) {
                    poiKeywordSearchAc.nextButton("医院", city);
                }
                // Ends the indicator as soon as the page request is sent, not when the new page
                // arrives.
                lvpt.onRefreshComplete();
            }
        }, 2000);
    }
}
