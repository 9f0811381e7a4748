/*
 * Plain holder pairing a floating ball's size with a resource id; fields are public, unchecked and
 * without defaults.
 */
package com.android.dianyou.okpay.floatball;

public class FloatBallCfg {
    public int mSize ;                                                                              // 尺寸
    public int mresid ;                                                                             // 资源
    public FloatBallCfg(int size, int resid) {
        this.mSize = size;
        this.mresid = resid;
    }
}
