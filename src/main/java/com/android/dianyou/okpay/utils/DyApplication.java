/*
 * Application subclass that keeps the channel, CP and game ids in static fields, so the static
 * getters work from anywhere. Each getter returns a fixed default string while its value is unset.
 * The instance setters and setHeaderData write those shared statics.
 */
package com.android.dianyou.okpay.utils;

import android.app.Application;

public class DyApplication extends Application {

	private static String channeid;
	private static String cpid;
	private static String gameid;

	@Override
	public void onCreate() {
		super.onCreate();
	}
	 /**
     *渠道ID
     */
	public static String getChanneid() {//支持渠道ID
		// Only null counts as unset; an empty string is returned as is and does not trigger the
		// default.
		if (channeid != null) {
			return channeid;
		} else {
			return "dyou_channelIDx";
		}

	}
	 /**
     *渠道ID
     */
	public  void setChanneid(String channeid) {//支持渠道ID
		DyApplication.channeid = channeid;
	}
    /**
	 * CP主体ID
	 */
	public static String getCpid() {// 支持cpID
		if (cpid != null) {
			return cpid;
		} else {
			return "dyou_CPIDx";
		}
	}
	/**
	 * CP主体ID
	 */
	public void setCpid(String cpid) {// 支持cpID
		DyApplication.cpid = cpid;
	}
	/**
	 * 游戏ID
	 */
	public static String getGameid() {
		if (gameid != null) {
			return gameid;
		} else {
			return "dyou_gameIDx";
		}

	}
	/**
	 * 游戏ID
	 */
	public void setGameid(String gameid) {
		DyApplication.gameid = gameid;
	}

	/**
	 * 设置游戏参数信息
	 * @param channeid
	 *            渠道ID
	 * @param cpid
	 *            CP主体ID
	 * @param gameid
	 *            游戏ID
	 */
	public void setHeaderData(String channeid, String cpid, String gameid) {
		// Each setter writes a static field, so the values last for the process and are seen by
		// the static getters whichever instance made this call.
		setChanneid(channeid);// 支持渠道ID
		setCpid(cpid);// 支持cpID
		setGameid(gameid);
	}


}
