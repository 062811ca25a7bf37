package gardatia.happyworld.http;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.domain.api.Api;

/**
 * Builds the HTTP headers every request carries.
 */
public class ParamParser {

    /**
     * The app version and the client type ("android").
     */
    public static Map<String, String> parserHeader(Request<?> request) {
        Map<String, String> headers = new HashMap<>();
        headers.put(RequestConstant.REQUEST_APP_HEADER_APP_VERSION, Api.VERSION);
        headers.put(RequestConstant.REQUEST_APP_HEADER_CLIENT_TYPE, "android");
        return headers;
    }
}
