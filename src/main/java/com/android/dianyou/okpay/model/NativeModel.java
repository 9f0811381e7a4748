/*
 * Pairs the request state with the data for native payment.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 下单返回-原生支付
 */
public class NativeModel implements Serializable {

	private StateBean stateBean;
	/**
	 * The getter and setter names getnDataBean and setnDataBean follow this field's name.
	 */
	private NatvieDataBean nDataBean;

	public StateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(StateBean stateBean) {
		this.stateBean = stateBean;
	}

	public NatvieDataBean getnDataBean() {
		return nDataBean;
	}

	public void setnDataBean(NatvieDataBean nDataBean) {
		this.nDataBean = nDataBean;
	}
}
