/*
 * Shows home page function tiles in a RecyclerView, each row inflated from
 * item_homepage_recyclerview. Binding gives each position a fixed height from a table of twelve
 * values and picks the tile image from the item's status string. Clicks and long clicks are
 * passed, with the holder's current position, to an optional OnItemActionListener.
 */
package gardatia.happyworld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.main.HomepageResponse;

public class HomepageRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * This empty list is replaced by the constructor argument, which is kept without copying.
     */
    private List<HomepageResponse.FunctionsBean> mDataSource = new ArrayList<>();
    private List<Integer> mHeights; // 各item的固定高度
    private LayoutInflater mInflater;
    private Context mCtx;

    private OnItemActionListener mOnItemActionListener;

    public HomepageRecyclerAdapter(Context mCtx, List<HomepageResponse.FunctionsBean> dataList) {
        this.mCtx = mCtx;
        mInflater = LayoutInflater.from(mCtx);
        mDataSource = dataList;
        mHeights = new ArrayList<>();
        // Looked up by adapter position, so binding needs a position below 12; position 0 gets
        // 310, positions 1 and 2 get 196, and so on, applied as raw pixel heights through
        // LayoutParams.
        mHeights.add(310);
        mHeights.add(196);
        mHeights.add(196);
        mHeights.add(246);
        mHeights.add(192);
        mHeights.add(134);
        mHeights.add(246);
        mHeights.add(198);
        mHeights.add(134);
        mHeights.add(134);
        mHeights.add(190);
        mHeights.add(134);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_homepage_recyclerview, parent, false);
        ViewHolder simpleViewHolder = new ViewHolder(v);
        simpleViewHolder.setIsRecyclable(true);
        return simpleViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Params come from the parent because the row was inflated with parent and attachToRoot
        // false; height is set per position and width to WRAP_CONTENT.
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.height = mHeights.get(position);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.itemView.setLayoutParams(params);

        // Status "1" loads getFunonpic and "0" loads getFundownpic; for any other value no image
        // is requested, so a recycled holder keeps its previous one.
        switch (mDataSource.get(position).getFunstatus()) {
            case "1":
                ImageLoader.getInstance().displayImage(mDataSource.get(position).getFunonpic(), viewHolder.itemIv);
                break;
            case "0":
                ImageLoader.getInstance().displayImage(mDataSource.get(position).getFundownpic(), viewHolder.itemIv);
                break;
        }
        // Listeners are attached only when one was set before this bind; getPosition is read at
        // click time, so the index follows later inserts or moves.
        if (mOnItemActionListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionListener.onItemClickListener(v, viewHolder.getPosition());
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemActionListener.onItemLongClickListener(v, viewHolder.getPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    /**
     * The long-click result is returned to Android, where true marks the long click as consumed.
     */
    public interface OnItemActionListener {

        void onItemClickListener(View view, int position);

        boolean onItemLongClickListener(View view, int position);

    }

}
