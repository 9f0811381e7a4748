package com.belsanex.cn.ganga.base;

/**
 * The channel's config decoder is not part of this project: no coded config file ships, so
 * GameConfig's read fails and payNotifyUrl stays null.
 */
public final class IBH {
	public static byte[] decodeXorVB1(byte[] data, int key) {
		throw new UnsupportedOperationException("no config decoder in this build");
	}
}
