/*
 * Serializable holder for the payment parameters a game passes in: the product, the price in fen,
 * the notify URL, the game's order id, a description and the payment type. None of the setters
 * validate their input.
 */
package com.android.dianyou.okpay.sdkpay;

import java.io.Serializable;

/**
 * 游戏方传入的支付参数
 */
public class DyPayParams implements Serializable {

	private String productId;
	/**
	 * An int in fen, so 1.50 yuan is 150; the default 0 stays if setPrice is never called.
	 */
	private int price; // 单位: 分
	private String productName;
	private String payNotifyUrl; // 支付结果通知地址
	/**
	 * The game's own order number, which CreateOrderData carries as out_trade_no.
	 */
	private String orderID; // 游戏方订单号
	private String productDesc;
	/**
	 * Any string is accepted; the comment lists the expected values.
	 */
	private String paytype; // wechat / alipay

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
}
