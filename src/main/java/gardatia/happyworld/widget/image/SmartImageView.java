package gardatia.happyworld.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gardatia.happyworld.http.CommonDataLoader;

/**
 * An ImageView that loads its picture from a URL through CommonDataLoader.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        CommonDataLoader.getInstance(getContext()).startImageLoader(this, false, 0, url);
    }
}
