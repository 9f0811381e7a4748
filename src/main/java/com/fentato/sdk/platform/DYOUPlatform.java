package com.fentato.sdk.platform;

import android.app.Activity;

import com.fentato.sdk.DYOUSDK;
import com.fentato.sdk.PayParams;
import com.fentato.sdk.UserExtraData;
import com.fentato.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform's calls for the channel: init, then login, logout, pay and role data through the
 * plugins DYOUSDK made.
 */
public class DYOUPlatform {
	private static DYOUPlatform instance;

	public static DYOUPlatform getInstance() {
		if (instance == null) {
			instance = new DYOUPlatform();
		}
		return instance;
	}

	public void init(Activity activity, DYOUInitListener listener) {
		DYOUSDK.getInstance().init(activity, listener);
	}

	public void login(Activity activity) {
		DYOUSDK.getInstance().getUser().login();
	}

	public void logout() {
		DYOUSDK.getInstance().getUser().logout();
	}

	public void pay(Activity activity, PayParams params) {
		DYOUSDK.getInstance().getPay().pay(params);
	}

	public void submitExtraData(UserExtraData extraData) {
		if (DYOUSDK.getInstance().getUser().isSupportMethod("submitExtraData")) {
			DYOUSDK.getInstance().getUser().submitExtraData(extraData);
		}
	}

	/**
	 * The user plugin's login data: JSON with userId, loginName and token.
	 */
	public UToken parseLoginResult(String data) {
		try {
			JSONObject json = new JSONObject(data);
			return new UToken(json.getInt("userId"), json.getString("loginName"), json.getString("token"));
		} catch (JSONException e) {
			throw new IllegalArgumentException("bad login data: " + data, e);
		}
	}
}
