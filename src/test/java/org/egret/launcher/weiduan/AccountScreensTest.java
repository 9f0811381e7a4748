/*
 * Tests of the okpay account screens, each starting from the login screen: register by phone or by
 * account name, read the agreement, change or reset a password, bind a phone, and go back. Views
 * are driven by id through click and type. AppRun.waitFor covers results that arrive after a
 * server reply, and the checks cover toasts and the account records on run.server, including
 * passwords stored as StringUtils.PassMD5 hashes. A login counts as successful when the web view's
 * URL becomes a javascript:loginSuccess call.
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.android.dianyou.okpay.bind.BindActivity;
import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.login.LoginActivity;
import com.android.dianyou.okpay.register.AccountRegisterActivity;
import com.android.dianyou.okpay.register.UserAgreeActivity;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends AppCase {
    /**
     * A valid eleven-digit mobile used by the phone flows.
     */
    private static final String MOBILE = "13800138000";

    /** The screen that the login screen's link opens. */
    private Activity open(LoginActivity login, String link) {
        click(login, link);
        return run.openNext();
    }

    /** Sends a code to the typed mobile and types the one the stand-in printed. */
    private String typeCode(Activity screen, String mobile) {
        // The previous code is read first, so the wait ends only when a different code appears; a
        // resend of the same code would not end it.
        String before = run.server.lastCode(mobile);
        click(screen, "tv_sendCode");
        // Objects.equals also works when no code had been sent yet and before is null.
        AppRun.waitFor(() -> !Objects.equals(before, run.server.lastCode(mobile)));
        type(screen, "ed_code", run.server.lastCode(mobile));
        return run.server.lastCode(mobile);
    }

    private static void waitForToast(String text) {
        // Used for toasts that follow a server reply, unlike the on-screen checks that are
        // asserted at once.
        AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void waitForLoginSuccess(String name) {
        // Waits until the account exists and the URL starts a loginSuccess call with its userId.
        // It then checks that the call ends with the name and an empty last argument.
        AppRun.waitFor(() -> run.server.account(name) != null && run.webUrl().startsWith(
                "javascript:loginSuccess('" + run.server.account(name).get("userId") + "'"));
        assertTrue(run.webUrl().endsWith(",'" + name + "','')"));
    }

    /** The login screen that the finished screen went back to. */
    private LoginActivity backAtLogin(Activity screen) {
        // The finished screen must hand back a LoginActivity; any other Activity makes the cast
        // throw.
        AppRun.waitFor(screen::isFinishing);
        return (LoginActivity) run.openNext();
    }

    @Test
    public void registerByPhoneLogsIn() {
        Activity register = open(startToLogin(), "register");
        // Ten digits are refused as soon as the send-code button is clicked.
        type(register, "et_register_phone", "1380013800");
        click(register, "tv_sendCode");
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());

        type(register, "et_register_phone", MOBILE);
        typeCode(register, MOBILE);
        // After sending, the button shows a countdown ending in 秒 and takes no clicks.
        assertTrue(view(register, "tv_sendCode").getText().toString().endsWith("秒"));
        assertFalse(view(register, "tv_sendCode").isClickable());
        type(register, "et_register_passwd", "secret1");
        // Registering before the agreement box is ticked is refused.
        click(register, "register_phone");
        assertEquals("请查阅用户服务协议", ShadowToast.getTextOfLatestToast());
        click(register, "cb_check");
        click(register, "register_phone");
        waitForLoginSuccess(MOBILE);

        assertEquals(MOBILE, run.server.account(MOBILE).get("mobile"));
        // The server keeps the MD5 hash, not the typed password.
        assertEquals(StringUtils.PassMD5("secret1"), run.server.account(MOBILE).get("password"));
    }

    @Test
    public void registerAccountLogsIn() {
        // Creates an existing account so that the name taken clashes.
        account("taken", "secret2");
        click(open(startToLogin(), "register"), "register_account");
        Activity screen = run.openNext();
        assertTrue(screen instanceof AccountRegisterActivity);
        type(screen, "et_register_phone", "taken");
        type(screen, "et_register_passwd", "secret2");
        // The mismatch toast is asserted at once, while the duplicate-name toast below has to be
        // waited for.
        type(screen, "et_register_passwd_confirm", "secret3");
        click(screen, "cb_check");
        click(screen, "register_account");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(screen, "et_register_passwd_confirm", "secret2");
        click(screen, "register_account");
        waitForToast("账号已存在");

        // Changing only the name to a free one lets the same screen register and log in.
        type(screen, "et_register_phone", "player6");
        click(screen, "register_account");
        waitForLoginSuccess("player6");
        assertEquals(StringUtils.PassMD5("secret2"), run.server.account("player6").get("password"));
    }

    @Test
    public void agreementShowsAndCloses() {
        Activity register = open(startToLogin(), "register");
        click(register, "linear_agree");
        Activity agree = run.openNext();
        assertTrue(agree instanceof UserAgreeActivity);
        int text = agree.getResources().getIdentifier("dy_user_agreement", "string", agree.getPackageName());
        // The content must equal the dy_user_agreement string resource, looked up by name.
        assertEquals(agree.getString(text), view(agree, "agree_content").getText().toString());

        click(agree, "agree_close");
        assertTrue(agree.isFinishing());
        assertFalse(register.isFinishing());
        // Closing finishes only the agreement screen; the register screen stays open and starts
        // nothing.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void changePasswordIsKeptAndLogsIn() {
        account("player7", "oldpass");
        Activity alter = open(startToLogin(), "changePasswd");
        type(alter, "et_alter_account", "player7");
        type(alter, "et_alter_passwd", "oldpass");
        // A three-character new password is refused before anything is sent.
        type(alter, "et_alter_passwd_new", "new");
        click(alter, "alter");
        assertEquals("账号或密码长度短必须为四位", ShadowToast.getTextOfLatestToast());

        type(alter, "et_alter_passwd", "badpass");
        type(alter, "et_alter_passwd_new", "newpass");
        click(alter, "alter");
        waitForToast("原密码错误");

        type(alter, "et_alter_passwd", "oldpass");
        click(alter, "alter");
        // On success the screen finishes, and login comes back with the account and new password
        // filled in.
        LoginActivity login = backAtLogin(alter);
        assertEquals(StringUtils.PassMD5("newpass"), run.server.account("player7").get("password"));
        assertEquals("player7", view(login, "autocmt_account").getText().toString());
        assertEquals("newpass", view(login, "et_passwd").getText().toString());
        click(login, "loginBtn");
        waitForLoginSuccess("player7");
    }

    @Test
    public void forgottenPasswordIsReset() {
        // Creates a mobile account directly over HTTP: ask for a code, then post the mobile,
        // hashed password and that code.
        HttpUtils.sendGet(run.server.url() + "/mobile/getVerifyCode?mobile=" + MOBILE);
        Map<String, String> form = new HashMap<>();
        form.put("mobile", MOBILE);
        form.put("password", StringUtils.PassMD5("oldpass"));
        form.put("verifyCode", run.server.lastCode(MOBILE));
        HttpUtils.sendPostUTF8(run.server.url() + "/user/mobile/register", form);

        Activity forget = open(startToLogin(), "tv_forget");
        type(forget, "et_register_phone", MOBILE);
        // The real code is kept, then replaced by a wrong one so the first attempt is rejected.
        String code = typeCode(forget, MOBILE);
        type(forget, "ed_code", "wrong");
        type(forget, "et_register_passwd", "newpass");
        click(forget, "register_phone");
        waitForToast("验证码错误");

        type(forget, "ed_code", code);
        click(forget, "register_phone");
        // Success returns to login with the new password filled in and stored as a hash.
        assertEquals("newpass", view(backAtLogin(forget), "et_passwd").getText().toString());
        assertEquals(StringUtils.PassMD5("newpass"), run.server.account(MOBILE).get("password"));
    }

    @Test
    public void bindPromptBindsThePhoneAndLogsIn() {
        loginAs("player8", "secret8");
        // The first login URL is kept so that a later wait can tell a new one apart.
        String first = run.webUrl();

        // After login, the submit button of the latest dialog opens the bind screen.
        click(ShadowDialog.getLatestDialog(), "submit");
        Activity bind = run.openNext();
        assertTrue(bind instanceof BindActivity);
        // An eleven-digit number beginning 2 is refused at once.
        type(bind, "et_phone", "23800138000");
        click(bind, "bind");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(bind, "et_phone", MOBILE);
        typeCode(bind, MOBILE);
        type(bind, "et_alter_account", "player8");
        type(bind, "et_alter_passwd", "wrong88");
        click(bind, "bind");
        waitForToast("账号或密码错误");
        // A failed bind leaves the account's mobile empty.
        assertEquals("", run.server.account("player8").get("mobile"));

        type(bind, "et_alter_passwd", "secret8");
        click(bind, "bind");
        // Waiting for a URL change first stops waitForLoginSuccess from matching the login made
        // before binding.
        AppRun.waitFor(() -> !run.webUrl().equals(first));
        waitForLoginSuccess("player8");
        assertEquals(MOBILE, run.server.account("player8").get("mobile"));
    }

    @Test
    public void backButtonsAndBackKeyReturnToLogin() {
        Activity register = open(startToLogin(), "register");
        click(register, "registerBackToLogin");
        Activity alter = open(backAtLogin(register), "changePasswd");
        click(alter, "alterBackToLogin");
        Activity forget = open(backAtLogin(alter), "tv_forget");
        // The hardware back key must also return to login, like the back buttons on the other two
        // screens.
        forget.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        backAtLogin(forget);
    }
}
