/*
 * Callbacks that LoginPresenter fires from its worker thread to report login results.
 */
package com.android.dianyou.okpay.login;

import com.android.dianyou.okpay.model.UserInfo;

/**
 * @title登录活动回调
 */
public interface LoginListener {
    void setLoginSuccess(UserInfo userInfo);
    void setLoginFail(String message);
    void qkLogin(UserInfo userInfo);
}
