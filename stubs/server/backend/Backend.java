/*
 * Stand-in for the app's backend servers, which can't be had here: a JDK HttpServer on a loopback
 * port that the JVM proxy setting (http.proxyHost/http.proxyPort) points the app at, so every
 * request for the app's fixed hosts arrives here with an absolute URI and is routed by its path.
 * It keeps real in-memory state, seeded from the small data files beside it, checks its inputs and
 * answers in the shapes the app's callbacks read. Each screen's endpoints live in a Routes class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

    static final Gson GSON = new Gson();
    private static Backend instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();

    /** Every request received, in order: path and JSON body. */
    public final List<Request> requests = new ArrayList<>();
    /** Paths a test has made fail with HTTP 500. */
    public final List<String> failing = new ArrayList<>();
    /** Video ids whose play-finished score reports arrived, in order. */
    public final List<String> scoredVideos = new ArrayList<>();

    public final ConfigRoutes config = new ConfigRoutes(this);
    public final UserRoutes users = new UserRoutes(this);
    public final MediaRoutes media = new MediaRoutes(this);
    public final HomeRoutes home = new HomeRoutes(this);
    public final SmallVideoRoutes small = new SmallVideoRoutes(this);
    public final MineRoutes mine = new MineRoutes(this);

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One request: its path, JSON body and the token/appId headers. */
    public static final class Request {
        public final String path;
        public final JsonObject body;
        public final String token;

        Request(String path, JsonObject body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }

        public String string(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }

        public int integer(String key, int fallback) {
            try {
                return body.has(key) ? body.get(key).getAsInt() : fallback;
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private Backend() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int port = Integer.parseInt(System.getProperty("backend.port", "18080"));
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        } catch (BindException e) {
            // Another class loader's copy holds the port: take a free one and point the proxy at it.
            bound = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        server = bound;
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        server.createContext("/", this::serve);
        server.start();
        route("/api/sorceMedia/mediaPlayFinish", r -> {
            String mediaId = r.string("mediaId");
            if (mediaId == null || mediaId.isEmpty()) {
                return fail("000001", "mediaId is required");
            }
            scoredVideos.add(mediaId);
            return ok(null);
        });
    }

    /** Starts the backend once per class loader and gives it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return instance;
    }

    /** Forgets what earlier requests did. */
    public synchronized Backend reset() {
        requests.clear();
        failing.clear();
        scoredVideos.clear();
        config.reset();
        users.reset();
        media.reset();
        home.reset();
        small.reset();
        mine.reset();
        return this;
    }

    /** The requests received for a path, in order. */
    public synchronized List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route for every path under the prefix. */
    void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0000");
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> fail(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("msg", message);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        int status = 200;
        synchronized (this) {
            try {
                String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject()
                        : new JsonObject();
                Request request = new Request(path, body, exchange.getRequestHeaders().getFirst("token"));
                requests.add(request);
                Route route = routes.get(path);
                for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                    if (route == null && path.startsWith(prefix.getKey())) {
                        route = prefix.getValue();
                    }
                }
                if (failing.contains(path)) {
                    status = 500;
                    answer = "failing on purpose".getBytes(StandardCharsets.UTF_8);
                } else if (route == null) {
                    status = 404;
                    answer = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object result = route.handle(request);
                    if (result == null) {
                        status = 404;
                        result = ("nothing at " + path).getBytes(StandardCharsets.UTF_8);
                    }
                    answer = result instanceof byte[] ? (byte[]) result
                            : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Reads a seed data file that lies beside this class. */
    static <T> T seed(String name, java.lang.reflect.Type type) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return GSON.fromJson(new String(readAll(in), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }
}
