/*
 * Opens NewsDisplayActivity with the fragment's service messages when the service row is tapped.
 * It uses the same Bundle keys as the order listener, but with type 1.
 */
package com.quavalia.digangchedriver.news.fragment;

import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.activity.NewsDisplayActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class ServiceListClickListener implements View.OnClickListener {

    final NewsFragment newsFragment;

    ServiceListClickListener(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }


    @Override
    public void onClick(View v) {
        // An empty list means nothing has loaded yet, and the tap is ignored.
        if (this.newsFragment.serviceMessages != null && newsFragment.serviceMessages.size() > 0) {
            Bundle data = new Bundle();
            data.putSerializable(newsFragment.getString(R.string.list_showed), newsFragment.serviceMessages);
            data.putInt(newsFragment.getString(R.string.type), 1);
            ActivityUtils.gotoActivity(newsFragment.getActivity(), NewsDisplayActivity.class, data);
        }
    }


}
