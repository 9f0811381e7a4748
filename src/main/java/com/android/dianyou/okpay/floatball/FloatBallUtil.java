/*
 * Builds WindowManager.LayoutParams for a floating overlay window. It picks the window type by API
 * level and sets flags that let touches pass around the window. It also sets wrap-content size and
 * top-left placement. Separately, it sets an image resource on an ImageView and reports the device
 * manufacturer in lower case, which is used to test for OnePlus devices.
 */
package com.android.dianyou.okpay.floatball;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

public class FloatBallUtil {

    /**
     * Same as getLayoutParams(false), so the window stays unfocusable.
     */
    public static WindowManager.LayoutParams getLayoutParams(){
        return getLayoutParams(false);

    }

    public static WindowManager.LayoutParams getLayoutParams(boolean listenBackEvent){
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // Window type by API level: below 19 TYPE_PHONE, 19 to 24 TYPE_TOAST, 25 TYPE_PHONE, 26
        // and up TYPE_APPLICATION_OVERLAY; for example API 24 is at least KITKAT and below N_MR1,
        // so it gets TYPE_TOAST.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // NOT_TOUCH_MODAL passes touches outside the window to windows behind it,
        // WATCH_OUTSIDE_TOUCH still reports them, and NOT_FOCUSABLE keeps key input away.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Clearing NOT_FOCUSABLE lets the window take focus and so receive key events such as
        // back.
        if (listenBackEvent)
            mLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // With LEFT|TOP gravity, the x and y of these params are offsets from the screen's
        // top-left corner.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return mLayoutParams;
    }

    /**
     * 显示logo
     * @param resid         资源id
     */
    @SuppressLint("NewApi")
    public static void setBackground(ImageView image,int resid){
        Log.i("111","----x----resid----"+resid);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            image.setImageResource(resid);
        }else{
            image.setImageResource(resid);
        }
    }


    /**
     * Case-insensitive through getManufacturer: "OnePlus" becomes "oneplus" and matches.
     */
    public static boolean isOnePlus(){
        return getManufacturer().contains("oneplus");
    }

    public static String getManufacturer(){
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.toLowerCase();
    }

}
