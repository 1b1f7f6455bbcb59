/*
 * Test screen for downloads. The button gets a DownloadClickListener, a content observer on the
 * download URI posts to downloadHandler, and downloadReceiver listens for the download-complete
 * broadcast. The receiver is registered in onCreate and unregistered in onDestroy. The observer is
 * registered in onResume and removed in onPause, so it listens only while the screen is in the
 * foreground.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.download.DownloadHelper;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.DownloadChangeObserver;
import com.quavalia.digangchedriver.system.util.DownloadConstants;
import com.quavalia.digangchedriver.system.util.DownloadManagerUtil;

import java.io.File;

public class TestActivity extends Activity {

	private  EditText inputEdit;
	ProgressBar progressBar;
	TextView progressText;
	DownloadHelper downloadHelper;
	private DownloadChangeObserver downloadObserver;
	File downloadFile;
	/**
	 * Built when the activity object is constructed, before onCreate, because the observer created
	 * in onCreate needs it.
	 */
	private Handler downloadHandler = new TestActivityUpdateHandler(this);
	/**
	 * Registered in onCreate for the download-complete action.
	 */
	private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
	private void setButtonClickListener(Button b){
		b.setOnClickListener(new DownloadClickListener(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		inputEdit = (EditText)this.findViewById(R.id.path);
		progressBar = (ProgressBar)this.findViewById(R.id.downloadbar);
		progressText = (TextView)this.findViewById(R.id.resultView);

		Button btn = (Button)this.findViewById(R.id.button);
		setButtonClickListener(btn);
		// The observer comes from the shared DownloadManagerUtil instance and is not registered
		// until onResume.
		downloadObserver = DownloadManagerUtil.getInstance(this).setDownloadChangeObserver(downloadHandler);
		registerReceiver(downloadReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.dismissDialog();
		// Pairs with the registerReceiver call in onCreate; unregistering a receiver that is not
		// registered throws.
		unregisterReceiver(downloadReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 注销监听
		this.getContentResolver().unregisterContentObserver(downloadObserver);
	}

	@Override
	protected void onResume() {
		// The second argument, true, also delivers changes to URIs below the download URI, such as
		// single download rows.
		super.onResume();
		// 注册监听
		this.getContentResolver().registerContentObserver(
				DownloadConstants.downloadUri, true,
				downloadObserver);
	}
}
