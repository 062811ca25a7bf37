/*
 * Builds each guide row from a GuideBean: the picture goes to a SmartImageView by URL and the name
 * to a TextView. A ViewHolder stored as the row's tag keeps both views, so each inflated row looks
 * them up only once.
 */
package gardatia.happyworld.ui.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.guide.GuideBean;
import gardatia.happyworld.widget.image.SmartImageView;

/**
 * Guide list rows: the entry's picture and name.
 */
public class GuideAdapter extends MyListviewAdapter<GuideBean> {

    public GuideAdapter(Context context, List<GuideBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guide, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the tag set above, because this adapter inflates every
            // row it returns.
            holder = (ViewHolder) convertView.getTag();
        }
        GuideBean bean = getItem(position);
        // Both values are set again on every bind, since a recycled row still shows the previous
        // entry's picture and name.
        holder.pic.setImageUrl(bean.getPic());
        holder.name.setText(bean.getName());
        return convertView;
    }

    private static class ViewHolder {
        SmartImageView pic;
        TextView name;

        ViewHolder(View view) {
            pic = (SmartImageView) view.findViewById(R.id.guide_pic);
            name = (TextView) view.findViewById(R.id.guide_name);
        }
    }
}
