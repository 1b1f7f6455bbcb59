/*
 * Maps a tap in the share popup's grid to a ShareUtil single-share call, passing on the content
 * bean that MineFragment built.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.onekeyshare.bean.ShareContentBean;
import cn.sharesdk.onekeyshare.utils.ShareUtil;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final MineFragment fragment;
    final ShareContentBean shareContent;

    ShareItemClickListener(MineFragment fragment, ShareContentBean shareContent) {
        this.fragment = fragment;
        this.shareContent = shareContent;
    }

    /**
     * 分享点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 call setWeiXinFriendSingleShare, setWeiXinMomentsSingleShare and
        // setWechatFavoriteSingleShare in that order, each with the same bean and the host
        // activity; any other position does nothing, so the grid's item order must match these
        // cases.
        switch (position) {
            case 0:
                ShareUtil.getInstance().setWeiXinFriendSingleShare(shareContent, fragment.getActivity());
                break;
            case 1:
                ShareUtil.getInstance().setWeiXinMomentsSingleShare(shareContent, fragment.getActivity());
                break;
            case 2:
                ShareUtil.getInstance().setWechatFavoriteSingleShare(shareContent, fragment.getActivity());
                break;
        }
    }
}
