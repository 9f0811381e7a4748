package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the channel order that a charge or pay goes through.
 */
public abstract class Charger implements ICharger {

	/**
	 * Hands a new order with a unique orderId to doAfter.afterSuccess, or the error to afterFailed.
	 */
	protected void createOrder(Context context, PayInfo info, DoAfter doAfter, Object extra) {
		String orderId = null;
		try {
			orderId = UUID.randomUUID().toString().replace("-", "");
			doAfter.afterSuccess(new SFOrder(orderId));
		} catch (Exception e) {
			doAfter.afterFailed(orderId, e);
		}
	}
}
