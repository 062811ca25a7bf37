package com.android.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Replacement for Volley's toolbox.NetworkImageView (not served by any registry): an ImageView
 * that shows the picture at a URL through an {@link ImageLoader}, with a default picture while it
 * loads and an error picture when it fails.
 */
public class NetworkImageView extends ImageView {

    private int mDefaultImageResId;
    private int mErrorImageResId;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (url == null || url.isEmpty()) {
            if (mDefaultImageResId != 0) {
                setImageResource(mDefaultImageResId);
            } else {
                setImageBitmap(null);
            }
            return;
        }
        imageLoader.get(url, ImageLoader.getImageListener(this, false, 0, mDefaultImageResId, mErrorImageResId), 0, 0);
    }

    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageResId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageResId = errorImage;
    }
}
