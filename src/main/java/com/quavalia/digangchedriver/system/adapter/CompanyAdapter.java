/*
 * Binds a list of Company rows for single-choice selection. Each bind shows the company name,
 * chooses the divider lines from the row's position, shows the check icon when the Company's
 * selected flag is set, and attaches a CompanyClickListener. That listener updates the flags,
 * selectedPosition and selectedBean and then triggers a rebind. convert must store the row view in
 * clickView before bindClick runs, because bindClick reads that field.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;
import com.quavalia.digangchedriver.system.bean.Company;

import java.util.List;

public class CompanyAdapter extends BaseViewHolderAdapter<Company> {

	private TextView titleView;// 标题

	private View firstDivider;// 第一个分割线

	private View otherDivider;// 列表中间的分割线

	private View bottomDivider;// 底部分割线

	private ImageView checkIcon;// 选中图标

	/**
	 * Company from the most recent click, set by CompanyClickListener; null until the first click.
	 */
	Object selectedBean;

	/**
	 * Integer.MAX_VALUE means no row has been selected yet.
	 */
	int selectedPosition = Integer.MAX_VALUE;

	/**
	 * Row view from the current convert call; bindClick uses it, so it only holds a value once
	 * convert has run.
	 */
	private View clickView;

	public CompanyAdapter(Context context, List<Company> list, int layoutId) {

		super(context, list, layoutId);
	}

	/**
	 * 绑定监听事件
	 * 
	 * @param holder
	 *            缓存类
	 */
	private void bindClick(ViewHolder holder) {

		// Each bind gives the row a new listener, so a recycled row view gets a listener for its
		// current holder.
		clickView.setOnClickListener(new CompanyClickListener(this, holder));
	}

	@Override
	public void convert(ViewHolder holder, final Company bean) {

		// Lookups are repeated on every bind, so these fields always hold the views of the last
		// row bound.
		titleView = holder.getView(R.id.item_content_list_txt_name);
		firstDivider = holder.getView(R.id.item_select_business_area_view_line_one);
		otherDivider = holder.getView(R.id.item_select_business_area_view_line_two);
		bottomDivider = holder.getView(R.id.item_equip_content_view_bottom_line);
		checkIcon = holder.getView(R.id.item_content_list_img_selected);
		// 设置文字
		titleView.setText(bean.getCompany_name());

		// Must be assigned before bindClick at the end of convert, or the listener would go to the
		// previous row's view or to null.
		clickView = holder.getConvertView();

		// 设置分割线
		firstDivider.setVisibility(View.GONE);
		// Row 0 shows the top divider and hides the middle one; later rows do the reverse.
		if (holder.getPosition() == 0) {
			firstDivider.setVisibility(View.VISIBLE);
			otherDivider.setVisibility(View.GONE);
		} else {
			firstDivider.setVisibility(View.GONE);
			otherDivider.setVisibility(View.VISIBLE);
		}

		// Only the last position, data.size() - 1, shows the bottom divider; in a one-item list
		// row 0 shows both the top and bottom lines.
		if (holder.getPosition() == data.size() - 1) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}

		// 设置选中图标
		if (bean.isSelected()) {
			// INVISIBLE rather than GONE keeps the icon's space so row text stays aligned.
			this.checkIcon.setVisibility(View.VISIBLE);
		} else {
			this.checkIcon.setVisibility(View.INVISIBLE);
		}

		bindClick(holder);
	}

	public Object getSelectedBean() {
		return selectedBean;
	}
}
