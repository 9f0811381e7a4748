/*
 * Checks the init step the app runs on start. When OkPayServer knows the app, the login screen is
 * started; when no app is known, the init fails and no screen starts. Both tests read the results
 * from Robolectric shadows.
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.android.dianyou.okpay.login.LoginActivity;
import com.android.dianyou.okpay.utils.ConfigData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class InitTest extends AppCase {
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("sfwarning").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void initKeepsTheCashierAndOpensLogin() {
        // Re-registers the default app with cashier "h5" in place of the constructor's "native",
        // so the assertion shows that the cashier comes from the server's answer.
        run.server.addApp(AppRun.PARAMS.getProperty("MIMENO_APPID"), AppRun.PARAMS.getProperty("MIMENO_APPKEY"), "h5");
        run.start();

        assertEquals(LoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertEquals("h5", ConfigData.getInstance().getCashier());
    }

    @Test
    public void unknownAppReachesTheGameAsFail() throws Exception {
        run.stop();
        // Pointing okpay.params at a missing file leaves the new server with no apps. The finally
        // block clears the property so that later servers read the real file again.
        System.setProperty("okpay.params", "no-such-file");
        try {
            run = new AppRun();
        } finally {
            System.clearProperty("okpay.params");
        }
        run.start();

        AppRun.waitFor(() -> logged("init fail"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
