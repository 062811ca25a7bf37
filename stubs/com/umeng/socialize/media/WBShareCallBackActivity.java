package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Umeng's Weibo share callback activity: not the real service; it shows one line
 * saying that sharing is a stand-in here.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("分享替身：此处不连接真实分享服务");
        setContentView(text);
    }
}
