/*
 * Binds a phone number to an account. The user enters an account, password, phone and SMS code,
 * can request the code, and submits the form through BindPresenter. The presenter sends its
 * requests on worker threads and reports the bind result through the OkPayLoginListener methods
 * here, which treat a successful bind as a login: the user is cached, OkPayUtils is told, and the
 * activity finishes. Failures are toasted through handler and also forwarded to OkPayUtils. The
 * result of a code request arrives through sendCode.
 */
package com.android.dianyou.okpay.bind;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.login.LoginUtils;
import com.android.dianyou.okpay.main.OkPayLoginListener;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;
import com.android.dianyou.okpay.utils.TimeCount;
import com.android.dianyou.okpay.utils.Util;

public class BindActivity extends Activity implements BindListener,OkPayLoginListener{

	private TextView alter_passwd_eye_1;
	private TextView alterBackToLogin;
	private TextView bind;
	private EditText et_alter_account;
	private EditText et_alter_passwd;
	private EditText et_phone;
	private EditText ed_code;
	private TextView tv_sendCode;
	private BindPresenter bPresenter;
	private MimeNoSharedPreferences dy;
	private String strCode;

	private TimeCount mtimeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		setContentView(ResourceUtils.getLayoutId(this, "dy_base_layout_bind")); // 设置布局
		LoginUtils.setFinishOnTouchOutside(this, false);
		initviews();
		setListener();
	}

	private void initviews() {
		et_alter_account = findViewById(ResourceUtils.getId(this, "et_alter_account"));
		et_alter_passwd = findViewById(ResourceUtils.getId(this, "et_alter_passwd"));
		alter_passwd_eye_1 = findViewById(ResourceUtils.getId(this, "alter_passwd_eye_1"));
		et_phone = findViewById(ResourceUtils.getId(this, "et_phone"));
		tv_sendCode = findViewById(ResourceUtils.getId(this, "tv_sendCode"));
		ed_code = findViewById(ResourceUtils.getId(this, "ed_code"));
		bind = findViewById(ResourceUtils.getId(this, "bind"));
		alterBackToLogin = findViewById(ResourceUtils.getId(this, "alterBackToLogin"));

		// The same activity is passed as the context, the BindListener and the OkPayLoginListener,
		// so both code results and bind results come back here.
		bPresenter = new BindPresenter(this, this, this);

		// This countdown is tied to tv_sendCode, is started on each code request and is cancelled
		// in onDestroy.
		mtimeCount = new TimeCount(60000L, 1000L).setTimeViews(tv_sendCode);
		
		StringUtils.setEditTextInhibitInputSpace(et_alter_account);
		StringUtils.setCursorToLast(et_alter_passwd);

		dy = new MimeNoSharedPreferences(BindActivity.this);
	}

	private void setListener() {
		alterBackToLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.returnRoot(BindActivity.this);
			}
		});

		alter_passwd_eye_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				LoginUtils.getAlterLock(BindActivity.this,
						alter_passwd_eye_1, et_alter_passwd);
			}
		});

		tv_sendCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String mobile = et_phone.getText().toString();
				// An empty number does nothing. Any non-empty text is sent without a format check,
				// and the countdown starts as soon as the request is dispatched, before any reply
				// arrives.
				if (!StringUtils.isEmpty(mobile)) {
					bPresenter.setSendCode(mobile);
					mtimeCount.start();
				}

			}
		});

		bind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String phone = et_phone.getText().toString();

				// Only the phone number is validated. The account, password and code are passed on
				// exactly as typed, and an invalid phone number only shows a toast.
				if (StringUtils.isMobile(phone)) {
					bPresenter.setBindPhone(et_alter_account.getText().toString(),
							et_alter_passwd.getText().toString(),
							phone,
							ed_code.getText().toString());
				} else {
					Toast.makeText(BindActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * Bound to the main looper because it is created on the main thread. LoginFail posts here from
	 * the worker thread so the toast is shown on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				String message = msg.getData().getString("msg");
				// Appending "" turns a null message, such as one from an exception with no
				// message, into the text "null", so makeText always gets a string.
				Toast.makeText(BindActivity.this, message+"",Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void sendCode(CodeInfo codeInfo) {
	}

	private void setCode(String code) {
		strCode = code;
	}

	private String getCode() {
		return strCode;
	}

	@Override
	public void UserBind(UserInfo userInfo) {
		
	}

	/**
	 * Called on the presenter's worker thread when the server code is "1". The user is cached
	 * first, then OkPayUtils is notified, and then the activity finishes.
	 */
	@Override
	public void LoginSuccess(UserInfo userInfo) {
		DataCacheUtils.getInstacnce().SaveData(this, userInfo);
		OkPayUtils.getInstance(this).setLoginSuccessListener(userInfo);
		finish();
	}

	/**
	 * The toast is posted to the main thread, but the OkPayUtils failure listener is called
	 * directly on the worker thread.
	 */
	@Override
	public void LoginFail(String message) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", message);
		msg.setData(bundle);
		msg.what = 200;
		handler.sendMessage(msg);
		OkPayUtils.getInstance(this).setLoginFailListener(message);
	}

	/**
	 * Stops the send-code countdown so it does not keep running after the screen closes.
	 */
	@Override
	protected void onDestroy() {
		mtimeCount.cancel();
		super.onDestroy();
	}
}
