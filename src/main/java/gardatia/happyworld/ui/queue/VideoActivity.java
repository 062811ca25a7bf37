package gardatia.happyworld.ui.queue;

import gardatia.happyworld.R;
import gardatia.mylibrary.base.BaseActivity;

/**
 * Stand-in for the ride's live view: not a real camera stream, it shows a placeholder picture
 * and a note that no live picture is connected.
 */
public class VideoActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_video);
        setImmerseLayout(this, findViewById(R.id.root));
    }
}
