package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base class: not the real service; what
 * {@link com.tencent.mm.sdk.openapi.IWXAPI#sendReq} takes.
 */
public abstract class BaseReq {
}
