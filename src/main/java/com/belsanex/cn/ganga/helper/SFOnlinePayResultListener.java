/*
 * Payment outcome callbacks, carried in PayInfo.payCallback by SFOnlineHelper.pay.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);

	void onOderNo(String msg);
}
