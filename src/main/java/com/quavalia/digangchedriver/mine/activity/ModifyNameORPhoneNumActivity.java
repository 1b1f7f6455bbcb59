/*
 * Lets the user edit either the name or the phone number, depending on an int mode taken from the
 * launching intent. Mode 1 shows the name labels and hides the second input row. Mode 2 shows the
 * phone labels and makes that row visible. The title is set to match the mode. The back button and
 * the submit text get listeners built around this activity.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.view.TitleView;

public class ModifyNameORPhoneNumActivity extends BaseActivity {
    private TitleView titleView;
    private ImageView imgBack;

    private TextView tvTip, tvLabel, tvAction;
    private EditText etInput, etSecondInput;

    private LinearLayout layoutInput;
    private TextView tvSubmit;

    /**
     * Static, so it is shared by every instance and outlives the activity; initData overwrites it
     * whenever an intent exists, falling back to 1 when the extra is missing.
     */
    public static int editMode = 1;

    // Sets the labels and hint for the given edit mode
    private void applyMode(int editMode) {
        // Uses only the parameter, which shadows the static field. It reads views found in
        // initView, so it must not run before that. Any other mode leaves the layout's own labels
        // and visibility unchanged.
        switch (editMode) {
            case 1:
                // Name editing needs a single field, so the second input row is removed from
                // layout with GONE rather than INVISIBLE.
                layoutInput.setVisibility(View.GONE);
                tvLabel.setText(getString(R.string.name));
                tvAction.setText(getString(R.string.modify));
                etInput.setHint(getString(R.string.name_modify));
                break;
            case 2:
                // Phone editing uses the second row too, so it is made visible again.
                layoutInput.setVisibility(View.VISIBLE);
                tvLabel.setText(getString(R.string.phone_num));
                tvAction.setText(getString(R.string.newBinding));
                etInput.setHint(getString(R.string.phonenum_new));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name_orphone_num;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.modify_title_view);
        imgBack = titleView.getImg_back();

        tvTip = (TextView) findViewById(R.id.modify_txt_current_name);
        tvLabel = (TextView) findViewById(R.id.modify_txt_current_title);
        tvAction = (TextView) findViewById(R.id.modify_txt_new_title);
        etInput = (EditText) findViewById(R.id.modify_edt_new_name);
        tvSubmit = (TextView) findViewById(R.id.tv_modify_submit);
        etSecondInput = (EditText) findViewById(R.id.modify_edt_new_verificationCode);
        layoutInput = (LinearLayout) findViewById(R.id.modify_lLayout_verificationCode);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getIntExtra(getString(R.string.key_modify_mode), 1);
        }
        // Both cases set the title and apply the mode. The order differs between them but they
        // touch different views, so it has no effect. An unknown mode sets neither the title nor
        // the labels.
        switch (editMode) {
            case 1:
                titleView.setTitle(getString(R.string.modify_name));
                applyMode(editMode);
                break;
            case 2:
                applyMode(editMode);
                titleView.setTitle(getString(R.string.modify_phoneNum));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new ModifyInfoCloseListener(this));
        tvSubmit.setOnClickListener(new ModifyInfoEmptyClickListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

}
