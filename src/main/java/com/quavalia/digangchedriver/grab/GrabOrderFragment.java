/*
 * Shows orders that can be grabbed, kept in a local table that acts as a page cache. A pull-down
 * sends a request for orders newer than a saved timestamp. OrderListCallback appends the result,
 * and SaveOrdersTask writes it to the table. Each path then posts message 21 to GrabOrderHandler,
 * which starts LoadOrdersTask. That task queries one page and posts the cursor back as message 31
 * to fill orderList. The fragment, the tasks, the callback and the handler all share orderList,
 * pageStart, pageSize and refreshing as package-private fields.
 */
package com.quavalia.digangchedriver.grab;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.grab.adapter.GrabOrderAdapter;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseFragment;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.db.DataBaseUtil;
import com.quavalia.digangchedriver.system.db.TaskExecutor;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.pullview.OnPullRefreshListener;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GrabOrderFragment extends BaseFragment implements OnPullRefreshListener {

    @Bind(R.id.unfinished_pull_list_view)
    PullToRefreshListView unfinishedPullListView;

    GrabOrderAdapter adapter;
    ArrayList<OrderInfo> orderList;
    /**
     * pageStart is the row offset of the next database page and pageSize is its row count.
     * Together they form the query's "offset,count" limit.
     */
    int pageSize = 10, pageStart = 0;
    private EventBus eventBus;
    private Call httpCall;
    private String lastTime = null;

    /**
     * When true, the next page of database rows replaces orderList. When false, they are appended
     * for a pull-up.
     */
    boolean refreshing = true;
    Handler handler = new GrabOrderHandler(this);
    DataBaseUtil dataBaseUtil;

    /**
     * The server returns only orders newer than the saved request time. The time is in seconds,
     * defaulting to "0" when none is stored.
     */
    private void requestOrders(boolean firstTime) {
        // Captured before sending and handed to the callback, which stores it only after a
        // successful response. A failed request is therefore retried from the older time.
        String current = (System.currentTimeMillis() / 1000) + "";
        lastTime = BaseApplication.spUtil.getSPValue(getString(R.string.sp_neworderlist_last_request_time), "0");
        if (BaseApplication.driverHelper == null || lastTime == null)
            return;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", BaseApplication.driverHelper.getUsername());
        params.put("time", lastTime);

        httpCall = HttpHelper.getHttpUtils(getActivity()).sendPostRequest(
                "http://203.0.113.10/index.php/Mobile/Service/api?service=neworderlist", params,
                new OrderListCallback(this, current));
    }

    final void saveOrders() {
        TaskExecutor.addTask(new SaveOrdersTask(this));
    }

    final void loadOrdersFromDb() {
        TaskExecutor.addTask(new LoadOrdersTask(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.boot_side_fragment_grab, parent, false);
        return view;
    }

    @Override
    protected void initData() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        orderList = new ArrayList<OrderInfo>();
        adapter = new GrabOrderAdapter(getActivity(), orderList, R.layout.order_item, 5);
        unfinishedPullListView.getRefreshableView().setAdapter(adapter);
        requestOrders(true);
        dataBaseUtil = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver");
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initListener() {
        unfinishedPullListView.setOnRefreshListener(this);
    }

    @Override
    protected void onSwipeRight() {

    }

    @Override
    protected void onSwipeLeft() {

    }

    @Subscriber(tag = "GrabOrderFragment")
    public void getEventBusData(int data) {
        // Only the value 0 triggers a reload. It resets to the first page and replaces the list,
        // showing the cached table without a network request.
        if (data == 0) {
            refreshing = true;
            pageStart = 0;
            loadOrdersFromDb();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancelling keeps a late response from touching the list view after the fragment is
        // destroyed.
        if (httpCall != null)
            httpCall.cancel();
        eventBus.unregister(this);
    }

    @Override
    public void onPullToDownRefresh() {
        // A pull-down restarts paging at offset 0, so the reload that follows the response shows
        // the first page.
        pageStart = 0;
        requestOrders(true);
        refreshing = true;
    }

    @Override
    public void onPullToUpRefresh() {
        refreshing = false;
        // Each pull-up moves the offset by one page. For example, with pageSize 10 it goes from 0
        // to 10 and loads rows 10–19, appended because refreshing is false.
        pageStart += pageSize;
        loadOrdersFromDb();
    }
}
