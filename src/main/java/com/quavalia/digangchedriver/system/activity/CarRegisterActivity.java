/*
 * Collects a driver's vehicle details and posts them to the server. Watchers on three text fields
 * call showBtnNext, which makes the next button clickable only once those fields are valid. Two
 * other views open RegisterTypeSelectActivity for a result, and onActivityResult keeps the chosen
 * Car or Port and shows its name. submitCarInfo builds the form from the fields and those choices
 * and keeps the Call so onDestroy can cancel it. registerType and sourceType come from the launch
 * extras and decide where the back arrow and back key lead.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.Car;
import com.quavalia.digangchedriver.system.bean.Port;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

/**
 * 车辆登记界面
 */

public class CarRegisterActivity extends BaseActivity {

    @Bind(R.id.register_title_view) TitleView registerTitleView;
    @Bind(R.id.register_txt_icon)TextView registerTxtIcon;

    @Bind(R.id.register_txt_carType) TextView registerTxtCarType;
    @Bind(R.id.register_edt_mainlandLicence) EditText registerEdtMainlandLicence;
    @Bind(R.id.register_edt_HongKongLicence)EditText registerEdtHongKongLicence;
    @Bind(R.id.register_edt_carContainer)EditText register_edt_carContainer;
    @Bind(R.id.register_edt_carColor)EditText register_edt_carColor;

    @Bind(R.id.register_txt_port)TextView register_txt_port;
    @Bind(R.id.register_btn_next)Button registerBtnNext;
    /**
     * Both stay null until a selection returns, and while null submitCarInfo leaves out their
     * keys.
     */
    Car carType;
    Port port;
    private ImageView backImg;
    private TextView rightText;
    Bundle bundle;
    /**
     * Read in initData; the value 2 makes the back arrow also open MainActivity.
     */
    int registerType=0;//默认不传
    int sourceType=0;
    private Call call;

    /**
     * Two of the ids are raw numbers rather than R.id constants. The case labels below must use
     * the same numbers, which match the ids the binder wires to this method.
     */
    @OnClick({2131558671, R.id.register_btn_next, 2131558677})
    public void onClick(View view){
        switch (view.getId()){
            case 2131558671:
                // Request code 41 matches the car-type branch of onActivityResult, and the second
                // picker's 31 matches the port branch. Changing a code on one side only would drop
                // that result.
                ActivityUtils.gotoActivityForResult(this, RegisterTypeSelectActivity.class, 41, 2, getString(R.string.data));
                break;
            case R.id.register_btn_next:
                submitCarInfo();
                break;
            case 2131558677:
                ActivityUtils.gotoActivityForResult(this, RegisterTypeSelectActivity.class, 31, 1, getString(R.string.data));
                break;
        }
    }

    /**
     * Posts without waiting, and the reply goes to CarRegisterResponseCallback. Nothing is sent
     * when driverHelper is null or its username is empty, and no message is shown in that case.
     */
    public void submitCarInfo(){
        HashMap<String,String> params=new HashMap<String,String>();
        if (BaseApplication.driverHelper!=null&&!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
            params.put("username", BaseApplication.driverHelper.getUsername());
            // The two plates and the container count are always sent, trimmed. showBtnNext makes
            // the button clickable only when these pass its checks.
            params.put("carnum_cn", registerEdtMainlandLicence.getText().toString().trim());
            params.put("carnum_hk", registerEdtHongKongLicence.getText().toString().trim());
            // Car name and id are sent as a pair only when a type was picked, and port name and id
            // likewise only when a port was picked.
            if(carType!=null) {
                params.put("car_type", carType.getCar_name());
                params.put("car_id", carType.getCar_id());
            }
            if(port!=null){
                params.put("port", port.getPort_name());
                params.put("port_id", port.getPort_id());
            }
            params.put("num", register_edt_carContainer.getText().toString().trim());
            // Colour is optional: an empty field leaves the car_color key out rather than sending
            // an empty string.
            if(!TextUtils.isEmpty(register_edt_carColor.getText().toString().trim()))
            params.put("car_color", register_edt_carColor.getText().toString().trim());
            call=HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.11/index.php/Mobile/Service/api?service=fillcarmsg",params,new CarRegisterResponseCallback(this));
            }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_register;

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The title view's back image and right-hand text are fetched here, so initData and
        // initListener depend on initView having run first.
        backImg=registerTitleView.getImg_back();
        rightText=registerTitleView.getTxt_right();
    }

    @Override
    protected void initData() {
        rightText.setText("跳过");
        // ButterKnife.bind has already given the button a click listener, which made it clickable.
        // This call turns it back off while the fields are empty.
        showBtnNext();
        activityStack.add(this);
        Intent intent=getIntent();
        if(intent!=null){
            bundle=intent.getExtras();
            if(bundle!=null){
                // Both values default to 0 when the extras or keys are absent, which gives plain
                // finish behaviour for both the back arrow and the back key.
                registerType=bundle.getInt(getString(R.string.Start_registerType),0);
                sourceType=bundle.getInt(getString(R.string.idkey_source_page),0);
            }
        }
    }
    @Override
    protected void initListener(){
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With registerType 2 the screen finishes and opens MainActivity; any other value
                // only finishes.
                if(registerType==2) {
                    finish();
                    ActivityUtils.gotoActivity(CarRegisterActivity.this, MainActivity.class);
                }else
                    finish();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.gotoActivity(CarRegisterActivity.this, MainActivity.class);
                finishAll();
            }
        });
        registerEdtMainlandLicence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three required fields re-runs showBtnNext after every edit, so the
                // button follows their state. The colour field has no watcher because the button
                // does not depend on it.
                showBtnNext();
            }
        });
        registerEdtHongKongLicence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showBtnNext();
            }
        });
        register_edt_carContainer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showBtnNext();
            }
        });
    }
    public void showBtnNext(){
        // Example: a mainland plate that passes PhoneNumberUtil.isLicense and a filled Hong Kong
        // plate, with an empty container field, leave the button unclickable and unselected;
        // typing a count enables it. Car type, port and colour are not checked.
        if(PhoneNumberUtil.isLicense(registerEdtMainlandLicence.getText().toString().trim())&&
                !TextUtils.isEmpty(registerEdtHongKongLicence.getText().toString().trim())&&
                !TextUtils.isEmpty(register_edt_carContainer.getText().toString().trim())){
            registerBtnNext.setClickable(true);
            registerBtnNext.setSelected(true);
        }else{
            registerBtnNext.setClickable(false);
            registerBtnNext.setSelected(false);
        }
    }
    @Override
    protected View getContentView() {
       return findViewById(R.id.parent_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, non-OK results and null data all leave the earlier choice
        // untouched.
        if (requestCode == 41) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The pick arrives as a Serializable under the data_transfer key. Its name is
                    // displayed only when non-empty, but the object is kept either way, so
                    // submitCarInfo still sends it.
                    carType = (Car) bundle.getSerializable(getString(R.string.data_transfer));
                    if (carType != null && !TextUtils.isEmpty(carType.getCar_name())) {
                        registerTxtCarType.setText(carType.getCar_name());
                    }
                }
            }
        } else if (requestCode == 31) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    port = (Port) bundle.getSerializable(getString(R.string.data_transfer));
                    if (port != null && !TextUtils.isEmpty(port.getPort_name())) {
                        register_txt_port.setText(port.getPort_name());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(call!=null){
            call.cancel();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event != null) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // sourceType 1 opens MainActivity and runs finishAll; 2 and every other value
                // simply finish.
                if(sourceType==1){
                    ActivityUtils.gotoActivity(this, MainActivity.class);
                    finishAll();
                }else if(sourceType==2){
                    finish();
                }else{
                    finish();
                }
            }
        }
        // super.onKeyDown still runs after the finish calls, and its result is returned for every
        // key.
        return super.onKeyDown(keyCode, event);
    }
}
