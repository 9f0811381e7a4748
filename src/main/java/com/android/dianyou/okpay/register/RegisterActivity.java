/*
 * Registers a user by mobile number with an SMS verification code. The send-code control checks
 * the number, starts a countdown and asks RegisterPresenter for a code; the register control
 * checks the input and calls phoneRegister. RegisterPresenter runs both requests on worker threads
 * and reports registration through the LoginListener methods. Success caches the user, forwards it
 * to OkPayUtils and closes the screen; failure is forwarded and posted to a Handler for a toast.
 * The register_account control is wired by the presenter to switch to AccountRegisterActivity,
 * while Back and the back-to-login control return to the root screen.
 */
package com.android.dianyou.okpay.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.login.LoginListener;
import com.android.dianyou.okpay.login.LoginUtils;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;
import com.android.dianyou.okpay.utils.TimeCount;
import com.android.dianyou.okpay.utils.Util;

public class RegisterActivity extends Activity implements RegisterListener,
		LoginListener {
	private EditText et_register_phone;
	private EditText et_register_passwd;
	private TextView register_passwd_eye_1;
	private TextView register_Phone;
	private TextView register_account;
	private RegisterPresenter rePresenter;
	private TextView registerBackToLogin;
	private TextView tvSendCode;
	private EditText edCode;
	private String code;
	private CheckBox cbcheck;
	private TimeCount mtimeCount;
	private MimeNoSharedPreferences dSharedPreferences;
	private LinearLayout linearAgree;// 查看用户服务协议,点击跳转

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceUtils.getLayoutId(this,
				"dy_base_layout_register"));
		LoginUtils.setFinishOnTouchOutside(this, false);
		initviews();
		setListener();

	}

	public void initviews() {
		registerBackToLogin = findViewById(ResourceUtils.getId(this,
				"registerBackToLogin"));

		register_Phone = findViewById(ResourceUtils.getId(this,
				"register_phone"));
		register_account = findViewById(ResourceUtils.getId(this,
				"register_account"));
		et_register_phone = findViewById(ResourceUtils.getId(this,
				"et_register_phone"));
		et_register_passwd = findViewById(ResourceUtils.getId(this,
				"et_register_passwd"));
		register_passwd_eye_1 = findViewById(ResourceUtils.getId(
				this, "register_passwd_eye_1"));
		tvSendCode = findViewById(ResourceUtils.getId(this,
				"tv_sendCode"));
		edCode = findViewById(ResourceUtils.getId(this, "ed_code"));
		cbcheck = findViewById(ResourceUtils.getId(this, "cb_check"));
		dSharedPreferences = new MimeNoSharedPreferences(this);
		linearAgree = findViewById(ResourceUtils.getId(this,
				"linear_agree"));
		// The countdown is built with 60000 ms in total and 1000 ms steps and is tied to the
		// send-code view. It is cancelled in onDestroy.
		mtimeCount = new TimeCount(60000, 1000).setTimeViews(tvSendCode);
	}

	public void setListener() {
		// The activity acts as both RegisterListener and LoginListener, so the presenter reaches
		// the code callback and the registration callbacks through this one object.
		rePresenter = new RegisterPresenter(this, this, this);
		// The presenter sets this click listener itself; on click it opens the account
		// registration screen and finishes this one.
		rePresenter.addListener(register_account,
				RegisterPresenter.FLAG_REGISTER_ACCOUNT);
		StringUtils.setEditTextInhibitInputSpace(et_register_phone);
		StringUtils.setEditTextInhibitInputSpace(et_register_passwd);
		StringUtils.setCursorToLast(et_register_passwd);

		registerBackToLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.returnRoot(RegisterActivity.this);
			}
		});
		register_passwd_eye_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginUtils.getAlterLock(RegisterActivity.this,
						register_passwd_eye_1, et_register_passwd);
			}
		});
		tvSendCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = et_register_phone.getText().toString();
				// Only a number that StringUtils.isMobile accepts starts the countdown and sends
				// the request; an invalid number does neither and shows a toast.
				if (StringUtils.isMobile(phone)) {
					mtimeCount.start();
					rePresenter.sendCode(et_register_phone.getText().toString());
				} else {
					Toast.makeText(RegisterActivity.this, "手机号有误", Toast.LENGTH_SHORT).show();
				}

			}
		});
		register_Phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String password = et_register_passwd.getText().toString();
				String account = et_register_phone.getText().toString();
				if (cbcheck.isChecked()) {
					// Requires a password longer than 3 characters and an account that
					// LoginUtils.isMobile accepts. The code box is not checked here and is sent as
					// typed.
					if (password != null && password.length() > 3 && account != null
							&& LoginUtils.isMobile(account)) {
						// getCode reads the code box at the moment of the click.
						rePresenter.phoneRegister(getCode(),
								et_register_phone.getText().toString(),
								password);
					} else {
						Toast.makeText(RegisterActivity.this, "账号或密码输入错误！", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(RegisterActivity.this, "请查阅用户服务协议", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		linearAgree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RegisterActivity.this,
						UserAgreeActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void userRegisterPhone(final UserInfo userInfo) {
	}

	/**
	 * Empty, so the reply to sendCode does not change the screen, and nothing here stops a
	 * countdown that is already running.
	 */
	@Override
	public void userSendCode(final CodeInfo codeInfo) {
	}

	@Override
	public void UserRegister(final UserInfo userInfo) {
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the current text of edCode; phoneRegister receives this value as the verification
	 * code.
	 */
	public String getCode() {
		return edCode.getText().toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For Back, super.onKeyDown is not called; the user is sent to the root screen and false
		// is returned. All other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Util.returnRoot(RegisterActivity.this);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void setLoginSuccess(final UserInfo userInfo) {
		// Runs on the presenter's worker thread. The user is cached before being forwarded to
		// OkPayUtils, and then the screen is closed.
		DataCacheUtils.getInstacnce().SaveData(this, userInfo);
		OkPayUtils.getInstance(this).setLoginSuccessListener(userInfo);
		finish();
	}

	@Override
	public void qkLogin(final UserInfo userInfo) {
	}

	@Override
	public void setLoginFail(final String message) {
		// Forwards the failure first, then posts the message to handler, because this method runs
		// on the worker thread.
		OkPayUtils.getInstance(this).setLoginFailListener(message);
		Message msg = new Message();
		msg.what = 200;
		Bundle bundle = new Bundle();
		bundle.putString("str", message);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * Uses the Looper of the thread that constructs the activity. Only what 200 shows a toast,
	 * using the "str" extra.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				String message = msg.getData().getString("str");
				Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Stops the countdown so it no longer drives tvSendCode once the screen is destroyed.
		mtimeCount.cancel();
		super.onDestroy();
	}
}
