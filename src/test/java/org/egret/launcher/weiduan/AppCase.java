package org.egret.launcher.weiduan;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.login.LoginActivity;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each case starts the okpay stand-in and drives the app's screens through their own views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected AppRun run;

    @Before
    public void startStandIn() throws Exception {
        run = new AppRun();
    }

    @After
    public void stopStandIn() {
        run.stop();
    }

    /** Starts the app; the init opens the login screen. */
    protected LoginActivity startToLogin() {
        run.start();
        return (LoginActivity) run.openNext();
    }

    /** Logs in on the login screen with an account the stand-in holds; the game gets loginSuccess. */
    protected LoginActivity loginAs(String name, String password) {
        account(name, password);
        LoginActivity login = startToLogin();
        type(login, "autocmt_account", name);
        type(login, "et_passwd", password);
        click(login, "loginBtn");
        AppRun.waitFor(() -> run.webUrl().startsWith("javascript:loginSuccess("));
        return login;
    }

    /** An account the stand-in holds, made through its register endpoint. */
    protected void account(String name, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("loginName", name);
        form.put("password", StringUtils.PassMD5(password));
        HttpUtils.sendPostUTF8(run.server.url() + "/user/register", form);
    }

    protected static TextView view(Activity activity, String id) {
        return activity.findViewById(ResourceUtils.getId(activity, id));
    }

    protected static TextView view(Dialog dialog, String id) {
        return dialog.findViewById(ResourceUtils.getId(dialog.getContext(), id));
    }

    protected static void type(Activity activity, String id, String text) {
        view(activity, id).setText(text);
    }

    protected static void click(Activity activity, String id) {
        activity.findViewById(ResourceUtils.getId(activity, id)).performClick();
    }

    protected static void click(Dialog dialog, String id) {
        view(dialog, id).performClick();
    }
}
