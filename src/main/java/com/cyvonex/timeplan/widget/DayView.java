/*
 * Inflates a year label and a progress image, then sets the image width in proportion to a day
 * count out of 365. Callers pass the year and the day count separately.
 */
package com.cyvonex.timeplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonex.timeplan.R;
import com.blankj.utilcode.util.SizeUtils;

public class DayView extends RelativeLayout {

    private static final int TOTAL_PROGRESS = SizeUtils.dp2px(164);

    private ImageView ivProgress;

    private TextView tvYear;

    public DayView(Context context) {
        super(context);
        initView(context);
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.day_view_layout, this, true);
        ivProgress = findViewById(R.id.iv_day_progress);
        tvYear = findViewById(R.id.tv_year);
    }

    public void setProgress(int dayCount) {

        // Takes a year as 365 days, so 182 days gives about 0.5 and a width near 82 dp of the 164
        // dp total. Counts above 365 make the bar wider than the full width.
        float widthPercent = dayCount * 1.0f / 365;

        float progressWidth = TOTAL_PROGRESS * widthPercent;
        ViewGroup.LayoutParams layoutParams = ivProgress.getLayoutParams();
        layoutParams.width = (int) progressWidth;
        ivProgress.setLayoutParams(layoutParams);

    }

    public void setYear(int year) {
        tvYear.setText(String.valueOf(year));
    }

}
