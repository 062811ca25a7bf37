/*
 * Singleton that passes requests to the queue owned by the CommonDataLoader singleton. It keeps
 * the context from its first getInstence call and a Handler tied to the thread that first created
 * it.
 */
package gardatia.happyworld.http;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.Set;

public class DataLoadHelper {

    private static final String TAG = "DataLoad";

    private static DataLoadHelper loadHelper;

    private static Set<CommonRequest<?>> mCacheRequest = new HashSet<CommonRequest<?>>();

    private Context context;

    private Handler handler;

    private DataLoadHelper(Context context) {
        this.context = context;
        // Binds to the current thread's Looper, so the first getInstence call must come from a
        // thread that has one.
        handler = new Handler();
    }

    public static DataLoadHelper getInstence(Context context) {
        if (loadHelper == null) {
            loadHelper = new DataLoadHelper(context);
        }
        return loadHelper;
    }

    public void request(Request<?> request) {
        onRequest(request);
    }

    private void onRequest(Request<?> request) {
        // Looked up on every call, so requests still find a live queue after
        // CommonDataLoader.release and re-creation.
        CommonDataLoader.getInstance(context).getmRequestQueue().add(request);
    }

    private void onError(Request<?> request) {
        if (request.getListener() != null) {
            // Sends a fixed VolleyError to the request's error listener, if one is set.
            request.getListener().onErrorResponse(new VolleyError("服务器出错"));
        }
    }
}
