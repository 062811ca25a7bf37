/*
 * Offers static helpers that turn JSON text into typed values with fastjson, plus shared URL and
 * key constants. Each parse method follows one pattern: it skips parsing when StringUtil.isEmpty
 * reports the input empty, and it catches JSONException and prints its stack trace. It returns
 * null on each of these paths, so callers must null-check rather than catch.
 */
package gardatia.happyworld.domain.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import gardatia.mylibrary.util.StringUtil;

public class Api {

    private static final String APP_HOST = "http://download.vendor.example";

    /**
     * Both URLs are built at class load by appending a path to APP_HOST, so changing the host
     * moves them together.
     */
    public static final String URL_APP_VERSION = APP_HOST + "/android/version";
    public static final String URL_DOWNLOAD = APP_HOST + "/android/latest";
    public static final String VERSION = "3.0.0";

    public static final String TOKEN = "access_token";
    public static final String ID = "id";

    /**
     * Private constructors mean instances come only from builder or jsonBuilder.
     */
    private Api() {
        this(false);
    }

    private Api(boolean isJson) {}

    public static Api builder() {
        return new Api();
    }

    public static Api jsonBuilder() {
        return new Api(true);
    }

    public static <M> List<M> parseArray(Class<M> clazz, String data) {
        List<M> list = null;
        if (!StringUtil.isEmpty(data)) {
            try {
                list = JSON.parseArray(data, clazz);
            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }
        }
        return list;
    }

    public static String parseStr(String key, String data) {
        String mToken = null;
        if (!StringUtil.isEmpty(data)) {
            try {
                JSONObject object = JSON.parseObject(data);
                // Covers input that parses to a null object instead of throwing; a missing key
                // also yields null.
                mToken = object == null ? null : object.getString(key);
            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }
        }
        return mToken;
    }

    public static NetError parseError(String data) {
        NetError error = null;
        if (!StringUtil.isEmpty(data)) {
            try {
                error = JSON.parseObject(data, NetError.class);
            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }
        }
        return error;
    }

}
