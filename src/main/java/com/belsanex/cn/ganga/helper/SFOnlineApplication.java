/*
 * Application subclass built on DYOUApplication that also receives its proxy lifecycle callbacks
 * through IApplicationListener; of these, only onProxyCreate acts, by writing an error-level log
 * line, and onCreate just runs the superclass setup.
 */
package com.belsanex.cn.ganga.helper;

import android.content.Context;
import android.content.res.Configuration;

import com.fentato.sdk.DYOUApplication;
import com.fentato.sdk.IApplicationListener;
import com.fentato.sdk.log.Log;

/**
 * SFOnlineApplication用于监听当前上下文的生命事件（onCreate, onTerminate, attachBaseContext等..） 请将应用点的引用Application换为本类
 */

public class SFOnlineApplication extends DYOUApplication implements IApplicationListener {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onProxyCreate() {
		Log.e("sfwarning", "onProxyCreate");
	}

	@Override
	public void onProxyTerminate() {
	}

}
