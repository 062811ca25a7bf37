/*
 * Volley request that sends a raw string body with a form-urlencoded content type. Headers come
 * from ParamParser, and the response text is parsed with fastjson into resultClass. Failures are
 * turned into ParseError, or into VolleyErrors with user-facing messages chosen by network cause.
 * Volley's own response cache is turned off. Only non-null results reach the listener.
 */
package gardatia.happyworld.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 数据请求
 * 
 * @param <T>
 */
public class CommonJsonRequest<T> extends JsonRequest<T> {

	private final String TAG = "CommonJsonRequest";

	private Type resultClass;

	public String mToken;

	public CommonJsonRequest(int method, String url, String requestBody, Type resultClass, Response.Listener<T> listener) {
		super(method, url, requestBody, listener);
		Log.i(TAG, "------------------- CommonRequest --------------");
		if (!TextUtils.isEmpty(requestBody)) {
			Log.i(TAG, "url: " + url + ", requestBody: " + requestBody);
		} else {
			Log.i(TAG, "url: " + url);
		}
		this.resultClass = resultClass;
		// Volley's disk cache is switched off. CommonDataLoader handles caching through ACache
		// instead.
		setShouldCache(false);
	}

	public void setResultClass(Type resultClass) {
		this.resultClass = resultClass;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> customizedHeader = ParamParser.parserHeader(this);
		return customizedHeader;
	}

	@Override
	public String getBodyContentType() {
		// Overrides the JSON content type that JsonRequest would otherwise declare, even though
		// the body is the raw requestBody string.
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decodes the bytes with the platform default charset and ignores any charset in the
			// response headers.
			String resultString = new String(response.data);
			Log.i(TAG, " resultString: " + resultString);
			Log.i(TAG, "------------------- Request End --------------");
			T result = JSON.parseObject(resultString, resultClass);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			Log.e(TAG, "respone " + getUrl() + " 解析出错: " + e);
			// Any parsing exception, including a mismatch with resultClass, reaches the caller
			// only as this generic ParseError.
			return Response.error(new ParseError("解析出错"));
		}
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		Log.i(TAG, "volleyError: " + volleyError.getMessage());
		Throwable cause = volleyError.getCause();
		// The order matters: ConnectTimeoutException and UnknownHostException are both
		// IOExceptions, so the generic IOException branch must come last or it would swallow them.
		if (cause instanceof ConnectTimeoutException) {
			return new VolleyError("网络连接超时", cause);
		} else if (cause instanceof UnknownHostException) {
			return new VolleyError("无法连接网络", cause);
		} else if (cause instanceof IOException) {
			return new VolleyError("网络连接失败，请检查网络连接", cause);
		}
		return super.parseNetworkError(volleyError);
	}

	@Override
	public void deliverResponse(T response) {
		// A null result is dropped without calling any listener, so the caller gets neither a
		// response nor an error.
		if (response != null && mListener != null) {
			mListener.onResponse(response);
		}
	}

}
