package gardatia.happyworld.ui.guide;

import android.view.View;

import gardatia.happyworld.R;
import gardatia.mylibrary.base.BaseActivity;

/**
 * The park overview picture over the whole screen; a tap (or back) closes it.
 */
public class GuideFullscreenActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_guide_fullscreen);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        findViewById(R.id.overview_full).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        finish();
    }
}
