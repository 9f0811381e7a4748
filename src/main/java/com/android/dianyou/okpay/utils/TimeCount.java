/*
 * CountDownTimer that drives a send button's resend countdown. While ticking, the TextView cannot
 * be clicked and shows the whole seconds left; on finish it becomes clickable again and reads
 * "发送". setTimeViews must be called before start, because both callbacks use tv.
 */
package com.android.dianyou.okpay.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView tv;

    public TimeCount setTimeViews(TextView tv) {
        this.tv = tv;
        return this;
    }

    /**
     * millisInFuture 表示以毫秒为单位 倒计时的总数
     * countDownInterval 表示以毫秒为单位的间隔
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        tv.setClickable(true);
        tv.setText("发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        tv.setClickable(false);
        // Integer division truncates, e.g. 59,800 ms left shows "59秒".
        tv.setText(millisUntilFinished / 1000 + "秒");
    }

}
