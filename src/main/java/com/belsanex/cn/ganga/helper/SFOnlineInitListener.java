package com.belsanex.cn.ganga.helper;

/**
 * 初始化回调：code 为 "success" 或 "fail"。
 */
public interface SFOnlineInitListener {
	void onResponse(String code, String msg);
}
