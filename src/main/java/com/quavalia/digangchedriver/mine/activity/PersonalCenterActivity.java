/*
 * Shows the logged-in driver's profile and lets the driver replace the head portrait. initData
 * registers with the default EventBus and copies values from the shared
 * BaseApplication.driverHelper into the text views; onDestroy unregisters and stops the shared
 * HTTP helper. Taps on the head image go to PersonalCenterHeadClickListener. An image returned
 * with request code 34 arrives in onActivityResult, which resolves it to a file path, compresses
 * it and uploads it, and PortraitUploadCallback handles the reply.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.HeadInfo;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.ToastUtil;
import com.quavalia.digangchedriver.system.view.CustomImageGridView;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.io.File;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class PersonalCenterActivity extends BaseActivity {

    private ImageView backImage;
    SimpleDraweeView headImage;
    private TitleView titleView;

    private CustomImageGridView imageGrid;

    private TextView usernameText;
    private TextView mobileText;
    private TextView driverNameText;
    private TextView sexText;
    private TextView companyNameText;
    private TextView idCardText;
    private TextView licenseText;
    private TextView driverLicenseText;
    private TextView carNumberCnText;
    private TextView carNumberHkText;
    private TextView portText;
    private TextView carTypeText;

    EventBus eventBus;

    /**
     * Holds the resolved path of the picked image, then the path of its compressed copy, which is
     * the file uploadHeadImage sends.
     */
    String imagePath;
    HeadInfo userInfo;


    /**
     * Fresco must be initialized before any SimpleDraweeView is inflated, so this runs before the
     * layout id is handed back.
     */
    @Override
    protected int getLayoutId() {
        Fresco.initialize(this);
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.personal_title_view);
        backImage = titleView.getImg_back();
        headImage = (SimpleDraweeView) findViewById(R.id.personal_simple_draweeView);
        imageGrid = (CustomImageGridView) findViewById(R.id.personal_grid_view);
        usernameText = (TextView) findViewById(R.id.personal_txt_real_account);
        driverNameText = (TextView) findViewById(R.id.personal_txt_real_realName);
        sexText = (TextView) findViewById(R.id.personal_txt_real_sex);
        mobileText = (TextView) findViewById(R.id.personal_txt_real_phoneNum);
        companyNameText = (TextView) findViewById(R.id.personal_txt_real_subordinate_company);
        idCardText = (TextView) findViewById(R.id.personal_txt_real_IDNum);
        licenseText = (TextView) findViewById(R.id.personal_txt_real_jiaDrivingLicenseNum);
        driverLicenseText = (TextView) findViewById(R.id.personal_txt_real_txt_VIN);
        carNumberCnText = (TextView) findViewById(R.id.personal_txt_real_txt_mainland_carLicenseNum);
        carNumberHkText = (TextView) findViewById(R.id.personal_txt_real_txt_HongKong_carLicenseNum);
        portText = (TextView) findViewById(R.id.personal_txt_port);
        carTypeText = (TextView) findViewById(R.id.personal_txt_cart);

    }

    @Override
    protected void initData() {

        eventBus = EventBus.getDefault();
        eventBus.register(this);

        titleView.setTitle(getString(R.string.personal_center_title));

        // The head URL is applied only when driverHelper exists and the URL is non-empty;
        // otherwise the drawee keeps whatever image the layout gives it.
        if (BaseApplication.driverHelper != null && !TextUtils.isEmpty(BaseApplication.driverHelper.getHeadurl())) {
            Uri uri = Uri.parse(BaseApplication.driverHelper.getHeadurl());
            headImage.setImageURI(uri);
        }

        // Each text field is set only when its value is non-empty, so a missing value leaves the
        // layout's default text; driver name is the exception and is always set when driverHelper
        // exists.
        if (BaseApplication.driverHelper != null) {
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
                usernameText.setText(BaseApplication.driverHelper.getUsername());
            }
            driverNameText.setText(BaseApplication.driverHelper.getDriver_name());
            // Only the exact string "0" selects the male label; null, empty, "1" or any other
            // value falls through to the female label.
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getSex()) && TextUtils.equals(BaseApplication.driverHelper.getSex(), "0")) {
                sexText.setText("男");
            } else {
                sexText.setText("女");
            }
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getMobile())) {
                mobileText.setText(BaseApplication.driverHelper.getMobile());
            }
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getCompanyname())) {
                companyNameText.setText(BaseApplication.driverHelper.getCompanyname());
            }
            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getIdcard())) {
                idCardText.setText(BaseApplication.driverHelper.getIdcard());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getLicense())) {
                licenseText.setText(BaseApplication.driverHelper.getLicense());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getDriver_license())) {
                driverLicenseText.setText(BaseApplication.driverHelper.getDriver_license());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getCar_number_cn())) {
                carNumberCnText.setText(BaseApplication.driverHelper.getCar_number_cn());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getCar_number_hk())) {
                carNumberHkText.setText(BaseApplication.driverHelper.getCar_number_hk());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getPort())) {
                portText.setText(BaseApplication.driverHelper.getPort());
            }

            if (!TextUtils.isEmpty(BaseApplication.driverHelper.getCar_type())) {
                carTypeText.setText(BaseApplication.driverHelper.getCar_type());
            }

        }

    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(new PersonalCenterFinishListener(this));
        headImage.setOnClickListener(new PersonalCenterHeadClickListener(this));

    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.parent_layout);
    }


    /**
     * 图片处理流程:
     * 1.首先获取图片的URI.
     * 2.将URI解析成本地的绝对路径.
     * 3.定义一个新的图片名称.
     * 4.根据绝对路径和新名称压缩图片, 返回压缩后的图片的绝对路径.
     * 5.上传图片给服务器.
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34 with RESULT_OK is handled; a cancelled pick or any other request is
        // ignored apart from the super call.
        if (requestCode == 34 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            imagePath = getFilePathFromUri(this, uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            // The path is null when the query returns no cursor, the cursor lacks the DATA column
            // or has no rows; driverHelper is checked here because uploadHeadImage reads its
            // username without a null check.
            if (TextUtils.isEmpty(imagePath) || BaseApplication.driverHelper == null) {
                ToastUtil.show(this, "头像修改失败！");
                return;
            }
            // The file name is the current millisecond time followed by the image_name string,
            // e.g. a time of 1000 gives "1000" plus that suffix, so repeated uploads get distinct
            // names.
            String imageName = System.currentTimeMillis() + getString(R.string.image_name);
            imagePath = FileUtil.getImageUtil().compressImage(imagePath, imageName);

            uploadHeadImage();

        }

    }

    /**
     * 根据Uri获取文件的绝对路径
     *
     * @param context       上下文对象
     * @param uri           资源Uri
     * @param projection    查询结果集
     * @param selection     筛选条件
     * @param selectionArgs 筛选后的参数
     * @param sortOrder     排列方式
     * @return 绝对路径, 查不到时为null
     */
    public static String getFilePathFromUri(Context context, Uri uri, String[] projection,
                                            String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return null;
        }
        // The DATA column is read whatever projection was passed in; if the projection omits it
        // the index is -1 and null is returned, as it is for an empty cursor.
        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String filePath = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        // Closed before returning whether or not a row was found.
        cursor.close();
        return filePath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initData; without it the default EventBus would keep a
        // reference to this destroyed activity.
        eventBus.unregister(this);
        HttpHelper.getHttpUtils(this).stop();
    }

    /**
     * Sends the single compressed file under the part name "head" together with the username
     * field; the request must only start after onActivityResult has set imagePath and checked
     * driverHelper.
     */
    private void uploadHeadImage() {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("username", BaseApplication.driverHelper.getUsername());
        File file = new File(imagePath);

        HttpHelper.getHttpUtils(this).uploadFiles("http://203.0.113.10/index.php/Mobile/Public/Upload", new String[]{"head"}, new File[]{file}, requestData, new
                PortraitUploadCallback(this));
    }

}
