/*
 * Reports support for every payment method and hands each payment request to the shared MimeNoSDK
 * instance.
 */
package com.fentato.sdk;

import android.util.Log;

public class MimeNoPay implements IPay {

	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}

	@Override
	public void pay(PayParams params) {
		Log.i("111","----data---"+params.getProductDesc());
		MimeNoSDK.getInstance().pay(params);
	}
}
