/*
 * Drives the driver registration screens under Robolectric against the server object held by
 * JobTestBase, checking each step's happy path and its input rules. setUp copies System.out into
 * serverOut so that smsCode can read the verification code the server prints. It also resets the
 * static app state and writes four small JPEG files, which the Images provider serves under the
 * "media" authority so that album picks resolve to real paths. The helpers type text, click and
 * run the main looper, wait on conditions, and play a picker or album answer back to the asking
 * activity. The tests follow the registration order: phone, personal details, picker, vehicle,
 * photos, one-page form, then image selection.
 */
package com.quavalia.digangchedriver.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.bean.Car;
import com.quavalia.digangchedriver.system.model.DriverHelper;
import com.quavalia.digangchedriver.system.util.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Registration jobs R1-R7 against the stand-in server. */
public class RegisterJobsTest extends JobTestBase {

    /**
     * Account the registration steps write into; account(SEED_USER) is read after each submit, so
     * it must already exist in server.db.
     */
    private static final String SEED_USER = "13800138000";
    /**
     * Holds every byte printed to System.out after setUp, server log lines included; smsCode scans
     * it as UTF-8.
     */
    private final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    /**
     * The System.out that was in place before setUp, kept so the copy still reaches the console
     * and restoreOut can put it back.
     */
    private PrintStream stdout;

    /** The phone's image library as MediaStore answers it: rows of _id and _data. */
    public static class Images extends ContentProvider {
        /**
         * Shared by every test and refilled by setUp; entry i is answered as row _id i + 1, so the
         * uri ending in "2" resolves to paths.get(1).
         */
        public static final List<String> paths = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Builds an in-memory cursor on each call; selection, arguments and sort order are
         * ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection, the cursor offers both _id and _data.
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < paths.size(); i++) {
                // A numeric last segment keeps only the row with that id, e.g. ".../3" yields
                // paths.get(2) alone; any other segment, such as the collection's own uri, yields
                // every row.
                if (last.matches("\\d+") && Integer.parseInt(last) != i + 1) continue;
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Columns other than _id and _data are filled with null.
                    row[c] = columns[c].equals(MediaStore.Images.Media._ID) ? String.valueOf(i + 1)
                            : columns[c].equals(MediaStore.Images.Media.DATA) ? paths.get(i) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Any uri is reported as JPEG.
            return "image/jpeg";
        }

        /**
         * Insert, delete and update change nothing and report null or 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        // The single-byte write sends each byte both to serverOut and to the console; the stream
        // flushes automatically and encodes as UTF-8, matching how smsCode decodes it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                serverOut.write(b);
                stdout.write(b);
            }
        }, true, "UTF-8"));
        // Static login, service info and the activity stack outlive a test, so they are cleared
        // here to keep one test's session out of the next.
        BaseApplication.driverHelper = null;
        BaseApplication.serviceInfo = null;
        BaseActivity.activityStack.clear();
        Images.paths.clear();
        // Four 64x48 images whose red channel differs (0, 40, 80, 120), stored under the app's
        // files directory; file i is row id i + 1.
        for (int i = 0; i < 4; i++) {
            File f = new File(app.getFilesDir(), "photo" + i + ".jpg");
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(40 * i, 120, 200));
            FileOutputStream out = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Images.paths.add(f.getAbsolutePath());
        }
        // Registering under "media" makes MediaStore's external images uri answer from Images.
        Robolectric.buildContentProvider(Images.class).create("media");
    }

    @After
    public void restoreOut() {
        // Without this, later tests would keep writing into this instance's buffer.
        System.setOut(stdout);
    }

    /**
     * Advances the main looper's clock by 50 ms, running every task that falls due in that window.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion proves the view
     * is wired before the looper is run.
     */
    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    /** Waits, letting the main looper and its frames run, until the condition holds. */
    private static void settle(final Callable<Boolean> condition) throws Exception {
        // Each poll runs the looper first, so posted work and server callbacks get their turn
        // before the condition is read.
        waitFor(() -> {
            idle();
            return condition.call();
        });
    }

    /** Waits until the app has started this activity last (the server's answer may still be on its way). */
    private Intent awaitStarted(final Class<? extends Activity> cls) throws Exception {
        // Peeks without removing and waits until the newest started intent targets cls.
        settle(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && cls.getName().equals(i.getComponent().getClassName());
        });
        // Takes the matching intent, then drains whatever nextStarted still returns, so older
        // starts cannot surface in later assertions.
        Intent last = nextStarted();
        while (nextStarted() != null) {
            idle();
        }
        return last;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String smsCode(String phone) throws Exception {
        // Matches a log line of the form "[SMS] <phone>: " followed by non-digits and then six
        // digits; group 1 is the code.
        final Pattern p = Pattern.compile("\\[SMS\\] " + phone + ": \\D*(\\d{6})");
        // Waits until the code has been printed, then matches again to extract it; with several
        // lines for one phone, the first wins.
        settle(() -> p.matcher(serverOut.toString("UTF-8")).find());
        Matcher m = p.matcher(serverOut.toString("UTF-8"));
        m.find();
        return m.group(1);
    }

    private JSONObject account(String phone) {
        // Reads server.db while holding the server's lock; the result is null while the phone has
        // no account, which r1 relies on.
        synchronized (server) {
            return server.db.getJSONObject("accounts").getJSONObject(phone);
        }
    }

    /**
     * A fresh DriverHelper carrying only the username, enough for screens that send under the
     * logged-in user.
     */
    private static void loggedIn(String username) {
        BaseApplication.driverHelper = new DriverHelper();
        BaseApplication.driverHelper.setUsername(username);
    }

    /** Taps the dialog button with this text (the custom dialog of DialogUtils). */
    private static void dialogButton(String text) {
        // Tries the two buttons in order and clicks the first whose text matches exactly; if
        // neither matches, the test fails.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        for (int id : new int[]{R.id.custom_dialog_btn_1, R.id.custom_dialog_btn_2}) {
            android.widget.TextView b = (android.widget.TextView) d.findViewById(id);
            if (text.equals(b.getText().toString())) {
                b.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Picks image n of the phone's library through the "from the album" answer the code asks for. */
    private static void pickFromAlbum(Activity a, int n) {
        dialogButton("从相册选择");
        // The album choice must have started an ACTION_PICK for a result; its answer is the
        // content uri of row n, which Images resolves to paths.get(n - 1).
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Intent result = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(n)));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Runs the picker the caller just started and brings its answer back to the caller. */
    private void pick(Activity caller, int... rows) throws Exception {
        // Opens the picker with the caller's own intent, so the extras that choose its list reach
        // it.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        final RegisterTypeSelectActivity picker = Robolectric.buildActivity(RegisterTypeSelectActivity.class, asked.intent).setup().get();
        final AbsListView list = (AbsListView) picker.findViewById(R.id.type_list_view);
        // Rows appear only after the list data arrives, hence the wait before clicking.
        settle(() -> list.getChildCount() > 0);
        // Clicks the given row positions in order, so a multi-choice list keeps all of them and a
        // single-choice list keeps the last.
        for (int row : rows) {
            list.getChildAt(row).performClick();
            idle();
        }
        // The confirm button must finish the picker; its result code and intent are then delivered
        // to the caller as an activity result.
        picker.findViewById(R.id.txt_right).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    // ------------------------------------------------------------------ R1 phone sign-up

    @Test
    public void r1_phoneSignUpWithServerCodeOpensPersonalStep() throws Exception {
        final PhoneRegisterActivity a = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        type(a, R.id.register_edt_main_PhoneNum, "13912345678");
        click(a, R.id.register_btn_get_verification_code);
        // Waits until the button shows its retry countdown text and the activity has recorded
        // which phone the code went to.
        settle(() -> a.registerBtnGetVerificationCode.getText().toString().startsWith("重试（") && a.sentPhoneNum != null);
        String code = smsCode("13912345678");
        // Enters a code that surely differs from the real one: "111111" if the real code is
        // "000000", else "000000".
        type(a, R.id.register_edt_verification_code, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.register_edt_password, "abc123");
        click(a, R.id.register_btn_next);
        settle(() -> "验证码错误".equals(toast()));
        // A wrong code must not start any screen.
        assertNull(shadowOf(app).peekNextStartedActivity());

        type(a, R.id.register_edt_verification_code, code);
        click(a, R.id.register_btn_next);
        // Success shows both on the server, where an account appears, and in the app, where
        // driverHelper is set.
        settle(() -> account("13912345678") != null && BaseApplication.driverHelper != null);
        assertEquals("13912345678", BaseApplication.driverHelper.getUsername());
        awaitStarted(PersonalRegisterActivity.class);
    }

    @Test
    public void r1_rules_codeNeedsValidPhoneAndNextNeedsSentPhoneCodeAndSixCharPassword() throws Exception {
        final PhoneRegisterActivity a = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        // Ten digits leave the code button unclickable.
        type(a, R.id.register_edt_main_PhoneNum, "1391234567");
        assertFalse(a.registerBtnGetVerificationCode.isClickable());
        // An eight-digit number starting with 9 is accepted.
        type(a, R.id.register_edt_main_PhoneNum, "91234567");
        assertTrue(a.registerBtnGetVerificationCode.isClickable());
        click(a, R.id.register_btn_get_verification_code);
        settle(() -> a.sentPhoneNum != null);
        type(a, R.id.register_edt_verification_code, smsCode("91234567"));
        // Five password characters keep Next off; six turn it on.
        type(a, R.id.register_edt_password, "abc12");
        assertFalse(a.registerBtnNext.isClickable());
        type(a, R.id.register_edt_password, "abc123");
        assertTrue(a.registerBtnNext.isClickable());
        // Changing the phone after the code was sent turns Next off again, since it no longer
        // matches the phone the code went to.
        type(a, R.id.register_edt_main_PhoneNum, "91234568");
        assertFalse(a.registerBtnNext.isClickable());
    }

    // ------------------------------------------------------------------ R2 personal step (company via R3)

    @Test
    public void r2_personalDetailsWithPickedCompanyAreSentAndCarStepOpens() throws Exception {
        loggedIn(SEED_USER);
        PersonalRegisterActivity a = Robolectric.buildActivity(PersonalRegisterActivity.class).setup().get();
        type(a, R.id.register_edt_name, "张三");
        type(a, R.id.register_edt_IDNum, "11010519491231002X");
        type(a, R.id.register_edt_remarkPhone, "91234567");
        click(a, R.id.register_lLayout_subordinateCompany);
        // Row 1 of the company list is stored on the server as company_id "2".
        pick(a, 1);
        assertEquals("港深快线车行", a.registerTxtCompany.getText().toString());
        click(a, R.id.register_btn_next);
        settle(() -> "张三".equals(account(SEED_USER).getString("driver_name")));
        assertEquals("11010519491231002X", account(SEED_USER).getString("idcard"));
        assertEquals("2", account(SEED_USER).getString("company_id"));
        awaitStarted(CarRegisterActivity.class);
    }

    @Test
    public void r2_rules_nextNeedsChineseNameValidIdAndPhone() {
        loggedIn(SEED_USER);
        PersonalRegisterActivity a = Robolectric.buildActivity(PersonalRegisterActivity.class).setup().get();
        type(a, R.id.register_edt_name, "张三");
        type(a, R.id.register_edt_remarkPhone, "91234567");
        // This 18-digit number differs from the one accepted in the test above only in its last
        // character, and is refused.
        type(a, R.id.register_edt_IDNum, "110105194912310021");
        assertFalse(a.registerBtnNext.isClickable());
        // An ID made of a letter, six digits and a bracketed check character is accepted.
        type(a, R.id.register_edt_IDNum, "A123456(3)");
        assertTrue(a.registerBtnNext.isClickable());
        // A name in Latin letters turns Next off.
        type(a, R.id.register_edt_name, "Zhang");
        assertFalse(a.registerBtnNext.isClickable());
    }

    @Test
    public void r2_rules_entryKeysOfTheGuideReachEachStep() throws Exception {
        loggedIn(SEED_USER);
        Bundle guide = new Bundle();
        // Both guide keys set to 1 mark the screens as reached from the guide, which changes where
        // their exits lead.
        guide.putInt(app.getString(R.string.idkey_source_page), 1);
        guide.putInt(app.getString(R.string.idkey_source_guide_page), 1);
        PersonalRegisterActivity p = Robolectric.buildActivity(PersonalRegisterActivity.class,
                new Intent(app, PersonalRegisterActivity.class).putExtras(guide)).setup().get();
        click(p, R.id.txt_right);
        awaitStarted(MainActivity.class);

        // Opened without extras, back only finishes the car step.
        CarRegisterActivity plain = Robolectric.buildActivity(CarRegisterActivity.class).setup().get();
        click(plain, R.id.img_back);
        assertTrue(plain.isFinishing());
        guide.putInt(app.getString(R.string.Start_registerType), 2);
        CarRegisterActivity c = Robolectric.buildActivity(CarRegisterActivity.class,
                new Intent(app, CarRegisterActivity.class).putExtras(guide)).setup().get();
        // With the guide extras plus a register type of 2, the car step sets its sourceType to 1.
        assertEquals(1, c.sourceType);
        click(c, R.id.img_back);
        awaitStarted(MainActivity.class);

        UpDataRegisterActivity u = Robolectric.buildActivity(UpDataRegisterActivity.class,
                new Intent(app, UpDataRegisterActivity.class).putExtras(guide)).setup().get();
        // A key other than back leaves the upload step open; back leads to MainActivity.
        u.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(u.isFinishing());
        u.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitStarted(MainActivity.class);
    }

    // ------------------------------------------------------------------ R3 picker

    @Test
    public void r3_portsFromServerAreMultiSelectedAndShownOnTheAskingScreen() throws Exception {
        loggedIn(SEED_USER);
        CarRegisterActivity a = Robolectric.buildActivity(CarRegisterActivity.class).setup().get();
        click(a, R.id.register_lLayout_port);
        // Rows 0 and 2 are both kept; their names are joined with a comma and their ids give
        // "1,3".
        pick(a, 0, 2);
        assertEquals("皇岗口岸,落马洲口岸", a.register_txt_port.getText().toString());
        assertEquals("1,3", a.port.getPort_id());
    }

    @Test
    public void r3_rules_confirmWithoutChoiceStaysAndCarTypeIsSingleChoice() throws Exception {
        // A data extra of 2 opens the car-type list, which shows three rows.
        Intent intent = new Intent(app, RegisterTypeSelectActivity.class).putExtra(app.getString(R.string.data), 2);
        RegisterTypeSelectActivity picker = Robolectric.buildActivity(RegisterTypeSelectActivity.class, intent).setup().get();
        final AbsListView list = (AbsListView) picker.findViewById(R.id.type_list_view);
        settle(() -> list.getChildCount() == 3);
        // Confirming with nothing chosen shows a toast and keeps the picker open.
        picker.findViewById(R.id.txt_right).performClick();
        idle();
        assertEquals("您还没有选择车型，请选择！", toast());
        assertFalse(picker.isFinishing());
        // Choosing row 0 and then row 2 leaves only row 2 chosen: the result carries car id "3",
        // and row 0's mark is hidden.
        list.getChildAt(0).performClick();
        idle();
        list.getChildAt(2).performClick();
        idle();
        picker.findViewById(R.id.txt_right).performClick();
        Car car = (Car) shadowOf(picker).getResultIntent().getSerializableExtra(app.getString(R.string.data_transfer));
        assertEquals("3", car.getCar_id());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.item_content_list_img_selected).getVisibility());
    }

    @Test
    public void r3_rules_aRecycledPortRowShowsTheMarkOfItsNewPort() throws Exception {
        // A data extra of 1 opens the port list.
        Intent intent = new Intent(app, RegisterTypeSelectActivity.class).putExtra(app.getString(R.string.data), 1);
        RegisterTypeSelectActivity picker = Robolectric.buildActivity(RegisterTypeSelectActivity.class, intent).setup().get();
        final AbsListView list = (AbsListView) picker.findViewById(R.id.type_list_view);
        settle(() -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        // The list hands a row that scrolled away to another port, then back to the picked one.
        View row = picker.portAdapter.getView(1, list.getChildAt(0), list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_content_list_img_selected).getVisibility());
        row = picker.portAdapter.getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_content_list_img_selected).getVisibility());
    }

    // ------------------------------------------------------------------ R4 vehicle step

    @Test
    public void r4_vehicleDetailsAreSentAndUploadStepOpens() throws Exception {
        loggedIn(SEED_USER);
        CarRegisterActivity a = Robolectric.buildActivity(CarRegisterActivity.class).setup().get();
        // Next starts off while the fields are empty.
        assertFalse(a.registerBtnNext.isClickable());
        type(a, R.id.register_edt_mainlandLicence, "粤B12345");
        type(a, R.id.register_edt_HongKongLicence, "AB1234");
        type(a, R.id.register_edt_carContainer, "2");
        click(a, R.id.register_lLayout_carType);
        // Row 1 of the car types is stored as car_id "2".
        pick(a, 1);
        assertEquals("7座商务车", a.registerTxtCarType.getText().toString());
        click(a, R.id.register_btn_next);
        settle(() -> "粤B12345".equals(account(SEED_USER).getString("car_number_cn")));
        JSONObject acc = account(SEED_USER);
        assertEquals("AB1234", acc.getString("car_number_hk"));
        assertEquals("2", acc.getString("car_id"));
        assertEquals("2", acc.getString("num"));
        awaitStarted(UpDataRegisterActivity.class);
    }

    @Test
    public void r4_rules_nextNeedsMainlandPlateHongKongPlateAndContainers() {
        loggedIn(SEED_USER);
        CarRegisterActivity a = Robolectric.buildActivity(CarRegisterActivity.class).setup().get();
        type(a, R.id.register_edt_HongKongLicence, "AB1234");
        type(a, R.id.register_edt_carContainer, "1");
        // A mainland plate lacking its leading Chinese character is refused; adding it turns Next
        // on.
        type(a, R.id.register_edt_mainlandLicence, "B12345");
        assertFalse(a.registerBtnNext.isClickable());
        type(a, R.id.register_edt_mainlandLicence, "粤B12345");
        assertTrue(a.registerBtnNext.isClickable());
        // Clearing the container count turns Next off again.
        type(a, R.id.register_edt_carContainer, "");
        assertFalse(a.registerBtnNext.isClickable());
    }

    // ------------------------------------------------------------------ R5 document photos

    @Test
    public void r5_twoDocumentPhotosAreUploadedAndTheAccountStandsUnderAudit() throws Exception {
        loggedIn(SEED_USER);
        final UpDataRegisterActivity a = Robolectric.buildActivity(UpDataRegisterActivity.class).setup().get();
        // Submit stays off until both document images are chosen.
        assertFalse(a.registerBtnSubmit.isClickable());
        click(a, R.id.register_img1);
        pickFromAlbum(a, 1);
        assertFalse(a.registerBtnSubmit.isClickable());
        click(a, R.id.register_img2);
        pickFromAlbum(a, 2);
        assertTrue(a.registerBtnSubmit.isClickable());
        click(a, R.id.register_btn_submit);
        // Finishing the activity marks the end of the upload and register calls.
        settle(() -> a.isFinishing());
        JSONObject acc = account(SEED_USER);
        // After upload, both status and reg_status read "0".
        assertEquals("0", acc.getString("status"));
        assertEquals("0", acc.getString("reg_status"));
        assertNotNull(acc.getString("pri_2"));
        // The path of the second image is also kept in the logged-in helper.
        assertEquals(a.backImagePath, BaseApplication.driverHelper.getPri_2());
        awaitStarted(MainActivity.class);

        // A later start with the saved login meets GuidingActivity's gate, which for these
        // statuses shows the under-review message.
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_username), SEED_USER);
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_password), "123456");
        Robolectric.buildActivity(GuidingActivity.class).setup();
        settle(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的资料正在审核中，请耐心等待!", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.custom_dialog_txt_message)).getText().toString());
    }

    @Test
    public void r5_rules_refusedUploadClosesTheDialogWithAMessage() throws Exception {
        // With this username the server refuses the upload, as the assertions below show.
        loggedIn("13999999999");
        final UpDataRegisterActivity a = Robolectric.buildActivity(UpDataRegisterActivity.class).setup().get();
        click(a, R.id.register_img1);
        pickFromAlbum(a, 1);
        click(a, R.id.register_img2);
        pickFromAlbum(a, 2);
        click(a, R.id.register_btn_submit);
        settle(() -> "注册失败，请重试!".equals(toast()));
        // On refusal the progress dialog closes and the screen stays open.
        assertFalse(a.progressDialog.isShowing());
        assertFalse(a.isFinishing());
    }

    // ------------------------------------------------------------------ R6 one-page form + result

    private RegisterDriverActivity filledForm() throws Exception {
        RegisterDriverActivity a = Robolectric.buildActivity(RegisterDriverActivity.class).setup().get();
        type(a, R.id.register_edt_main_PhoneNum, "13712345678");
        type(a, R.id.register_edt_password, "abc123");
        type(a, R.id.register_edt_real_name, "李四");
        type(a, R.id.register_edt_IDNum, "11010519491231002X");
        type(a, R.id.register_edt_jiadriverCardID, "440301199001011234");
        type(a, R.id.register_edt_VIN, "LSVAA4182E2123456");
        type(a, R.id.register_edt_mainland_carLicenceID, "粤B12345");
        type(a, R.id.register_edt_HongKong_carLicenceID, "AB1234");
        click(a, R.id.register_lLayout_subordinateCompany);
        pick(a, 0);
        click(a, R.id.register_lLayout_pass_gate);
        pick(a, 1);
        click(a, R.id.register_lLayout_selectCarType);
        pick(a, 0);
        return a;
    }

    @Test
    public void r6_oneFormUploadsPhotosRegistersAndResultOffersServiceCall() throws Exception {
        final RegisterDriverActivity a = filledForm();
        // Choosing female is sent to the server as sex "1".
        a.findViewById(R.id.register_radio_female).performClick();
        click(a, R.id.register_lLayout_portrait);
        ShadowActivity.IntentForResult head = shadowOf(a).getNextStartedActivityForResult();
        // The portrait pick uses request code 34 and is answered with image id 4, which is
        // paths.get(3); uploadPhoto being set marks the end of the upload.
        assertEquals(34, head.requestCode);
        shadowOf(a).receiveResult(head.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4")));
        settle(() -> a.uploadPhoto != null);

        ((AbsListView) a.findViewById(R.id.register_grid_view)).performItemClick(null, 0, 0);
        dialogButton("从相册选择");
        ShadowActivity.IntentForResult grid = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, grid.intent.getIntExtra("max_counts", 0));
        final ImagesSelectActivity select = Robolectric.buildActivity(ImagesSelectActivity.class, grid.intent).setup().get();
        final AbsListView photos = (AbsListView) select.findViewById(R.id.images_grid_view);
        // All four library images are listed; the first three are checked and the choice is
        // confirmed in a dialog.
        settle(() -> photos.getChildCount() == 4);
        for (int i = 0; i < 3; i++) {
            photos.getChildAt(i).findViewById(R.id.item_photoselect_cbox_select).performClick();
        }
        click(select, R.id.txt_right);
        dialogButton("确定");
        settle(() -> select.isFinishing());
        shadowOf(a).receiveResult(grid.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(3, a.imagePaths.size());

        // The submit uploads the images (pri_3 gets an uploads path), registers with the
        // portrait's saved path as headurl, then opens the result screen.
        click(a, R.id.register_btn_submit_application);
        settle(() -> a.isFinishing());
        JSONObject acc = account("13712345678");
        assertEquals("李四", acc.getString("driver_name"));
        assertEquals("1", acc.getString("sex"));
        assertEquals("深港通运输有限公司", acc.getString("companyname"));
        assertTrue(acc.getString("pri_3").contains("/Uploads/"));
        assertEquals(a.uploadPhoto.getC_savepath(), acc.getString("headurl"));
        Intent result = awaitStarted(RegisterResultActivity.class);

        RegisterResultActivity r = Robolectric.buildActivity(RegisterResultActivity.class, result).setup().get();
        assertEquals("司机注册", ((android.widget.TextView) r.findViewById(R.id.txt_title_name)).getText().toString());
        // The contact-service button opens a dialog whose message carries the service phone
        // number.
        click(r, R.id.registerResult_btn_contact_service);
        CustomDialog call = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) call.findViewById(R.id.custom_dialog_txt_message)).getText().toString().contains("4008206688"));
        call.dismiss();
        // Back from the result screen goes to LoginActivity and finishes the result screen.
        click(r, R.id.img_back);
        awaitStarted(LoginActivity.class);
        assertTrue(r.isFinishing());
    }

    @Test
    public void r6_rules_formRefusesBadFieldsAndTooFewImagesWithoutSending() throws Exception {
        RegisterDriverActivity a = filledForm();
        type(a, R.id.register_edt_mainland_carLicenceID, "B12345");
        assertTrue(a.hasInvalidInput());
        type(a, R.id.register_edt_mainland_carLicenceID, "粤B12345");
        type(a, R.id.register_edt_IDNum, "1101-0519");
        assertTrue(a.hasInvalidInput());
        type(a, R.id.register_edt_IDNum, "11010519491231002X");
        // With both phone fields empty the form is invalid; the second phone alone is enough.
        type(a, R.id.register_edt_main_PhoneNum, "");
        type(a, R.id.register_edt_remarkPhone, "");
        assertTrue(a.hasInvalidInput());
        type(a, R.id.register_edt_remarkPhone, "91234567");
        assertFalse(a.hasInvalidInput());
        // Two inserted images still leave the third slot unfilled, so submit only shows a toast
        // and never shows the progress dialog.
        a.imagePaths.add(0, Images.paths.get(0));
        a.imagePaths.add(1, Images.paths.get(1));
        click(a, R.id.register_btn_submit_application);
        assertEquals("请选择审核资料!", toast());
        assertFalse(a.progressDialog.isShowing());

        // With three images but no server to take them, the upload fails: the dialog closes and says why.
        a.imagePaths.set(2, Images.paths.get(2));
        // With the server stopped, the upload fails: the dialog closes and a network-failure toast
        // appears.
        server.stop();
        click(a, R.id.register_btn_submit_application);
        settle(() -> !a.progressDialog.isShowing());
        assertEquals("网络连接失败，请检查网络后重试", toast());
    }

    // ------------------------------------------------------------------ R7 multi-select and preview

    @Test
    public void r7_gridLimitsTheCountAndPreviewPagesThroughTheChosenImages() throws Exception {
        // Allows at most two images.
        Intent intent = new Intent(app, ImagesSelectActivity.class).putExtra("max_counts", 2);
        final ImagesSelectActivity a = Robolectric.buildActivity(ImagesSelectActivity.class, intent).setup().get();
        final AbsListView photos = (AbsListView) a.findViewById(R.id.images_grid_view);
        settle(() -> photos.getChildCount() == 4);
        // The third check is refused with a toast, stays unchecked, and the count text shows 2.
        for (int i = 0; i < 3; i++) {
            photos.getChildAt(i).findViewById(R.id.item_photoselect_cbox_select).performClick();
        }
        assertEquals("您目前最多可选择的图片数量为2张", toast());
        assertFalse(((android.widget.CheckBox) photos.getChildAt(2).findViewById(R.id.item_photoselect_cbox_select)).isChecked());
        assertEquals(a.getString(R.string.images_selected_count, 2), a.selectedCountView.getText().toString());

        click(a, R.id.images_btn_scan_image);
        // The preview receives the two chosen paths in order, joined by a comma.
        Intent scan = awaitStarted(ImagesScanActivity.class);
        assertEquals(Images.paths.get(0) + "," + Images.paths.get(1), scan.getStringExtra("images_path_after_pressing"));
        ImagesScanActivity s = Robolectric.buildActivity(ImagesScanActivity.class, scan).setup().get();
        // The page indicator reads "current/total" with a 1-based current page, updated when the
        // pager moves.
        assertEquals("1/2", s.pageIndicator.getText().toString());
        ((android.support.v4.view.ViewPager) s.findViewById(R.id.images_scan_view_pager)).setCurrentItem(1);
        assertEquals("2/2", s.pageIndicator.getText().toString());
        click(s, R.id.img_back);
        assertTrue(s.isFinishing());
    }
}
