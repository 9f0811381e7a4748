/*
 * Loads the URL from the weburl extra in a full-screen WebView. When the page closes its window or
 * the user presses back, it reports the orderid extra to OkPayUtils once and finishes.
 */
package com.android.dianyou.okpay.helper;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.dianyou.okpay.main.OkPayUtils;

/**
 * 支付页: 在页面内打开支付地址 (extras weburl, load_way, page_see 2 微信 1 支付宝, orderid), 离开时回报订单号
 */
public class DYH5Activity extends Activity {
    private WebView webView;
    private String orderid;
    /**
     * Both onCloseWindow and back press lead to payBack, and this flag keeps setPayBack to a
     * single call.
     */
    private boolean isPayBack;    // 只回报一次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");

        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());// 网页在本页内打开
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                payBack();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never navigates the WebView's history; it always leaves the
        // page through payBack.
        payBack();
    }

    /**
     * 离开支付页: 回报订单号并关闭
     */
    private void payBack() {
        if (!isPayBack) {
            isPayBack = true;
            OkPayUtils.getInstance().setPayBack(orderid);
        }
        // finish runs on every call, even after the order has been reported.
        finish();
    }
}
