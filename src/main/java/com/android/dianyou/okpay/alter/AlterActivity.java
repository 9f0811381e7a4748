/*
 * Shows a password-change form with account, current-password and new-password fields, checks
 * their lengths and hands the values to AlterPresenter, which sends the request on a worker
 * thread. The presenter reports back through the AlterListener methods here. On success the
 * returned user is cached and the app returns to its root screen. On failure the message is passed
 * through handler so the toast is shown on the main thread. Both the back key and the
 * back-to-login link return to the root screen instead of just closing this one.
 */
package com.android.dianyou.okpay.alter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.login.LoginUtils;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;
import com.android.dianyou.okpay.utils.Util;

public class AlterActivity extends Activity implements AlterListener {

	private EditText et_alter_account, et_alter_passwd, et_alter_passwd_new;
	private TextView alter_passwd_eye_1, alter_passwd_eye_2;
	private TextView alterBackToLogin, alter;
	private MimeNoSharedPreferences dsharedPreferences;

	private AlterPresenter alterPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		// Layout and view ids are looked up by name through ResourceUtils, so these strings must
		// match the resource names exactly, and a typo is not caught at compile time.
		setContentView(ResourceUtils.getLayoutId(this, "dy_base_layout_alter")); // 设置布局
		LoginUtils.setFinishOnTouchOutside(this, false);
		initviews();// 初始化控件

		setListener();// 设置监听

	}

	public void initviews() {
		et_alter_account = findViewById(ResourceUtils.getId(this, "et_alter_account"));
		et_alter_passwd = findViewById(ResourceUtils.getId(this, "et_alter_passwd"));
		et_alter_passwd_new = findViewById(ResourceUtils.getId(this, "et_alter_passwd_new"));
		alter_passwd_eye_1 = findViewById(ResourceUtils.getId(this, "alter_passwd_eye_1"));
		alter_passwd_eye_2 = findViewById(ResourceUtils.getId(this, "alter_passwd_eye_2"));
		alterBackToLogin = findViewById(ResourceUtils.getId(this, "alterBackToLogin"));
		alter = findViewById(ResourceUtils.getId(this, "alter"));

		// This activity is both the Context and the AlterListener, so the presenter's results come
		// back to the callbacks below.
		alterPresenter = new AlterPresenter(this, this);

		dsharedPreferences = new MimeNoSharedPreferences(this);

	}

	public void setListener() {
		StringUtils.setEditTextInhibitInputSpace(et_alter_account);
		StringUtils.setEditTextInhibitInputSpace(et_alter_passwd);
		StringUtils.setEditTextInhibitInputSpace(et_alter_passwd_new);
		StringUtils.setCursorToLast(et_alter_passwd);
		StringUtils.setCursorToLast(et_alter_passwd_new);
		alter_passwd_eye_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each eye toggle is paired with its own field: this one affects only the current
				// password, and the one below affects only the new password.
				LoginUtils.getAlterLock(AlterActivity.this,
						alter_passwd_eye_1, et_alter_passwd);
			}
		});
		
		alter_passwd_eye_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginUtils.getAlterLock(AlterActivity.this,
						alter_passwd_eye_2, et_alter_passwd_new);
			}
		});

		alter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String account = et_alter_account.getText().toString();
				String pass = et_alter_passwd.getText().toString();
				String newPass = et_alter_passwd_new.getText().toString();

				// All three inputs must pass StringUtils.isLength. If any one fails, a toast is
				// shown and no request is sent.
				if (!StringUtils.isLength(account)
						|| !StringUtils.isLength(pass)
						|| !StringUtils.isLength(newPass)) {
					Toast.makeText(AlterActivity.this, "账号或密码长度短必须为四位",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Returns at once; the result arrives later on the presenter's worker thread
				// through setAlterSuccess or setAlterFail.
				alterPresenter.getAlterPass(account, pass, newPass);
			}
		});
		alterBackToLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.returnRoot(AlterActivity.this);
			}
		});
	}

	// 实现屏蔽系统back按键功能
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 执行自己的操作,不想结束这个Activity的话,不要调用super.onKeyDown
			Util.returnRoot(this);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * This no-argument Handler is created as a field on the main thread, so it is bound to the
	 * main looper. Messages sent from the presenter's worker thread are handled here on the UI
	 * thread, where Toast can be shown. Only what 200 is handled; any other code is ignored.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200:
				String message = msg.getData().getString("msg");
				Toast.makeText(AlterActivity.this, message, Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Runs on the presenter's worker thread. The user info parsed from the response is saved
	 * through DataCacheUtils before the app returns to its root screen.
	 */
	@Override
	public void setAlterSuccess(UserInfo userInfo) {
		Message msg = new Message();
		msg.what = 100;
		DataCacheUtils.getInstacnce().SaveData(this, userInfo);
		Util.returnRoot(this);

	}

	/**
	 * The text is stored under "msg" with what set to 200, which are the key and code
	 * handleMessage reads; changing only one side means the toast is never shown.
	 */
	@Override
	public void setAlterFail(String message) {
		Bundle b = new Bundle();
		b.putString("msg", message);
		Message msg = new Message();
		msg.what = 200;
		msg.setData(b);
		handler.sendMessage(msg);
	}
}
