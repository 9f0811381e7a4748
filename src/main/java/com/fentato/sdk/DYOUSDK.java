package com.fentato.sdk;

import android.app.Activity;

import com.fentato.sdk.platform.DYOUInitListener;
import com.fentato.sdk.platform.DYOUPlatform;

import java.io.InputStream;

/**
 * The platform core: holds the game's Activity, the SDK parameters and the plugins, and reports
 * the plugins' results to the platform listener on the Activity's main thread.
 */
public class DYOUSDK {
	/** The SDK parameters in the app's assets. */
	public static final String SDK_PARAMS_FILE = "sdk_params.properties";

	private static DYOUSDK instance;

	private Activity context;
	private DYOUInitListener listener;
	private SDKParams sdkParams;
	private DYOUUserAdapter user;
	private IPay pay;

	public static DYOUSDK getInstance() {
		if (instance == null) {
			instance = new DYOUSDK();
		}
		return instance;
	}

	public void init(Activity activity, DYOUInitListener listener) {
		this.context = activity;
		this.listener = listener;
		this.sdkParams = loadSDKParams(activity);
		this.user = new MimeNoUser(activity);
		this.pay = new MimeNoPay();
	}

	private static SDKParams loadSDKParams(Activity activity) {
		SDKParams params = new SDKParams();
		try {
			InputStream in = activity.getAssets().open(SDK_PARAMS_FILE);
			try {
				params.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public DYOUUserAdapter getUser() {
		return user;
	}

	public IPay getPay() {
		return pay;
	}

	/**
	 * Codes: 1 init success, 2 init failed, 5 login failed, 10 pay success, 11 pay failed, 33 pay
	 * cancelled, 34 pay result unknown.
	 */
	public void onResult(final int code, final String msg) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				switch (code) {
				case 1:
				case 2:
					listener.onInitResult(code, msg);
					break;
				case 5:
					listener.onLoginResult(code, null);
					break;
				case 10:
				case 11:
				case 33:
				case 34:
					listener.onPayResult(code, msg);
					break;
				default:
					break;
				}
			}
		});
	}

	public void onLoginResult(final String data) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onLoginResult(4, DYOUPlatform.getInstance().parseLoginResult(data));
			}
		});
	}

	public void onLogout() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onLogout();
			}
		});
	}

	private void runOnMainThread(Runnable action) {
		context.runOnUiThread(action);
	}

	// No plugin here takes the lifecycle events.
	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}
}
