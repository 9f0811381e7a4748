/*
 * Handles the network side of mobile registration and wires the registration screen's buttons.
 * addListener attaches one of two fixed click listeners, chosen by flag. sendCode and
 * phoneRegister each start a new thread for a single HTTP call, parse the JSON reply and report on
 * that same thread. Code results go to the RegisterListener and registration results go to the
 * LoginListener, both given at construction.
 */
package com.android.dianyou.okpay.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.login.LoginListener;
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面的关联逻辑
 * */
public class RegisterPresenter {
	private Context mcontext;
	private static RegisterPresenter rePresenter;
	private RegisterListener listener;
	private LoginListener loginListener;

	/** 手机号注册 */
	public static final int FLAG_REGISTER_PHONE = 0x0000;
	/** 注册账号 */
	public static final int FLAG_REGISTER_ACCOUNT = 0x0001;
	public static final int FLAG_REGISTER_BACK = 0x0003;

	public RegisterPresenter(Context context, RegisterListener rListener,LoginListener loginListener) {
		this.mcontext = context;
		this.listener = rListener;
		this.loginListener = loginListener;

	}

	/**
	 * 按钮跳转切换
	 * 
	 * @param view
	 * @param flag
	 */
	public void addListener(View view, int flag) {
		// Only FLAG_REGISTER_PHONE and FLAG_REGISTER_ACCOUNT attach a listener; any other flag,
		// such as FLAG_REGISTER_BACK, leaves the view unchanged.
		switch (flag) {
		case FLAG_REGISTER_PHONE:
			// 手机号注册
			view.setOnClickListener(registerPhoneListener);
			break;
		case FLAG_REGISTER_ACCOUNT:
			// 账号注册
			view.setOnClickListener(registerAccountListener);
			break;

		default:
			break;
		}
	}

	/**
	 * 发送验证码接口
	 * 
	 * @param phone
	 */
	public void sendCode(final String phone) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The phone number is appended to the query string exactly as given.
					String ipUrl = AppUtils.LOGIN_HOST + "/mobile/getVerifyCode?mobile=" + phone;
					String ipData = HttpUtils.sendGet(ipUrl);
					// A null reply, or JSON that fails to parse, ends the thread without any
					// callback.
					if (ipData != null) {
						JSONObject jsonObj = new JSONObject(ipData);
						CodeInfo codeinfo = GsonFormtUtils.newInstance().gsonSendCode(jsonObj);
						listener.userSendCode(codeinfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 手机号注册的方法
	 */
	public void phoneRegister(final String code, final String phone,
			final String password) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String ipUrl = AppUtils.LOGIN_HOST + "/user/mobile/register";
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("mobile", phone);
					// The password is sent through StringUtils.PassMD5, while the raw value is
					// passed to gsonfrom below.
					hashMap.put("password", StringUtils.PassMD5(password));
					hashMap.put("verifyCode", code);
					String ipData = HttpUtils.sendPostUTF8(ipUrl, hashMap);
					if (ipData != null) {
						JSONObject jsonObj = new JSONObject(ipData);
						UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj, password);
						// A state code of "1" is success; any other code passes the server's
						// message to setLoginFail.
						if (userInfo.getState().getCode().equals("1")) {
							loginListener.setLoginSuccess(userInfo);
						}else{
							loginListener.setLoginFail(userInfo.getState().getMsg());
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Unlike sendCode, a parse failure here is reported to the listener with the
					// exception message.
					loginListener.setLoginFail(e.getMessage());
				}
			}
		}).start();

	}

	/**
	 * 手机号注册
	 * */

	private View.OnClickListener registerPhoneListener = new View.OnClickListener() {

		// Attached for FLAG_REGISTER_PHONE, but a click does nothing.
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * 账号注册
	 * */
	private View.OnClickListener registerAccountListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// mcontext must be an Activity, because it is cast so the current screen can be
			// finished after AccountRegisterActivity starts.
			Intent intent = new Intent(mcontext, AccountRegisterActivity.class);
			mcontext.startActivity(intent);
			((Activity)mcontext).finish();
		}
	};
}
