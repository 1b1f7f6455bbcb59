package com.quavalia.digangchedriver.system.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;

/**
 * 带下拉刷新、上拉加载更多的 ListView：在顶部下拉超过阈值松手时回调 onPullToDownRefresh，
 * 在底部上拉超过阈值松手时回调 onPullToUpRefresh。mode 1 只下拉，2 只上拉，3 两者（默认）。
 */
public class PullToRefreshListView extends ListView {
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private OnPullRefreshListener refreshListener;
    private int mode = MODE_PULL_DOWN | MODE_PULL_UP;
    private boolean pullEnabled = true;
    private boolean refreshing = false;
    private boolean allLoaded = false;
    private float downY;
    private final int threshold;

    private View headerContent, footerContent, footerProgress;
    private TextView headerText, footerText;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        headerContent = (View) headerText.getParent();
        View footer = inflater.inflate(R.layout.pull_to_refresh_footer, this, false);
        footerText = (TextView) footer.findViewById(R.id.pull_footer_txt_tip);
        footerContent = (View) footerText.getParent();
        footerProgress = footer.findViewById(R.id.pull_footer_loadingView);
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        headerContent.setVisibility(View.GONE);
        footerContent.setVisibility(View.GONE);
    }

    public ListView getRefreshableView() {
        return this;
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullEnabled = enabled;
    }

    /** 刷新或加载结束，恢复可上拉 */
    public void onRefreshComplete() {
        refreshing = false;
        allLoaded = false;
        headerContent.setVisibility(View.GONE);
        footerContent.setVisibility(View.GONE);
    }

    /** 刷新结束，且已没有更多数据 */
    public void onRefreshCompleteAndAll() {
        showEnd(R.string.pull_refresh_all_loaded);
    }

    /** 刷新结束，列表没有数据 */
    public void notData() {
        showEnd(R.string.pull_refresh_no_data);
    }

    private void showEnd(int textRes) {
        refreshing = false;
        allLoaded = true;
        headerContent.setVisibility(View.GONE);
        footerContent.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setText(textRes);
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private boolean atBottom() {
        return getLastVisiblePosition() >= getCount() - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pullEnabled && !refreshing && refreshListener != null) {
            float dy = ev.getY() - downY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dy > 0 && (mode & MODE_PULL_DOWN) != 0 && atTop()) {
                        headerContent.setVisibility(View.VISIBLE);
                        headerText.setText(dy > threshold ? R.string.pull_refresh_release : R.string.pull_refresh_pull_down);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (dy > threshold && (mode & MODE_PULL_DOWN) != 0 && atTop()) {
                        refreshing = true;
                        allLoaded = false;
                        headerText.setText(R.string.pull_refresh_refreshing);
                        footerContent.setVisibility(View.GONE);
                        refreshListener.onPullToDownRefresh();
                    } else if (-dy > threshold && (mode & MODE_PULL_UP) != 0 && !allLoaded && atBottom()) {
                        refreshing = true;
                        footerContent.setVisibility(View.VISIBLE);
                        footerProgress.setVisibility(View.VISIBLE);
                        footerText.setText(R.string.pull_refresh_loading);
                        refreshListener.onPullToUpRefresh();
                    } else {
                        headerContent.setVisibility(View.GONE);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    headerContent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
