/*
 * Holds one shared Volley request queue, an ImageLoader on that queue, and an ACache store, all
 * built from the application context on the first getInstance call. The image methods pass through
 * their overloads to ImageLoader.get, or add an ImageRequest straight to the queue. Data requests
 * go through DataLoadHelper, which adds them to this same queue. The keyed request overload checks
 * ACache first and goes to the network only when no entry exists or the entry is out of date.
 * storeData writes cache entries, and release stops the queue and clears the singleton.
 */
package gardatia.happyworld.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.io.Serializable;

import gardatia.happyworld.domain.ACache;
import gardatia.mylibrary.util.StringUtil;

/**
 * 网络获取数据加载器
 * 
 */
public class CommonDataLoader {

	/**
	 * Also reached by DataLoadHelper through getmRequestQueue. It is null after release until
	 * getInstance builds a new instance.
	 */
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private static CommonDataLoader mInstance = null;
	private Context context;
	private ACache mCache;

	/**
	 * Zero is passed as the placeholder resource id, and as the error resource id below, by
	 * overloads that take no image resources of their own.
	 */
	private final int DEFAULT_IMG = 0;

	private final int DEFAULT_ERR_IMG = 0;

	private CommonDataLoader(Context context) {
		this.context = context;
		mCache = ACache.get(context);
		mRequestQueue = Volley.newRequestQueue(this.context);
		mImageLoader = new ImageLoader(mRequestQueue);
	}

	/** Returns a single instance of this class, creating it if necessary. */
	public static CommonDataLoader getInstance(Context context) {
		if (mInstance == null) {
			// The application context is stored rather than the caller's, because this instance
			// outlives any single screen.
			mInstance = new CommonDataLoader(context.getApplicationContext());
		}
		return mInstance;
	}

	public RequestQueue getmRequestQueue() {
		return mRequestQueue;
	}

	public ImageLoader getmImageLoader() {
		return mImageLoader;
	}

	/**
	 * 异步加载单张图片
	 * 
	 * @param url
	 *            图片地址
	 */
	public void startImageLoader(String url, ImageLoader.ImageListener listener) {
		if (!StringUtil.isBlank(url)) {
			// A blank url returns without calling the listener at all. Volley treats a max width
			// and height of 0 as no downscaling.
			mImageLoader.get(url, listener, 0, 0);
		}
	}

	public void startImageLoader(ImageView image, boolean needCorner, int cornelRadian, String url) {
		if (!StringUtil.isBlank(url)) {
			// Passes 0 for width and height. The six-argument overload then fills in the zero
			// default and error images and delegates to the eight-argument form.
			startImageLoader(image, needCorner, cornelRadian, url, 0, 0);
		}
	}

	public void startImageLoaderWithDefaultImg(ImageView image, String url, int defaultImg, int errorImg) {
		if (!StringUtil.isBlank(url)) {
			startImageLoader(image, false, 0, url, defaultImg, errorImg, 0, 0);
		}
	}

	public void startImageLoader(ImageView image, boolean needCorner, int cornelRadian, String url, int width, int height) {
		startImageLoader(image, needCorner, cornelRadian, url, DEFAULT_IMG, DEFAULT_ERR_IMG, width, height);
	}

	public void startImageLoader(ImageView image, boolean needCorner, int cornelRadian, String url, int defaultRes, int errorRes, int width, int height) {
		// Records the url on the view as its tag before the load starts.
		image.setTag(url);
		mImageLoader.get(url, ImageLoader.getImageListener(image, needCorner, cornelRadian, defaultRes, errorRes), width, height);
	}

	public void startImageRequest(String url, int width, int height, Response.Listener<Bitmap> listener) {
		// Bypasses ImageLoader and its in-memory cache, and decodes to ARGB_8888. There is no
		// blank-url check here; only the two-argument overload below has one.
		getmRequestQueue().add(new ImageRequest(url, listener, width, height, Bitmap.Config.ARGB_8888));
	}

	public void startImageRequest(String url, Response.Listener<Bitmap> listener) {
		if (!StringUtil.isBlank(url)) {
			startImageRequest(url, 0, 0, listener);
		}
	}

	/**
	 * 使用NetworkimageView设置图片
	 * 
	 * @param image
	 * @param url
	 */
	public void startNetworkImageLoader(NetworkImageView image, String url) {
		image.setTag(url);
		image.setImageUrl(url, getmImageLoader());
	}

	public void startNetworkImageLoader(NetworkImageView image, String url, int defaultRes, int errorRes) {
		image.setDefaultImageResId(defaultRes);
		image.setErrorImageResId(errorRes);
		startNetworkImageLoader(image, url);
	}

	/**
	 * 使用Request模式获取数据
	 * 
	 * @param request
	 */
	public void request(Request<?> request) {
		request.setContext(context);
		// Stamps the request with the application context, then hands it to DataLoadHelper, which
		// adds it to this class's queue.
		DataLoadHelper.getInstence(context).request(request);
	}

	/**
	 * 使用Request模式获取数据
	 * 
	 * @param key
	 *            缓存KEY
	 * @param alwaysLoad
	 *            是否每次都请求
	 * @param request
	 */
	public Object request(String key, boolean alwaysLoad, Request<?> request) {
		// Returns cached data when any exists, otherwise null. For example, with alwaysLoad false
		// and an out-of-date entry under key "k", the request is sent and the stale object is
		// still returned at once.
		Object data = null;
		if (alwaysLoad) {
			request(request);
		} else {
			// With alwaysLoad false, the third argument here is always true.
			request.loadCache(context, key, !alwaysLoad);
			if (mCache == null || StringUtil.isBlank(key)) {
				request(request);
			} else {
				ACache.CacheFeed feed = mCache.getAsObject(key);
				if (feed == null) {
					request(request);
				} else {
					if (feed.outOfDate) {
						// The network is refreshed in the background, but the stale object still
						// falls through to be returned.
						request(request);
					}
					data = feed.object;
				}
			}
		}
		return data;
	}

	/**
	 * 直接获取缓存中的数据
	 * 
	 * @param key
	 * @return
	 */
	public Object request(String key) {
		Object data = null;
		if (mCache == null) {
			return data;
		}
		ACache.CacheFeed feed = mCache.getAsObject(key);
		if (feed != null) {
			data = feed.object;
		}
		return data;
	}

	public void storeData(String key, Serializable data) {
		if (mCache != null) {
			// The lifetime is 1*24*60*60 = 86400 seconds.
			mCache.put(key, data, 1 * 24 * 60 * 60); // 缓存一天
		}
	}

	public void release() {
		// mCache and context stay on this discarded instance. The next getInstance call creates a
		// new instance with its own queue.
		mRequestQueue.stop();
		mImageLoader = null;
		mRequestQueue = null;
		mInstance = null;
	}
}
