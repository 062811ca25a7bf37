/*
 * Abstract OkHttp callback that reads the whole response body as text and parses it with Gson into
 * a BannerResponse, leaving result handling to subclasses.
 */
package gardatia.happyworld.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

import gardatia.happyworld.domain.BannerResponse;

public abstract class BannerCallback extends Callback<BannerResponse>{
    @Override
    public BannerResponse parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, BannerResponse.class);
    }
}
