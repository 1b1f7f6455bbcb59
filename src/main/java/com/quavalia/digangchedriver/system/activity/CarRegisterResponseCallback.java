/*
 * HTTP callback for the car registration request. On success it copies the entered licence
 * numbers, and the chosen car type and port, into the shared driver helper held by the
 * application. It then opens the upload-data registration screen, forwarding the activity's bundle
 * if there is one. On failure it shows the server's info as a toast.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class CarRegisterResponseCallback implements HttpCallback {
        final CarRegisterActivity activity;
        CarRegisterResponseCallback(CarRegisterActivity activity){
            this.activity=activity;
        }

        @Override
        public void before() {

        }

        @Override
        public void response(HttpResponse2 result) {
            if (result.isSuccess()) {
                // The helper is optional: without it the cached profile is not updated, but
                // navigation still happens.
                if (BaseApplication.driverHelper!=null) {
                    BaseApplication.driverHelper.setCar_number_cn(activity.registerEdtMainlandLicence.getText().toString().trim());
                    BaseApplication.driverHelper.setCar_number_hk(activity.registerEdtHongKongLicence.getText().toString().trim());
                    // Car type and port are copied only when chosen, so a missing choice leaves
                    // the helper's earlier value in place.
                    if (activity.carType!=null){
                        BaseApplication.driverHelper.setCar_type(activity.carType.getCar_name());
                    }
                    if (activity.port!=null){
                        BaseApplication.driverHelper.setPort(activity.port.getPort_name());
                    }
                }
                if (activity.bundle != null) {
                    // Source type 2 writes 3 under the from-guide key so the next screen can see
                    // where it came from. The bundle is changed in place before it is forwarded.
                    if (activity.sourceType == 2) {
                        activity.bundle.putInt(activity.getString(R.string.key_car_register_fromGuide), 3);
                    }
                    ActivityUtils.gotoActivity(activity, UpDataRegisterActivity.class, activity.bundle);
                } else {
                    ActivityUtils.gotoActivity(activity, UpDataRegisterActivity.class);
                }
            } else {
                ToastUtil.show(activity, result.getInfo());
            }
        }
    }
