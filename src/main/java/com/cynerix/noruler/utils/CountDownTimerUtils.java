package com.cynerix.noruler.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynerix.noruler.R;

/**
 * 验证码倒计时工具
 */

public class CountDownTimerUtils extends CountDownTimer {

    /**
     * The text view and layout are restyled on every tick and at the end; the context only
     * supplies colour resources.
     */
    private TextView mTextView;
    private RelativeLayout layout;
    private Context context;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, RelativeLayout layout, Context context,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.layout = layout;
        this.mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated: 59,500 ms shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后获取");
        // Colours are reapplied on every tick, so restarting after onFinish switches back to the
        // counting look.
        mTextView.setTextColor(context.getResources().getColor(R.color.colortextBlack));

        layout.setBackgroundColor(context.getResources().getColor(R.color.colortextgray));
    }

    @Override
    public void onFinish() {
        // Restores the prompt text and the ready colours after the last tick.
        mTextView.setText("获取验证码");
        mTextView.setTextColor(context.getResources().getColor(R.color.backgroudBlack));

        layout.setBackgroundColor(context.getResources().getColor(R.color.colorFinecircle));
    }
}
