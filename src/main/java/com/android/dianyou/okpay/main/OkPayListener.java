/*
 * Host callbacks for a payment's start, with its type, and its return, with the order id;
 * OkPayUtils relays them.
 */
package com.android.dianyou.okpay.main;

public interface OkPayListener {
	public void payStart(int payType);
	public void payBack(String orderID);
}
