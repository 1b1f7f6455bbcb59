/*
 * Supplementary registration screen where the driver picks a front and a back photo, each
 * compressed to a local file, then uploads both with the username. The submit button stays
 * unselected and unclickable until both paths are set. Picks go through a dialog with request
 * codes 33, 34 and 35, and onActivityResult routes 33 and 34 to the first and second image slots.
 * Back opens the main screen or only closes, depending on whether the guide opened the page.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.io.File;
import java.util.HashMap;

public class UpDataRegisterActivity extends BaseActivity {

	@Bind(R.id.register_title_view)
	TitleView registerTitleView;
	@Bind(R.id.register_txt_icon)
	TextView registerTxtIcon;
	@Bind(R.id.register_img1)
	ImageView registerImg1;
	@Bind(R.id.register_img2)
	ImageView registerImg2;
	@Bind(R.id.register_img3)
	ImageView registerImg3;
	@Bind(R.id.register_btn_submit)
	Button registerBtnSubmit;
	/**
	 * Created in initData, and dismissed in onDestroy if it is still showing.
	 */
	ProgressDialog progressDialog;

	private ImageView titleBackView;
	private TextView rightText;

	private DisplayImageOptions imageOptions;
	private Bundle extras;
	/**
	 * Read from the launch bundle's source-page key; stays 0 when there are no extras.
	 */
	int sourceType = 0;// 页面的来源
	/**
	 * Equals 1 when the guide opened this screen; onKeyDown then opens the main screen instead of
	 * only finishing.
	 */
	int fromGuide = 0; // 页面来源是引导页
	/**
	 * Kept so onDestroy can cancel an upload still in progress.
	 */
	private Call uploadCall;//http 请求

	/**
	 * Both paths are filled by handleImageResult and must be non-empty before submit is enabled.
	 */
	String frontImagePath;//正面照 图片的路径
	String backImagePath;//证件照 图片的路径

	/**
	 * 处理图片方法
	 */
	private void handleImageResult(Intent data, ImageView imageView, int imageNumber) {
		// Results carrying a Bitmap under the R.string.data key take the first branch. Results
		// without one, or without any extras, resolve a content Uri to a file path instead.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap bitmap = (Bitmap) extras.get(getString(R.string.data));
			if (bitmap != null) {
				// The bitmap is saved to a file, then compressed under that file's name, so
				// uploadPath points at the compressed copy, not the original.
				File imageFile = FileUtil.saveBitmapToLocalFile(bitmap);
				String originPath = imageFile.getAbsolutePath();
				String uploadPath = FileUtil.getImageUtil().compressImage(originPath, imageFile.getName());
				// imageNumber 1 fills the front path and 2 fills the back path. Any other value
				// stores nothing, but the image is still displayed.
				if (imageNumber == 1) {
					frontImagePath = uploadPath;
				} else if (imageNumber == 2) {
					backImagePath = uploadPath;
				}
				// Submit is enabled once both paths are non-empty; nothing in this method turns it
				// off again.
				if (!TextUtils.isEmpty(frontImagePath) && !TextUtils.isEmpty(backImagePath)) {
					setSubmitEnabled(true);
				}
				// An empty compression result leaves the slot's earlier image on screen.
				if (!TextUtils.isEmpty(uploadPath)) {
					ImageLoaderManager.getInstance().displayFromSDCard(uploadPath, imageView, imageOptions);
				}
			} else {
				Uri contentUri = data.getData();
				String originPath = FileUtil.getFilePathFromUri(this, contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				// The compressed copy is named by the current time in milliseconds plus the images
				// suffix, so repeated picks write separate files.
				String compressFileName = System.currentTimeMillis() + getString(R.string.images_suffix);
				String uploadPath = FileUtil.getImageUtil().compressImage(originPath, compressFileName);
				if (imageNumber == 1) {
					frontImagePath = uploadPath;
				} else if (imageNumber == 2) {
					backImagePath = uploadPath;
				}
				if (!TextUtils.isEmpty(frontImagePath) && !TextUtils.isEmpty(backImagePath)) {
					setSubmitEnabled(true);
				}
				if (!TextUtils.isEmpty(uploadPath)) {
					ImageLoaderManager.getInstance().displayFromSDCard(uploadPath, imageView, imageOptions);
				}
			}
		} else {
			// Same steps as the Uri branch above, for results that carry no extras at all.
			Uri contentUri = data.getData();
			String originPath = FileUtil.getFilePathFromUri(this, contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			String compressFileName = System.currentTimeMillis() + getString(R.string.images_suffix);
			String uploadPath = FileUtil.getImageUtil().compressImage(originPath, compressFileName);
			if (imageNumber == 1) {
				frontImagePath = uploadPath;
			} else if (imageNumber == 2) {
				backImagePath = uploadPath;
			}
			if (!TextUtils.isEmpty(frontImagePath) && !TextUtils.isEmpty(backImagePath)) {
				setSubmitEnabled(true);
			}
			if (!TextUtils.isEmpty(uploadPath)) {
				ImageLoaderManager.getInstance().displayFromSDCard(uploadPath, imageView, imageOptions);
			}
		}
	}

	/**
	 * 设置提交按钮是否可用
	 */
	private void setSubmitEnabled(boolean enabled) {
		// Selected gives the button its enabled look and clickable controls whether taps reach it;
		// setting both together keeps look and behaviour in step.
		registerBtnSubmit.setSelected(enabled);
		registerBtnSubmit.setClickable(enabled);
	}

	/**
	 * handle 回调
	 */
	Handler handler = new UpDataRegisterHandler(this);

	/**
	 * 上传图片
	 */
	private void uploadImages() {
		// When there is no driver helper or username, nothing is sent and nothing is shown.
		HashMap<String, String> params = new HashMap<String, String>();
		if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
			params.put("username", BaseApplication.driverHelper.getUsername());
			// The front and back files go under the pci_1 and pci_2 fields in that order, and
			// RegisterRequestCallback receives the result.
			uploadCall = HttpHelper.getHttpUtils(this).upFiles(
					"http://203.0.113.1/index.php/Mobile/Service/api?service=fillaudit",
					new String[]{"pci_1", "pci_2"},
					new File[]{new File(frontImagePath), new File(backImagePath)},
					params,
					new RegisterRequestCallback(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_upadate_register;
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);

		// Taken from the bound title view after binding; initData and initListener rely on both.
		titleBackView = registerTitleView.getImg_back();
		rightText = registerTitleView.getTxt_right();
	}

	@Override
	protected void initData() {

		rightText.setText("跳过");
		imageOptions = ImageLoaderManager.getInstance().getDisplayImageOptions(R.mipmap.ic_camra_big,
				R.mipmap.ic_camra_big);

		// Adds this screen to the base class's activityStack.
		activityStack.add(this);

		Intent intent = getIntent();
		if (intent != null) {
			extras = intent.getExtras();
			if (extras != null) {
				// Both keys default to 0 when missing.
				sourceType = extras.getInt(this.getString(R.string.idkey_source_page), 0);
				fromGuide = extras.getInt(getString(R.string.idkey_source_guide_page), 0);
			}
		}

		// Submit starts disabled until both photos have been chosen.
		setSubmitEnabled(false);
		progressDialog = new ProgressDialog(this);

	}

	@Override
	protected void initListener() {
		titleBackView.setOnClickListener(new RegisterBackClickListener(this));
		rightText.setOnClickListener(new RegisterNavigationClickListener(this));

	}

	@Override
	protected View getContentView() {
		return findViewById(2131558520);
	}

	/**
	 * 处理请求结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored; only request codes 33 and 34 fill a slot here.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 33) {
				handleImageResult(data, registerImg1, 1);
			} else if (requestCode == 34) {
				handleImageResult(data, registerImg2, 2);
			}
		}

	}

	/**
	 * The binder wires each of these five views to this method through its own listener class.
	 */
	@OnClick({R.id.register_btn_submit, R.id.register_img1, R.id.register_img2, R.id.register_img3, R.id.register_txt_icon})
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.register_txt_icon:
				DialogUtils.showEnterDialog(this, "温馨提示", "上传的内容：（1）身份证正面照；（2）驾驶证正面照；", new RegisterDismissListener(this));
				break;
			case R.id.register_img1:
				// The request code given to the dialog comes back in onActivityResult and picks
				// the slot: 33 is the front photo, 34 the back.
				DialogUtils.showSelectCustomImageDialog(this, "提示", 33);
				break;
			case R.id.register_img2:
				DialogUtils.showSelectCustomImageDialog(this, "提示", 34);
				break;
			case R.id.register_img3:
				DialogUtils.showSelectCustomImageDialog(this, "提示", 35);
				break;
			case R.id.register_btn_submit:
				// Reachable only after setSubmitEnabled(true), because the button is unclickable
				// before that.
				uploadImages();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any upload still running when the screen is destroyed.
		if(uploadCall != null){
			uploadCall.cancel();
		}
		// progressDialog is created in initData, so this assumes initData has run.
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only. When opened from the guide (fromGuide == 1), it opens the main screen and
		// closes all activities; otherwise it only finishes this one.
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		if (fromGuide == 1) {
			ActivityUtils.gotoActivity(this, MainActivity.class);
			finishAll();
		} else {
			finish();
		}
		// The base key handling still runs after either branch.
		return super.onKeyDown(keyCode, event);
	}

}
