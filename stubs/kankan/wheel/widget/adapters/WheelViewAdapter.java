package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for the kankan wheel widget's adapter interface (not served by any registry): gives a
 * {@link kankan.wheel.widget.WheelView} its item count and the view of each item.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * The view of item {@code index}; {@code convertView} is an earlier view of this adapter to reuse
     * (or null), {@code parent} may be null.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
