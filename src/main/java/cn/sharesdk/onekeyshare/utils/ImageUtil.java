/*
 * Decodes an image file in two passes. The first pass reads only the dimensions. The second
 * decodes with an integer subsampling ratio, chosen so that the longer side ends up near 480 wide
 * for landscape images or 800 tall for portrait ones.
 */
package cn.sharesdk.onekeyshare.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {

    /**
     * 根据路径解析图片,并根据一定的规则对图片进行缩放
     */
    public static Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, and the
        // returned bitmap is discarded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        //保存原始的宽和高
        int oldWidth = newOpts.outWidth;
        int oldHeight = newOpts.outHeight;
        float ww = 480f;
        float hh = 800f;
        int ratio = 1;
        // For example, a 1920x1080 landscape image gives ratio (int)(1920/480) = 4. A square image
        // matches neither branch and keeps ratio 1, as does any image within the bounds.
        if (oldWidth > oldHeight && oldWidth > ww) {
            ratio = (int) (newOpts.outWidth / ww);
        } else if (oldWidth < oldHeight && oldHeight > hh) {
            ratio = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1 whatever the branches computed.
        if (ratio <= 0)
            ratio = 1;
        // 设置缩放比例
        newOpts.inSampleSize = ratio;
        //设置当一个Bitmap没有用的时候是否的到清理
        newOpts.inPurgeable = true;
        //设置是否属于输入
        newOpts.inInputShareable = true;
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The real decode runs with the sample size set above. It returns null if the file cannot
        // be decoded, and callers receive that null unchanged.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }
}
