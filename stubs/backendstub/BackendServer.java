package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's HTTP backend: not the real service. A small JDK HTTP server on 127.0.0.1
 * that the JVM proxy settings (http.proxyHost / http.proxyPort, set by {@link #start()}) point all
 * the app's plain-HTTP traffic at, so requests arrive with absolute URIs for any host. It routes
 * on the path after "/index.php/" (case-insensitive), plus /pic/&lt;name&gt;.png (solid-colour
 * pictures, or a picture uploaded with the profile) and /qr/&lt;code&gt;.png (QR of a booking
 * code); anything else is 404. State is in memory ({@link BackendState}), seeded from
 * /backendstub/seed.json. Payments are never made: orders and deposits stay unpaid.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer sServer;
    private static int sPort;
    private static volatile BackendState sState;

    private BackendServer() {
    }

    /** Starts the server once (later calls return the same port) and points the JVM proxy at it. */
    public static synchronized int start() {
        if (sServer == null) {
            if (sState == null) {
                sState = BackendState.load();
            }
            final HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("Backend stand-in cannot listen", e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            });
            server.setExecutor(executor);
            // The server's dispatcher thread takes its daemon flag from the thread that starts it,
            // so it is started from a daemon thread and never keeps the JVM alive.
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sServer = server;
            sPort = server.getAddress().getPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sPort));
        return sPort;
    }

    /** Forgets every change and reloads the seed data. */
    public static synchronized void reset() {
        sState = BackendState.load();
    }

    /** The orders recorded so far (copies), for a caller that checks what the app sent. */
    public static List<Map<String, Object>> orders() {
        return sState.records(false);
    }

    /** The wallet deposits recorded so far (copies). */
    public static List<Map<String, Object>> deposits() {
        return sState.records(true);
    }

    /** The stored profile of the phone's user (a copy, with the sex last saved), or null. */
    public static Map<String, Object> profile(String phone) {
        return sState.profile(phone);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            parseForm(uri.getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null || contentType.contains("x-www-form-urlencoded")) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String lower = path.toLowerCase(Locale.ROOT);
            int api = lower.indexOf("/index.php/");
            if (api >= 0) {
                String route = lower.substring(api + "/index.php/".length());
                while (route.endsWith("/")) {
                    route = route.substring(0, route.length() - 1);
                }
                serveApi(exchange, route, params);
            } else if (lower.startsWith("/pic/") && lower.endsWith(".png")) {
                String name = decode(path.substring("/pic/".length(), path.length() - ".png".length()));
                byte[] uploaded = sState.uploadedPicture(name);
                if (uploaded != null) {
                    send(exchange, 200, "image/jpeg", uploaded);
                } else {
                    send(exchange, 200, "image/png", Pictures.solid(name));
                }
            } else if (lower.startsWith("/qr/") && lower.endsWith(".png")) {
                String code = decode(path.substring("/qr/".length(), path.length() - ".png".length()));
                send(exchange, 200, "image/png", Pictures.qr(code));
            } else {
                notFound(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8",
                    ("Backend stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void serveApi(HttpExchange exchange, String route, Map<String, String> params)
            throws IOException {
        BackendState state = sState;
        Object reply;
        switch (route) {
            case "home/interfacelist":
                reply = state.home();
                break;
            case "home/interfaceticketlist":
                reply = state.ticketList(params.get("time"));
                if (reply == null) {
                    send(exchange, 400, "text/plain; charset=utf-8",
                            "time must be yyyy年M月d日".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                break;
            case "home/interfaceticketdetail":
                String page = state.ticketDetail(params.get("id"));
                if (page == null) {
                    notFound(exchange);
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
                return;
            case "home/interfacebuy":
                reply = state.buy(params.get("buy"));
                break;
            case "home/interfacewalletpay/index":
                reply = state.walletPay(params.get("phone"), params.get("sum"), params.get("paymethod"));
                break;
            case "home/interfaceticketusertickets/index":
                reply = state.myTickets(params.get("user_id"), false);
                break;
            case "home/interfaceticketuserticketsuse/index":
                reply = state.myTickets(params.get("user_id"), true);
                break;
            case "home/interfaceguidelist":
                reply = state.guideList();
                break;
            case "home/interfaceguidedetail":
                reply = state.guideDetail(params.get("id"));
                break;
            case "home/interfacequestion":
                reply = state.question(params.get("id"));
                break;
            case "home/interfacemessage/messagelist":
                reply = state.messages(params.get("phone"));
                break;
            case "home/interfaceline":
                reply = state.queue(params.get("phone"));
                break;
            case "home/interfacelinedetail":
                reply = state.queueDetail(params.get("phone"), params.get("facid"));
                break;
            case "home/interfacedoline":
                reply = state.doLine(params.get("phone"), params.get("facid"), params.get("timeid"));
                break;
            case "home/interfaceplaybefore":
                reply = state.playBefore(params.get("user_id"));
                break;
            case "home/interfaceplay":
                reply = state.play(params.get("user_id"));
                break;
            case "home/interfaceusermess/index":
                reply = state.saveProfile(params);
                break;
            case "home/interfaceusermess/mymes":
                reply = state.myInfo(params.get("openid"), params.get("method"));
                break;
            case "home/interfaceuser/index":
                reply = state.bindPhone(params.get("phone"), params.get("openid"), params.get("method"));
                break;
            case "home/login":
                reply = state.login(params.get("openid"), params.get("method"));
                break;
            default:
                notFound(exchange);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", asciiJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** JSON with every non-ASCII character escaped, so a reader of any default charset gets it right. */
    private static String asciiJson(Object reply) {
        String json = GSON.toJson(reply);
        StringBuilder out = new StringBuilder(json.length() + 64);
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                out.append(c);
            } else {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
