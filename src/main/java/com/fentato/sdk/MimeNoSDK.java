/*
 * Bridges the DYOUSDK layer to the OkPay and MimeNoUtils libraries through one lazily created
 * shared instance. Each operation starts the library action with DYOUSDK's context and then
 * registers a listener. Those listener callbacks report back to DYOUSDK as numeric codes: 1 and 2
 * for init, 5 for login failure, and 10 and 11 for payment. Login and logout results go to
 * onLoginResult and onLogout instead.
 */
package com.fentato.sdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.dianyou.okpay.main.OkPayListener;
import com.android.dianyou.okpay.main.OkPayLoginListener;
import com.android.dianyou.okpay.main.OkPayLogoutListener;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.main.OkPayinitLisener;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.sdkpay.DyPayParams;
import com.android.dianyou.okpay.utils.DeviceInfoManager;
import com.android.dianyou.okpay.utils.MimeNoUtils;

import org.json.JSONObject;

public class MimeNoSDK {

	private static MimeNoSDK instance = null;

	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static MimeNoSDK getInstance() {
		if (instance == null) {
			instance = new MimeNoSDK();
		}
		return instance;
	}

	public void initSDK(SDKParams params) {
		try {
			String MIMENO_APPID=params.getString("MIMENO_APPID");
			String MIMENO_APPKEY=params.getString("MIMENO_APPKEY");
			ApplicationInfo info = DYOUSDK
					.getInstance()
					.getContext()
					.getPackageManager()
					.getApplicationInfo(
							DYOUSDK.getInstance().getContext().getPackageName(),
							PackageManager.GET_META_DATA);
			// If the manifest has no meta-data bundle, this throws, and the catch below reports it
			// as an init failure.
			String DYOUCPSCODE=info.metaData
					.getString("DYOUCPSCODE");
			DeviceInfoManager.initDeviceInfo(
					DYOUSDK.getInstance().getContext())
					.init(MIMENO_APPID, MIMENO_APPKEY,DYOUCPSCODE);
			// The init outcome arrives only through this listener: code 1 on success, code 2 on
			// failure.
			OkPayUtils.getInstance(
					DYOUSDK.getInstance().getContext())
					.setInitListener(new OkPayinitLisener() {
						@Override
						public void initSuccess(String result) {
							DYOUSDK.getInstance().onResult(1,
									"init success");
						}

						@Override
						public void initFails(String result) {
							DYOUSDK.getInstance().onResult(2,
									"init failed");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			// Any setup exception, including a missing package, reports the same code 2 that a
			// failed listener callback sends.
			DYOUSDK.getInstance().onResult(2, "init failed");
		}
	}

	public void login() {
		try {
			MimeNoUtils.getInstance().login(
					DYOUSDK.getInstance().getContext());
			OkPayUtils.getInstance(
					DYOUSDK.getInstance().getContext())
					.setLoginListener(new OkPayLoginListener() {
						@Override
						public void LoginSuccess(UserInfo user) {
							try {
								JSONObject data = new JSONObject();
								// The user data is flattened into a JSON string holding userId,
								// loginName and token. An exception while building it is only
								// printed, and no result is sent.
								data.put("userId", user.getData()
										.getUserId());
								data.put("loginName", user.getData()
										.getLoginName());
								data.put("token", user.getData().getToken());
								DYOUSDK.getInstance().onLoginResult(
										data.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void LoginFail(String result) {
						}
					});
		} catch (Exception e) {
			// Only exceptions thrown while starting login or registering the listener reach this
			// path, and their message is appended to the text.
			DYOUSDK.getInstance().onResult(5,
					"login failed." + e.getMessage());
			e.printStackTrace();
		}
	}

	public void logout() {
		MimeNoUtils.getInstance().logout(DYOUSDK.getInstance().getContext());
    // DYOUSDK learns of a completed logout only through LogOutSuccess; LogOutClean just writes a
    // log line.
    OkPayUtils.getInstance(
        DYOUSDK.getInstance().getContext())
        .setLogOutListener(new OkPayLogoutListener() {
          @Override
          public void LogOutSuccess() {
        	DYOUSDK.getInstance().onLogout();
          }

          @Override
          public void LogOutClean() {
            Log.i("111","退出失败,检查退出接口");
          }
        });
	}

	public void pay(PayParams params) {
		try {
			DyPayParams dparams = new DyPayParams();
			dparams.setProductId(params.getProductId());
			// The price is multiplied by 100 before it is handed over, so a price of 6 is passed
			// as 600.
			dparams.setPrice(params.getPrice() * 100);
			dparams.setProductName(params.getProductName());
			dparams.setPayNotifyUrl(params.getPayNotifyUrl());
			dparams.setOrderID(params.getOrderID());
			dparams.setProductDesc(params.getProductDesc());

			MimeNoUtils.getInstance().Pay(
					DYOUSDK.getInstance().getContext(), dparams);
			OkPayUtils.getInstance().setPayListener(
					new OkPayListener() {
						@Override
						public void payStart(int payPrice) {

						}

						@Override
						public void payBack(String result) {
							// Every payBack callback is reported as success with code 10, whatever
							// its result string holds.
							DYOUSDK.getInstance().onResult(10,
									"pay success");
						}
					});
		} catch (Exception e) {
			// Code 11 covers exceptions raised while building the parameters or starting payment;
			// the exception itself is not printed.
			DYOUSDK.getInstance().onResult(11, "pay failed");
		}
	}
}
