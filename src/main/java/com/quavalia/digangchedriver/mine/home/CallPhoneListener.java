/*
 * Shows a call-phone dialog for the hotline row, built from the number the fragment currently
 * displays in phoneText.
 */
package com.quavalia.digangchedriver.mine.home;

import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.DialogUtils;

class CallPhoneListener implements View.OnClickListener {


    final MineFragment fragment;

    CallPhoneListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The number is read from the view at click time and trimmed, so it is whatever initData
        // set from getService_tel or the layout's own text; the same value fills the message and
        // is passed as the number to dial.
        String message = String.format(fragment.getString(R.string.additional_charges_dialog_message_for_fully),
                fragment.phoneText.getText().toString().trim());
        DialogUtils.showCallPhoneDialog(fragment.getActivity(), fragment.getString(R.string.additional_charges_dialog_message_phone_title),
                message, fragment.phoneText.getText().toString().trim());
    }
}
