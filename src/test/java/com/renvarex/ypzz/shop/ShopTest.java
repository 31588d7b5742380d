/*
 * Drives the medicine shop screens end to end under Robolectric against StubServer: the pharmacy
 * list, a pharmacy's banner and medicine grid, a medicine's two tabs, the cart with its totals and
 * checkout, and the shipping address book. Each test signs in a fresh phone number through
 * TestSupport so its cart and addresses start empty. It then clicks and drags real views and waits
 * for asynchronous loads with waitFor. Results are checked both on screen and by reading the
 * server's copy of the cart with post. The static helpers here handle list rows, the main looper,
 * touch drags, sign-in and toasts, and the tests share them.
 */
package com.renvarex.ypzz.shop;

import static com.renvarex.ypzz.TestSupport.next;
import static com.renvarex.ypzz.TestSupport.text;
import static com.renvarex.ypzz.TestSupport.post;
import static com.renvarex.ypzz.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renvarex.ypzz.GoMedicineShop.activity.GoMedicineShopActivity;
import com.renvarex.ypzz.GoMedicineShop.activity.MedicineActivity;
import com.renvarex.ypzz.GoMedicineShop.activity.MedicineShopActivity;
import com.renvarex.ypzz.GoMedicineShop.activity.OrderConfigActivity;
import com.renvarex.ypzz.GoMedicineShop.activity.ReceiveCashActivity;
import com.renvarex.ypzz.GoMedicineShop.activity.ShopCarActivity;
import com.renvarex.ypzz.Personal_center.Receiver_adress;
import com.renvarex.ypzz.Personal_center.Shipping_Address;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;


@RunWith(RobolectricTestRunner.class)
public class ShopTest {



    /**
     * Adapter positions and child indexes differ once a list has scrolled, so the first visible
     * position is subtracted: with position 1 and first visible 0 this returns child 1. A row that
     * is off screen gives null.
     */
    static View row(AdapterView<?> lv, int position) {
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    static void idle() {
        // Runs every task queued on the main looper without moving the clock forward, so posted
        // layout and adapter work finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch from (x0, y0) to (x1, y1) on the view. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        // All three events share the down time t and are spaced 50 ms apart. The single MOVE jumps
        // straight to the end point, which is enough for the pull and swipe views to treat the
        // gesture as a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }


    /** Signs the phone in (TestSupport); the user's id. */
    static String login(String phone) throws Exception {
        // Appending to an empty string turns the numeric id from the login response into the text
        // that the cart and address requests put in their query strings.
        return TestSupport.login(phone).getList().getMessage().getUId() + "";
    }

    static boolean toasted() {
        // The null check comes first because no toast may have been shown yet. Only a toast whose
        // text contains the success word counts.
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("成功");
    }

    /** The pharmacy list, its first pharmacy opened: the medicines' grid once loaded. */
    static MedicineShopActivity firstPharmacy() throws Exception {
        // The list is built through the full lifecycle, so it starts its own load; the waitFor
        // below polls until all four pharmacies have arrived.
        GoMedicineShopActivity all = Robolectric.buildActivity(GoMedicineShopActivity.class).setup().get();
        final ListView lv = ((PullToRefreshListView) all.findViewById(R.id.lv_allmedicineshop)).getRefreshableView();
        waitFor(() -> lv.getCount() == 4);
        assertEquals("大参林大药房(金水路店)", text(row(lv, 1), R.id.tv_medshop_name));
        // In row 2 the fourth icon is visible and the fifth is invisible, which pins how that
        // pharmacy's row is drawn.
        assertEquals(View.VISIBLE, row(lv, 2).findViewById(R.id.iv4).getVisibility());
        assertEquals(View.INVISIBLE, row(lv, 2).findViewById(R.id.iv5).getVisibility());
        // Position 1 and id 1 are passed to the item click listener, which opens the pharmacy
        // named in the assertion above.
        lv.performItemClick(row(lv, 1), 1, 1);
        MedicineShopActivity shop = next(all, MedicineShopActivity.class);
        final AdapterView<?> grid = shop.findViewById(R.id.mgv_medicine);
        // The first page holds ten medicines. The idle then lets the grid lay out its children so
        // that getChildAt works in the callers.
        waitFor(() -> grid.getCount() == 10);
        idle();
        return shop;
    }

    /** Job 17: pharmacies > a pharmacy: banner pages, medicines paged by a pull up, add to cart. */
    @Test
    public void pharmacyMedicinesPagingAndCart() throws Exception {
        String uid = login("13700000017");
        MedicineShopActivity shop = firstPharmacy();
        // The banner starts on page one of three. After 2000 ms of looper time it must have moved
        // to page two by itself.
        assertEquals("1/3", text(shop.getWindow().getDecorView(), R.id.tv_zhishi));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("2/3", text(shop.getWindow().getDecorView(), R.id.tv_zhishi));

        final AdapterView<?> grid = shop.findViewById(R.id.mgv_medicine);
        PullToRefreshScrollView ptrs = shop.findViewById(R.id.ptrs);
        ScrollView sv = ptrs.getRefreshableView();
        // Scrolling to the height of the content puts the scroll view at its end, so the upward
        // drag below counts as a pull up rather than a scroll.
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        int shown = ShadowToast.shownToastCount();
        // With the server stopped, the pull up must fail and show some toast; the count taken just
        // before tells a new toast apart from old ones.
        StubServer.stop();
        drag(ptrs, 50, 400, 50, 100);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        StubServer.start();
        // Gives the pull view 2000 ms of looper time to settle after the failed load before the
        // second pull is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        drag(ptrs, 50, 400, 50, 100);
        // A successful second page adds two medicines to the first ten, for twelve in all.
        waitFor(() -> grid.getCount() == 12);
        assertEquals("云南白药气雾剂    85g+30g", text(grid.getChildAt(11), R.id.tv_med_name));
        assertEquals("月销1320", text(grid.getChildAt(0), R.id.tv_med_sellnum));

        // The cart icon on grid item 0 adds that medicine directly. The server cart is then
        // checked for medicine 1001 with a quantity of 1.
        grid.getChildAt(0).findViewById(R.id.iv_med_shopcar).performClick();
        waitFor(ShopTest::toasted);
        String cart = post("user/getshopbyuserid/?userId=" + uid);
        assertTrue(cart, cart.contains("\"medicineId\":1001") && cart.contains("\"medicineNumber\":1"));

        ActivityController<GoMedicineShopActivity> all = Robolectric.buildActivity(GoMedicineShopActivity.class).setup();
        PullToRefreshListView shops = all.get().findViewById(R.id.lv_allmedicineshop);
        waitFor(() -> shops.getRefreshableView().getCount() == 4);
        // This is a downward drag from y 100 to y 400 on the pharmacy list, which is a pull down
        // to refresh. The list briefly holds fewer than four rows and then refills to four.
        drag(shops, 50, 100, 50, 400);
        assertTrue(shops.getRefreshableView().getCount() < 4);
        waitFor(() -> shops.getRefreshableView().getCount() == 4);
        all.pause().stop().destroy();
        // Destroying the list screen must stop its location client. The test waits until isStarted
        // reports false.
        waitFor(() -> !all.get().mlocationClient.isStarted());
    }

    /** Job 18: a medicine's two tabs, add to cart, open the cart. */
    @Test
    public void medicineTabsAndCart() throws Exception {
        String uid = login("13700000018");
        MedicineShopActivity shop = firstPharmacy();
        AdapterView<?> grid = shop.findViewById(R.id.mgv_medicine);
        // The item at position 1 opens the detail screen for the medicine whose name, origin and
        // banner page are asserted below.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        MedicineActivity med = next(shop, MedicineActivity.class);
        View root = med.getWindow().getDecorView();
        assertEquals("布洛芬缓释胶囊", text(root, R.id.tv_med_name));
        assertEquals("1/2", text(root, R.id.tv_zhishi));
        assertEquals("产地:天津", text(root, R.id.tv_med_origin));
        // The medicine tab is already selected. Clicking it again must leave the detail field
        // hidden.
        med.findViewById(R.id.ll_medicine).performClick();
        idle();
        assertFalse(root.findViewById(R.id.tv_detail_element).isShown());

        // The detail tab shows the detail fields and hides the medicine name. The medicine tab
        // then reverses both, so the two tabs are exclusive.
        med.findViewById(R.id.ll_detail).performClick();
        idle();
        assertEquals("布洛芬", text(root, R.id.tv_detail_element));
        assertTrue(root.findViewById(R.id.tv_detail_element).isShown());
        assertFalse(root.findViewById(R.id.tv_med_name).isShown());
        med.findViewById(R.id.ll_medicine).performClick();
        idle();
        assertTrue(root.findViewById(R.id.tv_med_name).isShown());
        assertFalse(root.findViewById(R.id.tv_detail_element).isShown());

        med.findViewById(R.id.tv_addorder).performClick();
        waitFor(ShopTest::toasted);
        // The view with id rl opens the cart, which must hold exactly the one line just added, at
        // a price of 22.0.
        med.findViewById(R.id.rl).performClick();
        ShopCarActivity car = next(med, ShopCarActivity.class);
        final ListView lv = car.findViewById(R.id.lv_shopcar);
        waitFor(() -> lv.getCount() == 1);
        idle();
        assertEquals("22.0", text(lv.getChildAt(0), R.id.tv_car_price));

        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber are collected here instead of going to
        // the default handler, so the assertion at the end can report them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // A second copy of the medicine screen is built from the same intent. It adds to the cart
        // and is destroyed at once, while its request is still in flight.
        ActivityController<MedicineActivity> mc = Robolectric.buildActivity(MedicineActivity.class, med.getIntent()).setup();
        mc.get().findViewById(R.id.tv_addorder).performClick();
        mc.pause().stop().destroy();
        // The server quantity reaching 2 shows the request from the destroyed screen still
        // completed; the 500 ms sleep and the idle let any late callback run before the handler is
        // reset.
        waitFor(() -> post("user/getshopbyuserid/?userId=" + uid).contains("\"medicineNumber\":2"));
        Thread.sleep(500);
        idle();
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** Job 19: cart +/- (not below 1), selection total, swipe delete, checkout > confirm > pay. */
    @Test
    public void cartAndCheckout() throws Exception {
        String uid = login("13700000019");
        // Two medicines with quantity 1 each are seeded straight on the server, so the cart opens
        // with two lines.
        post("user/addshop/?userId=" + uid + "&medicineId=1001&medicineNumber=1");
        post("user/addshop/?userId=" + uid + "&medicineId=1002&medicineNumber=1");
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        final ListView lv = car.findViewById(R.id.lv_shopcar);
        waitFor(() -> lv.getCount() == 2);
        idle();
        assertEquals("15.0", text(lv.getChildAt(0), R.id.tv_car_price));
        // Reduce at quantity 1 must not go below 1. The following add therefore yields 2, not 1.
        lv.getChildAt(0).findViewById(R.id.iv_car_reduce).performClick();
        lv.getChildAt(0).findViewById(R.id.iv_car_add).performClick();
        waitFor(() -> text(lv.getChildAt(0), R.id.tv_car_amount).equals("2"));
        lv.getChildAt(0).findViewById(R.id.iv_car_add).performClick();
        waitFor(() -> text(lv.getChildAt(0), R.id.tv_car_amount).equals("3"));
        // The latest toast, raised by the add clicks, must not have been cancelled.
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        lv.getChildAt(0).findViewById(R.id.iv_car_reduce).performClick();
        waitFor(() -> text(lv.getChildAt(0), R.id.tv_car_amount).equals("2"));

        lv.getChildAt(0).findViewById(R.id.rb_car_check).performClick();
        idle();
        assertEquals("¥    30.0", text(car.getWindow().getDecorView(), R.id.tv_total));
        car.findViewById(R.id.rb_allcheck).performClick();
        idle();
        assertEquals("¥    52.0", text(car.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("去结算(2)", text(car.getWindow().getDecorView(), R.id.tv_topay));

        View swip = lv.getChildAt(1).findViewById(R.id.swip);
        // A leftward drag from x 250 to x 20 scrolls the row's content sideways, which uncovers
        // the delete button on that row.
        drag(swip, 250, 20, 20, 20);
        assertTrue(swip.getScrollX() > 0);
        lv.getChildAt(1).findViewById(R.id.tv_car_delete).performClick();
        waitFor(() -> lv.getCount() == 1);
        assertEquals("¥    30.0", text(car.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("去结算(1)", text(car.getWindow().getDecorView(), R.id.tv_topay));
        String cart = post("user/getshopbyuserid/?userId=" + uid);
        // The server must agree: quantity 2 is kept and medicine 1002 is gone.
        assertTrue(cart, cart.contains("\"medicineNumber\":2") && !cart.contains("1002"));

        car.findViewById(R.id.tv_topay).performClick();
        OrderConfigActivity order = next(car, OrderConfigActivity.class);
        assertEquals("信息确认", text(order.getWindow().getDecorView(), R.id.tv_title));
        order.findViewById(R.id.tv_ord_config).performClick();
        ReceiveCashActivity pay = next(order, ReceiveCashActivity.class);
        // A payment option is chosen first. The pay button then shows a toast naming that option.
        pay.findViewById(R.id.ll_ali).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("支付宝付", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the address form: name, phone, the area picked through the four levels, detail. */
    static void fill(Receiver_adress r, String name, String phone) {
        ((EditText) r.findViewById(R.id.shouhuoren_et)).setText(name);
        ((EditText) r.findViewById(R.id.lianxidh_et)).setText(phone);
        // The area row opens a dialog with a single list. Each click on item 1 moves one level
        // deeper, and after four levels the dialog fills the area text.
        r.findViewById(R.id.suozai_lay).performClick();
        ListView pick = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dizhi_listview);
        for (int i = 0; i < 4; i++) pick.performItemClick(null, 1, 1);
        assertEquals("河北省开封市金水区2路", text(r.getWindow().getDecorView(), R.id.suozaidiqu_tv));
        ((EditText) r.findViewById(R.id.xiangxi_et)).setText("文化路8号");
    }

    /** Job 20: addresses: add (empty and bad phone refused), edit, set the default, delete. */
    @Test
    public void addresses() throws Exception {
        String uid = login("13700000020");
        // One address that is not the default is seeded on the server, so the list starts with a
        // single row.
        post("user/addconnaddre/?userId=" + uid + "&consigneeName=李四&consigneePhone=13911112222"
                + "&consigneeArea=河南省郑州市金水区1路&descriptionAddress=花园路1号&isAuto=false");
        ActivityController<Shipping_Address> c = Robolectric.buildActivity(Shipping_Address.class).setup();
        Shipping_Address list = c.get();
        final ListView lv = list.findViewById(R.id.adress_recview);
        waitFor(() -> lv.getCount() == 1);

        list.findViewById(R.id.add_adress).performClick();
        Receiver_adress add = next(list, Receiver_adress.class);
        // Submitting the empty form is refused with the must-not-be-empty toast.
        add.findViewById(R.id.tijiao_tv).performClick();
        assertEquals("填写不能为空", ShadowToast.getTextOfLatestToast());
        // A five-digit phone number must be refused with the phone toast, and the form must stay
        // open.
        fill(add, "张三", "12345");
        add.findViewById(R.id.tijiao_tv).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.lianxidh_et)).setText("13912345678");
        ((android.widget.CheckBox) add.findViewById(R.id.cb_moren)).setChecked(true);
        // With a valid phone and the default box checked, the submit succeeds and the form
        // finishes itself.
        add.findViewById(R.id.tijiao_tv).performClick();
        waitFor(add::isFinishing);

        // Pausing and resuming the list screen makes it load again. The new default address is
        // then listed first.
        c.pause().resume();
        waitFor(() -> lv.getCount() == 2 && text(lv.getChildAt(0), R.id.item_name_tv).equals("张三"));
        assertTrue(((android.widget.Checkable) lv.getChildAt(0).findViewById(R.id.item_cb_mr)).isChecked());
        assertEquals("河北省开封市金水区2路", text(lv.getChildAt(0), R.id.item_adress));

        // Editing row 1, the seeded address, opens the form prefilled with that address's phone
        // number.
        lv.getChildAt(1).findViewById(R.id.item_bianji).performClick();
        Receiver_adress edit = next(list, Receiver_adress.class);
        assertEquals("13911112222", text(edit.getWindow().getDecorView(), R.id.lianxidh_et));
        ((EditText) edit.findViewById(R.id.shouhuoren_et)).setText("李四光");
        edit.findViewById(R.id.tijiao_tv).performClick();
        waitFor(edit::isFinishing);
        c.pause().resume();
        waitFor(() -> text(lv.getChildAt(1), R.id.item_name_tv).equals("李四光"));

        // Checking the default box on row 1 moves that address to the top. The box on the other
        // row is cleared, so only one address is ever the default.
        lv.getChildAt(1).findViewById(R.id.item_cb_mr).performClick();
        waitFor(() -> text(lv.getChildAt(0), R.id.item_name_tv).equals("李四光"));
        assertTrue(((android.widget.Checkable) lv.getChildAt(0).findViewById(R.id.item_cb_mr)).isChecked());
        assertFalse(((android.widget.Checkable) lv.getChildAt(1).findViewById(R.id.item_cb_mr)).isChecked());

        // Deleting the non-default row leaves one address and shows a toast containing the delete
        // success text.
        lv.getChildAt(1).findViewById(R.id.item_sanchu).performClick();
        waitFor(() -> lv.getCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("删除成功"));
        assertEquals("李四光", text(lv.getChildAt(0), R.id.item_name_tv));
    }
}
