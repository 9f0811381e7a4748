package org.egret.launcher.egret_android_launcher;

/**
 * Receives an HTTP answer: code 0 for 200, 1 for another status, 2 when the request failed.
 */
public interface NativeCallback {
    void onCallback(String result, int code);
}
