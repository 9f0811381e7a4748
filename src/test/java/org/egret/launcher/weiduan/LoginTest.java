/*
 * Covers the login and logout screens end to end. Each test makes or logs into an account on
 * OkPayServer through the AppCase helpers. It then checks what reaches the game's WebView, the
 * latest toast or dialog, and the server's own records. Sign-out is proved by asking the server to
 * sign the same token out again: the answer "unknown token" means the app has already done it.
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.dianyou.okpay.dialog.PromptDialog;
import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.login.LoginActivity;
import com.android.dianyou.okpay.logout.LogoutActivity;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.belsanex.cn.ganga.base64.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppCase {
    private static final String GAME_PAGE = "https://teststatics.game.example/jzwc/jzwcEsdkEnter.html?v=22";

    /**
     * Rebuilds the full loginSuccess call so a test can compare the whole URL. The server's userId
     * appears twice, the token saved in MimeNoSharedPreferences is sent as URL-safe Base64 of its
     * bytes, and the last argument is empty.
     */
    private String loginSuccessFor(String name) {
        String id = run.server.account(name).get("userId");
        String token = Base64.encodeBase64URLSafeString(MimeNoSharedPreferences.getUserToken().getBytes());
        return "javascript:loginSuccess('" + id + "','" + token + "','jzwc-channel','" + id + "','jzwc-game','" + name + "','')";
    }

    @Test
    public void accountLoginReachesTheGameAndIsKept() {
        loginAs("player1", "secret1");

        assertEquals(loginSuccessFor("player1"), run.webUrl());
        // no mobile: the bind prompt follows the success
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        // Opening LoginActivity again shows whether the name and password were kept after the
        // successful login.
        LoginActivity again = (LoginActivity) run.open(new Intent(run.main, LoginActivity.class));
        assertEquals("player1", view(again, "autocmt_account").getText().toString());
        assertEquals("secret1", view(again, "et_passwd").getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        account("player2", "secret2");
        LoginActivity login = startToLogin();
        type(login, "autocmt_account", "player2");
        type(login, "et_passwd", "wrong22");
        click(login, "loginBtn");
        // The test waits for a toast rather than a URL, because a refused login leaves the WebView
        // on the game page, which the second assertion checks.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(GAME_PAGE, run.webUrl());
    }

    @Test
    public void quickLoginMakesANewAccount() {
        LoginActivity login = startToLogin();
        click(login, "quickLogin");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否创建一个新账户?", view(prompt, "content").getText().toString());
        click(prompt, "submit");
        AppRun.waitFor(() -> run.webUrl().startsWith("javascript:loginSuccess("));

        // The quick-login name is made up by the server, so it is read back from preferences.
        // Status "1" marks accounts made by autoLogin, while register gives "2".
        String name = MimeNoSharedPreferences.getUserName();
        assertEquals("1", run.server.account(name).get("status"));
        assertEquals(loginSuccessFor(name), run.webUrl());
    }

    @Test
    public void logoutConfirmSignsOutAndOpensLoginAgain() {
        loginAs("player3", "secret3");
        String token = MimeNoSharedPreferences.getUserToken();

        run.main.doLogout();
        Activity logout = run.openNext();
        assertTrue(logout instanceof LogoutActivity);
        click(logout, "dialog_confirm");
        AppRun.waitFor(() -> run.webUrl().equals("javascript:onLogout()"));

        assertEquals(LoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        // Signing the same token out a second time must fail, which shows that confirming the
        // logout already signed it out.
        assertTrue(HttpUtils.sendGet(run.server.url() + "/user/signout?token=" + token).contains("unknown token"));
    }

    @Test
    public void logoutCancelSendsNothing() {
        loginAs("player4", "secret4");
        String token = MimeNoSharedPreferences.getUserToken();

        run.main.doLogout();
        Activity logout = run.openNext();
        click(logout, "dialog_cancel");

        assertTrue(logout.isFinishing());
        // a sign-out would run on a worker thread: give it a second before asking for the token
        long end = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        // Here the second sign-out must succeed, because the token is still live when cancel sent
        // nothing.
        assertFalse(HttpUtils.sendGet(run.server.url() + "/user/signout?token=" + token).contains("unknown token"));
    }
}
