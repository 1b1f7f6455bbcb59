/*
 * Lists companies, ports or car types for the driver to choose one of, based on the integer the
 * launching intent passes under the data key. initData sets the title and an empty list and
 * adapter for that type through setData, then asks the server for the registration options via
 * TypeListCallback. The choice is kept in the static selectedType, which any class can read, and
 * the title's right-hand text is shown with a SelectConfirmClickListener attached.
 */
package com.quavalia.digangchedriver.system.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.adapter.CarAdapter;
import com.quavalia.digangchedriver.system.adapter.CompanyAdapter;
import com.quavalia.digangchedriver.system.adapter.PortAdapter;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.bean.Car;
import com.quavalia.digangchedriver.system.bean.Company;
import com.quavalia.digangchedriver.system.bean.Port;
import com.quavalia.digangchedriver.system.bean.RegisterInfo;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterTypeSelectActivity extends BaseActivity {

    private TitleView titleView;
    private ImageView backImage;
    private ListView typeListView;
    /**根据不同type状态判断从而加载不同的adapter*/
    public static int selectedType=0;

    RegisterInfo registerInfo;

    private TextView confirmText;


    CompanyAdapter companyAdapter;
    PortAdapter portAdapter;
    CarAdapter carAdapter;

    /**
     * Only the list matching selectedType is created by setData; the other two stay null.
     */
    ArrayList<Company> companies;
    ArrayList<Port> ports;
    ArrayList<Car> cars;

    /**
     * Posts with empty params; the reply goes to TypeListCallback, which receives this activity.
     */
    private void loadRegisterTypes(){
        HashMap<String,String> params=new HashMap<>();
        HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=regmsg", params, new TypeListCallback(this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_type_select;
    }

    @Override
    protected void initView() {
        titleView=(TitleView)findViewById(R.id.type_title_view);
        backImage=titleView.getImg_back();
        typeListView=(ListView)findViewById(R.id.type_list_view);
        confirmText=titleView.getTxt_right();
    }

    @Override
    protected void initData() {
        // Reuses the title bar's right-hand text view, made visible here, as the button that
        // SelectConfirmClickListener handles.
        confirmText.setText("\u786e\u5b9a");
        confirmText.setVisibility(View.VISIBLE);
        Intent intent=getIntent();
        // Without an intent the type stays at its current static value, which starts at 0 but may
        // remain from an earlier instance.
        if(intent!=null){
            selectedType=intent.getIntExtra(getString(R.string.data),0);
        }
        // The list and adapter for the type exist before the request is sent, so they are in place
        // before any response can arrive.
        setData(selectedType);
        loadRegisterTypes();
    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(new CloseClickListener(this));
        confirmText.setOnClickListener(new SelectConfirmClickListener(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }


    /**
     * Types 0, 1 and 2 give company, port and car; any other value leaves the title unchanged and
     * sets no adapter.
     */
    public void setData(int type) {
        switch (type) {
            case 0:
                titleView.setTitle(getString(R.string.register_type_company));
                companies=new ArrayList<>();
                // All three adapters share the same row layout, so only the item type differs.
                companyAdapter=new CompanyAdapter(this,companies,R.layout.item_user_settings);
                typeListView.setAdapter(companyAdapter);

                break;
            case 1:
                titleView.setTitle(getString(R.string.register_type_port));
                ports=new ArrayList<>();
                portAdapter=new PortAdapter(this,ports,R.layout.item_user_settings);
                typeListView.setAdapter(portAdapter);
                break;
            case 2:
                titleView.setTitle(getString(R.string.register_type_car));
                cars=new ArrayList<>();
                carAdapter=new CarAdapter(this,cars,R.layout.item_user_settings);
                typeListView.setAdapter(carAdapter);
                break;
        }
    }
}
