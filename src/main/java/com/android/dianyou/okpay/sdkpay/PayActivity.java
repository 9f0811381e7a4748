/*
 * Lets the user pick a payment row from a title-less list showing the product name and price of
 * the DyPayParams extra "params". Tapping the "wexpay" or "alipay" row stamps the matching paytype
 * on the params. The params, PayUtils' host and request map then go to
 * StartPayInstacnce.startDirect, with this activity as both context and listener, and the activity
 * closes. The back icon only closes it.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dianyou.okpay.instacnce.StartPayInstacnce;
import com.android.dianyou.okpay.listener.IPayListener;
import com.android.dianyou.okpay.login.LoginUtils;
import com.android.dianyou.okpay.utils.ResourceUtils;

public class PayActivity extends Activity implements IPayListener {
	private RelativeLayout wxpay;
	private RelativeLayout alipay;
	private DyPayParams dyparams;
	private PayUtils payUtils;
	private ImageView imageBack;
	private TextView tvPrice;
	private TextView tvProductName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceUtils.getLayoutId(PayActivity.this,
				"dy_pay_list"));
		LoginUtils.setFinishOnTouchOutside(this, false);
		initviews();
	}

	private void initviews() {
		wxpay = findViewById(ResourceUtils.getId(
				PayActivity.this, "wexpay"));
		alipay = findViewById(ResourceUtils.getId(
				PayActivity.this, "alipay"));
		imageBack = findViewById(ResourceUtils.getId(
				PayActivity.this, "iv_back"));
		tvPrice = findViewById(ResourceUtils.getId(PayActivity.this,
				"tvPrice"));
		tvProductName = findViewById(ResourceUtils.getId(
				PayActivity.this, "tvProductName"));
		payUtils = new PayUtils();
		dyparams = (DyPayParams) getIntent().getSerializableExtra(
				"params");
		// Without the extra, the labels keep their layout text. The price is divided by 100 for
		// display, so a price of 500 is shown as 5 yuan.
		if (dyparams != null) {
			tvPrice.setText("￥" + dyparams.getPrice() / 100 + "元");
			tvProductName.setText(dyparams.getProductName()+"");
		}
		setListener();
	}

	private void setListener() {
		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		wxpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The params object read from the intent is changed in place and passed on
				// together with the matching channel constant.
				dyparams.setPaytype("wechat");
				StartPayInstacnce.getInstacnce().startDirect(StartPayInstacnce.PAY_TYPE_SDK_WEICHAT,
						payUtils.getHost(), payUtils.getHashMap(), dyparams,
						PayActivity.this, PayActivity.this);
				// The activity closes right after startDirect returns, while any payBack or
				// payFinished callback still targets this activity.
				finish();
			}
		});
		alipay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dyparams.setPaytype("alipay");
				StartPayInstacnce.getInstacnce().startDirect(StartPayInstacnce.PAY_TYPE_SDK_ALIPAY,
						payUtils.getHost(), payUtils.getHashMap(), dyparams,
						PayActivity.this, PayActivity.this);
				finish();
			}
		});
	}

	@Override
	public void payBack(String out_trade_no) {
		Log.i("111", "---------arg-------" + out_trade_no);
		finish();
	}

	@Override
	public void payFinished(boolean isSuccess, String info) {
		Toast.makeText(PayActivity.this, info, Toast.LENGTH_LONG).show();
	}

	@Override
	public void payStart(int payType) {
	}
}
