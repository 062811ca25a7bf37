package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * Replacement for Volley's toolbox.JsonRequest (not served by any registry): a request whose
 * body is the given text, sent as UTF-8.
 */
public abstract class JsonRequest<T> extends Request<T> {

    private final String mRequestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener) {
        super(method, url, listener);
        mRequestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
    }
}
