package com.android.dianyou.okpay.main;

public interface OkPayinitLisener {
	public void initSuccess(String str);
	public void initFails(String msg);
}
