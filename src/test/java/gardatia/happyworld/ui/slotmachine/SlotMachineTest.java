/*
 * Drives SlotMachineActivity with the main looper's clock moved by hand. A tap on the spin button
 * asks the backend for a play, the nine wheels scroll to the returned stops over a few seconds,
 * and once they have stopped the button is enabled again and the status texts are updated. The
 * tests read the activity's fields mix, mSlotMachineBefore, mSlotMachineAfter and slotTimes
 * directly, and the private mediaPlayer2 through reflection. setUp gives every clip a duration of
 * 600000 ms so that moving the clock does not keep restarting looping sounds.
 */
package gardatia.happyworld.ui.slotmachine;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import backendstub.BackendServer;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.slotmachine.SlotMachineAfter;
import kankan.wheel.widget.WheelView;

import static gardatia.happyworld.AppTestSupport.freshBackend;
import static gardatia.happyworld.AppTestSupport.networkDown;
import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {

    /**
     * Wheel ids in the order of the play result, so WHEELS[i] must end on the i-th comma-separated
     * stop.
     */
    private static final int[] WHEELS = {R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4, R.id.slot_5,
            R.id.slot_6, R.id.slot_7, R.id.slot_8, R.id.slot_9};

    @Before
    public void setUp() {
        freshBackend();
        // Long clips: a short looping one restarts endlessly in ShadowMediaPlayer once the clock moves.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    private static String text(SlotMachineActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the private mediaPlayer2, which holds the player for the current spin's sound, so its
     * state can be checked after the next spin.
     */
    private static MediaPlayer processPlayer(SlotMachineActivity a) throws ReflectiveOperationException {
        Field player = SlotMachineActivity.class.getDeclaredField("mediaPlayer2");
        player.setAccessible(true);
        return (MediaPlayer) player.get(a);
    }

    /**
     * 小红 has three plays: each ends on its own drawn stops, the status counts down, then the message. Each spin's
     * sound replaces the last one's player, released. The status keeps its value when serialized.
     */
    @Test
    public void playsEndOnTheDrawnStopsUntilNoneAreLeft() throws Exception {
        AppConfig.setPhone("13900000000");
        ActivityController<SlotMachineActivity> screen = Robolectric.buildActivity(SlotMachineActivity.class).setup();
        SlotMachineActivity a = screen.get();
        // The status loads asynchronously; this user has three plays.
        waitFor("status", () -> text(a, R.id.tv_slot_times).equals("还剩3次"));
        assertEquals("1000", text(a, R.id.tv_points_pool));
        assertEquals("您目前的金币： 120", text(a, R.id.tv_user_points));
        waitFor("spin listener", () -> shadowOf(a.mix).getOnClickListener() != null);
        // Sets a JSONArray[] value and serializes the status; ObjectOutputStream throws if
        // anything it holds cannot be serialized.
        a.mSlotMachineBefore.setValue(new JSONArray[]{JSONArray.parseArray("[1,2]")});
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(a.mSlotMachineBefore);

        // left is the number of plays remaining after this spin: 2, then 1, then 0.
        for (int left = 2; left >= 0; left--) {
            // The old reference is kept because a new SlotMachineAfter object is the sign that the
            // play's answer has arrived.
            SlotMachineAfter before = a.mSlotMachineAfter;
            MediaPlayer lastSound = processPlayer(a);
            assertTrue(a.mix.performClick());
            assertFalse(a.mix.isEnabled());
            waitFor("play", () -> a.mSlotMachineAfter != before);
            SlotMachineAfter after = a.mSlotMachineAfter;
            String[] stops = after.getValue().getPlayresult().split(",");

            // After 3.1 s the previous sound's player has been released, and the first three
            // wheels rest on their stops while the later ones still turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastSound).getState());
            for (int i = 0; i < 3; i++) {
                assertEquals(Integer.parseInt(stops[i]), ((WheelView) a.findViewById(WHEELS[i])).getCurrentItem());
            }
            assertFalse("later rows still turning", a.mix.isEnabled());

            // At 5.1 s in total all nine wheels have stopped, so the button comes back and the
            // status shows this play's values.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            for (int i = 0; i < 9; i++) {
                assertEquals("wheel " + i, Integer.parseInt(stops[i]), ((WheelView) a.findViewById(WHEELS[i])).getCurrentItem());
            }
            assertTrue(a.mix.isEnabled());
            assertEquals("还剩" + left + "次", text(a, R.id.tv_slot_times));
            assertEquals(after.getGolds(), text(a, R.id.tv_points_pool));
            assertEquals("您目前的金币： " + after.getUser_golds(), text(a, R.id.tv_user_points));
        }

        SlotMachineAfter last = a.mSlotMachineAfter;
        // A fourth tap with no plays left only shows a toast and sends no request.
        a.mix.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("本日次数已用尽", ShadowToast.getTextOfLatestToast());
        assertTrue("no play asked for", a.mSlotMachineAfter == last);
        // Runs the rest of the lifecycle, so pausing and destroying after the plays must not fail
        // either.
        screen.pause().stop().destroy();
    }

    /** Without the status (here the network is down), a tap waits: no crash, and the button stays usable. */
    @Test
    public void aTapBeforeTheStatusArrivesWaitsForIt() throws Exception {
        AppConfig.setPhone("13900000000");
        // With the network down the status never arrives; the finally block restarts BackendServer
        // for the tests that follow.
        networkDown();
        try {
            SlotMachineActivity a = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
            waitFor("spin listener", () -> shadowOf(a.mix).getOnClickListener() != null);
            // A null slotTimes shows that the status has not been loaded.
            assertNull(a.slotTimes);
            a.mix.performClick();
            assertTrue(a.mix.isEnabled());
        } finally {
            BackendServer.start();
        }
    }

    /** The wheel ends on (current + items) modulo nine, either way round. */
    @Test
    public void wheelScrollEndsOnCurrentPlusItemsWrapping() {
        // A standalone cyclic wheel with the nine-item adapter, driven by the looper clock.
        SlotMachineActivity a = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
        WheelView wheel = new WheelView(a);
        wheel.setViewAdapter(new SlotMachineAdapter(a));
        wheel.setCyclic(true);
        // Nine items means index 9 wraps to 0.
        wheel.setCurrentItem(9);
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(7);
        // From 7, scrolling 5 items ends on (7 + 5) mod 9 = 3.
        wheel.scroll(5, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(3, wheel.getCurrentItem());
        // From 3, scrolling back 8 items plus whole turns of nine ends on (3 − 8) mod 9 = 4; the
        // full turns do not change where it stops.
        wheel.scroll(-3 - 5 - 9 * SlotMachineActivity.loopNum, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(4, wheel.getCurrentItem());
    }
}
