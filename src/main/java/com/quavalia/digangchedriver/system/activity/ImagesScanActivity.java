/*
 * Full-screen viewer that pages through images in a ViewPager and shows the current page and the
 * total in pageIndicator. Images come either from a comma-separated string of local file paths or
 * from a serialized list of URLs with a starting position; the string is used whenever it is
 * non-empty. onCreate sets the layout, then binds views, fills pages and adds listeners in that
 * order, because initData needs the bound views.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.adapter.GuidePagerAdapter;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;

import java.util.ArrayList;

public class ImagesScanActivity extends Activity {

    private ImageView backImg;
    private TextView titleText;
    TextView pageIndicator;
    private ViewPager viewPager;
    private View contentView;
    /**
     * Holds one inflated item view per image, in source order, and is handed to GuidePagerAdapter.
     */
    ArrayList<View> pageViews;

    private void bindViews(){
        titleText = (TextView) findViewById(R.id.txt_title_name);
        backImg = (ImageView) findViewById(R.id.img_back);
        pageIndicator = (TextView)findViewById(R.id.images_scan_txt_count);
        viewPager = (ViewPager)findViewById(R.id.images_scan_view_pager);
        contentView = findViewById(R.id.parent_layout);
    }

    private void initData(){
        // When BaseApplication.isMeizuFlyme is set, the content gets top padding of
        // status_bar_height if handSetInfo[1] parses to 19 or more, and no padding otherwise.
        if (BaseApplication.isMeizuFlyme) {
            if (Integer.valueOf(BaseApplication.handSetInfo[1]).intValue() >= 19) {
                contentView.setPadding(0, (int) getResources().getDimension(R.dimen.status_bar_height), 0, 0);
            } else {
                contentView.setPadding(0, 0, 0, 0);
            }
        }
        titleText.setText(getString(R.string.images_scan_string_title));
        DisplayImageOptions imageOptions = ImageLoaderManager.getInstance().getDisplayImageOptions(R.mipmap.ic_default_loading, R.mipmap.ic_default_loading);
        Intent intent = getIntent();
        pageViews = new ArrayList<View>();
        if(intent!=null) {
            String pathAfterPressing = intent.getStringExtra("images_path_after_pressing");
            if(!TextUtils.isEmpty(pathAfterPressing)){
                // Example: "a.jpg,b.jpg,c.jpg" gives three pages loaded from storage, and the
                // indicator is formatted with 1 and 3. This branch always starts on the first
                // page.
                String[] paths = pathAfterPressing.split(",");
                for(int i=0;i<paths.length;i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.item_images_scan,null);
                    pageViews.add(view);
                    ImageView imageView = (ImageView)view.findViewById(R.id.item_images_scan_img);
                    ImageLoaderManager.getInstance().displayFromSDCard(paths[i], imageView, imageOptions);
                }
                viewPager.setAdapter(new GuidePagerAdapter(pageViews));
                pageIndicator.setText(String.format(getString(R.string.scan_string_indicator), 1, pageViews.size()));
            }else{
                // Used only when no path string is given. The URLs come from intent_scan_images,
                // and the start page from intent_scan_position, which defaults to 0.
                Bundle bundle = intent.getExtras();
                // Without extras no adapter is set, so the pager and indicator stay empty.
                if(bundle!=null){
                    ArrayList<String> list = (ArrayList<String>)bundle.getSerializable("intent_scan_images");
                    int pos = bundle.getInt("intent_scan_position", 0);
                    for(int i=0;i<list.size();i++){
                        View view = LayoutInflater.from(this).inflate(R.layout.item_images_scan,null);
                        pageViews.add(view);
                        ImageView imageView = (ImageView)view.findViewById(R.id.item_images_scan_img);
                        ImageLoaderManager.getInstance().displayFromNet(list.get(i), imageView, imageOptions);
                    }
                    viewPager.setAdapter(new GuidePagerAdapter(pageViews));
                    viewPager.setCurrentItem(pos);
                    // The indicator is one-based while the pager index is zero-based, so position
                    // 2 in a list of 5 shows 3 and 5.
                    pageIndicator.setText(String.format(getString(R.string.scan_string_indicator), pos+1, pageViews.size()));
                }
            }
        }

    }

    private void initListeners(){
        backImg.setOnClickListener(new ImagesScanCloseListener(this));
        viewPager.addOnPageChangeListener(new ImagesScanPageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_scan);


        bindViews();
        initData();
        initListeners();
    }
}
