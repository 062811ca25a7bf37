/*
 * Caches the item_img view of a RecyclerView row as a SmartImageView so binding code need not
 * search the layout again.
 */
package gardatia.happyworld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

class ViewHolder extends RecyclerView.ViewHolder {

    public SmartImageView itemIv = null;

    /**
     * @param layout 获得当前item布局 完成控件的初始化
     *               Views
     */
    public ViewHolder(View layout) {
        super(layout);
        itemIv = (SmartImageView) layout.findViewById(R.id.item_img);
    }
}
