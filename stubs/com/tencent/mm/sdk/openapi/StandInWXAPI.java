package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API: not the real service. It reaches no WeChat app and pays
 * nothing: {@link #sendReq} only keeps the request in {@link #lastSentReq}.
 */
public class StandInWXAPI implements IWXAPI {

    /** The last request handed to any stand-in API (null until one is sent). */
    public static volatile BaseReq lastSentReq;

    StandInWXAPI() {
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastSentReq = req;
        return true;
    }
}
