/*
 * Lists the user's current reservations, one row per QueueInfo.ReserveBean. getView reuses rows
 * through a ViewHolder kept as the row's tag, fills the pictures, name and age text from the bean,
 * and starts a countdown toward the bean's time. It also wires the cancel and live buttons to open
 * CancelBookActivity and VideoActivity. Data changes go through update, which only defers to
 * MyListviewAdapter.
 */
package gardatia.happyworld.ui.queue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.github.glomadrian.dashedcircularprogress.DashedCircularProgress;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.queue.QueueInfo;
import gardatia.happyworld.widget.image.SmartImageView;
import gardatia.mylibrary.util.DateUtil;

public class InLineAdapter extends MyListviewAdapter<QueueInfo.ReserveBean>{


    public InLineAdapter(Context context, List<QueueInfo.ReserveBean> listData) {
        super(context, listData);
    }

    @Override
    public void update(List<QueueInfo.ReserveBean> listData) {
        super.update(listData);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueueInfo.ReserveBean reserveBean = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated and bound once, and its holder is stored in the tag; a recycled
        // row hands back that holder so the view lookups are not repeated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_in_line, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With a null item nothing is rebound, so a recycled row keeps showing the item it held
        // last.
        if (reserveBean != null) {
            viewHolder.mPictureAfter.setImageUrl(reserveBean.getFacpic());
            viewHolder.mQr2Img.setImageUrl(reserveBean.getQrcode());
            viewHolder.mNameAfter.setText(reserveBean.getFacname());
            viewHolder.mDescAfter.setText(reserveBean.getSuitage());
            initCountDownView(viewHolder,reserveBean);
            // Listeners are set anew on every bind and replace the previous ones; the intents
            // carry no extras, so the opened screen is not told which reservation was tapped.
            viewHolder.mCancelBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CancelBookActivity.class);
                    context.startActivity(intent);
                }
            });
            viewHolder.mLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * The current time is formatted as HH:mm:ss and compared with the bean's time string; restTime
     * is that distance in milliseconds, clamped at 0. For example, a distance of 300 seconds gives
     * 300000, and a zero or negative distance gives 0.
     */
    private void initCountDownView(ViewHolder viewHolder, QueueInfo.ReserveBean reserveBean) {
        String appointTime = reserveBean.getTime();
        String currentTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentTime(),"HH:mm:ss");
        String addTime = currentTime;
        long restTime = 0;
        if(DateUtil.getDistanceSeconds(currentTime,appointTime) * 1000L<=0){
           restTime = 0;
        }else {
            restTime = DateUtil.getDistanceSeconds(currentTime,appointTime) * 1000L;
        }
        // addTime equals currentTime, so allTime comes from the same two strings as restTime and,
        // for a positive distance, has the same value.
        long allTime = 0;
        float progress = 0;
        //所有排队时间
       allTime = DateUtil.getDistanceSeconds(addTime,appointTime) * 1000;
        //已经经过时间
        if(DateUtil.getDistanceSeconds(addTime,currentTime) * 1000>=allTime){
             progress = allTime;
        }else {
            progress = DateUtil.getDistanceSeconds(addTime,currentTime) * 1000;
        }

        //设置倒计时
        viewHolder.mCircularProgress.setDuration(restTime);
        viewHolder.mCircularProgress.setMin(0);
        viewHolder.mCircularProgress.setMax(allTime);
        // The ring gets its duration and bounds, is reset, and only then receives restTime as its
        // value; the CountdownView runs from the same restTime, so a past appointment shows zero
        // on both.
        viewHolder.mCircularProgress.reset();
        viewHolder.mCircularProgress.setValue(restTime);
        viewHolder.mCountdownView.start(restTime);
    }

    static class ViewHolder {
        @BindView(R.id.qr2_img)
        SmartImageView mQr2Img;
        @BindView(R.id.cancel_book)
        ImageView mCancelBook;
        @BindView(R.id.live)
        ImageView mLive;
        @BindView(R.id.layout_right)
        LinearLayout mLayoutRight;
        @BindView(R.id.picture_after)
        SmartImageView mPictureAfter;
        @BindView(R.id.countdown_view)
        CountdownView mCountdownView;
        @BindView(R.id.circular_progress)
        DashedCircularProgress mCircularProgress;
        @BindView(R.id.name_after)
        TextView mNameAfter;
        @BindView(R.id.time_after)
        TextView mTimeAfter;
        @BindView(R.id.desc_after)
        TextView mDescAfter;

        /**
         * Fills every annotated field through InLineAdapter$ViewHolder$$ViewBinder and throws if
         * the row lacks one of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
