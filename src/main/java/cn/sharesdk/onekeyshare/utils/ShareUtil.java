/*
 * Sends the contents of a ShareContentBean to social platforms through ShareSDK. showShare drives
 * the OnekeyShare UI in classic dialog mode and copies each non-empty bean field onto it. The
 * per-platform methods instead fill that platform's ShareParams and call share directly, without
 * any UI. QQ and QZone each have two overloads: one takes a Context and installs a listener that
 * shows toasts, the other takes the caller's own listener. The Weibo and WeChat methods exist only
 * in the toast form. showShare is static, while the platform methods need the instance from
 * getInstance, which carries no state.
 */
package cn.sharesdk.onekeyshare.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;
import cn.sharesdk.onekeyshare.interf.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quavalia.digangchedriver.system.util.ImageLoaderManager;

import java.util.HashMap;

public class ShareUtil {

    /**
     * The lazily created single instance. It holds no data and only gives access to the non-static
     * methods.
     */
    private static ShareUtil shareUtil = null;

    private ShareUtil() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ShareUtil getInstance() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    /**
     * 第三方平台分享图文信息
     */
    public static void showShare(ShareContentBean content, Context context, String platform, boolean showContentEditor,
                                 PlatformActionListener callback, CustomerLogo customerLogo, ShareContentCustomizeCallback shareContentCustomizeCallback) {
        // content and customerLogo must be non-null because both are dereferenced unconditionally.
        // showContentEditor is inverted into silent mode, so passing false skips the editor page.
        OnekeyShare oks = new OnekeyShare();

        // 设置分享内容编辑页直接分享
        oks.setSilent(!showContentEditor);

        // A null platform leaves the target platform unset on oks.
        if (platform != null) {
            // 指定分享平台
            oks.setPlatform(platform);
        }

        // The classic theme, dialog mode and disabled SSO are applied on every call, whatever the
        // arguments.
        oks.setTheme(OnekeyShareTheme.CLASSIC);

        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();

        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // address是接收短信的手机号
        if (!TextUtils.isEmpty(content.getAddress())) {
            // Each bean field below is copied only when TextUtils.isEmpty is false, so a null or
            // "" value leaves the OnekeyShare default in place.
            oks.setAddress(content.getAddress());
        }

        // title标题
        if (!TextUtils.isEmpty(content.getTitle())) {
            oks.setTitle(content.getTitle());
        }

        // titleUrl跳转链接
        if (!TextUtils.isEmpty(content.getTitleUrl())) {
            oks.setTitleUrl(content.getTitleUrl());
        }
        // text是分享文本
        if (!TextUtils.isEmpty(content.getText())) {
            oks.setText(content.getText());
        }

        // imageUrl是图片的网络路径
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            oks.setImageUrl(content.getImageUrl());
        }

        if (!TextUtils.isEmpty(content.getWeiXinUrl())) {
            // getWeiXinUrl is the only bean value that reaches setUrl in this method.
            oks.setUrl(content.getWeiXinUrl());
        }

        // site是分享此内容的网站名称
        if (!TextUtils.isEmpty(content.getSite())) {
            oks.setSite(content.getSite());
        }

        // siteUrl是分享此内容的网站地址
        if (!TextUtils.isEmpty(content.getSiteUrl())) {
            oks.setSiteUrl(content.getSiteUrl());
        }
        // venueName是分享社区名称
        if (!TextUtils.isEmpty(content.getVenueName())) {
            oks.setVenueName(content.getVenueName());
        }
        // venueDescription是分享社区描述
        if (!TextUtils.isEmpty(content.getVenueDescription())) {
            oks.setVenueDescription(content.getVenueDescription());
        }

        // comment是我对这条分享的评论
        if (!TextUtils.isEmpty(content.getComment())) {
            oks.setComment(content.getComment());
        }

        // A null listener or customizer is simply not set, rather than passed through as null.
        if (callback != null) {
            oks.setCallback(callback);
        }
        if (shareContentCustomizeCallback != null) {
            oks.setShareContentCustomizeCallback(shareContentCustomizeCallback);
        }

        // 启动分享GUI
        oks.setCustomerLogo(customerLogo.logo, customerLogo.label, customerLogo.listener);
        // show must come after every setter, including the custom logo entry added just above, so
        // the UI is built with the full configuration.
        oks.show(context);
    }

    /**
     * QQ好友分享
     */
    public void qqFriendShare(ShareContentBean bean, final Context context) {
        // The fields copied are title, titleUrl, text, imageUrl, site and siteUrl, and each is
        // skipped when empty. The filling is identical to the listener overload; only the feedback
        // differs.
        QQ.ShareParams params = new QQ.ShareParams();
        if (!TextUtils.isEmpty(bean.getTitle())) {
            params.setTitle(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleUrl())) {
            params.setTitleUrl(bean.getTitleUrl());
        }
        if (!TextUtils.isEmpty(bean.getText())) {
            params.setText(bean.getText());
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            params.setImageUrl(bean.getImageUrl());
        }
        if (!TextUtils.isEmpty(bean.getSite())) {
            params.setSite(bean.getSite());
        }
        if (!TextUtils.isEmpty(bean.getSiteUrl())) {
            params.setSiteUrl(bean.getSiteUrl());
        }

        // 分享监听设置
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The anonymous listener captures context, which is why the parameter is declared final.
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> stringObjectHashMap) {
                // The action code and result map are ignored, so every outcome only produces a
                // short toast.
                Toast.makeText(context, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(context, "分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(context, "分享取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行图文分享
        qq.share(params);
    }

    /**
     * QQ好友分享
     */
    public void qqFriendShare(ShareContentBean bean, final PlatformActionListener listener) {

        // Fills the same six QQ fields with the same empty checks as the Context overload.
        QQ.ShareParams params = new QQ.ShareParams();
        if (!TextUtils.isEmpty(bean.getTitle())) {
            params.setTitle(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleUrl())) {
            params.setTitleUrl(bean.getTitleUrl());
        }
        if (!TextUtils.isEmpty(bean.getText())) {
            params.setText(bean.getText());
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            params.setImageUrl(bean.getImageUrl());
        }
        if (!TextUtils.isEmpty(bean.getSite())) {
            params.setSite(bean.getSite());
        }
        if (!TextUtils.isEmpty(bean.getSiteUrl())) {
            params.setSiteUrl(bean.getSiteUrl());
        }

        // 分享监听设置
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // When listener is null, nothing is set here and the platform's current listener is left
        // untouched.
        if (listener != null) {
            qq.setPlatformActionListener(listener);
        }
        // 执行图文分享
        qq.share(params);
    }

    /**
     * QQ空间分享
     */
    public void qqZoneShare(ShareContentBean bean, final Context context) {
        // Mirrors the QQ friend share but builds QZone.ShareParams and targets the QZone platform,
        // copying the same six fields only when they are non-empty.
        QZone.ShareParams params = new QZone.ShareParams();
        if (!TextUtils.isEmpty(bean.getTitle())) {
            params.setTitle(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleUrl())) {
            params.setTitleUrl(bean.getTitleUrl());
        }
        if (!TextUtils.isEmpty(bean.getText())) {
            params.setText(bean.getText());
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            params.setImageUrl(bean.getImageUrl());
        }
        if (!TextUtils.isEmpty(bean.getSite())) {
            params.setSite(bean.getSite());
        }
        if (!TextUtils.isEmpty(bean.getSiteUrl())) {
            params.setSiteUrl(bean.getSiteUrl());
        }

        // 分享监听设置
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        // The success, failure and cancel toasts use the same messages as the QQ version.
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> stringObjectHashMap) {
                Toast.makeText(context, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(context, "分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(context, "分享取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行图文分享
        qzone.share(params);
    }

    /**
     * QQ空间分享
     */
    public void qqZoneShare(ShareContentBean bean, final PlatformActionListener listener) {
        // The same QZone parameter filling as the Context overload, with caller-supplied feedback.
        QZone.ShareParams params = new QZone.ShareParams();
        if (!TextUtils.isEmpty(bean.getTitle())) {
            params.setTitle(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleUrl())) {
            params.setTitleUrl(bean.getTitleUrl());
        }
        if (!TextUtils.isEmpty(bean.getText())) {
            params.setText(bean.getText());
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            params.setImageUrl(bean.getImageUrl());
        }
        if (!TextUtils.isEmpty(bean.getSite())) {
            params.setSite(bean.getSite());
        }
        if (!TextUtils.isEmpty(bean.getSiteUrl())) {
            params.setSiteUrl(bean.getSiteUrl());
        }

        // 分享监听设置
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        // A null listener leaves the QZone platform's listener as it was.
        if (listener != null) {
            qzone.setPlatformActionListener(listener);
        }
        // 执行图文分享
        qzone.share(params);
    }

    /**
     * 新浪微薄分享
     */
    public void setSinaWeiboSingleShare(ShareContentBean bean, final Context context) {

        // Unlike the QQ methods, title and text are set without empty checks, so null or empty
        // bean values are passed through. No image or link is sent.
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getText());

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // 设置分享事件回调
        weibo.setPlatformActionListener(new PlatformActionListener() {

            // Each outcome only shows a toast; the action code and result map are discarded.
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> stringObjectHashMap) {
                Toast.makeText(context, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(context, "分享失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(context, "分享取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行分享
        weibo.share(sp);
    }

    /**
     * 微信收藏分享
     */
    public void setWechatFavoriteSingleShare(ShareContentBean bean, final Context context) {
        // Title and text are copied without empty checks. The link comes from getTitleUrl, not
        // from getWeiXinUrl as in showShare.
        WechatFavorite.ShareParams sp = new WechatFavorite.ShareParams();
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getText());

        // 网页分享类型
        sp.setShareType(4);
        // The image data is always the launcher icon, loaded from assets through
        // ImageLoaderManager.loadImageSync, whatever the bean's imageUrl holds.
        sp.setImageData(ImageLoaderManager.getInstance().loadImageSync("assets://ic_launcher.png", null, null));
        sp.setUrl(bean.getTitleUrl());

        // The favorite platform uses 收藏 wording in its toasts instead of the 分享 wording of the
        // other methods.
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        // 设置分享事件回调
        wechat.setPlatformActionListener(new PlatformActionListener() {

            // Failure, success and cancel each only produce a toast; none of the arguments are
            // read.
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Toast.makeText(context, "收藏失败!", Toast.LENGTH_SHORT).show();
            }

            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Toast.makeText(context, "收藏成功!", Toast.LENGTH_SHORT).show();
            }

            public void onCancel(Platform arg0, int arg1) {
                Toast.makeText(context, "收藏取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行分享
        wechat.share(sp);
    }

    /**
     * 微信好友分享
     */
    public void setWeiXinFriendSingleShare(ShareContentBean bean, final Context context) {
        // Built the same way as the favorite share but for the friend platform: unchecked title
        // and text, share type 4, the launcher icon as image data, and titleUrl as the link.
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getText());

        // 网页分享类型
        sp.setShareType(4);
        // The same assets launcher icon as the other WeChat shares, not the bean's imageUrl.
        sp.setImageData(ImageLoaderManager.getInstance().loadImageSync("assets://ic_launcher.png", null, null));
        sp.setUrl(bean.getTitleUrl());

        // Only the platform name and the ShareParams class set this apart from the favorite and
        // moments shares.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // 设置分享事件回调
        wechat.setPlatformActionListener(new PlatformActionListener() {

            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Toast.makeText(context, "分享失败!", Toast.LENGTH_SHORT).show();
            }

            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Toast.makeText(context, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            public void onCancel(Platform arg0, int arg1) {
                Toast.makeText(context, "分享取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行分享
        wechat.share(sp);
    }

    /**
     * 微信朋友圈分享
     */
    public void setWeiXinMomentsSingleShare(ShareContentBean bean, final Context context) {
        // Repeats the friend share step for step. Only the ShareParams type and the platform name
        // change to WechatMoments.
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getText());

        // 网页分享类型
        sp.setShareType(4);
        // The launcher icon is again used as the thumbnail, and the bean's titleUrl supplies the
        // link below.
        sp.setImageData(ImageLoaderManager.getInstance().loadImageSync("assets://ic_launcher.png", null, null));
        sp.setUrl(bean.getTitleUrl());

        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        // 设置分享事件回调
        wechat.setPlatformActionListener(new PlatformActionListener() {

            // The toast text here matches the friend share, so the two cannot be told apart by the
            // message alone.
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Toast.makeText(context, "分享失败!", Toast.LENGTH_SHORT).show();
            }

            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Toast.makeText(context, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            public void onCancel(Platform arg0, int arg1) {
                Toast.makeText(context, "分享取消!", Toast.LENGTH_SHORT).show();
            }
        });
        // 执行分享
        wechat.share(sp);
    }
}
