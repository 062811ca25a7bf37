package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Replacement for OkHttpUtils' RequestCall (not served by any registry): enqueues one request on
 * the real OkHttp client. parseNetworkResponse runs on OkHttp's thread; onResponse or onError is
 * posted to the main looper. A call cancelled by its tag tells the callback nothing.
 */
public class RequestCall {

    /**
     * Every callback gets id 0 in this stub, whereas the library passes the id set on the request
     * builder.
     */
    private static final int ID = 0;

    private final okhttp3.Request mRequest;

    RequestCall(okhttp3.Request request) {
        mRequest = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    postError(utils, callback, call, e);
                }
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The stub always tests isSuccessful, whereas the library asks the Callback's
                    // overridable validateReponse.
                    if (!response.isSuccessful()) {
                        postError(utils, callback, call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                        }
                    });
                } catch (Exception e) {
                    postError(utils, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postError(OkHttpUtils utils, final Callback<T> callback, final Call call,
                                      final Exception e) {
        utils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
