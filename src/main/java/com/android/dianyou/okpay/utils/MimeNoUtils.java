/*
 * Entry points that launch the SDK's login, logout and payment activities. Each method returns the
 * static dYouUtils for chaining, which is null until getInstance has run, so callers start from
 * getInstance. Pay picks the native or H5 checkout from ConfigData's cashier setting and passes
 * the payment parameters as a Serializable extra under "params".
 */
package com.android.dianyou.okpay.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.dianyou.okpay.login.LoginActivity;
import com.android.dianyou.okpay.logout.LogoutActivity;
import com.android.dianyou.okpay.sdkpay.DyPayParams;
import com.android.dianyou.okpay.sdkpay.H5PayActivity;
import com.android.dianyou.okpay.sdkpay.PayActivity;

public class MimeNoUtils {
	
	public static MimeNoUtils dYouUtils;
	
	
	public static MimeNoUtils getInstance(){
		if(dYouUtils==null){
			dYouUtils=new MimeNoUtils();
		}
		return dYouUtils; 
	}
	

	public MimeNoUtils login(Context context){
		Intent intent=new Intent(context,LoginActivity.class);
		context.startActivity(intent);
		return dYouUtils;
		
	}
	
	public MimeNoUtils logout(Context context){
		Intent intent=new Intent(context,LogoutActivity.class);
		context.startActivity(intent);
		return dYouUtils;
		
	}
	
	
	
	
	/**
	 * 支付
	 */
	public MimeNoUtils Pay(Context context, DyPayParams params) {

		Bundle bundle=new Bundle();
		Intent intent=new Intent();
		// Only the exact string "native" opens PayActivity; null or any other value opens
		// H5PayActivity, so an unset cashier leads to the H5 checkout.
		if("native".equals(ConfigData.getInstance().getCashier())){//原生

			intent.setClass(context,PayActivity.class);
			bundle.putSerializable("params",params);
			intent.putExtras(bundle);
			context.startActivity(intent);

		}else{//H5收银台

			intent.setClass(context,H5PayActivity.class);
			bundle.putSerializable("params",params);
			intent.putExtras(bundle);
			context.startActivity(intent);

		}
		
		return dYouUtils;
	}


	
	

}
