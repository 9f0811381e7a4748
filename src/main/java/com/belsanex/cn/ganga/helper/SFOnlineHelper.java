/*
 * Static route from the game to a channel adapter. onCreate builds the adapter factory and the
 * init-listener class by reflection from names in ResourceNames, registers the game's init
 * listener, and then tells the activity stub that the Activity was created. Every other method
 * reads the shared static factory, so onCreate must succeed first; before that, each of them
 * throws NullPointerException. pay packs its arguments into a PayInfo, and exit falls back to the
 * listener when there is no exiter.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.dianyouxi.config.ResourceNames;

/**
 * The game's entry to the channel: each call is passed to the part of the adapter factory that
 * onCreate loaded by name.
 */
public final class SFOnlineHelper {
	/**
	 * Set only by onCreate and read by every other method. It stays null if onCreate never ran or
	 * the factory class could not be built.
	 */
	private static IAdapterFactory factory;

	/**
	 * Loads the class named by the bytes and calls its public no-argument constructor; any failure
	 * reaches onCreate as an Exception.
	 */
	private static Object newInstance(byte[] className) throws Exception {
		return Class.forName(IUtils.bytesToString(className)).newInstance();
	}

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		try {
			factory = (IAdapterFactory) newInstance(ResourceNames.adapterFactoryClassName);
			IInitListener initListener = (IInitListener) newInstance(ResourceNames.initListenerFactoryClassName);
			initListener.setInitListener(activity, listener);
		} catch (Exception e) {
			// Reflection failures and ClassCastException from the two casts both end here, wrapped
			// with their cause.
			throw new IllegalStateException("channel adapter not found", e);
		}
		// This call sits outside the try, so an exception from the stub's onCreate propagates
		// unwrapped.
		factory.activityStub().onCreate(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		factory.userManager().setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object customParams) {
		factory.userManager().login(activity, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		factory.userManager().logout(activity, customParams);
	}

	/**
	 * @param unitPrice 单价，单位为分
	 * @param count     数量
	 */
	public static void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener) {
		// unitPrice is copied in fen without conversion, and isCharge keeps its default false.
		PayInfo info = new PayInfo();
		info.unitPrice = unitPrice;
		info.itemName = itemName;
		info.defaultCount = count;
		info.callBackInfo = callBackInfo;
		info.callBackUrl = callBackUrl;
		info.payCallback = listener;
		factory.charger().pay(activity, info);
	}

	public static void setData(Context context, String key, Object value) {
		factory.extend().setData(context, key, value);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName) {
		factory.extend().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		IExiter exiter = factory.exiter();
		// When exiter() returns null, onNoExiterProvide is called instead, so listener must be
		// non-null in that case.
		if (exiter != null) {
			exiter.exit(activity, listener);
		} else {
			listener.onNoExiterProvide();
		}
	}

	public static void onPause(Activity activity) {
		factory.activityStub().onPause(activity);
	}

	public static void onResume(Activity activity) {
		factory.activityStub().onResume(activity);
	}

	public static void onStop(Activity activity) {
		factory.activityStub().onStop(activity);
	}

	public static void onRestart(Activity activity) {
		factory.activityStub().onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		factory.activityStub().onDestroy(activity);
	}
}
