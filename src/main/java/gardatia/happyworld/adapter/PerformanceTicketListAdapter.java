/*
 * Lists performance ticket orders as ListView rows, one OrderBean each. getView recycles rows
 * through a ViewHolder kept in each row's tag, then writes the order picture, name, description
 * and price. update passes the new list to the inherited implementation.
 */
package gardatia.happyworld.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.ticket.PerformanceTicketInfo;
import gardatia.happyworld.widget.image.SmartImageView;

public class PerformanceTicketListAdapter extends MyListviewAdapter<PerformanceTicketInfo.OrderBean> {

    public PerformanceTicketListAdapter(Context context, List<PerformanceTicketInfo.OrderBean> listData) {
        super(context, listData);
    }

    @Override
    public void update(List<PerformanceTicketInfo.OrderBean> listData) {
        // Delegates unchanged; how the list is stored and the view refreshed is left to
        // MyListviewAdapter.
        super.update(listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PerformanceTicketInfo.OrderBean ticketBean = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_performence_ticket_list, null);
            viewHolder = new ViewHolder(convertView);
            // The holder set in the tag here is what the cast below recovers when the ListView
            // hands back a recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        if (ticketBean != null) {
            String imgeUrl = ticketBean.getOrderpic();
            viewHolder.ticketPic.setImageUrl(imgeUrl);
            viewHolder.ticketName.setText(ticketBean.getOrdername());
            viewHolder.ticketDesc.setText(ticketBean.getOrderdes());
            // The price is shown after the yuan sign by string concatenation, so a price of 120
            // shows as ￥120.
            viewHolder.ticketPrice.setText("￥" + ticketBean.getPrice());
        }

        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife fills from the row layout when the holder is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.ticket_pic)
        SmartImageView ticketPic;
        @BindView(R.id.ticket_name)
        TextView ticketName;
        @BindView(R.id.ticket_desc)
        TextView ticketDesc;
        @BindView(R.id.layout_ticket_time)
        LinearLayout layoutTicketTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.ticket_type)
        LinearLayout ticketType;
        @BindView(R.id.ticket_price)
        TextView ticketPrice;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
