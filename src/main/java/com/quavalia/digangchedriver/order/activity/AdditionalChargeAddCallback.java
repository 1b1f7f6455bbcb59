/*
 * Handles the server reply to adding extra charges on AdditionalChargesActivity. On success it
 * shows a toast, returns the activity's current extraFee and extraCount to the caller as an OK
 * result, closes the shared dialog and finishes the screen. On failure it only shows the server's
 * message, so the screen and dialog stay open.
 */
package com.quavalia.digangchedriver.order.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class AdditionalChargeAddCallback implements HttpCallback {

    final AdditionalChargesActivity activity;

    AdditionalChargeAddCallback(AdditionalChargesActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is prepared before the request is sent.
     */
    @Override
    public void before() {

    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {
            ToastUtil.show(activity, "附加费添加成功!");
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.intent_key_extra_order), activity.extraFee);
            intent.putExtra(activity.getString(R.string.intent_key_extra_count), activity.extraCount);
            // The result is set before finish() so the caller receives both extras.
            activity.setResult(Activity.RESULT_OK, intent);
            DialogUtils.dismissDialog();
            activity.finish();
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
    }

}
