/*
 * Shows a splash advertisement before the app moves on. initData shows a locally saved image when
 * a path is stored and a network image otherwise, then starts a timer task that fires once a
 * second; a countdown handler is created with the activity. Tapping the image opens
 * FrequentlyQuestionsActivity and tapping the other bound view opens MainActivity. Both taps
 * cancel the timer and finish, and onDestroy cancels it again for any other way the screen closes.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.FrequentlyQuestionsActivity;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;

import java.util.Timer;

/**
 * 广告界面
 *
 */
public class AdvertisementActivity extends BaseActivity  {
    @Bind(R.id.ad_img) ImageView adImg;
    int countdown = 5;
    Timer timer = new Timer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    private DisplayImageOptions imageOptions;

    @Override
    protected void initData() {
        imageOptions = ImageLoaderManager.getInstance().getDisplayImageOptions(R.mipmap.ic_default_loading, R.mipmap.ic_default_loading);
        String adPath = BaseApplication.spUtil.getSPValue(getString(R.string.advertisement_file_path),"");
        // The stored value defaults to "", so a missing key and an empty path both load the image
        // from driverHelper.getLoad_img(); any other value is treated as a file path on storage.
        if (TextUtils.isEmpty(adPath)) {
            ImageLoaderManager.getInstance().displayFromNet(BaseApplication.driverHelper.getLoad_img(), adImg, imageOptions);
        }else{
            ImageLoaderManager.getInstance().displayFromSDCard(adPath, adImg, imageOptions);
        }
        // With zero delay and a 1000 ms period, the task runs at once and then every second on the
        // timer's own background thread.
        timer.schedule(new AdvertisementTimerTask(this), 0, 1000);
    }

    @Override
    protected void initListener() {

    }

    Handler handler = new AdCountdownHandler(this);

    @OnClick({R.id.ad_img, R.id.txt_kip})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ad_img:
                Bundle bundle = new Bundle();
                bundle.putInt(getString(R.string.intent_ad), 2);
                ActivityUtils.gotoActivity(this, FrequentlyQuestionsActivity.class,bundle);
                // The timer is cancelled before finish so that no further ticks are scheduled
                // while the next screen opens.
                timer.cancel();
                finish();
                break;
            case R.id.txt_kip:
                ActivityUtils.gotoActivity(this, MainActivity.class);
                timer.cancel();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel does nothing on a timer that onClick has already cancelled, so repeating it
        // here is harmless. It also stops the ticks when the activity ends some other way, such as
        // the back key.
        timer.cancel();
    }

    @Override
    protected View getContentView() {
        return null;
    }
}
