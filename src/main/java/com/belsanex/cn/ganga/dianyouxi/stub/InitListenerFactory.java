/*
 * Keeps the game's init listener in a static field so DyouInitCallback can reach it through
 * getInitListener. Each setInitListener call replaces the previous listener, and the value is
 * shared by all instances.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public class InitListenerFactory implements IInitListener {
	
	private static SFOnlineInitListener mInitListener = null;
	@Override
	public void setInitListener(Context context, SFOnlineInitListener listener) {
		mInitListener = listener;
	}

	/**
	 * 如果没有回调，则返回null。
	 * 
	 * @return 初始化回调
	 */
	public static SFOnlineInitListener getInitListener() {
		return mInitListener;
	}

}
