package com.quavalia.digangchedriver.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动页面里的图片网格：按全部内容的高度显示，自己不滚动
 */
public class CustomImageGridView extends GridView {

    public CustomImageGridView(Context context) {
        super(context);
    }

    public CustomImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
