/*
 * Helpers for the login screens: whether a touch outside the window closes it, toggling a password
 * field between hidden and shown, and checking a mobile number through StringUtils.
 */
package com.android.dianyou.okpay.login;

import android.app.Activity;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.StringUtils;

public class LoginUtils {

	/**
	 * 点击窗口外是否关闭
	 */
	public static void setFinishOnTouchOutside(Activity activity, boolean finish) {
		activity.setFinishOnTouchOutside(finish);
	}

	/**
	 * 切换密码显示/隐藏, 同时切换眼睛图标
	 */
	public static void getAlterLock(Context context, TextView eye, EditText editText) {
		// The current transformation decides the direction, so each call flips it. The eye
		// drawable is looked up by name, and ResourceUtils gives 0 if the name is missing.
		if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			eye.setBackgroundResource(ResourceUtils.getDrawableId(context, "dy_eye_open"));
		} else {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			eye.setBackgroundResource(ResourceUtils.getDrawableId(context, "dy_eye_close"));
		}
		// Puts the cursor after the last character, for example at index 6 for a 6-character
		// password.
		editText.setSelection(editText.getText().length());
	}

	public static boolean isMobile(String mobile) {
		// Same check as StringUtils.isMobile, so a null number gives false.
		return StringUtils.isMobile(mobile);
	}
}
