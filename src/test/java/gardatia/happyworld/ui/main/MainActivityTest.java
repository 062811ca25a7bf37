/*
 * Robolectric tests check MainActivity's function tiles. The tall screen qualifier keeps every
 * tile laid out, so openTile can click any position without scrolling. setUp resets the backend
 * and clears the in-memory user, so tile 8 leads to login unless a test stores a sign-in first.
 * openTile waits for the tile list, clicks the tile with the requested funid and returns the
 * intent it started. The last test also opens each tile and checks that its funid leads to the
 * matching entry in SCREENS.
 */
package gardatia.happyworld.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.R;
import gardatia.happyworld.app.MyApplication;
import gardatia.happyworld.domain.mine.UserInfo;
import gardatia.happyworld.ui.mine.EditProfileActivity;
import gardatia.happyworld.ui.start.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1100dp-mdpi")
public class MainActivityTest {

    /** The screen each tile opens on a fresh start (no sign-in stored), by funid 1..9. */
    private static final String[] SCREENS = {"buyticket.SelectTicketActivity", "guide.GuideListActivity",
            "queue.QueueActivity", "slotmachine.SlotMachineActivity", "tickets.MyTicketActivity",
            "wallet.DepositActivity", "notification.MessageActivity", "start.LoginActivity",
            "customerservice.HelpingActivity"};

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
        AppConfig.getInstance().setmCurrentUserInfo(null);
    }

    /** Clicks the tile of that funid and returns the screen it started. */
    private static Intent openTile(MainActivity main, String funid) {
        // mFunctions fills in the background, so clicking waits for all nine entries.
        AppTestSupport.waitFor("the tiles", () -> main.mFunctions.size() == 9);
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Adapter positions need not follow funid order, so each position's funid is compared.
        for (int i = 0; i < 9; i++) {
            if (main.mFunctions.get(i).getFunid().equals(funid)) {
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, which the tall screen prevents for all nine.
                tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // Null when no tile has that funid.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void restartLoadsTheSignedInUserSoTheProfileShowsAndKeepsIt() {
        // what a sign-in left in the preferences; the in-memory user is gone with the old process
        AppConfig.setPhone("13800000000");
        // A stored login id and method, without an in-memory user, make MainActivity load that
        // user from the backend on start.
        AppConfig.setLoginId("standin-weixin-user");
        AppConfig.setLoginMethod("wechat");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor("the stored user", () -> "小明".equals(AppConfig.getInstance().getmCurrentUserInfo().getName()));
        // With a user loaded, tile 8 opens the profile editor instead of the login screen that
        // SCREENS lists for a fresh start.
        Intent started = openTile(main, "8");
        assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, started).setup().get();
        assertEquals("1995-06-18", ((TextView) profile.findViewById(R.id.birthday)).getText().toString());
        assertEquals("上海", ((TextView) profile.findViewById(R.id.habitat)).getText().toString());
        // The title bar's right button saves the profile, and the activity finishes once the save
        // completes.
        profile.findViewById(R.id.title_bar_right).performClick();
        AppTestSupport.waitFor("profile saved", profile::isFinishing);
        UserInfo saved = AppConfig.getInstance().getmCurrentUserInfo();
        assertEquals("1995-06-18", saved.getBirthday());
        assertEquals("上海", saved.getHabitat());
    }

    @Test
    public void profileTileSignsInFirstThenOpensTheProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = openTile(main, "8");
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        // peekNextStartedActivity leaves the intent in place so the next line can still take it.
        AppTestSupport.waitFor("signed in", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Login starts MainActivity, and building it from that intent checks that the sign-in now
        // leads tile 8 to the profile.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(EditProfileActivity.class.getName(), openTile(again, "8").getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheFunctionTilesAndEachOpensItsScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The manifest's launcher activity is expected to be MainActivity, which the cast
        // enforces.
        Activity activity = Robolectric.buildActivity(AppTestSupport.launcherActivity()).setup().get();
        final MainActivity main = (MainActivity) activity;
        final RecyclerView tiles = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Waits until all nine tile views exist and each has its picture loaded.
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
            // funid n maps to SCREENS[n - 1], so funid 9 expects customerservice.HelpingActivity.
            assertEquals("gardatia.happyworld.ui." + SCREENS[funid - 1], started.getComponent().getClassName());
            if (funid == 9) {
                // The help tile passes its site address unchanged as the "links" extra, and that
                // address must point at question 1.
                String site = main.mFunctions.get(i).getFunsite();
                assertTrue(site, site.contains("InterfaceQuestion?id=1"));
                assertEquals(site, started.getStringExtra("links"));
            }
        }
    }
}
