/*
 * Runs each added request at once on four daemon worker threads, with no start() call, no cache
 * lookup, no retries and no check for cancellation, unlike Volley, whose queue must be started and
 * which tries its cache and a retry policy first.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for Volley's RequestQueue (not served by any registry): runs each added request
 * over HttpURLConnection on a small pool of worker threads. The listener's onStart runs on the
 * main thread before sending; parseNetworkResponse runs on the worker; the result
 * (deliverResponse) or the error (deliverError) is delivered on the main thread.
 */
public class RequestQueue {

    private static final int POOL_SIZE = 4;
    /**
     * A single fixed 15-second timeout is used for both connect and read, unlike Volley's
     * per-request retry policy with its shorter default timeout and backoff.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor;

    public RequestQueue() {
        final AtomicInteger count = new AtomicInteger();
        mExecutor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "volley-worker-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public <T> Request<T> add(final Request<T> request) {
        final Runnable work = new Runnable() {
            @Override
            public void run() {
                execute(request);
            }
        };
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (request.getListener() != null) {
                    request.getListener().onStart();
                }
                mExecutor.execute(work);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            mMainHandler.post(start);
        }
        return request;
    }

    public void stop() {
        mExecutor.shutdownNow();
    }

    private <T> void execute(final Request<T> request) {
        NetworkResponse networkResponse;
        try {
            networkResponse = perform(request);
        } catch (VolleyError e) {
            postError(request, request.parseNetworkError(e));
            return;
        } catch (IOException e) {
            postError(request, request.parseNetworkError(new VolleyError(e)));
            return;
        }
        final Response<T> response = request.parseNetworkResponse(networkResponse);
        if (!response.isSuccess()) {
            postError(request, response.error);
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverResponse(response.result);
                request.saveToCache(response.result);
            }
        });
    }

    private void postError(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }

    private static NetworkResponse perform(Request<?> request) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            // Only POST and GET are sent: any other method goes out as GET without a body, whereas
            // Volley's HurlStack also sends PUT, DELETE and the rest.
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
            } else {
                connection.setRequestMethod("GET");
                body = null;
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readAll(in);
            Map<String, String> headers = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null && !field.getValue().isEmpty()) {
                    headers.put(field.getKey(), field.getValue().get(0));
                }
            }
            NetworkResponse response = new NetworkResponse(status, data, headers);
            if (status >= 400) {
                throw new VolleyError(response);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
