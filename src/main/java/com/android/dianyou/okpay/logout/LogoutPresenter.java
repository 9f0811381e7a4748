/*
 * Sends the sign-out request as a GET on a fresh thread. It reports success to the listener on
 * that same worker thread, but only when sendGet returns without throwing.
 */
package com.android.dianyou.okpay.logout;

import android.app.Activity;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.utils.AppUtils;

public class LogoutPresenter {

	private Activity mcontext;
	private LogoutListeners listeners;// 监听
	public static final int FLAG_LOGOUT_CLEAN = 0;
	public static final int FLAG_LOGOUT_SURE = 1;
	private static LogoutPresenter lPresenter;

	public LogoutPresenter(Activity context, LogoutListeners listeners) {
		mcontext = context;
		this.listeners = listeners;
	}

	public void getLogout(final String token) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String ipUrl = AppUtils.LOGIN_HOST + "/user/signout?token=" + token;
                    HttpUtils.sendGet(ipUrl);
                    // Any exception from the request or the callback is printed and dropped, so on
                    // failure the listener hears nothing.
                    listeners.logoutSuccess();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
}
