/*
 * Shows ticket beans as item_all_ticket_list rows in a ListView-style adapter, reusing rows
 * through a ViewHolder kept in each row's tag. The list comes from the constructor or update, and
 * the add and subtract listeners come from their setters; getView tags both buttons with the row
 * position so one shared listener can tell which ticket was pressed. Tapping the detail icon
 * starts TicketDetailActivity with the bean's detail as the "url" extra.
 */
package gardatia.happyworld.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.orderTicket.TicketListResponse;
import gardatia.happyworld.ui.buyticket.TicketDetailActivity;
import gardatia.happyworld.widget.image.SmartImageView;

public class AllTicketListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater = null;
    /**
     * Shared by every row and read in getView, so a listener set later reaches only rows drawn
     * after that.
     */
    private View.OnClickListener onAddNum;
    private View.OnClickListener onSubNum;

    public void setOnAddNum(View.OnClickListener onAddNum) {
        this.onAddNum = onAddNum;
    }

    public void setOnSubNum(View.OnClickListener onSubNum) {
        this.onSubNum = onSubNum;
    }

    /**
     * The caller's list is kept as given, not copied, and may be null; getCount and getItem then
     * act as if it were empty.
     */
    private List<TicketListResponse.TicketBean> mDatas;

    public AllTicketListAdapter(Context context, List<TicketListResponse.TicketBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference and has the view redraw; passing null empties the list.
     */
    public void update(List<TicketListResponse.TicketBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public TicketListResponse.TicketBean getItem(int position) {
        // Position must lie in 0..getCount()-1; the null test only covers a missing list.
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TicketListResponse.TicketBean ticketBean = getItem(position);
        ViewHolder viewHolder;

        // Inflates only when no recycled row is offered, and stores the holder in the tag so
        // reused rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_all_ticket_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Done on every bind, before the null check, because a recycled row still carries its old
        // position; a row reused for position 4 must report 4.
        viewHolder.addNum.setOnClickListener(onAddNum);
        viewHolder.substactNum.setOnClickListener(onSubNum);
        viewHolder.addNum.setTag(position);
        viewHolder.substactNum.setTag(position);
        if (ticketBean != null) {
            String imagUrl = ticketBean.getTicketpic();
            viewHolder.ticketIv.setImageUrl(imagUrl);
            String ticketprice = ticketBean.getTicketprice();
            viewHolder.ticketPrice.setText(ticketprice);
            String ticketname = ticketBean.getTicketname();
            viewHolder.ticketName.setText(ticketname);
            String ticketdes = ticketBean.getTicketdes();
            viewHolder.ticketContent.setText(ticketdes);
            String starttime = ticketBean.getStarttime();
            String endtime = ticketBean.getEndtime();
            // For example, starttime 08:00 and endtime 17:00 show as 时间：08:00-17:00.
            viewHolder.ticketTime.setText("时间：" + starttime + "-" + endtime);
            int ticketnumber = ticketBean.getTicketnumber();
            // Converted to a String because TextView.setText(int) would treat the number as a
            // resource id.
            viewHolder.buyNum.setText(Integer.toString(ticketnumber));

            // A new listener on each bind captures this row's ticketBean, so a recycled row opens
            // its current ticket.
            viewHolder.icViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goTicketDetail = new Intent(context, TicketDetailActivity.class);
                    goTicketDetail.putExtra("url", ticketBean.getDetail());
                    context.startActivity(goTicketDetail);
                }
            });
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these from the ids in the annotations; the binder assigns them
     * directly, so they cannot be private.
     */
    static class ViewHolder {
        @BindView(R.id.ic_view_detail)
        ImageView icViewDetail;
        @BindView(R.id.ticket_iv)
        SmartImageView ticketIv;
        @BindView(R.id.ticket_price)
        TextView ticketPrice;
        @BindView(R.id.ticket_name)
        TextView ticketName;
        @BindView(R.id.ticket_content)
        TextView ticketContent;
        @BindView(R.id.ticket_time)
        TextView ticketTime;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ic_tianzhushan)
        ImageView icTianzhushan;
        @BindView(R.id.ic_hot)
        ImageView icHot;
        @BindView(R.id.ic_today_available)
        ImageView icTodayAvailable;
        @BindView(R.id.add_num)
        ImageView addNum;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.subtract_num)
        ImageView substactNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
