/*
 * Status part of a server reply; code is compared as text, so only the exact string "1" counts as
 * success.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 接口返回状态
 */
public class StateBean implements Serializable {

	/**
	 * A null code never equals "1" and counts as failure.
	 */
	private String code; // 1 为成功
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
