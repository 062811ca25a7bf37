package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu Unicorn SDK's notification settings: not the real service; no settings.
 */
public class StatusBarNotificationConfig {
}
