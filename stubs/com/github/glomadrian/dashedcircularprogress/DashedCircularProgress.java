/*
 * Unlike the library, no XML attributes for colours, range, duration or icon are read, so the view
 * shows a fixed gray dashed ring with an orange arc over 0..100 until the setters are called. The
 * arc moves linearly, and there is no value-change callback.
 */
package com.github.glomadrian.dashedcircularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the glomadrian DashedCircularProgress (not served by any registry): a dashed ring
 * over which an arc shows the value's share of the range min..max; {@link #setValue(float)} moves
 * the arc to the new value over the duration, in steps on the main looper.
 */
public class DashedCircularProgress extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float min = 0;
    private float max = 100;
    private long duration = 1000;

    private float value = 0;
    /** The value the arc shows now (moves towards {@link #value}). */
    private float shownValue = 0;
    private float fromValue = 0;
    private long startTime;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
            shownValue = fromValue + (value - fromValue) * t;
            invalidate();
            if (t < 1f) {
                // About one step per degree of the ring, no faster than a frame.
                handler.postDelayed(this, Math.max(16, duration / 360));
            }
        }
    };

    public DashedCircularProgress(Context context) {
        this(context, null);
    }

    public DashedCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(0xFFCCCCCC);
        ringPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(0xFFFF8800);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /** Back to min at once. */
    public void reset() {
        handler.removeCallbacks(step);
        value = min;
        shownValue = min;
        invalidate();
    }

    public void setValue(float value) {
        handler.removeCallbacks(step);
        this.value = value;
        if (duration <= 0) {
            shownValue = value;
            invalidate();
            return;
        }
        fromValue = shownValue;
        startTime = SystemClock.uptimeMillis();
        handler.post(step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(oval, ringPaint);
        if (max > min) {
            canvas.drawArc(oval, -90, 360 * (shownValue - min) / (max - min), false, arcPaint);
        }
    }
}
