package gardatia.happyworld.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base list adapter over a List the caller owns; a null list shows no rows. Subclasses write
 * getView.
 */
public abstract class MyListviewAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> listData;

    public MyListviewAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Keeps the given list (not a copy) and redraws.
     */
    public void update(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
