// Stand-in for the ShareSDK one-key-share UI: the look of its share page.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
