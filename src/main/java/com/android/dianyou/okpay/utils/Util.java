/*
 * Static helpers: random alphanumeric strings from SecureRandom, a lowercase hex MD5 of UTF-8
 * text, a check for whether a package is installed and a jump back to LoginActivity that finishes
 * the current screen.
 */
package com.android.dianyou.okpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.dianyou.okpay.login.LoginActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class Util {
	/**
	 * 62 characters: 26 lowercase, 26 uppercase and 10 digits.
	 */
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final char[] HEX = "0123456789abcdef".toCharArray();
	private static final Random RANDOM = new SecureRandom();

	/**
	 * n位随机字符串(字母和数字)
	 */
	public static String getRandomString(int n) {
		// n = 0 gives "", and a negative n makes the StringBuilder constructor throw
		// NegativeArraySizeException.
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++) {
			// nextInt(62) picks each index with equal chance.
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * MD5(UTF-8), 小写十六进制
	 */
	public static String md5(String str) {
		try {
			// A null str throws NullPointerException here, because getBytes is called on it.
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest(str.getBytes(StandardCharsets.UTF_8));
			// The 16-byte digest becomes 32 hex characters, two per byte.
			char[] hex = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0x0f is needed because bytes are signed: 0xff shifts to -1, and -1
				// & 0x0f is 15, which is 'f'.
				hex[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				hex[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(hex);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);// MD5 每个平台都有
		}
	}

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	/**
	 * 是否装了某个应用
	 */
	public static boolean isPackageAvilible(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package it cannot find, and that
			// becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 回到登录界面, 关闭当前界面
	 */
	public static void returnRoot(Activity activity) {
		// Starts LoginActivity first and then finishes the current activity, so the login screen
		// replaces it.
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
