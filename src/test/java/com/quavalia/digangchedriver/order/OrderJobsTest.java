/*
 * Drives the driver app's order screens under Robolectric against the server data held in
 * `server.db`, checking what the screens show, what lands in the local tables and how the server's
 * orders change. Before each test the driver logs in, the static current order is reset and both
 * local order tables are emptied. Activities are opened through `start`, which records each
 * controller so the teardown can destroy them and drain the main looper. Tests arrange a case by
 * editing the live order JSON (`driver`, `step`), act through clicks, drags and dialog buttons,
 * then poll with `waitFor` until server state and views agree.
 */
package com.quavalia.digangchedriver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.grab.GrabOrderFragment;
import com.quavalia.digangchedriver.order.activity.AdditionalChargesActivity;
import com.quavalia.digangchedriver.order.activity.GrabOrderSuccessOrFailActivity;
import com.quavalia.digangchedriver.order.activity.OrderFormDetailActivity;
import com.quavalia.digangchedriver.order.fragment.OrderTabsFragment;
import com.quavalia.digangchedriver.order.fragment.UnfinishedOrderFragment;
import com.quavalia.digangchedriver.order.fragment.WholeOrderFragment;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.activity.CarRegisterActivity;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.activity.PersonalRegisterActivity;
import com.quavalia.digangchedriver.system.activity.UpDataRegisterActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs O1-O9: main tabs, grab list, order detail, accepting, my orders, trip steps, extra charges, gate, calls. */
public class OrderJobsTest extends JobTestBase {

    /**
     * Account that `assign` writes into an order's `driver` field and that the accept test expects
     * to find there afterwards.
     */
    private static final String DRIVER = "13800138000";
    /**
     * Every controller made by `start`, in start order; the recreation test reads index 0 as the
     * main screen, so that screen must be started first there.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @Before
    public void login() throws Exception {
        loginDriver();
        // A static field, so an order left there by an earlier test would carry into this one.
        BaseApplication.currentOrder = null;
        // the local tables outlive a test in this JVM: start each job from an empty cache
        db().clear(true, "DiHkGrabOrder");
        db().clear(true, "DiHKOrderInfo");
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> c : controllers) {
            // Each screen runs through pause, stop and destroy, in that lifecycle order, so none
            // stays alive into the next test.
            c.pause().stop().destroy();
        }
        // let answers still on the way land while the stand-in server is up
        Thread.sleep(200);
        // Runs whatever those late answers and the destroy calls posted to the main thread before
        // the next test's setup begins.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setup()` takes the activity through create, start, resume and visible; the idle that
        // follows runs work posted during startup, such as the first loads.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c.get();
    }

    private MainActivity startMain(Intent intent) {
        // A null intent means a plain launch, which opens on the grab tab; callers pass their own
        // to open a tab or to replay an intent the app started.
        return start(MainActivity.class, intent == null ? new Intent(app, MainActivity.class) : intent);
    }

    /**
     * Linear search of the server's orders by `order_number`; the object returned is the live
     * entry, so a `put` on it changes what the server answers next.
     */
    private JSONObject order(String number) {
        for (Object o : server.db.getJSONArray("orders")) {
            if (number.equals(((JSONObject) o).getString("order_number"))) {
                return (JSONObject) o;
            }
        }
        // Callers dereference the result directly, so the number must exist in the server data.
        return null;
    }

    /** Gives the driver order `number` at step `step` on the server. */
    private void assign(String number, int step) {
        // Both calls look the order up again; each edits the same live entry.
        order(number).put("driver", DRIVER);
        order(number).put("step", step);
    }

    /**
     * Returns the first match among the activity's fragments, or among the child fragments of any
     * of them, one level deep; null if none matches.
     */
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // the order tabs keep their pages in their own manager
            for (Fragment page : f == null || !f.isAdded() ? new ArrayList<Fragment>() : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(page)) {
                    return cls.cast(page);
                }
            }
        }
        return null;
    }

    private static PullToRefreshListView listOf(Fragment f) {
        // The grab list and both my-order pages share this list id, so one helper serves all
        // three; the fragment's view must already exist.
        return (PullToRefreshListView) f.getView().findViewById(R.id.unfinished_pull_list_view);
    }

    private static int rows(ListView list) {
        // Counts only data rows: once a header or footer is added the list wraps its adapter in
        // `HeaderViewListAdapter`, whose wrapped adapter excludes them.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The card the list shows for row i. */
    private static View card(ListView list, int i) {
        // Builds a fresh view from the adapter with no recycled view, offset past the headers, so
        // it reflects the adapter's current data whether or not the row is on screen.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** The view the list itself lays out for row i. */
    private static View shown(ListView list, int i) {
        // Adapter position is i plus the header count; the child index then subtracts the first
        // visible position, so this returns null when the row is not laid out.
        return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static OrderInfo row(ListView list, int i) {
        // Data index i needs no header offset because the wrapped adapter has no headers.
        return (OrderInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i);
    }

    /** A finger drag of dy pixels on the list (positive pulls down). */
    private static void drag(View v, int dy) {
        // All three events share the down time t and x = 50; only y and the event time change.
        long t = SystemClock.uptimeMillis();
        // A pull down starts near the top and a pull up starts low, so both stay on positive
        // coordinates: dy = -200 gives y 300, 200, 100, and dy = 200 gives 20, 120, 220.
        int y = dy > 0 ? 20 : 300;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // One move at the halfway point, 50 ms in, before the release at 100 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** Lets the views lay out (the main looper's clock moves on by a few frames). */
    private static void settle() {
        // Advancing the looper clock by 100 ms also runs posts delayed up to that time, such as
        // layout passes and scroll updates.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void pullUp(ListView list) {
        // The first settle gives the list a layout so the selection can take effect.
        settle();
        // `getCount()` includes headers and footers, so this picks the last data row; with one
        // header, ten rows and one footer, the count is 12 and the selection is position 10.
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        settle();
        // Dragging upward from the end is what asks the list for its next page.
        drag(list, -200);
    }

    private static Dialog dialog() {
        // The most recently created dialog, which after a confirm may already be dismissed; the
        // gate test checks `isShowing()` for that reason.
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.custom_dialog_txt_message)).getText().toString();
    }

    private static void confirm(Dialog d) {
        // Button 1 of the app's custom dialog is the one each test treats as agreeing.
        d.findViewById(R.id.custom_dialog_btn_1).performClick();
    }

    private static DataBaseUtil db() {
        // Opens the same database the app writes, so the tests see its cached rows.
        return DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
    }

    /** Rows of a local table (where/args as the app's tasks give them). */
    private static int count(String table, String where, String... args) {
        // No arguments become null selection args, matching a null where; the cursor is closed
        // once counted.
        Cursor c = db().select(table, null, where, args.length == 0 ? null : args, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The detail screen as a list row opens it: state 9 from the grab list, none from my orders. */
    private OrderFormDetailActivity openDetail(String number, boolean grab) {
        // A JSON round trip copies the server entry, so the extra field below never reaches the
        // server data.
        JSONObject info = JSON.parseObject(JSON.toJSONString(order(number)));
        // Grab rows carry an empty driver status; my-order rows carry the server step as a string,
        // e.g. "0" for an accepted order.
        info.put("dirver_status", grab ? "" : String.valueOf(order(number).getIntValue("step")));
        Intent i = new Intent(app, OrderFormDetailActivity.class);
        if (grab) {
            i.putExtra("intent_new_state_key", 9);
        }
        // The copy is parsed into `OrderInfo` and passed under the app's string-resource key, as a
        // list row would pass it.
        i.putExtra(app.getString(R.string.json_key_order_info), JSON.parseObject(info.toJSONString(), OrderInfo.class));
        return start(OrderFormDetailActivity.class, i);
    }

    private static void waitDetail(final Activity a) throws Exception {
        // The order number text stays empty until the detail has been filled in, so it marks the
        // load as done.
        waitFor(() -> text(a, R.id.order_detail_txt_orderNum).length() > 0);
    }

    // O1: the three tabs switch content, title and colours; "my orders" in Mine opens tab 1.
    @Test
    public void o1_tabsSwitchContentTitleAndColours() {
        // Started with no tab extra, the main screen opens on the grab tab.
        MainActivity main = startMain(null);
        int red = app.getResources().getColor(R.color.red);
        TextView grab = (TextView) main.findViewById(R.id.main_radio_btn_news);
        TextView orders = (TextView) main.findViewById(R.id.main_radio_btn_order);
        assertEquals("抢单", text(main, R.id.txt_title_name));
        assertEquals(red, grab.getCurrentTextColor());

        orders.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("我的订单", text(main, R.id.txt_title_name));
        assertEquals(red, orders.getCurrentTextColor());
        // The previously selected tab loses the highlight colour once another tab is chosen.
        assertFalse(red == grab.getCurrentTextColor());
        assertTrue(fragment(main, UnfinishedOrderFragment.class).isVisible());
        assertTrue(fragment(main, GrabOrderFragment.class).isHidden());

        main.findViewById(R.id.main_radio_btn_mine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("我的", text(main, R.id.txt_title_name));
        // The my-order entry on the Mine tab switches back to the orders tab rather than opening a
        // new screen.
        main.findViewById(R.id.mine_rLayout_my_order).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("我的订单", text(main, R.id.txt_title_name));
        assertEquals(red, orders.getCurrentTextColor());
    }

    // O2: the grab list shows the server's open orders, kept in DiHkGrabOrder, 10 a page, to the last page.
    @Test
    public void o2_grabListPagesOfTenFromTheLocalTable() throws Exception {
        MainActivity main = startMain(null);
        final PullToRefreshListView list = listOf(fragment(main, GrabOrderFragment.class));
        // The first page holds 10 rows while the table has already taken all 25 open server
        // orders.
        waitFor(() -> rows(list) == 10);
        assertEquals(25, count("DiHkGrabOrder", null));
        View card = card(list, 0);
        assertEquals("金额￥670", ((TextView) card.findViewById(R.id.txt_sum)).getText().toString());
        assertEquals("距离 75km", ((TextView) card.findViewById(R.id.txt_journey)).getText().toString());
        assertEquals("航班号：CX149", ((TextView) card.findViewById(R.id.item_grab_txt_fltno)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_grab_txt_urgent).getVisibility());
        // The pickup time is shown as a formatted date and time; only its shape is checked.
        assertTrue(((TextView) card.findViewById(R.id.item_grab_txt_time)).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        // a page read from the table, as the load task hands it to the list, is closed once shown
        Field handler = GrabOrderFragment.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // The limit "0,10" reads the first page of 10 rows, the same slice the list already shows.
        Cursor page = db().select("DiHkGrabOrder", new String[]{"grabOrderId", "grabOrderJson", "grabOrderReadState"}, null, null, null, null, null, "0,10");
        ((Handler) handler.get(fragment(main, GrabOrderFragment.class))).obtainMessage(31, page).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isClosed());

        // Each pull up appends one page from the table: 10, then 20, then the last 5 for 25.
        pullUp(list);
        waitFor(() -> rows(list) == 20);
        pullUp(list);
        waitFor(() -> rows(list) == 25);
        // Collecting the numbers in a set catches a page that repeats or drops a row: any overlap
        // would leave fewer than 25.
        Set<String> numbers = new HashSet<String>();
        for (int i = 0; i < rows(list); i++) {
            numbers.add(row(list, i).getOrder_number());
        }
        assertEquals("no page overlaps or skips a row", 25, numbers.size());
        // past the last page the list says so and stops asking
        pullUp(list);
        final TextView tip = (TextView) list.findViewById(R.id.pull_footer_txt_tip);
        waitFor(() -> "没有更多了".equals(tip.getText().toString()));
        assertEquals(25, rows(list));

        // a new order at the server: pull down fetches it into the table and shows page one again,
        // a read order shaded on the laid-out list
        db().update(true, "DiHkGrabOrder", new String[]{"grabOrderReadState"}, new String[]{"1"}, "grabOrderId=?", new String[]{"DG2400502"});
        // A copy of an existing order under a new number, created a minute after now; after the
        // refresh the test expects the read order at index 1.
        JSONObject fresh = JSON.parseObject(order("DG2400501").toJSONString());
        fresh.put("order_number", "DG2400999");
        fresh.put("created", System.currentTimeMillis() / 1000 + 60);
        server.db.getJSONArray("orders").add(fresh);
        // The list must be at its top for a downward drag to act as a refresh.
        list.setSelection(0);
        settle();
        drag(list, 200);
        // The refresh adds the new order to the table (25 to 26) and resets the list to its first
        // page of 10.
        waitFor(() -> count("DiHkGrabOrder", null) == 26 && rows(list) == 10);
        settle();
        assertEquals("DG2400502", row(list, 1).getOrder_number());
        // Shading is read from the laid-out row via `shown`, as the user would see it.
        assertTrue(shown(list, 1).findViewById(R.id.item_rLayout).isSelected());
        assertFalse(shown(list, 0).findViewById(R.id.item_rLayout).isSelected());
    }

    // O3: a card opens the detail with the server's data, cached; when the server fails the cache shows; read shading.
    @Test
    public void o3_detailFromServerThenFromCache() throws Exception {
        MainActivity main = startMain(null);
        final PullToRefreshListView list = listOf(fragment(main, GrabOrderFragment.class));
        waitFor(() -> rows(list) == 10);
        // Clicking a grab card starts the detail screen rather than showing it inline;
        // `nextStarted` hands over that intent.
        card(list, 1).performClick();
        Intent opened = nextStarted();
        assertEquals(9, opened.getIntExtra("intent_new_state_key", 0));
        // Robolectric does not launch started activities itself, so the test starts the detail
        // screen from the captured intent.
        OrderFormDetailActivity detail = start(OrderFormDetailActivity.class, opened);
        waitDetail(detail);
        assertEquals("DG2400502", text(detail, R.id.order_detail_txt_orderNum));
        assertEquals("有两件大行李", text(detail, R.id.order_detail_txt_remark));
        assertEquals("订单类型  7座商务车", text(detail, R.id.order_detail_txt_orderType));
        assertEquals("￥580", text(detail, R.id.order_detail_txt_sum));
        assertEquals("32km", text(detail, R.id.order_detail_txt_distance));
        assertEquals("王女士", text(detail, R.id.order_detail_txt_contact));
        // Opening the detail stores it in the local detail table under its order number.
        waitFor(() -> count("DiHKOrderInfo", "order_number=?", "DG2400502") == 1);
        // The clicked card turns shaded in the grab list while its neighbour stays plain.
        waitFor(() -> card(list, 1).findViewById(R.id.item_rLayout).isSelected());
        assertFalse(card(list, 0).findViewById(R.id.item_rLayout).isSelected());

        // the server fails the next detail request (the order is withdrawn): the cached detail shows
        server.db.getJSONArray("orders").remove(order("DG2400502"));
        OrderFormDetailActivity cached = start(OrderFormDetailActivity.class, opened);
        waitDetail(cached);
        assertEquals("有两件大行李", text(cached, R.id.order_detail_txt_remark));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    // O3: a new order (type 2, from a message) opens with the pickup countdown and the server's detail.
    @Test
    public void o3_newOrderFromAMessage() throws Exception {
        // The order belongs to the driver at step 0, as after accepting, but its pickup is far in
        // the future.
        assign("DG2400505", 0);
        com.quavalia.digangchedriver.news.model.OrderDetail message = new com.quavalia.digangchedriver.news.model.OrderDetail();
        message.setOrdernumber("DG2400505");
        message.setOrder_type("1");
        message.setUse_time(order("DG2400505").getString("use_time"));
        Intent i = new Intent(app, OrderFormDetailActivity.class);
        // State 2 with a message model is the path a new-order message takes into the detail
        // screen.
        i.putExtra("intent_new_state_key", 2);
        i.putExtra("intent_new_order_key", message);
        OrderFormDetailActivity detail = start(OrderFormDetailActivity.class, i);
        waitDetail(detail);
        // The countdown label accepts either of two hour counts.
        assertTrue(text(detail, R.id.order_detail_txt_getOrder).matches("距离接乘客时间还有1[34]多个小时"));
        assertEquals("黄先生", text(detail, R.id.order_detail_txt_contact));
    }

    // O4: accepting opens the success screen, leaves the grab list, and Main opens on my orders with it.
    @Test
    public void o4_acceptOpensSuccessAndMovesTheOrder() throws Exception {
        OrderFormDetailActivity detail = openDetail("DG2400501", true);
        waitDetail(detail);
        // Accepting first asks for confirmation; nothing is sent until the dialog is confirmed.
        detail.findViewById(R.id.txt_grab_order).performClick();
        assertEquals("确定接单？", message(dialog()));
        confirm(dialog());
        // The server marks the order taken (step 0) before the app opens its result screen.
        waitFor(() -> order("DG2400501").getIntValue("step") == 0);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        // Result state 1 is the success case; the taken-order test below gets 2.
        assertEquals(1, result.getIntExtra("intent_key_order_state", 0));
        assertEquals(DRIVER, order("DG2400501").getString("driver"));

        GrabOrderSuccessOrFailActivity success = start(GrabOrderSuccessOrFailActivity.class, result);
        assertEquals("接单成功", text(success, R.id.grab_order_success_txt_success));
        // Back from the success screen starts the main screen, replayed here from that intent,
        // which opens on my orders.
        success.findViewById(R.id.img_back).performClick();
        MainActivity main = startMain(nextStarted());
        assertEquals("我的订单", text(main, R.id.txt_title_name));
        final PullToRefreshListView unfinished = listOf(fragment(main, UnfinishedOrderFragment.class));
        // The accepted order sits among two unfinished rows; their order is not fixed, so either
        // position is accepted.
        waitFor(() -> rows(unfinished) == 2);
        assertTrue("DG2400501".equals(row(unfinished, 0).getOrder_number()) || "DG2400501".equals(row(unfinished, 1).getOrder_number()));
    }

    // O4: an order another driver took first opens the failure screen.
    @Test
    public void o4_takenOrderOpensFailure() throws Exception {
        OrderFormDetailActivity detail = openDetail("DG2400503", true);
        waitDetail(detail);
        // Another driver takes the order after its detail loaded but before this driver accepts.
        order("DG2400503").put("step", 0);
        order("DG2400503").put("driver", "13900000000");
        detail.findViewById(R.id.txt_grab_order).performClick();
        confirm(dialog());
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        assertEquals(2, result.getIntExtra("intent_key_order_state", 0));
        assertEquals("该订单已被抢", ShadowToast.getTextOfLatestToast());
        GrabOrderSuccessOrFailActivity fail = start(GrabOrderSuccessOrFailActivity.class, result);
        assertEquals("接单失败", text(fail, R.id.grab_order_success_txt_success));
        // The failure screen shows its tip and hides the button for viewing the detail.
        assertEquals(View.VISIBLE, fail.findViewById(R.id.grab_order_txt_fail_tip).getVisibility());
        assertEquals(View.GONE, fail.findViewById(R.id.grab_order_success_btn_check_detail).getVisibility());
    }

    // S7: once the last stored grab order is accepted, the grab list empties.
    @Test
    public void o4_acceptingTheLastGrabOrderEmptiesTheList() throws Exception {
        // Every other open order (step below 0) is given to another driver, leaving one row in the
        // grab list.
        for (Object o : server.db.getJSONArray("orders")) {
            if (!"DG2400501".equals(((JSONObject) o).getString("order_number")) && ((JSONObject) o).getIntValue("step") < 0) {
                ((JSONObject) o).put("step", 0);
                ((JSONObject) o).put("driver", "13900000000");
            }
        }
        MainActivity main = startMain(null);
        final PullToRefreshListView list = listOf(fragment(main, GrabOrderFragment.class));
        waitFor(() -> rows(list) == 1);
        OrderFormDetailActivity detail = openDetail("DG2400501", true);
        waitDetail(detail);
        detail.findViewById(R.id.txt_grab_order).performClick();
        confirm(dialog());
        // Accepting that last order empties the grab list and its footer shows the empty tip.
        waitFor(() -> rows(list) == 0);
        assertEquals("暂无数据", ((TextView) list.findViewById(R.id.pull_footer_txt_tip)).getText().toString());
    }

    // O5: Unfinished and All list the driver's orders, 20 a page.
    @Test
    public void o5_myOrdersTwentyAPage() throws Exception {
        // Gives the driver every open order so both my-order pages have enough rows to page.
        for (Object o : server.db.getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("step") < 0) {
                ((JSONObject) o).put("step", 0);
                ((JSONObject) o).put("driver", DRIVER);
            }
        }
        Intent i = new Intent(app, MainActivity.class);
        // The tab-index extra opens the main screen on the orders tab.
        i.putExtra(app.getString(R.string.KEY_TAB_INDEX), app.getString(R.string.KEY_TAB_INDEX));
        MainActivity main = startMain(i);
        final PullToRefreshListView unfinished = listOf(fragment(main, UnfinishedOrderFragment.class));
        waitFor(() -> rows(unfinished) == 20);
        // Unfinished pages by 20: a pull up brings it from 20 to 26.
        pullUp(unfinished);
        waitFor(() -> rows(unfinished) == 26);

        final PullToRefreshListView whole = listOf(fragment(main, WholeOrderFragment.class));
        waitFor(() -> rows(whole) == 20);
        // All holds one row more than Unfinished, 27 in total after its second page.
        pullUp(whole);
        waitFor(() -> rows(whole) == 27);
        Set<String> numbers = new HashSet<String>();
        for (int n = 0; n < 27; n++) {
            numbers.add(row(whole, n).getOrder_number());
        }
        assertEquals(27, numbers.size());

        // the trips end meanwhile: swiping back to Unfinished, which still shows them, empties it and a pull stays on the list
        for (Object o : server.db.getJSONArray("orders")) {
            ((JSONObject) o).put("step", 3);
        }
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
        // Moving the pager away and back makes Unfinished reload, which now finds nothing.
        pager.setCurrentItem(1);
        settle();
        pager.setCurrentItem(0);
        final TextView tip = (TextView) unfinished.findViewById(R.id.pull_footer_txt_tip);
        waitFor(() -> "暂无数据".equals(tip.getText().toString()));
        // A pull down on the empty page keeps it at zero rows.
        drag(unfinished, 200);
        settle();
        assertEquals(0, rows(unfinished));
    }

    // O5: once Main is recreated (e.g. the phone turned), the order tabs shown still hold both pages.
    @Test
    public void o5_orderPagesAfterRecreation() throws Exception {
        Intent i = new Intent(app, MainActivity.class);
        i.putExtra(app.getString(R.string.KEY_TAB_INDEX), app.getString(R.string.KEY_TAB_INDEX));
        MainActivity main = startMain(i);
        final PullToRefreshListView unfinished = listOf(fragment(main, UnfinishedOrderFragment.class));
        waitFor(() -> rows(unfinished) > 0);
        // Index 0 is the main screen started above; recreating it rebuilds its fragments from
        // saved state.
        controllers.get(0).recreate();
        settle();
        for (Fragment f : ((MainActivity) controllers.get(0).get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTabsFragment) {
                // The rebuilt order tabs' pager must again hold both pages as children.
                assertEquals(2, ((ViewPager) f.getView().findViewById(R.id.main_view_pager)).getChildCount());
            }
        }
    }

    // O6: depart now, arrived, picked up and ended each ask their dialog and move the order on.
    @Test
    public void o6_tripStepsMoveTheOrderOn() throws Exception {
        assign("DG2400501", 0);
        OrderFormDetailActivity detail = openDetail("DG2400501", false);
        waitDetail(detail);
        View status = detail.findViewById(R.id.order_detail_txt_getOrder);
        // At step 0 the status button already names the arrival step.
        assertEquals("到达上车点", text(detail, R.id.order_detail_txt_getOrder));
        status.performClick();
        // The first click only confirms departure; the server step stays at 0.
        assertEquals("到达上车点,现在出发？", message(dialog()));
        confirm(dialog());
        assertEquals(0, order("DG2400501").getIntValue("step"));

        // Each later click asks its own question and moves the server step on by one, from 1 to 3.
        String[] asks = {"确定到达上车点？", "确定接到乘客？", "确定结束行程？"};
        // The label expected after each step; null marks the final step, after which the button is
        // hidden.
        String[] next = {"接到乘客", "结束行程", null};
        for (int s = 0; s < 3; s++) {
            status.performClick();
            assertEquals(asks[s], message(dialog()));
            confirm(dialog());
            final int step = s + 1;
            final String shown = next[s];
            // Waits for both the server step and the button to change, since the answer arrives
            // asynchronously.
            waitFor(() -> order("DG2400501").getIntValue("step") == step && (shown == null
                    ? status.getVisibility() == View.GONE : shown.equals(text(detail, R.id.order_detail_txt_getOrder))));
        }
        assertEquals(View.GONE, status.getVisibility());
        // Ending the trip offers the extra-charges dialog.
        assertEquals("行程已结束，是否添加附加费？", message(dialog()));
    }

    // Step order: a pickup far ahead counts down until "depart now"; a refused arrival is not a "grab failed".
    @Test
    public void o6_stepRules() throws Exception {
        assign("DG2400505", 0);
        OrderFormDetailActivity detail = openDetail("DG2400505", false);
        waitDetail(detail);
        final TextView status = (TextView) detail.findViewById(R.id.order_detail_txt_getOrder);
        // With the pickup far ahead, the status button counts down rather than naming a step.
        assertTrue(status.getText().toString().matches("距离接乘客时间还有1[34]多个小时"));
        status.performClick();
        // The departure question repeats the countdown text before asking.
        assertEquals(status.getText() + ",现在出发？", message(dialog()));
        confirm(dialog());
        assertEquals("到达上车点", status.getText().toString());

        // The server moves the order on without the app, so the app's arrival request is refused.
        order("DG2400505").put("step", 1);
        status.performClick();
        assertEquals("确定到达上车点？", message(dialog()));
        confirm(dialog());
        waitFor(() -> "订单状态已更新".equals(ShadowToast.getTextOfLatestToast()));
        // A refused step shows the server's toast but starts no screen, unlike a failed grab, and
        // the label stays put.
        assertNull(nextStarted());
        assertEquals("到达上车点", status.getText().toString());
    }

    // O7: after the end, extra charges go up and down by 200, never below 0, and are sent.
    @Test
    public void o7_extraChargesBoundsAndSubmit() throws Exception {
        // At step 2 a single confirmed click ends the trip.
        assign("DG2400503", 2);
        OrderFormDetailActivity detail = openDetail("DG2400503", false);
        waitDetail(detail);
        detail.findViewById(R.id.order_detail_txt_getOrder).performClick();
        confirm(dialog());
        waitFor(() -> "行程已结束，是否添加附加费？".equals(message(dialog())));
        assertEquals(3, order("DG2400503").getIntValue("step"));
        confirm(dialog());
        // Confirming the extras dialog opens the extra-charges screen.
        Intent charges = nextStarted();
        assertEquals(AdditionalChargesActivity.class.getName(), charges.getComponent().getClassName());

        AdditionalChargesActivity a = start(AdditionalChargesActivity.class, charges);
        View add = a.findViewById(R.id.addition_img_add);
        View remove = a.findViewById(R.id.addition_img_subtract);
        // Subtracting at zero leaves the charge at 0.0.
        remove.performClick();
        assertEquals("￥0.0", text(a, R.id.addition_txt_overtime_charges));
        add.performClick();
        add.performClick();
        add.performClick();
        // Three adds and one subtract leave a count of 2, which at 200 each shows 400.0.
        remove.performClick();
        assertEquals("￥400.0", text(a, R.id.addition_txt_overtime_charges));
        assertEquals("2", text(a, R.id.addition_txt_count));
        a.findViewById(R.id.addition_btn_sure).performClick();
        // Submitting sends the amount and finishes the screen; the server stores it with two
        // decimals.
        waitFor(a::isFinishing);
        assertEquals("400.00", order("DG2400503").getString("extras"));
        assertEquals("附加费添加成功!", ShadowToast.getTextOfLatestToast());
    }

    // O8: an incomplete or unaudited account gets the gate dialog before any order action.
    @Test
    public void o8_gateBeforeOrderActions() throws Exception {
        OrderFormDetailActivity detail = openDetail("DG2400501", true);
        waitDetail(detail);
        View accept = detail.findViewById(R.id.txt_grab_order);
        // Each case sets registration status, audit status, the expected dialog message and the
        // screen its confirm should open, or null for none.
        String[][] cases = {
                {"2", "2", "您尚未完善资料，不能进行抢单，现在要完善资料？", CarRegisterActivity.class.getName()},
                {"1", "2", "您尚未完善资料，不能进行抢单，现在要完善资料？", PersonalRegisterActivity.class.getName()},
                {"0", "1", "您尚未通过审核，不能进行抢单，请您重新上传资料？", UpDataRegisterActivity.class.getName()},
                {"0", "0", "您的资料正在审核中，请耐心等待!", null}};
        for (String[] c : cases) {
            BaseApplication.driverHelper.setReg_status(c[0]);
            BaseApplication.driverHelper.setStatus(c[1]);
            accept.performClick();
            assertEquals(c[2], message(dialog()));
            confirm(dialog());
            Intent next = nextStarted();
            assertEquals(c[3], next == null ? null : next.getComponent().getClassName());
            if (next != null) {
                // the register screens read where they were entered from: 2 = from inside the app
                assertEquals(2, next.getIntExtra(app.getString(R.string.idkey_source_page), 0));
            }
            // Confirming each gate dialog closes it before the next case.
            assertFalse(dialog().isShowing());
        }
        // After all four gated attempts the order is still open on the server.
        assertEquals(-1, order("DG2400501").getIntValue("step"));
    }

    // O9: the call dialogs show and dial the passenger's and the service number.
    @Test
    public void o9_callPassengerAndService() throws Exception {
        assign("DG2400502", 0);
        OrderFormDetailActivity detail = openDetail("DG2400502", false);
        waitDetail(detail);
        // Tapping the contact asks before dialing; the dialog shows the passenger's number.
        detail.findViewById(R.id.order_detail_txt_contact).performClick();
        assertTrue(message(dialog()).contains("13911535642"));
        confirm(dialog());
        // Confirming starts a dial intent with a tel: URI for that number.
        assertEquals("tel:13911535642", nextStarted().getData().toString());

        // The title's right button does the same for the service number.
        detail.findViewById(R.id.txt_right).performClick();
        assertTrue(message(dialog()).contains("4008206688"));
        confirm(dialog());
        assertEquals("tel:4008206688", nextStarted().getData().toString());
    }
}
