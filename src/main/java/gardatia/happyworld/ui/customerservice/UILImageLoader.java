/*
 * Connects the customer-service module's UnicornImageLoader calls to Universal Image Loader's
 * shared ImageLoader instance. The blocking call returns the Bitmap itself. The async call reports
 * success or failure to the module's listener. Both calls pass the requested size through size().
 */
package gardatia.happyworld.ui.customerservice;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * The customer-service module's image loader, done by Universal Image Loader.
 */
public class UILImageLoader implements UnicornImageLoader {

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return ImageLoader.getInstance().loadImageSync(uri, size(width, height));
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        ImageLoader.getInstance().loadImage(uri, size(width, height), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only completion and failure are forwarded, so a cancelled load reaches neither
                // listener method.
                listener.onLoadComplete(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadFailed(failReason.getCause());
            }
        });
    }

    /**
     * No size (0 or less) means the loader's own maximum.
     */
    private static ImageSize size(int width, int height) {
        // Both sides must be positive. For example, 200 by 0 gives null, and so does 0 by 0.
        return width > 0 && height > 0 ? new ImageSize(width, height) : null;
    }
}
