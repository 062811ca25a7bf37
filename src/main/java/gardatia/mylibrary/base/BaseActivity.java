package gardatia.mylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base screen: onCreate runs setRootView, binds the views, then initWidget before initData.
 * Clicks handed to this listener go on to widgetClick.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRootView();
        ButterKnife.bind(this);
        initWidget();
        initData();
    }

    public void setRootView() {
    }

    public void initWidget() {
    }

    public void initData() {
    }

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Lets the content draw under a translucent status bar and pads view's top by the status
     * bar height, so the view's content starts below the bar.
     */
    public void setImmerseLayout(Activity activity, View view) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
