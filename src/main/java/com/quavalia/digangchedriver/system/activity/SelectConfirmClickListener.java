/*
 * Returns the item picked on the type selection screen to its caller. The static selectedType
 * picks which adapter to read: 0 company, 1 port, 2 car. If the pick has a non-empty id and name,
 * it goes into the result bundle under the data_transfer string and the screen closes with
 * RESULT_OK. Otherwise a toast asks for a choice and the screen stays open.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.bean.Car;
import com.quavalia.digangchedriver.system.bean.Company;
import com.quavalia.digangchedriver.system.bean.Port;
import com.quavalia.digangchedriver.system.util.ToastUtil;

/**
 * 选择确定后的事件
 */
class SelectConfirmClickListener implements View.OnClickListener {

	final RegisterTypeSelectActivity activity;

	SelectConfirmClickListener(RegisterTypeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// selectedType is read from the class, not from this activity instance.
		switch (RegisterTypeSelectActivity.selectedType) {
		case 0: // 公司
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Company company = (Company) activity.companyAdapter
					.getSelectedBean();
			// A bean whose id or name is empty counts as no selection, the same as null.
			if (company != null
					&& !TextUtils.isEmpty(company.getCompany_id())
					&& !TextUtils.isEmpty(company.getCompany_name())) {
				bundle.putSerializable(
						activity.getString(R.string.data_transfer),
						company);
				intent.putExtras(bundle);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				ToastUtil.show(activity, "您还没有选择公司，请选择！");
			}
			break;
		case 1: // 关口
			Intent portIntent = new Intent();
			Bundle portBundle = new Bundle();
			Port port = (Port) activity.portAdapter
					.getSelectedBean();
			if (port != null
					&& !TextUtils.isEmpty(port.getPort_id())
					&& !TextUtils.isEmpty(port.getPort_name())) {
				portBundle.putSerializable(
						activity.getString(R.string.data_transfer),
						port);
				portIntent.putExtras(portBundle);
				activity.setResult(Activity.RESULT_OK, portIntent);
				activity.finish();
			} else {
				ToastUtil.show(activity, "您还没有选择关口，请选择！");
			}
			break;
		case 2: // 车型
			Intent carIntent = new Intent();
			Bundle carBundle = new Bundle();
			Car car = (Car) activity.carAdapter.getSelectedBean();
			if (car != null
					&& !TextUtils.isEmpty(car.getCar_id())
					&& !TextUtils.isEmpty(car.getCar_name())) {
				carBundle.putSerializable(
						activity.getString(R.string.data_transfer),
						car);
				carIntent.putExtras(carBundle);
				activity.setResult(Activity.RESULT_OK, carIntent);
				activity.finish();
			} else {
				ToastUtil.show(activity, "您还没有选择车型，请选择！");
			}
			break;
		// Any other selectedType does nothing, so the screen stays open with no result set.
		default:
			break;
		}
	}
}
