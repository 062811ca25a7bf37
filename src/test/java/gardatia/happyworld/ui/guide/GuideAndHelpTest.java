/*
 * Robolectric tests drive the park guide screens and the help screen against a backend that setUp
 * resets before each test. Each test builds the next activity from the intent the previous one
 * started, and waits with waitFor for data that loads in the background. For loads the backend
 * refuses, afterRefusal waits until the CommonRequest log shows the failed response, then drains
 * the main looper so the app's handling runs before the checks.
 */
package gardatia.happyworld.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.R;
import gardatia.happyworld.ui.customerservice.HelpingActivity;
import gardatia.happyworld.ui.main.MainActivity;

import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Park guide (list, detail, overview, attention) and the help screens with the customer-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndHelpTest {

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    /**
     * Returns the displayed text of a TextView in the activity by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listRowsOpenEachAttractionsOwnDetail() {
        Activity list = Robolectric.buildActivity(GuideListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // The adapter holds four attractions, and at least the two rows checked below must be laid
        // out.
        waitFor("guide rows", () -> rows.getCount() == 4 && rows.getChildCount() >= 2);
        assertEquals("导览", text(list, R.id.wallet_title));
        // Each entry gives the name, opening hours, age range and expected number of gallery
        // pictures for the first two rows.
        String[][] expected = {{"童话城堡", "09:00-18:00", "全年龄", "3"}, {"海洋馆", "09:30-17:30", "3岁以上", "2"}};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.guide_name)).getText().toString());
            // Passes the row view, its position and its id so the list's item listener fires as it
            // would for a tap.
            rows.performItemClick(row, i, rows.getItemIdAtPosition(i));
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(GuideDetailActivity.class.getName(), intent.getComponent().getClassName());
            Activity detail = Robolectric.buildActivity(GuideDetailActivity.class, intent).setup().get();
            waitFor("detail " + i, () -> !text(detail, R.id.name).isEmpty());
            assertEquals(expected[i][0], text(detail, R.id.name));
            assertEquals(expected[i][1], text(detail, R.id.time));
            assertEquals(expected[i][2], text(detail, R.id.age));
            // The gallery gets one child view per picture, so its child count is checked against
            // the expected picture count.
            assertEquals(Integer.parseInt(expected[i][3]), ((LinearLayout) detail.findViewById(R.id.gallery)).getChildCount());
        }

        list.findViewById(R.id.overview_img).performClick();
        Intent overview = shadowOf(list).getNextStartedActivity();
        assertEquals(GuideFullscreenActivity.class.getName(), overview.getComponent().getClassName());
        Activity full = Robolectric.buildActivity(GuideFullscreenActivity.class, overview).setup().get();
        full.findViewById(R.id.overview_full).performClick();
        // Tapping the full-screen overview finishes that activity, and the back button below
        // finishes the list.
        assertTrue(full.isFinishing());
        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    /** Waits until the stand-in's refusal has been parsed, then runs its delivery on the main looper. */
    private static void afterRefusal() throws InterruptedException {
        // The response is logged under CommonRequest before the app handles it. The 200 ms sleep
        // lets the background thread post that handling to the main looper, and idle then runs it;
        // idling right after the log line could run before the post.
        waitFor("a refusal", () -> ShadowLog.getLogsForTag("CommonRequest").stream()
                .anyMatch(log -> log.msg.contains("\"status\":\"fail\"")));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnknownAttractionLeavesTheDetailEmpty() throws Exception {
        // Id 99 matches no attraction, so the backend refuses and the detail must stay blank.
        Activity detail = Robolectric.buildActivity(GuideDetailActivity.class, new Intent().putExtra("id", "99")).setup().get();
        afterRefusal();
        assertEquals("", text(detail, R.id.name));
    }

    @Test
    public void aRefusedHelpLoadKeepsTheRelatedQuestionsWorking() throws Exception {
        String question = "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceQuestion?id=";
        HelpingActivity help = Robolectric.buildActivity(HelpingActivity.class, new Intent().putExtra("links", question + "1")).setup().get();
        ListView related = (ListView) help.findViewById(R.id.list_view);
        waitFor("question", () -> related.getChildCount() == 3);
        // requestData is private, so it is called through reflection to load a question id the
        // backend refuses.
        Method requestData = HelpingActivity.class.getDeclaredMethod("requestData", String.class);
        requestData.setAccessible(true);
        requestData.invoke(help, question + "99");
        afterRefusal();
        // After the refusal, the earlier question stays on screen and its related list still opens
        // questions.
        assertEquals("如何购买门票？", text(help, R.id.question_title));
        related.performItemClick(related.getChildAt(0), 0, related.getItemIdAtPosition(0));
        waitFor("related question", () -> text(help, R.id.question_title).equals("门票可以退吗？"));
    }

    @Test
    public void attentionButtonShowsAndHidesTheAttentionText() {
        // Attraction 3 has attention text, which starts hidden and is toggled by each tap on the
        // button.
        Intent intent = new Intent().putExtra("id", "3");
        Activity detail = Robolectric.buildActivity(GuideDetailActivity.class, intent).setup().get();
        waitFor("detail", () -> !text(detail, R.id.name).isEmpty());
        View attention = detail.findViewById(R.id.attention_content);
        assertEquals("部分区域有音效与烟雾，心脏病患者慎入。", text(detail, R.id.attention_content));
        assertEquals(View.GONE, attention.getVisibility());
        detail.findViewById(R.id.attention_btn).performClick();
        assertEquals(View.VISIBLE, attention.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // a tap's debounce ends on the main looper
        detail.findViewById(R.id.attention_btn).performClick();
        assertEquals(View.GONE, attention.getVisibility());
    }

    @Test
    public void helpTileQuestionLoadsRelatedQuestionInPlaceAndOpensCustomerService() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Nine tiles are expected; the help tile is at adapter position 8, and scrolling there
        // ensures it has a view holder to click.
        waitFor("tiles", () -> tiles.getAdapter().getItemCount() == 9);
        tiles.scrollToPosition(8);
        waitFor("help tile", () -> tiles.findViewHolderForAdapterPosition(8) != null);
        tiles.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpingActivity.class.getName(), intent.getComponent().getClassName());

        Activity help = Robolectric.buildActivity(HelpingActivity.class, intent).setup().get();
        ListView related = (ListView) help.findViewById(R.id.list_view);
        waitFor("question", () -> related.getChildCount() == 3);
        assertEquals("如何购买门票？", text(help, R.id.question_title));
        assertEquals("我想在手机上提前购买乐园门票。", text(help, R.id.question_content));
        assertTrue(text(help, R.id.answer_content).startsWith("在首页点击“购票”"));
        View first = related.getChildAt(0);
        assertEquals("门票可以退吗？", ((TextView) first.findViewById(R.id.related_question_name)).getText().toString());

        related.performItemClick(first, 0, related.getItemIdAtPosition(0));
        waitFor("related question", () -> text(help, R.id.question_title).equals("门票可以退吗？"));
        assertEquals("买了票但是去不了了。", text(help, R.id.question_content));
        assertTrue(text(help, R.id.answer_content).startsWith("游玩日期前一天24点前"));
        // The related list reloads for the new question, which has two related rows.
        waitFor("its related rows", () -> related.getChildCount() == 2);
        // The related question opens inside the same screen, so no activity is started.
        assertEquals(null, shadowOf(help).getNextStartedActivity());

        help.findViewById(R.id.online_service).performClick();
        // The online service button only shows a toast; it starts no screen.
        assertEquals("在线客服替身：此处不连接真实客服", ShadowToast.getTextOfLatestToast());
    }
}
