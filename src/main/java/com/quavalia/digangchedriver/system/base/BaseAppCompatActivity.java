/*
 * Gives AppCompat screens a fixed startup sequence and a broadcast receiver tied to the activity's
 * lifecycle. Subclasses supply the layout id, views, data and listeners through abstract hooks,
 * and onCreate calls those hooks in one fixed order. The receiver is registered in onCreate and
 * removed in onDestroy, which also calls KeyboardUtil.showInput with false. Broadcasts reach
 * handleBroadcast through AppCompatReceiver. Static values in BaseApplication decide the status
 * bar padding and whether afterInit runs.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * AppCompat twin of BaseActivity, with the same onCreate order: layout, receiver (with filters),
 * views, padding, data, listeners, afterInit.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Static, so one list is shared by every instance of every subclass for the life of the
     * process.
     */
    public static ArrayList<AppCompatActivity> activityStack = new ArrayList<AppCompatActivity>();
    /**
     * Set by registerBroadcast during onCreate; onDestroy unregisters it, so it must be non-null
     * by then.
     */
    public BroadcastReceiver receiver;
    /**
     * Static: while true, onResume finishes any instance of any subclass as it resumes, including
     * instances created later.
     */
    public static boolean finishOnResume = false;
    public IntentFilter intentFilter;

    protected abstract int getLayoutId();

    protected abstract View getContentView();

    /**
     * Pads only Meizu Flyme views. handSetInfo[1] must parse as an integer. Example: "21" gives a top
     * pad of app_dp_25, "16" gives zero.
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
        // The filter starts empty, so subclasses add actions by overriding initIntentFilter or registerFilters.
        initIntentFilter();
        registerFilters(intentFilter);
        // The receiver keeps this activity so onReceive can forward each broadcast; it stays
        // registered on the activity until onDestroy.
        receiver = new AppCompatReceiver(this);
        this.registerReceiver(receiver, intentFilter);
    }

    protected void registerFilters(IntentFilter intentFilter) {
    }

    /**
     * Empty by default; override it to act on the actions added in initIntentFilter or
     * registerFilters. Receivers registered without a handler run onReceive on the main thread.
     */
    protected void handleBroadcast(Context context, Intent intent) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        registerBroadcast();
        initView();
        // Runs after initView, so getContentView can return a view the subclass looked up there.
        // BaseApplication.handSetInfo needs an entry at index 1 when isMeizuFlyme is true.
        setStatusBarPadding(getContentView(), BaseApplication.isMeizuFlyme, BaseApplication.isMiui, BaseApplication.handSetInfo);
        initData();
        initListener();
        // When this static flag is false, afterInit is skipped for every activity and fragment
        // that checks it.
        if (BaseApplication.extraInitEnabled)
            afterInit();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; Android throws IllegalArgumentException when it
        // is asked to unregister a receiver that is not registered.
        unregisterReceiver(receiver);
        KeyboardUtil.showInput(false, BaseAppCompatActivity.this);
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

        if (finishOnResume)
            finish();
    }
}
