package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Qiyu Unicorn customer-service SDK: not the real service. It connects to no
 * customer service: {@link #init} takes its settings and answers true, {@link #isServiceAvailable()}
 * answers false, and {@link #openServiceActivity} shows the Toast
 * "在线客服替身：此处不连接真实客服".
 */
public class Unicorn {

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    /** No real customer service stands behind this stand-in. */
    public static boolean isServiceAvailable() {
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "在线客服替身：此处不连接真实客服", Toast.LENGTH_SHORT).show();
    }
}
