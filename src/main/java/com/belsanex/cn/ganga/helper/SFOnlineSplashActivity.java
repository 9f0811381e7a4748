/*
 * Base splash screen. Subclasses choose the colour and decide what happens when the splash ends.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Splash screen: fills the screen with getBackgroundColor(), then calls onSplashStop() after a
 * short delay.
 */
public abstract class SFOnlineSplashActivity extends Activity {
	/**
	 * Delay in milliseconds before onSplashStop runs.
	 */
	private static final long SPLASH_TIME = 1000;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		// Posted to the main looper so that onSplashStop runs on the UI thread.
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}
}
