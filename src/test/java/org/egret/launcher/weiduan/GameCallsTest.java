/*
 * Each test starts the app through the inherited run, calls a MainActivity method the way the game
 * page would, and then reads the result where it lands. That can be GameInfoSF's role data, the
 * latest AlertDialog or toast, the WebView's last URL, or ShadowProcess. Results that arrive later
 * are reached by idling the main looper, or by AppRun.waitFor, which keeps idling until worker
 * threads have had their answer from OkPayServer. The last test calls the init utility directly
 * and matches the log line it writes on tag "111".
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.android.dianyou.okpay.utils.ConfigData;
import com.android.dianyou.okpay.utils.TestDyouInitUtils;
import com.belsanex.cn.ganga.dianyouxi.stub.GameInfoSF;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The calls the game page makes through the Native bridge, the back key and the lifecycle. */
public class GameCallsTest extends AppCase {
    /**
     * Joins the seven role fields with "|" in a fixed order, so a whole role is checked in one
     * assertion, and a partial role can be checked as a prefix.
     */
    private static String role() {
        GameInfoSF gi = GameInfoSF.getInfo();
        return String.join("|", gi.getRoleId(), gi.getRoleName(), gi.getRoleLevel(), gi.getZoneId(),
                gi.getZoneName(), gi.getBalance(), gi.getVip());
    }

    @Test
    public void createRoleReportFillsTheRoleAndBadJsonChangesNothing() {
        MainActivity main = run.start();
        main.sdkReport("createrole", "{\"roleId\":\"7\",\"roleName\":\"阿明\",\"roleLevel\":\"3\",\"zoneId\":\"2\","
                + "\"zoneName\":\"二区\",\"balance\":\"50\",\"vip\":\"1\"}");
        assertEquals("7|阿明|3|2|二区|50|1", role());

        // A truncated JSON body; sdkReport is expected to change nothing, so the same seven-field
        // string that createrole produced is asserted again.
        main.sdkReport("levelup", "{\"roleLevel\":");
        assertEquals("7|阿明|3|2|二区|50|1", role());
    }

    @Test
    public void setRoleDataFillsTheRole() {
        // setRoleData takes only five of the seven fields, so balance and vip keep what they held
        // before and only the prefix is checked.
        run.start().setRoleData("8", "阿红", "4", "3", "三区");

        assertTrue(role().startsWith("8|阿红|4|3|三区|"));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        MainActivity main = run.start();
        // The test runs three rounds on the same activity: the negative button, then a plain
        // cancel, then the positive button. Only the last round may finish the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE, "取消");
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A cancel runs no button handler; the idle lets anything posted by the dismissal run
        // before isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE, "确定");
        assertTrue(main.isFinishing());
    }

    /**
     * Checks the button's label before clicking it, so swapped positive and negative buttons fail
     * here; the idle then runs any handler posted to the main looper.
     */
    private static void press(AlertDialog dialog, int which, String label) {
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void androidIdReachesThePage() {
        MainActivity main = run.start();
        // A known id is written before getAndroidID reads it. The expected URL passes that id and
        // the package name to androidIDCallBack.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        main.getAndroidID();
        // Runs anything getAndroidID posted to the main looper before the WebView's last URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:androidIDCallBack('a1b2c3d4','com.mimeno.jzwc')", run.webUrl());
    }

    @Test
    public void showToastShowsIt() {
        run.start().showToast("hi");

        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecyclePassesThroughAndDestroyEndsTheProcess() {
        // Built directly rather than through run.start(), since only the lifecycle matters here;
        // setup() carries the activity to resumed.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        // A full trip to the background and back must not kill the process.
        game.pause().stop().restart().start().resume();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Only destroy should end the process. ShadowProcess records the kill of this pid instead
        // of exiting.
        game.pause().stop().destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initCheckAsksTheServerForTheGame() {
        // Registers app 9001 with cashier "h5". The expected InitDataBean fields mirror what
        // OkPayServer's game endpoint returns for it.
        run.server.addApp("9001", "key9001", "h5");
        TestDyouInitUtils.getInstance().DyouInit(RuntimeEnvironment.getApplication(), "9001", "key9001", "code");
        String expected = "-------初始化----InitDataBean [APPID=9001, cpname=okpay stand-in, name=9001, isUseLogin=1, cashier=h5]";

        // The init answer comes back on a worker thread, so the log on tag "111" is polled before
        // ConfigData is checked.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("111").stream().anyMatch(l -> l.msg.equals(expected)));
        assertEquals("9001", ConfigData.getInstance().getAppid());
        assertEquals("key9001", ConfigData.getInstance().getPaykey());
        assertEquals("code", ConfigData.getInstance().getDyouspscode());
    }
}
