/*
 * Drives the start-up and account screens under Robolectric against JobTestBase's server: the
 * intro shown on first start, login, later starts with saved credentials and the advert, the
 * registration gate dialog, password reset, and logout. Helpers open activities, follow the intent
 * the app last started, and save credentials in spUtil so that GuidingActivity takes its
 * saved-login path. runUntil moves the looper clock in 500 ms steps because the guide delays its
 * gate, while plain waitFor serves where no delay matters. Tests choose branches by editing the
 * seeded account and the advert entry in server.db.
 */
package com.quavalia.digangchedriver.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.FrequentlyQuestionsActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.util.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Jobs S1–S6 (first start, log in, later start with advert, the gate, forgotten password, log out). */
public class StartJobsTest extends JobTestBase {

    /**
     * The seeded account; the tests treat "123456" as its password.
     */
    private static final String PHONE = "13800138000";

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the app started last must be cls; it is then opened with the app's intent. */
    private <T extends Activity> T follow(Class<T> cls) {
        // Fails unless the newest started intent targets cls, then builds cls from that very
        // intent so its extras arrive.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Like waitFor, but the clock moves too (the guide waits 3 s before its gate). */
    private static void runUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each poll moves the clock 500 ms, so a 3 s delay passes within six polls.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    /**
     * With both values saved, GuidingActivity logs in by itself instead of showing Login.
     */
    private void saveLogin(String password) {
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_username), PHONE);
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_password), password);
    }

    /** Types the seeded phone and the password into Login and taps its button. */
    private static void logIn(LoginActivity login, String password) {
        login.phoneEdit.setText(PHONE);
        login.passwordEdit.setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    private JSONObject account() {
        // Reads server.db directly; this is also how the tests steer the gate branches.
        return server.db.getJSONObject("accounts").getJSONObject(PHONE);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void s1FirstStartShowsFivePagesThenLogin() {
        open(GuidingActivity.class, null);
        StartActivity start = follow(StartActivity.class);
        // Each pager page selects its own radio button: page 0 the first, page 2 the third, page 4
        // the fifth.
        assertTrue(start.startRbn1.isSelected());
        start.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.startRbn1.isSelected());
        assertTrue(start.startRbn3.isSelected());
        start.viewPager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.startRbn5.isSelected());
        // Only the enter button on the page that is showing is clicked; it opens Login and
        // finishes the intro.
        for (int i = 0; i < start.viewPager.getChildCount(); i++) {
            View enter = start.viewPager.getChildAt(i).findViewById(R.id.txt_enter);
            if (enter.isShown()) enter.performClick();
        }
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(start.isFinishing());
        // Login's button starts disabled because both fields are empty.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        // The intro is shown once: the next start without a saved login goes to Login.
        open(GuidingActivity.class, null);
        follow(LoginActivity.class);
    }

    @Test
    public void s2LogInSavesCredentialsAndLogsInToIm() throws Exception {
        // Reset first, so the final wait proves that this login signed in to chat.
        BaseApplication.chatLoggedIn = false;
        LoginActivity login = open(LoginActivity.class, null);
        logIn(login, "wrong1");
        waitFor(() -> toast() != null);
        assertEquals("用户名或密码错误", toast());
        // A failed login starts nothing.
        assertNull(nextStarted());
        login.passwordEdit.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PHONE, BaseApplication.driverHelper.getUsername());
        // A successful login saves the username and password in spUtil and sets driverHelper.
        assertEquals(PHONE, BaseApplication.spUtil.getSPValue(app.getString(R.string.dgc_username), ""));
        assertEquals("123456", BaseApplication.spUtil.getSPValue(app.getString(R.string.dgc_password), ""));
        waitFor(() -> BaseApplication.chatLoggedIn);
    }

    @Test
    public void loginButtonFollowsPhoneFormatAndPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        View button = login.findViewById(R.id.login_btn);
        login.passwordEdit.setText("123456");
        // Each pair is a phone number and whether the button should be enabled: eleven digits
        // starting "13" pass and "12" fail, ten digits fail, eight digits starting 6 pass and
        // starting 4 fail, nine digits fail, empty fails.
        String[][] cases = {{"13800138000", "1"}, {"61234567", "1"}, {"12800138000", "0"}, {"1380013800", "0"},
                {"41234567", "0"}, {"612345678", "0"}, {"", "0"}};
        for (String[] c : cases) {
            login.phoneEdit.setText(c[0]);
            assertEquals(c[0], "1".equals(c[1]), button.isEnabled());
        }
        login.phoneEdit.setText(PHONE);
        // A password of only a space disables the button.
        login.passwordEdit.setText(" ");
        assertFalse(button.isEnabled());
    }

    @Test
    public void loginPrefillAndIntentKeys() {
        saveLogin("123456");
        LoginActivity login = open(LoginActivity.class, null);
        assertEquals(PHONE, login.phoneEdit.getText().toString());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        // A KEY_ACTION of "0" keeps the saved phone but clears the password; "1" clears the phone
        // as well.
        Intent reset = new Intent().putExtra(app.getString(R.string.KEY_ACTION), "0");
        login = open(LoginActivity.class, reset);
        assertEquals(PHONE, login.phoneEdit.getText().toString());
        assertEquals("", login.passwordEdit.getText().toString());
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        Intent logout = new Intent().putExtra(app.getString(R.string.KEY_ACTION), "1");
        login = open(LoginActivity.class, logout);
        assertEquals("", login.phoneEdit.getText().toString());
    }

    @Test
    public void s3LaterStartLogsInAndShowsTheAdvert() throws Exception {
        BaseApplication.chatLoggedIn = false;
        saveLogin("123456");
        GuidingActivity guide = open(GuidingActivity.class, null);
        // The guide finishes after logging in with the saved password and storing the advert
        // image.
        runUntil(() -> guide.isFinishing());
        String path = BaseApplication.spUtil.getSPValue(app.getString(R.string.advertisement_file_path), "");
        assertTrue(new File(path).isFile());
        assertEquals("ad_1.png", BaseApplication.spUtil.getSPValue(app.getString(R.string.advertisement_file_name), ""));
        waitFor(() -> BaseApplication.chatLoggedIn);
        AdvertisementActivity ad = follow(AdvertisementActivity.class);
        // The real timer is cancelled and countdown set to 5 so that each tick can be run by hand.
        ad.timer.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        ad.countdown = 5;
        // Five ticks start nothing; the sixth opens MainActivity.
        for (int i = 0; i < 5; i++) {
            new AdvertisementTimerTask(ad).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        new AdvertisementTimerTask(ad).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        ad = open(AdvertisementActivity.class, null);
        // Skip opens MainActivity; tapping the advert image opens the questions page with a
        // key_type of 2.
        ad.findViewById(R.id.txt_kip).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        ad = open(AdvertisementActivity.class, null);
        ad.findViewById(R.id.ad_img).performClick();
        Intent page = nextStarted();
        assertEquals(FrequentlyQuestionsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra(app.getString(R.string.key_type), 0));
    }

    @Test
    public void laterStartWithAWrongSavedPasswordGoesToLogin() throws Exception {
        // A saved password the server rejects sends the later start to Login.
        saveLogin("changed");
        GuidingActivity guide = open(GuidingActivity.class, null);
        runUntil(() -> guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartGoesOnWhenTheAdvertImageCannotBeFetched() throws Exception {
        // The advert entry points to an image that cannot be fetched; the start still reaches the
        // advert screen, with no file name saved.
        server.db.getJSONObject("advert").put("load_img", "http://203.0.113.10/Uploads/advert/gone.png");
        saveLogin("123456");
        GuidingActivity guide = open(GuidingActivity.class, null);
        runUntil(() -> guide.isFinishing());
        assertEquals(AdvertisementActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", BaseApplication.spUtil.getSPValue(app.getString(R.string.advertisement_file_name), ""));
    }

    /** Starts with the saved login and returns the gate dialog the guide shows. */
    private CustomDialog gate(GuidingActivity[] guide) throws Exception {
        saveLogin("123456");
        // Clears earlier dialogs, so the dialog found afterwards belongs to this run of the guide.
        ShadowDialog.reset();
        guide[0] = open(GuidingActivity.class, null);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(CustomDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(R.id.custom_dialog_txt_message)).getText().toString();
    }

    @Test
    public void s4IncompleteAccountIsSentToRegistration() throws Exception {
        // A reg_status of "1" leads to the personal step, marked as coming from the guide, and the
        // guide finishes.
        account().put("reg_status", "1");
        GuidingActivity[] guide = new GuidingActivity[1];
        CustomDialog dialog = gate(guide);
        assertEquals("您尚未完善资料，不能进行抢单，现在要完善资料？", message(dialog));
        dialog.findViewById(R.id.custom_dialog_btn_1).performClick();
        Intent next = nextStarted();
        assertEquals(PersonalRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(app.getString(R.string.idkey_source_guide_page), 0));
        assertTrue(guide[0].isFinishing());
    }

    @Test
    public void gateBranches() throws Exception {
        // Each row gives reg_status, status, the expected message and the screen that confirming
        // opens; status "1" with reg_status "0" is a rejected review.
        String[][] cases = {{"2", "0", "您尚未完善资料，不能进行抢单，现在要完善资料？", CarRegisterActivity.class.getName()},
                {"3", "0", "您尚未完善资料，不能进行抢单，现在要完善资料？", UpDataRegisterActivity.class.getName()},
                {"0", "0", "您的资料正在审核中，请耐心等待!", AdvertisementActivity.class.getName()},
                {"0", "1", "您的资料审核未通过，现在要重新填写资料？", UpDataRegisterActivity.class.getName()}};
        GuidingActivity[] guide = new GuidingActivity[1];
        for (String[] c : cases) {
            account().put("reg_status", c[0]);
            account().put("status", c[1]);
            CustomDialog dialog = gate(guide);
            assertEquals(c[2], message(dialog));
            dialog.findViewById(R.id.custom_dialog_btn_1).performClick();
            assertEquals(c[2], c[3], nextStarted().getComponent().getClassName());
        }
        // Cancel goes on to the advert (or Main without one).
        server.db.remove("advert");
        CustomDialog dialog = gate(guide);
        dialog.findViewById(R.id.custom_dialog_btn_2).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Login data without a reg_status: no gate, the guide goes on to Main.
        account().put("reg_status", "");
        GuidingActivity later = open(GuidingActivity.class, null);
        runUntil(() -> later.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void type(ForgotPasswordActivity a, String phone, String code, String password) {
        a.phoneEdt.setText(phone);
        a.codeEdt.setText(code);
        a.passwordEdt.setText(password);
    }

    @Test
    public void s5ForgotPasswordResetsWithTheCode() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        type(forgot, PHONE, "", "");
        forgot.getCodeBtn.performClick();
        // The code the server sent is kept in verificationCode, and the button switches to its
        // retry text.
        waitFor(() -> forgot.verificationCode != null && forgot.getCodeBtn.getText().toString().startsWith("重试"));
        // Uses "111111" if the real code is "000000", else "000000", so the code is surely wrong;
        // the wrong-code toast appears at once, before any server call.
        type(forgot, PHONE, "000000".equals(forgot.verificationCode) ? "111111" : "000000", "abcdef");
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        assertEquals(app.getString(R.string.wrong_verification_code), toast());
        type(forgot, PHONE, forgot.verificationCode, "abcdef");
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        waitFor(() -> forgot.isFinishing());
        // A reset with the right code finishes the screen, opens Login, and the new password then
        // logs in.
        assertEquals("密码重置成功!", toast());
        LoginActivity login = follow(LoginActivity.class);
        logIn(login, "abcdef");
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resetRules() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        type(forgot, "13900000000", "", "");
        forgot.getCodeBtn.performClick();
        waitFor(() -> forgot.verificationCode != null);
        String code = forgot.verificationCode;
        // The phone must equal the one the code was sent to, and the password needs at least six
        // characters.
        type(forgot, "13900000001", code, "abcdef");
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        assertEquals("手机号码与获取验证码手机号码不匹配", toast());
        type(forgot, "13900000000", code, "abc");
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        assertEquals("密码不能少于6位!", toast());
        type(forgot, "13900000000", code, "abcdef");
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        // A phone with no account is refused by the server, and the screen stays open.
        waitFor(() -> "账号为注册，请先注册！!".equals(toast()));
        assertFalse(forgot.isFinishing());
        // Once the countdown has ended, the code counts as expired even though it is correct.
        forgot.counting = false;
        forgot.findViewById(R.id.forgot_btn_sure).performClick();
        assertEquals("验证码失效!", toast());
    }

    private int grabRows() {
        // Counts the rows of the local DiHkGrabOrder table in the app's database.
        Cursor c = DataBaseManager.getOperationDataBaseUtil("dataBase_di_gang_che_driver")
                .select("DiHkGrabOrder", null, null, null, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void s6LogoutReturnsToAnEmptyLoginAndClearsTheGrabCache() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        logIn(login, "123456");
        waitFor(() -> login.isFinishing());
        MainActivity main = follow(MainActivity.class);
        // After login, the grab cache fills from the server before logout is tried.
        waitFor(() -> grabRows() > 0);
        ((RadioGroup) main.findViewById(R.id.main_radio_group)).check(R.id.main_radio_btn_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mine_btn_exit_login).performClick();
        assertTrue(main.isFinishing());
        LoginActivity again = follow(LoginActivity.class);
        assertEquals("", again.phoneEdit.getText().toString());
        assertEquals("", again.passwordEdit.getText().toString());
        // Logout empties both Login fields and clears the cache.
        waitFor(() -> grabRows() == 0);
        // the next login fetches the server's open orders into the emptied grab list again
        logIn(again, "123456");
        waitFor(() -> again.isFinishing());
        ListView list = (ListView) follow(MainActivity.class).findViewById(R.id.unfinished_pull_list_view);
        // The next login fills the cache with 25 rows, while the list, not counting its header
        // views, shows 10.
        waitFor(() -> grabRows() == 25 && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 10);
    }
}
