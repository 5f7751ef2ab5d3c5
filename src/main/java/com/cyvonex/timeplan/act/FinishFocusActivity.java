/*
 * Shows the result of a focus session. start packs the elapsed time and two percentage strings
 * into the intent, and initAfterSetContentView reads them back into the text views. The OK button
 * only closes the screen.
 */
package com.cyvonex.timeplan.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;

public class FinishFocusActivity extends BaseActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_percent_1)
    TextView tvPercent1;
    @BindView(R.id.tv_percent_2)
    TextView tvPercent2;
    private String time;
    private String percent1;
    private String percent2;

    @Override
    protected int getLayoutId() {
        return R.layout.finish_focus_activity;
    }

    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        time = getIntent().getStringExtra("time");
        percent1 = getIntent().getStringExtra("percent1");
        percent2 = getIntent().getStringExtra("percent2");
        tvTime.setText(time);
        // %s takes the string as passed, including its own percent sign, so "20.00%" fills the
        // sentence directly. A missing extra appears as "null".
        tvPercent1.setText(String.format("你付出了%s的坚持",percent1));
        tvPercent2.setText(String.format("收获了%s的成果",percent2));
    }

    /**
     * FocusActivity calls this with "100%" twice when time runs out, and with the last tick's
     * percent when the user stops early.
     */
    public static void start(Context context, String time, String percent1, String percent2) {
        Intent intent = new Intent(context, FinishFocusActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("percent1", percent1);
        intent.putExtra("percent2", percent2);
        context.startActivity(intent);
    }


    @OnClick(R.id.tv_ok)
    public void onClick() {
        finish();
    }
}
