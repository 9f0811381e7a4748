/*
 * Makes the password-reset and verification-code HTTP calls, each on a new thread. It parses the
 * JSON reply through GsonFormtUtils and reports to the ForgetListener given at construction.
 * Callbacks arrive on those worker threads, so the listener must move any UI work to its own
 * thread.
 */
package com.android.dianyou.okpay.forget;

import android.content.Context;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter {
    private ForgetListener listener;
    private Context mcontext;

    public ForgetPresenter(Context context, ForgetListener listener) {
        this.mcontext = context;
        this.listener = listener;
    }

    public void setForgetPassword(final String mobile, final String password, final String verifyCode ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("mobile", mobile);
                    // Only the StringUtils.PassMD5 hash goes into the request, while the plain
                    // password is still handed to gsonfrom below.
                    hashMap.put("password", StringUtils.PassMD5(password));
                    hashMap.put("verifyCode", verifyCode);
                    answer = HttpUtils.sendPostUTF8(AppUtils.LOGIN_HOST + "/user/forgetPassword", hashMap);
                    // A null reply ends the thread without any callback, so the listener is never
                    // told.
                    if (answer != null) {
                        JSONObject jsonObj = new JSONObject(answer);
                        UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj, password);
                        // State code "1" counts as success. Any other code forwards the server's
                        // msg to the failure callback.
                        if (userInfo.getState().getCode().equals("1")) {
                            listener.userForgetPassword(userInfo);
                        } else {
                            listener.setUserPassWordFail(userInfo.getState().getMsg());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported as a failure carrying the parse
                    // error text.
                    listener.setUserPassWordFail(e.getMessage());
                }

            }
        }).start();
    }

    //发送验证码
    public void setSnedCode(final String mobile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ipUrl, ipData;
                try {
                    // The mobile number is appended to the query string as typed, with no URL
                    // encoding.
                    ipUrl = AppUtils.LOGIN_HOST + "/mobile/getVerifyCode?mobile=" + mobile;
                    ipData = HttpUtils.sendGet(ipUrl);
                    if (ipData != null) {
                        JSONObject jsonObj = new JSONObject(ipData);
                        CodeInfo codeinfo = GsonFormtUtils.newInstance().gsonSendCode(jsonObj);
                        // Called for every reply that parses. A JSONException is only printed, and
                        // userSendCode is never reached in that case.
                        listener.userSendCode(codeinfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
