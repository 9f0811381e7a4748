package com.android.dianyou.okpay.sdkpay;

/**
 * 支付通知实现
 * 
 * 
 */
public interface IPayNotify {

	/**
	 * 支付前事件执行
	 */
	void payBefore();

	/**
	 * 支付后事件执行
	 */
	void payAfter();
}
