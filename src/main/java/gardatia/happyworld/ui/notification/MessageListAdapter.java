/*
 * Fills each list row from one MessageBean. A row view is inflated only when the list has none to
 * recycle, and the ViewHolder kept in the view's tag saves the three findViewById lookups when a
 * row is reused.
 */
package gardatia.happyworld.ui.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.mine.MessageBean;

/**
 * Message rows: sender's nickname, time and content.
 */
public class MessageListAdapter extends MyListviewAdapter<MessageBean> {

    public MessageListAdapter(Context context, List<MessageBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with no parent and gets its holder here, so the cast in the else
        // branch finds the holder set by this method.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean bean = getItem(position);
        // All three texts are set on every call, because a recycled row still shows the previous
        // message.
        holder.nickname.setText(bean.getNickname());
        holder.time.setText(bean.getAddtime());
        holder.content.setText(bean.getContent());
        return convertView;
    }

    private static class ViewHolder {
        TextView nickname;
        TextView time;
        TextView content;

        ViewHolder(View view) {
            nickname = (TextView) view.findViewById(R.id.message_nickname);
            time = (TextView) view.findViewById(R.id.message_time);
            content = (TextView) view.findViewById(R.id.message_content);
        }
    }
}
