/*
 * Starts a payment. The entry points map a pay-type constant to an internal code, and sdkPay
 * builds order data with a random nonce and asks PayPresenter to create the order. When the server
 * answers with state code "1", sdkPay opens DYH5Activity or WebViewPayActivity on the returned
 * mweb_url. getInstacnce hands out one shared instance, created on first use.
 */
package com.android.dianyou.okpay.instacnce;

import android.app.Activity;
import android.content.Intent;

import com.android.dianyou.okpay.helper.DYH5Activity;
import com.android.dianyou.okpay.listener.IPayListener;
import com.android.dianyou.okpay.main.OkPayUtils;
import com.android.dianyou.okpay.model.NativeModel;
import com.android.dianyou.okpay.model.OrderDataBean;
import com.android.dianyou.okpay.sdkpay.CreateOrderData;
import com.android.dianyou.okpay.sdkpay.DyPayParams;
import com.android.dianyou.okpay.sdkpay.WebViewPayActivity;
import com.android.dianyou.okpay.utils.PayHelpUtils;
import com.android.dianyou.okpay.utils.Util;

import java.util.HashMap;

public class StartPayInstacnce {

    //支付方式
    public final static int PAY_TYPE_API_ALIPAY = 0;
    public final static int PAY_TYPE_API_WEICHAT = 1;
    public final static int PAY_TYPE_SDK_ALIPAY = 2;
    public final static int PAY_TYPE_SDK_WEICHAT = 3;
    /**
     * The three cashier constants are the only values startCashier handles. startDirect also
     * accepts the two SDK constants.
     */
    public final static int PAY_TYPE_API_CASHIER = 1000;
    public final static int PAY_TYPE_SDK_CASHIER = 1001;
    public final static int PAY_TYPE_WEB_CASHIER = 1002;
    private static StartPayInstacnce instacncePay;
    String trade_type = "wap";
    private OrderDataBean orderDataBean;

    public static StartPayInstacnce getInstacnce() {
        if (instacncePay == null) {
            instacncePay = new StartPayInstacnce();
        }
        return instacncePay;
    }

    /**
     * Any type other than the three cashier constants does nothing. For example,
     * startCashier(1002, …) goes to startDirect(1002, …), which calls sdkPay(3, …).
     */
    public void startCashier(int type, String url, HashMap<String, String> hsMap
            , DyPayParams params, IPayListener lsListener, Activity activity) {
        switch (type) {
            case PAY_TYPE_WEB_CASHIER:
                startDirect(type, url, hsMap, params, lsListener, activity);
                break;
            case PAY_TYPE_API_CASHIER:
                startDirect(type, url, hsMap, params, lsListener, activity);
                break;
            case PAY_TYPE_SDK_CASHIER:
                startDirect(type, url, hsMap, params, lsListener, activity);
                break;
        }
    }

    public void startDirect(int type, String url, HashMap<String, String> hsMap
            , DyPayParams params, IPayListener lsListener, Activity activity) {
        // SDK_ALIPAY maps to 1, SDK_WEICHAT to 0, and every cashier constant to 3.
        // PAY_TYPE_API_ALIPAY and PAY_TYPE_API_WEICHAT match no case, so nothing happens.
        switch (type) {
            case PAY_TYPE_SDK_ALIPAY:
                sdkPay(1, url, hsMap, params, lsListener, activity);
                break;
            case PAY_TYPE_SDK_WEICHAT:
                sdkPay(0, url, hsMap, params, lsListener, activity);
                break;
            case PAY_TYPE_API_CASHIER:
            case PAY_TYPE_WEB_CASHIER:
            case PAY_TYPE_SDK_CASHIER:
                sdkPay(3, url, hsMap, params, lsListener, activity);
                break;
        }
    }

    //sdk支付
    private void sdkPay(final int payType, String url, HashMap<String, String> hashmap, final
    DyPayParams params, final IPayListener lsListener, final Activity activity) {
        // A 13-character random nonce is passed into this order's data.
        String nonce_str = Util.getRandomString(13);
        CreateOrderData orderdata = PayHelpUtils.getInstance()
                .setOrderData(activity, hashmap, params, nonce_str);
        PayPresenter.newInstacnce().getParams(orderdata, new PayListener() {
            @Override
            public void CreateOrder(NativeModel nativeModel) {
                if (nativeModel.getStateBean().getCode().equals("1")) {
                    // Status "pay" opens DYH5Activity with the URL, load_way true, the order id,
                    // and page_see 2 when the paytype is "wechat" or 1 otherwise. Any other status
                    // opens WebViewPayActivity with only the URL.
                    if ("pay".equals(nativeModel.getnDataBean().getStatus())) {
                        if (payType != -1) {
                            OkPayUtils.getInstance(activity).setPayStart(payType);
                        }
                        Intent intent = new Intent(activity, DYH5Activity.class);
                        intent.putExtra("weburl", nativeModel.getnDataBean().getMweb_url());
                        intent.putExtra("load_way", true);
                        intent.putExtra("page_see", params.getPaytype().equals("wechat") ? 2 : 1);
                        intent.putExtra("orderid", params.getOrderID());
                        activity.startActivity(intent);
                    } else {
                        OkPayUtils.getInstance(activity).setPayStart(payType);
                        Intent intent = new Intent(activity, WebViewPayActivity.class);
                        intent.putExtra("mweb_url", nativeModel.getnDataBean().getMweb_url());
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }
}
