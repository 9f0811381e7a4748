/*
 * Callbacks a password-change request uses to report the updated user or a failure message.
 */
package com.android.dianyou.okpay.alter;

import com.android.dianyou.okpay.model.UserInfo;

public interface AlterListener {
	
	/**
	 * 修改成功
	 */
	public void setAlterSuccess(UserInfo userInfo);
	
	/**
	 * 修改失败
	 */
	public void setAlterFail(String message);

}
