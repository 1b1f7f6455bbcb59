/*
 * Main screen hosting three tab fragments, switched by a FragmentTabController bound to a radio
 * group. onCreate registers with EventBus, finds the views, builds the fragments and picks the
 * starting tab from the intent. It then wires listeners and, when BaseApplication.extraInitEnabled
 * is set, checks for an app update. A push payload passed in the intent is rebuilt into a
 * NewsMessage and posted on the bus under the tag "MainActivity". A broadcast receiver registered
 * in initData and removed in onDestroy checks the order tab on one action and offers to install
 * the package once a download completes.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.grab.GrabOrderFragment;
import com.quavalia.digangchedriver.mine.home.MineFragment;
import com.quavalia.digangchedriver.news.model.NewsMessage;
import com.quavalia.digangchedriver.order.fragment.OrderTabsFragment;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.FragmentTabController;
import com.quavalia.digangchedriver.system.util.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class MainActivity extends AppCompatActivity {
    private View titleBar;
    RadioGroup tabGroup;
    RadioButton grabTab, orderTab, mineTab;
    ImageView backView;
    TextView titleView, menuView;
    private FragmentTabController fragmentSwitcher;
    private ArrayList<Fragment> fragments;
    private BroadcastReceiver updateReceiver;

    private boolean needRefresh = true;
    private String pendingTab = "";
    /**
     * 0 for the grab tab and 1 for the order tab, matching positions in the fragments list.
     */
    int tabIndex = 0;
    private NewsMessage pushMessage;
    File appCacheDir;
    EventBus eventBus;

    private boolean darkIconSet = false;

    /**
     * Handles the two actions added to the filter in initData; any other action does nothing.
     */
    final void handleBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("broad_check_order_form_notify")) {
            tabGroup.check(R.id.main_radio_btn_order);
        } else if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            DialogUtils.showOrderDialog(this, "提示", "安装包已下载完，确认升级？",
                    new MainInstallApkListener(this));
        }
    }

    private void initViews() {
        tabGroup = (RadioGroup) findViewById(R.id.main_radio_group);
        grabTab = (RadioButton) findViewById(R.id.main_radio_btn_news);
        orderTab = (RadioButton) findViewById(R.id.main_radio_btn_order);
        mineTab = (RadioButton) findViewById(R.id.main_radio_btn_mine);
        titleBar = findViewById(R.id.main_title_view);
        // The title bar's children are looked up inside titleBar rather than in the whole window.
        backView = (ImageView) titleBar.findViewById(R.id.img_back);
        titleView = (TextView) titleBar.findViewById(R.id.txt_title_name);
        menuView = (TextView) titleBar.findViewById(R.id.txt_right_img);
        backView.setVisibility(View.GONE);
    }

    private void initTabFromIntent(Intent intent) {
        // The extra stored under KEY_TAB_INDEX must equal the KEY_TAB_INDEX string itself to start
        // on the order tab; any other value, or none, starts on tab 0.
        if (getString(R.string.KEY_TAB_INDEX).equals(intent.getStringExtra(getString(R.string.KEY_TAB_INDEX)))) {
            tabIndex = 1;
            backView.setImageResource(R.drawable.ic_back);
            orderTab.setSelected(true);
            orderTab.setTextColor(getResources().getColor(R.color.red));
            // The trailing 1 passes the starting index, while the other branch uses the
            // constructor without one.
            fragmentSwitcher = new FragmentTabController(getSupportFragmentManager(), fragments, R.id.main_fragment_container, tabGroup, 1);
        } else {
            tabIndex = 0;
            grabTab.setSelected(true);
            grabTab.setTextColor(getResources().getColor(R.color.red));
            fragmentSwitcher = new FragmentTabController(getSupportFragmentManager(), fragments, R.id.main_fragment_container, tabGroup);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When present, the bundle's notification title, alert and extra fields are copied
            // into a NewsMessage and posted on the bus, which requires eventBus to be assigned in
            // onCreate before this runs.
            Bundle bundle = intent.getBundleExtra(getString(R.string.dgc_json));
            if (bundle != null) {
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
                pushMessage = new NewsMessage();
                pushMessage.setContent(content);
                pushMessage.setMessage(message);
                pushMessage.setTitle(title);
                eventBus.post(pushMessage, "MainActivity");
            }
        }

        // Order matters: index 0 is grab, 1 is orders and 2 is mine, matching tabIndex and the
        // starting index given to the controller.
        fragments = new ArrayList<>();
        fragments.add(new GrabOrderFragment());
        fragments.add(new OrderTabsFragment());
        fragments.add(new MineFragment());

        // fragmentSwitcher is created only inside initTabFromIntent, so initListeners depends on
        // this call having run.
        if (intent != null) {
            initTabFromIntent(intent);
        }

        // With tabIndex 1 the title reads tab_order and the message menu is hidden; with 0 the
        // title shows tab_grab and the menu is visible.
        titleView.setText(getString(tabIndex == 1 ? R.string.tab_order : R.string.tab_grab));
        menuView.setBackgroundResource(R.drawable.message);
        menuView.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);

        updateReceiver = new MainReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_check_order_form_notify");
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(updateReceiver, filter);

        appCacheDir = FileUtil.getAppCacheAbsoluteFile(this);
    }

    private void initListeners() {
        // Must run after initData, because fragmentSwitcher does not exist until initTabFromIntent
        // creates it.
        fragmentSwitcher.setOnRgsExtraCheckedChangedListener(new MainRadioGroupListener(this));
        menuView.setOnClickListener(new MainNewsClickListener(this));
        backView.setOnClickListener(new MainTabResetListener(this));
    }

    /**
     * Toggles dark status bar icons on Meizu Flyme through its hidden window flags.
     *
     * @return false if the activity is null or the flags cannot be set
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean bDark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, so it is read with a null receiver, while
                // meizuFlags is read from lp; with value 0b100 and bit 0b010, enabling gives 0b110
                // and disabling gives 0b100 again, leaving other bits unchanged.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (bDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed flags take effect only once the attributes are set back on the
                // window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        // Any reflection failure is swallowed and leaves result false.
        return result;
    }

    /**
     * Shows the codename and description; MainUpdateDownloadListener and MainVcodeSaveListener
     * each receive the version for the dialog's two choices.
     */
    private void promptUpdate(final VersionInfo version) {
        DialogUtils.showUpdateDialog(this, "当前新版本为" + version.getCodename(),
                version.getDescribe(),
                new MainUpdateDownloadListener(this, version),
                new MainVcodeSaveListener(this, version));
    }

    protected void checkVersion() {
        // Zero means no version code is stored under key_version_code.
        int verCode = BaseApplication.spUtil.getSPValue(
                getString(R.string.key_version_code), 0);
        if (BaseApplication.driverHelper == null) {
            return;
        }
        VersionInfo version = BaseApplication.driverHelper
                .getVersion_msg();
        // Any missing field ends the check without a prompt.
        if (version == null || TextUtils.isEmpty(version.getUrl())
                || TextUtils.isEmpty(version.getVcode())
                || TextUtils.isEmpty(version.getDescribe())
                || TextUtils.isEmpty(version.getCodename())) {
            return;
        }
        // With nothing stored, the dialog appears when the server vcode is above the installed
        // version code, for example server 6 over installed 5.
        if (verCode == 0) {
            LogUtil.logErrorMessage("MainActivity==================>VersionCode = "
                    + ApkInstaller.getCurrentVersionCode(BaseApplication.appContext));
            if (Integer.valueOf(version.getVcode()) > ApkInstaller
                    .getCurrentVersionCode(BaseApplication.appContext)) {
                promptUpdate(version);
            }
        } else if (verCode < Integer.valueOf(version.getVcode()) && Integer.valueOf(version.getVcode()) > ApkInstaller.getCurrentVersionCode(BaseApplication.appContext)) {
            // Reached when a code is stored: the dialog appears only if the stored code is below
            // the server vcode and the server vcode is above the installed one; with stored 6,
            // server 6 and installed 5 there is no prompt, but with stored 5 there is.
            LogUtil.logErrorMessage("MainActivity==================>verCode = "
                    + verCode);
            promptUpdate(version);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 11 with RESULT_OK updates needRefresh, which defaults to
        // true, and pendingTab.
        if (requestCode == 11 && RESULT_OK == resultCode) {
            needRefresh = data.getBooleanExtra(getString(R.string.KEY_REFRESH), true);
            pendingTab = data.getStringExtra(getString(R.string.KEY_TAB));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View contentView = findViewById(R.id.common_layout_view);
        // Applies a top inset of statusbar_size when BaseApplication.isMeizuFlyme is set and the
        // parsed handSetInfo[1] is at least 19, and zero otherwise; without the flag the padding
        // stays as laid out.
        if (BaseApplication.isMeizuFlyme) {
            int versionCode = Integer.valueOf(BaseApplication.handSetInfo[1]).intValue();
            if (versionCode >= 19) {
                int topPadding = (int) getResources().getDimension(R.dimen.statusbar_size);
                contentView.setPadding(0, topPadding, 0, 0);
            } else {
                contentView.setPadding(0, 0, 0, 0);
            }
        }

        // Registered before initData, which may post to the bus.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        // initViews must come before initData, which sets tab styles, the title and menu
        // visibility on these views.
        initViews();
        initData();
        initListeners();

        if (BaseApplication.extraInitEnabled) {
            checkVersion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes what initData registered; the null check covers a create that never reached
        // registration.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        DialogUtils.dismissDialog();
    }

    private int lastTab = 1;

}
