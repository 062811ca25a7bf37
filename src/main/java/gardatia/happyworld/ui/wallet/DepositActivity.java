/*
 * Top-up screen: the user types an amount, picks one of three payment options, and confirms. The
 * flow runs onClick, then getDepositSum, then doDeposit, which posts phone, sum and paymethod to
 * the backend. A successful response is stored in prepayOrderInfo, and payOrder passes it to the
 * WeChat, Alipay or UnionPay SDK, chosen by the current paymethod. depositParams is the shared
 * state between the radio-group listener, which sets paymethod, and getDepositSum, which sets sum.
 * Nothing is sent until a non-empty amount is confirmed.
 */
package gardatia.happyworld.ui.wallet;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.orderTicket.PrepayOrderInfo;
import gardatia.happyworld.domain.wallet.DepositParams;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.util.CashierInputFilter;
import gardatia.happyworld.util.IsOtherAppAvailable;
import gardatia.happyworld.widget.payradiobutton.PayRadioGroup;
import gardatia.happyworld.widget.payradiobutton.PayRadioPurified;
import gardatia.mylibrary.base.BaseActivity;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.wallet_title)
    TextView walletTitle;
    @BindView(R.id.p1)
    PayRadioPurified p1;
    @BindView(R.id.p2)
    PayRadioPurified p2;
    @BindView(R.id.p3)
    PayRadioPurified p3;
    @BindView(R.id.pay_group)
    PayRadioGroup payGroup;
    @BindView(R.id.confirm_deposit)
    TextView confirmDeposit;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.deposit_sum)
    EditText depositSum;
    /**
     * Replaced by the server's result before payOrder runs; the instance made in the constructor
     * is only a placeholder until then.
     */
    PrepayOrderInfo prepayOrderInfo;
    /**
     * Carries the chosen paymethod and entered sum from the UI to doDeposit and payOrder.
     */
    DepositParams depositParams;

    /**
     * Both objects are created here so initWidget can set a paymethod before any request has been
     * made.
     */
    public DepositActivity() {
        prepayOrderInfo = new PrepayOrderInfo();
        depositParams = new DepositParams();
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_deposit);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();

        // setFilters replaces any filters set in the layout, so CashierInputFilter is the only one
        // applied to the amount field.
        InputFilter[] filters = {new CashierInputFilter()};
        depositSum.setFilters(filters);

        // Default method. Confirming without touching the group sends wxPay, the same value as
        // selecting p1.
        depositParams.setPaymethod("wxPay");

        PayRadioGroup group = (PayRadioGroup) findViewById(R.id.pay_group);
        group.setOnCheckedChangeListener(new PayRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PayRadioGroup group, int checkedId) {
                // The group's checked id is read again here rather than using the checkedId
                // argument. The switch below uses the same value.
                int radioButtonId = group.getCheckedRadioButtonId();
                Log.d("ConfirmOrderActivity", "radioButtonId:" + radioButtonId);
                PayRadioPurified rl = (PayRadioPurified) findViewById(radioButtonId);

                // Every child is cast to PayRadioPurified and told the checked id so it can update
                // its image. The cast fails if the group holds any other kind of view.
                for (int i = 0; i < group.getChildCount(); i++) {
                    PayRadioPurified radioButton = (PayRadioPurified) group.getChildAt(i);
                    radioButton.setChangeImg(checkedId);

                    // Maps the checked button to a method code: p1 gives wxPay, p2 gives zfbPay,
                    // p3 gives ylPay, and any other id gives wxPay. Checking p2 therefore leaves
                    // paymethod as "zfbPay". The result is the same on every pass of the loop.
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.p1: {
                            depositParams.setPaymethod("wxPay");
                            break;
                        }
                        case R.id.p2: {
                            depositParams.setPaymethod("zfbPay");
                            break;
                        }
                        case R.id.p3: {
                            depositParams.setPaymethod("ylPay");
                            break;
                        }
                        default:
                            depositParams.setPaymethod("wxPay");
                            break;
                    }
                }
                Log.d("ConfirmOrderActivity", rl.getTextTitle());


            }
        });

    }

    /**
     * Both buttons arrive here through the binder and are told apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.confirm_deposit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }

            case R.id.confirm_deposit: {
                getDepositSum();
                break;
            }
        }
    }

    /**
     * The amount is kept as the raw text of the field. Typing 50 sends sum "50". An empty field
     * shows a toast and sends nothing.
     */
    private void getDepositSum() {
        String sum = depositSum.getText().toString();
        if (sum != null && !sum.isEmpty()) {
            depositParams.setSum(sum);
            doDeposit();
        } else {
            Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
        }
    }

    private void doDeposit() {
        // The request body has three fields: phone from AppConfig, and sum and paymethod from
        // depositParams.
        Map<String, String> params = new HashMap<>();
        params.put("phone", AppConfig.getPhone());
        params.put("sum", depositParams.getSum());
        params.put("paymethod", depositParams.getPaymethod());


        // The TypeReference subclass keeps the generic type Feed of PrepayOrderInfo, so the result
        // field is parsed into a PrepayOrderInfo.
        CommonRequest<Feed<PrepayOrderInfo>> request = new CommonRequest<>(Request.Method.POST, "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceWalletpay/index", params,
                new TypeReference<Feed<PrepayOrderInfo>>() {
                }.getType(), new Response.Listener<Feed<PrepayOrderInfo>>() {
            @Override
            public void onResponse(Feed<PrepayOrderInfo> response) {

                // Payment starts only when the response, its result and the result's isSuccess()
                // all hold. Otherwise the failure toast appends response.comment, or nothing when
                // the response is null.
                if (response != null && response.result != null && response.result.isSuccess()) {
                    prepayOrderInfo = response.result;
                    Log.d("ConfirmOrderActivity", "prepayOrderInfo:" + prepayOrderInfo);
                    // payOrder reads paymethod when the response arrives. If the user changes the
                    // selection while the request is in flight, the newer choice is used.
                    payOrder();

                } else {
                    Toast.makeText(mContext, "充值失败：" + (response == null ? "" : response.comment), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "数据请求错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }
        });

        CommonDataLoader.getInstance(this).request(request);
    }

    private void payOrder() {
        // Matches the three codes the radio listener can set. Any other string falls through and
        // does nothing.
        switch (depositParams.getPaymethod()) {
            case "wxPay":
                doWxPay();
                break;
            case "zfbPay":
                doZfbPay();
                break;
            case "ylPay":
                doYlPay();
                break;
        }
    }

    private void doYlPay() {
        if (prepayOrderInfo.isSuccess()) {
            PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();
            // Only the prepay id from the server is passed to UnionPay; the other arguments are
            // fixed here.
            UPPayAssistEx.startPay(mContext, null, null, params.getPrepayid(), "00");
        }
    }

    private void doZfbPay() {
        if (prepayOrderInfo.isSuccess()) {
            PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();
            // Parameters are joined in a fixed order with no encoding. For appid A and prepay id
            // B, the string starts "app_id=A&prepay_id=B&nonce_str=...".
            final String orderInfo = "app_id=" + params.getAppid() + "&prepay_id=" + params.getPrepayid()
                    + "&nonce_str=" + params.getNoncestr() + "&timestamp=" + params.getTimestamp()
                    + "&sign=" + params.getSign();
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The memo from
            // its result map is then posted to the UI thread for the toast.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> result = new PayTask(DepositActivity.this).payV2(orderInfo, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }).start();
        }
    }

    private void doWxPay() {
        IWXAPI wxapi;
        PayReq req;
        // The app id registered here is the same string as req.appId below, so the two must stay
        // in step.
        wxapi = WXAPIFactory.createWXAPI(mContext, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxapi != null) {
            // Checks that WeChat is available before building the request; if it is not, a toast
            // is shown and no request is sent.
            if (IsOtherAppAvailable.isWeixinAvilible(mContext)) {
                if (prepayOrderInfo.isSuccess()) {
                    PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();
                    req = new PayReq();

                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = params.getPartnerid();
                    req.prepayId = params.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = params.getNoncestr();
                    // The server's int timestamp is sent as its decimal text, so 1234567890
                    // becomes "1234567890".
                    req.timeStamp = Integer.toString(params.getTimestamp());
                    req.sign = params.getSign();

                    // The return value of sendReq is ignored, and nothing in this method handles
                    // the payment outcome.
                    wxapi.sendReq(req);
                }

            } else {
                Toast.makeText(mContext, "没有安装微信或者当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
