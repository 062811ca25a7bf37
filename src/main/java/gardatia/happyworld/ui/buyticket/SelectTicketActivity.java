/*
 * Shows the tickets for a chosen play date, lets the user change how many of each they want, and
 * passes the selection on to order confirmation. The date starts as today in initData and changes
 * through SelectDateActivity results. Each change updates the date labels and fetches that day's
 * tickets over HTTP GET. Two lists are kept in step by position: ticketBeanList from the server
 * feeds the adapter, while the Ti beans in selectedTicketsInfo are rebuilt from it after every
 * response. Those beans carry the counts, the date and the totals to the next screen. Clicks on
 * add_num and subtract_num views reach widgetClick, which edits both lists and recomputes the
 * bottom bar.
 */
package gardatia.happyworld.ui.buyticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.adapter.AllTicketListAdapter;
import gardatia.happyworld.domain.orderTicket.SelectedTicketsInfo;
import gardatia.happyworld.domain.orderTicket.TicketListResponse;
import gardatia.happyworld.http.TicketListCallback;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.mylibrary.base.BaseActivity;
import gardatia.mylibrary.util.DateUtil;

public class SelectTicketActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.selected_date_float)
    TextView selectedDateFloat;
    @BindView(R.id.invis)
    LinearLayout invis;
    @BindView(R.id.ticket_listview)
    ListView ticketListview;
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

    /**
     * These date labels live in the list header, which is inflated by hand in initWidget, so they
     * are found there rather than bound with the other views.
     */
    TextView selectedDateTop;
    TextView selectedDateTopWeek;

    private int searchLayoutTop;

    AllTicketListAdapter allTicketListAdapter;

    private static final String TAG = "SelectTicketActivity";
    /**
     * This is the date string copied into every selected ticket bean; setPlayTime overwrites it in
     * initData before the first list arrives.
     */
    String playTime = "某年某月某日";

    //服务器返回的门票列表
    List<TicketListResponse.TicketBean> ticketBeanList = null;
    //定义一个指向已选门票信息的类,SelectedTicketsInfo selectedTicketsInfo
    SelectedTicketsInfo selectedTicketsInfo = null;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_select_ticket);
        //控制全屏
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        LayoutInflater mHeaderInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate头部并加到listview
        View headerView = mHeaderInflater.inflate(R.layout.header1_ticket_list,null);
        ticketListview.addHeaderView(headerView);
        selectedDateTop = (TextView)headerView.findViewById(R.id.tv1);
        selectedDateTopWeek = (TextView)headerView.findViewById(R.id.date_week);

        settleAccountsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClass(SelectTicketActivity.this,ConfirmOrderActivity.class);
                // The order only goes ahead once fillBottomUI has stored a count that is neither
                // null nor "0"; otherwise a toast asks for at least one ticket.
                if (selectedTicketsInfo != null) {
                    if (("0".equals(selectedTicketsInfo.getNumber())) || selectedTicketsInfo.getNumber() == null) {
                        Toast.makeText(mContext, "至少选择一张票", Toast.LENGTH_SHORT).show();
                    } else {//此时selectedTicketsInfo肯定有票
                        //设置用户手机
                        selectedTicketsInfo.setUser_id(AppConfig.getPhone());
                        //在跳转前，将已选门票信息（selectedTicketsInfo）放入intent
                        Log.d(TAG, "selectedTicketsInfo:" + selectedTicketsInfo);
                        Bundle bundle = new Bundle();
                        // ConfirmOrderActivity receives the whole selection, including user_id,
                        // the date in every bean, Number and Sum, as one Parcelable under the key
                        // "selectedTickets".
                        bundle.putParcelable("selectedTickets",selectedTicketsInfo);
                        intent.putExtras(bundle);
                        //然后startActivity(intent)
                        startActivity(intent);
                    }
                } else {
                    Log.d(TAG, "selectedTicketsInfo:" + selectedTicketsInfo);
                }

            }
        });

        ticketListview.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Position 0 is the header that holds the date. Once it has scrolled out
                        // of view, the floating date bar takes its place, and it hides again when
                        // the header returns. The bar's click listener is set again on each such
                        // scroll callback.
                        if (firstVisibleItem >= 1) {//hard code 当时ListView在滚动time这个位置的时候
                            //让日期栏 显示在标题栏下边
                            invis.setVisibility(View.VISIBLE);
                            invis.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent().setClass(SelectTicketActivity.this, SelectDateActivity.class);
                                    // Request code 2 marks a date picked from the floating bar,
                                    // and code 1 one picked from the header; onActivityResult
                                    // handles both in the same way.
                                    startActivityForResult(intent, 2);
                                }
                            });
                        } else {
                            invis.setVisibility(View.GONE);
                        }
                    }
                });

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClass(SelectTicketActivity.this, SelectDateActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        titleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClickBack() {
                SelectTicketActivity.this.finish();
            }

            @Override
            public void onClickAvator() {

            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters here. The labels and playTime are set first. selectedTicketsInfo must
        // exist before the asynchronous response arrives, and the adapter starts with a still-null
        // list that the response later replaces through update.
        String currentDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarTime(),"yyyy年M月d日");
        //先填入当前时间
        setPlayTime(currentDate);
        selectedTicketsInfo = new SelectedTicketsInfo();
        //请求门票列表
        requestTicketList(currentDate);
        allTicketListAdapter = new AllTicketListAdapter(this, ticketBeanList);
        ticketListview.setAdapter(allTicketListAdapter);
        allTicketListAdapter.setOnAddNum(this);
        allTicketListAdapter.setOnSubNum(this);
    }

    /**
     * 完成已选门票信息对象的初始化
     */
    private void initSelectedTicketsInfo() {
        // Builds one Ti bean per server ticket, in the same order, so index i in Ti, in
        // ticketBeanList and the row position used in widgetClick all mean the same ticket. For
        // example, a ticket with price "80" and ticketnumber 0 becomes a bean with ticketprice
        // "80", ticketnumber "0" and the current playTime.
        List<SelectedTicketsInfo.TiBean> selectedTicketBeanList = new ArrayList<>();
        for (int i = 0;i < ticketBeanList.size(); i++) {
            //初始化
            SelectedTicketsInfo.TiBean selectedTicketBean = new SelectedTicketsInfo.TiBean();
            //从ticketBeanList中获取所有的值
            String id = ticketBeanList.get(i).getTicketid();
            String name = ticketBeanList.get(i).getTicketname();
            String price = ticketBeanList.get(i).getTicketprice();
            int number = ticketBeanList.get(i).getTicketnumber();
            //将这些值填入selectedTicketBean
            selectedTicketBean.setTicketid(id);
            selectedTicketBean.setTicketName(name);
            selectedTicketBean.setTicketprice(price);
            selectedTicketBean.setTicketnumber(Integer.toString(number));
            selectedTicketBean.setTime(playTime);
            selectedTicketBeanList.add(selectedTicketBean);
        }
        // Set after the loop, so a day without tickets also replaces the previous day's beans.
        selectedTicketsInfo.setTi(selectedTicketBeanList);
        Log.d(TAG, "selectedTicketsInfo:" + selectedTicketsInfo);
    }

    private void setPlayTime(String time) {
        this.playTime = time;
        // The same date string goes to the floating bar and the header, and the header also shows
        // DateUtil's weekday after a fixed prefix. The string must be in a form that getWeek can
        // parse.
        String playWeek = DateUtil.getWeek(time);
        selectedDateFloat.setText(time);
        selectedDateTop.setText(time);
        selectedDateTopWeek.setText("星期" + playWeek);

    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.add_num:
                // The view's tag is expected to be the row's Integer position; a missing or
                // non-Integer tag makes the click do nothing.
                if (tag != null && tag instanceof Integer) {
                    int position = (Integer)tag;
                    //读出它的number
                    int num = Integer.parseInt(selectedTicketsInfo.getTi().get(position).getTicketnumber());
                    //+1，然后填写回去
                    num++;
                    selectedTicketsInfo.getTi().get(position).setTicketnumber(Integer.toString(num));
                    ticketBeanList.get(position).setTicketnumber(num);
                    allTicketListAdapter.notifyDataSetChanged();
                    //同步更新底栏ui
                    fillBottomUI();
                }
                break;
            case R.id.subtract_num:
                if (tag != null && tag instanceof Integer) {
                    int position = (Integer)tag;
                    //读出它的number
                    int num = Integer.parseInt(selectedTicketsInfo.getTi().get(position).getTicketnumber());
                    // Subtracting stops at zero, so a count of "0" stays "0" and nothing is
                    // redrawn.
                    if (num > 0) {
                        //-1
                        num--;
                        selectedTicketsInfo.getTi().get(position).setTicketnumber(Integer.toString(num));
                        ticketBeanList.get(position).setTicketnumber(num);
                        allTicketListAdapter.notifyDataSetChanged();
                        //同步修改底栏ui
                        fillBottomUI();
                    }
                }
                break;
        }
    }

    /**
     * 当底栏的UI数据改变时，更新ui
     */
    private void fillBottomUI() {
        // Totals are recomputed from scratch over every Ti bean. For example, beans at "50"×"2"
        // and "30"×"1" give a sumMoney of 130.0 and a sumNumber of 3. parseDouble throws if a
        // price or count is not numeric.
        Double sumMoney = 0.0;
        int sumNumber = 0;
        for (int i = 0; i < selectedTicketsInfo.getTi().size(); i++) {
            Log.d(TAG,"selectedTicketsInfo.getTi().get(i):" + String.valueOf(selectedTicketsInfo.getTi().get(i)));
            Double price = Double.parseDouble(selectedTicketsInfo.getTi().get(i).getTicketprice());
            Double ticketnumber = Double.parseDouble(selectedTicketsInfo.getTi().get(i).getTicketnumber());
            //计算总价
            sumMoney = sumMoney + (price * ticketnumber);
            //计算票数
            sumNumber = (int)(sumNumber + ticketnumber);
        }
        //将计算好的结果填入
        totalRightTv.setText("￥:" + sumMoney);
        ticketNumTv.setText("已选" + sumNumber + "张门票");
        // Number and Sum are what the settle click checks and then sends on; with an empty Ti they
        // become "0" and "0.0".
        selectedTicketsInfo.setNumber(Integer.toString(sumNumber));
        selectedTicketsInfo.setSum(Double.toString(sumMoney));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code is accepted with result 1001. The picked date comes in the "day"
        // extra, and a missing one leaves the current date and list as they are.
        if ((requestCode == 1 && resultCode == 1001) || (requestCode == 2 && resultCode == 1001)){
            String date = data.getStringExtra("day");
            if (date != null) {
                setPlayTime(date);
                requestTicketList(date);
            }
        }
    }

    /**
     * 通过日期，请求门票列表
     */
    private void requestTicketList(String day) {
        // The day string is sent as the time query parameter, in the same form that setPlayTime
        // receives.
        String urlTicketList = "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceticketList";

        //访问get，传入时间
        OkHttpUtils.get().url(urlTicketList).addParams("time",day).tag(this).build().execute(new TicketListCallback(){

            @Override
            public TicketListResponse parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string and parsed with Gson; whatever this method
                // returns is what onResponse receives.
                String rs = response.body().string();
                Log.d(TAG, rs);
                TicketListResponse ticketListResponse = new Gson().fromJson(rs, TicketListResponse.class);
                Log.d(TAG, "ticketListResponse:" + ticketListResponse);
                return ticketListResponse;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast appears, and the previous day's list, beans and totals
                // stay on screen.
                Toast.makeText(mContext, "数据请求错误，请重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(TicketListResponse response, int id) {
                // A null parse result leaves everything unchanged.
                if (response != null) {
                    Log.d(TAG,response.toString());
                    ticketBeanList = response.getTicket();
                    // A day without a ticket list has no tickets: the old day's rows and totals go.
                    if (ticketBeanList == null) {
                        ticketBeanList = new ArrayList<>();
                    }
                    if (ticketBeanList != null) {
                        // The adapter is refreshed first, then Ti is rebuilt from the new list,
                        // then the totals are recomputed. Counts therefore restart from the
                        // server's ticketnumber values, and a selection made on another date is
                        // not carried over.
                        allTicketListAdapter.update(ticketBeanList);
                        //根据新数据更新selectedTicketsInfo
                        initSelectedTicketsInfo();
                        if (selectedTicketsInfo.getTi() != null) {
                            fillBottomUI();
                        }
                    }
                }
            }
        });
    }

    /**
     * Activity销毁时，取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every request tagged with this activity in requestTicketList, so no
        // callback touches the views after the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
