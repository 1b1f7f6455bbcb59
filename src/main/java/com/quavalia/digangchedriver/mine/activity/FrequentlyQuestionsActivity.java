/*
 * Shows one of three web pages in a WebView, chosen by an integer "type" extra on the launching
 * intent: 0 loads the question page, 1 the about page and 2 the latest-activity page. Each URL is
 * read from BaseApplication.driverHelper, so nothing loads if that helper is null or the URL is
 * empty. The title is set to the question title first and replaced for types 1 and 2. The Back key
 * steps back through WebView history. For type 2 it also opens MainActivity and finishes this
 * screen.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.view.TitleView;

/**
 * 常见问题
 */
public class FrequentlyQuestionsActivity extends BaseActivity {
    private TitleView titleView;
    private WebView webView;
    private ImageView imgBack;
    /**
     * Stays 0 when there is no intent or no extras, so a bare launch shows the question page; any
     * value other than 0, 1 or 2 keeps the question title and loads nothing.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frequently_questions;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.frequently_questions_title_view);
        imgBack = titleView.getImg_back();
        webView = (WebView) findViewById(R.id.frequently_webView);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.frequently_questionTitle));
        Intent intent = getIntent();
        if(intent != null){
            Bundle extras = intent.getExtras();
            if(extras != null) {
                // The extra key is a string resource, so the caller must put the int under that
                // same resource string or the default 0 applies.
                type = extras.getInt(getString(R.string.key_type), 0);
            }
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript, UTF-8 default encoding and zoom controls are all set before any loadUrl
        // call, so the first page already gets them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);
        // The client is installed before loading, so navigation on the first page also goes
        // through it.
        webView.setWebViewClient(new FrequentlyQuestionsWebViewClient(FrequentlyQuestionsActivity.this));
        if(type == 0){
            if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getQuestion_url())) {
                webView.loadUrl(BaseApplication.driverHelper.getQuestion_url());
            }
        }else if(type == 1){
            titleView.setTitle("关于我们");
            if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getAbout())) {
                webView.loadUrl(BaseApplication.driverHelper.getAbout());
            }
        }else if(type == 2){
            titleView.setTitle("最新活动");
            if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_url())) {
                webView.loadUrl(BaseApplication.driverHelper.getLoad_url());
            }
        }

    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new FrequentlyQuestionsCloseListener(FrequentlyQuestionsActivity.this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This branch does not return: after starting MainActivity and finishing, control still
        // reaches the history check below, which may consume the key or hand it to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 2){
            ActivityUtils.gotoActivity(this, MainActivity.class);
            finish();
        }
        // Returning true consumes Back while the WebView has history; only on its first page does
        // super handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
