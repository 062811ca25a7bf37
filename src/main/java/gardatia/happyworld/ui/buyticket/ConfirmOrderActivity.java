/*
 * Shows the tickets chosen on the previous screen, lets the user pick a payment channel, submits
 * the order to the backend and passes the returned prepay parameters to the matching payment SDK.
 * initData reads the SelectedTicketsInfo extra, drops empty tickets, defaults the method to wxPay
 * and fills the list and totals. initWidget wires the title bar, the settle button and the payment
 * radio group; changes in the group write the method into the same SelectedTicketsInfo. The settle
 * button leads to submitOrder, whose success callback stores prepayOrderInfo and calls payOrder,
 * which picks doWxPay, doZfbPay or doYlPay by the stored method name.
 */
package gardatia.happyworld.ui.buyticket;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.adapter.SelectedTickeListAdapter;
import gardatia.happyworld.domain.orderTicket.PrepayOrderInfo;
import gardatia.happyworld.domain.orderTicket.SelectedTicketsInfo;
import gardatia.happyworld.domain.orderTicket.TicketListResponse;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.ui.mine.BindPhoneActivity;
import gardatia.happyworld.util.IsOtherAppAvailable;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.happyworld.widget.payradiobutton.PayRadioGroup;
import gardatia.happyworld.widget.payradiobutton.PayRadioPurified;
import gardatia.mylibrary.base.BaseActivity;
import gardatia.mylibrary.util.UIUtil;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.selected_ticket_listview)
    ListView selectedTicketListview;
    @BindView(R.id.layout_back_rules)
    RelativeLayout layoutBackRules;
    @BindView(R.id.layout_promotion_rule)
    RelativeLayout layoutPromotionRule;
    @BindView(R.id.layout_bill)
    RelativeLayout layoutBill;
    @BindView(R.id.settle_accounts_tv)
    TextView settleAccountsTv;
    @BindView(R.id.total_left_tv)
    TextView totalLeftTv;
    @BindView(R.id.total_right_tv)
    TextView totalRightTv;
    @BindView(R.id.ticket_num_tv)
    TextView ticketNumTv;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.p1)
    PayRadioPurified p1;
    @BindView(R.id.p2)
    PayRadioPurified p2;
    @BindView(R.id.p3)
    PayRadioPurified p3;
    @BindView(R.id.pay_group)
    PayRadioGroup payGroup;
    ArrayList<TicketListResponse.TicketBean> ticketBeanList;
    /**
     * Set from the intent in initData, then changed by the radio group and the settle handler
     * (payment method, user id) before submitOrder serializes it.
     */
    SelectedTicketsInfo selectedTicketsInfo = null;
    /**
     * Holds the successful result of submitOrder. Every do*Pay method reads it, so they can only
     * run after that response has arrived.
     */
    PrepayOrderInfo prepayOrderInfo = null;
    UMShareAPI mShareAPI = UMShareAPI.get(this);

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_confirm_order);
        setImmerseLayout(this, findViewById(R.id.root));

    }

    @Override
    public void initWidget() {
        super.initWidget();

        titleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClickBack() {

                finish();
            }

            @Override
            public void onClickAvator() {
            }

            @Override
            public void onClickRight() {

            }
        });
        settleAccountsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until initData has loaded the order.
                if (selectedTicketsInfo == null) {
                    return;
                }
                // A non-empty phone number is required because it becomes the order's user_id.
                // Without one, the user is sent to BindPhoneActivity and nothing is submitted.
                if (AppConfig.getPhone() != null && !AppConfig.getPhone().isEmpty()) {
                    // Disabling the button blocks duplicate orders while the request is in flight.
                    // Only the error and failure paths of submitOrder enable it again; after a
                    // successful response it stays disabled.
                    settleAccountsTv.setEnabled(false);
                    selectedTicketsInfo.setUser_id(AppConfig.getPhone());
                    Toast.makeText(mContext, "正在调起微信支付，请稍后", Toast.LENGTH_SHORT).show();
                    //调起第三方去支付
                    String pathSubmit = "http://203.0.113.10/happyworld/happy_Backend/index.php/Home/InterfaceBuy";
                    submitOrder(pathSubmit);

                } else {

                    startActivity(new Intent(ConfirmOrderActivity.this, BindPhoneActivity.class));

                }


            }
        });
        PayRadioGroup mPayRadioGroup = (PayRadioGroup) findViewById(R.id.pay_group);
        mPayRadioGroup.setOnCheckedChangeListener(new PayRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PayRadioGroup group, int checkedId) {
                // The looked-up button rb is used only for logging; the image update uses
                // checkedId and the payment mapping uses getCheckedRadioButtonId.
                int radioButtonId = group.getCheckedRadioButtonId();
                Log.d("ConfirmOrderActivity", "radioButtonId:" + radioButtonId);
                PayRadioPurified rb = (PayRadioPurified) findViewById(radioButtonId);
                for (int i = 0; i < group.getChildCount(); i++) {

                    PayRadioPurified payRadio = (PayRadioPurified) group.getChildAt(i);
                    // Each child is given the checked id so it can update its own image. The
                    // paymethod write inside the loop stores the same value on every pass.
                    payRadio.setChangeImg(checkedId);
                    // Maps p1 to wxPay, p2 to zfbPay and p3 to ylPay, and any other id falls back
                    // to wxPay. payOrder later switches on these exact strings.
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.p1:

                            selectedTicketsInfo.setPaymethod("wxPay");
                            break;
                        case R.id.p2:
                            selectedTicketsInfo.setPaymethod("zfbPay");
                            break;
                        case R.id.p3:
                            selectedTicketsInfo.setPaymethod("ylPay");
                            break;
                        default:
                            selectedTicketsInfo.setPaymethod("wxPay");
                            break;
                    }
                }
                Log.d("ConfirmOrderActivity", rb.getTextTitle());
            }
        });
    }


    private void fillBottomUI() {


        // Both values are strings from the order and are shown as they are: a sum of "120" and a
        // number of "3" display as ￥:120 and 已选3张门票.
        String sumMoney = selectedTicketsInfo.getSum();
        String sumNumber = selectedTicketsInfo.getNumber();

        totalRightTv.setText("￥:" + sumMoney);
        ticketNumTv.setText("已选" + sumNumber + "张门票");
    }

    @Override
    public void initData() {
        super.initData();

        //接受选票界面传递过来的数据
        selectedTicketsInfo = getIntent().getExtras().getParcelable("selectedTickets");
        //清除选票界面里面请求回来的空票
        for (int i = 0; i < selectedTicketsInfo.getTi().size(); i++) {
            // An entry is removed if it is null or its ticket count is the string "0". The i--
            // keeps the index on the element that shifted into slot i. For example, [A, 0, 0, B]
            // removes at index 1, steps back, checks index 1 again (the second 0), removes it too,
            // and ends with [A, B].
            if (selectedTicketsInfo.getTi().get(i)==null||"0".equals(selectedTicketsInfo.getTi().get(i).getTicketnumber())) {
                selectedTicketsInfo.getTi().remove(i);
                i--;
            }
        }
        // This default matches the radio group's fallback, so an order placed without touching the
        // radios is paid with wxPay. user_id is set again from the phone number at click time.
        selectedTicketsInfo.setPaymethod("wxPay");
        selectedTicketsInfo.setUser_id(AppConfig.getPhone());

        Log.d("ConfirmOrderActivity", selectedTicketsInfo.toString());
        if (selectedTicketsInfo != null) {

            fillBottomUI();
            //填充界面
            SelectedTickeListAdapter adapter = new SelectedTickeListAdapter(this, selectedTicketsInfo.getTi());
            selectedTicketListview.setAdapter(adapter);
            UIUtil.setListViewHeightBasedOnChildren(selectedTicketListview);
        }

    }


    @Override
    @OnClick({R.id.layout_back_rules, R.id.layout_promotion_rule, R.id.layout_bill, R.id.settle_accounts_tv})
    public void onClick(View view) {
        // settle_accounts_tv appears in the annotation but has no case here, so a click on it that
        // reaches this method does nothing. The order is placed by the listener set in initWidget.
        switch (view.getId()) {
            case R.id.layout_back_rules:
                Intent intent = new Intent(this, ReturnTicketRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_promotion_rule:
                Toast.makeText(mContext, "当前没有优惠活动", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_bill:
                Toast.makeText(mContext, "请咨询现场工作人员", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    private void submitOrder(String path) {

        // The whole SelectedTicketsInfo, including paymethod and user_id, is sent as JSON in the
        // single form field buy.
        String submitjson = new Gson().toJson(selectedTicketsInfo);
        Log.i("submitjson", submitjson);
        Map<String, String> params = new HashMap<>();
        params.put("buy", submitjson);
        Log.d("ConfirmOrderActivity", path);
        // The TypeReference keeps the full generic type Feed<PrepayOrderInfo>, so the reply can be
        // parsed into it.
        CommonRequest<Feed<PrepayOrderInfo>> request = new CommonRequest<Feed<PrepayOrderInfo>>(Request.Method.POST, path, params, new TypeReference<Feed<PrepayOrderInfo>>() {
        }.getType(), new Response.Listener<Feed<PrepayOrderInfo>>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onErrorResponse(VolleyError error) {
                settleAccountsTv.setEnabled(true);
                Toast.makeText(mContext, "数据请求错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Feed<PrepayOrderInfo> response) {


                // Success needs a non-null response, a non-null result and result.isSuccess().
                // Otherwise the button is re-enabled and the server's comment is shown, or an
                // empty string when the response itself is null.
                if (response != null && response.result != null && response.result.isSuccess()) {

                    prepayOrderInfo = response.result;
                    Log.d("ConfirmOrderActivity", "prepayOrderInfo:" + prepayOrderInfo);
                    payOrder();
                } else {
                    settleAccountsTv.setEnabled(true);
                    Toast.makeText(mContext, "下单失败：" + (response == null ? "" : response.comment), Toast.LENGTH_SHORT).show();
                }
            }
        });
        CommonDataLoader.getInstance(this).request(request);

    }

    private void payOrder() {
        // Switches on the string set by initData or the radio group. A value outside the three
        // cases starts no payment.
        switch (selectedTicketsInfo.getPaymethod()) {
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
        // The prepay id is the only order value handed to UnionPay; spId and sysProvider are
        // passed as null.
        if (prepayOrderInfo.isSuccess()) {
            PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();
            UPPayAssistEx.startPay(mContext, null, null, params.getPrepayid(), "00");
        }
    }

    private void doZfbPay() {
        if (prepayOrderInfo.isSuccess()) {
            PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();
            // Joins the server's fields as key=value pairs separated by &, for example
            // app_id=A&prepay_id=P&nonce_str=N&timestamp=T&sign=S. The server's signature is used
            // unchanged.
            final String orderInfo = "app_id=" + params.getAppid() + "&prepay_id=" + params.getPrepayid()
                    + "&nonce_str=" + params.getNoncestr() + "&timestamp=" + params.getTimestamp()
                    + "&sign=" + params.getSign();
            // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The memo
            // from its result map is posted back with runOnUiThread so the Toast is shown on the
            // main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> result = new PayTask(ConfirmOrderActivity.this).payV2(orderInfo, true);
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
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null) {
            // Payment is only tried when WeChat is reported available. Otherwise a toast explains
            // why, and nothing is sent.
            if (IsOtherAppAvailable.isWeixinAvilible(mContext)) {

                if (prepayOrderInfo.isSuccess()) {
                    PrepayOrderInfo.ParamsBean params = prepayOrderInfo.getParams();

                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = params.getPartnerid();
                    req.prepayId = params.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = params.getNoncestr();
                    // The timestamp is an int in the params, but PayReq takes a String, so it is
                    // converted.
                    req.timeStamp = Integer.toString(params.getTimestamp());
                    req.sign = params.getSign();

                    // sendReq only hands the request to WeChat. This method neither waits for nor
                    // handles the payment result.
                    api.sendReq(req);
                }
            } else {
                Toast.makeText(mContext, "没有安装微信或者当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
