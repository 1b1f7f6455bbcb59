package com.quavalia.digangchedriver.system.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;

/**
 * 公用的标题栏：左边返回图标，中间标题，右边文字
 */
public class TitleView extends RelativeLayout {

    private ImageView img_back;
    private TextView txt_title_name;
    private TextView txt_right;

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // a screen whose code sets no title takes it from the layout's android:text
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        if (title != null) {
            setTitle(title.toString());
        }
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_title_name = (TextView) findViewById(R.id.txt_title_name);
        txt_right = (TextView) findViewById(R.id.txt_right);
    }

    public ImageView getImg_back() {
        return img_back;
    }

    public TextView getTxt_right() {
        return txt_right;
    }

    public void setTitle(String title) {
        txt_title_name.setText(title);
    }
}
