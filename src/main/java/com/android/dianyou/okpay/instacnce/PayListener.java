/*
 * Single callback through which PayPresenter delivers the parsed order-creation reply, invoked on
 * its worker thread.
 */
package com.android.dianyou.okpay.instacnce;

import com.android.dianyou.okpay.model.NativeModel;

public interface PayListener {
    void CreateOrder(NativeModel nativeModel);
}
