/*
 * Adapts the user interface to MimeNoSDK. Constructing it initializes the SDK with the global
 * parameters, and login, switchLogin and logout then delegate to it. switchLogin runs the same
 * login flow as login.
 */
package com.fentato.sdk;

import android.app.Activity;

import com.fentato.sdk.utils.Arrays;

public class MimeNoUser extends DYOUUserAdapter {
	private String[] supportedMethods = new String[] { "login", "switchLogin", "logout" };

	public MimeNoUser(Activity context) {
		MimeNoSDK.getInstance().initSDK(DYOUSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void login() {
		MimeNoSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
		MimeNoSDK.getInstance().login();
	}

	@Override
	public void logout() {
		MimeNoSDK.getInstance().logout();
	}

}
