/*
 * Creates a payment order. getParams turns CreateOrderData into a form map through PayHelpUtils.
 * setCreatOrder then posts that map to the order-create endpoint on a new thread and passes the
 * parsed NativeModel to the PayListener. newInstacnce returns a fresh presenter on each call, so
 * cModel is not shared between orders.
 */
package com.android.dianyou.okpay.instacnce;

import android.util.Log;

import com.android.dianyou.okpay.http.HttpUtils;
import com.android.dianyou.okpay.model.NativeModel;
import com.android.dianyou.okpay.sdkpay.CreateOrderData;
import com.android.dianyou.okpay.utils.AppUtils;
import com.android.dianyou.okpay.utils.GsonFormtUtils;
import com.android.dianyou.okpay.utils.PayHelpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter {
    private NativeModel cModel;

    public static PayPresenter newInstacnce() {
        return new PayPresenter();
    }

    //创建order
    private void setCreatOrder(final Map<String, String> params, final PayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ipUrl, ipData;
                try {
                    ipUrl = AppUtils.LOGIN_HOST + "/pay/order/create";
                    ipData = HttpUtils.sendPostUTF8(ipUrl, params);
                    Log.i("111", "-----ipData-------" + ipData);
                    // A null or empty reply ends silently, and a JSONException is only printed. On
                    // both paths the listener is never called.
                    if (ipData != null && !ipData.equals("")) {
                        JSONObject object = new JSONObject(ipData);
                        cModel = GsonFormtUtils.newInstance().gsonCreateOrder(object);
                        listener.CreateOrder(cModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public void getParams(CreateOrderData orderdata, final PayListener listener) {
        HashMap<String, String> hashMap = PayHelpUtils.getInstance().getParams(orderdata);
        setCreatOrder(hashMap, listener);
    }


}
