/*
 * Lists the user's tickets from the backend and lets the title bar's right button switch between
 * two ticket endpoints. It also has a button that swaps this screen for the QR code screen.
 * initData builds the adapter before any data exists, attaches it, and requests the list for the
 * current isAll. Each press of the right button flips isAll and sends a new request. Each non-null
 * response replaces myTicketsBeanList and pushes it to the adapter through update. Back in the
 * title bar finishes the screen.
 */
package gardatia.happyworld.ui.tickets;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyTicketListAdapter;
import gardatia.happyworld.domain.ticket.MyTicketsBean;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.mylibrary.base.BaseActivity;

public class MyTicketActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.my_ticket_listview)
    ListView myTicketListview;
    @BindView(R.id.btn_view_ticket)
    TextView btnViewTicket;
    @BindView(R.id.layout_center_ticket)
    RelativeLayout layoutCenterTicket;
    @BindView(R.id.root)
    LinearLayout root;
    MyTicketListAdapter myTicketListAdapter;
    /**
     * Null until the first non-null response arrives; the adapter is created while it is still
     * null.
     */
    List<MyTicketsBean> myTicketsBeanList;
    /**
     * Picks the endpoint in getTicketList. It starts true, so the first load uses the first URL.
     */
    boolean isAll = true;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_my_ticket);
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
                // Flipped before the request, so presses alternate: the first press sends false
                // and loads the second URL, and the next press sends true and loads the first URL
                // again.
                isAll = !isAll;
                getTicketList(isAll);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter receives the null list here; real data arrives later through update in the
        // response listener.
        myTicketListAdapter = new MyTicketListAdapter(this, myTicketsBeanList);
        myTicketListview.setAdapter(myTicketListAdapter);
        getTicketList(isAll);
    }

    /**
     * Uses its parameter, not the field, to choose the URL; both callers pass the field's current
     * value.
     */
    private void getTicketList(boolean isAll) {

        String url;
        if (isAll) {
            url = "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceticketUsertickets/index";

        } else {
            url = "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceticketUserticketsuse/index";

        }
        //request parmas
        Map<String, String> params = new HashMap<>();
        // The backend receives the stored phone number as user_id.
        params.put("user_id", AppConfig.getPhone());
        Log.d("MyTicketActivity", AppConfig.getPhone());

        // The anonymous TypeReference subclass keeps the full generic type, Feed of List of
        // MyTicketsBean, so the response can be parsed into a typed list instead of raw objects.
        CommonRequest<Feed<List<MyTicketsBean>>> request = new CommonRequest<>(Request.Method.POST, url, params,
                new TypeReference<Feed<List<MyTicketsBean>>>() {
                }.getType(), new Response.Listener<Feed<List<MyTicketsBean>>>() {
            @Override
            public void onResponse(Feed<List<MyTicketsBean>> response) {
                Log.d("MyTicketActivity", "response:" + response);
                // A null response leaves the current list on screen. A non-null one replaces it
                // even when its result is null.
                if (response != null) {
                    myTicketsBeanList = response.result;
                    myTicketListAdapter.update(myTicketsBeanList);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only show a toast; the list keeps whatever it showed before.
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }
        });

        CommonDataLoader.getInstance(mContext).request(request);
    }

    @OnClick(R.id.btn_view_ticket)
    public void onClick() {
        // finish() closes the list after starting the QR screen, so the two screens replace each
        // other.
        startActivity(new Intent(this, MyQr2Activity.class));
        finish();
    }
}
