/*
 * The id of a created order, as DoAfter.afterSuccess receives it.
 */
package com.belsanex.cn.ganga.base;

public class SFOrder {
	public final String orderId;

	public SFOrder(String orderId) {
		this.orderId = orderId;
	}
}
