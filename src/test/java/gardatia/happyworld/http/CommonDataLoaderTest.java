package gardatia.happyworld.http;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.ACache;
import gardatia.happyworld.widget.image.SmartImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures really decoded
public class CommonDataLoaderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    private static Feed<String> feed(String result) {
        Feed<String> feed = new Feed<>();
        feed.result = result;
        return feed;
    }

    private static String cached(Object entry) {
        return ((Feed<?>) entry).result.toString();
    }

    /** Asks through the cache to book slot timeid of ride 1 (a Feed<String> answer). */
    private Object ask(CommonDataLoader loader, String key, CommonRequestTest.Rec<Feed<String>> rec, int timeid) {
        return loader.request(key, false, new CommonRequest<>(Request.Method.GET, OpenApi.API_HOST
                + "/InterfaceDoLine?phone=13800000000&facid=1&timeid=" + timeid, null, CommonRequestTest.FEED_STRING, rec));
    }

    @Test
    public void cacheKeepsDataAndAnswersRequestsFromIt() {
        CommonDataLoader loader = CommonDataLoader.getInstance(app);
        loader.storeData("fresh", feed("stored"));
        assertEquals("stored", cached(loader.request("fresh")));

        CommonRequestTest.Rec<Feed<String>> rec = new CommonRequestTest.Rec<>(log);
        assertEquals("stored", cached(ask(loader, "fresh", rec, 0)));
        AppTestSupport.waitFor("the looper", () -> true);
        assertTrue("a fresh entry is not asked again", log.isEmpty());

        ACache.get(app).put("stale", feed("old"), -1);
        assertEquals("old", cached(ask(loader, "stale", rec, 0)));
        AppTestSupport.waitFor("the answer", () -> rec.result != null);
        assertTrue(rec.result.result, rec.result.result.startsWith("预约成功"));
        assertEquals(rec.result.result, cached(loader.request("stale")));

        CommonRequestTest.Rec<Feed<String>> first = new CommonRequestTest.Rec<>(log);
        assertNull(ask(loader, "absent", first, 1));
        AppTestSupport.waitFor("the answer", () -> first.result != null);
        assertEquals(first.result.result, cached(loader.request("absent")));
    }

    private static int resourceOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void picturesAreFetchedAndShownOrTheErrorResource() throws Exception {
        CommonDataLoader loader = CommonDataLoader.getInstance(app);
        String picture = new URL(new URL(OpenApi.API_HOST), "/pic/x.png").toString();
        String missing = new URL(new URL(OpenApi.API_HOST), "/pic/x.gif").toString();
        SmartImageView smart = new SmartImageView(app);
        smart.setImageUrl(picture);
        NetworkImageView network = new NetworkImageView(app);
        loader.startNetworkImageLoader(network, picture, R.drawable.ui_placeholder, R.drawable.ui_cancel);
        NetworkImageView broken = new NetworkImageView(app);
        loader.startNetworkImageLoader(broken, missing, R.drawable.ui_placeholder, R.drawable.ui_cancel);
        assertEquals(R.drawable.ui_placeholder, resourceOf(broken));
        CommonRequestTest.Rec<Bitmap> requested = new CommonRequestTest.Rec<>(log);
        loader.startImageRequest(picture, 16, 16, requested);
        AppTestSupport.waitFor("the pictures", () -> bitmapOf(smart) != null && bitmapOf(network) != null
                && requested.result != null && resourceOf(broken) == R.drawable.ui_cancel);
        assertEquals(bitmapOf(smart).getWidth(), bitmapOf(network).getWidth());
        assertEquals(bitmapOf(smart).getPixel(5, 5), bitmapOf(network).getPixel(5, 5));
        assertTrue(bitmapOf(smart).getWidth() > 16);
        assertEquals(16, requested.result.getWidth());
    }
}
