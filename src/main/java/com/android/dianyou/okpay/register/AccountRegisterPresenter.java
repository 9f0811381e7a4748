/*
 * Sends an account registration request on a new thread and reports the parsed result, on that
 * thread, to the LoginListener given at construction.
 */
package com.android.dianyou.okpay.register;

import android.content.Context;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.login.LoginListener;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRegisterPresenter {

	private static AccountRegisterPresenter rePresenter;
	private Context mcontext;
	private LoginListener listener;
	/** 注册账号 */
	public static final int FLAGE_BUTTON_ACCOUNT = 0x0004;
	public static final int FLAG_REGISTER_BACK = 0x0003;
	public AccountRegisterPresenter(Context context,LoginListener rListener) {
		this.mcontext = context;
		this.listener = rListener;

	}

	
	/**
	 * 账号注册
	 * */
	public void setAccountListener(final String loginName, final String password) {
		final HashMap<String, String> hsMap = new HashMap<String, String>();
		hsMap.put("loginName", loginName);
		// The value from StringUtils.PassMD5 is what goes over the wire, while the raw password is
		// still handed to gsonfrom below.
		hsMap.put("password", StringUtils.PassMD5(password));

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String ipUrl = AppUtils.LOGIN_HOST + "/user/register";
					String ipData = HttpUtils.sendPostUTF8(ipUrl, hsMap);
					// A null reply ends the thread with no callback, so the screen receives
					// neither success nor failure.
					if (ipData != null) {
						JSONObject jsonObj = new JSONObject(ipData);
						UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj, password);
						// A state code of "1" means success; any other code reports the server's
						// message through setLoginFail.
						if (userInfo.getState().getCode().equals("1")) {
							listener.setLoginSuccess(userInfo);
					}else{
						listener.setLoginFail(userInfo.getState().getMsg());
					}
				}
				} catch (JSONException e) {
					e.printStackTrace();
					// Only JSONException is caught, so a malformed reply body is reported as a
					// failure with the parser's message.
					listener.setLoginFail(e.getMessage());
				}
			}
		}).start();
	}
}
