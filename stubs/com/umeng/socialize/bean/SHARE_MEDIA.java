package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA platform list: not the real service, only the two platforms
 * the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    SINA
}
