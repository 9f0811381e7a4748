/*
 * Serializable holder for initialization data: the app id, names, a login flag and the cashier
 * type. DeviceInfoManager copies the cashier into ConfigData and logs toString on success.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 初始化数据
 */
public class InitDataBean implements Serializable {

	private String APPID;
	private String cpname;
	private String name;
	/**
	 * Kept as a String, not a boolean, so callers compare its text.
	 */
	private String isUseLogin;
	private String cashier; // 收银台类型, native 为原生

	@Override
	public String toString() {
		// Fields that are not set print as "null" through string concatenation.
		return "InitDataBean [APPID=" + APPID + ", cpname=" + cpname + ", name=" + name
				+ ", isUseLogin=" + isUseLogin + ", cashier=" + cashier + "]";
	}

	public String getAPPID() {
		return APPID;
	}

	public void setAPPID(String APPID) {
		this.APPID = APPID;
	}

	public String getCpname() {
		return cpname;
	}

	public void setCpname(String cpname) {
		this.cpname = cpname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsUseLogin() {
		return isUseLogin;
	}

	public void setIsUseLogin(String isUseLogin) {
		this.isUseLogin = isUseLogin;
	}

	public String getCashier() {
		return cashier;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}
}
