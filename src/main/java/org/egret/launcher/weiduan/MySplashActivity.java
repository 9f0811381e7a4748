/*
 * Splash screen built on the SDK's splash activity with a white background; when the splash stops,
 * it opens MainActivity and finishes itself so Back doesn't return to it.
 */
package org.egret.launcher.weiduan;

import android.content.Intent;
import android.graphics.Color;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class MySplashActivity extends SFOnlineSplashActivity {


    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(MySplashActivity.this, MainActivity.class));
        MySplashActivity.this.finish();
    }
}
