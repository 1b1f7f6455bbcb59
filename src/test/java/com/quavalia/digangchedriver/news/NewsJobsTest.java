/*
 * Robolectric tests of the message centre, the full news lists, a push opened into Main, the
 * settings screen (clearing chat, picking a port, version check, push and quiet-time switches),
 * available orders, and the update offer, download and install. Before each test, login() mounts
 * shared storage, clears FileProvider's cached roots, resets the ignored version code to 0 and
 * logs the driver in. start() builds each screen through its full lifecycle, records its
 * controller for teardown and runs pending main-looper tasks. Expected values come from server.db,
 * chiefly the driver's entry in "accounts", and tests edit it between steps, calling loginDriver
 * again after a version change.
 */
package com.quavalia.digangchedriver.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.activity.AvailableOrderActivity;
import com.quavalia.digangchedriver.news.activity.NewsActivity;
import com.quavalia.digangchedriver.news.activity.NewsDisplayActivity;
import com.quavalia.digangchedriver.news.activity.NewsSettingActivity;
import com.quavalia.digangchedriver.order.activity.OrderFormDetailActivity;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.activity.RegisterTypeSelectActivity;
import com.quavalia.digangchedriver.system.activity.TestActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.util.DownloadConstants;
import com.quavalia.digangchedriver.system.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Jobs N1-N6: message centre, full lists, push message, settings, available orders, app update and download screen. */
public class NewsJobsTest extends JobTestBase {

    /**
     * Key of the driver's entry in the server's "accounts" data.
     */
    private static final String DRIVER = "13800138000";
    /**
     * Every screen a test starts, so closeScreens can tear each one down after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @Before
    public void login() throws Exception {
        BaseApplication.extraInitEnabled = true;
        // The host's part: a device's shared storage is mounted (the app's folder and downloads are there).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it saw first in a static cache; each test has another storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The key_version_code pref holds the version the driver chose to ignore; 0 means no
        // earlier test's ignore suppresses an offer.
        BaseApplication.spUtil.putSPValue(app.getString(R.string.key_version_code), 0);
        loginDriver();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) {
            try {
                // pause().stop().destroy() may throw IllegalStateException for a screen
                // Robolectric has already closed; those are skipped so the rest are still torn
                // down.
                c.pause().stop().destroy();
            } catch (IllegalStateException e) {
                // Robolectric may already have torn down this window
            }
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // With no intent given, an explicit one for the class is built.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent).setup();
        controllers.add(c);
        // Runs pending main-looper tasks so the screen's posted work is done before it is
        // returned.
        idle(0);
        return c.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private JSONObject account() {
        return server.db.getJSONObject("accounts").getJSONObject(DRIVER);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is still showing, so assertNull(dialog()) checks that a
        // dialog was dismissed or never shown.
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps a button of the app's CustomDialog: btn_1 confirm, btn_2 cancel. */
    private static void tap(Dialog d, int button) {
        d.findViewById(button).performClick();
        idle(0);
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static ListAdapter adapter(Activity a, int listId) {
        ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
        // Unwraps only when the list has header views; some lists here have none.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private NewsActivity openMessageCentre() throws Exception {
        final NewsActivity news = start(NewsActivity.class, null);
        // Index 0 of the account's news array is the newest order message; the centre is ready
        // once it shows that content.
        final String newest = account().getJSONArray("news").getJSONObject(0).getString("content");
        waitFor(() -> newest.equals(text(news, R.id.news_order_form_notify_txt_content)));
        return news;
    }

    @Test
    public void n1EnvelopeOpensMessageCentreWithNewestMessages() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.txt_right_img).performClick();
        // Robolectric records the start instead of launching it; the envelope must ask for
        // NewsActivity for a result with request code 11.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
        // The recorded intent is used to start the message centre as the system would.
        final NewsActivity news = start(NewsActivity.class, next.intent);
        final JSONObject order = account().getJSONArray("news").getJSONObject(0);
        final JSONObject system = server.db.getJSONArray("service_msg").getJSONObject(0);
        waitFor(() -> order.getString("content").equals(text(news, R.id.news_order_form_notify_txt_content)));
        assertEquals(system.getString("content"), text(news, R.id.news_system_notify_txt_content));
        assertFalse(text(news, R.id.news_order_form_notify_txt_time).isEmpty());
        assertFalse(text(news, R.id.news_system_notify_txt_time).isEmpty());
    }

    @Test
    public void n2TapOpensFullListNewestFirstWithTimes() throws Exception {
        NewsActivity news = openMessageCentre();
        news.findViewById(R.id.news_rLayout_order_form_notify).performClick();
        NewsDisplayActivity orders = start(NewsDisplayActivity.class, nextStarted());
        assertEquals("订单信息", text(orders, R.id.txt_title_name));
        ListAdapter rows = adapter(orders, R.id.news_display_pullListView);
        JSONArray sent = account().getJSONArray("news");
        assertEquals(sent.size(), rows.getCount());
        View first = rows.getView(0, null, null);
        assertEquals(sent.getJSONObject(0).getString("title"), rowText(first, R.id.item_txt_titleName));
        assertEquals(sent.getJSONObject(0).getString("content"), rowText(first, R.id.item_txt_content));
        assertEquals("订单", rowText(first, R.id.item_txt_typeName));
        // The server's time is in seconds, so it is multiplied by 1000 before formatting to the
        // screen's pattern.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(sent.getJSONObject(0).getLongValue("time") * 1000)),
                rowText(first, R.id.item_txtTime));

        news.findViewById(R.id.news_rLayout_system_notify).performClick();
        NewsDisplayActivity system = start(NewsDisplayActivity.class, nextStarted());
        assertEquals("系统消息", text(system, R.id.txt_title_name));
        View sys = adapter(system, R.id.news_display_pullListView).getView(0, null, null);
        assertEquals(server.db.getJSONArray("service_msg").getJSONObject(0).getString("title"), rowText(sys, R.id.item_txt_titleName));
        assertEquals("系统", rowText(sys, R.id.item_txt_typeName));
    }

    @Test
    public void n3PushOpenedIntoMainShowsInOpenMessageCentre() throws Exception {
        NewsActivity news = openMessageCentre();
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新订单");
        push.putString(JPushInterface.EXTRA_ALERT, "您有一个新的接机订单");
        // The push bundle rides under the dgc_json extra; starting Main with it must update the
        // message centre already open, which is what the checks read.
        Intent intent = new Intent(app, MainActivity.class).putExtra(app.getString(R.string.dgc_json), push);
        start(MainActivity.class, intent);
        assertEquals("新订单", text(news, R.id.news_order_form_notify_txt_title));
        assertEquals("您有一个新的接机订单", text(news, R.id.news_order_form_notify_txt_content));
        // Only the date part is compared, since the minutes may differ from the moment of the
        // check.
        assertTrue(text(news, R.id.news_order_form_notify_txt_time).startsWith(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())));
    }

    @Test
    public void n4SettingsClearChatBindPortCheckUpdate() throws Exception {
        DataBaseUtil db = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
        // One saved chat row gives the clear button something to delete.
        db.insert(false, "DiHKChatMessage", new String[]{"phoneNum", "messageContent", "messageType", "messageTime", "isNeed"},
                new String[]{DRIVER, "你好", "2", "1", "1"});
        NewsSettingActivity settings = start(NewsSettingActivity.class, null);
        assertEquals("皇岗口岸", text(settings, R.id.setting_txt_port));

        settings.findViewById(R.id.news_setting_btn_clear_data).performClick();
        tap(dialog(), R.id.custom_dialog_btn_1);
        // Confirming dismisses the dialog and leaves the chat table empty.
        assertNull(dialog());
        Cursor rows = db.select("DiHKChatMessage", null, null, null, null, null, null, null);
        assertEquals(0, rows.getCount());
        rows.close();

        settings.findViewById(R.id.setting_rLayout_port).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RegisterTypeSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened for a result with data extra 1.
        assertEquals(1, pick.getIntExtra(app.getString(R.string.data), 0));
        // The picker (R3) as the driver uses it: the ports come from the server, the second is chosen and confirmed.
        final RegisterTypeSelectActivity picker = start(RegisterTypeSelectActivity.class, pick);
        final ListView ports = (ListView) picker.findViewById(R.id.type_list_view);
        waitFor(() -> ports.getAdapter().getCount() == server.db.getJSONArray("ports").size());
        // Clicking the second row picks the server's second port, which the checks below expect as
        // 深圳湾口岸 with id 2.
        ports.getAdapter().getView(1, null, ports).performClick();
        picker.findViewById(R.id.txt_right).performClick();
        // Robolectric does not return results between screens, so the picker's result code and
        // intent are handed to the settings screen here.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        final NewsSettingActivity s = settings;
        waitFor(() -> "深圳湾口岸".equals(text(s, R.id.setting_txt_port)));
        // The chosen port must reach the server account, the port_id and the app's driver helper
        // alike.
        assertEquals("深圳湾口岸", account().getString("port"));
        assertEquals("2", account().getString("port_id"));
        assertEquals("深圳湾口岸", BaseApplication.driverHelper.getPort());

        settings.findViewById(R.id.setting_rLayout_version).performClick();
        // With the server's version not newer, the check answers that the current one is the
        // latest.
        assertEquals("当版本已是最新版本!", dialogText(dialog(), R.id.custom_dialog_txt_message));
        tap(dialog(), R.id.custom_dialog_btn_1);
        // Raising vcode to 2 and logging in again makes the same click offer version 2.0.
        server.db.getJSONObject("version").put("vcode", "2");
        server.db.getJSONObject("version").put("codename", "2.0");
        loginDriver();
        settings.findViewById(R.id.setting_rLayout_version).performClick();
        assertEquals("当前新版本为2.0", dialogText(dialog(), R.id.custom_dialog_txt_title));
    }

    @SuppressWarnings("unchecked")
    private static <T> T jpush(String field) throws Exception {
        // Reads a private static field of JPushInterface by name; getDeclaredField throws
        // NoSuchFieldException if it is absent.
        Field f = JPushInterface.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(null);
    }

    /** Switch states: the saved state is shown without notifying; a tap turns push off/on at the server and in the tags. */
    @Test
    public void switchesKeepTheirStateAndNotifyOnlyOnTap() throws Exception {
        String pushKey = app.getString(R.string.sp_push_enable_key), timeKey = app.getString(R.string.sp_sound_enable_key);
        BaseApplication.spUtil.putSPValue(pushKey, true);
        BaseApplication.spUtil.putSPValue(timeKey, false);
        // Starting state: push on and quiet time off in the prefs, push "1" at the server.
        account().put("push", "1");
        NewsSettingActivity settings = start(NewsSettingActivity.class, null);
        idle(500);
        // Opening the screen must not write anything, so the server still says "1".
        assertEquals("1", account().getString("push"));

        settings.findViewById(R.id.news_setting_slide_switch).performClick();
        idle(500);
        // The push tap writes "0" to the server, sets the tag set to exactly {"unpush"} and saves
        // false in the pref.
        waitFor(() -> "0".equals(account().getString("push")));
        idle(0);
        assertEquals(new HashSet<String>(Arrays.asList("unpush")), jpush("tags"));
        assertFalse(BaseApplication.spUtil.getSPValue(pushKey, true));
        settings.findViewById(R.id.news_setting_slide_switch_notDisturbTime).performClick();
        idle(500);
        // Turning quiet time on sets push days to all seven (0 to 6) and hours 8 to 23.
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)), jpush("pushDays"));
        assertEquals(8, (int) (Integer) jpush("pushStartHour"));
        assertEquals(23, (int) (Integer) jpush("pushEndHour"));
        assertTrue(BaseApplication.spUtil.getSPValue(timeKey, false));

        // Again: both switches come back as saved (off, on), and a tap moves each to the other side.
        settings = start(NewsSettingActivity.class, null);
        idle(500);
        assertEquals("0", account().getString("push"));
        settings.findViewById(R.id.news_setting_slide_switch).performClick();
        idle(500);
        waitFor(() -> "1".equals(account().getString("push")));
        idle(0);
        assertEquals(new HashSet<String>(Arrays.asList("push")), jpush("tags"));
        settings.findViewById(R.id.news_setting_slide_switch_notDisturbTime).performClick();
        idle(500);
        assertFalse(BaseApplication.spUtil.getSPValue(timeKey, true));
    }

    @Test
    public void n5AvailableOrdersListedAndOpenDetail() throws Exception {
        ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
        // OrderInfo objects are built from the server's first two orders and passed as a
        // serializable list under intent_new_order_key.
        for (Object o : server.db.getJSONArray("orders").subList(0, 2)) {
            JSONObject j = (JSONObject) o;
            OrderInfo info = new OrderInfo();
            info.setOrder_number(j.getString("order_number"));
            info.setUse_time(j.getString("use_time"));
            info.setStart_address(j.getString("start_address"));
            info.setEnd_address(j.getString("end_address"));
            info.setCar_type(j.getString("car_type"));
            orders.add(info);
        }
        Intent intent = new Intent(app, AvailableOrderActivity.class);
        intent.putExtra("intent_new_order_key", orders);
        AvailableOrderActivity list = start(AvailableOrderActivity.class, intent);
        ListAdapter rows = adapter(list, R.id.available_pull_listVIew);
        assertEquals(2, rows.getCount());
        View second = rows.getView(1, null, (ListView) list.findViewById(R.id.available_pull_listVIew));
        assertEquals(orders.get(1).getStart_address(), rowText(second, R.id.item_unfinish_txt_startingAddress));
        // A row click starts the order detail screen with that row's OrderInfo, here the second
        // one.
        second.performClick();
        Intent next = nextStarted();
        assertEquals(OrderFormDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo sent = (OrderInfo) next.getSerializableExtra(app.getString(R.string.json_key_order_info));
        assertEquals(orders.get(1).getOrder_number(), sent.getOrder_number());
    }

    private void newVersion(String vcode) {
        JSONObject v = server.db.getJSONObject("version");
        v.put("vcode", vcode);
        // codename is vcode plus ".0", e.g. "2" gives "2.0", the text the offer dialog's title
        // shows.
        v.put("codename", vcode + ".0");
        v.put("describe", "修复已知问题");
    }

    /** The installer screen the app asked for from this activity. */
    private static Intent nextInstaller(Activity a) {
        // Drains the recorded starts, skipping any that are not ACTION_VIEW; null if none is
        // found.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void n6MainOffersNewerVersionDownloadsAndInstalls() throws Exception {
        newVersion("2");
        loginDriver();
        MainActivity main = start(MainActivity.class, null);
        Dialog offer = dialog();
        assertEquals("当前新版本为2.0", dialogText(offer, R.id.custom_dialog_txt_title));
        assertEquals("修复已知问题", dialogText(offer, R.id.custom_dialog_txt_message));
        // Confirming the offer queues exactly one download, from the version's url into 滴港车司机端.apk
        // in the app's cache folder.
        tap(offer, R.id.custom_dialog_btn_1);

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        c.close();
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals(server.db.getJSONObject("version").getString("url"), shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        assertEquals(new File(FileUtil.getAppCacheAbsoluteFile(app), "滴港车司机端.apk"), apk);

        // The host's part: the download completes and the system says so.
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(0);
        Dialog install = dialog();
        assertEquals("安装包已下载完，确认升级？", dialogText(install, R.id.custom_dialog_txt_message));
        tap(install, R.id.custom_dialog_btn_1);
        Intent installer = nextInstaller(main);
        assertNotNull(installer);
        // The install intent carries the Android package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // "Ignore" keeps Main from asking again for that version.
        start(MainActivity.class, null);
        // Cancel on the next offer saves 2 as ignored; a later Main shows no dialog.
        tap(dialog(), R.id.custom_dialog_btn_2);
        assertEquals(2, BaseApplication.spUtil.getSPValue(app.getString(R.string.key_version_code), 0));
        start(MainActivity.class, null);
        assertNull(dialog());
    }

    /** Version rules: Main offers only a version newer than both the installed one and an ignored one; settings' ignore counts. */
    @Test
    public void versionComparison() throws Exception {
        String key = app.getString(R.string.key_version_code);
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both the int and the long version code are set to 3 so either read sees the installed
        // version as 3.
        installed.versionCode = 3;
        installed.setLongVersionCode(3);
        // The server names the installed version 3, an older 2 was ignored: nothing to offer.
        BaseApplication.spUtil.putSPValue(key, 2);
        newVersion("3");
        loginDriver();
        start(MainActivity.class, null);
        assertNull(dialog());
        // Server 4 over the ignored 2: offered; "ignore" saves 4.
        newVersion("4");
        loginDriver();
        start(MainActivity.class, null);
        assertEquals("当前新版本为4.0", dialogText(dialog(), R.id.custom_dialog_txt_title));
        tap(dialog(), R.id.custom_dialog_btn_2);
        assertEquals(4, BaseApplication.spUtil.getSPValue(key, 0));
        // 5 ignored in the settings is not offered by Main either.
        newVersion("5");
        loginDriver();
        // The settings check offers 5 despite the ignored 4; cancelling there saves 5, after which
        // Main stays quiet too.
        NewsSettingActivity settings = start(NewsSettingActivity.class, null);
        settings.findViewById(R.id.setting_rLayout_version).performClick();
        assertEquals("当前新版本为5.0", dialogText(dialog(), R.id.custom_dialog_txt_title));
        tap(dialog(), R.id.custom_dialog_btn_2);
        assertEquals(5, BaseApplication.spUtil.getSPValue(key, 0));
        start(MainActivity.class, null);
        assertNull(dialog());
    }

    @Test
    public void n6DownloadScreenShowsProgressAndOffersInstall() throws Exception {
        final TestActivity test = start(TestActivity.class, null);
        // The button starts a download the screen follows to 100% and then offers to install; the
        // file must be non-empty.
        test.findViewById(R.id.button).performClick();
        waitFor(() -> dialog() != null);
        assertEquals("100%", text(test, R.id.resultView));
        assertEquals("安装包已下载完，确认升级？", dialogText(dialog(), R.id.custom_dialog_txt_message));
        tap(dialog(), R.id.custom_dialog_btn_1);
        File apk = new File(FileUtil.getAppCacheAbsoluteFile(app), "滴港车.apk");
        assertTrue(apk.length() > 0);
        assertNotNull(nextInstaller(test));

        // The DownloadManager copy: the host reports its progress; the screen follows and offers the install.
        ShadowDialog.reset();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        DownloadManager.Request request = shadowOf(dm).getRequest(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
        c.close();
        shadowOf(request).setTotalSize(200);
        shadowOf(request).setBytesSoFar(50);
        // 50 of 200 bytes while running shows 25% and no install dialog; 200 of 200 with success
        // shows 100% and the offer.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        // Notifying on downloadUri is what prompts the screen to read the download's progress
        // again.
        app.getContentResolver().notifyChange(DownloadConstants.downloadUri, null);
        idle(0);
        assertEquals("25%", text(test, R.id.resultView));
        assertNull(dialog());
        shadowOf(request).setBytesSoFar(200);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.getContentResolver().notifyChange(DownloadConstants.downloadUri, null);
        idle(0);
        assertEquals("100%", text(test, R.id.resultView));
        tap(dialog(), R.id.custom_dialog_btn_1);
        assertNotNull(nextInstaller(test));
    }
}
