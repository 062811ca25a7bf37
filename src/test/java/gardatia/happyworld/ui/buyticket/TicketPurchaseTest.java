/*
 * Robolectric tests walk the ticket purchase through its screens. SelectTicketActivity loads a
 * dated ticket list from BackendServer, and its chosen counts and totals travel in an intent to
 * ConfirmOrderActivity. That screen posts an order and passes the order's prepay id to the WeChat,
 * Alipay or UnionPay SDK class, and the tests read back the last request from a static field on
 * each. The helpers build on one another: openTickets waits for rows, tap clicks and then idles,
 * chooseAndSettle picks two of the first ticket and one of the second, and confirm starts the
 * confirmation from the resulting intent.
 */
package gardatia.happyworld.ui.buyticket;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backendstub.BackendServer;
import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.orderTicket.SelectedTicketsInfo;
import gardatia.happyworld.ui.mine.BindPhoneActivity;
import gardatia.happyworld.widget.payradiobutton.PayRadioPurified;

import static gardatia.happyworld.AppTestSupport.freshBackend;
import static gardatia.happyworld.AppTestSupport.networkDown;
import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tickets: choose, pick a day, confirm, pay through each stand-in, bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {

    @Before
    public void setUp() {
        // The backend data, the SDK request fields and the current user are static, so they
        // outlive a test in the same JVM. They are reset here because a leftover lastSentReq, for
        // example, would let a later waitFor succeed at once.
        freshBackend();
        StandInWXAPI.lastSentReq = null;
        PayTask.lastOrderInfo = null;
        UPPayAssistEx.lastTn = null;
        AppConfig.getInstance().setmCurrentUserInfo(null);
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms of looper time, so work posted by a
        // click with a short delay, such as count and total updates, is done before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(SelectTicketActivity a, int i) {
        // Child 0 of the ticket list is the date header, which the tests read for tv1 and
        // date_week, so ticket i is child i + 1. getChildAt only reaches rows that are laid out.
        return a.ticketListview.getChildAt(i + 1);
    }

    private static SelectTicketActivity openTickets() {
        SelectTicketActivity a = Robolectric.buildActivity(SelectTicketActivity.class).setup().get();
        // More than two children means the header plus at least two ticket rows, which
        // chooseAndSettle and total both need.
        waitFor("the ticket list", () -> a.ticketListview.getChildCount() > 2);
        return a;
    }

    /**
     * Clicks the view with that id in ticket row i the given number of times, then idles once so
     * all the clicks take effect before any check.
     */
    private static void tap(SelectTicketActivity a, int i, int id, int times) {
        for (int n = 0; n < times; n++) {
            row(a, i).findViewById(id).performClick();
        }
        idle();
    }

    /** Takes 2 of the first ticket and 1 of the second and presses 结算; returns the started intent. */
    private static Intent chooseAndSettle(SelectTicketActivity a) {
        tap(a, 0, R.id.add_num, 2);
        tap(a, 1, R.id.add_num, 1);
        a.settleAccountsTv.performClick();
        // Consumes the started intent. It is null when settling started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static double total(SelectTicketActivity a) {
        // Mirrors the counts chosen in chooseAndSettle, from the prices the rows show: prices of
        // 180 and 220 give 2 × 180 + 220 = 580.0.
        return 2 * Double.parseDouble(text(row(a, 0), R.id.ticket_price)) + Double.parseDouble(text(row(a, 1), R.id.ticket_price));
    }

    private static ConfirmOrderActivity confirm(Intent order) {
        return Robolectric.buildActivity(ConfirmOrderActivity.class, order).setup().get();
    }

    private static String day(Calendar c) {
        // Same form as the header date: no zero padding and Chinese year, month and day marks, so
        // a date like the 5th of March prints with the bare digits 3 and 5.
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(c.getTime());
    }

    private static String yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return day(c);
    }

    private static boolean weekend(Calendar c) {
        return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * The expected total is built before settling, so the app's displayed sums are checked against
     * the test's own arithmetic on the shown prices.
     */
    @Test
    public void chosenTicketsGoToTheConfirmationWithTheirTotals() {
        SelectTicketActivity a = openTickets();
        Calendar today = Calendar.getInstance();
        View header = a.ticketListview.getChildAt(0);
        assertEquals(day(today), text(header, R.id.tv1));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the string starts with Sunday's
        // character, so Monday (2) selects index 1.
        assertEquals("星期" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1), text(header, R.id.date_week));
        String total = "￥:" + total(a);
        Intent order = chooseAndSettle(a);
        // Settling leaves the selection on screen, so the row still shows 2 after the confirmation
        // intent is started.
        assertEquals("2", text(row(a, 0), R.id.buy_num));
        assertEquals("已选3张门票", a.ticketNumTv.getText().toString());
        assertEquals(total, a.totalRightTv.getText().toString());
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());

        ConfirmOrderActivity c = confirm(order);
        ListView list = c.selectedTicketListview;
        // Only tickets with a count above zero reach the confirmation, here the two chosen
        // entries.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", ((SelectedTicketsInfo.TiBean) list.getAdapter().getItem(0)).getTicketnumber());
        assertEquals("1", ((SelectedTicketsInfo.TiBean) list.getAdapter().getItem(1)).getTicketnumber());
        assertEquals("已选3张门票", c.ticketNumTv.getText().toString());
        assertEquals(total, c.totalRightTv.getText().toString());
    }

    @Test
    public void countsStopAtZeroAndCheckoutNeedsATicket() {
        SelectTicketActivity a = openTickets();
        // With nothing chosen, 结算 must only show the at-least-one-ticket toast.
        a.settleAccountsTv.performClick();
        assertEquals("至少选择一张票", ShadowToast.getTextOfLatestToast());
        // Subtracting at zero keeps the count at zero. Row 1 then goes 0 → 1 → 0, and the second
        // subtract must not reach -1.
        tap(a, 0, R.id.subtract_num, 1);
        tap(a, 1, R.id.add_num, 1);
        tap(a, 1, R.id.subtract_num, 2);
        assertEquals("0", text(row(a, 0), R.id.buy_num));
        assertEquals("0", text(row(a, 1), R.id.buy_num));
        assertEquals("已选0张门票", a.ticketNumTv.getText().toString());
        assertEquals("￥:0.0", a.totalRightTv.getText().toString());
        // Clears the earlier toast so the next assertion proves a new one was shown.
        ShadowToast.reset();
        a.settleAccountsTv.performClick();
        assertEquals("至少选择一张票", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void thePickedDayLoadsThatDaysListAndPrices() {
        SelectTicketActivity a = openTickets();
        Calendar pickedDay = Calendar.getInstance();
        boolean todayWeekend = weekend(pickedDay);
        int offset = 0;
        // Steps forward until the day's weekend status differs from today's. From a Friday this
        // stops at Saturday with offset 1; from a Saturday it skips Sunday and stops at Monday
        // with offset 2.
        do {
            pickedDay.add(Calendar.DAY_OF_MONTH, 1);
            offset++;
        } while (weekend(pickedDay) == todayWeekend);
        tap(a, 0, R.id.add_num, 1);
        a.ticketListview.getChildAt(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        SelectDateActivity picker = Robolectric.buildActivity(SelectDateActivity.class, pick).setup().get();
        ListView dates = picker.findViewById(R.id.date_list);
        // Row offset of the date list is taken to be that many days after today, which the check
        // of the returned day confirms.
        dates.performItemClick(dates.getAdapter().getView(offset, null, dates), offset, offset);
        assertEquals(1001, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(day(pickedDay), result.getStringExtra("day"));

        // Robolectric does not deliver the picker's result by itself, so the test hands the code
        // 1001 and the intent back to the ticket screen.
        shadowOf(a).receiveResult(pick, 1001, result);
        // A weekend today means the picked day is a weekday, whose first price is expected to be
        // 180; otherwise the picked weekend day is expected to show 220.
        String price = todayWeekend ? "180" : "220";
        waitFor("the picked day's prices", () -> price.equals(text(row(a, 0), R.id.ticket_price)));
        assertEquals(day(pickedDay), text(a.ticketListview.getChildAt(0), R.id.tv1));
        // Loading another day resets every count and the summary to zero.
        assertEquals("0", text(row(a, 0), R.id.buy_num));
        assertEquals("已选0张门票", a.ticketNumTv.getText().toString());
        a.settleAccountsTv.performClick();
        assertEquals("至少选择一张票", ShadowToast.getTextOfLatestToast());
    }

    /** A past day comes without a ticket list: the earlier day's rows and totals go, so they can't be ordered. */
    @Test
    public void aDayWithoutTicketsClearsTheEarlierDaysRowsAndTotals() {
        SelectTicketActivity a = openTickets();
        tap(a, 0, R.id.add_num, 2);
        a.ticketListview.getChildAt(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker is never built here; the result is assembled directly with yesterday's date
        // as the "day" extra.
        shadowOf(a).receiveResult(pick, 1001, new Intent().putExtra("day", yesterday()));
        // An adapter count of 1 means only the date header is left.
        waitFor("the rows to go", () -> a.ticketListview.getAdapter().getCount() == 1);
        assertEquals("已选0张门票", a.ticketNumTv.getText().toString());
        a.settleAccountsTv.performClick();
        assertEquals("至少选择一张票", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The stand-in refuses a past day's order, then the network fails: each says so and 结算 works again. */
    @Test
    public void aRefusedOrFailedOrderSaysSoAndAllowsAnotherTry() throws Exception {
        // A stored phone keeps 结算 on the confirmation from opening the phone binding screen.
        AppConfig.setPhone("13800000000");
        Intent order = chooseAndSettle(openTickets());
        // Each ticket's date in the parcelled info is set to yesterday and put back, so the
        // confirmation submits a past day.
        SelectedTicketsInfo info = order.getParcelableExtra("selectedTickets");
        for (SelectedTicketsInfo.TiBean ti : info.getTi()) {
            ti.setTime(yesterday());
        }
        ConfirmOrderActivity c = confirm(order.putExtra("selectedTickets", info));
        c.settleAccountsTv.performClick();
        waitFor("the refusal", () -> "下单失败：游玩日期已过".equals(ShadowToast.getTextOfLatestToast()));
        // The button is enabled again after the refusal, and the empty order list shows that
        // nothing was recorded.
        assertTrue(c.settleAccountsTv.isEnabled());
        assertTrue(BackendServer.orders().isEmpty());

        networkDown();
        try {
            c.settleAccountsTv.performClick();
            waitFor("the error", () -> "数据请求错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The server is restarted in finally so later tests still reach it even when the
            // waitFor above fails.
            BackendServer.start();
        }
        assertTrue(c.settleAccountsTv.isEnabled());
    }

    @Test
    public void anOrderIsRecordedAndSentToWeChat() {
        AppConfig.setPhone("13800000000");
        // A package with WeChat's name is installed in Robolectric's package manager so the app
        // finds WeChat; without it the app shows the no-WeChat toast, as the next test shows.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        SelectTicketActivity a = openTickets();
        double sum = total(a);
        confirm(chooseAndSettle(a)).settleAccountsTv.performClick();
        waitFor("the WeChat pay request", () -> StandInWXAPI.lastSentReq != null);

        Map<String, Object> order = BackendServer.orders().get(0);
        assertEquals("13800000000", order.get("user_id"));
        assertEquals("wxPay", order.get("paymethod"));
        assertEquals("3", order.get("number"));
        // The recorded sum has two decimals in a locale-neutral format, so 580.0 is expected as
        // "580.00".
        assertEquals(String.format(Locale.ROOT, "%.2f", sum), order.get("sum"));
        List<?> ti = (List<?>) order.get("ti");
        assertEquals(2, ti.size());
        assertEquals("2", ((Map<?, ?>) ti.get(0)).get("ticketnumber"));
        assertEquals("1", ((Map<?, ?>) ti.get(1)).get("ticketnumber"));
        assertEquals("unpaid", order.get("status"));
        // The pay request carries the prepay id the backend stored with the order.
        assertEquals(order.get("prepayid"), ((PayReq) StandInWXAPI.lastSentReq).prepayId);
    }

    @Test
    public void eachPayChoiceHandsTheOrderToItsService() {
        AppConfig.setPhone("13800000000");
        Intent order = chooseAndSettle(openTickets());
        confirm(order).settleAccountsTv.performClick();
        // No WeChat is installed, so the default choice fails with a toast, but the order is still
        // recorded as order 0. That is why Alipay's order is index 1 and UnionPay's is index 2.
        waitFor("the no-WeChat message", () -> "没有安装微信或者当前版本不支持支付功能".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandInWXAPI.lastSentReq);

        // Each payment choice uses a new confirmation screen built from the same order intent.
        ConfirmOrderActivity c = confirm(order);
        c.p2.performClick();
        // The pay radio buttons are exclusive, so checking p2 unchecks the default p1.
        assertTrue(c.p2.isChecked());
        assertFalse(c.p1.isChecked());
        c.settleAccountsTv.performClick();
        waitFor("the Alipay request", () -> PayTask.lastOrderInfo != null);
        assertEquals("zfbPay", BackendServer.orders().get(1).get("paymethod"));
        // The Alipay order string embeds the backend's prepay id as prepay_id=….
        assertTrue(PayTask.lastOrderInfo.contains("prepay_id=" + BackendServer.orders().get(1).get("prepayid")));

        c = confirm(order);
        c.p3.performClick();
        c.settleAccountsTv.performClick();
        waitFor("the UnionPay request", () -> UPPayAssistEx.lastTn != null);
        assertEquals("ylPay", BackendServer.orders().get(2).get("paymethod"));
        assertEquals(BackendServer.orders().get(2).get("prepayid"), UPPayAssistEx.lastTn);
        // Handing an order to a payment service never marks it paid in the backend.
        for (Map<String, Object> o : BackendServer.orders()) {
            assertEquals("unpaid", o.get("status"));
        }
    }

    @Test
    public void checkoutWithoutAPhoneOpensBindPhone() {
        // No phone is stored in this test, so 结算 must open BindPhoneActivity instead of posting an
        // order.
        ConfirmOrderActivity c = confirm(chooseAndSettle(openTickets()));
        c.settleAccountsTv.performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindPhoneStoresABoundPhoneAndAnswers1001() {
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View ok = b.findViewById(R.id.bind_confirm);
        // With an empty phone field, confirming only shows the enter-a-phone toast.
        ok.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.phone_edit)).setText("13900000000");
        ok.performClick();
        // The binding answers asynchronously, and the activity finishing marks the end of that
        // reply.
        waitFor("the bind answer", b::isFinishing);
        assertEquals(1001, shadowOf(b).getResultCode());
        assertEquals("13900000000", AppConfig.getPhone());
        // The bound phone is stored in the preferences and in the current user, whose other
        // details come from the backend's user for that phone.
        assertEquals("13900000000", AppConfig.getInstance().getmCurrentUserInfo().getPhone());
        assertEquals("小红", AppConfig.getInstance().getmCurrentUserInfo().getName());
    }
}
