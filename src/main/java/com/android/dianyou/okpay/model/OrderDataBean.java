/*
 * Serializable holder for the order data returned after an order is placed. The amount is kept as
 * a String, and the fields are those of CreateOrderData without out_trade_no, productDesc and
 * paytype.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

/**
 * 下单返回的订单数据
 */
public class OrderDataBean implements Serializable {

	private String APPID;
	private String userId;
	private String productId;
	private String productName;
	private String orderId;
	/**
	 * Kept as text, so callers parse it before doing any arithmetic.
	 */
	private String money;
	private String payNotifyUrl;
	/**
	 * Kept with its underscore name; its getter and setter are getNonce_str and setNonce_str.
	 */
	private String nonce_str;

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

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
}
