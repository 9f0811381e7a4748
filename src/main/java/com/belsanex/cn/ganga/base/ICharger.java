/*
 * Channel payment entry; SFOnlineHelper.pay fills a PayInfo and calls pay.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface ICharger {
	void charge(Context context, PayInfo info);

	void pay(Context context, PayInfo info);
}
