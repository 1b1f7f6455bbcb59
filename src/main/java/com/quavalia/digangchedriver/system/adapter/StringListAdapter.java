/*
 * Simple string list adapter that reads either an ArrayList or a String array, as chosen by
 * viewType when it is built. An optional selectedIndex shows the selected icon on one row.
 * showCheck shows a second icon on every row.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Decides which source getCount, getItem and getView read; the other source stays null.
	 */
	private int viewType = 0;// 0为ArrayList<String>;1为string[]类型

	/**
	 * -1, or any negative value, means no row shows the selected icon.
	 */
	private int selectedIndex = -1;

	private boolean showCheck = false;// 是否显示选中的图标

	private String[] stringItems;// 用于从字符数组构造

	private ArrayList<String> items;// 用于从字符列表构造

	public StringListAdapter(Context c, ArrayList<String> i) {
		this.context = c;
		this.items = i;
		viewType = 0;
	}

	public StringListAdapter(Context c, String[] i) {
		this.context = c;
		this.stringItems = i;
		viewType = 1;
	}

	public StringListAdapter(Context c, String[] i, boolean t) {
		this.context = c;
		this.stringItems = i;
		this.showCheck = t;// 显示选中状态
		viewType = 1;
	}

	public StringListAdapter(Context c, ArrayList<String> i, int s) {
		this.context = c;
		this.items = i;
		viewType = 0;
		this.selectedIndex = s;
	}

	public StringListAdapter(Context c, String[] i, int s) {
		this.context = c;
		this.stringItems = i;
		viewType = 1;
		this.selectedIndex = s;
	}

	@Override
	public int getCount() {
		// A null list or array passed to the constructor makes this throw.
		return this.viewType == 0 ? this.items.size()
				: this.stringItems.length;
	}

	@Override
	public Object getItem(int i) {
		return this.viewType == 0 ? this.items.get(i)
				: this.stringItems[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup vg) {

		StringViewHolder holder;

		// Rows are inflated without a parent on first use and then recycled through the holder
		// stored in the tag.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.common_string_item_layout, null);
			holder = new StringViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.item_dialog_listview_txt_name);
			holder.selectedIcon = (ImageView) view
					.findViewById(R.id.item_dialog_listview_img_check);
			holder.checkIcon = (ImageView) view.findViewById(R.id.item_dialog_listview_img_call);

			view.setTag(holder);
		} else {
			holder = (StringViewHolder) view.getTag();
		}

		// Applies to every row alike and is set on each bind, because recycled views keep their
		// old visibility.
		if (this.showCheck) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}

		if (this.viewType == 0) {
			holder.title.setText(this.items.get(i));
		} else {
			holder.title.setText(this.stringItems[i]);
		}

		// Example: selectedIndex 2 shows the icon only on row 2; the else branch hides it again on
		// recycled rows.
		if (selectedIndex > -1 && i == selectedIndex) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectedIcon.setVisibility(View.GONE);
		}

		return view;
	}

}
