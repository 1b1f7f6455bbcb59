/*
 * Robolectric tests that drive the online customer-service chat screen against the test server's
 * IM endpoints: sending, receiving replies posted to /im/send, saving to and reloading from the
 * DiHKChatMessage table, the time-line rule, dropping voice messages, the connect toast and counts
 * for an unknown peer. Before each test, login() resets the login prefs, the chat flags and the IM
 * client, and empties the table. open() rebuilds the screen and waits until the app reports a
 * connection. rows, row and shown read what the list would draw, and saved() renders the table as
 * text. Delivery is asynchronous, so each check on rows or saved data waits for its condition with
 * waitFor.
 */
package com.quavalia.digangchedriver.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.hyphenate.chat.EMClient;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.chat.ConnectionListener;
import com.quavalia.digangchedriver.system.chat.EmClientManager;
import com.quavalia.digangchedriver.system.chat.MessageManager;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Jobs C1 (customer-service chat over the IM stand-in) and C2 (voice behind its licence). */
public class ChatJobsTest extends JobTestBase {

    /**
     * The driver's phone number is both the IM user the screen logs in as and the phoneNum stored
     * on each saved row; saved() asserts the latter.
     */
    private static final String DRIVER = "13800138000";
    private DataBaseUtil db;
    private ActivityController<OnlineCustomerServiceActivity> screen;

    /**
     * Username of the customer-service account in the server's data; used as the sender in reply()
     * and as the user whose inbox is polled.
     */
    private String service() {
        return server.db.getJSONObject("service").getString("username");
    }

    /** Customer service writes to the driver from outside. */
    private void reply(String text, long time) throws Exception {
        // The explicit time lets a test place messages at chosen moments, e.g. one hour ago plus
        // 200000 ms in the history test.
        post("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + "/im/send", "from", service(), "to", DRIVER, "body", text, "time", String.valueOf(time));
    }

    @Before
    public void login() throws Exception {
        loginDriver();
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_username), DRIVER);
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_password), "123456");
        // Both flags go false so that open() can wait for the connection made by the screen it is
        // building, not by an earlier test.
        BaseApplication.chatLoggedIn = false;
        BaseApplication.connected = false;
        EMClient.getInstance().logout(true);
        // The host's part: one process has one Application; drop the IM listeners of earlier tests' Applications.
        Field f = EMClient.getInstance().chatManager().getClass().getDeclaredField("listeners");
        f.setAccessible(true);
        ((List<?>) f.get(EMClient.getInstance().chatManager())).retainAll(Collections.singleton(BaseApplication.messageListener));
        db = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
        // An empty table makes saved() start from nothing, which the exact strings and the
        // split(";") counts below depend on.
        db.clear(false, "DiHKChatMessage");
    }

    @After
    public void close() {
        // Null when a test never opened the chat screen, as in the register and count tests.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        EMClient.getInstance().logout(true);
    }

    private OnlineCustomerServiceActivity open() throws Exception {
        // Tests open the screen a second time to see history reloaded; the earlier screen is torn
        // down first so only one chat screen is live.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        screen = Robolectric.buildActivity(OnlineCustomerServiceActivity.class).setup();
        waitFor(() -> BaseApplication.connected);
        return screen.get();
    }

    private static ListAdapter rows(OnlineCustomerServiceActivity a) {
        // The list carries header views, so its adapter is a HeaderViewListAdapter; unwrapping
        // gives positions that count only messages, with 0 the first message.
        ListAdapter ad = ((ListView) a.findViewById(R.id.customer_service_pull_listView)).getAdapter();
        return ((HeaderViewListAdapter) ad).getWrappedAdapter();
    }

    private static View row(OnlineCustomerServiceActivity a, int i) {
        return rows(a).getView(i, null, (ListView) a.findViewById(R.id.customer_service_pull_listView));
    }

    private static String shown(View row, int id) {
        View v = row.findViewById(id);
        // Both the bubble and its parent must be visible; otherwise null, which lets a row show
        // whether it is drawn as the driver's or the other side's message.
        return v.getVisibility() == View.VISIBLE && ((View) v.getParent()).getVisibility() == View.VISIBLE
                ? ((TextView) v).getText().toString() : null;
    }

    /** Saved rows as "type:content:isNeed", oldest first. */
    private String saved() {
        Cursor c = db.select("DiHKChatMessage", new String[]{"messageType", "messageContent", "isNeed", "phoneNum"},
                null, null, null, null, "_id", null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            // Every saved row must belong to the driver, checked as a side effect of each call.
            assertEquals(DRIVER, c.getString(3));
            s.append(c.getString(0)).append(':').append(c.getString(1)).append(':').append(c.getString(2)).append(';');
        }
        c.close();
        return s.toString();
    }

    /**
     * Setting the text and clicking send mimics the driver; the empty-text case below uses it to
     * check that nothing is sent.
     */
    private void send(OnlineCustomerServiceActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.customer_service_edt_sent_message)).setText(text);
        chat.findViewById(R.id.customer_service_btn_send).performClick();
    }

    @Test
    public void c1ChatSendsReceivesSavesAndShowsHistoryAgain() throws Exception {
        final OnlineCustomerServiceActivity chat = open();
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.txt_title_name)).getText().toString());
        send(chat, "你好，我想问一下订单");
        waitFor(() -> rows(chat).getCount() == 1);
        // The input box must be cleared once the message is sent.
        assertEquals("", ((TextView) chat.findViewById(R.id.customer_service_edt_sent_message)).getText().toString());
        View sent = row(chat, 0);
        assertEquals("你好，我想问一下订单", shown(sent, R.id.online_lebubble_contentView_mine));
        assertEquals(null, shown(sent, R.id.online_lebubble_contentView_object));
        // Polls what reached the customer-service user, proving the message left the app with the
        // driver as sender.
        JSONArray atService = post("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + "/im/poll", "user", service()).getJSONArray("data");
        assertEquals(1, atService.size());
        assertEquals(DRIVER, atService.getJSONObject(0).getString("from"));
        assertEquals("你好，我想问一下订单", atService.getJSONObject(0).getString("body"));

        reply("您好，请提供订单号", System.currentTimeMillis());
        waitFor(() -> rows(chat).getCount() == 2);
        View received = row(chat, 1);
        assertEquals("您好，请提供订单号", shown(received, R.id.online_lebubble_contentView_object));
        assertEquals(null, shown(received, R.id.online_lebubble_contentView_mine));
        waitFor(() -> saved().split(";").length == 2);
        // Sent messages are saved with type 2 and received ones with type 1.
        assertTrue(saved().startsWith("2:你好，我想问一下订单:"));
        assertTrue(saved().contains(";1:您好，请提供订单号:"));

        send(chat, "");
        // Idles the main looper for 500 ms, sleeps for background threads, then idles again so any
        // late send would have shown up before the count and poll checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(chat).getCount());
        assertTrue(post("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + "/im/poll", "user", service()).getJSONArray("data").isEmpty());

        // The new screen gets its two rows from the saved table, in the same order and bubbles.
        final OnlineCustomerServiceActivity again = open();
        waitFor(() -> rows(again).getCount() == 2);
        assertEquals("你好，我想问一下订单", shown(row(again, 0), R.id.online_lebubble_contentView_mine));
        assertEquals("您好，请提供订单号", shown(row(again, 1), R.id.online_lebubble_contentView_object));
    }

    /** Saved history: a time line shows on a message only when it comes three minutes or more after the last one. */
    @Test
    public void historyShowsTimeOnlyAfterThreeMinutes() throws Exception {
        // Messages are timed relative to t, one hour ago, which is also written into the
        // SubscriptContent pref before the screen opens.
        long t = System.currentTimeMillis() - 3600000;
        BaseApplication.spUtil.putSPValue(app.getString(R.string.action_EMMessageService_SubscriptContent), t);
        final OnlineCustomerServiceActivity chat = open();
        reply("第一条", t + 200000);
        // 260000 - 200000 = 60000 ms, under three minutes, so the second message is saved with
        // isNeed 0 and no time line, while the first gets isNeed 1.
        reply("第二条", t + 260000);
        waitFor(() -> rows(chat).getCount() == 2);
        waitFor(() -> saved().equals("1:第一条:1;1:第二条:0;"));
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.online_txt_time).getVisibility());
        assertEquals(View.GONE, row(chat, 1).findViewById(R.id.online_txt_time).getVisibility());

        final OnlineCustomerServiceActivity again = open();
        waitFor(() -> rows(again).getCount() == 2);
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.online_txt_time).getVisibility());
        // After reloading, the first row's time line must also carry text, not just be visible.
        assertFalse(((TextView) row(again, 0).findViewById(R.id.online_txt_time)).getText().toString().isEmpty());
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.online_txt_time).getVisibility());
    }

    @Test
    public void c2VoiceMessageIsNeitherShownNorSavedAndChatGoesOn() throws Exception {
        // Precondition: the voice licence is not authorised in this setup.
        assertFalse(BaseApplication.ttsAuthInfo.isSuccess());
        final OnlineCustomerServiceActivity chat = open();
        reply("语音播报您有新的订单", System.currentTimeMillis());
        reply("普通消息", System.currentTimeMillis());
        // Only the plain message becomes a row; the voice one is neither shown nor saved, and the
        // chat keeps working after it.
        waitFor(() -> rows(chat).getCount() == 1);
        assertEquals("普通消息", shown(row(chat, 0), R.id.online_lebubble_contentView_object));
        waitFor(() -> saved().startsWith("1:普通消息:"));
        assertEquals(1, saved().split(";").length);
    }

    /** The IM client's register gives the server's answer; its connect toast, called on the SDK's thread, shows on the UI thread. */
    @Test
    public void imRegisterGivesOutcomeAndConnectToastShows() throws Exception {
        // A bare Activity serves as the context for register and for the listener's toast.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(EmClientManager.getInstance().register(DRIVER, "123456", screen));
        final ConnectionListener listener = new ConnectionListener(screen);
        final Throwable[] failed = new Throwable[1];
        // onConnected runs on a thread of its own as the SDK would call it; any throwable is kept
        // in the array because an exception there would not fail the test.
        Thread sdk = new Thread(() -> {
            try {
                listener.onConnected();
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        sdk.start();
        sdk.join();
        // join then idle runs whatever the listener posted to the main looper, so the toast exists
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, failed[0]);
        assertEquals(app.getString(R.string.trying_to_login), ShadowToast.getTextOfLatestToast());
    }

    /** Counts and clearing unread for a peer the driver has never written with. */
    @Test
    public void countsAndClearingForPeerWithoutConversation() throws Exception {
        MessageManager messages = MessageManager.getInstance();
        // 13900139000 has never written with the driver, so every count is 0 and clearing unread
        // for it must not throw.
        assertEquals(0, messages.getAllMsgCount("13900139000"));
        assertEquals(0, messages.getAllMsgCountFromRAM("13900139000"));
        assertEquals(0, messages.getUnreadMsgCount("13900139000"));
        messages.clearUnReadMessage("13900139000", "msg1");
    }
}
