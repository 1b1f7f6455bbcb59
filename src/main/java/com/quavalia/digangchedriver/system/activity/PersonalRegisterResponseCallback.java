/*
 * Handles the server reply to the personal details submission. On success it copies the entered
 * name, phone, ID number and chosen company into the global DriverHelper, then opens
 * CarRegisterActivity. On failure it only toasts the server's info message.
 */
package com.quavalia.digangchedriver.system.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class PersonalRegisterResponseCallback implements HttpCallback {
    final PersonalRegisterActivity activity;

    PersonalRegisterResponseCallback(PersonalRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void before() {
    }

    @Override
    public void response(HttpResponse2 response) {
        if (response.isSuccess()) {

            // When BaseApplication.driverHelper is null, which the login reply normally fills, the
            // local copy is skipped but navigation still happens. The company name is copied only
            // when a company was chosen.
            if (BaseApplication.driverHelper != null) {
                BaseApplication.driverHelper.setDriver_name(activity.registerEdtName.getText().toString());
                BaseApplication.driverHelper.setMobile(activity.registerEdtRemarkPhone.getText().toString());
                BaseApplication.driverHelper.setIdcard(activity.registerEdtIDNum.getText().toString());

                if (activity.company != null) {
                    BaseApplication.driverHelper.setCompanyname(activity.company.getCompany_name());
                }
            }

            // Extras are forwarded to the next screen when present. fromGuide only takes effect
            // inside this branch, where the int 2 is put under a string-resource key. Without
            // extras the next screen is opened with none.
            if (activity.extras != null) {
                if (activity.fromGuide == 1) {
                    activity.extras.putInt(activity.getString(2131099765), 2);
                }

                ActivityUtils.gotoActivity(activity, CarRegisterActivity.class, activity.extras);
            } else {
                ActivityUtils.gotoActivity(activity, CarRegisterActivity.class);
            }
        } else {
            ToastUtil.show(activity, response.getInfo());
        }
    }
}
