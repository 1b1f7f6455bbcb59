/*
 * Binds a bank card to the driver's account. The holder name, card number and SMS code fields gate
 * two buttons. The get-code button starts a one-second Timer countdown and posts a code request
 * for the driver's username, and the next button posts the binding with all three values. The
 * Timer task, the countdown Handler and the HTTP callbacks are each built with this activity.
 * onDestroy cancels the latest call and the timer and dismisses any dialog.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;
import java.util.Timer;

/**
 * @Description: 银行卡绑定界面
 */
public class BindingBankActivity extends BaseActivity {

	@Bind(R.id.myWallet_titleView)
	TitleView myWalletTitleView;
	@Bind(R.id.binding_edt_name)
	EditText bindingEdtName; // 持卡人编辑框
	@Bind(R.id.binding_edt_bankNum)
	EditText bindingEdtBankNum;// 银行卡号编辑框
	@Bind(R.id.binding_btn_next)
	Button bindingBtnNext;// 下一步
	@Bind(R.id.parent_layout)
	LinearLayout parentLayout;
	@Bind(R.id.binding_edt_verification_code)
	EditText edt_verification_code; // 验证码
	@Bind(R.id.binding_btn_get_verification_code)
	Button registerBtnGetVerificationCode; // 获取验证码按钮

	private ImageView backButton;
	private Call httpCall;

	/**
	 * Seconds left in the code countdown and whether it is running; both are package-visible,
	 * within reach of the countdown task and handler built with this activity.
	 */
	int countdownSeconds = 60;
	boolean isCounting = false;

	Handler handler = new BindingBankCountdownHandler(this);
	Timer countdownTimer;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_binding_bank;
	}

	// 初始化View
	@Override
	protected void initView() {
		// 添加到ButterKnife
		ButterKnife.bind(this);
		backButton = myWalletTitleView.getImg_back();
	}

	// 初始化数据
	@Override
	protected void initData() {
		// Both buttons start disabled; next uses selected to mean enabled, while the get-code
		// button uses selected to mean disabled.
		bindingBtnNext.setSelected(false);
		bindingBtnNext.setClickable(false);
		registerBtnGetVerificationCode.setSelected(true);
		registerBtnGetVerificationCode.setClickable(false);
	}

	// 设置事件监听
	@Override
	protected void initListener() {
		backButton.setOnClickListener(new BindingBankCloseListener(this));
		// 编辑框输入监听
		bindingEdtName.addTextChangedListener(new BindingBankNameWatcher(this));
		edt_verification_code
				.addTextChangedListener(new BindingBankCodeWatcher(this));
		bindingEdtBankNum.addTextChangedListener(new BindingBankNumWatcher(
				this));
	}

	final void refreshNextButton() {
		// The code field is checked without trim, so text of only spaces counts as filled here.
		if (TextUtils.isEmpty(bindingEdtName.getText().toString().trim())
				|| TextUtils
						.isEmpty(bindingEdtBankNum.getText().toString().trim())
				|| TextUtils
						.isEmpty(edt_verification_code.getText().toString())) {
			bindingBtnNext.setSelected(false);
			bindingBtnNext.setClickable(false);
		} else {
			bindingBtnNext.setSelected(true);
			bindingBtnNext.setClickable(true);
		}
	}

	final void refreshCodeButton() {
		if (TextUtils.isEmpty(bindingEdtName.getText().toString().trim())
				|| TextUtils
						.isEmpty(bindingEdtBankNum.getText().toString().trim())) {
			registerBtnGetVerificationCode.setSelected(true);
			registerBtnGetVerificationCode.setClickable(false);
		} else {
			registerBtnGetVerificationCode.setSelected(false);
			registerBtnGetVerificationCode.setClickable(true);
		}
	}

	@Override
	protected View getContentView() {
		return parentLayout;
	}

	// 提示是否执行下一步操作
	void showConfirmDialog(String msg, final Class<?> cls) {
		// Shows a dialog through DialogUtils with a fixed title and msg, handing it one listener
		// built from this activity and another that also receives cls.
		DialogUtils.showAdditionalChargesDialog(this,
				"温馨提示", msg,
				new BindingBankDialogFinishListener(this),
				new BindingBankDialogGotoListener(this, cls));
	}

	@OnClick({ R.id.binding_btn_next, R.id.binding_btn_get_verification_code })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.binding_btn_next: // 点击下一步
			// 提交绑定请求
			submitBinding();
			break;
		case R.id.binding_btn_get_verification_code: // 获取验证码
			// isCounting keeps a second tap from starting another Timer while one is running; the
			// schedule fires at once and then repeats every 1000 ms.
			if (!isCounting) {
				countdownTimer = new Timer();
				countdownTimer
						.schedule(new BindingBankCountdownTask(this), 0, 1000);
				// 请求验证码
				requestVerificationCode();
				isCounting = true;
			}
			break;
		default:
			break;
		}
	}

	// 提交绑定
	private void submitBinding() {
		if (BaseApplication.driverHelper == null
				|| TextUtils.isEmpty(BaseApplication.driverHelper
						.getUsername()))
			return;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", BaseApplication.driverHelper.getUsername()); // 用户名
		params.put("cardholder", bindingEdtName.getText().toString().trim()); // 持卡人
		params.put("banknumber", bindingEdtBankNum.getText().toString().trim()); // 银行卡号
		params.put("code", edt_verification_code.getText().toString().trim());
		// The call is stored in the same httpCall field as the code request, so onDestroy can
		// cancel only whichever was started last.
		httpCall = HttpHelper.getHttpUtils(BindingBankActivity.this)
				.sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=bankbind", params,
						new BindingBankBindResponseCallback(this));
	}

	// 请求验证码
	private void requestVerificationCode() {
		HashMap<String, String> params = new HashMap<String, String>();
		// 用户信息缺失时不请求
		if (BaseApplication.driverHelper == null
				|| TextUtils.isEmpty(BaseApplication.driverHelper
						.getUsername())) {
			return;
		}
		// The username is sent as the phone number.
		params.put("phone_num", BaseApplication.driverHelper.getUsername());
		// 换绑银行卡验证码类型
		params.put("code_type", "2");

		httpCall = HttpHelper.getHttpUtils(BindingBankActivity.this)
				.sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=getregCode", params,
						new BindingBankErrorCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (httpCall != null)
			httpCall.cancel();
		// Cancelling the Timer stops further countdown ticks once the activity is gone.
		if (countdownTimer != null)
			countdownTimer.cancel(); // 停止倒计时
		DialogUtils.dismissDialog(); // 释放对话框
	}

}
