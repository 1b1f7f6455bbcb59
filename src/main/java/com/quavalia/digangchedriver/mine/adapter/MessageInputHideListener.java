/*
 * Click listener that passes the owning adapter's inputEditText to KeyboardUtil.hideInput.
 * MessageListAdapter attaches it to each message row.
 */
package com.quavalia.digangchedriver.mine.adapter;

import android.view.View;

import com.quavalia.digangchedriver.system.util.KeyboardUtil;

class MessageInputHideListener implements View.OnClickListener {
    final MessageListAdapter messageAdapter;

    MessageInputHideListener(final MessageListAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    @Override
    public void onClick(final View view) {
        KeyboardUtil.hideInput(messageAdapter.inputEditText);
    }
}
