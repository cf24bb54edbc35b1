/*
 * Custom view that draws a progress ring: a gray full circle with a blue arc on top, starting at
 * 12 o'clock and running clockwise. SetCurrent stores a percentage and calls invalidate, so onDraw
 * redraws the arc at its new length. The ring is the largest square that fits inside the padding,
 * centred on the free axis. Both paints share the same stroke width.
 */
package com.brabevel.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环 + 蓝色进度弧，从12点钟方向顺时针。SetCurrent 传百分比 0-100
 */
public class MyCircleProgress extends View {

    private Paint mBgPaint;//底环
    private Paint mProgressPaint;//进度
    private RectF mRectF = new RectF();
    /**
     * Stored as given by SetCurrent; onDraw turns it into sweep degrees as 360 × percent / 100.
     */
    private int mCurrent = 0;//当前百分比

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels; for example, density 2.0 gives an 8 px stroke.
        float stroke = 4 * getResources().getDisplayMetrics().density;

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(0xffdddddd);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        // Round caps give the progress arc rounded ends; the full background circle has no ends to
        // round.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#2196F3"));
    }

    /**
     * 设置进度百分比 0-100
     */
    public void SetCurrent(int percent) {
        mCurrent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the rect is pulled in by half the stroke on every
        // side to keep the ring inside the square.
        float half = mBgPaint.getStrokeWidth() / 2;
        // Example: a 200×100 view with no padding gives size 100, left = (200 − 100) / 2 = 50, top
        // = 0; with an 8 px stroke the rect becomes (54, 4, 146, 96).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRectF.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRectF, 0, 360, false, mBgPaint);
        // Angle 0 points to 3 o'clock and angles grow clockwise, so −90 starts at 12 o'clock; 25
        // percent sweeps 90°, and the float 360f keeps 33 percent at 118.8° instead of truncating
        // it.
        canvas.drawArc(mRectF, -90, 360f * mCurrent / 100, false, mProgressPaint);
    }
}
