/*
 * Shows the user's tickets as ListView rows, one MyTicketsBean per row. update swaps in a new list
 * and asks the ListView to redraw, which makes it call getView for each visible position. getView
 * reuses a recycled row when one is offered, keeping a ViewHolder in each row's tag so views are
 * looked up only once per row. It then writes the picture, name, stay period and ticket category
 * from the bean.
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
import gardatia.happyworld.domain.ticket.MyTicketsBean;
import gardatia.happyworld.widget.image.SmartImageView;
import gardatia.mylibrary.util.DateUtil;

public class MyTicketListAdapter extends MyListviewAdapter<MyTicketsBean> {


    static class ViewHolder {
        @BindView(R.id.ticket_name)
        TextView ticketName;
        @BindView(R.id.ticket_time_1)
        TextView ticketTime1;
        @BindView(R.id.ticket_time)
        TextView ticketTime;
        @BindView(R.id.layout_ticket_time)
        LinearLayout layoutTicketTime;
        @BindView(R.id.adult_ticket)
        TextView adultTicket;
        @BindView(R.id.ticket_type)
        LinearLayout ticketType;
        @BindView(R.id.ticket_pic)
        SmartImageView ticketPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void update(List<MyTicketsBean> datas) {
        // The caller's list itself is kept, not a copy, so later changes to it show up on the next
        // redraw.
        this.listData = datas;
        notifyDataSetChanged();
    }

    public MyTicketListAdapter(Context context, List<MyTicketsBean>listData) {
        super(context,listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTicketsBean ticketBean = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_ticket_list, null);
            viewHolder = new ViewHolder(convertView);
            // Every row inflated here carries its holder in the tag, which is what makes the cast
            // in the else branch hold for recycled rows.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (ticketBean != null) {
            final String imagUrl = ticketBean.getTicketpic();
            viewHolder.ticketPic.setImageUrl(imagUrl);
            viewHolder.ticketName.setText(ticketBean.getTicketname());
            // Start and end must be decimal strings of millisecond timestamps; anything else makes
            // parseLong throw.
            Long startTime = Long.parseLong(ticketBean.getStarttime());
            Long endTime = Long.parseLong(ticketBean.getEndtime());
            String time1 = DateUtil.getCalendarStrBySimpleDateFormat( startTime,"yyyy/MM/dd");
            String time2 = DateUtil.getCalendarStrBySimpleDateFormat( endTime,"MM/dd");
            // Counts whole days between start and end, rounded down by integer division: a gap of
            // 216000000 ms (2.5 days) gives 2.
            String duringTime = String.valueOf((endTime-startTime)/(1000*60*60*24));
            viewHolder.ticketTime.setText(time1 + "-" + time2 + "，" + duringTime + "晚住宿");
            String ticketType= ticketBean.getTickettype();
            // Codes 1, 2 and 3 pick the child, adult and senior labels; any other code also shows
            // the adult label.
            switch (ticketType){
                case "1":
                    viewHolder.adultTicket.setText("● 儿童票");
                    break;
                case "2":
                    viewHolder.adultTicket.setText("● 成人票");
                    break;
                case "3":
                    viewHolder.adultTicket.setText("● 老年票");
                    break;
                default:
                        viewHolder.adultTicket.setText("● 成人票");
                    break;
            }
        }
        return convertView;
    }
}
