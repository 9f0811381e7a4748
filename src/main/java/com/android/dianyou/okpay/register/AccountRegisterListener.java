package com.android.dianyou.okpay.register;

import com.android.dianyou.okpay.model.UserInfo;

/**
 * 注册的回调方法
 */
public interface AccountRegisterListener {
	/**
	 * 注册回调方法
	 * 
	 * @param userInfo
	 */
	public void UserRegister(UserInfo userInfo);

}
