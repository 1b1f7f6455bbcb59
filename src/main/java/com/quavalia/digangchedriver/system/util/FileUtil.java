/*
 * Static helpers that depend on appDir, an external-storage directory named after the app, set by
 * createFile or getAppCacheAbsoluteFile. Until it is set, saving returns null and compressing
 * returns the source path. Bitmaps are written by writeBitmap, which picks PNG or JPEG from the
 * file name. compressImage writes a scaled copy into a subdirectory and falls back to the original
 * path on any failure. compressImages applies it to each entry of a comma list. The instance
 * methods are reached through getImageUtil, which lazily creates one shared instance.
 */
package com.quavalia.digangchedriver.system.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavalia.digangchedriver.system.speech.SpeechUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.sharesdk.onekeyshare.utils.ImageUtil;

/**
 * 应用目录下的文件：目录、图片保存与压缩、Uri 转路径
 */
public class FileUtil {

    /** 压缩后的图片放在应用目录下的这个子目录 */
    private static final String COMPRESS_DIR = "compress";
    /**
     * This is the JPEG quality for compressed copies, against 100 for plain saves; PNG output
     * ignores the value.
     */
    private static final int COMPRESS_QUALITY = 80;

    private static FileUtil imageUtil;
    private static File appDir;

    private FileUtil() {
    }

    /**
     * 建立应用目录，之后的保存与压缩都放在其中
     */
    public static void createFile(Context context) {
        getAppCacheAbsoluteFile(context);
    }

    /**
     * 外部存储下以应用名命名的目录（语音文件也在这里）；系统下载也只能写到外部存储
     */
    public static File getAppCacheAbsoluteFile(Context context) {
        // appDir is reassigned on every call, so the save and compress methods use the directory
        // from the latest call.
        appDir = new File(Environment.getExternalStorageDirectory(), SpeechUtil.getAppName(context));
        appDir.mkdirs();
        return appDir;
    }

    public static String getAppCacheAbsolutePath(Context context) {
        return getAppCacheAbsoluteFile(context).getAbsolutePath();
    }

    /**
     * 以 name 为文件名保存到应用目录；bitmap 为空或写入失败时返回 null
     */
    public static File saveBitmapToLocalFile(String name, Bitmap bitmap) {
        if (bitmap == null || appDir == null) {
            return null;
        }
        File file = new File(appDir, name);
        // Null is returned when encoding or the write fails, so callers never get a path to a file
        // that was not written successfully.
        return writeBitmap(bitmap, file, 100) ? file : null;
    }

    public static File saveBitmapToLocalFile(Bitmap bitmap) {
        // The name comes from the current time in milliseconds with a .jpg suffix, so writeBitmap
        // picks JPEG.
        return saveBitmapToLocalFile(System.currentTimeMillis() + ".jpg", bitmap);
    }

    public static String getFilePathFromUri(Context context, Uri uri, String[] projection,
                                            String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return null;
        }
        try {
            // This throws IllegalArgumentException if the projection omits the DATA column; the
            // finally block still closes the cursor.
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }

    public static FileUtil getImageUtil() {
        if (imageUtil == null) {
            imageUtil = new FileUtil();
        }
        return imageUtil;
    }

    /**
     * 缩小并压缩 srcPath 的图片，以 newFileName 存到压缩目录，返回新路径；
     * 图片读不出或写不进时返回原路径
     */
    public String compressImage(String srcPath, String newFileName) {
        if (TextUtils.isEmpty(srcPath) || appDir == null) {
            return srcPath;
        }
        // A null result from the library call, for an unreadable or undecodable file, leads to the
        // fallback below.
        Bitmap bitmap = ImageUtil.compressImageFromFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        File dir = new File(appDir, COMPRESS_DIR);
        dir.mkdirs();
        File file = new File(dir, newFileName);
        return writeBitmap(bitmap, file, COMPRESS_QUALITY) ? file.getAbsolutePath() : srcPath;
    }

    /**
     * 逐个压缩以逗号分隔的图片路径，返回同样以逗号分隔的新路径
     */
    public String compressImages(String paths) {
        if (TextUtils.isEmpty(paths)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String path : paths.split(",")) {
            if (result.length() > 0) {
                result.append(",");
            }
            // Each output keeps its source's file name and position. For example,
            // /sdcard/a.jpg,/sdcard/b.png gives appDir/compress/a.jpg,appDir/compress/b.png, or
            // the original path for an entry that fails.
            result.append(compressImage(path, new File(path).getName()));
        }
        return result.toString();
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, int quality) {
        // For example, x.PNG is written as PNG, while any other name, including .jpeg or no
        // extension, is written as JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            // The result is compress's own boolean, false when the bitmap could not be encoded
            // into the stream.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtil.logErrorMessage("FileUtil write " + file + " " + e.getMessage());
            return false;
        } finally {
            // The stream is closed on both success and failure; a close error is only logged and
            // does not change the returned result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.logErrorMessage("FileUtil close " + e.getMessage());
                }
            }
        }
    }
}
