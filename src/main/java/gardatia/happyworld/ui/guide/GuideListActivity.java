/*
 * Lists guide items fetched as JSON, opens a detail screen for a tapped item, and opens a
 * full-screen view from the overview image. initData binds a GuideAdapter to the list before
 * requestData runs, so the response handler can push the parsed list through mAdapter.update.
 * mGuideBeanList holds the same list the adapter shows. onItemClick reads it by position to pass
 * the item's id to GuideDetailActivity.
 */
package gardatia.happyworld.ui.guide;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.guide.GuideBean;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.mylibrary.base.BaseActivity;

public class GuideListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.wallet_title)
    TextView mWalletTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.overview_img)
    ImageView mOverviewImg;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.root)
    LinearLayout mRoot;
    /**
     * Built in initData while mGuideBeanList is still null, then updated from each response.
     */
    GuideAdapter mAdapter;
    /**
     * Replaced by every non-null response, even when its result is null; row positions index into
     * it.
     */
    List<GuideBean> mGuideBeanList;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_guide_list);
        setImmerseLayout(GuideListActivity.this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mWalletTitle.setText("导览");
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts with the still-null list and only gets content when the response
        // arrives.
        mAdapter=new GuideAdapter(this,mGuideBeanList);
        mListView.setAdapter(mAdapter);

        // The item listener is set before the request is sent, so taps work as soon as rows
        // appear.
        mListView.setOnItemClickListener(this);
        requestData();
    }

    private void requestData() {
        // Builds a GET request with no body. Its JSON is parsed through the TypeReference into a
        // Feed of a GuideBean list, and the request is queued on the shared CommonDataLoader.
        CommonRequest<Feed<List<GuideBean>>> request = new CommonRequest<Feed<List<GuideBean>>>(
                Request.Method.GET,
                "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceGuidelist?guidelist=list",
                null,
                new TypeReference<Feed<List<GuideBean>>>() {
                }.getType(),
                new Response.Listener<Feed<List<GuideBean>>>() {
                    @Override
                    public void onResponse(Feed<List<GuideBean>> response) {
                        if (response != null) {
                            mGuideBeanList = response.result;
                            Log.d("GuideListActivity", "mGuideBeanList:" + mGuideBeanList);
                            // A null response leaves the list as it was; an error only tells the user.
                            mAdapter.update(mGuideBeanList);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mContext, "数据请求错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    // onStart does nothing, so no progress is shown while the request is pending.
                    @Override
                    public void onStart() {

                    }
                });
        CommonDataLoader.getInstance(this).request(request);
    }

    @OnClick({R.id.btn_back, R.id.overview_img})
    @Override
    public void onClick(View view) {
        // Both bound views share this method; the id chooses between closing this screen and
        // opening the full-screen activity.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.overview_img:
                startActivity(new Intent(this, GuideFullscreenActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this,GuideDetailActivity.class);
        // GuideDetailActivity reads this extra in initData to build its request. For example,
        // tapping the second row passes mGuideBeanList.get(1).getId().
        intent.putExtra("id",mGuideBeanList.get(position).getId());
        startActivity(intent);
    }
}
