/*
 * Collects a driver's registration details, photos and company, port and car choices, checks them,
 * and posts them to the server. The BaseActivity hooks bind views in initView, seed defaults and
 * the image grid in initData, and attach listener objects in initListener; every listener, the
 * handler and the callbacks receive this activity. Results from other screens arrive in
 * onActivityResult, which updates imagePaths, stores the selected Company, Port or Car, or starts
 * a background compression task. submitRegister dereferences the three selections that
 * hasInvalidInput checks, so validation has to pass first; onDestroy dismisses the dialog and
 * stops network work.
 */
package com.quavalia.digangchedriver.system.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.adapter.ImageAdapter;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.Car;
import com.quavalia.digangchedriver.system.bean.Company;
import com.quavalia.digangchedriver.system.bean.HeadInfo;
import com.quavalia.digangchedriver.system.bean.Port;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.util.PhoneNumberUtil;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.CustomImageGridView;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class RegisterDriverActivity extends BaseActivity {

    private TitleView titleView;
    private ImageView backImage;
    private CustomImageGridView imageGrid;
    /**
     * Paths shown in the image grid, kept package-private so same-package classes can read them;
     * after each update in onActivityResult, a list with fewer than three entries ends with the
     * add-placeholder string.
     */
    ArrayList<String> imagePaths;
    private ImageAdapter imageAdapter;
    private RadioGroup radioGroup;
    private LinearLayout companyLayout;
    private LinearLayout portLayout;
    private LinearLayout carLayout;
    RadioButton maleRadio;
    RadioButton femaleRadio;

    private LinearLayout photoLayout;
    ImageView photoImage;
    DisplayImageOptions displayOptions;

    private Button submitButton;
    /**
     * Starts as "0" but initData overwrites it with the male string resource before any listener
     * is attached.
     */
    String sex = "0";
    ProgressDialog progressDialog;
    /**
     * Built at field initialisation with this activity, so it exists before onCreate-driven setup
     * runs.
     */
    Handler uiHandler = new RegisterDriverHandler(this);
    String pci1Path;
    String pci2Path;
    String pci3Path;
    /**
     * Only sent as headurl by submitRegister when non-null, so registration works without a head
     * photo.
     */
    HeadInfo uploadPhoto;
    /**
     * Kept in a field so the gallery path stays readable after onActivityResult returns and the
     * compression thread has started.
     */
    String filePath;
    private EditText phoneEdit;
    private EditText passwordEdit;
    EditText nameEdit;
    private EditText telEdit;
    private EditText idNumEdit;
    private EditText licenseEdit;
    private EditText licenseNumEdit;
    private EditText carNumCnEdit;
    private EditText carNumHkEdit;
    private TextView companyText;
    private TextView portText;
    private TextView carText;

    /**
     * Each stays null until its picker result arrives (codes 21, 31, 41); hasInvalidInput rejects
     * a null or nameless selection.
     */
    private Company selectedCompany;
    private Port selectedPort;
    private Car selectedCar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_driver;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.register_title_view);
        // The back arrow belongs to the TitleView, not the activity layout, so it is fetched
        // through that view.
        backImage = titleView.getImg_back();//返回

        imageGrid = (CustomImageGridView) findViewById(R.id.register_grid_view);
        radioGroup = (RadioGroup) findViewById(R.id.register_group_sex);
        companyLayout = (LinearLayout) findViewById(R.id.register_lLayout_subordinateCompany);
        portLayout = (LinearLayout) findViewById(R.id.register_lLayout_pass_gate);
        carLayout = (LinearLayout) findViewById(R.id.register_lLayout_selectCarType);
        maleRadio = (RadioButton) findViewById(R.id.register_radio_male);
        femaleRadio = (RadioButton) findViewById(R.id.register_radio_female);
        photoLayout = (LinearLayout) findViewById(R.id.register_lLayout_portrait);
        photoImage = (ImageView) findViewById(R.id.register_img_portrait);
        submitButton = (Button) findViewById(R.id.register_btn_submit_application);

        phoneEdit = (EditText) findViewById(R.id.register_edt_main_PhoneNum);
        passwordEdit = (EditText) findViewById(R.id.register_edt_password);
        nameEdit = (EditText) findViewById(R.id.register_edt_real_name);
        telEdit = (EditText) findViewById(R.id.register_edt_remarkPhone);
        idNumEdit = (EditText) findViewById(R.id.register_edt_IDNum);
        licenseEdit = (EditText) findViewById(R.id.register_edt_jiadriverCardID);
        licenseNumEdit = (EditText) findViewById(R.id.register_edt_VIN);
        carNumCnEdit = (EditText) findViewById(R.id.register_edt_mainland_carLicenceID);
        carNumHkEdit = (EditText) findViewById(R.id.register_edt_HongKong_carLicenceID);

        companyText = (TextView) findViewById(R.id.register_txt_company);
        portText = (TextView) findViewById(R.id.register_txt_port);
        carText = (TextView) findViewById(R.id.register_txt_cart);
        

        // Created once here; initListener attaches its cancel listener and onDestroy dismisses it.
        progressDialog = new ProgressDialog(this);//慢网的等待框


    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.register_driver));
        // Checks the male button and sets sex to the matching string, so a default value exists
        // even if the user never touches the group.
        radioGroup.check(R.id.register_radio_male);
        sex = getString(R.string.sex_male);
        imagePaths = new ArrayList<>();
        // The grid starts with only the add placeholder, which onActivityResult removes and
        // re-adds around newly picked images.
        imagePaths.add(getString(R.string.image_grid_add));
        imageAdapter = new ImageAdapter(imagePaths, this);
        imageGrid.setAdapter(imageAdapter);
        maleRadio.setSelected(true);
        // Both arguments are the same placeholder drawable for the portrait image.
        displayOptions = BaseApplication.imageLoaderManager.getDisplayImageOptions(R.mipmap.photo_bg, R.mipmap.photo_bg);


    }

    @Override
    protected void initListener() {
        // Each listener gets this activity and reaches its package-private fields and methods,
        // which is why many members here are not private.
        backImage.setOnClickListener(new FinishClickListener(this));
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
        companyLayout.setOnClickListener(new CompanySelectClickListener(this));
        portLayout.setOnClickListener(new PortSelectClickListener(this));
        carLayout.setOnClickListener(new CarSelectClickListener(this));
        photoLayout.setOnClickListener(new PhotoClickListener(this));
        submitButton.setOnClickListener(new SubmitAuditClickListener(this));
        progressDialog.setOnCancelListener(new SlowNetworkCancelListener(this));
        nameEdit.addTextChangedListener(new DriverNameTextWatcher(this));
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 returns paths in one extra, comma-separated when there are several.
        if (requestCode == 11
                && resultCode == Activity.RESULT_OK && null != data) {
            String images_path_after_pressing = data.getStringExtra("images_path_after_pressing");
            // Drops the trailing entry, which is the add placeholder while the grid held fewer
            // than three images.
            imagePaths.remove(imagePaths.size() - 1);
            if (images_path_after_pressing.contains(",")) {
                String[] paths = images_path_after_pressing.split(",");
                for (int i = 0; i < paths.length; i++) {
                    imagePaths.add(paths[i]);
                }
            } else {
                // A single non-empty path is appended; an empty extra adds nothing, so only the
                // placeholder is restored below.
                if (!TextUtils.isEmpty(images_path_after_pressing)) {
                    imagePaths.add(images_path_after_pressing);
                }
            }
            // Example: [p1, add] plus "a,b" becomes [p1, a, b], size 3, so no placeholder; plus
            // "a" becomes [p1, a], size 2, so it becomes [p1, a, add].
            if (imagePaths.size() < 3) {
                imagePaths.add(getString(R.string.image_grid_add));
            }
            imageAdapter.notifyDataSetChanged();
        }

        // Code 10 reads a Bitmap from the extras under a string-resource key, writes it with
        // saveBitmap, compresses it, then merges the result into imagePaths exactly like code 11.
        if (requestCode == 10
                && resultCode == Activity.RESULT_OK && null != data) {
            Bundle bundle = data.getExtras();
            Bitmap bitmap = (Bitmap) bundle.get(getString(R.string.camera_data));//获取相机返回的数据，转换为图片格式
            File file = saveBitmap(bitmap);
            String filePath = file.getAbsolutePath();
            // The compressor's returned string goes through the same comma check, so one or
            // several paths are handled alike.
            String images_path_after_pressing = FileUtil.getImageUtil().compressImage(filePath, file.getName());
            imagePaths.remove(imagePaths.size() - 1);
            if (images_path_after_pressing.contains(",")) {
                String[] paths = images_path_after_pressing.split(",");
                for (int i = 0; i < paths.length; i++) {
                    imagePaths.add(paths[i]);
                }
            } else {
                if (!TextUtils.isEmpty(images_path_after_pressing)) {
                    imagePaths.add(images_path_after_pressing);
                }
            }
            if (imagePaths.size() < 3) {
                imagePaths.add(getString(R.string.image_grid_add));
            }
            imageAdapter.notifyDataSetChanged();
        }

        // Resolves the returned content Uri to a file path, then compresses off the UI thread
        // under a fresh name.
        if (requestCode == 34 && resultCode == RESULT_OK) {

            filePath = getFilePathFromUri(this, data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);

            LogUtil.logErrorMessage("RegisterDriverActivity================> filePath  " + filePath);
            // Current milliseconds plus the png string resource gives a name that differs for
            // calls made in different milliseconds.
            String newFileName = System.currentTimeMillis() + getString(R.string.png);
            //压缩图片并上传
            new Thread(new ImageCompressTask(this, newFileName)).start();
        }

        // The selection is stored even when its name is empty; only the label update needs a name,
        // and hasInvalidInput later rejects a nameless selection.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedCompany = (Company) data.getExtras().getSerializable(getString(R.string.data_transfer));
                if (selectedCompany != null && !TextUtils.isEmpty(selectedCompany.getCompany_name())) {
                    companyText.setText(selectedCompany.getCompany_name());
                }
            }
        }

        // Same pattern as code 21, for the port.
        if (requestCode == 31 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedPort = (Port) data.getExtras().getSerializable(getString(R.string.data_transfer));
                if (selectedPort != null && !TextUtils.isEmpty(selectedPort.getPort_name())) {
                    portText.setText(selectedPort.getPort_name());
                }
            }
        }

        // Same pattern as code 21, for the car.
        if (requestCode == 41 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedCar = (Car) data.getExtras().getSerializable(getString(R.string.data_transfer));
                if (selectedCar != null && !TextUtils.isEmpty(selectedCar.getCar_name())) {
                    carText.setText(selectedCar.getCar_name());
                }
            }
        }

    }

    /**
     * Writes the bitmap to a timestamp-named file and returns it; I/O exceptions are only logged,
     * and the same File is returned either way.
     */
    private File saveBitmap(Bitmap bitmap) {
        String imageName = System.currentTimeMillis() + getString(R.string.png);

        File file;
        // Uses the public Pictures directory when external storage is mounted, otherwise the app's
        // private files directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    imageName);
        } else {
            file = new File(getFilesDir(), imageName);
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Encodes as JPEG at quality 100 whatever suffix the name resource supplies.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {

            LogUtil.logErrorMessage("RegisterDriverActivity===========>" + e.getMessage());

        } catch (IOException e) {
            LogUtil.logErrorMessage("RegisterDriverActivity===========>" + e.getMessage());

        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtil.logErrorMessage("RegisterDriverActivity===========>" + e.getMessage());
                }
            }
        }
        return file;
    }


    /**
     * Posts the single head image under the field name "head" with empty params; the Call is
     * stored so onDestroy can cancel it.
     */
    void uploadHeadFile(String imagePath) {

        HashMap<String, String> params = new HashMap<String, String>();
        File headFile = new File(imagePath);
        uploadCall = HttpHelper.getHttpUtils(this).upFiles(
                "http://203.0.113.10/index.php/Mobile/Public/Upload",
                new String[]{"head"},
                new File[]{headFile}, params,
                new ImageUploadCallback(this));

    }

    /**
     * Turns each path into a File in list order and posts them under the field names pci1, pci2,
     * pci3; no Call is kept for this request.
     */
    void uploadImageFiles(ArrayList<String> filePathList) {
        HashMap<String, String> params = new HashMap<String, String>();
        File[] filesToUpload = new File[filePathList.size()];
        for (int i = 0; i < filePathList.size(); i++) {
            File file = new File(filePathList.get(i));
            filesToUpload[i] = file;
        }
        HttpHelper.getHttpUtils(this).uploadFiles(
                "http://203.0.113.10/index.php/Mobile/Public/Upload",
                new String[]{
                        "pci1",
                        "pci2",
                        "pci3"}, filesToUpload, params,
                new AuditUploadCallback(this));

    }

    /**
     * Set only by uploadHeadFile and cancelled in onDestroy.
     */
    private Call uploadCall;
    //从Uri获取文件绝对路径

    public static String getFilePathFromUri(Context context, Uri uri, String[] projection,
                                            String selection, String[] selectionArgs, String sortOrder) {
        // Reads the DATA column of the first row and closes the cursor; getColumnIndexOrThrow
        // throws IllegalArgumentException if the projection lacks that column.
        Cursor actualimagecursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        actualimagecursor.close();

        return img_path;



    }
    /**
     * Builds the POST body from trimmed field text and the three selections, which must be
     * non-null, as hasInvalidInput ensures.
     */
    final void submitRegister(){
        HashMap<String,String> params=new HashMap<>();
        // username and tel are added only when filled, matching validation that needs at least one
        // of the two numbers.
        if(!TextUtils.isEmpty(phoneEdit.getText().toString().trim())){
            params.put("username",phoneEdit.getText().toString().trim());
        }
        params.put("password",passwordEdit.getText().toString().trim());
        params.put("name",nameEdit.getText().toString().trim());
        params.put("sex",sex);
        if(!TextUtils.isEmpty(telEdit.getText().toString().trim())){
            params.put("tel",telEdit.getText().toString().trim());
        }
        params.put("company",selectedCompany.getCompany_name());
        params.put("company_id",selectedCompany.getCompany_id());
        params.put("id_num",idNumEdit.getText().toString().trim());
        params.put("license_num",licenseNumEdit.getText().toString().trim());
        params.put("license",licenseEdit.getText().toString().trim());
        params.put("port",selectedPort.getPort_name());
        params.put("port_id",selectedPort.getPort_id());
        params.put("carnum_cn",carNumCnEdit.getText().toString().trim());
        params.put("carnum_hk",carNumHkEdit.getText().toString().trim());
        params.put("car_type",selectedCar.getCar_name());
        params.put("car_id",selectedCar.getCar_id());
        if(uploadPhoto!=null) params.put("headurl",uploadPhoto.getC_savepath());
        // The three image paths are put as they stand, null included when nothing set them.
        params.put("pci_1",pci1Path);
        params.put("pci_2",pci2Path);
        params.put("pci_3",pci3Path);

        // RegisterCallback receives this activity to handle the server's reply.
        HttpHelper.getHttpUtils(this).sendPostRequest("http://203.0.113.10/index.php/Mobile/Service/api?service=user_register", params, new RegisterCallback(this));
    }
    /**
     * Returns true when input is invalid: checks run in order and only the first failure shows a
     * toast; false comes only when every check passes.
     */
    final boolean hasInvalidInput(){
        boolean isInvalid=true;
        // Example: with both number fields empty, the first toast shows and true is returned
        // whatever the other fields hold.
        if(TextUtils.isEmpty(phoneEdit.getText().toString().trim())&&TextUtils.isEmpty(telEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u5927\u9646\u624b\u673a\u6216\u9999\u6e2f\u624b\u673a\u81f3\u5c11\u586b\u4e00\u4e2a!");
        }else if(!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&&!PhoneNumberUtil.isPhoneNum(phoneEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5927\u9646\u624b\u673a\u53f7!");

        }else if(!TextUtils.isEmpty(telEdit.getText().toString().trim())&&!PhoneNumberUtil.isHongKongPhoneNum(telEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9999\u6e2f\u624b\u673a\u53f7!");

        }else if(StringUtils.isEmpty(passwordEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_login_password));

        }else if(!PhoneNumberUtil.isNumAndLetter(passwordEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_register_password_format_error));

        }else if(StringUtils.isEmpty(nameEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_register_name));

        }else if(!PhoneNumberUtil.isHanZi(nameEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u59d3\u540d\u53ea\u80fd\u662f\u6c49\u5b57!");

        }else if(StringUtils.isEmpty(sex)){
            ToastUtil.show(this,getString(R.string.hint_register_select_sex));

        }else if(selectedCompany==null||StringUtils.isEmpty(selectedCompany.getCompany_name())){
            ToastUtil.show(this,getString(R.string.hint_register_select_company));

        }else if(StringUtils.isEmpty(idNumEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_register_id));
        }else if(!PhoneNumberUtil.isNumAndLetter(idNumEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684ID\u53f7!");
        }else if(StringUtils.isEmpty(licenseEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_register_license));
        }else if(!PhoneNumberUtil.isNumAndLetter(licenseEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a7e\u9a76\u8bc1!");
        }else if(StringUtils.isEmpty(licenseNumEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_register_license_num));
        }else if(!PhoneNumberUtil.isNumAndLetter(licenseNumEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u8f86\u8bc6\u522b\u7801!");
        }else if(StringUtils.isEmpty(carNumCnEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_cn_car_num));
        }else if(!PhoneNumberUtil.isLicense(carNumCnEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5927\u9646\u8f66\u724c\u53f7!");
        }else if(StringUtils.isEmpty(carNumHkEdit.getText().toString().trim())){
            ToastUtil.show(this,getString(R.string.hint_hk_car_num));
        }else if(!PhoneNumberUtil.isNumAndLetter(carNumHkEdit.getText().toString().trim())){
            ToastUtil.show(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9999\u6e2f\u8f66\u724c\u53f7!");
        }else if(selectedPort==null||TextUtils.isEmpty(selectedPort.getPort_name())){
            ToastUtil.show(this,getString(R.string.hint_register_select_force_port));
        }else if(selectedCar==null||TextUtils.isEmpty(selectedCar.getCar_name())){
            ToastUtil.show(this,getString(R.string.hint_register_select_car));
        }else{
            // Reached only when every earlier branch was skipped.
            isInvalid=false;
        }
        return isInvalid;
    }
    /**
     * Dismissing the dialog avoids leaking its window once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // Stops the shared HTTP helper's work and cancels the head upload so callbacks do not run
        // against a destroyed activity.
        if(HttpHelper.getHttpUtils(this)!=null){
            HttpHelper.getHttpUtils(this).stop();
        }
        if(uploadCall!=null){
            uploadCall.cancel();
        }
    }
}
