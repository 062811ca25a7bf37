package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu Unicorn SDK's options: not the real service; holds the settings given to
 * {@link Unicorn#init}, which uses none of them.
 */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SavePowerConfig savePowerConfig;
    public UICustomization uiCustomization;
}
