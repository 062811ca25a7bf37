package com.umeng.socialize;

/**
 * Stand-in for Umeng's PlatformConfig: not the real service; the keys are taken and not used.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setAlipay(String appId) {
    }
}
