// Stand-in for the ShareSDK QQ zone platform: its name and its share parameters.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
