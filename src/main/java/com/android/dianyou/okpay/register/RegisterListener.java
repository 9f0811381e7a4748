package com.android.dianyou.okpay.register;

import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;

/**
 * 注册的回调方法
 */
public interface RegisterListener {

	/**
	 * 手机号注册成功回调方法
	 * 
	 * @param userInfo
	 */
	public void userRegisterPhone(UserInfo userInfo);

	/**
	 * 发送验证码回调方法
	 * 
	 * @param codeInfo
	 */
	public void userSendCode(CodeInfo codeInfo);

	/**
	 * 注册账号回调方法
	 * 
	 * @param userInfo
	 */
	public void UserRegister(UserInfo userInfo);


}
