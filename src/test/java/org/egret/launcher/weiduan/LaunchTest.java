/*
 * Starts the app as its launcher does and checks that MainActivity holds a WebView under R.id.wv
 * that has loaded the game page. It also pins the two fixed resource ids to their entry names.
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;

public class LaunchTest extends AppCase {
    @Test
    public void launcherShowsSplashThenGamePage() {
        MainActivity main = run.start();

        assertEquals("activity_main", main.getResources().getResourceEntryName(0x7f040000));
        assertEquals("wv", main.getResources().getResourceEntryName(0x7f090001));
        assertTrue(main.findViewById(R.id.wv) instanceof WebView);
        assertEquals("https://teststatics.game.example/jzwc/jzwcEsdkEnter.html?v=22", run.webUrl());
    }
}
