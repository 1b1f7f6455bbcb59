// Stand-in for the ShareSDK framework: a share target. share() keeps the share as this platform's
// last share and reports it to the listener's onComplete on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private volatile PlatformActionListener listener;
    private volatile ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public ShareParams getLastShare() {
        return lastShare;
    }

    /**
     * No app or server is contacted: every share is reported as completed, never through onError
     * or onCancel, and res is a copy of the share parameters rather than a platform's response.
     */
    public void share(ShareParams params) {
        lastShare = params;
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = params.toMap();
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                }
            });
        }
    }

    /**
     * What to share, kept by name ("title", "text", "url", "shareType", ...).
     */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<String, Object>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> values) {
            this.values.putAll(values);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(values);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }
}
