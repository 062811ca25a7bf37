/*
 * Collects a phone number, posts it with the stored login id and login method to
 * OpenApi.BIND_PHONE, and waits for the reply. Only a reply that carries a user profile changes
 * anything: it replaces AppConfig's current user and phone, then closes this screen with result
 * 1001. widgetClick builds and sends the request, and every state change happens inside the
 * listener's onResponse, so nothing is stored before the server answers. toUserInfo is public and
 * static because the sign-in screen also uses it to turn the same response shape into a UserInfo.
 */
package gardatia.happyworld.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.CheckBindResponse;
import gardatia.happyworld.domain.mine.UserInfo;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.http.OpenApi;
import gardatia.mylibrary.base.BaseActivity;

/**
 * Binds a phone number to the signed-in account (OpenApi.BIND_PHONE), stores it in AppConfig and
 * the current user, and ends with result 1001.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Set in initWidget; widgetClick reads its text on every confirm tap.
     */
    EditText phoneEdit;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_bind_phone);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initWidget() {
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        findViewById(R.id.bind_confirm).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Trimmed so that input made only of spaces counts as empty and is refused below, without
        // sending a request.
        final String phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // These identify the signed-in account; LoginActivity stores both in AppConfig before it
        // starts this activity.
        params.put("openid", AppConfig.getLoginId());
        params.put("method", AppConfig.getLoginMethod());
        CommonRequest<Feed<CheckBindResponse>> request = new CommonRequest<>(Request.Method.POST, OpenApi.BIND_PHONE, params,
                new TypeReference<Feed<CheckBindResponse>>() {
                }.getType(), new Response.Listener<Feed<CheckBindResponse>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Feed<CheckBindResponse> response) {
                if (response.result == null || response.result.getUsermes() == null) {
                    // the server refused the binding: store nothing
                    Toast.makeText(mContext, "绑定失败：" + response.comment, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current user is replaced before the phone is written into it, so the typed
                // number overrides any phone the reply carried.
                AppConfig.getInstance().setmCurrentUserInfo(toUserInfo(response.result.getUsermes()));
                AppConfig.setPhone(phone);
                AppConfig.getInstance().getmCurrentUserInfo().setPhone(phone);
                // LoginActivity.onActivityResult waits for 1001 before it moves on to the main
                // screen. A refusal or a network error leaves this screen open with no result set.
                setResult(1001);
                finish();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "绑定失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        CommonDataLoader.getInstance(this).request(request);
    }

    /**
     * The account's profile as a UserInfo; absent values stay "".
     */
    public static UserInfo toUserInfo(CheckBindResponse.UsermesBean usermes) {
        // Copies only phone, name, picture, birthday and habitat. Each value passes through
        // orEmpty, so callers can put them on views without null checks. usermes itself must be
        // non-null, and both callers check that first.
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(orEmpty(usermes.getPhone()));
        userInfo.setName(orEmpty(usermes.getNickname()));
        userInfo.setPic(orEmpty(usermes.getUserpic()));
        userInfo.setBirthday(orEmpty(usermes.getBirthday()));
        userInfo.setHabitat(orEmpty(usermes.getHabitat()));
        return userInfo;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
