package com.belsanex.cn.ganga.base;

/**
 * Where GameConfig looks for its packaged resource files.
 */
public final class IR {
	public static String Base() {
		return "/assets/";
	}
}
