package cn.iwgang.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Replacement for the iwgang CountdownView (not served by any registry): {@link #start(long)} shows
 * the time left as HH:mm:ss and counts it down to zero, ticking each second on the main looper.
 */
public class CountdownView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Time left as last shown, in ms. */
    private long remainTime = 0;
    private long endTime = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainTime = Math.max(0, endTime - SystemClock.uptimeMillis());
            invalidate();
            if (remainTime > 0) {
                handler.postDelayed(this, nextTickDelay());
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Counts down from {@code millis}; a countdown still running is replaced.
     */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        remainTime = millis;
        endTime = SystemClock.uptimeMillis() + millis;
        invalidate();
        if (remainTime > 0) {
            handler.postDelayed(tick, nextTickDelay());
        }
    }

    /** Time left in ms, as of the last tick. */
    public long getRemainTime() {
        return remainTime;
    }

    /** Ticks fall where the shown second changes. */
    private long nextTickDelay() {
        long rest = remainTime % 1000;
        return rest == 0 ? 1000 : rest;
    }

    private String getText() {
        long seconds = (remainTime + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textPaint.measureText("00:00:00")) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, baseline, textPaint);
    }
}
