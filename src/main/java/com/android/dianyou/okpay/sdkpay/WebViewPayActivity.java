/*
 * Opens the URL from the mweb_url extra in a full-screen WebView, with JavaScript on and links
 * kept inside the page.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在页面内打开支付地址(mweb_url)
 */
public class WebViewPayActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());// 链接在本页内打开
		String url = getIntent().getStringExtra("mweb_url");
		// Without the extra, nothing is loaded and the activity shows an empty page until the user
		// leaves.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
