/*
 * Fills item_hotel_ticket_list rows from HotelTicketInfo.OrderBean items held by
 * MyListviewAdapter, which supplies getItem and context. Rows are reused through a ViewHolder kept
 * in each view's tag.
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
import gardatia.happyworld.domain.ticket.HotelTicketInfo;
import gardatia.happyworld.widget.image.SmartImageView;

public class HotelTicketListAdapter extends MyListviewAdapter<HotelTicketInfo.OrderBean> {

    public HotelTicketListAdapter(Context context, List<HotelTicketInfo.OrderBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelTicketInfo.OrderBean ticketBean = getItem(position);
        ViewHolder viewHolder;
        // Inflates only when there is no recycled row, and caches the holder in the tag so reuse
        // skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_hotel_ticket_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only picture, name, description and price are set; the other bound views keep what the
        // layout or a previous row gave them.
        if (ticketBean != null) {
            viewHolder.ticketPic.setImageUrl(ticketBean.getOrderpic());
            viewHolder.ticketName.setText(ticketBean.getOrdername());
            viewHolder.ticketLocation.setText(ticketBean.getOrderdes());
            // Prefixed with the full-width yen sign, e.g. a price of 88 shows ￥88.
            viewHolder.ticketPrice.setText("￥" + ticketBean.getPrice());
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these by id; the binder assigns them directly, so they cannot be
     * private.
     */
    static class ViewHolder {
        @BindView(R.id.ticket_pic)
        SmartImageView ticketPic;
        @BindView(R.id.ticket_name)
        TextView ticketName;
        @BindView(R.id.ticket_location)
        TextView ticketLocation;
        @BindView(R.id.layout_ticket_time)
        LinearLayout layoutTicketTime;
        @BindView(R.id.ticket_desc1)
        TextView ticketDesc1;
        @BindView(R.id.ticket_desc2)
        TextView ticketDesc2;
        @BindView(R.id.ticket_desc3)
        TextView ticketDesc3;
        @BindView(R.id.ticket_price)
        TextView ticketPrice;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
