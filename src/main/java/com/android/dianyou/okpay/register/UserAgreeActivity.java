/*
 * Shows the user agreement layout dy_user_agree without a title bar, and its agree_close view
 * finishes the activity. The layout and view are found by name at runtime through ResourceUtils.
 */
package com.android.dianyou.okpay.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.dianyou.okpay.utils.ResourceUtils;

/**
 * 用户服务协议
 */
public class UserAgreeActivity extends Activity {
	private TextView agreeClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceUtils.getLayoutId(this, "dy_user_agree"));
		// If agree_close is missing, getId gives 0, findViewById returns null and the next line
		// throws.
		agreeClose = findViewById(ResourceUtils.getId(this, "agree_close"));
		agreeClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
