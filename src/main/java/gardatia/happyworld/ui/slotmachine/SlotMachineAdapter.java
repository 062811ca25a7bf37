/*
 * Gives the wheel widget one ImageView per symbol drawable, with the item count fixed at the
 * length of SYMBOLS. Views handed back by the wheel are reused and only their image changes. Scale
 * type and padding are therefore set once, when a view is created.
 */
package gardatia.happyworld.ui.slotmachine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import gardatia.happyworld.R;

/**
 * The nine symbols of a slot-machine wheel, item i showing symbol i.
 */
public class SlotMachineAdapter implements WheelViewAdapter {

    /**
     * Order matters: wheel index i shows SYMBOLS[i], so reordering this array changes which symbol
     * each wheel position shows.
     */
    private static final int[] SYMBOLS = {
            R.drawable.slot_symbol_0,
            R.drawable.slot_symbol_1,
            R.drawable.slot_symbol_2,
            R.drawable.slot_symbol_3,
            R.drawable.slot_symbol_4,
            R.drawable.slot_symbol_5,
            R.drawable.slot_symbol_6,
            R.drawable.slot_symbol_7,
            R.drawable.slot_symbol_8,
    };

    private Context context;

    public SlotMachineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemsCount() {
        return SYMBOLS.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        ImageView image;
        if (convertView == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Converts 4 dp to pixels, and the cast truncates. At density 2.0 this gives 8 px; at
            // density 0.75 it gives 3.
            int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
            image.setPadding(padding, padding, padding, padding);
        } else {
            // Only ImageViews are created here, so a reused view is cast back to one.
            image = (ImageView) convertView;
        }
        image.setImageResource(SYMBOLS[index]);
        return image;
    }
}
