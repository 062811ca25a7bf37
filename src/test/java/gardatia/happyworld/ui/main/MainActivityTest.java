package gardatia.happyworld.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.R;
import gardatia.happyworld.app.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1100dp-mdpi")
public class MainActivityTest {

    /** The screen each tile opens, by funid 1..9. */
    private static final String[] SCREENS = {"buyticket.SelectTicketActivity", "guide.GuideListActivity",
            "queue.QueueActivity", "slotmachine.SlotMachineActivity", "tickets.MyTicketActivity",
            "wallet.DepositActivity", "notification.MessageActivity", "mine.EditProfileActivity",
            "customerservice.HelpingActivity"};

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    @Test
    public void launcherShowsTheFunctionTilesAndEachOpensItsScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity activity = Robolectric.buildActivity(AppTestSupport.launcherActivity()).setup().get();
        final MainActivity main = (MainActivity) activity;
        final RecyclerView tiles = (RecyclerView) main.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("nine tiles with their pictures", () -> {
            if (tiles.getChildCount() != 9) {
                return false;
            }
            for (int i = 0; i < 9; i++) {
                if (((ImageView) tiles.getChildAt(i).findViewById(R.id.item_img)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < 9; i++) {
            RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
            holder.itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            int funid = Integer.parseInt(main.mFunctions.get(i).getFunid());
            assertEquals("gardatia.happyworld.ui." + SCREENS[funid - 1], started.getComponent().getClassName());
            if (funid == 9) {
                String site = main.mFunctions.get(i).getFunsite();
                assertTrue(site, site.contains("InterfaceQuestion?id=1"));
                assertEquals(site, started.getStringExtra("links"));
            }
        }
    }
}
