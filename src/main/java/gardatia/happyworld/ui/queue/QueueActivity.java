/*
 * Shows the user's queue, with current reservations in one list through InLineAdapter and the
 * other entries in a second list through NotInLineAdapter. initData builds both adapters over the
 * lists of a freshly constructed QueueInfo, then sends a GET for the queue keyed by the stored
 * phone. A response swaps in the server's QueueInfo and hands its two lists to the adapters
 * through update. The back button, wired by the binder, closes the screen.
 */
package gardatia.happyworld.ui.queue;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.queue.QueueInfo;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.ListViewForScrollView;
import gardatia.mylibrary.base.BaseActivity;

public class QueueActivity extends BaseActivity {
    @BindView(R.id.wallet_title)
    TextView mWalletTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.list_view_in_line)
    ListViewForScrollView mListViewInLine;
    @BindView(R.id.list_view_not_in_line)
    ListViewForScrollView mListViewNotInLine;
    @BindView(R.id.root)
    LinearLayout mRoot;

    InLineAdapter mInLineAdapter;
    NotInLineAdapter mNotInLineAdapter;

    /**
     * These give the adapters their first lists before any response arrives; onResponse reassigns
     * all three fields.
     */
    QueueInfo mQueueInfo = new QueueInfo();
    List<QueueInfo.ReserveBean> mReserveBeanList = mQueueInfo.getReserve();
    List<QueueInfo.NotreserveBean> mNotreserveBeanList = mQueueInfo.getNotreserve();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_queue);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        super.initData();
        // The adapters are attached before requestData, so the update calls in onResponse have
        // adapters to reach.
        mInLineAdapter = new InLineAdapter(this, mReserveBeanList);
        mListViewInLine.setAdapter(mInLineAdapter);

        mNotInLineAdapter = new NotInLineAdapter(this, mNotreserveBeanList);
        mListViewNotInLine.setAdapter(mNotInLineAdapter);
        requestData();
    }


    /**
     * Sizes a list so that every row shows without the list scrolling. Each row is built by the
     * adapter and measured with unconstrained specs, the heights are summed, and one divider is
     * added per gap. For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    private void requestData() {
        // Params are null because the phone travels in the query string; the TypeReference
        // subclass keeps the generic type Feed<QueueInfo> for parsing.
        CommonRequest<Feed<QueueInfo>> request = new CommonRequest<> (Request.Method.GET,
                "http://203.0.113.26/happyworld/happy_Backend/index.php/home/InterfaceLine?phone=" + AppConfig.getPhone(), null,
                new TypeReference<Feed<QueueInfo>>() {
                }.getType(),
                new Response.Listener<Feed<QueueInfo>>() {
                    @Override
                    public void onResponse(Feed<QueueInfo> response) {
                        // Only a non-null response is handled; the adapters see the new data
                        // through update, not through the lists they were built with.
                        if (response != null) {
                            mQueueInfo = response.result;
                            mReserveBeanList = mQueueInfo.getReserve();
                            mNotreserveBeanList = mQueueInfo.getNotreserve();
                            Log.d("QueueActivity", "mReserveBeanList:" + mReserveBeanList);
                            mInLineAdapter.update(mReserveBeanList);
                            mNotInLineAdapter.update(mNotreserveBeanList);

                        }
                    }

                    // Errors are dropped, and the lists keep whatever they last showed.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                    @Override
                    public void onStart() {
                    }
                });

        CommonDataLoader.getInstance(this).request(request);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
