/*
 * Binds system notices to list rows the same way as the order list, reusing the
 * item_order_news_display layout and labelling every row "系统" (system). A ViewHolder kept in the
 * view's tag spares repeated view lookups when rows are recycled, and title and content fall back
 * to empty strings when missing.
 */
package com.quavalia.digangchedriver.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.model.SystemNews;
import com.quavalia.digangchedriver.system.base.BaseConvertAdapter;
import com.quavalia.digangchedriver.system.util.StringUtils;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SystemNewsDisplayListAdapter extends BaseConvertAdapter<SystemNews> {
    public SystemNewsDisplayListAdapter(Context context, List<SystemNews> data) {
        super(context, data);
    }

    @Override
    public View getConvertView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The order-notice row layout serves here too, so both lists share one row design and
            // the same view ids.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_order_news_display, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(this.data.get(position).getTitle())) {
            holder.itemTxtTitleName.setText(this.data.get(position).getTitle());
        } else {
            holder.itemTxtTitleName.setText("");
        }
        // The time is turned into text before the emptiness check, then read as seconds and
        // multiplied by 1000 for formatTime, e.g. 1500000000 becomes 1500000000000 milliseconds.
        if (!TextUtils.isEmpty("" + this.data.get(position).getTime())) {
            holder.itemTxtTime.setText(StringUtils.formatTime(Long.valueOf(this.data.get(position).getTime()).longValue() * 1000, "yyyy年MM月dd日 HH:mm"));
        }
        if (!TextUtils.isEmpty(this.data.get(position).getContent())) {
            holder.itemTxtContent.setText(this.data.get(position).getContent());
        } else {
            holder.itemTxtContent.setText("");
        }
        // The label is fixed; nothing on the notice chooses it.
        holder.itemTxtTypeName.setText("系统");
        return convertView;
    }

    /**
     * Same four bound TextViews as the order adapter's holder, matching the shared layout's ids.
     */
    static class ViewHolder {
        @Bind({2131558813})
        TextView itemTxtContent;
        @Bind({2131558810})
        TextView itemTxtTime;
        @Bind({2131558812})
        TextView itemTxtTitleName;
        @Bind({2131558811})
        TextView itemTxtTypeName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
