/*
 * Stores the logged-in user's name, password, token, status, sign and id as strings in a private
 * SharedPreferences file. The store handle is static and is assigned only by the constructor. An
 * instance must therefore be built with a Context before any static getter or save method runs,
 * and later constructions rebind it to the same file. Getters return "" for keys never saved.
 */
package com.android.dianyou.okpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MimeNoSharedPreferences{
	private static SharedPreferences shared;

	private final String SHARE_NAME = "MIMENO_USERS";
	private final int SHARE_MODE = Context.MODE_PRIVATE;

	private static String KEY_USER_TOKEN = "KEY_USER_TOKEN";
	/**
	 * This key starts with a lowercase letter, unlike the others; changing its spelling would lose
	 * names already saved under it.
	 */
	private static String KEY_USER_NAME = "kEY_USER_NAME";
	private static String KEY_USER_PASSWORD = "KEY_USER_PASSWORD";
	private static String KEY_USER_STATUS = "KEY_USER_STATUS";
	private static String KEY_USER_SIGN = "KEY_USER_SIGN";
	private static String KEY_USER_ID = "KEY_USER_ID";


	public MimeNoSharedPreferences(Context context){

		shared = context.getSharedPreferences(SHARE_NAME, SHARE_MODE);
	}

	public static void saveUserToken(String token) {
		// commit writes synchronously and blocks the calling thread until the write completes, and
		// each save method does its own commit.
		shared.edit().putString(KEY_USER_TOKEN, token).commit();
	}

	public static String getUserToken() {
		return shared.getString(KEY_USER_TOKEN, "");
	}

	public static String getUserName() {
		return shared.getString(KEY_USER_NAME, "");
	}
	public static void saveUserName(String name) {
		shared.edit().putString(KEY_USER_NAME, name).commit();
	}

	public static String getUserPass() {
		return shared.getString(KEY_USER_PASSWORD, "");
	}
	public static void saveUserPass(String password) {

		shared.edit().putString(KEY_USER_PASSWORD, password).commit();
	}

	public static String getUserStatus() {
		return shared.getString(KEY_USER_STATUS, "");
	}
	public static void saveUserStatus(String status) {

		shared.edit().putString(KEY_USER_STATUS, status).commit();

	}


	public static void saveUserSign(String sign) {
		shared.edit().putString(KEY_USER_SIGN, sign).commit();
	}
	public static String getUserSign() {
		return shared.getString(KEY_USER_SIGN, "");
	}

	public static void saveUserId(String userid) {
		shared.edit().putString(KEY_USER_ID, userid).commit();
	}
	public static String getUserId() {
		return shared.getString(KEY_USER_ID, "");
	}


	/**
	 * Overwrites every stored field with "" instead of removing the keys, so later getters return
	 * "", the same as for a value never saved.
	 */
	public void removeCache(){

		saveUserName("");
		saveUserPass("");
		saveUserToken("");
		saveUserId("");
		saveUserSign("");
		saveUserStatus("");

	}

}
