package com.android.dianyou.okpay.listener;

/**
 * @title支付回调代理接口
 */
public interface IPayListener {
    /**
     * 支付返回
     * @param message
     */
    void payBack(String message);

    /**
     * 支付完成
     * @param isSuccess
     * @param tradeNo
     */
    void payFinished(boolean isSuccess, String tradeNo);

    /**
     * 支付开始
     * @param payType
     */
    void payStart(int payType);
}
