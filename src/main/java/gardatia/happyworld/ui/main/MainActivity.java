/*
 * Home screen. It requests the list of functions from the function-state endpoint, shows them as
 * blocks in a two-column staggered grid and opens the screen for the tapped block. The adapter
 * receives mFunctions once in initWidget, and the response later refills that same list and calls
 * notifyDataSetChanged. initWidget must therefore run before initData, whose response uses
 * mAdapter. When a login id is stored, initData also fetches the user's profile and keeps it in
 * AppConfig.
 */
package gardatia.happyworld.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.adapter.HomepageRecyclerAdapter;
import gardatia.happyworld.domain.main.HomepageResponse;
import gardatia.happyworld.domain.mine.GetUserInfoResponse;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.http.OpenApi;
import gardatia.happyworld.ui.buyticket.SelectTicketActivity;
import gardatia.happyworld.ui.customerservice.HelpingActivity;
import gardatia.happyworld.ui.guide.GuideListActivity;
import gardatia.happyworld.ui.mine.EditProfileActivity;
import gardatia.happyworld.ui.notification.MessageActivity;
import gardatia.happyworld.ui.queue.QueueActivity;
import gardatia.happyworld.ui.slotmachine.SlotMachineActivity;
import gardatia.happyworld.ui.start.LoginActivity;
import gardatia.happyworld.ui.tickets.MyTicketActivity;
import gardatia.happyworld.ui.wallet.DepositActivity;
import gardatia.mylibrary.base.BaseActivity;
import gardatia.mylibrary.util.StringUtil;

/**
 * 首页：按功能状态接口返回的功能列表显示功能块，点击打开对应功能；已登录时载入当前用户信息
 */
public class MainActivity extends BaseActivity implements HomepageRecyclerAdapter.OnItemActionListener {

    RecyclerView mRecyclerView;
    HomepageRecyclerAdapter mAdapter;
    /**
     * The adapter holds this same list. Replacing the list object instead of clearing and
     * refilling it would leave the adapter showing the old one.
     */
    List<HomepageResponse.FunctionsBean> mFunctions = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two vertical columns, with each block placed under the shorter column, so blocks of
        // different heights leave no gaps.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new HomepageRecyclerAdapter(this, mFunctions);
        mAdapter.setOnItemActionListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The anonymous TypeReference subclass keeps the full generic type Feed<HomepageResponse>
        // at run time. The reply is therefore parsed into that shape and not into a raw map.
        CommonRequest<Feed<HomepageResponse>> request = new CommonRequest<Feed<HomepageResponse>>(
                Request.Method.GET,
                OpenApi.FUNCTION_STATE,
                null,
                new TypeReference<Feed<HomepageResponse>>() {
                }.getType(),
                new Response.Listener<Feed<HomepageResponse>>() {
                    @Override
                    public void onResponse(Feed<HomepageResponse> response) {
                        // If any level is missing, the current blocks stay as they are. An empty
                        // function list passes this check and clears the grid.
                        if (response != null && response.result != null && response.result.getFunctions() != null) {
                            Log.d("MainActivity", "functions:" + response.result.getFunctions());
                            // Clearing and then calling addAll keeps the list object that the
                            // adapter holds.
                            mFunctions.clear();
                            mFunctions.addAll(response.result.getFunctions());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors and the start callback are ignored, so a failed request leaves the
                    // grid empty or unchanged.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onStart() {
                    }
                });
        CommonDataLoader.getInstance(this).request(request);
        // With an empty login id nobody is signed in, so the profile request is skipped.
        if (!StringUtil.isEmpty(AppConfig.getLoginId())) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // The profile is looked up by the stored login id and login method, sent as POST params.
        params.put("openid", AppConfig.getLoginId());
        params.put("method", AppConfig.getLoginMethod());
        CommonRequest<Feed<GetUserInfoResponse>> request = new CommonRequest<Feed<GetUserInfoResponse>>(
                Request.Method.POST,
                OpenApi.GET_USER_INFO,
                params,
                new TypeReference<Feed<GetUserInfoResponse>>() {
                }.getType(),
                new Response.Listener<Feed<GetUserInfoResponse>>() {
                    @Override
                    public void onResponse(Feed<GetUserInfoResponse> response) {
                        if (response != null && response.result != null && response.result.getUsermes() != null) {
                            // The profile is stored only when the reply contains it. A failed or
                            // empty reply leaves AppConfig's current user unchanged.
                            AppConfig.getInstance().setmCurrentUserInfo(response.result.getUsermes());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onStart() {
                    }
                });
        CommonDataLoader.getInstance(this).request(request);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Position indexes mFunctions, the same list the adapter shows, so a tapped row's position
        // is always in range.
        HomepageResponse.FunctionsBean function = mFunctions.get(position);
        Class<?> screen;
        // funid is compared as a string: for example, "4" opens SlotMachineActivity.
        switch (function.getFunid()) {
            case "1":
                screen = SelectTicketActivity.class;
                break;
            case "2":
                screen = GuideListActivity.class;
                break;
            case "3":
                screen = QueueActivity.class;
                break;
            case "4":
                screen = SlotMachineActivity.class;
                break;
            case "5":
                screen = MyTicketActivity.class;
                break;
            case "6":
                screen = DepositActivity.class;
                break;
            case "7":
                screen = MessageActivity.class;
                break;
            case "8":
                // Function 8 opens login when no login id is stored and profile editing otherwise.
                screen = StringUtil.isEmpty(AppConfig.getLoginId()) ? LoginActivity.class : EditProfileActivity.class;
                break;
            case "9":
                screen = HelpingActivity.class;
                break;
            // An unknown funid, such as "10", opens nothing.
            default:
                return;
        }
        Intent intent = new Intent(this, screen);
        // Only the help screen receives the function's site, as the "links" extra.
        if (screen == HelpingActivity.class) {
            intent.putExtra("links", function.getFunsite());
        }
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClickListener(View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
