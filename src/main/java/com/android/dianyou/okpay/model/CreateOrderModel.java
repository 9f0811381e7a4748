/*
 * Serializable holder for an order-creation result: the order data bean plus its state bean, with
 * plain getters and setters.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

public class CreateOrderModel implements Serializable{
	//创建订单
	private OrderDataBean orderDataBean;
	private StateBean stateBean;

	public OrderDataBean getOrderDataBean() {
		return orderDataBean;
	}

	public void setOrderDataBean(OrderDataBean orderDataBean) {
		this.orderDataBean = orderDataBean;
	}

	public StateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(StateBean stateBean) {
		this.stateBean = stateBean;
	}
}
