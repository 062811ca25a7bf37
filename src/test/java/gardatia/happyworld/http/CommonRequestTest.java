package gardatia.happyworld.http;

import android.os.Looper;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.conn.ConnectTimeoutException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backendstub.BackendServer;
import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.domain.api.Api;
import gardatia.happyworld.domain.main.HomepageResponse;
import gardatia.happyworld.domain.mine.MessageBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonRequestTest {

    static final Type FEED_STRING = new TypeReference<Feed<String>>() {
    }.getType();
    static final Type HOME = new TypeReference<Feed<HomepageResponse>>() {
    }.getType();

    /** Records the listener's calls, and any that came off the main thread, into a shared log. */
    static class Rec<T> implements Response.Listener<T> {
        final List<String> log;
        T result;
        VolleyError error;

        Rec(List<String> log) {
            this.log = log;
        }

        private void add(String event) {
            log.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "" : "@worker"));
        }

        public void onStart() { add("start"); }

        public void onResponse(T response) { result = response; add("response"); }

        public void onErrorResponse(VolleyError e) { error = e; add("error"); }
    }

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    static <T> Rec<T> send(int method, String url, Map<String, String> params, Type type) {
        Rec<T> rec = new Rec<>(Collections.synchronizedList(new ArrayList<>()));
        CommonDataLoader.getInstance(RuntimeEnvironment.getApplication())
                .request(new CommonRequest<>(method, url, params, type, rec));
        AppTestSupport.waitFor("an answer", () -> rec.result != null || rec.error != null);
        return rec;
    }

    private static int messagesOf(String phone) {
        Rec<Feed<List<MessageBean>>> rec = send(Request.Method.POST, OpenApi.MESSAGE_LIST,
                Map.of("message", "message", "phone", phone), new TypeReference<Feed<List<MessageBean>>>() {
                }.getType());
        assertEquals(Arrays.asList("start", "response"), rec.log);
        return rec.result.result.size();
    }

    @Test
    public void getAndFormPostAnswerOnTheMainThread() {
        Rec<Feed<HomepageResponse>> home = send(Request.Method.GET, OpenApi.FUNCTION_STATE, null, HOME);
        assertEquals(Arrays.asList("start", "response"), home.log);
        assertEquals(9, home.result.result.getFunctions().size());
        assertEquals(3, messagesOf("13800000000"));
        assertEquals(1, messagesOf("13900000000"));
    }

    @Test
    public void headersFormAndJsonBodiesAreSentAfterOnStart() throws Exception {
        final List<String> log = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            log.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("version") + " "
                    + exchange.getRequestHeaders().getFirst("client-type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"status\":\"ok\",\"result\":\"done\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            CommonDataLoader loader = CommonDataLoader.getInstance(RuntimeEnvironment.getApplication());
            Rec<Feed<String>> form = new Rec<>(log);
            loader.request(new CommonRequest<>(Request.Method.POST, OpenApi.SUBMIT_USER_INFO,
                    Map.of("name", "小 明"), FEED_STRING, form));
            AppTestSupport.waitFor("the form answer", () -> form.result != null);
            Rec<Feed<String>> json = new Rec<>(log);
            loader.request(new CommonJsonRequest<>(Request.Method.POST, OpenApi.SUBMIT_USER_INFO,
                    "{\"name\":\"小明\"}", FEED_STRING, json));
            AppTestSupport.waitFor("the JSON answer", () -> json.result != null);
            assertEquals(Arrays.asList("start", "POST " + Api.VERSION + " android name=%E5%B0%8F+%E6%98%8E", "response",
                    "start", "POST " + Api.VERSION + " android {\"name\":\"小明\"}", "response"), log);
            assertEquals("done", json.result.result);
        } finally {
            server.stop(0);
            BackendServer.start();
        }
    }

    @Test
    public void errorsByCause() throws Exception {
        Rec<?> notFound = send(Request.Method.GET, OpenApi.SOCIAL_LIST, null, HOME);
        assertEquals(404, notFound.error.networkResponse.statusCode);
        assertEquals(Arrays.asList("start", "error"), notFound.log);
        String picture = new URL(new URL(OpenApi.API_HOST), "/pic/x.png").toString();
        VolleyError notJson = send(Request.Method.GET, picture, null, HOME).error;
        assertTrue(notJson instanceof ParseError);
        assertEquals("解析出错", notJson.getMessage());
        try {
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            }
            assertEquals("网络连接失败，请检查网络连接",
                    send(Request.Method.GET, OpenApi.FUNCTION_STATE, null, HOME).error.getMessage());
            System.clearProperty("http.proxyHost");
            VolleyError noHost = send(Request.Method.GET, Api.URL_APP_VERSION, null, HOME).error;
            assertTrue(noHost.getCause() instanceof UnknownHostException);
            assertEquals("无法连接网络", noHost.getMessage());
        } finally {
            BackendServer.start();
        }
        // HttpURLConnection never throws the legacy ConnectTimeoutException, so each parser gets it directly.
        CommonRequest<?> form = new CommonRequest<>(Request.Method.GET, OpenApi.FUNCTION_STATE, null, HOME, null);
        CommonJsonRequest<?> json = new CommonJsonRequest<>(Request.Method.GET, OpenApi.FUNCTION_STATE, null, HOME, null);
        for (Function<VolleyError, VolleyError> parser : Arrays.<Function<VolleyError, VolleyError>>asList(
                form::parseNetworkError, json::parseNetworkError)) {
            assertEquals("网络连接超时", parser.apply(new VolleyError(new ConnectTimeoutException())).getMessage());
            assertEquals("无法连接网络", parser.apply(new VolleyError(new UnknownHostException())).getMessage());
            assertEquals("网络连接失败，请检查网络连接", parser.apply(new VolleyError(new IOException())).getMessage());
        }
    }
}
