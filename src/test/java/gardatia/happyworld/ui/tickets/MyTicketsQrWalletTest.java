/*
 * Checks the ticket list, which the title bar's right action switches between all tickets and used
 * tickets, the text giving each stay's dates and nights, and the QR screen that encodes the
 * signed-in phone. The stay helper builds the expected date text from today's date, so backend
 * tickets dated relative to today match on any day. The QR test decodes the shown bitmap with
 * ZXing instead of comparing pixels. The click helper idles the looper after each ButterKnife
 * click.
 */
package gardatia.happyworld.ui.tickets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyTicketListAdapter;
import gardatia.happyworld.domain.ticket.MyTicketsBean;

import static gardatia.happyworld.AppTestSupport.freshBackend;
import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTicketsQrWalletTest {

    @Before
    public void setUp() {
        freshBackend();
    }

    /** Runs the looper after a ButterKnife click so that ButterKnife takes the next one. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inflates a fresh row through the adapter, so the check does not depend on which rows the
     * ListView has laid out.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Expected ticket_time text: start fromToday days from today as yyyy/MM/dd, end nights days
     * later as MM/dd without the year, then the night count.
     */
    private static String stay(int fromToday, int nights) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        String from = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, nights);
        return from + "-" + new SimpleDateFormat("MM/dd").format(c.getTime()) + "，" + nights + "晚住宿";
    }

    /** All tickets, the used ones and back through the title bar's right action; the button opens the QR code. */
    @Test
    public void ticketListsSwitchAndOpenTheQrCode() {
        // This phone has four tickets, two of them used.
        AppConfig.setPhone("13800000000");
        MyTicketActivity a = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        ListView list = a.findViewById(R.id.my_ticket_listview);
        // Uses the adapter count, the loaded data, because the tickets arrive asynchronously.
        waitFor("all tickets", () -> list.getAdapter().getCount() == 4);
        assertEquals("标准票", row(list, 0, R.id.ticket_name));
        assertEquals(stay(3, 2), row(list, 0, R.id.ticket_time));
        assertEquals("● 成人票", row(list, 0, R.id.adult_ticket));
        assertEquals("● 儿童票", row(list, 1, R.id.adult_ticket));
        assertEquals("● 老年票", row(list, 2, R.id.adult_ticket));

        // The first tap switches to used tickets and the second switches back to all tickets.
        a.findViewById(R.id.title_bar_right).performClick();
        waitFor("used tickets", () -> list.getAdapter().getCount() == 2);
        assertEquals("老年票", row(list, 0, R.id.ticket_name));
        assertEquals(stay(-30, 1), row(list, 0, R.id.ticket_time));
        a.findViewById(R.id.title_bar_right).performClick();
        waitFor("all tickets again", () -> list.getAdapter().getCount() == 4);

        click(a.findViewById(R.id.btn_view_ticket));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyQr2Activity.class.getName(), next.getComponent().getClassName());
        // Opening the QR code also finishes the ticket list.
        assertTrue(a.isFinishing());
    }

    /** Nights are whole days between start and end, also for a long stay over the year's end. */
    @Test
    public void stayLengthCountsTheNights() {
        // No setup(): the activity only serves as a Context for the adapter, so no tickets are
        // loaded from the network.
        MyTicketActivity a = Robolectric.buildActivity(MyTicketActivity.class).get();
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.DECEMBER, 20, 9, 0, 0);
        MyTicketsBean bean = new MyTicketsBean();
        bean.setTicketname("夜场票");
        bean.setTickettype("2");
        // Start and end are epoch milliseconds as strings, both at 09:00, so they are exactly 30
        // days apart across the year's end.
        bean.setStarttime(String.valueOf(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, 30);
        bean.setEndtime(String.valueOf(c.getTimeInMillis()));
        ListView list = new ListView(a);
        list.setAdapter(new MyTicketListAdapter(a, Arrays.asList(bean)));
        // The end shows only month and day, so it reads 01/19 with no year.
        assertEquals("2024/12/20-01/19，30晚住宿", row(list, 0, R.id.ticket_time));
    }

    /** The phone as a QR code as wide as the screen that a reader decodes; its button opens my tickets. */
    @Test
    public void qrCodeShowsThePhone() throws Exception {
        AppConfig.setPhone("13800000000");
        MyQr2Activity a = Robolectric.buildActivity(MyQr2Activity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.my_qr2_iv)).getDrawable()).getBitmap();
        // The QR bitmap is as wide as the display.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, qr.getWidth());
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the ARGB pixels row by row into one array, which is the input RGBLuminanceSource
        // takes.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws if no QR code is found, which fails the test.
        assertEquals("13800000000", new QRCodeReader().decode(image).getText());

        click(a.findViewById(R.id.btn_view_ticket));
        assertEquals(MyTicketActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeWithoutPhoneSaysNotSignedIn() {
        // Runs without setting a phone.
        MyQr2Activity a = Robolectric.buildActivity(MyQr2Activity.class).setup().get();
        assertEquals("您尚未登陆", ShadowToast.getTextOfLatestToast());
        // No phone means no image is set at all.
        assertNull(((ImageView) a.findViewById(R.id.my_qr2_iv)).getDrawable());
    }
}
