/*
 * Shows a list of image paths as square thumbnails through ImageLoaderManager, using the same
 * placeholder for the loading and failure states. The entry "add_pic" shows the add-photo drawable
 * instead of a file. sourceType 1 loads the other paths with displayFromNet, and any other value
 * uses displayFromSDCard. Every bind resizes the view from the screen width, so the Context must
 * be an Activity.
 */
package com.quavalia.digangchedriver.system.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

	private List<String> paths;

	private Context context;

	private DisplayImageOptions imageOptions;

	/**
	 * 1 selects displayFromNet; the default 0, or any other value, selects displayFromSDCard.
	 */
	private int sourceType = 0;

	public ImageAdapter(List<String> paths, Context context) {
		this.paths = paths;
		this.context = context;
		this.imageOptions = ImageLoaderManager.getInstance()
				.getDisplayImageOptions(R.drawable.loading_bg,
						R.drawable.loading_bg);
	}

	public ImageAdapter(List<String> paths, Context context, int sourceType) {
		this.paths = paths;
		this.context = context;
		this.imageOptions = ImageLoaderManager.getInstance()
				.getDisplayImageOptions(R.drawable.loading_bg,
						R.drawable.loading_bg);
		this.sourceType = sourceType;
	}

	/**
	 * 重新设置图片View大小
	 * 
	 * @param view
	 */
	private void resizeView(ImageView view) {

		// Casting to Activity throws ClassCastException if the adapter was built with a
		// non-Activity Context.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		// Example at 1080 px width and density 3.0: 20dp becomes 60 px, so width = 720 - 60 = 660,
		// item_width = 600, and each side is 0.3 × 600 = 180 px.
		int width = dm.widthPixels * 2 / 3
				- ImageAdapter.dip2px(this.context, 20);
		int item_width = (width - ImageAdapter.dip2px(this.context, 20));

		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = (int) (item_width * 0.3f);
		lp.height = (int) (item_width * 0.3f);
		view.setLayoutParams(lp);
	}

	/**
	 * Adds 0.5 before truncating, which rounds to the nearest pixel for positive values: 20dp at
	 * density 2.625 gives 52.5 + 0.5, truncated to 53.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public int getCount() {
		return this.paths == null ? 0 : this.paths.size();
	}

	@Override
	public Object getItem(int position) {
		return this.paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row view and holder are inflated only when the list has no view to recycle; otherwise
	 * the holder is read back from the view's tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageHolder holder;

		if (convertView == null) {// 第一次加载界面，必须创建新界面，和holder
			convertView = LayoutInflater.from(context).inflate(
					R.layout.common_view_pic, parent, false);
			holder = new ImageHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.screen);

			convertView.setTag(holder);
		} else {// 有界面，根据界面创建的时候，绑定的holder的tag设置图片
			holder = (ImageHolder) convertView.getTag();
		}

		// Runs on every bind, recycled or not, so each image keeps the current screen-derived
		// size.
		resizeView(holder.image);

		// The "add_pic" entry is compared by string content and always shows the local add
		// drawable, whatever sourceType is.
		if (this.paths.get(position).equals("add_pic")) {

			ImageLoaderManager.getInstance().displayFromDrawable(
					R.drawable.tt_photo_add, holder.image, this.imageOptions);
		} else {

			if (this.sourceType == 1) {
				ImageLoaderManager.getInstance().displayFromNet(
						this.paths.get(position), holder.image,
						this.imageOptions);
			} else {
				ImageLoaderManager.getInstance().displayFromSDCard(
						this.paths.get(position), holder.image,
						this.imageOptions);
			}
		}
		return convertView;
	}

}
