/*
 * Keeps channel, CP and game ids in static fields, so one set of values is shared process-wide and
 * each setter overwrites it for every reader. Static fields are not serialized, so the
 * Serializable marker carries none of these values.
 */
package com.android.dianyou.okpay.model;

import java.io.Serializable;

public class HeaderModel implements Serializable{
	//请求头参数：渠道编号，CPID，游戏编号
	private static String channeid;
	private static String cpid;
	private static String gameid;
	
	public static String getChanneid() {
		return channeid;
	}
	public static void setChanneid(String channeid) {
		HeaderModel.channeid = channeid;
	}
	public static String getCpid() {
		return cpid;
	}
	public static void setCpid(String cpid) {
		HeaderModel.cpid = cpid;
	}
	public static String getGameid() {
		return gameid;
	}
	public static void setGameid(String gameid) {
		HeaderModel.gameid = gameid;
	}
	
	

}
