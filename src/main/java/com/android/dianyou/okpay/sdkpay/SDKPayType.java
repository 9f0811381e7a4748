/*
 * Runs one payment channel chosen by the int type: 0 is "wechat", 1 is "alipay" and 2 is
 * "cashier", as getTypeChence maps them. payDoing fetches the client IP into mParamMap, adjusts
 * the parameters and posts them to the host's unified-order path. On a "success" code it opens the
 * returned URL through startPayH5Activity, and it records the outcome in a StartPay.Result.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.listener.IPayListener;
import com.android.dianyou.okpay.utils.Util;

import org.json.JSONObject;

/**
 * 各种支付start的实现
 * 
 * 
 */
public class SDKPayType extends StartPay {
	private int type;

	/**
	 * 构造函数.
	 */
	SDKPayType(int t, IPayListener res) {
		super(res);
		type = t;
	}


	/**
	 * @see StartPay#payBefore(Activity activity)
	 */
	@Override
	protected void payBefore(Activity activity) {
		// Each known type passes its own number to payBeforeSendMessage; any other type sends
		// nothing.
		switch (type) {
		case 0:// 微信
			payBeforeSendMessage(0);
			break;
		case 1:// 支付宝
			payBeforeSendMessage(1);
			break;
		case 2:// 聚合支付
			payBeforeSendMessage(2);
			break;
		default:
			break;
		}
	}
	private static final String PACKAGE_NAME = "com.tencent.mm";
	/**
	 * @see StartPay#payDoing(Activity activity)
	 */
	@Override   
	protected StartPay.Result payDoing(Activity activity) {
		StartPay.Result result = new StartPay.Result();
		String ip = getIp(result);
		// An empty IP returns the result as getIp left it, and no request is made.
		if (Util.isEmpty(ip)) {
			return result;
		}
		mParamMap.put("spbill_create_ip", ip);

		adjustParam();

		String path = "/pay/unifiedorder";
		// Type 2 posts to /pay/wap/unifiedorder and reads wap_url from data; types 0 and 1 use
		// /pay/unifiedorder and read mweb_url.
		if(type==2){
			path = "/pay/wap/unifiedorder";
		}
		String response = HttpUtils.sendPostUTF8(getHost()+path, mParamMap, false);
		try {
			JSONObject jsonObj = new JSONObject(response);
			String code = jsonObj.getString("code");
			if ("success".equalsIgnoreCase(code)) {
				JSONObject dataObj = new JSONObject(jsonObj.getString("data"));

				String mweb_url = dataObj.getString(type==2?"wap_url":"mweb_url");
				switch (type) {
				case 0:// 微信
					startPayH5Activity(activity, mweb_url, 2, "GET");
					break;
				case 1:// 支付宝
					startPayH5Activity(activity, mweb_url, 1, "GET");
					break;
				case 2:// 聚合支付
					startPayH5Activity(activity, mweb_url, 3, "GET");
					break;
				default:
					break;
				}
				// Success is code 200 with the raw response. A non-"success" code gives 1003, and
				// a thrown exception, such as a missing data key, gives 1002 with the exception
				// text.
				result.code = 200;
				result.result = response;
				return result;
			} else {
				result.code = 1003;
				result.result = response;
			}
		} catch (Exception e) {
			result.code = 1002;
			result.result = e.toString();
			Log.i("INFO", Log.getStackTraceString(e));
			return result;
		}

		return result;
	}

	@Override
	protected void putParamBeforePay() {
	}

	@Override
	protected boolean isLaunchPay(Activity activity) {
		// Only type 0 checks that PACKAGE_NAME is installed, and then only to show a toast; true
		// is returned for every type.
		if(type==0){
			boolean isLaunchPay =Util.isPackageAvilible(activity, PACKAGE_NAME);
			if(!isLaunchPay){
				Toast.makeText(activity, "支付前请先安装客户端", Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}

	/**
	 * @see StartPay#getPayChannel()
	 */
	@Override
	protected String getPayChannel() {
		return getTypeChence(type);
	}

	public String getTypeChence(int t) {
		String channel = "";
		switch (t) {
		case -1:
			channel = "";
			break;
		case 0:
			channel = "wechat";
			break;
		case 1:
			channel = "alipay";
			break;
		case 2:
			channel = "cashier";
			break;
		// Types outside -1 to 2 also yield an empty channel.
		default:
			break;
		}
		return channel;
	}
}
