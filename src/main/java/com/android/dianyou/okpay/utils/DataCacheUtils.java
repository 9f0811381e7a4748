/*
 * Persists a parsed login result to the shared preferences store, but only when the response state
 * code is "1".
 */
package com.android.dianyou.okpay.utils;

import android.content.Context;
import android.util.Log;

import com.android.dianyou.okpay.model.UserInfo;

public class DataCacheUtils {
	
	/**
	 * Returns a new object on every call; the class holds no state, so any instance behaves the
	 * same.
	 */
	public static DataCacheUtils getInstacnce() {
		return new DataCacheUtils();
	}
	

	public void SaveData(Context context,UserInfo userInfo) {
		Log.i("111","-----------------userInfo-------------"+userInfo.getData().getAPPID());
		// The constructor binds the static SharedPreferences that the save calls below write to,
		// so it has to run before them.
		new MimeNoSharedPreferences(context);
		// The sign is not persisted here, only name, password, token, status and id.
		if (userInfo.getState().getCode().equals("1")) {
			MimeNoSharedPreferences.saveUserName(userInfo.getData().getLoginName());
			MimeNoSharedPreferences.saveUserPass(userInfo.getData().getPassword());
			
			MimeNoSharedPreferences.saveUserToken(userInfo.getData().getToken());
			MimeNoSharedPreferences.saveUserStatus(userInfo.getData().getStatus());
			MimeNoSharedPreferences.saveUserId(userInfo.getData().getUserId());
		}
	}


}
