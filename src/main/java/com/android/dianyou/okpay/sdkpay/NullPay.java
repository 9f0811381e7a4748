/*
 * Payment type that performs no payment. isLaunchPay reports false for every activity, payDoing
 * returns a newly built Result with nothing assigned, and getPayChannel gives an empty string. The
 * before-pay hooks do nothing, and the constructor only hands the listener to StartPay.
 */
package com.android.dianyou.okpay.sdkpay;

import android.app.Activity;

import com.android.dianyou.okpay.listener.IPayListener;

public class NullPay extends StartPay {

    /**
     * 构造函数.
     */
    NullPay(IPayListener res) {
        super(res);
    }

    /**
     * @see StartPay#payBefore(Activity activity)
     */
    @Override
    protected void payBefore(Activity activity) {

    }

    /**
     * @see StartPay#payDoing(Activity activity)
     */
    @Override
    protected Result payDoing(Activity activity) {
        Result result = new Result();
        return result;
    }

    /**
     * @see StartPay#isLaunchPay(Activity activity)
     */
    @Override
    protected boolean isLaunchPay(Activity activity) {
        return false;
    }

    /**
     * @see StartPay#putParamBeforePay()
     */
    @Override
    protected void putParamBeforePay() {

    }

    /**
     * @see StartPay#getPayChannel()
     */
    @Override
    protected String getPayChannel() {
        return "";
    }

}
