/*
 * Builds the key-value request maps for order creation. Both map methods use the same mch_id and
 * the pay key from ConfigData, and each generates a fresh out_trade_no. getHashMap takes app_id
 * from ConfigData and uses fixed values for the fee and descriptive fields. getData takes app_id,
 * total_fee and notify_url from the given OrderDataBean, and getHost returns a fixed server base.
 */
package com.android.dianyou.okpay.sdkpay;

import com.android.dianyou.okpay.model.OrderDataBean;
import com.android.dianyou.okpay.utils.ConfigData;
import com.android.dianyou.okpay.utils.Util;

import java.util.HashMap;

public class PayUtils {
	private String mch_id = "YOUR_MCH_ID";
	
	
	
	public HashMap<String, String> getHashMap() {
		// out_trade_no is characters 1 to 10 of the MD5 of "fdfd" plus the current milliseconds,
		// so two calls in the same millisecond produce the same number.
		String out_trade_no = Util.md5("fdfd" + System.currentTimeMillis())
				.substring(1, 11);
		String total_fee = "1";
		HashMap<String, String> hsmap = new HashMap<>();
		hsmap.put("mch_id", mch_id);
		hsmap.put("key", ConfigData.getInstance().getPaykey());
		hsmap.put("app_id", ConfigData.getInstance().getAppid());
		hsmap.put("out_trade_no", out_trade_no);
		hsmap.put("total_fee", total_fee);
		hsmap.put("notify_url",
				"http://api.game.example/Callback/unifiedorder.ashx");
		hsmap.put("detai", "testdetai");
		hsmap.put("app_name", "testAppname");
		hsmap.put("bundle", "testbundle");
		hsmap.put("productId", "aaa");
		hsmap.put("productName", "ddd");
		return hsmap;
	}
	public String getHost(){
		return "http://test.pay.example:8000";
	}
	public HashMap<String, String> getData(OrderDataBean orderDataBean) {
		String out_trade_no = Util.md5("fdfd" + System.currentTimeMillis())
				.substring(1, 11);
		HashMap<String, String> hsmap = new HashMap<>();
		hsmap.put("mch_id", mch_id);
		hsmap.put("key", ConfigData.getInstance().getPaykey());
		hsmap.put("app_id", orderDataBean.getAPPID());
		hsmap.put("out_trade_no", out_trade_no);
		hsmap.put("total_fee", orderDataBean.getMoney());
		hsmap.put("notify_url",
				orderDataBean.getPayNotifyUrl());
		hsmap.put("detai", "testdetai");
		hsmap.put("app_name", "testAppname");
		hsmap.put("bundle", "testbundle");
		hsmap.put("productId", "aaa");
		hsmap.put("productName", "ddd");
		return hsmap;
	}

}
