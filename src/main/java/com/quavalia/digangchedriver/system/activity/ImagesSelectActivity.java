/*
 * Lists images from the device media store in a grid where the user picks up to maxCount items.
 * onCreate binds the views. initData then reads the limit from the launching intent, attaches a
 * PhotoGridAdapter over the images list and starts an ImagesLoader on a background thread.
 * getLocalImages performs the media query and builds the image list. Clicks on back, the title-bar
 * action and the confirm button go to separate listener objects, each given this activity.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.adapter.PhotoGridAdapter;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.ImageItem;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class ImagesSelectActivity extends Activity {
    private ImageView backView;
    private TextView titleView, actionView;
    private GridView gridView;
    private Button confirmButton;
    TextView selectedCountView;
    /**
     * Static, so the value read in initData replaces the one seen by every other user of the
     * field; it falls back to 9 when the intent has no "max_counts" extra.
     */
    public static int maxCount = 9;
    ArrayList<ImageItem> images;
    PhotoGridAdapter adapter;

    String currentPath;
    Handler handler = new ImagesSelectHandler(this);

    private void initViews() {
        backView = (ImageView) findViewById(R.id.img_back);
        titleView = (TextView) findViewById(R.id.txt_title_name);
        actionView = (TextView) findViewById(R.id.txt_right);
        gridView = (GridView) findViewById(R.id.images_grid_view);
        selectedCountView = (TextView) findViewById(R.id.images_txt_selected_count);

        confirmButton = (Button) findViewById(R.id.images_btn_scan_image);
        View contentView = findViewById(R.id.parent_layout);
        // Padding changes only when BaseApplication.isMeizuFlyme is set: a top inset of
        // statusbar_size when the parsed handSetInfo[1] value is at least 19, otherwise zero; with
        // the flag off the layout keeps its own padding.
        if (BaseApplication.isMeizuFlyme) {
            int versionCode = Integer.valueOf(BaseApplication.handSetInfo[1]).intValue();
            if (versionCode >= 19) {
                int topPadding = (int) getResources().getDimension(R.dimen.statusbar_size);
                contentView.setPadding(0, topPadding, 0, 0);
            } else {
                contentView.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void initData() {
        actionView.setText(getString(R.string.refresh));
        titleView.setText(getString(R.string.local_images));

        // Read before the adapter is built, because the adapter takes the limit as a constructor
        // argument.
        maxCount = getIntent().getIntExtra("max_counts", 9);

        // The adapter is given this same list instance, so whatever is later added to it is what
        // the grid shows.
        images = new ArrayList<>();
        adapter = new PhotoGridAdapter(this, maxCount, images, gridView, new ImagesCountListener(this));
        gridView.setAdapter(adapter);

        // The image loading runs off the main thread through ImagesLoader.
        new Thread(new ImagesLoader(this)).start();
    }

    private void initListeners() {
        backView.setOnClickListener(new ImagesCloseListener(this));
        actionView.setOnClickListener(new ImagesDoneListener(this));
        confirmButton.setOnClickListener(new ImagesConfirmListener(this));
    }

    /**
     * getLocalImages reads back only _ID and DATA from these columns.
     */
    private static final String[] projection = new String[] {
            MediaStore.Images.Media.DISPLAY_NAME,
            ImageColumns.LATITUDE,
            ImageColumns.LONGITUDE,
            ImageColumns._ID,
            ImageColumns.DATA
    };

    /**
     * Returns null when the query gives no cursor; otherwise a list, possibly empty, with one
     * ImageItem per row whose DATA path names an existing file, so rows for deleted files are
     * dropped; the _ID string is parsed to an Integer.
     */
    final ArrayList<ImageItem> getLocalImages() {
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection);

        ArrayList<ImageItem> items = null;
        if (cursor != null) {
            items = new ArrayList<>();
            while (cursor.moveToNext()) {
                String idStr = cursor.getString(cursor
                        .getColumnIndex(ImageColumns._ID));
                String data = cursor.getString(cursor.getColumnIndex(ImageColumns.DATA));

                if (fileIsExists(data)) {
                    ImageItem item = new ImageItem(Integer.valueOf(idStr), data);
                    items.add(item);
                }
            }
            // Closed only after every row has been read.
            cursor.close();
        }

        LogUtil.logErrorMessage(" ImagesSelectActivity getLocalImages" + "=========================>"
                + items);

        return items;
    }

    final void showConfirmDialog() {
        String content = this.getString(R.string.no_local_images);
        DialogUtils.showDialog(this, content, new ImagesCompressThread(this));
    }

    /**
     * A null path makes the File constructor throw NullPointerException, which the catch turns
     * into false, so rows without a DATA value are skipped.
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            return f.exists();
        } catch (Exception e) {

            return false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_select);

        // initData uses the views found here and initListeners attaches to them, so this order is
        // required.
        initViews();
        initData();
        initListeners();
    }
}
