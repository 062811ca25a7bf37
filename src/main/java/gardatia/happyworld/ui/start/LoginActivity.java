/*
 * Runs a two-step sign-in. A tap on the WeChat or Weibo button asks the Umeng API for that
 * platform's user info, stores its uid and the method name in AppConfig, and then login posts both
 * to OpenApi.LOG_IN. A reply whose binding is "1" and that includes a profile fills AppConfig and
 * opens the main screen. Any other reply opens BindPhoneActivity with request code 1.
 * onActivityResult goes on to the main screen only when that activity returns 1001, so backing out
 * of binding leaves the user on this screen.
 */
package gardatia.happyworld.ui.start;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.CheckBindResponse;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.http.OpenApi;
import gardatia.happyworld.ui.main.MainActivity;
import gardatia.happyworld.ui.mine.BindPhoneActivity;
import gardatia.mylibrary.base.BaseActivity;

/**
 * Sign-in through WeChat or Weibo (the Umeng service), then OpenApi.LOG_IN: a bound account
 * goes to the main screen, an unbound one binds a phone first.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_login);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_weibo).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Any clicked view other than the WeChat button is treated as Weibo; initWidget gives this
        // listener only to the two buttons.
        final boolean wechat = v.getId() == R.id.login_wechat;
        SHARE_MEDIA platform = wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA;
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The uid is stored before login runs, because login and BindPhoneActivity both
                // read it back from AppConfig instead of taking it as an argument.
                AppConfig.setLoginId(data.get("uid"));
                // "wechat" or "weibo" is the value sent as method to both endpoints.
                AppConfig.setLoginMethod(wechat ? "wechat" : "weibo");
                login();
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                Toast.makeText(mContext, "登录已取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("openid", AppConfig.getLoginId());
        params.put("method", AppConfig.getLoginMethod());
        CommonRequest<Feed<CheckBindResponse>> request = new CommonRequest<>(Request.Method.POST, OpenApi.LOG_IN, params,
                new TypeReference<Feed<CheckBindResponse>>() {
                }.getType(), new Response.Listener<Feed<CheckBindResponse>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Feed<CheckBindResponse> response) {
                CheckBindResponse result = response.result;
                // All three checks must hold. A null result, a binding other than "1", or a
                // missing profile each lead to phone binding.
                if (result != null && "1".equals(result.getBinding()) && result.getUsermes() != null) {
                    // For an account that is already bound, the phone comes from the server's
                    // profile, not from user input.
                    AppConfig.setPhone(result.getUsermes().getPhone());
                    AppConfig.getInstance().setmCurrentUserInfo(BindPhoneActivity.toUserInfo(result.getUsermes()));
                    startMain();
                } else {
                    // Request code 1 ties this launch to the check in onActivityResult.
                    startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 1);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "登录失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        CommonDataLoader.getInstance(this).request(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the bind screen with back, does nothing and keeps the
        // login screen open.
        if (requestCode == 1 && resultCode == 1001) {
            startMain();
        }
    }

    private void startMain() {
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
