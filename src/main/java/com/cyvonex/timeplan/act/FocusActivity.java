/*
 * Runs a focus countdown for a whole number of minutes taken from the intent, updating a progress
 * view and percent text on each one-second tick. When time runs out it opens FinishFocusActivity
 * with full percentages. The more button opens a popup whose exit entry shows FinishFocusDialog.
 * Confirming that dialog through sure stops the timer and reports the time and percent from the
 * last tick. The tick callback and sure share passTime and percent, and onDestroy cancels the
 * timer.
 */
package com.cyvonex.timeplan.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.dialog.FinishFocusDialog;
import com.cyvonex.timeplan.widget.FocusView;
import com.blankj.utilcode.util.SizeUtils;
import com.zyyoona7.popup.EasyPopup;

import timber.log.Timber;

public class FocusActivity extends BaseActivity implements FinishFocusDialog.FinishListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Not bound with the other views, because this view lives in the popup layout and is looked up
     * once the popup exists.
     */
    FrameLayout flExitFocus;
    @BindView(R.id.focus_view)
    FocusView focusView;
    @BindView(R.id.tv_time_percent)
    TextView tvTimePercent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private long time;
    private CountDownTimer mTimer;
    private long passTime;
    private EasyPopup mPopup;
    private String percent;
    private FinishFocusDialog mFinishDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.focus_activity;
    }

    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        int minutes = getIntent().getIntExtra("time", 0);
        // Multiplies in int before widening to long. For example, 25 minutes gives 1,500,000 ms.
        time = minutes * 60 * 1000;
        // Shows the full length, for example "25:00". Ticks update only the percent text and the
        // progress view.
        tvTime.setText(String.valueOf(minutes) + ":00");
        initTimer();
    }

    private void initTimer() {
        // Counts down from time with a 1000 ms tick. The countdown starts right away in
        // initAfterSetContentView.
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Fraction elapsed: with 1,500,000 total and 1,200,000 left, progress is 0.2 and
                // percent reads "20.00%". passTime and percent keep the latest tick for an early
                // finish.
                float progress = (time - millisUntilFinished) * 1f / time;
                Timber.e("progress = "+progress);
                passTime = time - millisUntilFinished;
                focusView.setProgress(progress);
                percent =
                        String.format("%.2f", progress * 100) + "%";
                tvTimePercent.setText(String.format("本次专注已过去%s%s", String.format("%.2f",  progress * 100), "%"));
            }

            @Override
            public void onFinish() {
                // The full duration is reported as the elapsed time when the countdown ends on its
                // own.
                FinishFocusActivity.start(mActivity,
                        getTime(time),
                        "100%",
                        "100%");
                finish();
            }
        };
        mTimer.start();
    }

    // Whole elapsed minutes, then seconds: 4,230,000 reads "70:30", 100,000 reads "01:40".
    private String getTime(long millis) {
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static void start(Context context, int time) {
        Intent intent = new Intent(context, FocusActivity.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @OnClick(R.id.fl_more)
    public void onViewClicked() {
        if (mPopup == null) {
            // The popup is created on the first tap and reused on later taps.
            mPopup = EasyPopup.create()
                    .setContentView(this, R.layout.popup_focus_exit)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            flExitFocus = (FrameLayout) mPopup.findViewById(R.id.fl_exit_focus);
            flExitFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFinishDialog();
                    mPopup.dismiss();
                }
            });
        }
        mPopup.showAtAnchorView(ivMore, 2, 1, SizeUtils.dp2px(25), 30);
    }

    private void showFinishDialog() {
        if (mFinishDialog == null) {
            mFinishDialog = new FinishFocusDialog(this);
            mFinishDialog.setListener(this);
        }
        mFinishDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks and onFinish from touching views or starting the result
        // screen after this screen is destroyed.
        if (mTimer != null){
            mTimer.cancel();
        }
    }

    @Override
    public void sure() {
        // Stops the countdown before leaving, so onFinish cannot open a second result screen.
        mTimer.cancel();
        // Both percentages get the same value, the percent reached at the last tick.
        FinishFocusActivity.start(this, getTime(passTime), percent, percent);
        finish();
    }

    @Override
    public void cancel() {
        // Lets cancel run safely when the dialog was never made or is already hidden.
        if (mFinishDialog != null && mFinishDialog.isShowing()) {
            mFinishDialog.dismiss();
        }
    }
}
