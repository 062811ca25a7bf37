package kankan.wheel.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Replacement for the kankan wheel widget's scroller (not served by any registry): moves a wheel by
 * a distance over a given time in steps posted on the main looper, slowing down towards the end,
 * and tells its {@link ScrollingListener} each step. Distances are counted in
 * {@link #UNITS_PER_ITEM} units per wheel item.
 */
public class WheelScroller {

    public interface ScrollingListener {
        /** Moves the wheel by {@code distance} units (positive: towards higher items). */
        void onScroll(int distance);

        void onStarted();

        void onFinished();

        /** The motion is over: the wheel settles on its current item. */
        void onJustify();
    }

    static final int UNITS_PER_ITEM = 1000;

    private static final long FRAME_MS = 16;

    private final ScrollingListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean running = false;
    private int distance;
    private int done;
    private int time;
    private long startTime;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            float t = time <= 0 ? 1f : Math.min(1f, elapsed / (float) time);
            int target = t >= 1f ? distance : Math.round(distance * (1f - (1f - t) * (1f - t)));
            int delta = target - done;
            done = target;
            if (delta != 0) {
                listener.onScroll(delta);
            }
            if (t >= 1f) {
                running = false;
                listener.onJustify();
                listener.onFinished();
            } else {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public WheelScroller(ScrollingListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls by {@code distance} units over {@code time} ms. A scroll still running is replaced
     * (its listener is told of the start only once).
     */
    public void scroll(int distance, int time) {
        handler.removeCallbacks(step);
        this.distance = distance;
        this.time = time;
        done = 0;
        startTime = SystemClock.uptimeMillis();
        if (!running) {
            running = true;
            listener.onStarted();
        }
        handler.post(step);
    }
}
