/*
 * Sends the phone-binding requests on new threads to AppUtils.LOGIN_HOST: a GET that asks for an
 * SMS verification code and a POST that binds a phone to an account. Code results go to the
 * BindListener, and bind results go to the OkPayLoginListener as a login success or failure. Every
 * callback runs on the worker thread.
 */
package com.android.dianyou.okpay.bind;

import android.content.Context;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.main.OkPayLoginListener;
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPresenter {
	private Context mcontext;
	private OkPayLoginListener mloginlistener;
	private BindListener bindListener; 
	public BindPresenter(Context context,
			BindListener bindListener,OkPayLoginListener listener) {
		mcontext = context;
		this.bindListener = bindListener;
		mloginlistener = listener;
	}

	public void setSendCode(final String phone) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The phone number is appended to the query string as given. A null response
					// or a JSON error produces no callback; the error is only printed.
					String ipUrl = AppUtils.LOGIN_HOST+"/mobile/getVerifyCode?mobile="+phone;
					String ipData = HttpUtils.sendGet(ipUrl);
					if (ipData != null) {
						JSONObject jsonObj = new JSONObject(ipData);
						CodeInfo codeinfo = GsonFormtUtils.newInstance()
								.gsonSendCode(jsonObj);
						bindListener.sendCode(codeinfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Only the password is hashed with PassMD5; the account, phone and code are sent as entered. A
	 * null response produces no callback.
	 */
	public void setBindPhone(final String account,final String password,final String phone,final String code) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					HashMap<String, String> hashMap = new HashMap<String,String>();
					hashMap.put("loginName", account);
					hashMap.put("mobile", phone);
					hashMap.put("password", StringUtils.PassMD5(password));
					hashMap.put("verifyCode", code);
					String urlData = HttpUtils.sendPostUTF8(AppUtils.LOGIN_HOST+"/user/mobile/bind", hashMap);
					if (urlData != null) {
						JSONObject jsonObj = new JSONObject(urlData);
						// The plain password, not its hash, is handed to gsonfrom along with the
						// response JSON.
						UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj,password);
						// Code "1" means success. Any other code passes the server's msg to
						// LoginFail, and a parse error passes the exception's message.
						if (userInfo.getState().getCode()
								.equals("1")) {
							mloginlistener.LoginSuccess(userInfo);
						} else {
							mloginlistener.LoginFail(userInfo.getState().getMsg());
						}

					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					mloginlistener.LoginFail(e.getMessage());
				}
				
			}
			
		}).start();
	}
}
