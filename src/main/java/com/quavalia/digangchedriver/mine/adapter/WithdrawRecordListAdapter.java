/*
 * Adapter for a list of BillBean records, where each row shows time, amount, bill number and a
 * type label. getConvertView inflates the row layout only when no view is supplied, and stores a
 * ViewHolder in the view's tag. Recycled views reuse that holder, so ButterKnife binds the fields
 * only once per inflated view. Every call then writes all four fields from the bill at the given
 * position.
 */
package com.quavalia.digangchedriver.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.model.BillBean;
import com.quavalia.digangchedriver.system.base.BaseConvertAdapter;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class WithdrawRecordListAdapter extends BaseConvertAdapter<BillBean> {

    public WithdrawRecordListAdapter(final Context context, final List<BillBean> data) {
        super(context, data);
    }

    @Override
    public View getConvertView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With attachToRoot false, parent only supplies layout params, and the list adds the
            // row itself.
            convertView = LayoutInflater.from(this.context).inflate(2130968657, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Assumes every recycled view was created by this method, so its tag is always a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Empty values clear the text, so a reused row never keeps the previous bill's.
        if (!TextUtils.isEmpty(this.data.get(position).getDatetime())) {
            viewHolder.itemTxtTime.setText(this.data.get(position).getDatetime());
        } else {
            viewHolder.itemTxtTime.setText("");
        }
        if (!TextUtils.isEmpty(this.data.get(position).getMoney())) {
            viewHolder.itemTxtSum.setText(this.data.get(position).getMoney());
        } else {
            viewHolder.itemTxtSum.setText("");
        }
        if (!TextUtils.isEmpty(this.data.get(position).getOrder_number())) {
            // Example: order number "A1" is shown as "账单编号：A1".
            viewHolder.itemTxtOrderNum.setText("账单编号：" + this.data.get(position).getOrder_number());
        } else {
            viewHolder.itemTxtOrderNum.setText("");
        }
        // TextUtils.equals accepts null, so a null type, like any value other than "0", gets the
        // withdrawal label and its amount color.
        if (TextUtils.equals(this.data.get(position).getType(), "0")) {
            viewHolder.itemTxtType.setText("订单收入");
            viewHolder.itemTxtSum.setTextColor(this.context.getResources().getColor(2131492918));
        } else {
            viewHolder.itemTxtType.setText("普通提现");
            viewHolder.itemTxtSum.setTextColor(this.context.getResources().getColor(2131492942));
        }
        return convertView;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, using the ids given in the Bind
     * annotations.
     */
    static class ViewHolder {
        @Bind({R.id.item_txtOrderNum})
        TextView itemTxtOrderNum;
        @Bind({R.id.item_txtSum})
        TextView itemTxtSum;
        @Bind({R.id.item_txtTime})
        TextView itemTxtTime;
        @Bind({R.id.item_txtType})
        TextView itemTxtType;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
