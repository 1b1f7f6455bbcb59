/*
 * Grid of photo thumbnails with checkbox selection capped at maxCount. Thumbnails come from a
 * ThumbnailLoader: getView requests each cell's bitmap, and PhotoLoadCallback fills the cell when
 * the bitmap arrives. PhotoScrollListener and PhotoTouchListener share the touching and scrolling
 * flags with this class. They lock the loader while the grid moves and, once both flags are false,
 * call setLoadImagePosition to limit loading to the visible cells and unlock it.
 * PhotoCheckListener updates selectedMap and the photos' check flags.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.ImagesSelectActivity;
import com.quavalia.digangchedriver.system.model.ImageItem;
import com.quavalia.digangchedriver.system.util.ThumbnailLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoGridAdapter extends BaseAdapter {

	/** 图片的宽高 */
	private int itemSize = 100;

	/**
	 * Shared with the scroll and touch listeners, which lock it and unlock it.
	 */
	ThumbnailLoader imageLoader;// 图片载入处理类

	/**
	 * Maps each selected position to itself; its size is what the listener compares against
	 * maxCount.
	 */
	public HashMap<Integer, Integer> selectedMap = new HashMap<Integer, Integer>();

	private RelativeLayout.LayoutParams itemParams;

	private GridView gridView;

	Context context;

	ArrayList<ImageItem> photos;// 图片的数组

	/**
	 * Set while a finger is down on the grid; a loading pass waits until both this and scrolling
	 * are false.
	 */
	boolean touching = false;// 是否触摸滑动

	boolean scrolling = false;// 是否在滚动

	/**
	 * This default is replaced by the constructor argument.
	 */
	int maxCount = ImagesSelectActivity.maxCount;

	ItemClickCallback clickCallback;

	AbsListView.OnScrollListener scrollListener = new PhotoScrollListener(this);

	View.OnTouchListener touchListener = new PhotoTouchListener(this);

	/**
	 * The Context must be an Activity because of the cast used for the screen width.
	 */
	@SuppressWarnings("deprecation")
	public PhotoGridAdapter(Context context, int maxCount,
			ArrayList<ImageItem> photos, GridView grid,
			ItemClickCallback clickCallback) {

		this.context = context;
		this.maxCount = maxCount;
		this.photos = photos;
		this.gridView = grid;
		this.clickCallback = clickCallback;

		// 根据屏幕大小计算每个图片显示的大小
		this.itemSize = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay().getWidth() / 3 - 20;

		// All cells share one LayoutParams instance centred in the parent.
		this.itemParams = new RelativeLayout.LayoutParams(this.itemSize,
				this.itemSize);
		this.itemParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		/** 实例化异步加载图片类 */
		this.imageLoader = new ThumbnailLoader(1,
				R.drawable.loading_bg, this.context);

		// 绑定监听事件
		this.gridView.setOnScrollListener(this.scrollListener);
		this.gridView.setOnTouchListener(this.touchListener);
		clearSelection();// 初始化状态
	}
	
	private void clearSelection(){
		selectedMap.clear();
	}

	@Override
	public int getCount() {
		return this.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		// Inflates with a null parent and applies the shared square params itself.
		if (convertView == null) {
			
			// 加载照片处理界面
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.imglayout_custom, null);
			holder = new PhotoViewHolder(this);
			holder.container = convertView.findViewById(R.id.item_photoselect_view_item);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.item_photoselect_img_photo);
			holder.container.setLayoutParams(itemParams);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_photoselect_cbox_select);
			convertView.setTag(holder);
			
		} else {
			
			holder = (PhotoViewHolder) convertView.getTag();
		}

		// Shows whatever the loader returns right away; the callback can replace it once loading
		// completes.
		holder.icon.setImageBitmap(this.imageLoader.loadImageBitmap(position,
				photos.get(position).getPhotoId(), new PhotoLoadCallback(this,holder)));

		boolean check = photos.get(position).isCheck();
		holder.checkBox.setChecked(check);

		// Gives the listener the check state at bind time so a refused click can restore it.
		holder.checkBox
				.setOnClickListener(new PhotoCheckListener(this,position,holder,check));

		return convertView;
	}

	// 通过该方法指定图片载入的数据项，防止非可视范围数据的载入
	public void setLoadImagePosition() {
		int first = gridView.getFirstVisiblePosition();
		int end = gridView.getLastVisiblePosition();
		if (end >= getCount())
			end = getCount() - 1;
		imageLoader.setLoadLimit(first, end);
		// Must come after setLoadLimit so the loader resumes with the new range.
		imageLoader.unlock();
	}
}
