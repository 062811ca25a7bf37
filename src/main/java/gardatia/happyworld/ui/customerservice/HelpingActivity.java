/*
 * Shows a help question with its answer and a list of related questions, loaded as JSON from the
 * link passed in the intent extra "links". initData builds the list adapter from the empty
 * starting response, then requestData fetches the page. A usable response replaces
 * mHelpingResponse, and fillUI copies its detail into the text views and its related list into the
 * adapter. Tapping a related question loads that question's URL through the same path, so this
 * screen's content is replaced in place. The online-service view opens a customer-service screen.
 */
package gardatia.happyworld.ui.customerservice;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.customerService.HelpingResponse;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.happyworld.widget.ListViewForScrollView;
import gardatia.mylibrary.base.BaseActivity;

public class HelpingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.question_title)
    TextView mQuestionTitle;
    @BindView(R.id.question_content)
    TextView mQuestionContent;
    @BindView(R.id.answer_title)
    TextView mAnswerTitle;
    @BindView(R.id.answer_content)
    TextView mAnswerContent;
    @BindView(R.id.online_service)
    TextView mOnlineService;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.list_view)
    ListViewForScrollView mListView;
    /**
     * Created in initData and refreshed by fillUI through update, so it must exist before any
     * response arrives.
     */
    RelatedQuestionListAdapter mAdapter;
    /**
     * Starts non-null so initData can build the adapter from getRelate() before any response
     * arrives. A later response replaces it only when it holds a result.
     */
    HelpingResponse mHelpingResponse=new HelpingResponse();
    /**
     * Holds the link read from the intent; item clicks load other URLs without changing it.
     */
    String url;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_helping);
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter=new RelatedQuestionListAdapter(this,mHelpingResponse.getRelate());
        mListView.setAdapter(mAdapter);

        url=getIntent().getStringExtra("links");
        requestData(url);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Item clicks are resolved by position against mHelpingResponse's related list, which is
        // the list the adapter last received.
        mListView.setOnItemClickListener(this);
    }

    /**
     * Builds a GET request with no body. Its JSON is parsed through the TypeReference into a Feed
     * that wraps a HelpingResponse, and the request is queued on the shared CommonDataLoader.
     */
    private void requestData(String url) {
        CommonRequest<Feed<HelpingResponse>> request=new CommonRequest<Feed<HelpingResponse>>(
                Request.Method.GET,
                url,
                null,
                new TypeReference<Feed<HelpingResponse>>(){}.getType(),
                new Response.Listener<Feed<HelpingResponse>>() {
                    @Override
                    public void onResponse(Feed<HelpingResponse> response) {
                        // A null response or result leaves the current content untouched. Errors are
                        // ignored too, so a failed load keeps whatever was shown before.
                        if(response!=null&&response.result!=null){
                            mHelpingResponse=response.result;
                            Log.d("HelpingActivity", "mHelpingResponse:" + mHelpingResponse);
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

    /**
     * Fills the question title, question content and answer content from the detail's name,
     * description and steps. mAnswerTitle keeps whatever the layout gives it. The null check only
     * guards a field that is replaced solely by a non-null result.
     */
    private void fillUI() {
        if(mHelpingResponse!=null){
            mQuestionTitle.setText(mHelpingResponse.getDetail().getQuename());
            mQuestionContent.setText(mHelpingResponse.getDetail().getQuedes());
            mAnswerContent.setText(mHelpingResponse.getDetail().getQuestep());
            mAdapter.update(mHelpingResponse.getRelate());
        }
    }

    @OnClick(R.id.online_service)
    public void onClick() {
        String title="在线客服";
        Log.d("CustomerServiceActivity", "Unicorn.isServiceAvailable():" + Unicorn.isServiceAvailable());
                String url="url";
                String sourceTitle="sourcetile";
                String sourceContent= "custom information string";
                ConsultSource source = new ConsultSource(url, sourceTitle, sourceContent);
                Unicorn.openServiceActivity(mContext, title, source);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the related list of the response currently shown. For example, tapping
        // the third row loads the URL of getRelate().get(2) into this same screen.
        requestData(mHelpingResponse.getRelate().get(position).getUrl());
    }
}
