/*
 * Callbacks through which ForgetPresenter reports reset and verification-code results, invoked on
 * its worker threads.
 */
package com.android.dianyou.okpay.forget;

import com.android.dianyou.okpay.model.CodeInfo;
import com.android.dianyou.okpay.model.UserInfo;

public interface ForgetListener {

    void userForgetPassword(UserInfo userInfo);

    void setUserPassWordFail(String message);

    void userSendCode(CodeInfo codeinfo);
}
