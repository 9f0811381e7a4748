/*
 * Holds the shared instance used for SDK setup. init stores the app id, key and code in
 * ConfigData, then a background thread fetches the game configuration from LOGIN_HOST. A reply
 * with code "1" saves the cashier type and reports success to OkPayUtils, and any other outcome
 * reports failure. Both reports run on that background thread.
 */
package com.android.dianyou.okpay.utils;

import android.content.Context;
import android.util.Log;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.model.InitModel;

import org.json.JSONObject;

/**
 * SDK初始化: 保存参数, 向服务器取游戏配置
 */
public class DeviceInfoManager {
	private static DeviceInfoManager instance;
	private Context mContext;

	private DeviceInfoManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Synchronized on the class, so only one instance is created; later calls replace its context
	 * and return the same object.
	 */
	public static DeviceInfoManager initDeviceInfo(Context context) {
		synchronized (DeviceInfoManager.class) {
			if (instance == null) {
				instance = new DeviceInfoManager(context);
			} else {
				instance.mContext = context;
			}
			return instance;
		}
	}

	/**
	 * @param appid   渠道ID
	 * @param appkey  支付密钥
	 * @param cpscode spscode
	 */
	public void init(final String appid, String appkey, String cpscode) {
		// These values are stored before the request, so they stay set even when initialization
		// later fails.
		ConfigData.getInstance().setAppid(appid);
		ConfigData.getInstance().setPaykey(appkey);
		ConfigData.getInstance().setDyouspscode(cpscode);

		new Thread(new Runnable() {
			@Override
			public void run() {
				// For example, appid "123" requests LOGIN_HOST + "/game/123".
				String answer = HttpUtils.sendGet(AppUtils.LOGIN_HOST + "/game/" + appid);
				// null means the request failed and "" means an empty body, and both report
				// failure.
				if (answer == null || answer.length() == 0) {
					OkPayUtils.getInstance().setInitFail("初始化失败: 网络请求无应答");
					return;
				}
				InitModel initModel;
				// A reply that is not JSON, such as an HTML error page, makes the JSONObject
				// constructor throw and is reported as unparseable.
				try {
					initModel = GsonFormtUtils.newInstance().gsonInitfrom(new JSONObject(answer));
				} catch (Exception e) {
					Log.i("111", "-------初始化应答无法解析----" + answer);
					OkPayUtils.getInstance().setInitFail("初始化失败: 应答无法解析");
					return;
				}
				// Calling equals on "1" handles a null code, which counts as failure.
				if ("1".equals(initModel.getStateBean().getCode())) {
					ConfigData.getInstance().setCashier(initModel.getInitData().getCashier());
					Log.i("111", "-------初始化----" + initModel.getInitData().toString());
					OkPayUtils.getInstance().setInitSuccess(initModel.getStateBean().getMsg());
				} else {
					OkPayUtils.getInstance().setInitFail(initModel.getStateBean().getMsg());
				}
			}
		}).start();
	}
}
