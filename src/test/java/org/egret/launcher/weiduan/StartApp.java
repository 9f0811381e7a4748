package org.egret.launcher.weiduan;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as its launcher does, under Robolectric, against the okpay stand-in,
 * and prints each screen that opens and each URL the game's WebView loads. Not a test; run it with
 * mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        System.out.println("okpay stand-in at " + run.server.url());
        MainActivity main = run.start();
        System.out.println("screen: " + main.getClass().getName());
        System.out.println("WebView: " + run.webUrl());
        Activity login = run.openNext();
        System.out.println("screen: " + login.getClass().getName());
        run.stop();
    }
}
