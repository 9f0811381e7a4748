/*
 * Runs the two login network calls off the main thread and reports each outcome to the
 * LoginListener given at construction. getqkClick confirms with a PromptDialog and then sends a
 * GET to autoLogin. setLogin POSTs the login name together with the password hashed by
 * StringUtils.PassMD5. Both parse the reply with GsonFormtUtils and treat state code 1 as success.
 * The listener methods run on the worker thread, so implementers must switch threads for any UI
 * work.
 */
package com.android.dianyou.okpay.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.dianyou.okpay.alter.AlterActivity;
import com.android.dianyou.okpay.dialog.PromptDialog;
import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 登录逻辑控制类
 */
public class LoginPresenter {
    /*标记：账号注册模式*/
    public final static int FLAG_REGISTER = 1;
    /*标记：修改密码模式*/
    public final static int FLAG_ALTER_PASSWORD = 3;
    /*标记：账号登录模式*/
    public final static int FLAG_LOGIN_ACCOUNT = 4;
    private static LoginPresenter lPresenter, loginPresenter;
    private final View.OnClickListener changepasswordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent alterIntent = new Intent(activity, AlterActivity.class);
            activity.startActivity(alterIntent);
            activity.finish();
        }
    };
    private Activity activity;
	private LoginListener loListeners;

    /**
     * The activity and the listener may be the same object, as they are in LoginActivity.
     */
    public LoginPresenter(Activity activity, LoginListener loginActivity) {
        this.activity = activity;
		this.loListeners = loginActivity;
    }

	public void getqkClick(Activity activity) {
		PromptDialog pd = new PromptDialog(activity, ResourceUtils.getStyleId(activity,"dyLoginDialogTheme"), "是否创建一个新账户?");
		pd.setDialogListener(new PromptDialog.SubmitOnClickListener() {
			@Override
			public void Subtmit() {
				Log.i("111", "-------userInfo-xxx---------");
				// Each confirmation starts a new thread, so confirming twice sends two requests.
				new Thread(new Runnable() {
					@Override public void run() {
					try {
						String ipUrl = AppUtils.LOGIN_HOST +"/user/autoLogin";
						String ipData =  HttpUtils.sendGet(ipUrl);
						 Log.i("111", "-------userInfo-xxx-ipData--------"+ipData);
						// A null response produces no callback, so the listener hears nothing in
						// that case.
						if(ipData!=null){
							JSONObject jsonObj = new JSONObject(ipData);
							UserInfo userInfo = GsonFormtUtils.newInstance().gsonQkfrom(jsonObj);
							Log.i("111", "-------userInfo----aaaa------"+userInfo.getState().getCode());
							if(userInfo.getState().getCode().equals("1")){
								loListeners.qkLogin(userInfo);
							}else{
								loListeners.setLoginFail(userInfo.getState().getMsg());
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
						loListeners.setLoginFail(e.getMessage());
					}

					}
				}).start();

			}
		}).show();
	}


	public void setLogin(final String name, final String password) {
		final HashMap<String, String> hsMap = new HashMap<>();
		hsMap.put("loginName",name);
		// Only the hashed password goes into the request; the plain password stays in the closure,
		// where gsonfrom also receives it.
		hsMap.put("password",StringUtils.PassMD5(password));
		new Thread(new Runnable() {
			@Override public void run() {
			try {
				String ipUrl = AppUtils.LOGIN_HOST +"/user/login";
				String ipData =  HttpUtils.sendPostUTF8(ipUrl,hsMap);
				 Log.i("111", "----------------ipData------"+ipData);
				if(ipData!=null){
					JSONObject jsonObj = new JSONObject(ipData);
					UserInfo userInfo = GsonFormtUtils.newInstance().gsonfrom(jsonObj, password);
					if(userInfo.getState().getCode().equals("1")){
						loListeners.setLoginSuccess(userInfo);
	                }else{
						loListeners.setLoginFail(userInfo.getState().getMsg());
	                }
				}
          } catch (JSONException e) {
			e.printStackTrace();
			loListeners.setLoginFail(e.getMessage());
		}
			}
		}).start();
    }

	public void setBindPhone() {
		Log.i("111", "-------------测试绑定手机--------------");	
		
	}

}
