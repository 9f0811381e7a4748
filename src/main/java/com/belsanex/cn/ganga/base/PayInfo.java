package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One charge or pay request from the game. unitPrice is in fen.
 */
public class PayInfo {
	public int unitPrice;
	public int defaultCount;
	public String itemName;
	public String callBackInfo;
	public String callBackUrl;
	public SFOnlinePayResultListener payCallback;
	public boolean isCharge;
}
