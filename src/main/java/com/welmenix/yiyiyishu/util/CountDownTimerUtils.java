/*
 * Counts down on a given text view, making it unclickable and showing the remaining seconds on
 * each tick, then restores its label and clickability when finished. The caller starts the timer.
 */
package com.welmenix.yiyiyishu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码重发倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          发送验证码的按钮
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 计时间隔（毫秒）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //计时过程中不可点击
        mTextView.setClickable(false);
        // Adding 999 rounds up, so 59001 ms shows 60 and a tick never shows 0 seconds.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        //重新获得点击
        mTextView.setClickable(true);
    }
}
