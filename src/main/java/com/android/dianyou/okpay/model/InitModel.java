/*
 * Serializable holder for initialization results: the init data bean and its state bean.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 初始化实体类
 *
 */
public class InitModel implements Serializable{
	private InitDataBean initData; // 初始化数据数据
	private StateBean stateBean;

	public InitDataBean getInitData() {
		return initData;
	}

	public void setInitData(InitDataBean initData) {
		this.initData = initData;
	}

	public StateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(StateBean stateBean) {
		this.stateBean = stateBean;
	}
}
