/*
 * Decides what a tap on the profile header does, based on the registration and audit status
 * strings in BaseApplication.driverHelper: it prompts to finish registration, reports the review
 * state, or opens PersonalCenterActivity.
 */
package com.quavalia.digangchedriver.mine.home;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.mine.activity.PersonalCenterActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class PersonalCenterListener implements View.OnClickListener {

    final MineFragment fragment;

    PersonalCenterListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An empty reg_status makes the tap do nothing; both values are parsed with
        // Integer.valueOf, so they must hold numeric strings.
        if (!TextUtils.isEmpty(BaseApplication.driverHelper.getReg_status())) {
            int status = Integer.valueOf(BaseApplication.driverHelper.getReg_status());
            switch (status) {
                case 1:
                case 2:
                case 3:
                    // Statuses 1 to 3 are passed on as the dialog number, so
                    // RegisterChoiceListener opens the matching registration step.
                    fragment.showPromptDialog(status, "您尚未完善资料，不能进行抢单，现在要完善资料？");
                    break;
                default:
                    // Reached only for other reg_status values: audit 0 prompts with 4, audit 1
                    // prompts with 5, and anything else opens the page, for example reg_status "4"
                    // with status "2".
                    int auditStatus = Integer.valueOf(BaseApplication.driverHelper.getStatus());
                    switch (auditStatus) {
                        case 0://审核中
                            fragment.showPromptDialog(4, "您的资料正在审核中，请耐心等待!");
                            break;
                        case 1://审核未通过
                            fragment.showPromptDialog(5, "您的资料审核未通过，现在要重新填写资料？");
                            break;
                        default:
                            ActivityUtils.gotoActivity(fragment.getActivity(), PersonalCenterActivity.class);
                            break;
                    }
                    break;
            }
        }
    }
}
