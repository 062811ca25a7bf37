/*
 * Shows the user's message list. The layout is set up with an immersive root, then a POST request
 * for messages keyed by the stored phone is sent, and a MessageListAdapter over mBeanList fills
 * the list. The response listener writes the result into mBeanList and pushes it to the adapter
 * through update, so mAdapter must exist before any response is handled. The title bar's back
 * button closes the screen; its other two callbacks do nothing.
 */
package gardatia.happyworld.ui.notification;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.mine.MessageBean;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.mylibrary.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.common_titlebar)
    CommonTitleBar mCommonTitlebar;


    MessageListAdapter mAdapter;
    /**
     * Holds the latest list from the server; it starts null and is replaced whole by each non-null
     * response.
     */
    List<MessageBean> mBeanList;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        super.initData();
        // The request goes out before the adapter is built, so the adapter starts on whatever
        // mBeanList holds then, null unless a response was already handled; later data arrives
        // through update.
        requestData();
        mAdapter = new MessageListAdapter(this,mBeanList);
        listView.setAdapter(mAdapter);
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("message","message");
        params.put("phone", AppConfig.getPhone());
        // The anonymous TypeReference subclass keeps the full generic type Feed<List<MessageBean>>
        // so the JSON body can be parsed into it.
        CommonRequest<Feed<List<MessageBean>>> request = new CommonRequest<>(Request.Method.POST,
                "http://203.0.113.26/happyworld/happy_Backend/index.php/home/InterfaceMessage/messagelist", params,
                new TypeReference<Feed<List<MessageBean>>>() {
                }.getType(),
                new Response.Listener<Feed<List<MessageBean>>>() {
                    @Override
                    public void onResponse(Feed<List<MessageBean>> response) {
                        // A null response is ignored and the current rows stay; a non-null one
                        // passes its result on even when that result is null.
                        if (response != null) {
                            mBeanList = response.result;
                            Log.d("CommentListActivity", "mBeanList:" + mBeanList);
                            mAdapter.update(mBeanList);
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
    @Override
    public void initWidget() {
        super.initWidget();
        mCommonTitlebar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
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
    }
}
