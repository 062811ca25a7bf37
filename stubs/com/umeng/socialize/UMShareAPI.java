package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI: not the real service. It reaches no WeChat or Weibo account;
 * {@link #getPlatformInfo} answers, posted on the main thread, onStart and then onComplete with the
 * stand-in's own account of that platform: "uid" = "standin-weixin-user" (WEIXIN) or
 * "standin-sina-user" (SINA), "name" = "替身用户", "iconurl" = "".
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    /** The one stand-in; the context is not used (it may be an activity not yet created). */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<String, String>();
                data.put("uid", platform == SHARE_MEDIA.WEIXIN ? "standin-weixin-user" : "standin-sina-user");
                data.put("name", "替身用户");
                data.put("iconurl", "");
                listener.onStart(platform);
                // The stand-in has one kind of action: 0.
                listener.onComplete(platform, 0, data);
            }
        });
    }
}
