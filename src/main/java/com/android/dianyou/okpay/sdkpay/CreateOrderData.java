/*
 * Serializable holder for the parameters of an order request. All values are Strings, including
 * the amount, so the int price in DyPayParams has to be turned into text, for example 600 into
 * "600" for 6 yuan.
 */
package com.android.dianyou.okpay.sdkpay;

import java.io.Serializable;

/**
 * 下单参数
 */
public class CreateOrderData implements Serializable {

	private String APPID;
	private String userId;
	private String productId;
	private String productName;
	/**
	 * Whole fen as text: "100" is 1 yuan and "1" is one fen.
	 */
	private String money; // 单位: 分
	private String payNotifyUrl;
	private String nonce_str;
	/**
	 * Carries the caller's own order number, while the order id given back by the server comes in
	 * OrderDataBean.
	 */
	private String out_trade_no; // 游戏方订单号
	private String productDesc;
	/**
	 * Stored as given, with no check against known payment types.
	 */
	private String paytype; // 支付类型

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

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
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
