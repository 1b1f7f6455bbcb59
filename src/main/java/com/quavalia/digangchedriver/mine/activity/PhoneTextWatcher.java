/*
 * Re-checks the withdraw-password form on every text change. It refreshes the submit button, then
 * enables the get-code button only when the name field holds a mainland or Hong Kong phone number.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;

class PhoneTextWatcher implements TextWatcher {
	
	final SettingWithdrawPasswordActivity activity;
	
	PhoneTextWatcher(SettingWithdrawPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		activity.updateSubmitButton();
		// The field is re-read and trimmed rather than using s, so surrounding spaces do not make
		// the phone check fail.
		String phone = activity.settingWithdrawEdtName.getText().toString()
				.trim();
		if (PhoneNumberUtil.isMainLandOrHongKongPhoneNum(phone)) {
			activity.settingWithdrawBtnGetVerificationCode.setSelected(false);
			activity.settingWithdrawBtnGetVerificationCode.setClickable(true);
		} else {
			activity.settingWithdrawBtnGetVerificationCode.setSelected(true);
			activity.settingWithdrawBtnGetVerificationCode.setClickable(false);
		}
	}

}
