/*
 * Runs a purchase in two steps. First, charge or pay records the context and PayInfo, sets
 * isCharge, and asks the base Charger to create an order with this object as its DoAfter. When
 * that succeeds, afterSuccess builds DYOU PayParams from PayInfo, GameInfoSF and GameConfig and
 * starts the platform payment. payInfo is static, so DyouInitCallback reaches the latest request's
 * callback through getPayCallback.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fentato.sdk.PayParams;
import com.fentato.sdk.platform.DYOUPlatform;
import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.dianyouxi.config.GameConfig;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter {
	/**
	 * Overwritten by each charge or pay call and null before the first one, so getPayCallback
	 * throws NullPointerException if a payment result arrives before any request.
	 */
	private static PayInfo payInfo;

	public static SFOnlinePayResultListener getPayCallback() {
		return payInfo.payCallback;
	}

	private Context context;

	private void doPay(SFOrder order) {

		// The total is built with createFromRMBFen, multiplied by the count and read back through
		// valueOfRMBYuan. intValue then drops any fraction, so, for example, a total of 150 fen at
		// 100 fen per yuan is sent as 1.
		BigDecimal unitPrice = new BigDecimal(payInfo.unitPrice);
		BigDecimal payCount = new BigDecimal(payInfo.defaultCount);
		
		// 根据单价和充值数量计算总共需要充值的RMB
		SFMoney rmbTotal = SFMoney.createFromRMBFen(unitPrice);
		rmbTotal = rmbTotal.multiply(payCount);
		int price = rmbTotal.valueOfRMBYuan().intValue();
		Log.e("sfwarning", "price:" + price);
		
		// This is only a warning: without a prior setData call, GameInfoSF's placeholder defaults
		// are sent to the platform.
		if(ExtendImpl.dataSet==false){
			Log.e("sfwarning", "no setdata！！" );
		}

		GameInfoSF gi = GameInfoSF.getInfo();

		PayParams params = new PayParams();
		
		params.setBuyNum(payInfo.defaultCount);
		// Integer.valueOf throws NumberFormatException if the stored balance or role level is not
		// a decimal integer.
		params.setCoinNum(Integer.valueOf(gi.getBalance()));
		// Carries the id of the order made by createOrder into the platform payment through the
		// extension field.
		params.setExtension(order.orderId);
		params.setPrice(price);
		Log.e("sfwarning", "price:" + price);
		// The product id is fixed at "1" whatever the item is; the item is described only by its
		// name.
		params.setProductId("1");
		params.setProductName(payInfo.itemName);
		params.setProductDesc(payInfo.itemName);
		params.setRoleId(gi.getRoleId());
		params.setRoleLevel(Integer.valueOf(gi.getRoleLevel()));
		params.setRoleName(gi.getRoleName());
		params.setServerId(gi.getZoneId());
		params.setServerName(gi.getZoneName());
		params.setVip(gi.getVip());
		
		params.setPayNotifyUrl(GameConfig.getInstance().payNotifyUrl);
		// context must be an Activity, otherwise this cast throws ClassCastException.
		DYOUPlatform.getInstance().pay((Activity) context, params);

	}

	@Override
	public final void afterFailed(String orderId, Exception e) {
		// A failed order creation is reported with the order id only; the exception is not passed
		// on.
		if (payInfo.payCallback != null) {
			payInfo.payCallback.onFailed(orderId);
		}
	}

	@Override
	public final void afterSuccess(SFOrder order) {
		doPay(order);
	}

	@Override
	public final void charge(Context context, PayInfo info) {
		this.context = context;
		info.isCharge = true;
		payInfo = info;
		Log.e("sfwarning", "creatorder");
		this.createOrder(context, info, this, null);
		
		
	}

	@Override
	public final void pay(Context context, PayInfo info) {
		this.context = context;
		info.isCharge = false;
		payInfo = info;
		this.createOrder(context, info, this, null);
	}

}
