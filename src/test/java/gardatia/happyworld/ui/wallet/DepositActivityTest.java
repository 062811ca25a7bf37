/*
 * Tests the deposit screen: the amount field accepts only amounts of money, and a 12.5 top-up is
 * recorded in the backend for each payment method, with the returned prepay id handed to that
 * method's SDK class. An empty amount and a missing WeChat app are both refused. setUp clears the
 * static last-request fields of the SDK classes, so a request left from one test cannot satisfy
 * another test's waitFor.
 */
package gardatia.happyworld.ui.wallet;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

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

import java.util.Map;

import backendstub.BackendServer;
import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;

import static gardatia.happyworld.AppTestSupport.freshBackend;
import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    private DepositActivity a;
    private EditText sum;

    @Before
    public void setUp() {
        freshBackend();
        StandInWXAPI.lastSentReq = null;
        PayTask.lastOrderInfo = null;
        UPPayAssistEx.lastTn = null;
        AppConfig.setPhone("13800000000");
        a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        sum = a.findViewById(R.id.deposit_sum);
    }

    /**
     * Inserts one character at a time at the end, so the field's input filter judges each
     * keystroke the way it would while typing.
     */
    private String type(String keys) {
        sum.setText("");
        for (char c : keys.toCharArray()) {
            sum.getText().insert(sum.getText().length(), String.valueOf(c));
        }
        return sum.getText().toString();
    }

    /**
     * method is the view id of the payment option; recorded is the expected total number of
     * deposits, so the record checked is the newest one, at recorded − 1.
     */
    private Map<String, Object> topUp(int method, int recorded) {
        // The looper must run before a second ButterKnife click is taken, because each test taps
        // more than once.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click again once the looper runs
        a.findViewById(method).performClick();
        sum.setText("12.5");
        a.findViewById(R.id.confirm_deposit).performClick();
        waitFor("deposit recorded", () -> BackendServer.deposits().size() == recorded);
        Map<String, Object> d = BackendServer.deposits().get(recorded - 1);
        assertEquals("13800000000", d.get("phone"));
        // 12.5 is recorded with two decimals.
        assertEquals("12.50", d.get("sum"));
        assertEquals("unpaid", d.get("status"));
        return d;
    }

    @Test
    public void amountTakesMoneyOnly() {
        // Trace: "12", 'a' refused, ".", "5", the second '.' refused, "0", and '7' refused as a
        // third decimal, which gives "12.50".
        assertEquals("12.50", type("12a.5.07"));
        // A leading dot gets a 0 put in front of it.
        assertEquals("0.5", type(".5"));
        sum.setText("8");
        // Inserting "1.234" after "8" would give three decimals, so the whole insert is refused.
        sum.getText().insert(1, "1.234");
        assertEquals("8", sum.getText().toString());
    }

    /** 12.5 by each method: recorded by the stand-in and handed to that method's stand-in, which leaves it unpaid. */
    @Test
    public void topUpByEachMethod() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the WeChat package as installed; only the last top-up, by WeChat, depends on
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        Map<String, Object> zfb = topUp(R.id.p2, 1);
        assertEquals("zfbPay", zfb.get("paymethod"));
        waitFor("alipay stand-in", () -> PayTask.lastOrderInfo != null);
        assertTrue(PayTask.lastOrderInfo.contains("prepay_id=" + zfb.get("prepayid")));
        // The Alipay request ends unpaid and reports it with this toast.
        waitFor("alipay answer", () -> "支付宝替身：未支付".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> yl = topUp(R.id.p3, 2);
        assertEquals("ylPay", yl.get("paymethod"));
        waitFor("unionpay stand-in", () -> UPPayAssistEx.lastTn != null);
        assertEquals(yl.get("prepayid"), UPPayAssistEx.lastTn);

        Map<String, Object> wx = topUp(R.id.p1, 3);
        assertEquals("wxPay", wx.get("paymethod"));
        waitFor("wechat stand-in", () -> StandInWXAPI.lastSentReq != null);
        assertEquals(wx.get("prepayid"), ((PayReq) StandInWXAPI.lastSentReq).prepayId);
    }

    @Test
    public void noAmountAndNoWechat() {
        a.findViewById(R.id.confirm_deposit).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // An empty amount is refused with a toast before anything is recorded.
        assertTrue(BackendServer.deposits().isEmpty());

        // Without the WeChat package installed the deposit is still recorded, but no payment
        // request is sent.
        topUp(R.id.p1, 1);
        waitFor("no wechat", () -> "没有安装微信或者当前版本不支持支付功能".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandInWXAPI.lastSentReq);
    }
}
