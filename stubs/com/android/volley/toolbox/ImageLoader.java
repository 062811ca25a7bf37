package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Replacement for the modified Volley's toolbox.ImageLoader (not served by any registry): each
 * get() tells its listener at once (no picture yet), then fetches the picture through the queue
 * with an {@link ImageRequest} and tells the listener again with the bitmap or the error. It keeps
 * no picture cache.
 */
public class ImageLoader {

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public class ImageContainer {
        private Bitmap mBitmap;
        private final String mRequestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }
    }

    private final RequestQueue mRequestQueue;

    public ImageLoader(RequestQueue queue) {
        mRequestQueue = queue;
    }

    public ImageContainer get(String requestUrl, final ImageListener listener, int maxWidth, int maxHeight) {
        final ImageContainer container = new ImageContainer(null, requestUrl);
        listener.onResponse(container, true);
        mRequestQueue.add(new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Bitmap response) {
                container.mBitmap = response;
                listener.onResponse(container, false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }, maxWidth, maxHeight, Bitmap.Config.ARGB_8888));
        return container;
    }

    /**
     * Shows defaultImageResId (when not 0) at once, the bitmap when it arrives (with rounded
     * corners of cornerRadius pixels when needCorner), and errorImageResId (when not 0) on an
     * error. A view whose String tag names another URL by then is left alone.
     */
    public static ImageListener getImageListener(final ImageView view, final boolean needCorner,
                                                 final int cornerRadius, final int defaultImageResId,
                                                 final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (!showsUrl(view, response.getRequestUrl())) {
                    return;
                }
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    view.setImageBitmap(needCorner ? toRoundCorner(bitmap, cornerRadius) : bitmap);
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }
        };
    }

    private static boolean showsUrl(ImageView view, String url) {
        Object tag = view.getTag();
        return !(tag instanceof String) || tag.equals(url);
    }

    static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return output;
    }
}
