/*
 * Opens NewsDisplayActivity with the fragment's order messages when the order row is tapped. The
 * list goes into the Bundle under the list_showed string key with type 0, which tells it apart
 * from the service list's type 1.
 */
package com.quavalia.digangchedriver.news.fragment;

import android.os.Bundle;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.activity.NewsDisplayActivity;
import com.quavalia.digangchedriver.system.util.ActivityUtils;

class OrderListClickListener implements View.OnClickListener {

    final NewsFragment newsFragment;

    OrderListClickListener(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }


    @Override
    public void onClick(View v) {
        // Before any reply has arrived the list is empty, so the tap does nothing.
        if (newsFragment.orderMessages != null && newsFragment.orderMessages.size() > 0) {
            Bundle data = new Bundle();
            data.putSerializable(newsFragment.getString(R.string.list_showed), newsFragment.orderMessages);
            data.putInt(newsFragment.getString(R.string.type), 0);
            ActivityUtils.gotoActivity(newsFragment.getActivity(), NewsDisplayActivity.class, data);
        }
    }
}
