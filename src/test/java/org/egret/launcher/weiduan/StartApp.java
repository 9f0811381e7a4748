package org.egret.launcher.weiduan;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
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
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        run.trace = true;
        System.out.println("okpay stand-in at " + run.server.url());
        run.start();
        System.out.println("WebView loads: " + run.webUrl());
        run.openNext();
        run.stop();
    }
}
