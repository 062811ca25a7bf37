/*
 * Unlike Volley, decoding runs without its shared decode lock, and an OutOfMemoryError is not
 * caught and turned into a ParseError. Both sides are always scaled by one common factor, with no
 * ScaleType choice.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Replacement for Volley's toolbox.ImageRequest (not served by any registry): fetches a picture
 * with GET and decodes it with BitmapFactory, scaled down to fit maxWidth x maxHeight when either
 * is given (0 = no limit on that side).
 */
public class ImageRequest extends Request<Bitmap> {

    private final int mMaxWidth;
    private final int mMaxHeight;
    private final Bitmap.Config mDecodeConfig;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        Bitmap.Config decodeConfig) {
        super(Method.GET, url, listener);
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mDecodeConfig = decodeConfig;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = mDecodeConfig;
        Bitmap bitmap;
        if (mMaxWidth == 0 && mMaxHeight == 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int width = options.outWidth;
            int height = options.outHeight;
            float scale = 1f;
            if (width > 0 && height > 0) {
                if (mMaxWidth > 0) {
                    scale = Math.min(scale, (float) mMaxWidth / width);
                }
                if (mMaxHeight > 0) {
                    scale = Math.min(scale, (float) mMaxHeight / height);
                }
            }
            options.inJustDecodeBounds = false;
            int sample = 1;
            while (sample * 2 * scale <= 1f) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null && scale < 1f) {
                int targetWidth = Math.max(1, Math.round(width * scale));
                int targetHeight = Math.max(1, Math.round(height * scale));
                if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                }
            }
        }
        if (bitmap == null) {
            return Response.error(new ParseError("图片解码失败: " + getUrl()));
        }
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(Bitmap response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
