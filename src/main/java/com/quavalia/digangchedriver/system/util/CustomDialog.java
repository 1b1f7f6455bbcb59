/*
 * Dialog that inflates one fixed layout and keeps its four views. setTitle and setMessage show or
 * hide their view depending on whether the text is empty. Both button setters go through
 * setButton, which hides the button for null text. Otherwise it wires a click that either calls
 * the listener with that button's constant or dismisses the dialog. Set the buttons before show so
 * that their visibility is correct when the dialog appears.
 */
package com.quavalia.digangchedriver.system.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;

/**
 * 通用对话框：标题、内容、确定/取消两个按钮。
 * 按钮的回调不会自动关闭对话框，由回调自己 dismiss。
 */
public class CustomDialog extends Dialog {

    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_CONFIRM = 1;

    private final TextView titleText;
    private final TextView messageText;
    private final TextView confirmButton;
    private final TextView cancelButton;

    public CustomDialog(Context context) {
        super(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        titleText = (TextView) findViewById(R.id.custom_dialog_txt_title);
        messageText = (TextView) findViewById(R.id.custom_dialog_txt_message);
        confirmButton = (TextView) findViewById(R.id.custom_dialog_btn_1);
        cancelButton = (TextView) findViewById(R.id.custom_dialog_btn_2);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
        // A null or empty title collapses the view with GONE, so no blank row is left above the
        // message.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageText.setText(message);
        // The same rule as the title: an empty message takes no space, which is how DialogUtils
        // shows button-only dialogs.
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置确定按钮；listener 为 null 时按钮只关闭对话框
     */
    public void setConfirmButton(String text, DialogClickListener listener) {
        setButton(confirmButton, BUTTON_CONFIRM, text, listener);
    }

    /**
     * 设置取消按钮；text 为 null 时不显示该按钮
     */
    public void setCancelButton(String text, DialogClickListener listener) {
        setButton(cancelButton, BUTTON_CANCEL, text, listener);
    }

    private void setButton(TextView button, final int which, String text, final DialogClickListener listener) {
        // Null text is the signal for no button; an empty string still shows an empty button,
        // because only null is tested.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // which lets one listener serve both buttons; data is always null from this
                    // path.
                    listener.onClick(CustomDialog.this, which, null);
                } else {
                    // With no listener the button acts as a plain close, which is what the dialogs
                    // passing null rely on.
                    dismiss();
                }
            }
        });
    }
}
