/*
 * Loads the selectable companies, ports or car types for RegisterTypeSelectActivity. A successful,
 * non-empty reply is parsed as RegisterInfo, and the list matching the static selectedType is
 * appended to and its adapter refreshed.
 */
package com.quavalia.digangchedriver.system.activity;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.system.bean.RegisterInfo;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.StringUtils;

class TypeListCallback implements HttpCallback {

	final RegisterTypeSelectActivity activity;

	TypeListCallback(RegisterTypeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void before() {

	}

	@Override
	public void response(HttpResponse2 result) {
		if (result.isSuccess()) {
			String content = (String) result.getData();
			// A failed or empty reply changes nothing and shows no message, leaving the list as it
			// was.
			if (!StringUtils.isEmpty(content)) {
				activity.registerInfo = JSON.parseObject(content, RegisterInfo.class);
				// Only one of the three lists is filled per reply, although the whole RegisterInfo
				// is parsed and kept in registerInfo.
				switch (RegisterTypeSelectActivity.selectedType) {
				case 0: // 公司
					activity.companies.addAll(activity.registerInfo.getCompanymsg());
					activity.companyAdapter.notifyDataSetChanged();
					break;
				case 1: // 关口
					activity.ports.addAll(activity.registerInfo.getPortmsg());
					activity.portAdapter.notifyDataSetChanged();
					break;
				case 2: // 车型
					activity.cars.addAll(activity.registerInfo.getCarmsg());
					activity.carAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			}
		}
	}
}
