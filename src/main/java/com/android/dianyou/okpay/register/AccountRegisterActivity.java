/*
 * Collects an account name and a password typed twice, checks them on screen, and hands valid
 * input to AccountRegisterPresenter, which sends the registration request on a worker thread. The
 * activity is also the presenter's LoginListener, so the result comes back through setLoginSuccess
 * or setLoginFail on that worker thread. On success the user is cached, the screen may close, and
 * the user is forwarded to OkPayUtils. On failure the message is posted to a Handler so the toast
 * appears on the thread that built the activity, and it is then forwarded to OkPayUtils. Other
 * controls return to the root screen, toggle password visibility and open UserAgreeActivity.
 */
package com.android.dianyou.okpay.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;
import com.android.dianyou.okpay.utils.Util;

public class AccountRegisterActivity extends Activity implements LoginListener{
	private EditText et_register_phone;
	private EditText et_register_passwd;
	private EditText et_register_passwd_confirm;
	private TextView register_passwd_eye_1;
	private TextView register_passwd_eye_2;
	private TextView titleTv;
	private TextView register_account;
	private TextView registerBackToLogin;
	private CheckBox cbcheck;//用户服务协议是否打勾
	private LinearLayout linearAgree;//查看用户服务协议,点击跳转
	private String masge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(ResourceUtils.getLayoutId(this,
				"dy_base_layout_register_account"));
		LoginUtils.setFinishOnTouchOutside(this, false);
		// initviews must run before setListener, because setListener attaches listeners to the
		// views that initviews looks up.
		initviews();
		setListener();
	}

	public void initviews() {
		registerBackToLogin=findViewById(ResourceUtils.getId(this, "registerBackToLogin"));
		register_account = findViewById(ResourceUtils.getId(this,
				"register_account"));
		et_register_phone = findViewById(ResourceUtils.getId(this,
				"et_register_phone"));
		et_register_passwd = findViewById(ResourceUtils.getId(this,
				"et_register_passwd"));
		et_register_passwd_confirm = findViewById(ResourceUtils
				.getId(this, "et_register_passwd_confirm"));
		register_passwd_eye_1 = findViewById(ResourceUtils.getId(
				this, "register_passwd_eye_1"));
		register_passwd_eye_2 = findViewById(ResourceUtils.getId(
				this, "register_passwd_eye_2"));
		cbcheck=findViewById(ResourceUtils.getId(this, "cb_check"));
		linearAgree=findViewById(ResourceUtils.getId(this, "linear_agree"));
	}

	private void setListener() {

		// One presenter is created for each setListener call and is captured by the register click
		// handler. It reports back to this activity through LoginListener.
		final AccountRegisterPresenter registerPresenter=new AccountRegisterPresenter(this, this);
		StringUtils.setEditTextInhibitInputSpace(et_register_phone);
		StringUtils.setEditTextInhibitInputSpace(et_register_passwd);
		StringUtils.setEditTextInhibitInputSpace(et_register_passwd_confirm);
		registerBackToLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.returnRoot(AccountRegisterActivity.this);
			}
		});
		register_account.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String password = et_register_passwd.getText().toString();
				String passwordConfirm = et_register_passwd_confirm.getText().toString();
				String account = et_register_phone.getText().toString();
				// Checks run in order: agreement box, then lengths, then equality. Only the first
				// rule that fails is shown as a toast.
				if (cbcheck.isChecked()) {
					// Each of the three values must also pass StringUtils.isLength and be longer
					// than 3 characters. For example, "abcd" passes and "abc" shows the length
					// toast.
					if ((StringUtils.isLength(password)&&password.length()>3) && (StringUtils.isLength(passwordConfirm)&&passwordConfirm.length()>3) && (StringUtils.isLength(account)&& account.length()>3)) {
						if (password.equals(passwordConfirm)) {
							// The confirmed copy is sent; at this point it equals the first
							// password entry.
							registerPresenter.setAccountListener(account, passwordConfirm);
						} else {
							Toast.makeText(AccountRegisterActivity.this,"两次密码输入不一致", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(AccountRegisterActivity.this,"账号或密码长度短必须为四位", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(AccountRegisterActivity.this, "请查阅用户服务协议", Toast.LENGTH_SHORT).show();
				}
			}
		});
		register_passwd_eye_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginUtils.getAlterLock(AccountRegisterActivity.this,register_passwd_eye_1, et_register_passwd);
			}
		});
		register_passwd_eye_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginUtils.getAlterLock(AccountRegisterActivity.this,register_passwd_eye_2, et_register_passwd_confirm);
			}
		});
		linearAgree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AccountRegisterActivity.this, UserAgreeActivity.class);
				startActivity(intent);
			}
		});
	}


	@Override
	public void setLoginSuccess(final UserInfo userInfo) {
		DataCacheUtils.getInstacnce().SaveData(this, userInfo);
		// Runs on the presenter's worker thread and is only reached when the state code is "1".
		// The screen closes when the mobile is empty or non-null. Either way the user has already
		// been cached and is still forwarded to OkPayUtils below.
		if (userInfo.getState().getCode().equals("1")&& StringUtils.isEmpty(userInfo.getData().getMobile())) {
			finish();
		} else if (userInfo.getData().getMobile() != null) {
			finish();
		}
		OkPayUtils.getInstance(this).setLoginSuccessListener(userInfo);
	}
	@Override
	public void qkLogin(UserInfo userInfo) {
	}

	@Override
	public void setLoginFail(final String message) {
		// Runs on the presenter's worker thread, so the toast is posted to handler instead of
		// being shown here. The message uses what 200 and puts the text under the "str" key.
		Message msg = new Message();
		msg.what = 200;
		Bundle bundle = new Bundle();
		bundle.putString("str", message);
		msg.setData(bundle);
		handler.sendMessage(msg);
		OkPayUtils.getInstance(this).setLoginFailListener(message);
	}

	/**
	 * Built with the no-argument constructor while the activity is constructed, so it uses that
	 * thread's Looper. Only what 200 shows a toast; other values are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				String message = msg.getData().getString("str");
				Toast.makeText(AccountRegisterActivity.this, message, Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};
}
