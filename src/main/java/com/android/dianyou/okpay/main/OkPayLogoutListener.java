/*
 * Host callbacks for logout, relayed through OkPayUtils from LogoutActivity.
 */
package com.android.dianyou.okpay.main;

public interface OkPayLogoutListener {
	public void LogOutClean();// 本地登出回调
	public void LogOutSuccess();// 与服务器直接登出登出成功回调 


}
