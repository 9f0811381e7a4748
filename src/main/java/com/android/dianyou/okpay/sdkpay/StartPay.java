/*
 * Base class for payment methods. Subclasses supply the preparation, the order and launch step,
 * the check whether payment can launch, the parameters and the channel name. The base holds the
 * shared parameter map, adds pay_channel to it, finds the device's IPv4 address, tells the
 * listener that payment has started and opens the H5 payment activity.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;
import android.content.Intent;

import com.android.dianyou.okpay.helper.DYH5Activity;
import com.android.dianyou.okpay.listener.IPayListener;
import com.android.dianyou.okpay.utils.AppUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * 支付方式的基类: 子类给出各步骤, 公用的参数与跳转在这里
 */
public abstract class StartPay {

	/** 取不到本机IP */
	private static final int CODE_NO_IP = 1001;

	/**
	 * May be null; payBeforeSendMessage checks it before each call.
	 */
	private IPayListener mPayListener;
	/**
	 * Filled by subclasses; adjustParam adds pay_channel to the same map.
	 */
	protected HashMap<String, String> mParamMap = new HashMap<String, String>();

	public StartPay(IPayListener listener) {
		this.mPayListener = listener;
	}

	/**
	 * 支付前的准备
	 */
	protected abstract void payBefore(Activity activity);

	/**
	 * 下单并拉起支付
	 */
	protected abstract Result payDoing(Activity activity);

	/**
	 * 能否拉起支付
	 */
	protected abstract boolean isLaunchPay(Activity activity);

	/**
	 * 支付前放入参数
	 */
	protected abstract void putParamBeforePay();

	/**
	 * 支付渠道
	 */
	protected abstract String getPayChannel();

	/**
	 * 本机的IPv4地址(非回环). 取不到时在result里写明原因并返回null
	 */
	protected String getIp(Result result) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// getNetworkInterfaces can return null when the device has no interfaces, which leads
			// to the failure path below.
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
			// Reached only when no address qualifies; result gets code 1001 and a reason, and null
			// is returned.
			result.code = CODE_NO_IP;
			result.result = "无法获取本机IP地址";
		} catch (Exception e) {
			result.code = CODE_NO_IP;
			result.result = "无法获取本机IP地址: " + e.toString();
		}
		return null;
	}

	/**
	 * 放入支付渠道
	 */
	protected void adjustParam() {
		// Uses the subclass's getPayChannel and overwrites any pay_channel already in the map.
		mParamMap.put("pay_channel", getPayChannel());
	}

	protected String getHost() {
		return AppUtils.LOGIN_HOST;
	}

	/**
	 * 通知支付开始
	 */
	protected void payBeforeSendMessage(int type) {
		if (mPayListener != null) {
			mPayListener.payStart(type);
		}
	}

	/**
	 * 打开H5支付页
	 * @param url     支付地址
	 * @param pageSee 2 微信, 1 支付宝
	 * @param method  "GET" 或 "POST"
	 */
	protected void startPayH5Activity(Activity activity, String url, int pageSee, String method) {
		Intent intent = new Intent(activity, DYH5Activity.class);
		intent.putExtra("weburl", url);
		// load_way is true only for "GET" in any case, so "post", "POST" or null give false.
		intent.putExtra("load_way", "GET".equalsIgnoreCase(method));
		intent.putExtra("page_see", pageSee);
		activity.startActivity(intent);
	}

	/**
	 * 支付结果
	 */
	public static class Result {
		/**
		 * Public and mutable, so getIp writes its failure code and message straight into it.
		 */
		public int code;
		public String result;
	}
}
