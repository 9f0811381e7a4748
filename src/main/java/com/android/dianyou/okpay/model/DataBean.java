/*
 * Serializable holder for an account's identifiers, login name, token, mobile, status, sign and
 * password, with plain getters and setters and no checks. It declares no serialVersionUID, so Java
 * computes one from the class shape, and adding or renaming a field breaks the reading of copies
 * serialized before the change.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 账号数据
 */
public class DataBean implements Serializable {

	private String APPID;
	private String userId;
	private String loginName;
	private String token;
	private String mobile;
	private String status;
	private String sign;
	private String password;

	public String getAPPID() {
		return APPID;
	}

	public void setAPPID(String APPID) {
		this.APPID = APPID;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
