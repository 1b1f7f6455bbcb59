/*
 * Base for support fragments, with a fixed view setup order and a broadcast receiver bound to the
 * fragment's life. onCreate registers a receiver on the host activity for the net-change action
 * plus any actions added by registerFilters, and onDestroy unregisters it. onCreateView builds the
 * root view, then calls initViews, initData, initListener and, when
 * BaseApplication.extraInitEnabled is set, afterInit. onActivityCreated creates a
 * FragmentGestureListener, which calls the abstract swipe methods.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment{
    private View rootView;
    private final BroadcastReceiver receiver = new FragmentReceiver(this);
    private GestureDetector.SimpleOnGestureListener gestureListener;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews(View rootView);

    protected abstract void initData();

    protected abstract void initListener();

    protected void afterInit(){};

    protected void registerFilters(IntentFilter intentFilter) {
    }

    protected void handleBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gestureListener=new FragmentGestureListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_broadcast_net_change_available");
        registerFilters(filter);
        // Needs the fragment to be attached, since getActivity() supplies the context. The
        // receiver belongs to the activity, so it must be removed through the same activity.
        getActivity().registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        // The setup hooks run on every onCreateView, so a view rebuilt when the fragment returns
        // from the back stack gets its listeners again.
        initViews(rootView);
        initData();
        initListener();
        if (BaseApplication.extraInitEnabled){
            afterInit();
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        if(null != receiver){
            // Runs before super.onDestroy(), while getActivity() still returns the host activity.
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    protected abstract void onSwipeRight();

    protected abstract void onSwipeLeft();
}
