package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

/**
 * On a successful withdraw, stores the returned balance, shows it after a fullwidth yuan sign and
 * posts it under "applyWithdrawSuccess". Failures leave everything unchanged.
 */
class MyWalletWithdrawCallback implements HttpCallback {

	final MyWalletActivity activity;
	
	MyWalletWithdrawCallback(MyWalletActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 httpResponse2) {
		if(httpResponse2.isSuccess()){//请求成功
			String wallet = (String) httpResponse2.getData();
			BaseApplication.userInfo.setWallet(wallet);
			activity.txtMyRemainingMoney.setText("\uffe5" + BaseApplication.userInfo.getWallet());
			activity.eventBus.post(wallet, "applyWithdrawSuccess");
		}
	}

}
