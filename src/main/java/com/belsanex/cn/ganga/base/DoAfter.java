package com.belsanex.cn.ganga.base;

/**
 * What Charger.createOrder reports to once the order is made.
 */
public interface DoAfter {
	void afterFailed(String orderId, Exception e);

	void afterSuccess(SFOrder order);
}
