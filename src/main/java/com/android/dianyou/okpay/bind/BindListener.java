/*
 * Callbacks for the result of a verification-code request and for a bound user.
 */
package com.android.dianyou.okpay.bind;

import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;

public interface BindListener {
	public void sendCode(CodeInfo codeInfo);
	public void UserBind(UserInfo userInfo);
}
