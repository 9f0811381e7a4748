/*
 * Sends a password change to the login host's /user/updatePassword endpoint on a new thread and
 * reports the parsed result to the AlterListener given at construction. Both passwords are hashed
 * with StringUtils.PassMD5 before they are sent.
 */
package com.android.dianyou.okpay.alter;

import android.content.Context;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterPresenter {
	private static AlterPresenter aPresenter;
	
	private AlterListener mListener;
	private Context mcontext;
	
	public AlterPresenter(Context context,AlterListener listener) {
		mcontext = context;
		mListener = listener;
	}

	/**
	 * The callbacks run on the worker thread, not the UI thread. A response code of "1" means
	 * success. A null response produces no callback at all, and a JSON parse error is reported as
	 * a failure carrying the exception message.
	 */
	public  void getAlterPass(String account,String password,final String newPassword) {
		final HashMap<String, String> hashMap = new HashMap<String,String>();
		hashMap.put("loginName", account);
		hashMap.put("password", StringUtils.PassMD5(password));
		hashMap.put("newPassword", StringUtils.PassMD5(newPassword));
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String ipUrl = AppUtils.LOGIN_HOST+"/user/updatePassword";
					String ipData = HttpUtils.sendPostUTF8(ipUrl, hashMap);
					if (ipData != null) {
						JSONObject jsonObj = new JSONObject(ipData);
						// The plain new password, not its hash, is passed to gsonfrom along with
						// the response.
						UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj,newPassword);
						if (userInfo.getState().getCode().equals("1")) {
							mListener.setAlterSuccess(userInfo);
						} else {
							mListener.setAlterFail(userInfo.getState().getMsg());
						}

					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					mListener.setAlterFail(e.getMessage());
				}
			}

		}).start();
	}
}
