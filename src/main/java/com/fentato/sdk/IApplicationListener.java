/*
 * Implemented by an Application subclass to receive DYOUApplication's forwarded lifecycle calls,
 * each delivered after the super call.
 */
package com.fentato.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);

	void onProxyCreate();

	void onProxyTerminate();
}
