// Stand-in for the ShareSDK WeChat favourites platform: its name and its share parameters.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
