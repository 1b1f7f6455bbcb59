package com.quavalia.digangchedriver.system.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * Base for plain activities. onCreate fixes this order: layout, receiver (with registerFilters),
 * initView, status bar padding, initData, initListener, then afterInit when extraInitEnabled is set.
 */
public abstract class BaseActivity extends Activity {

    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();
    public static boolean finishOnResume = false;
    public BroadcastReceiver receiver;
    public IntentFilter intentFilter;

    protected abstract int getLayoutId();

    protected abstract View getContentView();

    /**
     * Only pads when the view is non-null and meizu is true. handSetInfo[1] must parse as an integer,
     * or Integer.valueOf throws NumberFormatException. Example: "19" gives a top pad of app_dp_25,
     * "18" gives zero.
     */
    protected void setStatusBarPadding(View v,boolean meizu ,boolean miui, String[] handSetInfo ) {
        if(v != null && meizu) {
            // pad below the status bar on API 19 and above
            int sdkInt = Integer.valueOf(handSetInfo[1]);
            if(sdkInt>= 19) {
                v.setPadding(0, (int)getResources().getDimension(R.dimen.app_dp_25), 0, 0);
            } else
                v.setPadding(0, 0, 0, 0);
        }
    }
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void afterInit(){};

    protected void initIntentFilter() {
        intentFilter = new IntentFilter();
    }

    protected void registerBroadcast() {
        // The filter has no actions unless a subclass adds them in initIntentFilter or registerFilters.
        initIntentFilter();
        registerFilters(intentFilter);
        receiver = new ActivityReceiver(this);
        this.registerReceiver(receiver, intentFilter);
    }

    protected void registerFilters(IntentFilter intentFilter) {
    }

    protected void handleBroadcast(Context context, Intent intent) {

    }

    /**
     * Finishes every activity in the shared static list that is not already finishing.
     */
    public void finishAll() {
        for (Activity activity :
                activityStack) {
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        registerBroadcast();
        initView();
        // Called after initView, so getContentView can return the view that initView set up.
        setStatusBarPadding(getContentView(), BaseApplication.isMeizuFlyme, BaseApplication.isMiui, BaseApplication.handSetInfo);
        initData();
        initListener();
        if (BaseApplication.extraInitEnabled)
            afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, which always registers one receiver.
        unregisterReceiver(receiver);
        KeyboardUtil.showInput(false, BaseActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While this static flag is set, every activity of this type closes as soon as it resumes.
        if (finishOnResume)
            finish();
    }
}
