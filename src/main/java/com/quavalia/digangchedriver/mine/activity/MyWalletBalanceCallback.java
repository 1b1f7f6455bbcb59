package com.quavalia.digangchedriver.mine.activity;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;

/**
 * Answer of service=wallet: stores the returned balance and shows it after a fullwidth yuan sign.
 * Failures leave everything unchanged.
 */
class MyWalletBalanceCallback implements HttpCallback {

	final MyWalletActivity activity;
	
	MyWalletBalanceCallback(MyWalletActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 httpResponse2) {
		if(httpResponse2.isSuccess()){//请求成功
			String wallet = (String) httpResponse2.getData();
			BaseApplication.driverHelper.setWallet(wallet);
			activity.txtMyRemainingMoney.setText("\uffe5" + BaseApplication.driverHelper.getWallet());
		}
	}

}
