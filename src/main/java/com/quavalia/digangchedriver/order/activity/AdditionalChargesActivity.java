/*
 * Shows an extra-charge screen for the order held in BaseApplication.currentOrder and posts the
 * charge to the server. The base activity's hooks resolve the views, register the activity on the
 * default EventBus and show the starting fee, then attach four click listeners, each given this
 * activity. extraFee and extraCount have package access, so classes in this package can read and
 * change them. submitExtras sends the current extraFee, and onDestroy stops the HTTP helper and
 * unregisters from the bus.
 */
package com.quavalia.digangchedriver.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class AdditionalChargesActivity extends BaseActivity {

    private TitleView titleView;

    private ImageView backImage;

    TextView priceText;

    private TextView addText;

    private TextView subtractText;

    TextView countText;

    private Button submitButton;
    private EventBus eventBus;

    /**
     * Starts at 0.0, so the price label first reads "￥0.0", because concatenating a double prints
     * at least one decimal place.
     */
    double extraFee = 0.0;

    int extraCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_additional_charge;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.additional_charges_title_view);
        backImage = titleView.getImg_back();
        addText = (TextView) findViewById(R.id.addition_img_add);
        subtractText = (TextView) findViewById(R.id.addition_img_subtract);
        countText = (TextView) findViewById(R.id.addition_txt_count);
        submitButton = (Button) findViewById(R.id.addition_btn_sure);
        priceText = (TextView) findViewById(R.id.addition_txt_overtime_charges);
    }

    @Override
    protected void initData() {
        eventBus = EventBus.getDefault();
        // Paired with the unregister call in onDestroy, so the activity stays on the default bus
        // only while it exists.
        eventBus.register(this);
        titleView.setTitle(getString(R.string.additional_charge));
        priceText.setText("￥" + extraFee);
    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(new CloseActivityClickListener(this));
        addText.setOnClickListener(new IncrementFeeClickListener(this));
        subtractText.setOnClickListener(new AdditionalChargeRemoveListener(this));
        submitButton.setOnClickListener(new AdditionalChargeSubmitListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.layout_root_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpHelper.getHttpUtils(this).stop();
        // Undoes the registration made in initData, and it needs initData to have run first, since
        // eventBus is only assigned there.
        eventBus.unregister(this);
    }

    /**
     * 提交额外费用
     */
    final void submitExtras() {
        // With no current order the method returns before building any request, so pressing submit
        // then does nothing.
        if (BaseApplication.currentOrder == null) {
            return;
        }
        String ordernumber = BaseApplication.currentOrder.getOrder_number();
        // The order type is appended to an empty string because every value in the params map must
        // be a String.
        String ordertype = BaseApplication.currentOrder.getOrder_type() + "";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ordernumber", ordernumber);
        params.put("ordertype", ordertype);
        // The fee is sent as Java's double text, so 15 is posted as "15.0".
        params.put("extras", extraFee + "");

        HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=extras",
                params, new AdditionalChargeAddCallback(this));

    }

}
