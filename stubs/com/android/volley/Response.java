package com.android.volley;

/**
 * Replacement for the modified Volley's Response (not served by any registry): a parsed result
 * or an error, and the listener interface this app's requests report to.
 */
public class Response<T> {

    public interface Listener<T> {
        void onStart();

        void onResponse(T response);

        void onErrorResponse(VolleyError error);
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(null, null, error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
