/*
 * Login screen that prefills the account and password from MimeNoSharedPreferences and sends them
 * through a LoginPresenter. It reacts to the presenter's results through the LoginListener
 * methods. The presenter calls back from its own worker thread, so failure toasts are relayed
 * through the handler field and the bind-phone prompt is posted to the main looper. A successful
 * login is cached with DataCacheUtils and forwarded to OkPayUtils before the activity either
 * finishes or offers phone binding. Helper methods build a FloatBallManager whose visibility
 * follows the resumed counter that ActivityLifeCycleListener keeps.
 */
package com.android.dianyou.okpay.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.alter.AlterActivity;
import com.android.dianyou.okpay.bind.BindActivity;
import com.android.dianyou.okpay.dialog.PromptDialog;
import com.android.dianyou.okpay.floatball.DensityUtil;
import com.android.dianyou.okpay.floatball.FloatBallCfg;
import com.android.dianyou.okpay.floatball.FloatBallManager;
import com.android.dianyou.okpay.floatball.FloatMenuCfg;
import com.android.dianyou.okpay.floatball.FloatPermissionManager;
import com.android.dianyou.okpay.floatball.MenuItem;
import com.android.dianyou.okpay.forget.ForgetActivity;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.register.RegisterActivity;
import com.android.dianyou.okpay.utils.ConfigData;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;

/**
 * @Desc: 登录界面
 */
public class LoginActivity extends Activity implements LoginListener{
	/*-----视图控件-----*/
	private EditText et_passwd;
	private EditText autoTv;
	private TextView changePasswd;
	private TextView tvForget;
	private TextView register;
	private TextView login;
	private TextView quickLogin;
	private TextView passwdStatus;
	private TextView tv_qq;
	private ViewGroup container;

	/*-----整合数据storage部分-----*/
	private MimeNoSharedPreferences mimeNoSharedPreferences;
	private LoginPresenter loginPresenter;

	/**
	 * Count of resumes minus pauses seen by ActivityLifeCycleListener; a value above zero means
	 * the app counts as being in the foreground.
	 */
	private int resumed;
	private String masge;
	private boolean isDoThing = false;

	// 悬浮按钮相关
	private ActivityLifeCycleListener mActivityLifeCycleListener = new ActivityLifeCycleListener();
	// 侧边浮动栏相关
	private FloatBallManager mFloatballManager;
	private FloatPermissionManager mFloatPermissionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
		setContentView(ResourceUtils.getLayoutId(this, "dy_base_layout_login"));
		LoginUtils.setFinishOnTouchOutside(this, false);
		initViews();
		setOnClickListeners();
	}
	
	/*-----初始化控件-----*/
	private void initViews(){
		// 上级容器View
		container = findViewById(ResourceUtils.getId(this,"id_container"));
		
		register = 	findViewById(ResourceUtils.getId(this, "register"));
		login = 	findViewById(ResourceUtils.getId(this, "loginBtn"));
		quickLogin =findViewById(ResourceUtils.getId(this, "quickLogin"));
		
		passwdStatus = findViewById(ResourceUtils.getId(this, "passwdStatus"));
		changePasswd = 	findViewById(ResourceUtils.getId(this, "changePasswd"));

		et_passwd = findViewById(ResourceUtils.getId(this, "et_passwd"));
		autoTv = findViewById(ResourceUtils.getId(this, "autocmt_account"));
		tvForget = findViewById(ResourceUtils.getId(this, "tv_forget"));
		tv_qq = findViewById(ResourceUtils.getId(this, "tv_qq"));

		// The QQ text is set only when ConfigData returns a non-null value; concatenating it with
		// an empty string turns any such value into text.
		if(ConfigData.getInstance().getQQ()!=null){
			tv_qq.setText(""+ConfigData.getInstance().getQQ());
		}

		et_passwd.setFocusable(true);
		et_passwd.setFocusableInTouchMode(true);
		// The instance is created before the static getUserName and getUserPass reads below, which
		// fill the form with the stored credentials.
		mimeNoSharedPreferences = new MimeNoSharedPreferences(this);
		autoTv.setText(MimeNoSharedPreferences.getUserName());
		et_passwd.setText(MimeNoSharedPreferences.getUserPass());
		// The activity passes itself both as the Activity and as the LoginListener that receives
		// every result.
		loginPresenter = new LoginPresenter(this, this);
	}

	/*-----设置点击事件-----*/
	private void setOnClickListeners(){
		StringUtils.setEditTextInhibitInputSpace(autoTv);
		StringUtils.setEditTextInhibitInputSpace(et_passwd);
		StringUtils.setCursorToLast(et_passwd);

		// Each navigation link starts its target screen and finishes this one, so pressing back
		// does not return to the login form.
		changePasswd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent alterIntent = new Intent(LoginActivity.this,AlterActivity.class);
				startActivity(alterIntent);
				LoginActivity.this.finish();
			}
		});

		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent registerAcIt = new Intent(LoginActivity.this,RegisterActivity.class);
				startActivity(registerAcIt);
				LoginActivity.this.finish();
			}
		});

		quickLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The presenter asks for confirmation first, and reaches qkLogin or setLoginFail
				// only after its network call.
				loginPresenter.getqkClick(LoginActivity.this);
			}
		});

		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String account = autoTv.getText().toString();
				String pass = et_passwd.getText().toString();

				// The stored user status picks the check. An empty status calls setLogin directly,
				// with no fast-click gate. Status 1 needs either field to pass
				// StringUtils.isLength. Status 2 needs both fields to pass, and shows a toast
				// otherwise. Any other status sends nothing.
				if(!StringUtils.isEmpty(MimeNoSharedPreferences.getUserStatus())){
					String userStatus = MimeNoSharedPreferences.getUserStatus();
					switch (userStatus) {
						case "1":
							if (StringUtils.isLength(account) || StringUtils.isLength(pass)) {
								// The login is sent only when StringUtils.isFastClick returns
								// true.
								if(StringUtils.isFastClick()) {
									loginPresenter.setLogin(account, pass);
								}
							}
							break;
						case "2":
							if (!StringUtils.isLength(account) || !StringUtils.isLength(pass)) {
								Toast.makeText(LoginActivity.this, "账号或密码长度短必须为四位", Toast.LENGTH_SHORT).show();
							} else {
								if(StringUtils.isFastClick()) {
									loginPresenter.setLogin(account, pass);
								}
							}
							break;
					}
				}else{
					loginPresenter.setLogin(account, pass);
				}

			}
		});

		passwdStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginUtils.getAlterLock(LoginActivity.this, passwdStatus, et_passwd);
			}
		});

		tvForget.setOnClickListener(new View.OnClickListener() {//忘记密码
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(LoginActivity.this,ForgetActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		});
	}

	/**
	 * The quick-login result arrives on the presenter's worker thread. The account is cached
	 * before OkPayUtils is told, and the screen then closes with no bind-phone prompt.
	 */
	@Override
	public void qkLogin(UserInfo userInfo) {
		DataCacheUtils.getInstacnce().SaveData(LoginActivity.this, userInfo);//缓存用户信息
		OkPayUtils.getInstance(this).setLoginSuccessListener(userInfo);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		loginPresenter = null;
		// The listener is unregistered before super.onDestroy so that lifecycle callbacks stop
		// reaching this instance.
		getApplication().unregisterActivityLifecycleCallbacks(mActivityLifeCycleListener);
		super.onDestroy();
	}

	@Override
	public void setLoginSuccess(UserInfo userInfo) {
		DataCacheUtils.getInstacnce().SaveData(LoginActivity.this, userInfo);
		// Code 1 with no mobile number shows the bind prompt, whose buttons finish the activity.
		// Code 1 with a mobile number finishes at once. Any other code leaves the screen open.
		// OkPayUtils is notified in every case, after the cache write.
		if(userInfo.getState().getCode().equals("1")&& StringUtils.isEmpty(userInfo.getData().getMobile())){
			setBindPhonePrompt();
		}else if(userInfo.getState().getCode().equals("1")&& !StringUtils.isEmpty(userInfo.getData().getMobile())){
			this.finish();
		}
		OkPayUtils.getInstance(LoginActivity.this).setLoginSuccessListener(userInfo);
	}

	@Override
	public void setLoginFail(String message) {
		OkPayUtils.getInstance(LoginActivity.this).setLoginFailListener(message);
		// Toast needs a looper thread, so the text is relayed to handler as what 200 under the key
		// "str" instead of being shown from the worker thread.
		Message msg = new Message();
		msg.what = 200;
		Bundle bundle = new Bundle();
		bundle.putString("str", message);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	public void setBindPhonePrompt(){
		// Posting to the main looper lets this method be called from the presenter's worker
		// thread, where the dialog cannot be built.
		Handler mhandler = new Handler(getMainLooper());
		mhandler.post(new Runnable(){
			@Override
			public void run(){
				// loginPresenter is set to null in onDestroy, so a runnable that is still pending
				// shows no dialog once the activity has been destroyed.
				if(loginPresenter!=null){
					PromptDialog pd = new PromptDialog(LoginActivity.this, ResourceUtils.getStyleId(LoginActivity.this,"dyLoginDialogTheme"), "您的账号存在安全隐患是否绑定手机号？");
					pd.setDialogListener(new PromptDialog.SubmitOnClickListener() {
						@Override
						public void Subtmit() {
							Intent intent = new Intent(LoginActivity.this,BindActivity.class);
							startActivity(intent);
							LoginActivity.this.finish();
						}
					}).setCleanListener(new PromptDialog.CleanOnClickListener(){
						@Override
						public void CleanDialog() {
							LoginActivity.this.finish();
						}
					}).show();
				}
			}
		});
	}

	/**
	 * This handler is created in a field initializer, so it binds to the looper of the thread that
	 * constructs the activity. Only what 200 is handled; any other message is dropped.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 200:
					String message=msg.getData().getString("str");
					Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	/**
	 * 创建悬浮球
	 * @param initMenu 是否带菜单
	 */
	private void init(boolean initMenu) {

		// 初始化
		int size = DensityUtil.dip2px(this, 45);
		// Sizes are given in dp and converted to pixels: a 45 dp ball, and, when a menu is
		// requested, a 180 dp radius with 40 dp buttons.
		int resid = ResourceUtils.getDrawableId(this,"ic_floatball");
		FloatBallCfg ballCfg = new FloatBallCfg(size, resid);
		if (initMenu) {
			int menuRadius = DensityUtil.dip2px(this, 180);
			int buttonSize = DensityUtil.dip2px(this, 40);
			FloatMenuCfg menuCfg = new FloatMenuCfg(menuRadius, buttonSize);
			// The manager receives the application context rather than the activity.
			mFloatballManager = new FloatBallManager(this.getApplicationContext(), ballCfg, menuCfg);
			addFloatMenuItem();
		} else {
			mFloatballManager = new FloatBallManager(this.getApplicationContext(), ballCfg);
		}
		// The permission callbacks are installed after the manager exists, because
		// setFloatPermission dereferences mFloatballManager.
		setFloatPermission();
	}

	private void setFloatPermission() {
		// 检查权限
		mFloatPermissionManager = new FloatPermissionManager();
		mFloatballManager.setPermission(new FloatBallManager.IFloatBallPermission() {
			@Override
			public boolean onRequestFloatBallPermission() {
				// The request delegates to the overload below, which calls
				// FloatPermissionManager.applyPermission, and it always reports true.
				requestFloatBallPermission(LoginActivity.this);
				return true;
			}

			@Override
			public boolean hasFloatBallPermission(Context context) {
				return mFloatPermissionManager.checkPermission(context);
			}

			@Override
			public void requestFloatBallPermission(Activity activity) {
				mFloatPermissionManager.applyPermission(activity);
			}
		});
	}

	/**
	 * Precondition: init must have run first, since mFloatballManager is assigned only there.
	 */
	private void setFloatballVisible(boolean visible) {
		if (visible) {
			mFloatballManager.show();
		} else {
			mFloatballManager.hide();
		}
	}

	public boolean isApplicationInForeground() {
		return resumed > 0;
	}

	private void addFloatMenuItem() {
		// All three menu entries only close the menu; they differ in nothing but their drawable.
		MenuItem center = new MenuItem(ResourceUtils.getDrawableId(this,"ic_weixin")) {
			@Override
			public void action() {
				mFloatballManager.closeMenu();
			}
		};
		MenuItem up = new MenuItem(ResourceUtils.getDrawableId(this,"ic_weibo")) {
			@Override
			public void action() {
				mFloatballManager.closeMenu();
			}
		};
		MenuItem down = new MenuItem(ResourceUtils.getDrawableId(this,"ic_email")) {
			@Override
			public void action() {
				mFloatballManager.closeMenu();
			}
		};
		// buildMenu is called only after all three items have been added, in the order center, up,
		// down.
		mFloatballManager.addMenuItem(center).addMenuItem(up).addMenuItem(down).buildMenu();
	}

	public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
			// Each resume raises the counter and shows the ball.
			resumed++;
			setFloatballVisible(true);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			// Example: after one resume and one pause the count is 0 and the ball hides; with two
			// resumes and one pause the count is 1 and the ball stays visible.
			resumed--;
			// 如果应用不在前台执行如下代码
			if (!isApplicationInForeground()) {
				setFloatballVisible(false);
			}
		}

		@Override
		public void onActivityStopped(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	}

}
