/*
 * Builds order data for payment requests and signs the request parameters. setOrderData and
 * setH5OrderData fill a CreateOrderData from ConfigData's app id, the stored user id and the
 * caller's DyPayParams. getParams then flattens that data into a map, adds the cashier type, and
 * adds an uppercase MD5 sign over the sorted key=value pairs followed by the pay key.
 */
package com.android.dianyou.okpay.utils;

import android.app.Activity;
import android.util.Log;

import com.android.dianyou.okpay.sdkpay.CreateOrderData;
import com.android.dianyou.okpay.sdkpay.DyPayParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PayHelpUtils {
	
	public static PayHelpUtils payHelpUtils;
	

	public static PayHelpUtils getInstance(){
		if(payHelpUtils==null){
			payHelpUtils=new PayHelpUtils();
		}
		return  payHelpUtils;
	}

	/**
	 * 公有下单参数
	 * @param activity
	 * @param hashmap
	 * @param params
	 * @param nonce_str
	 * @return
     */
	public CreateOrderData setOrderData(Activity activity, HashMap<String, String> hashmap, DyPayParams params, String nonce_str){

		CreateOrderData orderModel=new CreateOrderData();

		// Building the preferences object binds its static store, which getUserId below needs; the
		// user id is "" if no login was saved.
		new MimeNoSharedPreferences(activity);
		orderModel.setAPPID(ConfigData.getInstance().getAppid());
		orderModel.setUserId(MimeNoSharedPreferences.getUserId());
		orderModel.setProductId(params.getProductId());
		orderModel.setProductName(params.getProductName());
		// The price's default string form is what gets sent and also what gets signed in
		// getParams.
		orderModel.setMoney(params.getPrice()+"");
		orderModel.setPayNotifyUrl(params.getPayNotifyUrl());
		orderModel.setNonce_str(nonce_str);
		orderModel.setOut_trade_no(params.getOrderID());
        Log.i("111","---------productDesc------"+params.getProductDesc());
        orderModel.setProductDesc(params.getProductDesc());
        // The payment channel comes from the caller here, whereas setH5OrderData fixes it.
        orderModel.setPaytype(params.getPaytype());

		return orderModel;
	}

	/**
	 * H5下单参数
	 * @param activity
	 * @param hashmap
	 * @param params
	 * @param nonce_str
	 * @return
     */
	public CreateOrderData setH5OrderData(Activity activity, HashMap<String, String> hashmap, DyPayParams params, String nonce_str){

		CreateOrderData orderModel=new CreateOrderData();

		new MimeNoSharedPreferences(activity);
		orderModel.setAPPID(ConfigData.getInstance().getAppid());
		orderModel.setUserId(MimeNoSharedPreferences.getUserId());
		orderModel.setProductId(params.getProductId());
		orderModel.setProductName(params.getProductName());
		orderModel.setMoney(params.getPrice()+"");
		orderModel.setPayNotifyUrl(params.getPayNotifyUrl());
		orderModel.setNonce_str(nonce_str);
		orderModel.setOut_trade_no(params.getOrderID());
        Log.i("111","---------productDesc------"+params.getProductDesc());
        orderModel.setProductDesc(params.getProductDesc());
        // The H5 path always sends "alipay" as the channel, whatever paytype params holds.
        orderModel.setPaytype("alipay");

		return orderModel;
	}

	 public HashMap<String, String> getParams(CreateOrderData orderdata){

	    	 HashMap<String, String> hashMap=new HashMap<String, String>();
	    	 hashMap.put("userId", orderdata.getUserId());
	    	 hashMap.put("productId", orderdata.getProductId());
	    	 hashMap.put("productName", orderdata.getProductName());
	    	 hashMap.put("money", orderdata.getMoney());
	    	 hashMap.put("payNotifyUrl", orderdata.getPayNotifyUrl());
	    	 hashMap.put("nonce_str",orderdata.getNonce_str());
	    	 hashMap.put("out_trade_no", orderdata.getOut_trade_no());
	    	 hashMap.put("APPID", orderdata.getAPPID());
			 hashMap.put("cashier", ConfigData.getInstance().getCashier());//原生与H5收银台区别
			 hashMap.put("pay_channel", orderdata.getPaytype());//支付类型
			

			// String.compareTo orders by UTF-16 code unit, so uppercase sorts first. The sign
			// input is therefore APPID, cashier, money, nonce_str, out_trade_no, payNotifyUrl,
			// pay_channel, productId, productName, userId; payNotifyUrl precedes pay_channel
			// because 'N' sorts before '_'.
			List<String> keys = new ArrayList<String>(hashMap.keySet());
			Collections.sort(keys, new Comparator<String>() {
				public int compare(String o1, String o2) {
					return o1.compareTo(o2);
				}
			});
			StringBuffer param = new StringBuffer();
			for (String key : keys) {
				String value = hashMap.get(key);/* 字典序列 */
				// A null value is appended as the text "null" and still signed, so unset fields
				// still take part in the sign.
				param.append(key + "=" + value);
				param.append("&");
			}
             // The pay key comes last, after the trailing "&", e.g. "...&userId=42&key=<paykey>".
             // It is never added to the map itself.
             param.append("key="+ConfigData.getInstance().getPaykey());
	    	 // sign is put into the map only after hashing, so it is never part of its own input.
	    	 String sign = Util.md5(param.toString()).toUpperCase();
	    	 hashMap.put("sign", sign);
	    	
			Log.i("111", "-------------hashMap----"+hashMap.toString());
	    	 return hashMap;
	    	 
	     }



}
