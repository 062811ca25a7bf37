package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu Unicorn SDK's look settings: not the real service; the two fields the app
 * sets.
 */
public class UICustomization {
    public int avatarShape;
    public float tipsTextSize;
}
