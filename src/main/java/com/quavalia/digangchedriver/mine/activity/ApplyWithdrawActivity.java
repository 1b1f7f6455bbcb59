/*
 * Lets a driver request a withdrawal from the wallet balance held in BaseApplication.driverHelper.
 * initView binds the views and takes the title's back button, initData gates the buttons from the
 * current balance and registers with the EventBus, and initListener attaches watchers to the
 * amount and password fields. initListener needs backButton from initView, and both refresh
 * methods need the bound fields. Confirming posts username, amount and password through HttpHelper
 * and keeps the Call so onDestroy can cancel it.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * @Description:申请提现
 */
public class ApplyWithdrawActivity extends BaseActivity {
	@Bind(R.id.apply_titleView)
	TitleView applyTitleView;
	@Bind(R.id.apply_edt_withdrawSum)
	EditText applyEdtWithdrawSum; // 提现金额
	@Bind(R.id.apply_txt_viableWithdraw_total)
	TextView applyTxtViableWithdrawTotal; // 可用余额
	@Bind(R.id.apply_btn_get_total)
	Button applyBtnGetTotal; //获取全部
	@Bind(R.id.apply_btn_sure)
	Button applyBtnSure; //确认提现
	@Bind(R.id.parent_layout)
	LinearLayout parentLayout;
	@Bind(R.id.apply_edt_password)
	EditText applyEdtPassword;  // 密码
	private ImageView backButton;
	private Call httpCall;
	EventBus eventBus;// 事件总线

	@Override
	protected int getLayoutId() {
		return R.layout.activity_apply_withdraw;
	}

	// 初始化View
	@Override
	protected void initView() {
		// 添加到ButterKnife
		ButterKnife.bind(this);
		backButton = applyTitleView.getImg_back();
	}

	// 初始化数据
	@Override
	protected void initData() {
		// 刷新申请提现按钮
		refreshSubmitButton();
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		// 刷新提现状态
		refreshWalletView();

	}

	// 刷新钱包状态
	final void refreshWalletView(){
		if(BaseApplication.driverHelper==null)
			return;
		// 可用分余额
		if (!TextUtils.isEmpty(BaseApplication.driverHelper
				.getWallet())) {
			applyTxtViableWithdrawTotal.setText("可用余额 ："
					+ "￥"
					+ BaseApplication.driverHelper
							.getWallet());
		}
		// 当可用余额没有或为零时用户不可点击“获取全部”
		if (TextUtils.isEmpty(BaseApplication.driverHelper
				.getWallet())
				|| !(Double.valueOf(BaseApplication.driverHelper
						.getWallet()) > 0)) {
			// Here selected marks the button as disabled, the opposite of applyBtnSure where
			// selected means enabled; an empty wallet or a balance such as "0" or "-5" lands here.
			applyBtnGetTotal.setSelected(true);
			applyBtnGetTotal.setClickable(false);
		} else {
			applyBtnGetTotal.setSelected(false);
			applyBtnGetTotal.setClickable(true);
		}
	}
	// 刷新提交申请按钮
	final void refreshSubmitButton(){
		// The checks rely on short-circuit order: emptiness is tested before each Double.valueOf,
		// and a lone "." is caught before parsing because Double.valueOf(".") throws. With balance
		// "100", a password set and amount "12.5", every test fails and the button is enabled;
		// amount "0" keeps it disabled.
		if(BaseApplication.driverHelper==null
				|| TextUtils.isEmpty(BaseApplication.driverHelper.getWallet())
				|| !(Double.valueOf(BaseApplication.driverHelper.getWallet())>0)
				|| TextUtils.isEmpty(applyEdtPassword.getText().toString().trim())
				|| TextUtils.isEmpty(applyEdtWithdrawSum.getText().toString().trim())
				|| ".".equals(applyEdtWithdrawSum.getText().toString().trim()) // 只输入了小数点
				|| !(Double.valueOf(applyEdtWithdrawSum.getText().toString().trim())>0)){
			applyBtnSure.setSelected(false);
			applyBtnSure.setClickable(false);
		}else{
			applyBtnSure.setSelected(true);
			applyBtnSure.setClickable(true);
		}

	}

	// 设置事件监听
	@Override
	protected void initListener() {
		backButton.setOnClickListener(new ApplyWithdrawFinishListener(this));
		// 提现金额编辑框
		applyEdtWithdrawSum.addTextChangedListener(new ApplyWithdrawSumWatcher(this));
		// 密码框
		applyEdtPassword.addTextChangedListener(new ApplyWithdrawPasswordWatcher(this));
	}

	@Override
	protected View getContentView() {
		return parentLayout;
	}
	
	// 提交申请提交
	private void submitWithdraw(){
		if(BaseApplication.driverHelper==null)
			return;
		// Parses the same trimmed text that refreshSubmitButton checked before making the button
		// clickable.
		double sum = Double.valueOf(applyEdtWithdrawSum.getText().toString().trim());
		//提现金额大于余额时提示出错
		if(sum>Double.valueOf(BaseApplication.driverHelper.getWallet())){
			ToastUtil.show(ApplyWithdrawActivity.this,"提现金额不能大于余额！");
		}else{
			// 访问网络数据：提交申请
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("username", BaseApplication.driverHelper.getUsername());  // 用户名
			// The trimmed text is sent as typed, not the parsed double, so "12.50" goes out
			// unchanged.
			params.put("money", applyEdtWithdrawSum.getText().toString().trim());//金额  
			params.put("password", applyEdtPassword.getText().toString().trim());  //密码
			httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=applyextra", params, new ApplyWithdrawResponseCallback(this));
		}
	}
	@OnClick({ R.id.apply_btn_get_total, R.id.apply_btn_sure })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.apply_btn_get_total:   // 点击“获取全部”
			if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getWallet())) {
				// setText notifies the TextWatcher attached to this field in initListener, just as
				// typing would.
				applyEdtWithdrawSum.setText(BaseApplication.driverHelper.getWallet());
			}
			break;
		case R.id.apply_btn_sure: // 点击“确定”
			submitWithdraw();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (httpCall != null)
			httpCall.cancel();
		// Balances the register call in initData.
		eventBus.unregister(this);
	}

}
