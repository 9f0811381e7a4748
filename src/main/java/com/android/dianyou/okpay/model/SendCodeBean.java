/*
 * Serializable holder for a mobile number and the verification code sent to it.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 验证码数据
 */
public class SendCodeBean implements Serializable {

	private String mobile;
	private String verifyCode;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
