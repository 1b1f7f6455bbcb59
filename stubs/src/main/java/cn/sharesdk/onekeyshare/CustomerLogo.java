// Stand-in for the ShareSDK one-key-share UI: an extra cell of the platform grid (icon, label,
// click listener).
package cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
