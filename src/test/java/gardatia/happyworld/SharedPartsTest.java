package gardatia.happyworld;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import gardatia.happyworld.adapter.HotelTicketListAdapter;
import gardatia.happyworld.adapter.PerformanceTicketListAdapter;
import gardatia.happyworld.apshare.ShareEntryActivity;
import gardatia.happyworld.domain.BannerResponse;
import gardatia.happyworld.domain.api.Api;
import gardatia.happyworld.domain.api.NetError;
import gardatia.happyworld.domain.mine.MessageBean;
import gardatia.happyworld.domain.ticket.HotelTicketInfo;
import gardatia.happyworld.domain.ticket.PerformanceTicketInfo;
import gardatia.happyworld.http.BannerCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Test
    public void apiParsersReadBodiesAndGiveNullForBadInput() {
        List<MessageBean> list = Api.parseArray(MessageBean.class,
                "[{\"messageid\":\"1\",\"nickname\":\"乐园小助手\",\"content\":\"欢迎\"},{\"messageid\":\"2\"}]");
        assertEquals(2, list.size());
        assertEquals("乐园小助手", list.get(0).getNickname());
        assertEquals("abc", Api.parseStr(Api.TOKEN, "{\"access_token\":\"abc\",\"id\":7}"));
        assertNull(Api.parseStr("other", "{\"id\":7}"));
        NetError error = Api.parseError("{\"code\":401,\"message\":\"未登录\"}");
        assertEquals(401, error.getCode());
        assertEquals("未登录", error.getMessage());
        for (String bad : new String[]{null, "", "[{\"messageid\":", "{oops"}) {
            assertNull(Api.parseArray(MessageBean.class, bad));
            assertNull(Api.parseStr(Api.TOKEN, bad));
            assertNull(Api.parseError(bad));
        }
    }

    @Test
    public void bannerCallbackParsesBodyAndEmptyGivesNull() throws Exception {
        BannerCallback callback = new BannerCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BannerResponse response, int id) {
            }
        };
        BannerResponse banner = callback.parseNetworkResponse(response("{\"status\":\"1\",\"advertising\":"
                + "[{\"advertisingid\":\"1\",\"advertisingtitle\":\"夜场开放\"},{\"advertisingid\":\"2\"}]}"), 0);
        assertEquals("1", banner.getStatus());
        assertEquals(2, banner.getAdvertising().size());
        assertNull(callback.parseNetworkResponse(response(""), 0));
    }

    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/banner").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), body)).build();
    }

    @Test
    public void appConfigKeepsValuesAcrossRestartAndLoginFollowsPhone() throws Exception {
        assertFalse(AppConfig.isLogin());
        AppConfig.setPhone("13800000000");
        AppConfig.setLoginMethod("wechat");
        AppConfig.write("count", 3);
        AppConfig.write("time", 1234567890123L);
        AppConfig.write(AppConfig.FIRST_INSTALL, true);
        // restart: the writes reach the file, and the preferences are read from it again
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        AppConfig.getInstance().initConfig(RuntimeEnvironment.getApplication().getApplicationContext());
        assertEquals("13800000000", AppConfig.getPhone());
        assertEquals("wechat", AppConfig.getLoginMethod());
        assertEquals(3, AppConfig.readInt("count"));
        assertEquals(1234567890123L, AppConfig.readLong("time", 0));
        assertTrue(AppConfig.readBoolean(AppConfig.FIRST_INSTALL));
        assertTrue(AppConfig.isLogin());
        AppConfig.setPhone("");
        assertFalse(AppConfig.isLogin());

        File cache = new File(AppConfig.getInstance().getDiskCacheDir());
        assertTrue(cache.isDirectory());
        assertTrue(cache.getPath().endsWith(AppConfig.CACHE_PATH));
    }

    @Test
    public void ticketAdaptersRenderRowsWithPictures() {
        AppTestSupport.freshBackend();
        Application app = RuntimeEnvironment.getApplication();
        String beans = "{\"order\":[{\"orderpic\":\"http://203.0.113.10/pic/hotel-1.png\",\"ordername\":\"湖畔酒店\","
                + "\"orderdes\":\"湖畔\",\"price\":\"380\"},{\"orderpic\":\"http://203.0.113.10/pic/hotel-2.png\","
                + "\"ordername\":\"星空剧场\",\"orderdes\":\"球幕电影\",\"price\":\"60.5\"}]}";
        FrameLayout parent = new FrameLayout(app);
        BaseAdapter hotel = new HotelTicketListAdapter(app, JSON.parseObject(beans, HotelTicketInfo.class).getOrder());
        BaseAdapter show = new PerformanceTicketListAdapter(app, JSON.parseObject(beans, PerformanceTicketInfo.class).getOrder());
        for (BaseAdapter adapter : new BaseAdapter[]{hotel, show}) {
            int place = adapter == hotel ? R.id.ticket_location : R.id.ticket_desc;
            View row = adapter.getView(0, null, parent);
            assertEquals("湖畔酒店", text(row, R.id.ticket_name));
            assertEquals("湖畔", text(row, place));
            assertEquals("￥380", text(row, R.id.ticket_price));
            ImageView pic = row.findViewById(R.id.ticket_pic);
            AppTestSupport.waitFor("row picture", () -> pic.getDrawable() instanceof BitmapDrawable);
            assertEquals(row, adapter.getView(1, row, parent)); // a recycled row shows the next bean
            assertEquals("星空剧场", text(row, R.id.ticket_name));
            assertEquals("球幕电影", text(row, place));
            assertEquals("￥60.5", text(row, R.id.ticket_price));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void shareEntriesAreDeclaredAndOpen() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> entry : new Class[]{WBShareActivity.class, ShareEntryActivity.class}) {
            Intent intent = new Intent(app, entry);
            assertNotNull(entry.getName(), app.getPackageManager().resolveActivity(intent, 0));
            Activity opened = Robolectric.buildActivity(entry, intent).setup().get();
            assertFalse(opened.isFinishing());
        }
    }
}
