/*
 * Login, failure and logout callbacks, registered through SFOnlineHelper.setLoginListener.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLoginFailed(String msg, Object customParams);

	void onLogout(Object customParams);
}
