/*
 * Chat-style list adapter for MessageBean rows. convert runs three steps in order: bindViews
 * stores the row's views in adapter fields, bindContent fills them, and bindClick attaches a row
 * listener that hides the input. bindViews must come first because the later steps read those
 * fields. Messages of type "1" show their text in rightText, with leftContainer and rightAvatar
 * visible; every other type uses leftText, with rightContainer and leftAvatar visible. A time
 * label appears only when the message's isNeed is true.
 */
package com.quavalia.digangchedriver.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.model.MessageBean;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseViewHolderAdapter;
import com.quavalia.digangchedriver.system.base.ViewHolder;
import com.quavalia.digangchedriver.system.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends  BaseViewHolderAdapter<MessageBean>{
    /**
     * The same list reference that is handed to the base class constructor.
     */
    private List<MessageBean> messages;
    /**
     * These view fields belong to the row being bound. Each convert call overwrites them, so they
     * are valid only during that call.
     */
    private SimpleDraweeView rightAvatar;
    private SimpleDraweeView leftAvatar ;
    private TextView leftText;
    private View convertView;
    private RelativeLayout leftContainer;
    private RelativeLayout rightContainer;
    private TextView rightText;
    private TextView timeText;
    /**
     * Package-visible so that MessageInputHideListener can reach it. It is set once, by the
     * constructor.
     */
    EditText inputEditText;

    public MessageListAdapter(Context context, List<MessageBean> list, int layoutId,EditText input) {
        super(context, list, layoutId);
        this.messages=list;
        this.inputEditText=input;
    }

    /**
     * An empty messageTime returns before timeText is touched. Otherwise the trimmed value is read
     * as epoch milliseconds, and a non-numeric value makes Long.valueOf throw
     * NumberFormatException. Example: with the device in UTC, "1000" formats as "1970-01-01
     * 00:00:01" before StringUtils.caculateMessageTime converts it for display.
     */
    private void showMessageTime(MessageBean messageBean){

        if(TextUtils.isEmpty( messageBean.getMessageTime())){
            return;
        }
        long times = Long.valueOf(messageBean.getMessageTime().trim());
        if(messageBean.isNeed() ){   //对获取到的数据进行时间转换，处理后显示
            SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dataTimes = new Date(times);
            String logTime = formats.format(dataTimes);
            timeText.setText(StringUtils.caculateMessageTime(logTime));
            timeText.setVisibility(View.VISIBLE);
        }else {
            timeText.setVisibility(View.GONE);
        }
    }

    private void bindViews(ViewHolder holder, MessageBean messageBean){
        rightAvatar=holder.getView(R.id.online_simple_draweeView_service);
        leftAvatar=holder.getView(R.id.online_simple_draweeView_customer);
        leftText=holder.getView(R.id.online_lebubble_contentView_mine);
        convertView=holder.getConvertView();
        leftContainer =holder.getView(R.id.item_online_lLayout);
        rightContainer=holder.getView(R.id.online_customer_rLayout);
        rightText =holder.getView(R.id.online_lebubble_contentView_object);
        timeText=holder.getView(R.id.online_txt_time);
    }

    private void bindContent(ViewHolder holder, MessageBean messageBean){
        // Every row gets the same left avatar. It is skipped when BaseApplication.driverHelper is null or the
        // URL is empty.
        if(BaseApplication.driverHelper!=null) {
            String url=BaseApplication.driverHelper.getHeadurl();
            if(!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                leftAvatar.setImageURI(uri);
            }
        }
        // equals is called on getMessageType, so a null type throws NullPointerException. Any
        // value other than "1", including an empty one, takes the else branch.
        if(messageBean.getMessageType().equals("1")){  //根据是其他人或者己方，进行显示
            rightText.setText(messageBean.getMessageContent());
            rightText.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.INVISIBLE);
            leftAvatar.setVisibility(View.INVISIBLE);
            rightAvatar.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of both texts, both avatars and both containers, so
            // a reused row shows nothing left over from its previous message type.
            rightContainer.setVisibility(View.GONE);
            leftContainer.setVisibility(View.VISIBLE);
        }else {
            leftText.setText(messageBean.getMessageContent());
            rightText.setVisibility(View.INVISIBLE);
            leftText.setVisibility(View.VISIBLE);
            leftAvatar.setVisibility(View.VISIBLE);
            rightAvatar.setVisibility(View.INVISIBLE);
            rightContainer.setVisibility(View.VISIBLE);
            leftContainer.setVisibility(View.GONE);
        }

        // The time comes from the base class's data list at holder.getPosition(), not from the
        // messageBean argument.
        this.showMessageTime(data.get(holder.getPosition()));
    }

    private void bindClick(ViewHolder holder, MessageBean messageBean){
        // A new listener is created on every bind. It refers to the adapter rather than the row,
        // so every row acts on the same input field.
        convertView.setOnClickListener(new MessageInputHideListener(this));
    }

    @Override
    public void convert(ViewHolder holder, MessageBean messageBean) {
        this.bindViews(holder,messageBean);
        this.bindContent(holder,messageBean);
        this.bindClick(holder,messageBean);

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void setData(List<MessageBean> list) {
        super.setData(list);
    }
}
