/*
 * Holds one shared instance that stores the host's pay, login, logout and init listeners and
 * relays SDK events to them. Pay, logout and init events are forwarded directly on the caller's
 * thread, so each setter must run before its event or the call throws NullPointerException. Login
 * results first hop onto the stored activity's UI thread and then pass through a Handler as a
 * Message, with arg1 100 for success and 200 for failure.
 */
package com.android.dianyou.okpay.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.dianyou.okpay.logout.LogoutListeners;
import com.android.dianyou.okpay.model.UserInfo;

public class OkPayUtils {
	private static OkPayUtils okPayUtils;
	private Activity mcontext;
	private OkPayListener okpayListener;
	private OkPayLoginListener loginListener;
	private String name;
	private OkPayLogoutListener listener;// 登出监听
	private OkPayinitLisener inLisener;

	/**
	 * The first caller fixes the instance, and a later call with another activity gets back the
	 * old one with its old context. If getInstance() without arguments ran first, mcontext stays
	 * null.
	 */
	public static OkPayUtils getInstance(Activity context) {
		if (okPayUtils == null) {
			okPayUtils = new OkPayUtils(context);
		}
		return okPayUtils;
	}

	public static OkPayUtils getInstance() {
		if (okPayUtils == null) {
			okPayUtils = new OkPayUtils();
		}
		return okPayUtils;
	}

	private OkPayUtils(Activity context) {
		this.mcontext = context;
	}
	
	public OkPayUtils () {

	}

	public void setPayListener(OkPayListener listener) {
		this.okpayListener = listener;
	}

	public void setPayStart(int payType) {
		this.okpayListener.payStart(payType);
	}

	public void setPayBack(String orderid) {
		this.okpayListener.payBack(orderid);
	}
	

	public void setLoginListener(OkPayLoginListener loginListener){
		this.loginListener = loginListener;
	} 

	public void setLogOutListener(OkPayLogoutListener listeners){
		this.listener = listeners;
	}

	/**
	 * Returns its argument unchanged and stores nothing.
	 */
	public LogoutListeners logoutListeners(LogoutListeners listeners){
		return listeners;
	}

	public void setCleanLogoutListener(){
		this.listener.LogOutClean();
	}


    public void setSuccessLogoutListener(){
		this.listener.LogOutSuccess();
	}

	//初始化成功回调
	public void setInitListener(OkPayinitLisener iLisener){ 
		this.inLisener = iLisener;
	}

	public void setInitSuccess(String str){
		this.inLisener.initSuccess(str);
	}

	public void setInitFail(String msg){
		this.inLisener.initFails(msg);
	}


	//登录回调
	public void setLoginSuccessListener(final UserInfo userInfo){
		// Needs an instance built with an activity, because mcontext is null when the no-argument
		// getInstance created it.
		mcontext.runOnUiThread(new Runnable(){
			public void run(){
				Message msg = new Message();
				msg.arg1=100;
				Bundle bundle = new Bundle();
				bundle.putSerializable("userInfo", userInfo);
				msg.setData(bundle);
				handler.sendMessage(msg);
			};
		});
	}

	public void setLoginFailListener(final String str){
		mcontext.runOnUiThread(new Runnable(){
			public void run(){
				Message msg = new Message();
				msg.arg1=200;
				Bundle bundle = new Bundle();
				bundle.putString("str", str);
				msg.setData(bundle);
				handler.sendMessage(msg);
			};
		});
	}
	

	/**
	 * Created when this instance is built, so it is bound to the looper of the thread that first
	 * called getInstance. Unknown arg1 values are ignored.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.arg1) {
			case 100:
				UserInfo user = (UserInfo) msg.getData().getSerializable("userInfo");
				// setLoginListener must have run before any login result arrives.
				loginListener.LoginSuccess(user);
				break;
			case 200:
				String message = msg.getData().getString("str");
				loginListener.LoginFail(message);
	            break;
			}
		}
	};
    
};
