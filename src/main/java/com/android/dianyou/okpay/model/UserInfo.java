/*
 * Pairs the reply status with the account data (the package DataBean) in one Serializable object.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 账号信息: 服务器返回的状态与账号数据
 */
public class UserInfo implements Serializable {

	private DataBean data; // 账号数据
	private StateBean state; // 返回状态

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public StateBean getState() {
		return state;
	}

	public void setState(StateBean state) {
		this.state = state;
	}
}
