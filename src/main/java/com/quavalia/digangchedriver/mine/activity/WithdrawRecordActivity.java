/*
 * Lists the driver's bill records in a pull-to-refresh list. initData allocates the records list,
 * sends the bill record request with WithdrawRecordCallback and attaches a
 * WithdrawRecordListAdapter built on that same list. Pulling down sends the request again, pulling
 * up does nothing, and onDestroy cancels the pending request.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.adapter.WithdrawRecordListAdapter;
import com.quavalia.digangchedriver.mine.model.BillBean;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.TitleView;
import com.quavalia.digangchedriver.system.view.pullview.OnPullRefreshListener;
import com.quavalia.digangchedriver.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawRecordActivity extends BaseActivity implements OnPullRefreshListener {


    @Bind(R.id.withdrawRecord_titleView)
    TitleView withdrawRecordTitleView;

    WithdrawRecordListAdapter recordAdapter;

    @Bind(R.id.withdrawRecord_pullListView)
    PullToRefreshListView withdrawRecordPullListView;

    private ImageView backButton;

    ArrayList<BillBean> records;

    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;

    /**
     * With no driverHelper no request is sent and httpCall keeps its old value; each request
     * replaces httpCall, so onDestroy can cancel only the latest one.
     */
    private void loadRecords() {
        if (BaseApplication.driverHelper != null) {
            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("username", BaseApplication.driverHelper.getUsername());
            httpCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=billrecord", requestData, new
                                                                             WithdrawRecordCallback
                                                                             (this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        backButton = withdrawRecordTitleView.getImg_back();
    }

    @Override
    protected void initData() {
        // The list is allocated before the request goes out, and the adapter is given this same
        // object rather than a copy.
        records = new ArrayList<>();
        loadRecords();
        recordAdapter = new WithdrawRecordListAdapter(this, records);
        withdrawRecordPullListView.getRefreshableView().setAdapter(recordAdapter);

    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new WithdrawRecordFinishListener(this));
        withdrawRecordPullListView.setOnRefreshListener(this);

    }

    @Override
    protected View getContentView() {
        return parentLayout;
    }

    private Call httpCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (httpCall != null) {
            httpCall.cancel();
        }
    }

    /**
     * A pull-down re-sends the full record request instead of loading a further page.
     */
    @Override
    public void onPullToDownRefresh() {
        loadRecords();
    }

    @Override
    public void onPullToUpRefresh() {

    }
}
