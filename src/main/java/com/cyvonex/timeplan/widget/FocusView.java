/*
 * Draws one thick stroked arc that starts at the top and sweeps clockwise through a fraction of a
 * full circle. The view always measures itself as a fixed 300 sp square, and setProgress stores
 * the fraction and redraws.
 */
package com.cyvonex.timeplan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class FocusView extends View {

    private final int width = SizeUtils.sp2px(300);
    private final int height = SizeUtils.sp2px(300);

    private Paint mProgressPaint;

    /**
     * Fraction of the circle, where 1 is a full ring; it starts at one tenth.
     */
    private float percent = 0.1f;

    public FocusView(Context context) {
        super(context);
        initView(context, null);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size the parent measured, so layout width and height given to this view do
        // not change its size.
        setMeasuredDimension(width, height);
    }

    private void initView(Context context, AttributeSet attrs) {
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(Color.parseColor("#FFEBB8"));
        mProgressPaint.setTextSize(SizeUtils.sp2px(40));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(SizeUtils.sp2px(30));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc's box is inset 50 px on the top and left and 60 px on the right and bottom,
        // which leaves room for half of the 30 sp stroke.
        float startY = 50;
        float startX = 50;
        // An angle of -90 degrees is 12 o'clock; a percent of 0.25 sweeps 90 degrees and ends at 3
        // o'clock.
        canvas.drawArc(startX, startY, getWidth() - startX - 10, getHeight() - startY - 10, -90, 360 * percent, false, mProgressPaint);
    }

    public void setProgress(float percent) {
        this.percent = percent;
        invalidate();
    }

}
