/*
 * Personal-center page of the driver app: it shows the driver's avatar, name, account, hotline,
 * audit state and wallet balance, and routes each row tap to a small listener class in this
 * package. Views are bound in initViews, listeners are attached in initListener, and profile
 * values are copied from BaseApplication.driverHelper in initData, which also registers the
 * fragment on the default EventBus. Later changes arrive through the EventBus tags portrait and
 * applyWithdrawSuccess, and onDestroy unregisters and closes any share popup. Each listener holds
 * this fragment and calls back into it for its activity, strings, phoneText, showPromptDialog,
 * clearGrabOrderCache or showSharePopup.
 */
package com.quavalia.digangchedriver.mine.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseFragment;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.util.ScreenUtils;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.db.TaskExecutor;
import com.quavalia.digangchedriver.system.view.GridSharePopup;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/***
 * 功能：个人中心主页面
 */
public class MineFragment extends BaseFragment {

    private SimpleDraweeView avatarView;
    private RelativeLayout checkOrderLayout, phoneLayout,
            customerServiceLayout, faqLayout, headerLayout,
            aboutUsLayout, shareAnchorLayout, newsSettingLayout, walletLayout;
    private TextView nameText, accountText,auditStatusText,balanceText;
    /**
     * Package-private, unlike the other views, because CallPhoneListener reads the displayed
     * hotline number from it at click time.
     */
    TextView phoneText;
    private Button logoutButton;
    /**
     * Holds the most recent popup created by showSharePopup so that onDestroy can dismiss it.
     */
    private GridSharePopup sharePopup;
    /**
     * Set in initData; onDestroy calls unregister on it.
     */
    private EventBus eventBus;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fresco is initialized with the activity before inflating, because the layout contains a
        // SimpleDraweeView.
        Fresco.initialize(getActivity());
        return inflater.inflate(R.layout.fragment_mine_lay, container, false);
    }

    @Override
    protected void initData() {
        eventBus = EventBus.getDefault();
        //注册eventBus
        eventBus.register(this);
        // When driverHelper is null, the views keep their layout defaults; each field below is
        // likewise copied only when it is non-empty, so an empty value leaves the previous text in
        // place.
        if (BaseApplication.driverHelper != null) {
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getHeadurl())) {
                Uri uri = Uri.parse(BaseApplication.driverHelper.getHeadurl());
                avatarView.setImageURI(uri);
            }
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getDriver_name()))
                nameText.setText(BaseApplication.driverHelper.getDriver_name());
            // Username wins over mobile: if the username is empty and a mobile is set, the mobile
            // is shown; if both are empty, the account text is unchanged.
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
                accountText.setText(BaseApplication.driverHelper.getUsername());
            } else if (!TextUtils.isEmpty(BaseApplication.driverHelper.getMobile()))
                accountText.setText(BaseApplication.driverHelper.getMobile());
            
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getService_tel())) phoneText.setText(BaseApplication.driverHelper.getService_tel());
            
            // Status "0" shows under review, "1" shows not passed in hint color 2, and "2" shows
            // passed in the normal hint color; any other value, including null, leaves the audit
            // text and color as laid out.
            if (TextUtils.equals(BaseApplication.driverHelper.getStatus(), "0")){
                auditStatusText.setText("审核中...");
            }else if (TextUtils.equals(BaseApplication.driverHelper.getStatus(), "1")) {
                auditStatusText.setText("审核未通过");
                auditStatusText.setTextColor(getResources().getColor(R.color.text_hint_color2));
            }else if (TextUtils.equals(BaseApplication.driverHelper.getStatus(), "2")) {
                auditStatusText.setText("审核通过");
                auditStatusText.setTextColor(getResources().getColor(R.color.text_hint_normal_color));
            }

            // The balance is shown as the wallet string after the 余额：￥ prefix, the same format
            // that getEventBusData uses.
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getWallet()))
                balanceText.setText("余额：￥"+BaseApplication.driverHelper.getWallet());
        }
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // Adds no handling of its own, so the head-update action registered below is processed
        // only by BaseFragment.
        super.handleBroadcast(context, intent);
    }

    @Override
    protected void registerFilters(IntentFilter intentFilter) {
        super.registerFilters(intentFilter);
        // Adds the head-update action to the filter the base class fills, on top of its own
        // actions.
        intentFilter.addAction("broad_update_head_notify");//通知信息
        LogUtil.logErrorMessage("MineFragment======>broad_update_head_notify");
    }

    /**
     * Must run before initListener and initData, which dereference these fields.
     */
    @Override
    protected void initViews(View view) {
        avatarView = (SimpleDraweeView) view.findViewById(R.id.mine_simple_draweeView);
        checkOrderLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_my_order);
        phoneLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_hotline);
        phoneText = (TextView) view.findViewById(R.id.mine_txt_customer_hotline_num);
        customerServiceLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_online);
        faqLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_frequently_questions);
        headerLayout = (RelativeLayout) view.findViewById(R.id.mine_rl_header);
        walletLayout = (RelativeLayout) view.findViewById(R.id.ll_bill_detail);
        aboutUsLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_aboutUs);
        shareAnchorLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_share);
        newsSettingLayout = (RelativeLayout) view.findViewById(R.id.mine_rLayout_Setting);
        nameText = (TextView) view.findViewById(R.id.mine_txt_name);
        accountText = (TextView) view.findViewById(R.id.mine_txt_phone);
        logoutButton = (Button) view.findViewById(R.id.mine_btn_exit_login);
        auditStatusText = (TextView) view.findViewById(R.id.txt_pass_state);
        balanceText = (TextView) view.findViewById(R.id.mine_txt_wallet);
    }

    @Override
    protected void initListener() {
        // One listener instance is created per row, and each is given this fragment; the wallet
        // row is the ll_bill_detail view.
        checkOrderLayout.setOnClickListener(new CheckOrderListener(this));
        phoneLayout.setOnClickListener(new CallPhoneListener(this));
        customerServiceLayout.setOnClickListener(new CustomerServiceListener(this));
        headerLayout.setOnClickListener(new PersonalCenterListener(this));
        faqLayout.setOnClickListener(new FaqListener(this));
        logoutButton.setOnClickListener(new LogoutListener(this));
        newsSettingLayout.setOnClickListener(new NewsSettingListener(this));
        aboutUsLayout.setOnClickListener(new AboutUsListener(this));
        shareAnchorLayout.setOnClickListener(new ShareClickListener(this));
        walletLayout.setOnClickListener(new WalletClickListener(this));
    }

    /**
     * Swipes do nothing on this page; both overrides are empty.
     */
    @Override
    protected void onSwipeRight() {

    }

    @Override
    protected void onSwipeLeft() {

    }

    /**
     * Posted under the portrait tag with the new avatar URL string, which is parsed to a Uri and
     * loaded into the avatar.
     */
    @Subscriber(tag = "portrait")
    public void getEventData(String string){
        Uri uri = Uri.parse(string);
        avatarView.setImageURI(uri);
    }
    /**
     * Receives the new balance after a withdrawal and rewrites the text with the same prefix that
     * initData uses.
     */
    @Subscriber(tag = "applyWithdrawSuccess")
    public void getEventBusData(String string){
        balanceText.setText("余额：￥"+string);
    }

    /**
     * 资料审核提示框
     *
     * @param number
     * @param message
     */
    void showPromptDialog(int number, String message) {
        // The number becomes RegisterChoiceListener's register type, which picks the registration
        // screen to open; DismissDialogListener only closes the dialog.
        DialogUtils.showAdditionalChargesDialog(getActivity(), "温馨提示", message, new DismissDialogListener(this), new RegisterChoiceListener(this, number));
    }


    /**
     * 清除缓存
     */
    final void clearGrabOrderCache() {
        // Opens the named database and queues the clear on TaskExecutor instead of running it on
        // the calling thread.
        DataBaseUtil dataBaseUtil = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
        // The timestamp below is reset right after queuing, without waiting for the task to
        // finish.
        TaskExecutor.addTask(new ClearCacheTask(this, dataBaseUtil));
        // with the cache gone, the next login asks neworderlist for every open order again
        BaseApplication.spUtil.putSPValue(getString(R.string.sp_neworderlist_last_request_time), "0");
    }

    /**
     * 显示分享图标
     */
    final void showSharePopup() {
        // A new popup is built on every call, replacing the field's earlier reference.
        sharePopup = new GridSharePopup(getActivity());
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // The height is a quarter of the screen width plus 20: on a 1080-wide screen, 1080 / 4 +
        // 20 = 290.
        sharePopup.setHeight((screenWidth / 4) + 20);
        sharePopup.showAtLocation(shareAnchorLayout, Gravity.BOTTOM, 0, 0);
        // The grid is taken from the popup after it is shown, and its item clicks go to
        // ShareItemClickListener with the content built below.
        GridView gridView = sharePopup.getGrid_view();
        // 分享内容
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setTitle(getString(R.string.share_gui_chuang_yun_app_download_title));
        shareContentBean.setText(getString(R.string.share_gui_chuang_yun_app_download_text));
        shareContentBean.setTitleUrl("http://www.app.example/index/download");
        shareContentBean.setImageUrl("http://note.youdao.com/yws/public/resource/10cd03d2bc25d339a025deb55de3f0df/4046E425D6324354807624534684F322");
        // The same bean is used by all three share targets.
        gridView.setOnItemClickListener(new ShareItemClickListener(this, shareContentBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the subscriber methods stop receiving events
        // once the fragment is destroyed.
        eventBus.unregister(this);
        // Dismissing a popup that is still showing keeps it from outliving the fragment.
        if (sharePopup != null && sharePopup.isShowing()) sharePopup.dismiss();
    }
}
