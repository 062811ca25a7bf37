/*
 * Shows one guide item's detail page: a header image, name, opening hours, suitable age, attention
 * note, info text and a row of detail pictures. initData reads the item id from the intent extra
 * "id", and requestData fetches that item's JSON. When a result arrives, fillUI fills the views
 * and inflates one gallery item per picture. The back view closes the screen, and the attention
 * view toggles whether the attention text is shown.
 */
package gardatia.happyworld.ui.guide;

import android.util.Log;
import android.view.LayoutInflater;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.domain.guide.GuideDetail;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.widget.image.SmartImageView;
import gardatia.mylibrary.base.BaseActivity;

public class GuideDetailActivity extends BaseActivity {
    @BindView(R.id.wallet_title)
    TextView mWalletTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.head_image)
    SmartImageView mHeadImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.gallery)
    LinearLayout mGallery;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.attention_btn)
    ImageView mAttentionBtn;
    @BindView(R.id.attention_content)
    TextView mAttentionContent;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.root)
    LinearLayout mRoot;
    /**
     * Read once in initData and appended to the request's query string.
     */
    String itemId;
    /**
     * Set only from a non-null response result, so fillUI always receives a value.
     */
    GuideDetail mGuideDetail;
    /**
     * Created anew on each fillUI run from this activity.
     */
    private LayoutInflater mInflater;

    // 详情图片
    private List<GuideDetail.DetailpicBean> mDetailPics;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_guide_detail);
        // Called after setContentView, so findViewById can find the root view.
        setImmerseLayout(GuideDetailActivity.this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mWalletTitle.setText("导览");
    }

    @Override
    public void initData() {
        super.initData();
        itemId=getIntent().getStringExtra("id");
        requestData();
    }

    private void requestData() {
        // Builds a GET request with no body. The response is parsed through the TypeReference into
        // a Feed that wraps a GuideDetail, and the request is queued on the shared
        // CommonDataLoader.
        CommonRequest<Feed<GuideDetail>> request = new CommonRequest<Feed<GuideDetail>>(
                Request.Method.GET,
                "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceGuidedetail?guidedetail=detail&id="+itemId,
                null,
                new TypeReference<Feed<GuideDetail>>() {
                }.getType(),
                new Response.Listener<Feed<GuideDetail>>() {
                    @Override
                    public void onResponse(Feed<GuideDetail> response) {
                        // A null response or result leaves the page unfilled, and errors are ignored,
                        // so the fields keep their layout defaults.
                        if (response != null && response.result != null) {
                            mGuideDetail = response.result;
                            Log.d("GuideDetailActivity", "mGuideDetail:" + mGuideDetail);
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
     * Text fields are overwritten from the detail, but pictures are appended to mGallery rather
     * than replacing what is there, so a second call would add another set of images.
     */
    private void fillUI() {
        mHeadImage.setImageUrl(mGuideDetail.getBackpic());
        mName.setText(mGuideDetail.getName());
        mTime.setText(mGuideDetail.getHours());
        mAge.setText(mGuideDetail.getSuitage());
        mAttentionContent.setText(mGuideDetail.getAttention());
        mInfo.setText(mGuideDetail.getInfo());
        mInflater = LayoutInflater.from(this);
        mDetailPics=mGuideDetail.getDetailpic();
        // The null check in the loop condition means a missing picture list adds nothing.
        for (int i = 0; mDetailPics != null && i < mDetailPics.size(); i++) {

            // mGallery is passed as parent but the view is not attached, so the item takes the
            // gallery's layout params and addView attaches it exactly once.
            View view = mInflater.inflate(R.layout.activity_index_gallery_item,
                    mGallery, false);
            ImageView img = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
            // ImageLoader fetches each picture URL asynchronously and shows it in that item's
            // image view.
            ImageLoader.getInstance().displayImage(mDetailPics.get(i).getGuidepicpicture(),img);
            mGallery.addView(view);
        }
    }

    @OnClick({R.id.btn_back, R.id.attention_btn})
    @Override
    public void onClick(View view) {
        // Both bound views share this method, so the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.attention_btn:
                // attentionShown flips only on taps, so the first tap always shows the attention
                // text, whatever visibility the layout starts with.
                attentionShown=!attentionShown;
                setVisibility(attentionShown);
                break;
        }
    }

    /**
     * Starts false. Each attention tap negates it before setVisibility, so taps alternate between
     * shown and hidden.
     */
    boolean attentionShown=false;
    /**
     * GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
     */
    private void setVisibility(boolean flag) {
        if(flag){
            mAttentionContent.setVisibility(View.VISIBLE);
        }else{
            mAttentionContent.setVisibility(View.GONE);
        }

    }
}
