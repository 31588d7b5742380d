package com.renvarex.ypzz.hospital;

import static com.renvarex.ypzz.TestSupport.next;
import static com.renvarex.ypzz.TestSupport.text;
import static com.renvarex.ypzz.TestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.QU_yyactivity;
import com.renvarex.ypzz.GoHospital.AllHospitalActivity;
import com.renvarex.ypzz.GoHospital.DoctorActivity;
import com.renvarex.ypzz.GoHospital.FragmentAc.YY_acticity_list;
import com.renvarex.ypzz.GoHospital.GoHospital;
import com.renvarex.ypzz.GoHospital.QU_YDactivity;
import com.renvarex.ypzz.GoHospital.activity.PayYuYueActivity;
import com.renvarex.ypzz.GoHospital.activity.SubmitOrderActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.Subscribe.Me_Subscribe;
import com.renvarex.ypzz.Subscribe.Subscribe_succeed;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

import static com.renvarex.ypzz.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HospitalTest {
    @BeforeClass
    public static void server() {
        StubServer.start();
    }




    static void click(ListView lv, int position) {
        // The visible child for the position is passed, and the position doubles as the id. The
        // row must therefore be on screen.
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, position);
    }

    /** Job 14: hospitals (paged) > a hospital's intro and doctors > doctor > time > order > pay > success. */
    @Test
    public void hospitalToBooking() throws Exception {
        AllHospitalActivity all = Robolectric.buildActivity(AllHospitalActivity.class).setup().get();
        PullToRefreshListView ptr = all.findViewById(R.id.lv);
        final ListView lv = ptr.getRefreshableView();
        // 11 is the header plus the first page of ten hospitals, so getChildAt(1) is the first
        // hospital.
        waitFor(() -> lv.getCount() == 11);
        assertEquals("郑州大学第一附属医院", text(lv.getChildAt(1), R.id.tv_hos_name));
        drag(ptr, 100, 400);   // pulling down starts again from page 1
        // Right after a pull down, only the header remains, because the list is cleared before
        // page 1 reloads.
        assertEquals(1, lv.getCount());
        waitFor(() -> lv.getCount() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The last row is made visible first, because the pull up that follows needs the list at
        // its end.
        lv.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        drag(ptr, 400, 100);
        // The pull up appends a further page, which takes the list to 13 rows including the
        // header.
        waitFor(() -> lv.getCount() == 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AMap map = ((MapView) all.findViewById(R.id.mp_allhospital)).getMap();
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.7536, 113.6530)));
        shadowOf(Looper.getMainLooper()).idle();
        int marked = 0;
        // Page 1 has loaded twice by this point. Exactly one marker with this title shows that
        // reloading did not add a duplicate marker.
        for (Marker k : map.getMapScreenMarkers()) if ("郑州大学第一附属医院".equals(k.getTitle())) marked++;
        assertEquals(1, marked);
        lv.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling back to the top first keeps position 1 among the visible children that click
        // relies on.
        click(lv, 1);

        GoHospital hos = next(all, GoHospital.class);
        final RecyclerView docs = hos.findViewById(R.id.hospital_recyview);
        waitFor(() -> docs.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The hospital screen's title_lay holds three children.
        assertEquals(3, ((ViewGroup) hos.findViewById(R.id.title_lay)).getChildCount());
        assertTrue(text(hos.getWindow().getDecorView(), R.id.expaTextView).startsWith("河南省规模最大"));
        // Each pull clears the doctor list at once and refills it with three. Two rounds show the
        // pull still works after a reload.
        for (int i = 0; i < 2; i++) {   // pulling down reloads the doctors, and can again
            drag(hos.findViewById(R.id.ptrscroll), 100, 400);
            assertEquals(0, docs.getAdapter().getItemCount());
            waitFor(() -> docs.getAdapter().getItemCount() == 3);
        }
        View row = docs.getChildAt(0);
        assertEquals("张建国", text(row, R.id.hdoc_item_name_tv));
        row.findViewById(R.id.yueyue_tv).performClick();

        DoctorActivity doc = next(hos, DoctorActivity.class);
        assertEquals("张建国", text(doc.getWindow().getDecorView(), R.id.tv_name));
        AdapterView<?> grid = doc.findViewById(R.id.mgv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Choosing a day opens a popup of times. Picking the first time closes the popup and
        // starts the order screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView times = pop.getContentView().findViewById(R.id.lv_time);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8:00", text(times.getChildAt(0), R.id.tv_ordertime));
        times.performItemClick(times.getChildAt(0), 0, 0);
        assertFalse(pop.isShowing());

        SubmitOrderActivity order = next(doc, SubmitOrderActivity.class);
        order.findViewById(R.id.tv_identity).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_config confirms the identity popup and closes it before the order is submitted.
        pop.getContentView().findViewById(R.id.tv_config).performClick();
        assertFalse(pop.isShowing());
        order.findViewById(R.id.tv_commit).performClick();

        PayYuYueActivity pay = next(order, PayYuYueActivity.class);
        pay.findViewById(R.id.ll_ali).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // Choosing ll_ali and paying shows the payment toast, and the success screen follows.
        assertEquals("支付宝付", ShadowToast.getTextOfLatestToast());
        Subscribe_succeed ok = next(pay, Subscribe_succeed.class);
        assertEquals("预约成功", text(ok.getWindow().getDecorView(), R.id.mingzi_title));
    }

    /** Job 16: my appointments; a row greys out and opens the appointment. */
    @Test
    public void myAppointments() {
        Me_Subscribe me = Robolectric.buildActivity(Me_Subscribe.class).setup().get();
        ListView lv = me.findViewById(R.id.yue_recycle);
        // A plain ListView with no header, so position 2 is the third appointment.
        assertEquals(5, lv.getCount());
        click(lv, 2);
        assertEquals(View.GONE, lv.getChildAt(2).findViewById(R.id.is_for_img).getVisibility());
        Intent i = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(Subscribe_succeed.class.getName(), i.getComponent().getClassName());
        // The row is opened for a result, and its index is passed under the extra "postion".
        assertEquals(2, i.getIntExtra("postion", -1));
    }

    /** The fix AMap's location service would give (it can't be reached here). */
    static AMapLocation fix() {
        // A location reading at fixed coordinates with its city set. These are the coordinates
        // from which the screens compute distances.
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(34.7536);
        l.setLongitude(113.6530);
        l.setCity("郑州市");
        return l;
    }

    static PoiItem poi(String id, double lat, double lon, String title, String type) {
        // The address snippet is built from the id, and the province, city and district are set
        // alongside it. The marker dialog is expected to join these four parts.
        PoiItem p = new PoiItem(id, new LatLonPoint(lat, lon), title, "建设东路" + id + "号");
        p.setProvinceName("河南省");
        p.setCityName("郑州市");
        p.setAdName("二七区");
        p.setTypeDes(type);
        return p;
    }

    /** AMap's search server answering the screen's query (it can't be reached here). */
    static void answer(Object a, String keyword, int page, PoiItem... pois) throws Exception {
        // poiKeywordSearchAc is the search listener field on the activity or fragment. It is read
        // by reflection so the test can deliver the search result the screen would otherwise wait
        // for.
        Field f = a.getClass().getDeclaredField("poiKeywordSearchAc");
        f.setAccessible(true);
        PoiSearch.OnPoiSearchListener search = (PoiSearch.OnPoiSearchListener) f.get(a);
        // The query repeats the screen's keyword and city, with 10 items to a page and the given
        // page number, so the result looks like a reply to the screen's own search.
        PoiSearch.Query q = new PoiSearch.Query(keyword, "", "郑州市");
        q.setPageSize(10);
        q.setPageNum(page);
        search.onPoiSearched(PoiResult.createPagedResult(q, null, null, null, 10, 2, new ArrayList<>(Arrays.asList(pois))), 1000);
        // The looper is idled afterwards, so the list and markers update before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 15: nearby hospitals after a fix: list rows, map tab, a marker's dialog. */
    @Test
    public void nearbyHospitals() throws Exception {
        QU_yyactivity a = Robolectric.buildActivity(QU_yyactivity.class).setup().get();
        assertEquals("去医院", text(a.getWindow().getDecorView(), R.id.mingzi_title));
        // Pulling up before any location arrives must not break the screen. The 2 s idle lets
        // whatever that pull posted run out.
        drag(a.findViewById(R.id.lvpt), 400, 100);   // pulled up before any fix
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        a.mLocationListener.onLocationChanged(fix());
        answer(a, "医院", 0, poi("1", 34.7556, 113.6530, "郑大一附院门诊部", ""),
                poi("2", 34.7827, 113.6530, "河南省人民医院", "医疗保健服务;综合医院;三级甲等医院"),
                poi("3", 34.7536, 113.6530, "二七区卫生院", ""));
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lvpt)).getRefreshableView();
        // 4 is the header plus the three places.
        assertEquals(4, lv.getCount());
        // Place 1 lies 0.002° of latitude north of the location reading, about 0.002 × 111 km ≈
        // 0.222 km, so it shows as 0.22km.
        assertEquals("0.22km", text(lv.getChildAt(1), R.id.lujl));
        // The level label is expected to be the last ';'-separated part of the type description.
        assertEquals("三级甲等医院", text(lv.getChildAt(2), R.id.sanjia));
        // a row reused for the place at the fix itself shows no distance
        assertEquals("", text(lv.getAdapter().getView(3, lv.getAdapter().getView(1, null, lv), lv), R.id.lujl));
        // The map tab shows yy_map and hides the list layout yy_id_lay.
        a.findViewById(R.id.map_lay).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.yy_map).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.yy_id_lay).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // the user pans the map to the place (AMap's location fix never moves it here), then taps its marker
        SupportMapFragment mf = (SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map);
        LatLng place = new LatLng(34.7556, 113.6530);
        mf.getMap().moveCamera(CameraUpdateFactory.changeLatLng(place));
        shadowOf(Looper.getMainLooper()).idle();
        Point pt = mf.getMap().getProjection().toScreenLocation(place);
        long t = SystemClock.uptimeMillis();
        // The tap lands 5 px above the projected point of the place and is released 60 ms later.
        // The test expects it to open that marker's dialog.
        mf.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pt.x, pt.y - 5, 0));
        mf.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, pt.x, pt.y - 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("郑大一附院门诊部", text(d, R.id.map_dolg_title));
        assertEquals("0.22km", text(d, R.id.ju_li_tv));
        // The address line is the province, city and district followed by the POI snippet.
        assertEquals("河南省郑州市二七区建设东路1号", text(d, R.id.lu_tv));
        d.findViewById(R.id.img_go).performClick();
        // The navigation intent carries the destination's coordinates. The longitude 113.6530
        // appears as 113.653, in Java's double-to-text form.
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().contains("dlat=34.7556&dlon=113.653&dname="));

        // the hospital list fragment after the system recreates its screen
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new YY_acticity_list(new LatLonPoint(34.7536, 113.6530), "郑州市"), "list").commitNow();
        // The fragment is fetched by its tag after the activity is recreated. It must still show
        // the 0.22km distance, so the origin passed to its constructor survives recreation.
        YY_acticity_list f = (YY_acticity_list) c.recreate().get().getSupportFragmentManager().findFragmentByTag("list");
        answer(f, "医院", 0, poi("1", 34.7556, 113.6530, "郑大一附院门诊部", ""));
        ListView flv = ((PullToRefreshListView) f.getView().findViewById(R.id.lvpt)).getRefreshableView();
        assertEquals("0.22km", text(flv.getChildAt(1), R.id.lujl));
    }

    /** Job 15: nearby pharmacies; pulling up asks for the next page of pharmacies. */
    @Test
    public void nearbyPharmaciesNextPage() throws Exception {
        QU_YDactivity a = Robolectric.buildActivity(QU_YDactivity.class).setup().get();
        PullToRefreshListView ptr = a.findViewById(R.id.lvpt);
        drag(ptr, 400, 100);   // pulled up before any fix
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Throwable[] crash = new Throwable[1];
        // Camera moves may report failures from other threads. A default handler records any
        // uncaught exception so the test can assert that none happened.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        for (int i = 0; i < 5; i++) {   // map moves to where the geocoder knows no address (none here)
            // Five camera-finish callbacks are sent at a spot where no address is known, and the
            // test then waits 1 s for any background work they started.
            a.onCameraChangeFinish(new CameraPosition(new LatLng(34.76, 113.66), 15, 0, 0));
        }
        Thread.sleep(1000);
        // The default handler is removed again so it doesn't catch exceptions in later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(null, crash[0]);
        a.mLocationListener.onLocationChanged(fix());
        answer(a, "药店", 0, poi("1", 34.7556, 113.6530, "大参林药店", "医疗保健服务;医药保健销售店;药房"));
        drag(ptr, 400, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After the pull up, the screen expects page 1. Its answer is appended, giving the header
        // plus two pharmacies, with the page-1 item at position 2.
        answer(a, "药店", 1, poi("2", 34.7600, 113.6600, "老百姓大药房", "医疗保健服务;医药保健销售店;药房"));
        ListView lv = ptr.getRefreshableView();
        assertEquals(3, lv.getCount());
        assertEquals("老百姓大药房", ((PoiItem) lv.getItemAtPosition(2)).getTitle());
    }
}
