/*
 * Forwards each broadcast it receives to its fragment's handleBroadcast, so BaseFragment can
 * register a single receiver for its whole life.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver {

        final BaseFragment fragment;

        FragmentReceiver(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.handleBroadcast(context, intent);
        }
    }
