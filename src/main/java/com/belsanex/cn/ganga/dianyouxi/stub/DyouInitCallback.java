/*
 * Receives DYOU platform callbacks and forwards them to the game's listeners. Init results go to
 * the listener held by InitListenerFactory. Login, logout and account switches go to
 * UserManagerImpl.loginListener, with users built by ISFOnlineUserHoloder. Payment results go to
 * the callback of the last PayInfo kept by ChargerImpl. Codes that no switch case lists are
 * ignored.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.app.Activity;

import com.fentato.sdk.log.Log;
import com.fentato.sdk.platform.DYOUInitListener;
import com.fentato.sdk.verify.UToken;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.util.List;

final class DyouInitCallback implements DYOUInitListener {

	private ActivityStubImpl owner;
	private final Activity activity;

	DyouInitCallback(ActivityStubImpl activityStubImpl, Activity activity) {
		this.owner = activityStubImpl;
		this.activity = activity;
	}

	@Override
	public final void onInitResult(int code, String msg) {
		switch (code) {

		case 1:
			Log.e("sfwarning", "init success");
			// The init outcome is passed on only when the checked class loads and a listener has
			// been registered; otherwise it is only logged.
			if (owner.hasInitListenerClass(owner.activity)
					&& InitListenerFactory.getInitListener() != null) {
				InitListenerFactory.getInitListener().onResponse("success", "");
			}
			break;
		case 2:
			Log.e("sfwarning", "init fail");
			if (owner.hasInitListenerClass(owner.activity)
					&& InitListenerFactory.getInitListener() != null) {
				InitListenerFactory.getInitListener().onResponse("fail", "");
			}
			break;

		default:
			break;

		}
	}

	@Override
	public final void onLoginResult(int code, UToken token) {
		switch (code) {

		case 4:

			String loginUserName = token.getUsername();
			int loginUserId = token.getUserID();
			String loginMd5Token = token.getToken();
			// The platform token is turned into bytes with the default charset and then
			// Base64-encoded in its URL-safe form to make the user token.
			String userToken = Base64.encodeBase64URLSafeString(loginMd5Token
					.getBytes());
			SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, String.valueOf(loginUserId), loginUserName, userToken);
			// loginListener is used without a null check, so a login result that arrives before
			// setUserListener throws NullPointerException.
			UserManagerImpl.loginListener.onLoginSuccess(user, "");
			break;
		case 5:

			UserManagerImpl.loginListener.onLoginFailed("FAIL", "");
			break;
		default:

			break;
		}
	}

	@Override
	public final void onLogout() {
		Log.e("sfwarning", "onlogout2");
		UserManagerImpl.loginListener.onLogout("");
	}

	@Override
	public final void onPayResult(int resultCode, String errMsg) {
		switch (resultCode) {

		// Only code 10 reports success. Codes 11, 33 and 34 all call onFailed with the same "pay
		// fail" text, so the game sees cancel and unknown results as failures.
		case 10:
			// 充值成功
			ChargerImpl.getPayCallback().onSuccess("pay success");
			Log.e("sfwarning", "pay success");
			break;
		case 11:
			// 充值失败
			ChargerImpl.getPayCallback().onFailed("pay fail");
			Log.e("sfwarning", "pay fail");
			break;
		case 33:
			// 充值取消
			ChargerImpl.getPayCallback().onFailed("pay fail");

			Log.e("sfwarning", "pay cancel");
			break;
		case 34:
			// 充值结果未知
			ChargerImpl.getPayCallback().onFailed("pay fail");

			Log.e("sfwarning", "pay unknown");
			break;
		default:
			break;

		}
	}

	@Override
	public final void onProductQueryResult(List list) {
	}

	@Override
	public final void onSwitchAccount(UToken token) {
		// A switch is reported as a new login success, and the user is built the same way as for
		// code 4 in onLoginResult.
		String switchUserName = token.getUsername();
		int switchUserId = token.getUserID();
		String switchMd5Token = token.getToken();
		String userToken = Base64
				.encodeBase64URLSafeString(switchMd5Token.getBytes());

		SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity,
				String.valueOf(switchUserId), switchUserName, userToken);

		UserManagerImpl.loginListener.onLoginSuccess(user, "");
		Log.e("sfwarning", "swtich success");
	}

}
