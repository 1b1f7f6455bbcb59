/*
 * Collects a driver's name, ID number, backup phone and company, then posts them along with the
 * username held by BaseApplication.driverHelper. The bound views are usable only after initView
 * calls ButterKnife.bind, and initData and initListener rely on that. Text watchers call
 * showBtnNext, which enables the next button only while every field passes validation. The company
 * comes back from RegisterTypeSelectActivity through onActivityResult under request code 21. The
 * pending submit call is cancelled in onDestroy.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.Company;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

public class PersonalRegisterActivity extends BaseActivity {
    @Bind(R.id.register_edt_name)
    EditText registerEdtName;
    @Bind(R.id.register_edt_IDNum)
    EditText registerEdtIDNum;
    @Bind(R.id.register_edt_remarkPhone)
    EditText registerEdtRemarkPhone;
    @Bind(R.id.register_txt_company)
    TextView registerTxtCompany;
    @Bind(R.id.register_title_view)
    TitleView registerTitleView;
    @Bind(R.id.register_btn_next)
    Button registerBtnNext;
    @Bind(R.id.register_lLayout_subordinateCompany)
    LinearLayout lLayout_subordinateCompany;
    private TextView txtRight;
    private ImageView imgBack;
    Bundle extras;

    /**
     * Both keep 0 when the intent or its extras are missing. A fromGuide of 1 changes what the
     * back key does.
     */
    int entryType = 0;
    int fromGuide = 0;
    private Call submitCall;
    Company company;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_register;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        imgBack = registerTitleView.getImg_back();
        txtRight = registerTitleView.getTxt_right();
    }

    @Override
    protected void initData() {
        txtRight.setText("跳过");
        // The next button starts disabled, and only showBtnNext turns it on.
        registerBtnNext.setClickable(false);
        registerBtnNext.setSelected(false);
        activityStack.add(this);

        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            if (extras != null) {
                entryType = extras.getInt(getString(R.string.idkey_source_page), 0);
                fromGuide = extras.getInt(getString(R.string.idkey_source_guide_page), 0);
            }
        }
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new PersonalRegisterBackListener(this));
        txtRight.setOnClickListener(new PersonalRegisterNavListener(this));
        registerEdtName.addTextChangedListener(new NameTextWatcher(this));
        registerEdtIDNum.addTextChangedListener(new IdNumTextWatcher(this));
        registerEdtRemarkPhone.addTextChangedListener(new RemarkPhoneTextWatcher(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 matches the request code sent when the company row is tapped, so only the company
        // picker's result is handled here.
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // company is stored before its name is checked, so a returned company with an
                    // empty name still gets submitted, even though the label stays unchanged.
                    company = (Company) data.getExtras().getSerializable(getString(R.string.data_transfer));
                    if (company != null && !TextUtils.isEmpty(company.getCompany_name())) {
                        registerTxtCompany.setText(company.getCompany_name());
                    }
                }
            }
        }
    }

    @OnClick({R.id.register_btn_next, R.id.register_lLayout_subordinateCompany, R.id.icon_img_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn_next://下一步
                submitUserInfo();
                break;
            case R.id.register_lLayout_subordinateCompany://所属公司
                // Opens the company picker with request code 21, and its result arrives in
                // onActivityResult.
                ActivityUtils.gotoActivityForResult(this, RegisterTypeSelectActivity.class, 21, 0, getString(R.string.data));
                break;
            case R.id.icon_img_tip://温馨提示
                DialogUtils.showEnterDialog(this, "温馨提示", "备用手机是为了以防您过境后手机无信号（如：您是用大陆用户，您的备用手机号将会是香港的8位数字手机号码）", new PersonalRegisterDialogListener(this));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an in-flight submit request when the screen is destroyed.
        if (submitCall != null) {
            submitCall.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // When the screen was reached from the guide, back opens MainActivity and
                    // finishAll closes the stacked activities. Otherwise only this screen
                    // finishes. super.onKeyDown still runs in both cases.
                    if (fromGuide == 1) {
                        ActivityUtils.gotoActivity(this, MainActivity.class);
                        finishAll();
                    } else {
                        finish();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //提交用户信息
    private void submitUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Nothing is sent when driverHelper is null or its username is empty. The company keys are
        // added only after a company has been picked, and are left out otherwise.
        if (BaseApplication.driverHelper != null) {
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
                map.put("username", BaseApplication.driverHelper.getUsername());
                map.put("name", registerEdtName.getText().toString());
                map.put("tel", registerEdtRemarkPhone.getText().toString());
                map.put("id_num", registerEdtIDNum.getText().toString());
                if (company != null) {
                    map.put("company", company.getCompany_name());
                    map.put("company_id", company.getCompany_id());
                }
                // PersonalRegisterResponseCallback handles the reply. The call is kept so that
                // onDestroy can cancel it.
                submitCall = HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=fillusermsg", map, new PersonalRegisterResponseCallback(this));
            }
        }
    }

    public void showBtnNext() {
        // btn is true, meaning disabled, if the name or ID is empty, the phone is not a mainland
        // or Hong Kong number, the trimmed ID passes neither ID check, or the name fails isHanZi.
        // For example, with the name and phone valid but the ID blank, the ID emptiness test alone
        // makes btn true and the button stays off. The name and phone are checked untrimmed, while
        // the ID checks use trimmed text.
        boolean btn = TextUtils.isEmpty(registerEdtName.getText().toString()) || TextUtils.isEmpty(registerEdtIDNum.getText().toString())
                || !PhoneNumberUtil.isMainLandOrHongKongPhoneNum(registerEdtRemarkPhone.getText().toString())
                || !(PhoneNumberUtil.isValidIdCardNum2(registerEdtIDNum.getText().toString().trim()) || PhoneNumberUtil.isValidIdCardOfHongKong(registerEdtIDNum.getText().toString().trim()))
                || !PhoneNumberUtil.isHanZi(registerEdtName.getText().toString());
        if (btn) {
            registerBtnNext.setClickable(false);
            registerBtnNext.setSelected(false);
        } else {
            registerBtnNext.setClickable(true);
            registerBtnNext.setSelected(true);
        }
    }
}
