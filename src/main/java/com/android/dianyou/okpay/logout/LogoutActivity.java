/*
 * Shows a logout confirmation dialog. Cancel just closes it, while confirm passes the stored user
 * token to LogoutPresenter and closes the dialog at once. The presenter signs out on a background
 * thread and then calls logoutSuccess, which may run after this activity has finished. Both
 * callbacks forward to the shared OkPayUtils instance, which relays them to whatever
 * OkPayLogoutListener the host registered.
 */
package com.android.dianyou.okpay.logout;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.login.LoginUtils;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;

public class LogoutActivity  extends Activity implements LogoutListeners{
	private TextView dialogCancel;
	private TextView dialogConfirm;
	private String xxname;
	private MimeNoSharedPreferences dySharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtils.getLayoutId(this, "dy_base_layout_logout"));
		// Keeps the dialog open when the user taps outside it, so it closes only through its two
		// buttons.
		LoginUtils.setFinishOnTouchOutside(this, false);//设置点击边界 不关闭
		initviews();setListenrer();
	}
	
	public Activity getActivity() {
		return this;
	}
	
	public void initviews() {
		dialogCancel = findViewById(ResourceUtils.getId(this, "dialog_cancel"));
		dialogConfirm = findViewById(ResourceUtils.getId(this, "dialog_confirm"));
		
		dySharedPreferences = new MimeNoSharedPreferences(this);
	}
	
	
	public void setListenrer(){
		final LogoutPresenter lPresenter  = new LogoutPresenter(this, this);
		//取消
		dialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogoutActivity.this.finish();
			}
		});
		//确定
		dialogConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request runs on its own thread, so finish() below does not wait for it. If
				// the request throws, the presenter drops the error and no callback fires.
				lPresenter.getLogout(MimeNoSharedPreferences.getUserToken());
				LogoutActivity.this.finish();
			}
		});
	}

	@Override
	public void logoutClean() {
		// OkPayUtils dereferences its stored logout listener without a check, so the host must
		// call setLogOutListener first or this throws. getInstance(this) ignores this activity if
		// the singleton already exists.
		OkPayUtils.getInstance(this).setCleanLogoutListener();
	}

	@Override
	public void logoutSuccess() {
		OkPayUtils.getInstance(this).setSuccessLogoutListener();
		// This runs on the presenter's worker thread, so the toast and finish are handed to the
		// handler because Toast needs the main thread.
		if (MimeNoSharedPreferences.getUserStatus().equals("1")) {
			handler.sendEmptyMessage(100);
		}
	}
	
	/**
	 * Created with the activity, so its messages run on the main thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			Toast.makeText(LogoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
			LogoutActivity.this.finish();
		}
	};

}
