/*
 * Timer task that, on each run, posts message code 21 to the owning advertisement activity's
 * handler, so the work runs on that handler's thread.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.util.HandlerUtils;

import java.util.TimerTask;

class AdvertisementTimerTask extends TimerTask {
    final AdvertisementActivity activity;
    AdvertisementTimerTask(AdvertisementActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        HandlerUtils.sendMessage(activity.handler, 21);
    }
}
