/*
 * Runs a password-reset screen where the user enters a phone number, requests a verification code,
 * then submits the phone, a new password and the code. Clicks are checked here and handed to
 * ForgetPresenter, which makes the network calls on its own threads. The presenter reports back
 * through the ForgetListener methods this activity implements. Failure messages go through a
 * Handler so the Toast is shown on the main thread rather than the worker thread. On success the
 * returned user is cached and the app goes back to its root screen.
 */
package com.android.dianyou.okpay.forget;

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
import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;
import com.android.dianyou.okpay.utils.DataCacheUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;
import com.android.dianyou.okpay.utils.TimeCount;
import com.android.dianyou.okpay.utils.Util;

public class ForgetActivity extends Activity implements ForgetListener {
    private TextView registerBackToLogin, register_passwd_eye_1, tv_sendCode, register_phone;
    private ForgetPresenter forgetPresenter;
    private EditText et_register_phone, et_register_passwd, ed_code;
    /**
     * Drives the tv_sendCode view. It is started on each accepted send-code click and cancelled in
     * onDestroy.
     */
    private TimeCount mtimeCount;
    private MimeNoSharedPreferences dySharedPreferences;
    /**
     * code holds the verification code delivered through userSendCode, and masg holds the last
     * failure message from the server.
     */
    private String code, masg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the window
        // is already built.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        // The layout and every view id are looked up by name through ResourceUtils, so these
        // strings must match resources shipped with the app.
        setContentView(ResourceUtils.getLayoutId(this, "dy_base_layout_forget"));
        LoginUtils.setFinishOnTouchOutside(this, false);
        initviews();
        setListener();
    }

    private void initviews() {
        registerBackToLogin = findViewById(ResourceUtils.getId(this, "registerBackToLogin"));
        et_register_phone = findViewById(ResourceUtils.getId(this, "et_register_phone"));
        et_register_passwd = findViewById(ResourceUtils.getId(this, "et_register_passwd"));
        register_passwd_eye_1 = findViewById(ResourceUtils.getId(this, "register_passwd_eye_1"));
        ed_code = findViewById(ResourceUtils.getId(this, "ed_code"));
        tv_sendCode = findViewById(ResourceUtils.getId(this, "tv_sendCode"));
        register_phone = findViewById(ResourceUtils.getId(this, "register_phone"));
        // The presenter receives this activity as both Context and listener, so its worker threads
        // call straight back into the callback methods below.
        forgetPresenter = new ForgetPresenter(this, this);
        mtimeCount = new TimeCount(60000, 1000).setTimeViews(tv_sendCode);
        dySharedPreferences = new MimeNoSharedPreferences(this);
    }

    private void setListener() {
        // Stops spaces from being typed into the password and phone fields.
        StringUtils.setEditTextInhibitInputSpace(et_register_passwd);
        StringUtils.setEditTextInhibitInputSpace(et_register_phone);
        StringUtils.setCursorToLast(et_register_passwd);
        register_passwd_eye_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginUtils.getAlterLock(ForgetActivity.this, register_passwd_eye_1, et_register_passwd);
            }
        });
        registerBackToLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.returnRoot(ForgetActivity.this);
            }
        });
        tv_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = et_register_phone.getText().toString();
                // Only a non-empty number that passes isMobile starts the countdown and the
                // request. The countdown starts before any reply arrives, so it runs even if the
                // request fails.
                if (!StringUtils.isEmpty(mobile) && StringUtils.isMobile(mobile)) {
                    mtimeCount.start();
                    forgetPresenter.setSnedCode(mobile);
                } else {
                    Toast.makeText(ForgetActivity.this, "手机号有误", Toast.LENGTH_SHORT).show();
                }
            }
        });
        register_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = et_register_phone.getText().toString();
                String pass = et_register_passwd.getText().toString();
                // Both phone and password must pass StringUtils.isLength. The verification code is
                // sent without any check here, even when empty, and the server decides whether it
                // is valid.
                if (StringUtils.isLength(mobile) && StringUtils.isLength(pass)) {
                    forgetPresenter.setForgetPassword(mobile, pass, ed_code.getText().toString());
                } else {
                    Toast.makeText(ForgetActivity.this, "账号或密码长度短必须为四位", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void userForgetPassword(UserInfo userInfo) {
        if (userInfo.getState().getCode().equals("1")) {
            DataCacheUtils.getInstacnce().SaveData(this, userInfo);
            Util.returnRoot(this);

        } else {
            masg = userInfo.getState().getMsg();
            setUserPassWordFail(masg);
        }
    }

    /**
     * Built during activity construction, so it is bound to the main thread's looper. It acts only
     * on what 200, and messages with any other what value are dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    String message = msg.getData().getString("msg");
                    Toast.makeText(ForgetActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void setUserPassWordFail(String message) {
        Message msg = new Message();
        msg.what = 200;
        Bundle bundle = new Bundle();
        bundle.putString("msg", message);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }


    @Override
    public void userSendCode(CodeInfo codeinfo) {
        if (codeinfo.getDataBean() != null) {
            setCode(codeinfo.getDataBean().getVerifyCode());
            handler.sendEmptyMessage(100);
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the user to the root screen through Util.returnRoot instead of
        // passing the event to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Util.returnRoot(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so the countdown stops updating tv_sendCode after the activity is gone.
        mtimeCount.cancel();
        super.onDestroy();
    }
}
