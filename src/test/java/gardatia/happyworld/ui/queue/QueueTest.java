/*
 * Opens QueueActivity for a phone and waits until both of its lists have laid out the expected
 * number of rows: rides already booked and rides not booked. The tests then check the row texts,
 * which screen each row button starts, and that each booked row's CountdownView counts to its
 * slot. The booking test goes twice through QueueDetailActivity and reopens the queue each round,
 * so the row counts move by one per round. DateUtil.getDistanceSeconds gives the expected
 * countdowns and is also tested on its own.
 */
package gardatia.happyworld.ui.queue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.iwgang.countdownview.CountdownView;
import gardatia.happyworld.AppConfig;
import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.queue.QueueInfo;
import gardatia.mylibrary.util.DateUtil;

import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ride queues: the user's queue (booked and not booked rides), booking a slot, and the time distance under the countdown. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    @Before
    public void setUp() {
        // Resets the backend, so bookings made by one test do not show up in another.
        AppTestSupport.freshBackend();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts child views, meaning rows actually laid out, and waits because both lists load
     * asynchronously.
     */
    private static Activity openQueue(int booked, int notBooked) {
        Activity queue = Robolectric.buildActivity(QueueActivity.class).setup().get();
        ListView in = (ListView) queue.findViewById(R.id.list_view_in_line);
        ListView out = (ListView) queue.findViewById(R.id.list_view_not_in_line);
        waitFor("the queue", () -> in.getChildCount() == booked && out.getChildCount() == notBooked);
        return queue;
    }

    /** The booked row's countdown is the time left to its slot (0 once passed), within a few seconds. */
    private static void assertCountsDownTo(View row, String slot) {
        // Uses only the time of day, because the slots are HH:mm:ss strings.
        String now = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentTime(), "HH:mm:ss");
        // Milliseconds from now to the slot, floored at 0 for a slot already past; for example,
        // now 10:00:00 and slot 10:01:30 give 90000.
        long expected = Math.max(0, DateUtil.getDistanceSeconds(now, slot) * 1000L);
        long remain = ((CountdownView) row.findViewById(R.id.countdown_view)).getRemainTime();
        // The 5000 ms margin covers the time between reading the clock here and the view starting
        // its countdown.
        assertTrue("countdown " + remain + " to " + slot, Math.abs(expected - remain) <= 5000);
    }

    @Test
    public void queueListsBookedAndNotBookedRides() {
        // This phone has one booked ride and three rides not booked.
        AppConfig.setPhone("13800000000");
        Activity queue = openQueue(1, 3);
        ListView in = (ListView) queue.findViewById(R.id.list_view_in_line);
        View booked = in.getChildAt(0);
        assertEquals("摩天轮", text(booked, R.id.name_after));
        assertEquals("全年龄", text(booked, R.id.desc_after));
        // The slot comes from the adapter's ReserveBean, because the row shows a countdown rather
        // than the time.
        String slot = ((QueueInfo.ReserveBean) in.getAdapter().getItem(0)).getTime();
        assertCountsDownTo(booked, slot);

        booked.findViewById(R.id.cancel_book).performClick();
        Intent cancel = shadowOf(queue).getNextStartedActivity();
        assertEquals(CancelBookActivity.class.getName(), cancel.getComponent().getClassName());
        // Building the started screens from their intents checks that they come up from those
        // extras without failing.
        Robolectric.buildActivity(CancelBookActivity.class, cancel).setup();
        booked.findViewById(R.id.live).performClick();
        Intent live = shadowOf(queue).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), live.getComponent().getClassName());
        Robolectric.buildActivity(VideoActivity.class, live).setup();

        View ride = ((ListView) queue.findViewById(R.id.list_view_not_in_line)).getChildAt(1);
        assertEquals("旋转木马", text(ride, R.id.not_in_line_name));
        assertEquals("位置：童话镇中心广场", text(ride, R.id.not_in_line_pos));
        assertEquals("适合年龄：3岁以上", text(ride, R.id.not_in_line_age));
        ride.performClick();
        Intent detail = shadowOf(queue).getNextStartedActivity();
        assertEquals(QueueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ride id is passed as a String extra, not an int.
        assertEquals("2", detail.getStringExtra("itemId"));
    }

    @Test
    public void bookingTwoRidesShowsBothCountingDownToTheirOwnSlots() {
        // This phone starts with no bookings and four rides, so round b expects b rows booked and
        // 4−b rows not booked.
        AppConfig.setPhone("13900000000");
        // {row among the rides not booked, slot to book, ride name}
        Object[][] bookings = {{0, 1, "激流勇进"}, {1, 4, "过山车"}};
        String[] slots = new String[2];
        for (int b = 0; b < 2; b++) {
            Activity queue = openQueue(b, 4 - b);
            ((ListView) queue.findViewById(R.id.list_view_not_in_line)).getChildAt((Integer) bookings[b][0]).performClick();
            Activity detail = Robolectric.buildActivity(QueueDetailActivity.class, shadowOf(queue).getNextStartedActivity()).setup().get();
            GridView grid = (GridView) detail.findViewById(R.id.time_grid_view);
            // The detail screen offers six time slots once they have loaded.
            waitFor("the slots", () -> grid.getChildCount() == 6);
            assertEquals("排队", text(detail.getWindow().getDecorView(), R.id.wallet_title));
            assertEquals(bookings[b][2], text(detail.getWindow().getDecorView(), R.id.name));
            int pick = (Integer) bookings[b][1];
            grid.getChildAt(pick).performClick();
            waitFor("the slot selected", () -> grid.getChildAt(pick).findViewById(R.id.queue_time_text).isSelected());
            // Neither pick is 0, so cell 0 being unselected shows that the selection moved to the
            // picked cell.
            assertTrue(!grid.getChildAt(0).findViewById(R.id.queue_time_text).isSelected());
            slots[b] = text(grid.getChildAt(pick), R.id.queue_time_text);
            // Clearing the log makes the count of one below refer to this round's booking only.
            ShadowLog.clear();
            detail.findViewById(R.id.confirm_btn).performClick();
            // Confirm finishes the screen at once, before the booking answer arrives, so the
            // outcome is read from the log.
            assertTrue(detail.isFinishing());
            waitFor("the booking", () -> ShadowLog.getLogsForTag("QueueDetailActivity").size() == 1);
            assertTrue(ShadowLog.getLogsForTag("QueueDetailActivity").get(0).msg.startsWith("预约成功"));
        }

        ListView in = (ListView) openQueue(2, 2).findViewById(R.id.list_view_in_line);
        assertEquals("激流勇进", text(in.getChildAt(0), R.id.name_after));
        assertEquals("过山车", text(in.getChildAt(1), R.id.name_after));
        // Different slots make it possible to tell the two countdowns apart.
        assertTrue(!slots[0].equals(slots[1]));
        assertCountsDownTo(in.getChildAt(0), slots[0]);
        assertCountsDownTo(in.getChildAt(1), slots[1]);
    }

    @Test
    public void distanceSecondsIsToMinusFromInSeconds() {
        // getDistanceSeconds(from, to) gives to − from in seconds: 09:59:59 to 11:00:00 is 3601, a
        // later from gives a negative value, and text that cannot be parsed gives 0.
        assertEquals(90, DateUtil.getDistanceSeconds("10:00:00", "10:01:30"));
        assertEquals(3601, DateUtil.getDistanceSeconds("09:59:59", "11:00:00"));
        assertEquals(-90, DateUtil.getDistanceSeconds("10:01:30", "10:00:00"));
        assertEquals(0, DateUtil.getDistanceSeconds("10:00:00", "later"));
    }
}
