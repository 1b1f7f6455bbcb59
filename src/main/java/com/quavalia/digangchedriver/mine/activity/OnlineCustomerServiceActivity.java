/*
 * Customer-service chat screen. On setup it logs the driver into the chat service if the app-wide
 * flag says it is not logged in. It backs the pull list with an adapter over an in-memory message
 * list. It queues a background task to load stored messages once a chat username is known.
 * Listeners handle sending, send results and incoming messages. The incoming-message hook on
 * BaseApplication is cleared in onDestroy. A global-layout listener on the window's decor view
 * watches for the soft keyboard.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.adapter.MessageListAdapter;
import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.chat.EmClientManager;
import com.quavalia.digangchedriver.system.chat.MessageManager;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.db.TaskExecutor;
import com.quavalia.digangchedriver.system.view.TitleView;
import com.quavalia.digangchedriver.system.view.pullview.OnPullRefreshListener;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OnlineCustomerServiceActivity extends BaseActivity implements OnPullRefreshListener {
    private static int pageSize = 11;


    private TitleView titleView;
    private ImageView imgBack;
    PullToRefreshListView listView;
    EditText etInput;
    private Button btnSend;
    ArrayList<MessageBean> messages;
    MessageListAdapter adapter;
    RelativeLayout rootLayout;
    int keyboardHeight;
    int statusBarHeight;
    View keyboardSpacer;
    DataBaseUtil dataBaseUtil;
    MessageManager chatManageUtil;
    String username;
    long lastLoadTime = 0;


    private int pageIndex = 0;
    private int pageCount = 10;
    boolean loaded = false;
    Handler handler = new ChatMessageHandler(this);

    /**
     * The database helper is fetched lazily on first use. The save itself runs as a
     * SaveMessageTask on TaskExecutor rather than on the calling thread.
     */
    private void saveMessage(MessageBean messageBean) {
        if (dataBaseUtil == null) {
            dataBaseUtil = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
        }
        TaskExecutor.addTask(new SaveMessageTask(OnlineCustomerServiceActivity.this, messageBean));
    }


    /**
     * Reads the platform's internal status_bar_height dimen id by reflection and converts it to
     * pixels with this context's resources. Any failure, such as a missing class or field, prints
     * the stack trace and returns 0, so callers must accept 0.
     */
    public static int getStatusBarHeight(Context context) {

        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Chooses the chat username from driverHelper, preferring username over mobile because it is
     * assigned second. For example, an empty username with a non-empty mobile gives the mobile. If
     * both are empty, no load task is queued.
     */
    private void prepareChatAccount() {
        if (BaseApplication.driverHelper != null) {
            // Reset first so a name from an earlier call cannot survive when both fields are now
            // empty.
            username = null;
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getMobile())) {
                username = BaseApplication.driverHelper.getMobile();
            }
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
                username = BaseApplication.driverHelper.getUsername();
            }

            if (!TextUtils.isEmpty(username)) {
                if (dataBaseUtil == null) {
                    dataBaseUtil = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
                }
                // Loading runs as a LoadMessagesTask on TaskExecutor, after the database helper
                // has been obtained.
                TaskExecutor.addTask(new LoadMessagesTask(this));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Fresco is initialized every time this screen asks for its layout id, ahead of initView
        // and initData in this activity.
        Fresco.initialize(this);
        return R.layout.activity_online_customer_service;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.customer_service_title_view);
        imgBack = titleView.getImg_back();

        listView = (PullToRefreshListView) findViewById(R.id.customer_service_pull_listView);
        etInput = (EditText) findViewById(R.id.customer_service_edt_sent_message);
        btnSend = (Button) findViewById(R.id.customer_service_btn_send);
        rootLayout = (RelativeLayout) findViewById(R.id.online_service_rLayout);
        keyboardSpacer = findViewById(R.id.online_service_rLayout_hide);

    }

    @Override
    protected void initData() {
        chatManageUtil = MessageManager.getInstance();

        messages = new ArrayList<>();


        // The password comes from shared preferences with an empty default. The login result is
        // handled by ChatConnectCallback.
        if (!BaseApplication.chatLoggedIn && BaseApplication.driverHelper != null) {
            EmClientManager.getInstance().login(BaseApplication.driverHelper.getUsername(),
                    BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), ""),
                    new ChatConnectCallback(OnlineCustomerServiceActivity.this));
        }
        titleView.setTitle(getString(R.string.online_customer_service));
        listView.setMode(1);
        // The adapter is given the same messages list built above, together with the input field.
        adapter = new MessageListAdapter(OnlineCustomerServiceActivity.this, messages, R.layout.row_msg, etInput);
        listView.getRefreshableView().setAdapter(adapter);

        // Runs after the adapter is attached, so the queued load starts only once the list has an
        // adapter.
        prepareChatAccount();

    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new FinishClickListener(this));

        // Registered on this activity's own decor view, so keyboard changes on this screen are
        // reported to KeyboardLayoutListener.
        setKeyBoardOnShowedListener(OnlineCustomerServiceActivity.this);

        btnSend.setOnClickListener(new SendMessageClickListener(this));

        chatManageUtil.setMessageResultListener(new SendResultListener(this));

        // The app-wide message listener now points at this activity; onDestroy sets it back to
        // null so incoming messages stop reaching a destroyed screen.
        BaseApplication.messageListener.setOnNewMessageListener(new IncomingMessageListener(this));
    }


    @Override
    protected View getContentView() {
        return rootLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.messageListener.setOnNewMessageListener(null);
    }


    /**
     * Both pull-to-refresh callbacks are empty, so pulling the list triggers no loading.
     */
    @Override
    public void onPullToDownRefresh() {
    }

    @Override
    public void onPullToUpRefresh() {

    }

    /**
     * @param activity 需要被监听的Activity
     */
    public void setKeyBoardOnShowedListener(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();

        // A global layout listener fires on every layout pass of the window, which includes the
        // keyboard opening or closing.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView));
    }


}
