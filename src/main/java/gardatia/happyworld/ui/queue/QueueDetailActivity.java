/*
 * Shows one queue facility's details and lets the user book a queue time for it. initData reads
 * the facility id from the launching intent, attaches a time-slot adapter to the grid and starts a
 * GET request. The reply is stored in queueDetail, and fillUI copies it into the bound views and
 * pushes its time list into the adapter. The confirm button sends the adapter's getLastPosition
 * value with the facility id and phone to a second endpoint, then closes the screen without
 * waiting for the reply.
 */
package gardatia.happyworld.ui.queue;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import gardatia.happyworld.domain.queue.QueueDetail;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.GridViewInScrollView;
import gardatia.happyworld.widget.image.SmartImageView;
import gardatia.mylibrary.base.BaseActivity;

public class QueueDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.wallet_title)
    TextView mWalletTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.head_image)
    SmartImageView mHeadImage;
    @BindView(R.id.thumb_img)
    SmartImageView mThumbImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.layout_detail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.time_grid_view)
    GridViewInScrollView mTimeGridView;
    /**
     * Read once in initData and reused by both requests. It stays null if the intent has no
     * "itemId" extra, and string concatenation then puts the text "null" into the query.
     */
    String facId;

    List<QueueDetail.TimeBean> mlistData;
    QueueTimeAdapter mAdapter;

    /**
     * Null until the detail request succeeds; fillUI dereferences it, so fillUI is called only
     * from that response handler.
     */
    QueueDetail queueDetail;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_queue_detail);
        // The root view passed here has to exist, so setContentView must come first.
        setImmerseLayout(QueueDetailActivity.this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        // The bound fields are dereferenced below, so the views must already be bound when this
        // runs.
        super.initData();

        facId = getIntent().getStringExtra("itemId");

        mWalletTitle.setText("排队");

        // The adapter starts with whatever mlistData holds; the server's time entries arrive later
        // through update in fillUI.
        mAdapter = new QueueTimeAdapter(this, mlistData);
        mTimeGridView.setAdapter(mAdapter);

        requestData(facId);
    }

    private void requestData(String facId) {
        // A GET with no body; the reply is parsed into Feed<QueueDetail> through the generic type
        // captured by the anonymous TypeReference.
        CommonRequest<Feed<QueueDetail>> request = new CommonRequest<Feed<QueueDetail>>(Request.Method.GET,
                "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceLineDetail?" +
                        "phone=" + AppConfig.getPhone() + "&facId=" + facId,
                null,
                new TypeReference<Feed<QueueDetail>>() {
                }.getType(),
                new Response.Listener<Feed<QueueDetail>>() {
                    @Override
                    public void onResponse(Feed<QueueDetail> response) {
                        // Only a null envelope is filtered out. Error and start events do nothing,
                        // so a failed request leaves the views as laid out.
                        if (response != null) {
                            queueDetail = response.result;
                            Log.d("ArticleFragment", "items:" + queueDetail);
                            fillUI();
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

    private void fillUI() {
        mHeadImage.setImageUrl(queueDetail.getFacbackpic());

        mThumbImg.setImageUrl(queueDetail.getFacpic());

        mName.setText(queueDetail.getFacname());

        mTime.setText("位置：" + queueDetail.getFacpos());
        mAge.setText("适合年龄" + queueDetail.getSuitage());

        mContent.setText(queueDetail.getFacinfo());

        // Replacing the adapter's data here is what fills the time grid.
        mAdapter.update(queueDetail.getTime());
    }

    @Override
    @OnClick({R.id.btn_back, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.confirm_btn:
                // submitTime only queues the request and finish runs right away, so the reply is
                // logged after the screen has closed.
                submitTime();
                finish();
                break;

            default:
                break;
        }
    }

    private void submitTime() {
        // The timeid parameter is whatever the adapter's getLastPosition returns at the moment
        // confirm is tapped.
        CommonRequest<Feed<String>> request = new CommonRequest<Feed<String>>(Request.Method.GET,
                "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceDoLine" +
                        "?phone=" + AppConfig.getPhone() + "&facid=" + facId + "&timeid=" + mAdapter.getLastPosition(),
                null,
                new TypeReference<Feed<String>>() {
                }.getType(),
                new Response.Listener<Feed<String>>() {
                    @Override
                    public void onResponse(Feed<String> response) {
                        if (response != null) {
                            Log.d("QueueDetailActivity", response.result);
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
}
