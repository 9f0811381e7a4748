/*
 * Turns bytes into text with the platform default charset, which is how SFOnlineHelper gets class
 * names.
 */
package com.belsanex.cn.ganga.base;

public final class IUtils {
	public static String bytesToString(byte[] bytes) {
		return new String(bytes);
	}
}
