/*
 * Shows each slot's start time and keeps one selected position in lastPosition. It starts at -1,
 * so nothing is highlighted until a tap. A tap stores the tapped position and calls
 * notifyDataSetChanged, which re-runs getView for the visible rows: the old slot loses its colours
 * and the new one gains them. Callers read the choice through getLastPosition.
 */
package gardatia.happyworld.ui.queue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.queue.QueueDetail;

/**
 * Grid of a ride's time slots. A tap selects that slot and shows it highlighted.
 */
public class QueueTimeAdapter extends MyListviewAdapter<QueueDetail.TimeBean> {

    private int lastPosition = -1;

    public QueueTimeAdapter(Context context, List<QueueDetail.TimeBean> listData) {
        super(context, listData);
    }

    /**
     * The selected slot's position, -1 when none is selected.
     */
    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No holder is kept; the text view is looked up again on each bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_queue_time, null);
        }
        TextView time = (TextView) convertView.findViewById(R.id.queue_time_text);
        time.setText(getItem(position).getStarttime());
        // Both colours and the selected flag are set on every call, in both branches, so a
        // recycled view never keeps an old highlight. Example: tapping position 2 after position 0
        // sets lastPosition to 2, and the refresh paints row 0 grey and row 2 green with white
        // text.
        boolean selected = position == lastPosition;
        time.setBackgroundColor(Color.parseColor(selected ? "#2E7D32" : "#ECEFF1"));
        time.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#212121"));
        time.setSelected(selected);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastPosition = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
