/*
 * Connects the game's login and logout requests to DYOUPlatform and keeps the game's login
 * listener in a static field that DyouInitCallback calls directly. Its own SFOnlineLoginListener
 * methods forward to that listener only when one is set.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.app.Activity;

import com.fentato.sdk.platform.DYOUPlatform;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserManagerImpl implements IUserManager,
		SFOnlineLoginListener {

	public static SFOnlineLoginListener loginListener;

	@Override
	public final void login(Activity activity, Object extra) {
		DYOUPlatform.getInstance().login(activity);
	}

	@Override
	public final void logout(Activity activity, Object extra) {
		// Role data is submitted with type 5 before logging out, but only if setData has supplied
		// role data earlier.
		if (ExtendImpl.dataSet) {
			ExtendImpl.submitRoleData(5,
					GameInfoSF.getInfo());
		}
		DYOUPlatform.getInstance().logout();
	}

	@Override
	public final void onLoginFailed(String msg, Object extra) {
		if (loginListener != null) {
			loginListener.onLoginFailed(msg, extra);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser user, Object extra) {
		if (loginListener != null) {
			loginListener.onLoginSuccess(user, extra);
		}
	}

	@Override
	public final void onLogout(Object extra) {
		if (loginListener != null) {
			loginListener.onLogout(extra);
		}
	}

	@Override
	public final void setUserListener(Activity activity,
			SFOnlineLoginListener listener) {
		// Replaces any earlier listener for every instance, because the field is static.
		loginListener = listener;
	}

}
