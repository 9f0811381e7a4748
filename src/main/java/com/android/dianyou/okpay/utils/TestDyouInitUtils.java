/*
 * Stores the app id, pay key and spscode in ConfigData, then fetches the game's init settings on a
 * background thread from LOGIN_HOST + "/game/" + appid. The reply is parsed with
 * GsonFormtUtils.gsonInitfrom, and the parsed result is only logged here. No callback tells the
 * caller when the request ends. getInstance creates the single instance lazily with a double null
 * check around a class lock.
 */
package com.android.dianyou.okpay.utils;

import android.content.Context;
import android.util.Log;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.model.InitModel;

import org.json.JSONObject;

public class TestDyouInitUtils {
    
    private static TestDyouInitUtils aInitUtils;
    
    public static TestDyouInitUtils getInstance() {
        if (aInitUtils == null) {
            synchronized (DeviceInfoManager.class) {
                if (aInitUtils == null) {
                    aInitUtils = new TestDyouInitUtils();
                }
            }
        }
        return aInitUtils;
    }

    
    /**
     * @param context
     *            上下文
     * @param appid
     *            渠道ID
     * @param key
     *            支付密钥
     * @param Dyouspscode
     *            spscode
     */
    public void DyouInit(Context context, final String appid,
            final String key, final String Dyouspscode) {
        
        /****************************参数*********************************/
        ConfigData.getInstance().setAppid(appid);
        // These writes happen before the thread starts, so PayHelpUtils and MimeNoUtils see them
        // even if the request later fails.
        ConfigData.getInstance().setPaykey(key);
        ConfigData.getInstance().setDyouspscode(Dyouspscode);
        
        Log.i("111", "-------设置参数----");
        /**************************************************************/

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("111", "-------开始网络请求----");
                // The request runs on its own thread because Android forbids network I/O on the
                // main thread; appid is appended to the path unencoded.
                String urldata = HttpUtils.sendGet(AppUtils.LOGIN_HOST + "/game/"
                        + appid);
                Log.i("111", "-------网络请求结果----" + urldata);

                // A null or empty reply skips parsing entirely.
                if (!isNull(urldata)) {
                    try {
                        // A reply that is not valid JSON throws here and lands in the catch below,
                        // which logs only the message.
                        JSONObject jsonObj = new JSONObject(urldata);
                        InitModel initModel = GsonFormtUtils.newInstance()
                                .gsonInitfrom(jsonObj);
                        if (initModel != null) {
                            Log.i("111", "-------初始化----"
                                    + initModel.getInitData().toString());
                        }
                    } catch (Exception e) {
                        Log.i("111",
                                "------ e-----请求最后出现异常---" + e.getMessage());
                    }
                }
            }
        }).start();
    }
    
    
    /**
     * Only null and "" count as empty; a whitespace string such as " " returns false.
     */
    public boolean isNull(String value) {
        return (value == null) || value.equals("");
    }
}
