/*
 * Startup screen that decides where the app goes next. With a saved username and password it posts
 * a login whose reply goes to UserInfoCallback. Otherwise it opens StartActivity on the first
 * start, or LoginActivity after that, and finishes. loginChat, setJPushAlias, loadAdvert and
 * completeInformation have package access for the callbacks and handler built with this activity.
 * The login and advert requests share the call field, which onStop cancels.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.chat.EmClientManager;
import com.quavalia.digangchedriver.system.jpush.util.JPushHelper;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 引导页界面
 *
 */
public class GuidingActivity extends BaseActivity{

    private Call call;
    private String username;
    private String password;

    DisplayImageOptions options;

    void completeInformation(int roleType, String message){
        DialogUtils.showAdditionalChargesDialog(this, "温馨提示", message, new GuidingAdDialogListener(this), new GuidingRoleDialogListener(this, roleType));
    }

    Handler handler = new GuidingHandler(this);

    final void loginChat(){
        // Chat login takes the username from driverHelper but the password from preferences, so
        // driverHelper must be non-null when this runs.
        EmClientManager.getInstance().login(BaseApplication.driverHelper.getUsername(), BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), ""), new ImLoginCallback(this));
    }

    private void loginUser(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username",username);
        params.put("password",password);
        // The Call is kept so onStop can cancel it. loadAdvert later overwrites the same field,
        // after which only the advert request can be cancelled.
        call= HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=user_login", params, new UserInfoCallback(this));
    }

    final void setJPushAlias(){
        Set<String> tags = new HashSet<String>();
        tags.add("push");
        // The alias is the saved username, and the only tag is "push".
        JPushHelper.setAliasAndTags(getApplicationContext(), username, tags, new GuidingTagAliasCallback(this));
    }

    /**
     * 向http请求一个广告条
     */
    final void loadAdvert(){
        // No parameters are sent; postAsyn is given null for them.
        call = HttpHelper.getHttpUtils(this).postAsyn("http://203.0.113.11/index.php/Mobile/Service/api?service=advert",null, new GuidingHttpCallback(this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        options = ImageLoaderManager.getInstance().getDisplayImageOptions(R.mipmap.ic_default_loading, R.mipmap.ic_default_loading);

        username = BaseApplication.spUtil.getSPValue(getString(R.string.dgc_username), "");
        password = BaseApplication.spUtil.getSPValue(getString(R.string.dgc_password), "");
        String secToStart = BaseApplication.spUtil.getSPValue(getString(R.string.spUtil_login_sectostart_type), "");
        // Both preferences default to "", so a missing username or password takes the else branch.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginUser();
        } else {
            // The first-start flag is written as "1" before StartActivity opens, so the next
            // launch without credentials goes to LoginActivity instead.
            if (TextUtils.isEmpty(secToStart)) {
                BaseApplication.spUtil.putSPValue(getString(R.string.spUtil_login_sectostart_type), "1");
                ActivityUtils.gotoActivity(this, StartActivity.class);
            }else{
                ActivityUtils.gotoActivity(this, LoginActivity.class);
            }
            finish();
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, such as one opened by completeInformation, when the
        // activity is destroyed.
        DialogUtils.dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //jpush
        JPushHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //jpush
        JPushHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The request is cancelled in onStop rather than onDestroy, so one still running when the
        // screen leaves the foreground is dropped.
        if (call != null) {
            call.cancel();
        }
    }
}
