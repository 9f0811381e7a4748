package com.fentato.sdk;

import java.util.Properties;

/**
 * The SDK parameters read from the app's assets.
 */
public class SDKParams extends Properties {
	public String getString(String key) {
		return getProperty(key);
	}
}
