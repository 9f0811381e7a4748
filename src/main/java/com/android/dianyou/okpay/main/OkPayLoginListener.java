/*
 * Host callbacks for login success with user data, or failure with a message, delivered by
 * OkPayUtils's handler.
 */
package com.android.dianyou.okpay.main;

import com.android.dianyou.okpay.model.UserInfo;

public interface OkPayLoginListener {
	public void LoginSuccess(UserInfo userInfo);
	public void LoginFail(String str);
}
