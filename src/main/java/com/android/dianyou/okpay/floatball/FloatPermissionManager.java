/*
 * Checks and requests the permission to draw over other apps. From Android M (API 23) the answer
 * comes from Settings.canDrawOverlays; on older versions the permission counts as granted.
 */
package com.android.dianyou.okpay.floatball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class FloatPermissionManager {

    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public void applyPermission(Activity activity) {
        // Opens the system overlay settings screen for this package and returns at once, so
        // checkPermission has to be called again after the user comes back; below M it does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
