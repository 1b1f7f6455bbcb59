/*
 * Web page screen: it shows a fixed external page in a WebView with JavaScript, UTF-8 default text
 * encoding and built-in zoom enabled, and attaches QuestionDetailWebViewClient and
 * QuestionDetailDownloadListener. The title bar's back icon goes to QuestionDetailFinishListener,
 * while the hardware back key first walks back through the page history.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.view.TitleView;

public class QuestionDetailActivity extends BaseActivity {
    private WebView webView;
    private ImageView backImage;
    private TitleView titleView;
    private WebSettings webSettings;
    private QuestionDetailWebViewClient webViewClient;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.question_detail_title_view);
        webView = (WebView) findViewById(R.id.question_detail_web_view);
        backImage = titleView.getImg_back();
        // Created in initView so the instance already exists when initData attaches it to the
        // WebView.
        webViewClient = new QuestionDetailWebViewClient(this);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.question_detail_title));
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("https://www.baidu.com/");
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new QuestionDetailDownloadListener(this));
    }


    @Override
    protected void initListener() {
        backImage.setOnClickListener(new QuestionDetailFinishListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

    //拦截系统的返回键,实现点击返回键时网页后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After visiting two pages, back returns to the first and the event is consumed; on the
        // first page canGoBack is false and the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
