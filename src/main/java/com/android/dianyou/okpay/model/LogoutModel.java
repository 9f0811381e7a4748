/*
 * Serializable wrapper around a single state bean for the logout result.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

//登出实体类
public class LogoutModel implements Serializable{
	private StateBean stateBean;

	public StateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(StateBean stateBean) {
		this.stateBean = stateBean;
	}
	
	
}
