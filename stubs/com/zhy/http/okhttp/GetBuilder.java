package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Replacement for OkHttpUtils' GET builder (not served by any registry): collects the URL, the
 * query parameters and a tag for {@link OkHttpUtils#cancelTag}.
 */
public class GetBuilder {

    private String mUrl;
    private Object mTag;
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    GetBuilder() {
    }

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        mParams.put(key, val);
        return this;
    }

    public GetBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new okhttp3.Request.Builder().url(url.build()).tag(mTag).get().build());
    }
}
