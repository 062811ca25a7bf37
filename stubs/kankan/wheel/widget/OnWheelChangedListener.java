package kankan.wheel.widget;

/**
 * Replacement for the kankan wheel widget's change listener (not served by any registry): told when
 * the current item of a {@link WheelView} changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
