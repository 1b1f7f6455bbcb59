package com.quavalia.digangchedriver.system.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.adapter.IconListAdapter;
import com.quavalia.digangchedriver.mine.model.IconBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗：一行三个图标（微信好友、朋友圈、微信收藏），点击由调用方设置的 OnItemClickListener 处理。
 */
public class GridSharePopup extends PopupWindow {

    private GridView grid_view;

    public GridSharePopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_grid_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        grid_view = (GridView) getContentView().findViewById(R.id.share_grid_view);
        List<IconBean> icons = new ArrayList<IconBean>();
        icons.add(icon(activity.getString(R.string.share_wechat_friend), R.drawable.share_wechat_friend));
        icons.add(icon(activity.getString(R.string.share_wechat_moments), R.drawable.share_wechat_moments));
        icons.add(icon(activity.getString(R.string.share_wechat_favorite), R.drawable.share_wechat_favorite));
        grid_view.setAdapter(new IconListAdapter(activity, icons, R.layout.item_share_icon));
        // 点击弹窗外部关闭
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);
    }

    private static IconBean icon(String name, int iconId) {
        IconBean bean = new IconBean();
        bean.setIconName(name);
        bean.setIconId(iconId);
        return bean;
    }

    public GridView getGrid_view() {
        return grid_view;
    }
}
