/*
 * Exit callbacks; SFOnlineHelper.exit calls onNoExiterProvide when the factory has no exiter.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	/**
	 * 渠道没有提供退出界面，由游戏自己处理退出。
	 */
	void onNoExiterProvide();

	/**
	 * 渠道退出界面的结果，true 表示确定退出。
	 */
	void onSDKExit(boolean exit);
}
