/*
 * List adapter built on BaseViewHolderAdapter that shows IconBean items as rows with a name and an
 * image. convert fills one row: the bean's name goes to item_txt_icon, and the image resource id
 * from getIconId goes to item_img_icon.
 */
package com.quavalia.digangchedriver.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.model.IconBean;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;

import java.util.List;

public class IconListAdapter extends   BaseViewHolderAdapter<IconBean>{
    /**
     * Reassigned on every convert call, so these fields hold only the views of the row bound last
     * and keep no state for each row.
     */
    private TextView nameText;
    private ImageView iconView;

    public IconListAdapter(Context context, List<IconBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, IconBean iconBean) {
        nameText=holder.getView(R.id.item_txt_icon);
        iconView=holder.getView(R.id.item_img_icon);
        nameText.setText(iconBean.getIconName());
        iconView.setImageResource(iconBean.getIconId());
    }


}
