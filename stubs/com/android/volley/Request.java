package com.android.volley;

import android.content.Context;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import gardatia.happyworld.domain.ACache;

/**
 * Replacement for the modified Volley's Request (not served by any registry): written from this
 * app's callers. A request is run by {@link RequestQueue}; its listener hears onStart, then either
 * onResponse or onErrorResponse, all on the main thread.
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private static final int CACHE_SECONDS = 24 * 60 * 60;

    private final int mMethod;
    private final String mUrl;
    protected Response.Listener<T> mListener;

    private Context mContext;
    private String mCacheKey;
    private boolean mSaveCache;
    private boolean mShouldCache = true;

    public Request(int method, String url, Response.Listener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * When save is true, a delivered result that is Serializable is kept in the ACache under key
     * for a day.
     */
    public void loadCache(Context ctx, String key, boolean save) {
        mContext = ctx;
        mCacheKey = key;
        mSaveCache = save;
    }

    public Response.Listener<T> getListener() {
        return mListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getMethod() {
        return mMethod;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getParamsEncoding() {
        return "UTF-8";
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /** The form-encoded getParams(), or null when there are none. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        String encoding = getParamsEncoding();
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), encoding))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), encoding));
            }
            return body.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + encoding, e);
        }
    }

    /** Kept for the callers; this replacement keeps no HTTP cache of its own. */
    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mListener != null) {
            mListener.onErrorResponse(error);
        }
    }

    /** Called by the queue on the main thread after a successful delivery. */
    void saveToCache(T result) {
        if (mSaveCache && mCacheKey != null && result instanceof Serializable) {
            ACache.get(mContext).put(mCacheKey, (Serializable) result, CACHE_SECONDS);
        }
    }
}
