/*
 * Turns server JSON replies into model objects for login, verification codes, init, QQ info,
 * logout and order creation. Every reply has a "state" object with code and msg. gsonfrom reads
 * "data" unconditionally, while the other parsers read it only when code is "1". Because "state"
 * and "data" are fetched with getString and then re-parsed, they may arrive either as nested
 * objects or as JSON text. JSON errors are caught and printed, so callers get a model back,
 * possibly with unset fields, instead of a JSONException.
 */
package com.android.dianyou.okpay.utils;

import android.util.Log;

import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.CreateOrderModel;
import com.android.dianyou.okpay.model.DataBean;
import com.android.dianyou.okpay.model.InItQQModel;
import com.android.dianyou.okpay.model.InitDataBean;
import com.android.dianyou.okpay.model.InitModel;
import com.android.dianyou.okpay.model.LogoutModel;
import com.android.dianyou.okpay.model.NativeModel;
import com.android.dianyou.okpay.model.NatvieDataBean;
import com.android.dianyou.okpay.model.OrderDataBean;
import com.android.dianyou.okpay.model.SendCodeBean;
import com.android.dianyou.okpay.model.StateBean;
import com.android.dianyou.okpay.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonFormtUtils {

	private static GsonFormtUtils gsonFormtUtils;
	
	/**
	 * Creates the single instance lazily, without locking.
	 */
	public static GsonFormtUtils newInstance(){
		if(gsonFormtUtils==null){
			gsonFormtUtils=new GsonFormtUtils();
		}
		return gsonFormtUtils;
		
	}
	
	/**
	 * 解析游戏账号信息
	 * 
	 * @param json
	 * @param password
	 * @return
	 */
	public UserInfo gsonfrom(JSONObject json,String password) {
		// The password is taken from the caller, not from the response.
		UserInfo userInfo = new UserInfo();
		DataBean dataBean = new DataBean();
		StateBean stateBean = new StateBean();
		try {
			JSONObject jsonObject = new JSONObject(json.getString("state"));
			stateBean.setCode(jsonObject.getString("code"));
			stateBean.setMsg(jsonObject.getString("msg"));
			// Read even when the state code is not "1". If the reply has no "data", the exception
			// skips every setter below, including the password, while stateBean keeps its code and
			// msg.
			JSONObject jsondata = new JSONObject(json.getString("data"));
			dataBean.setAPPID(jsondata.getString("APPID"));
			dataBean.setUserId(jsondata.getString("userId"));
			dataBean.setLoginName(jsondata.getString("loginName"));
			dataBean.setToken(jsondata.getString("token"));
			dataBean.setMobile(jsondata.getString("mobile"));
			dataBean.setStatus(jsondata.getString("status"));
			dataBean.setSign(jsondata.getString("sign"));
			dataBean.setPassword(password);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		userInfo.setData(dataBean);
		userInfo.setState(stateBean);
		return userInfo;
	}

	/**
	 * 验证码
	 *
	 * @param json
	 * @return
	 */
	public CodeInfo gsonSendCode(JSONObject json) {
		// The returned CodeInfo always carries both beans, even when parsing failed part way.
		CodeInfo code = new CodeInfo();
		SendCodeBean sendbean = new SendCodeBean();
		StateBean stateBean = new StateBean();
		try {
			JSONObject jsonObject = new JSONObject(json.getString("state"));
			stateBean.setCode(jsonObject.getString("code"));
			stateBean.setMsg(jsonObject.getString("msg"));
			// Only the success code "1" carries a data block. On any other code, sendbean stays
			// empty and only the state code and msg are filled.
			if ("1".equals(jsonObject.getString("code"))) {
				JSONObject jsondata = new JSONObject(json.getString("data"));
				sendbean.setMobile(jsondata.getString("mobile"));
				sendbean.setVerifyCode(jsondata.getString("verifyCode"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		code.setsBean(stateBean);
		code.setDataBean(sendbean);
		return code;
	}

	/**
	 * 登录
	 * @param json
	 * @return
     */
	public UserInfo gsonQkfrom(JSONObject json) {
		UserInfo userInfo = new UserInfo();
		DataBean dataBean = new DataBean();
		StateBean stateBean = new StateBean();
		try {
			JSONObject jsonObject = new JSONObject(json.getString("state"));
			stateBean.setCode(jsonObject.getString("code"));
			stateBean.setMsg(jsonObject.getString("msg"));
			// Unlike gsonfrom, the password here comes from the response itself. Keys are read in
			// order, so a missing key stops the setters after it and leaves those fields unset.
			if ("1".equals(jsonObject.getString("code"))) {
				JSONObject jsondata = new JSONObject(json.getString("data"));
				dataBean.setLoginName(jsondata.getString("loginName"));
				dataBean.setAPPID(jsondata.getString("APPID"));
				dataBean.setPassword(jsondata.getString("password"));
				dataBean.setSign(jsondata.getString("sign"));
				dataBean.setMobile(jsondata.getString("mobile"));
				dataBean.setUserId(jsondata.getString("userId"));
				dataBean.setToken(jsondata.getString("token"));
				dataBean.setStatus(jsondata.getString("status"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		userInfo.setData(dataBean);
		userInfo.setState(stateBean);
		return userInfo;
	}





	/**
	 *  初始化
	 * @param json
	 * @return
	 */
	public InitModel gsonInitfrom(JSONObject json) {
		InitModel initModel = new InitModel();
		StateBean stateBean = new StateBean();
		InitDataBean dataBean = new InitDataBean();
		Log.i("111","-------json-----"+json.toString());
		try {
			JSONObject object = new JSONObject(json.getString("state"));
			stateBean.setCode(object.getString("code"));
			stateBean.setMsg(object.getString("msg"));
			// On success the init reply carries the cashier type that MimeNoUtils and PayHelpUtils
			// depend on. This method only returns it; it does not write it into ConfigData.
			if ("1".equals(object.getString("code"))) {
				JSONObject datajson = new JSONObject(json.getString("data"));
				dataBean.setAPPID(datajson.getString("APPID"));
				dataBean.setCpname(datajson.getString("cpname"));
				dataBean.setName(datajson.getString("name"));
				dataBean.setIsUseLogin(datajson.getString("isUseLogin"));
				dataBean.setCashier(datajson.getString("cashier"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		initModel.setInitData(dataBean);
		initModel.setStateBean(stateBean);
		return initModel;
	}

	//QQ
	public InItQQModel gsonInitQQfrom(JSONObject json) {
		// Builds InItQQModel's own nested state and data types instead of the shared StateBean
		// used by the other parsers.
		InItQQModel initModel = new InItQQModel();
		InItQQModel.StateBean stateBean = new InItQQModel.StateBean();
		InItQQModel.DataBean dataBean = new InItQQModel.DataBean();
		Log.i("111","-------json-----"+json.toString());
		try {
			JSONObject object = new JSONObject(json.getString("state"));
			stateBean.setCode(object.getString("code"));
			stateBean.setMsg(object.getString("msg"));
			if ("1".equals(object.getString("code"))) {
				JSONObject datajson = new JSONObject(json.getString("data"));
				dataBean.setQQ(datajson.getString("QQ"));
				dataBean.setShowQQ(datajson.getString("showQQ")+"");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		initModel.setState(stateBean);
		initModel.setData(dataBean);
		return initModel;
	}





	

	   /**
     * @param json
     * @return
     * 注销
     */
	public LogoutModel gsonLogoutfrom(JSONObject json) {
		LogoutModel logoutModel = new LogoutModel();
		StateBean stateBean = new StateBean();
		try {
			// Logout replies are read for state only; any "data" block is ignored.
			JSONObject object = new JSONObject(json.getString("state"));
			stateBean.setCode(object.getString("code"));
			stateBean.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		logoutModel.setStateBean(stateBean);
		return logoutModel;
	}

	/**
	 * 下单-web
	 * @param json
	 * @return
	 */
	public CreateOrderModel gsonCreateOrderfrom(JSONObject json) {
		CreateOrderModel createOrderModel = new CreateOrderModel();
		OrderDataBean orderDataBean = new OrderDataBean();
		StateBean stateBean = new StateBean();
		
		try {
			JSONObject object = new JSONObject(json.getString("state"));
			stateBean.setCode(object.getString("code"));
			stateBean.setMsg(object.getString("msg"));
			// On success the order echo, including nonce_str, is copied. money stays a string
			// exactly as the server sent it, so no numeric conversion or rounding happens here.
			if ("1".equals(object.getString("code"))) {
				JSONObject datajson = new JSONObject(json.getString("data"));
				orderDataBean.setAPPID(datajson.getString("APPID"));
				orderDataBean.setUserId(datajson.getString("userId"));
				orderDataBean.setProductId(datajson.getString("productId"));
				orderDataBean.setProductName(datajson.getString("productName"));
				orderDataBean.setOrderId(datajson.getString("orderId"));
				orderDataBean.setMoney(datajson.getString("money"));
				orderDataBean.setPayNotifyUrl(datajson.getString("payNotifyUrl"));
				orderDataBean.setNonce_str(datajson.getString("nonce_str"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		createOrderModel.setOrderDataBean(orderDataBean);
		createOrderModel.setStateBean(stateBean);
		return createOrderModel;
	}

	/*************************Native支付************************/

	/**
	 * 生成订单-原生支付
	 * @param json
	 * @return
	 */
	public NativeModel gsonCreateOrder(JSONObject json){
		NativeModel nativeModel = new NativeModel();
		StateBean stateBean = new StateBean();
		NatvieDataBean natvieDataBean = new NatvieDataBean();

		try {
			JSONObject object = new JSONObject(json.getString("state"));
			stateBean.setCode(object.getString("code"));
			stateBean.setMsg(object.getString("msg"));
			if ("1".equals(object.getString("code"))) {
				JSONObject datajson = new JSONObject(json.getString("data"));
				natvieDataBean.setMweb_url(datajson.getString("mweb_url"));
				natvieDataBean.setStatus(datajson.getString("status"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		nativeModel.setStateBean(stateBean);
		nativeModel.setnDataBean(natvieDataBean);
		return  nativeModel;
	}

}
