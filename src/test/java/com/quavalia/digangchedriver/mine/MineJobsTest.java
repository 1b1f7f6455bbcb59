/*
 * Tests the Mine tab screens under Robolectric against the server held by JobTestBase, checking
 * both what the screens show and what changed in the account JSON in server.db. Each test logs the
 * seeded driver in, builds the activities it needs, and drives them with click and type.
 * Asynchronous HTTP replies are awaited with waitFor on a toast, a field or the server state.
 * Before each test, System.out is teed into a buffer so smsCode can read verification codes the
 * server prints; after the test the console is restored. drainStarted followed by nextStarted
 * isolates the intent a single tap produced.
 */
package com.quavalia.digangchedriver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.ApplyWithdrawActivity;
import com.quavalia.digangchedriver.mine.activity.BindingBankActivity;
import com.quavalia.digangchedriver.mine.activity.FrequentlyQuestionsActivity;
import com.quavalia.digangchedriver.mine.activity.ModifyNameORPhoneNumActivity;
import com.quavalia.digangchedriver.mine.activity.MyWalletActivity;
import com.quavalia.digangchedriver.mine.activity.PersonalCenterActivity;
import com.quavalia.digangchedriver.mine.activity.QuestionDetailActivity;
import com.quavalia.digangchedriver.mine.activity.SettingWithdrawPasswordActivity;
import com.quavalia.digangchedriver.mine.activity.WithdrawRecordActivity;
import com.quavalia.digangchedriver.system.activity.AdvertisementActivity;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.system.activity.PersonalRegisterActivity;
import com.quavalia.digangchedriver.system.activity.RegisterJobsTest;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Jobs M1–M11 of the Mine tab, against the stand-in server, with the seeded driver 13800138000. */
public class MineJobsTest extends JobTestBase {

    /**
     * The key of the seeded account in server.db and the number the SMS pattern looks for. m5 also
     * types it as the driver's own phone.
     */
    private static final String PHONE = "13800138000";

    /**
     * JUnit makes a new test instance per method, so each test's buffer holds only its own output.
     */
    private final ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    private PrintStream oldOut;

    /** The stand-in delivers SMS codes on stdout, as its gateway. */
    @Before
    public void captureSms() throws Exception {
        // The original stream is kept for restoreOut and for TeeStream, so output still reaches
        // the console.
        oldOut = System.out;
        // Autoflush, and UTF-8 on both the write side and the reads in smsCode, so Chinese text
        // and digits match the same way.
        System.setOut(new PrintStream(new TeeStream(oldOut, stdout), true, "UTF-8"));
        // Otherwise a toast left by an earlier test could satisfy a waitFor or an assertion here.
        ShadowToast.reset();
        // a tap left pending by an earlier test would keep ButterKnife's taps switched off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void restoreOut() {
        // Later tests then do not write into this test's buffer.
        System.setOut(oldOut);
    }

    // ------------------------------------------------------------------ M1, M10: the Mine tab

    @Test
    public void m1_mineTabShowsLoginDataAndOpensItsRows() throws Exception {
        Activity main = mineTab();
        // The expected name, phone, audit state and balance of 500.00 all come from the account
        // loginDriver logged in.
        assertEquals("陈志强", text(main, R.id.mine_txt_name));
        assertEquals(PHONE, text(main, R.id.mine_txt_phone));
        assertEquals("审核通过", text(main, R.id.txt_pass_state));
        assertEquals("余额：￥500.00", text(main, R.id.mine_txt_wallet));
        // assertStarts drains earlier intents first, so only the intent produced by this tap is
        // compared.
        assertStarts(main, R.id.ll_bill_detail, MyWalletActivity.class);
        assertStarts(main, R.id.mine_rl_header, PersonalCenterActivity.class);
        assertStarts(main, R.id.mine_rLayout_frequently_questions, FrequentlyQuestionsActivity.class);
    }

    /** The profile row is behind the audit gate: under audit only a notice, missing data leads to registering. */
    @Test
    public void m1_profileRowAuditGate() throws Exception {
        Activity main = mineTab();
        // With status 0 the row shows the audit notice. With reg_status set to 1 as well, the
        // incomplete-data prompt appears instead, so reg_status is checked before status.
        BaseApplication.driverHelper.setStatus("0");
        click(main, R.id.mine_rl_header);
        assertEquals("您的资料正在审核中，请耐心等待!", dialogMessage());
        BaseApplication.driverHelper.setReg_status("1");
        click(main, R.id.mine_rl_header);
        assertEquals("您尚未完善资料，不能进行抢单，现在要完善资料？", dialogMessage());
        confirmDialog();
        Intent register = nextStarted();
        assertEquals(PersonalRegisterActivity.class.getName(), register.getComponent().getClassName());
        // The source-page extra is 2; the default 0 in getIntExtra would make a missing extra
        // fail.
        assertEquals(2, register.getIntExtra(main.getString(R.string.idkey_source_page), 0)); // entered from inside the app
    }

    @Test
    public void m10_hotlineDialogShowsServiceNumberAndDials() throws Exception {
        Activity main = mineTab();
        click(main, R.id.mine_rLayout_hotline);
        // The number shown in the dialog must equal the tel: data of the dial intent that follows
        // the confirmation.
        assertEquals("确定拨打客服电话 4008206688 吗？", dialogMessage());
        confirmDialog();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008206688", dial.getDataString());
    }

    // ------------------------------------------------------------------ M2: profile and avatar

    @Test
    public void m2_profileShowsDataAndNewAvatarIsCompressedAndUploaded() throws Exception {
        // Logged in without MainActivity, so the profile screen reads the driver from
        // BaseApplication.driverHelper.
        loginDriver();
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("陈志强", text(profile, R.id.personal_txt_real_realName));
        assertEquals("男", text(profile, R.id.personal_txt_real_sex));
        assertEquals("深港通运输有限公司", text(profile, R.id.personal_txt_real_subordinate_company));
        assertEquals("粤Z1234港", text(profile, R.id.personal_txt_real_txt_mainland_carLicenseNum));

        click(profile, R.id.personal_simple_draweeView);
        // The same pick intent is passed to receiveResult later, so the request code matches what
        // the activity asked for.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the phone's gallery: one 960x600 picture behind a content Uri
        File picture = new File(app.getCacheDir(), "gallery.png");
        // Written with AWT on the host JVM so it is a real 960x600 PNG file that Android decoding
        // can read.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(960, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // Clearing first makes this picture the only path the provider serves, whatever earlier
        // tests added.
        RegisterJobsTest.Images.paths.clear();
        RegisterJobsTest.Images.paths.add(picture.getAbsolutePath());
        Robolectric.setupContentProvider(RegisterJobsTest.Images.class, "media");
        // A one-element array, because the anonymous subscriber can only capture an effectively
        // final variable.
        final String[] posted = new String[1];
        // Subscribes to the "portrait" tag to receive the Uri of the image the screen uploaded.
        Object mine = new Object() {
            @Subscriber(tag = "portrait")
            public void portrait(String uri) {
                posted[0] = uri;
            }
        };
        // Unregistered in the finally block so the subscriber outlives neither a pass nor a
        // failure.
        EventBus.getDefault().register(mine);
        try {
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
            // The event arrives only after the upload finishes, so the test waits on it instead of
            // a fixed delay.
            waitFor(() -> posted[0] != null);
        } finally {
            EventBus.getDefault().unregister(mine);
        }
        assertEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
        String url = BaseApplication.driverHelper.getHeadurl();
        assertTrue(url, url.endsWith(".jpg"));
        // The head URL saved on the phone must equal the one the server stored for the account.
        assertEquals(url, account().getString("headurl"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the dimensions of the uploaded file; 960 pixels wide in, 480 out means it was
        // scaled down before upload.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(posted[0]).getPath(), size);
        assertEquals(480, size.outWidth);

        // a pick whose row the gallery no longer has: a failure, nothing uploaded
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2")));
        // Row "2" has no picture behind it, so the screen reports failure and the previous head
        // URL stays.
        assertEquals("头像修改失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(url, BaseApplication.driverHelper.getHeadurl());
    }

    // ------------------------------------------------------------------ M3: wallet

    @Test
    public void m3_walletShowsServerBalanceOnce() throws Exception {
        loginDriver();
        // The server balance is changed after login, so the screen can pass only by fetching it
        // rather than reusing the login's 500.00.
        account().put("wallet", "321.50");
        final int[] posts = new int[1];
        Object listener = new Object() {
            @Subscriber(tag = "applyWithdrawSuccess")
            public void posted(String wallet) {
                posts[0]++;
            }
        };
        EventBus.getDefault().register(listener);
        try {
            MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
            // Waits for the fetched balance, then sleeps and idles once more so a late event would
            // have been counted.
            waitFor(() -> "￥321.50".equals(text(wallet, R.id.myWallet_txtMyRemainingMoney)));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // Loading the wallet must not post applyWithdrawSuccess; a second balance broadcast
            // would be counted here.
            assertEquals(0, posts[0]);
            assertEquals("321.50", BaseApplication.driverHelper.getWallet());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** A process started again on the wallet screens has no driver data yet: they open with nothing filled in. */
    @Test
    public void m3_walletScreensOpenWithoutDriverData() throws Exception {
        // With no driver object the screens must open on defaults: the wallet shows 0.00,
        // get-total leaves the typed 10, and the FAQ web view loads nothing.
        BaseApplication.driverHelper = null;
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals("￥0.00", text(wallet, R.id.myWallet_txtMyRemainingMoney));
        ApplyWithdrawActivity apply = Robolectric.buildActivity(ApplyWithdrawActivity.class).setup().get();
        type(apply, R.id.apply_edt_withdrawSum, "10");
        type(apply, R.id.apply_edt_password, "654321");
        // The sure button stays unselected, so even with amount and password there is nothing to
        // submit without a driver.
        assertFalse(apply.findViewById(R.id.apply_btn_sure).isSelected());
        click(apply, R.id.apply_btn_get_total);
        assertEquals("10", text(apply, R.id.apply_edt_withdrawSum));
        FrequentlyQuestionsActivity faq = Robolectric.buildActivity(FrequentlyQuestionsActivity.class).setup().get();
        assertNull(loadedUrl(faq, R.id.frequently_webView));
    }

    /** Without a card every action leads to binding one; without a password, withdrawing leads to setting one. */
    @Test
    public void m3_walletRouting() throws Exception {
        loginDriver();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Drains intents the wallet started while opening, so the routing assertions below see
        // only tap results.
        drainStarted();
        DriverHelper d = BaseApplication.driverHelper;
        // Both flags are "0": no bound card and no withdrawal password.
        d.setIs_bankbind("0");
        d.setIs_pwdtx("0");
        click(wallet, R.id.mine_rLayout_withdraw);
        assertEquals("您现在还没有绑定银行卡，不能进行提现密码，现在要绑定银行卡？", dialogMessage());
        confirmDialog();
        assertEquals(BindingBankActivity.class.getName(), nextStarted().getComponent().getClassName());
        // This dialog is not confirmed; the next assertStarts drains anything left before its own
        // tap.
        click(wallet, R.id.mine_rLayout_setting_withdrawPassword);
        assertEquals("您现在还没有绑定银行卡，不能进行设置提现密码，现在要绑定银行卡？", dialogMessage());
        // With a card but still no password, setting a password opens directly, while withdrawing
        // prompts for a password first.
        d.setIs_bankbind("1");
        assertStarts(wallet, R.id.mine_rLayout_setting_withdrawPassword, SettingWithdrawPasswordActivity.class);
        click(wallet, R.id.mine_rLayout_withdraw);
        assertEquals("您现在还没有设置提现密码，不能申请提现，现在要设置提现密码？", dialogMessage());
        confirmDialog();
        assertEquals(SettingWithdrawPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        d.setIs_pwdtx("1");
        assertStarts(wallet, R.id.mine_rLayout_withdraw, ApplyWithdrawActivity.class);
        assertStarts(wallet, R.id.mine_rLayout_bindingBank, BindingBankActivity.class);
        assertStarts(wallet, R.id.mine_rLayout_withdrawRecord, WithdrawRecordActivity.class);
    }

    // ------------------------------------------------------------------ M4, M5: bank card and password

    @Test
    public void m4_bindCardWithSmsCodeWrongCodeRefused() throws Exception {
        // Set before loginDriver so the login reply carries an unbound card.
        account().put("is_bankbind", "0");
        loginDriver();
        BindingBankActivity bank = Robolectric.buildActivity(BindingBankActivity.class).setup().get();
        type(bank, R.id.binding_edt_name, "陈志强");
        type(bank, R.id.binding_edt_bankNum, "6222020000111122223");
        // The get-code button is expected to be clickable once the name and card number are
        // filled.
        assertTrue(bank.findViewById(R.id.binding_btn_get_verification_code).isClickable());
        click(bank, R.id.binding_btn_get_verification_code);
        // smsCode waits until the server has printed a code for this phone.
        String code = smsCode();
        // The wrong code must leave the server's bind flag at "0".
        type(bank, R.id.binding_edt_verification_code, wrong(code));
        click(bank, R.id.binding_btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", account().getString("is_bankbind"));

        type(bank, R.id.binding_edt_verification_code, code);
        click(bank, R.id.binding_btn_next);
        // Waits on both the server flag and the dialog, since the reply updates the server before
        // the screen reacts.
        waitFor(() -> "1".equals(account().getString("is_bankbind")) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("6222020000111122223", account().getString("banknumber"));
        assertEquals("1", BaseApplication.driverHelper.getIs_bankbind());
        assertEquals("恭喜您绑定成功，现在要设置提现密码(只有设置密码才能申请提现)？", dialogMessage());
        // Drains before confirming so nextStarted returns the intent the confirmation produced.
        drainStarted();
        confirmDialog();
        assertEquals(SettingWithdrawPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After a successful binding the card screen finishes while the password screen opens.
        assertTrue(bank.isFinishing());
    }

    @Test
    public void m5_setWithdrawPasswordWithOwnPhoneAndCode() throws Exception {
        // Set before loginDriver, as in m4, so the driver starts without a password.
        account().put("is_pwdtx", "0");
        loginDriver();
        SettingWithdrawPasswordActivity set = Robolectric.buildActivity(SettingWithdrawPasswordActivity.class).setup().get();
        // The field with id settingWithdraw_edt_name takes the phone and
        // settingWithdraw_edt_bankNum takes the code.
        type(set, R.id.settingWithdraw_edt_name, PHONE);
        click(set, R.id.settingWithdraw_btn_get_verification_code);
        String code = smsCode();
        type(set, R.id.settingWithdraw_edt_bankNum, code);
        type(set, R.id.settingWithdraw_edt_password, "112233");
        type(set, R.id.settingWithdraw_edt_password2, "112233");
        // The sure button is selected once code and both passwords are filled.
        assertTrue(set.findViewById(R.id.settingWithdraw_btn_sure).isSelected());
        click(set, R.id.settingWithdraw_btn_sure);
        // Finishing is the signal that the server accepted the password.
        waitFor(set::isFinishing);
        assertEquals("提现密码设置成功，请牢记！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", account().getString("is_pwdtx"));
        // The server stores the password as typed, and the phone's flag follows the server's.
        assertEquals("112233", account().getString("pay_password"));
        assertEquals("1", BaseApplication.driverHelper.getIs_pwdtx());
    }

    /** The phone must be the driver's own, the two passwords must match and have six characters. */
    @Test
    public void m5_passwordRulesRefusedOnThePhone() throws Exception {
        account().put("is_pwdtx", "0");
        loginDriver();
        SettingWithdrawPasswordActivity set = Robolectric.buildActivity(SettingWithdrawPasswordActivity.class).setup().get();
        // A phone other than PHONE is refused before any request, so no "[SMS]" line is printed.
        type(set, R.id.settingWithdraw_edt_name, "13900000000");
        click(set, R.id.settingWithdraw_btn_get_verification_code);
        assertEquals("您输入的手机号和注册时的账号不同，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertFalse(stdout.toString("UTF-8").contains("[SMS]"));
        type(set, R.id.settingWithdraw_edt_bankNum, "123456");
        type(set, R.id.settingWithdraw_edt_password, "112233");
        type(set, R.id.settingWithdraw_edt_password2, "112233");
        // Submitting checks the phone again, so a code typed by hand does not get past the wrong
        // phone.
        click(set, R.id.settingWithdraw_btn_sure);
        assertEquals("您输入的手机号和注册时的账号不同，请重新输入！", ShadowToast.getTextOfLatestToast());
        type(set, R.id.settingWithdraw_edt_name, PHONE);
        // The two passwords 112233 and 112234 differ in the last digit.
        type(set, R.id.settingWithdraw_edt_password2, "112234");
        click(set, R.id.settingWithdraw_btn_sure);
        assertEquals("两次输入的密码不同，请重新输入！", ShadowToast.getTextOfLatestToast());
        // Five characters match but are one short of six.
        type(set, R.id.settingWithdraw_edt_password, "11223");
        type(set, R.id.settingWithdraw_edt_password2, "11223");
        click(set, R.id.settingWithdraw_btn_sure);
        assertEquals("密码不能少于6位！", ShadowToast.getTextOfLatestToast());
        // Idles so any request the taps queued would have run; the server flag still being "0"
        // proves none reached it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", account().getString("is_pwdtx"));
        assertFalse(set.isFinishing());
    }

    // ------------------------------------------------------------------ M6: withdraw

    @Test
    public void m6_withdrawLowersBalanceHereInMineAndAtServer() throws Exception {
        // The Mine tab is opened first so its balance line can be checked after the withdrawal.
        Activity main = mineTab();
        // The wallet screen stays open to show that it also picks up the new balance.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ApplyWithdrawActivity apply = Robolectric.buildActivity(ApplyWithdrawActivity.class).setup().get();
        assertEquals("可用余额 ：￥500.00", text(apply, R.id.apply_txt_viableWithdraw_total));
        // Get-total fills in the whole balance, formatted with two decimals.
        click(apply, R.id.apply_btn_get_total);
        assertEquals("500.00", text(apply, R.id.apply_edt_withdrawSum));
        // 120.5 becomes a bill of 120.50, and 500.00 - 120.50 leaves 379.50 on the screen, on the
        // Mine tab and at the server.
        type(apply, R.id.apply_edt_withdrawSum, "120.5");
        type(apply, R.id.apply_edt_password, "654321");
        assertTrue(apply.findViewById(R.id.apply_btn_sure).isSelected());
        click(apply, R.id.apply_btn_sure);
        waitFor(() -> "提现申请成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可用余额 ：￥379.50", text(apply, R.id.apply_txt_viableWithdraw_total));
        assertEquals("余额：￥379.50", text(main, R.id.mine_txt_wallet));
        assertEquals("379.50", account().getString("wallet"));
        // The newest bill is at index 0, with type "1" for a withdrawal.
        JSONObject bill = account().getJSONArray("bills").getJSONObject(0);
        assertEquals("120.50", bill.getString("money"));
        assertEquals("1", bill.getString("type"));
        waitFor(() -> "￥379.50".equals(text(wallet, R.id.myWallet_txtMyRemainingMoney)));

        // cents stay exact: 379.50 - 32.09
        type(apply, R.id.apply_edt_withdrawSum, "32.09");
        // The password field still holds 654321, so only the amount changes for the second
        // withdrawal.
        click(apply, R.id.apply_btn_sure);
        waitFor(() -> "347.41".equals(account().getString("wallet")));
        waitFor(() -> "可用余额 ：￥347.41".equals(text(apply, R.id.apply_txt_viableWithdraw_total)));
        assertEquals("347.41", BaseApplication.driverHelper.getWallet());
    }

    /** Withdrawal bounds: nothing to submit without amount and password; above the balance refused on the phone. */
    @Test
    public void m6_withdrawalBounds() throws Exception {
        loginDriver();
        ApplyWithdrawActivity apply = Robolectric.buildActivity(ApplyWithdrawActivity.class).setup().get();
        assertFalse(apply.findViewById(R.id.apply_btn_sure).isSelected());
        type(apply, R.id.apply_edt_withdrawSum, "."); // the first key of ".5"
        type(apply, R.id.apply_edt_password, "654321");
        // A lone "." is not yet an amount, so the button stays unselected even with a password.
        assertFalse(apply.findViewById(R.id.apply_btn_sure).isSelected());
        // Zero is not a withdrawable amount.
        type(apply, R.id.apply_edt_withdrawSum, "0");
        type(apply, R.id.apply_edt_password, "654321");
        assertFalse(apply.findViewById(R.id.apply_btn_sure).isSelected());
        // 500.01 is one cent above the 500.00 balance; the button is enabled, but the tap is
        // refused on the phone.
        type(apply, R.id.apply_edt_withdrawSum, "500.01");
        assertTrue(apply.findViewById(R.id.apply_btn_sure).isSelected());
        click(apply, R.id.apply_btn_sure);
        assertEquals("提现金额不能大于余额！", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.apply_edt_withdrawSum, "500");
        // 500 is within bounds, so the request goes out and the server refuses the wrong password.
        type(apply, R.id.apply_edt_password, "000000");
        click(apply, R.id.apply_btn_sure);
        waitFor(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the server nor the phone's copy of the balance changed after the refusals.
        assertEquals("500.00", account().getString("wallet"));
        assertEquals("500.00", BaseApplication.driverHelper.getWallet());
    }

    // ------------------------------------------------------------------ M7: records

    @Test
    public void m7_recordsListBillsAndRefreshOnPull() throws Exception {
        loginDriver();
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // rows unwraps the adapter in case the pull-to-refresh list wrapped it with headers.
        ListView list = (ListView) records.findViewById(R.id.withdrawRecord_pullListView);
        // The seeded account holds two bills.
        waitFor(() -> rows(list).getCount() == 2);
        View withdrawal = rows(list).getView(0, null, list);
        assertEquals("普通提现", text(withdrawal, R.id.item_txtType));
        assertEquals("200.00", text(withdrawal, R.id.item_txtSum));
        assertEquals("账单编号：TX2405020001", text(withdrawal, R.id.item_txtOrderNum));
        View income = rows(list).getView(1, null, list);
        assertEquals("订单收入", text(income, R.id.item_txtType));
        // Withdrawals and income differ only in color here, so the test compares the two colors.
        assertTrue(((TextView) income.findViewById(R.id.item_txtSum)).getCurrentTextColor()
                != ((TextView) withdrawal.findViewById(R.id.item_txtSum)).getCurrentTextColor());

        // A new income bill put first in the server's list; the refresh must show three rows with
        // it on top.
        JSONObject bill = new JSONObject();
        bill.put("order_number", "DG2400490");
        bill.put("money", "420.00");
        bill.put("type", "0");
        bill.put("datetime", "2024-05-03 09:00");
        account().getJSONArray("bills").add(0, bill);
        // Called directly instead of through a pull gesture.
        records.onPullToDownRefresh();
        waitFor(() -> rows(list).getCount() == 3);
        assertEquals("账单编号：DG2400490", text(rows(list).getView(0, null, list), R.id.item_txtOrderNum));
    }

    // ------------------------------------------------------------------ M8: web pages

    @Test
    public void m8_faqAboutUsLatestActivityAndQuestionPages() throws Exception {
        Activity main = mineTab();
        click(main, R.id.mine_rLayout_frequently_questions);
        // Built from the intent the tap started, so the title and URL come from its extras.
        FrequentlyQuestionsActivity faq = Robolectric.buildActivity(FrequentlyQuestionsActivity.class, nextStarted()).setup().get();
        assertEquals("常见问题", text(faq, R.id.txt_title_name));
        assertEquals("http://203.0.113.10/index.php/Mobile/Page/faq", loadedUrl(faq, R.id.frequently_webView));

        click(main, R.id.mine_rLayout_aboutUs);
        FrequentlyQuestionsActivity about = Robolectric.buildActivity(FrequentlyQuestionsActivity.class, nextStarted()).setup().get();
        assertEquals("关于我们", text(about, R.id.txt_title_name));
        assertEquals("http://203.0.113.10/index.php/Mobile/Page/about", loadedUrl(about, R.id.frequently_webView));

        // the guiding screen took the advert's link into the driver object
        BaseApplication.driverHelper.setLoad_url(server.db.getJSONObject("advert").getString("load_url"));
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Drains what the advert screen started while opening, so nextStarted returns the tap's
        // intent.
        drainStarted();
        click(ad, R.id.ad_img);
        FrequentlyQuestionsActivity latest = Robolectric.buildActivity(FrequentlyQuestionsActivity.class, nextStarted()).setup().get();
        assertEquals("最新活动", text(latest, R.id.txt_title_name));
        assertEquals("http://203.0.113.10/index.php/Mobile/Page/activity", loadedUrl(latest, R.id.frequently_webView));
        // Back from the activity page goes to MainActivity.
        click(latest, R.id.img_back);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class).setup().get();
        assertEquals("问题详情", text(question, R.id.txt_title_name));
        // Only checks that some URL was loaded.
        assertNotNull(loadedUrl(question, R.id.question_detail_web_view));
    }

    // ------------------------------------------------------------------ M9: share

    @Test
    public void m9_shareGridHandsTheLinkToEachPlatform() throws Exception {
        Activity main = mineTab();
        // Parallel arrays by grid cell: the platform name for cells 0 to 2 and the toast each
        // share should produce.
        String[] platforms = {"Wechat", "WechatMoments", "WechatFavorite"};
        String[] answers = {"分享成功!", "分享成功!", "收藏成功!"};
        for (int cell = 0; cell < 3; cell++) {
            click(main, R.id.mine_rLayout_share);
            // The share row opens a popup with a three-cell grid each time around the loop.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            GridView grid = (GridView) popup.getContentView().findViewById(R.id.share_grid_view);
            assertEquals(3, grid.getAdapter().getCount());
            // Taps cell number cell, with the same number as position and id.
            grid.performItemClick(null, cell, cell);
            shadowOf(Looper.getMainLooper()).idle();
            // The parameters last shared through that platform must carry the download link, the
            // title and image data.
            Platform.ShareParams shared = ShareSDK.getPlatform(platforms[cell]).getLastShare();
            assertEquals("http://www.app.example/index/download", shared.toMap().get("url"));
            assertEquals(main.getString(R.string.share_gui_chuang_yun_app_download_title), shared.toMap().get("title"));
            assertNotNull("the launcher picture from assets", shared.toMap().get("imageData"));
            assertEquals(answers[cell], ShadowToast.getTextOfLatestToast());
            // Dismissed so the next round opens and checks a fresh popup.
            popup.dismiss();
        }
    }

    // ------------------------------------------------------------------ M11: modify screen

    @Test
    public void m11_modifyScreenShowsItsModeAndSubmitDoesNothing() throws Exception {
        loginDriver();
        // Mode 2 shows the phone layout with a verification-code row; with no extra the screen
        // opens in name mode without it.
        Intent phoneMode = new Intent(app, ModifyNameORPhoneNumActivity.class).putExtra(app.getString(R.string.key_modify_mode), 2);
        Activity phone = Robolectric.buildActivity(ModifyNameORPhoneNumActivity.class, phoneMode).setup().get();
        assertEquals("修改手机号", text(phone, R.id.txt_title_name));
        assertEquals("手机号", text(phone, R.id.modify_txt_current_title));
        assertEquals("新绑定", text(phone, R.id.modify_txt_new_title));
        assertEquals("请输入新的手机号", ((EditText) phone.findViewById(R.id.modify_edt_new_name)).getHint().toString());
        assertEquals(View.VISIBLE, phone.findViewById(R.id.modify_lLayout_verificationCode).getVisibility());

        Activity name = Robolectric.buildActivity(ModifyNameORPhoneNumActivity.class).setup().get();
        assertEquals("修改姓名", text(name, R.id.txt_title_name));
        assertEquals("姓名", text(name, R.id.modify_txt_current_title));
        assertEquals("请输入新的姓名", ((EditText) name.findViewById(R.id.modify_edt_new_name)).getHint().toString());
        assertEquals(View.GONE, name.findViewById(R.id.modify_lLayout_verificationCode).getVisibility());
        // Drains first so a null from nextStarted proves the submit tap started nothing.
        drainStarted();
        click(name, R.id.tv_modify_submit);
        assertNull(nextStarted());
        assertFalse(name.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private JSONObject account() {
        // The live account JSON in server.db; tests edit it to set up a case and read it to check
        // what the server stored.
        return server.db.getJSONObject("accounts").getJSONObject(PHONE);
    }

    /** The main screen of a logged-in driver, on the Mine tab. */
    private Activity mineTab() throws Exception {
        loginDriver();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five rounds of 100 ms real time, each followed by an idle, so replies to the grab tab's
        // first request are handled first.
        for (int i = 0; i < 5; i++) { // let the grab tab's first list load settle
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((android.widget.RadioGroup) main.findViewById(R.id.main_radio_group)).check(R.id.main_radio_btn_mine);
        shadowOf(Looper.getMainLooper()).idle();
        // Leaves no intents queued, so callers can look at only what their taps start.
        drainStarted();
        return main;
    }

    private void assertStarts(Activity activity, int id, Class<?> screen) {
        // Without this, an intent left from an earlier tap would be mistaken for this tap's.
        drainStarted();
        click(activity, id);
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private void drainStarted() {
        // Empties the queue: each call removes one intent until nextStarted returns null.
        while (nextStarted() != null) {
            // skip what the screens started so far
        }
    }

    /** A tap; the looper runs after it, as between a user's taps (ButterKnife ignores a second tap until then). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle here: setText runs the field's text watchers at once, which is what updates the sure
     * buttons.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Fails when no dialog is showing, so a tap that opened nothing does not pass unnoticed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), R.id.custom_dialog_txt_message);
    }

    private static void confirmDialog() {
        // custom_dialog_btn_1 is the confirming button; the idle lets the intent it starts be
        // queued.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_btn_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        // A list with headers or footers hands back a wrapper; unwrapping gives the bill rows
        // alone.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String loadedUrl(Activity activity, int id) {
        // Returns null when the web view never loaded a URL, which m3 relies on.
        return shadowOf((android.webkit.WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** The code the stand-in sent to the driver's phone. */
    private String smsCode() throws Exception {
        // Matches "[SMS] " and the phone, then skips non-digits and captures six digits; a line
        // "[SMS] 13800138000: code 482913" yields "482913".
        Pattern sms = Pattern.compile("\\[SMS\\] " + PHONE + ": \\D*(\\d{6})");
        waitFor(() -> sms.matcher(stdout.toString("UTF-8")).find());
        Matcher m = sms.matcher(stdout.toString("UTF-8"));
        String code = null;
        // Keeps the last match, so when a code was requested again the newest one is used.
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static String wrong(String code) {
        // Changes only the first digit: "123456" becomes "223456", and a leading 9 wraps to 0, so
        // "905512" becomes "005512"; the result always differs from the code.
        return (code.charAt(0) == '9' ? "0" : String.valueOf((char) (code.charAt(0) + 1))) + code.substring(1);
    }

    /** Writes to the console and keeps a copy. */
    private static final class TeeStream extends java.io.OutputStream {
        /**
         * The original System.out, written first so output stays visible.
         */
        private final PrintStream console;
        /**
         * The buffer smsCode and m5 read.
         */
        private final ByteArrayOutputStream copy;

        TeeStream(PrintStream console, ByteArrayOutputStream copy) {
            this.console = console;
            this.copy = copy;
        }

        /**
         * Synchronized so bytes from different threads reach console and copy in the same order.
         */
        @Override
        public synchronized void write(int b) {
            console.write(b);
            copy.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            console.write(b, off, len);
            copy.write(b, off, len);
        }
    }
}
