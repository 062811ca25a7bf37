/*
 * Fills each row of the order's picked-ticket list from a SelectedTicketsInfo.TiBean, relying on
 * MyListviewAdapter for the list itself. getView reuses a recycled row together with its
 * ViewHolder, which holds the row's three TextViews, so findViewById runs only when a new row is
 * inflated.
 */
package gardatia.happyworld.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.orderTicket.SelectedTicketsInfo;

/**
 * Rows of the tickets picked for an order: name, ￥price and ×count.
 */
public class SelectedTickeListAdapter extends MyListviewAdapter<SelectedTicketsInfo.TiBean> {

    public SelectedTickeListAdapter(Context context, List<SelectedTicketsInfo.TiBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. The new row stores its holder as
        // its tag, and the else branch reads that tag back, so every row this adapter returns must
        // carry a ViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selected_ticket, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectedTicketsInfo.TiBean bean = getItem(position);
        holder.name.setText(bean.getTicketName());
        // Price and count are joined to their signs unchanged, so a price of "35" shows as ￥35 and
        // a count of 2 shows as ×2.
        holder.price.setText("￥" + bean.getTicketprice());
        holder.count.setText("×" + bean.getTicketnumber());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        TextView price;
        TextView count;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.selected_ticket_name);
            price = (TextView) view.findViewById(R.id.selected_ticket_price);
            count = (TextView) view.findViewById(R.id.selected_ticket_count);
        }
    }
}
