/*
 * Application base that forwards attach, create, configuration change and terminate to itself as
 * an IApplicationListener, but only when a subclass implements that interface. Otherwise each hook
 * just runs super.
 */
package com.fentato.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Passes the application's life events to its IApplicationListener hooks when it has them.
 */
public class DYOUApplication extends Application {

	/**
	 * Returns this cast when the runtime class implements IApplicationListener, else null; the
	 * check is repeated on every call.
	 */
	private IApplicationListener listener() {
		return this instanceof IApplicationListener ? (IApplicationListener) this : null;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Each hook runs super first, so the base context is attached before the listener sees it.
		super.attachBaseContext(base);
		if (listener() != null) {
			listener().onProxyAttachBaseContext(base);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (listener() != null) {
			listener().onProxyCreate();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listener() != null) {
			listener().onProxyConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (listener() != null) {
			listener().onProxyTerminate();
		}
	}
}
