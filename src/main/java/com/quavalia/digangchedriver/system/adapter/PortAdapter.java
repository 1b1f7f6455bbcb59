/*
 * Multi-select list of Port rows. The constructor clears each Port's selected flag, and
 * PortClickListener toggles rows one at a time. getSelectedBean joins the ids and names of all
 * selected ports into one new Port, or returns null if none is selected.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;
import com.quavalia.digangchedriver.system.bean.Port;

import java.util.List;

public class PortAdapter extends BaseViewHolderAdapter<Port> {

	private TextView titleView;// 标题

	private View firstDivider;// 第一个分割线

	private View otherDivider;// 列表中间的分割线

	private View bottomDivider;// 底部分割线

	private Port selectedPort;

	public PortAdapter(Context context, List<Port> list, int layoutId) {

		super(context, list, layoutId);

		// 初始化第一次进入的时候是都没有选中
		for (int i = 0; i < list.size(); i++) {
			// Clears the flag on each Port in the list passed in, so earlier selections do not
			// carry into this screen.
			list.get(i).setIsSelected(false);
		}
	}

	/**
	 * 绑定监听事件
	 * 
	 * @param holder
	 *            缓存类
	 */
	private void bindClick(ViewHolder holder) {

		holder.getConvertView().setOnClickListener(
				new PortClickListener(this, holder));
	}

	@Override
	public void convert(ViewHolder holder, Port bean) {
		
		titleView = holder.getView(R.id.item_content_list_txt_name);
		firstDivider = holder.getView(R.id.item_select_business_area_view_line_one);
		otherDivider = holder.getView(R.id.item_select_business_area_view_line_two);
		bottomDivider = holder.getView(R.id.item_equip_content_view_bottom_line);
		// 设置文字
		titleView.setText(bean.getPort_name());

		// 设置分割线
		firstDivider.setVisibility(View.GONE);
		if (holder.getPosition() == 0) {
			firstDivider.setVisibility(View.VISIBLE);
			otherDivider.setVisibility(View.GONE);
		} else {
			firstDivider.setVisibility(View.GONE);
			otherDivider.setVisibility(View.VISIBLE);
		}

		if (holder.getPosition() == data.size() - 1) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}

		// 设置选中图标
		if (bean.isSelected()) {
			// The icon is looked up by id on each bind instead of being cached, and
			// PortClickListener uses the same id.
			holder.getView(R.id.item_content_list_img_selected).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.item_content_list_img_selected).setVisibility(View.INVISIBLE);
		}

		// Rebound on each bind so a recycled row view toggles its current position.
		bindClick(holder);
	}

	/**
	 * Example: selected ports with ids 3 and 7 build "3,7," in the loop, and trimming the last
	 * comma stores "3,7"; names are joined the same way.
	 */
	public Object getSelectedBean() {

		// Each call returns a new Port, so earlier results are not changed by later clicks.
		this.selectedPort = new Port();
		StringBuffer names = new StringBuffer();
		StringBuffer ids = new StringBuffer();

		// 由于港口信息可以多选，这一块讲所有的信息拼接起来，
		for (int i = 0; i < this.data.size(); i++) {

			if (this.data.get(i).isSelected()) {
				names.append(this.data.get(i).getPort_name())
						.append(",");
				ids.append(this.data.get(i).getPort_id())
						.append(",");
			}
		}

		// Empty buffers mean no row was selected; lastIndexOf only removes the trailing comma,
		// even when a name itself contains commas.
		if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(names)) {

			this.selectedPort.setPort_id(ids.substring(0,
					ids.lastIndexOf(",")));
			this.selectedPort.setPort_name(names.substring(0,
					names.lastIndexOf(",")));
			return this.selectedPort;
		}

		return null;
	}
}
