package kankan.wheel.widget;

/**
 * Replacement for the kankan wheel widget's scroll listener (not served by any registry): told when
 * a {@link WheelView} starts and finishes a scroll.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
