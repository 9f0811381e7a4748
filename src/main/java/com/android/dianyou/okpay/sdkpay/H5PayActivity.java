/*
 * Shows a payment page in a WebView over a half-transparent backdrop. onCreate(Bundle) configures
 * the WebView, then createorder() reads the DyPayParams extra "params" and calls the no-argument
 * onCreate(), which posts the order from a worker thread. When the server's state code is "1", the
 * order data reaches the handler as a message with what 100, and the handler loads its mweb URL on
 * the main thread. The IPayListener callbacks only show the info text or close the activity.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.listener.IPayListener;
import com.android.dianyou.okpay.model.NativeModel;
import com.android.dianyou.okpay.model.NatvieDataBean;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.MimeNoSharedPreferences;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.PayHelpUtils;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.android.dianyou.okpay.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class H5PayActivity extends Activity implements IPayListener {
	private WebView webview;
	private NativeModel nativeModel;
	private PayUtils payUtils;
	private DyPayParams params;
	private MimeNoSharedPreferences dy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Alpha 0x80 over black dims whatever lies behind the activity to about half.
		getWindow().getDecorView().setBackgroundColor(
				Color.parseColor("#80000000"));
		setContentView(ResourceUtils
				.getLayoutId(H5PayActivity.this, "activity_pay_html"));
		webview = findViewById(ResourceUtils.getId(H5PayActivity.this,
				"webview"));

		WebSettings webSettings = webview.getSettings();

		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setDefaultTextEncodingName("utf-8");

		webSettings.setAppCacheEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 让window.open可以调用
		webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			webSettings.setDomStorageEnabled(true);
		}
		webview.requestFocus();
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		createorder();
	}

	public void createorder() {
		dy = new MimeNoSharedPreferences(H5PayActivity.this);
		payUtils = new PayUtils();
		params = (DyPayParams) getIntent()
				.getSerializableExtra("params");
		// The fields set above must be in place first, because the no-argument onCreate() reads
		// payUtils and params while building the request.
		onCreate();
	}

	@Override
	public void payStart(int payType) {
	}

	@Override
	public void payFinished(boolean isSuccess, final String info) {
		Toast.makeText(this, "" + info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void payBack(final String out_trade_no) {
		finish();
	}

	/**
	 * The handler is created as a field while the activity is constructed on the main thread, so
	 * handleMessage runs there and may touch the WebView. Messages other than what 100 are
	 * ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				NatvieDataBean nativeData = (NatvieDataBean) msg.obj;
				webview.loadUrl(nativeData.getMweb_url());
			}
		}
	};

	// 创建订单
	public void onCreate() {
		// The request map merges payUtils.getHashMap(), params and Util.getRandomString(13)
		// through PayHelpUtils. It is built on the calling thread before the worker starts.
		final HashMap<String, String> hashMap = PayHelpUtils.getInstance()
				.getParams(PayHelpUtils.getInstance().setH5OrderData(H5PayActivity.this,
						payUtils.getHashMap(), params, Util.getRandomString(13)));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String ipUrl = AppUtils.LOGIN_HOST
							+ "/pay/order/create";
					String ipData = HttpUtils.sendPostUTF8(ipUrl, hashMap);
					// A null or empty reply, a state code other than "1", or any exception only
					// prints a stack trace, and nothing is loaded.
					if (ipData != null && !ipData.equals("")) {
						JSONObject object = new JSONObject(ipData);
						nativeModel = GsonFormtUtils.newInstance().gsonCreateOrder(
								object);
						if ("1".equals(nativeModel.getStateBean().getCode())) {
							Message msg = new Message();
							msg.obj = nativeModel.getnDataBean();
							msg.what = 100;
							handler.sendMessage(msg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
