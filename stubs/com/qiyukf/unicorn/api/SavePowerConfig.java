package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu Unicorn SDK's power-saving settings: not the real service; no settings.
 */
public class SavePowerConfig {
}
