/*
 * Shows one row per ride from QueueInfo.NotreserveBean: a picture loaded by URL, the name, the
 * suitable age and the position, with fixed labels in front of age and position. Rows are recycled
 * through a ViewHolder kept in the view's tag. Each bind sets a new click listener that captures
 * that row's bean, so a reused view opens the ride it is showing now.
 */
package gardatia.happyworld.ui.queue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.queue.QueueInfo;
import gardatia.happyworld.widget.image.SmartImageView;

/**
 * Rides the user is not queued for. A row tap opens QueueDetailActivity for that ride
 * (extra "itemId" = facid).
 */
public class NotInLineAdapter extends MyListviewAdapter<QueueInfo.NotreserveBean> {

    public NotInLineAdapter(Context context, List<QueueInfo.NotreserveBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_not_in_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture it.
        final QueueInfo.NotreserveBean bean = getItem(position);
        // The image URL is set on every bind, so a recycled row does not keep the previous ride's
        // picture.
        holder.pic.setImageUrl(bean.getFacpic());
        holder.name.setText(bean.getFacname());
        holder.age.setText("适合年龄：" + bean.getSuitage());
        holder.pos.setText("位置：" + bean.getFacpos());
        // The listener is replaced on each bind rather than set once in the inflate branch,
        // because the captured bean changes when the view is reused for another position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QueueDetailActivity.class);
                intent.putExtra("itemId", bean.getFacid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        SmartImageView pic;
        TextView name;
        TextView age;
        TextView pos;

        ViewHolder(View view) {
            pic = (SmartImageView) view.findViewById(R.id.not_in_line_pic);
            name = (TextView) view.findViewById(R.id.not_in_line_name);
            age = (TextView) view.findViewById(R.id.not_in_line_age);
            pos = (TextView) view.findViewById(R.id.not_in_line_pos);
        }
    }
}
