/*
 * Keeps the sex value and the selected state of the two radio views in step with the checked
 * button.
 */
package com.quavalia.digangchedriver.system.activity;

import android.widget.RadioGroup;

import com.quavalia.digangchedriver.R;

/**
 * 性别点击事件
 */
class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final RegisterDriverActivity activity;

	RadioCheckedListener(RegisterDriverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Male maps to "0" and female to "1". Any other id leaves sex and both views unchanged.
		if (checkedId == R.id.register_radio_male) {
			activity.maleRadio.setSelected(true);
			activity.femaleRadio.setSelected(false);
			activity.sex = "0";
		} else if (checkedId == R.id.register_radio_female) {
			activity.sex = "1";
			activity.maleRadio.setSelected(false);
			activity.femaleRadio.setSelected(true);
		}
	}
}
