/*
 * Stand-in for the maker's backend, which can't be had: one small local HTTP server that answers
 * the calls of every API host the app knows (auth, ECP, gateway, hype, CRM, storyline, member,
 * static/CMS hosts) under one base URL, routing by path only. State lives in memory, seeded from
 * stubs/server/seed.json. This file holds the router, the JSON helpers, sessions (JWT tokens) and
 * the methods tests call; the feature handlers are in Members, Shop, Orders, Hype and Storyline.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30L * 24 * 3600_000L;

    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String[]> accessTokens = new HashMap<>();   // token -> {userId, expMs}
    final Map<String, String[]> refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();        // phone -> last code sent
    final Map<String, byte[]> media = new HashMap<>();
    String carrierPhone;                                          // the number one-tap sign-in reports
    long clockOffset;                                             // the server's clock ahead of this machine's
    private final AtomicLong ids = new AtomicLong(100_000);   // seed ids stay below this
    private final byte[] jwtKey = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    final Shop shop;
    final Orders orders;
    final Hype hype;
    final Members members;

    private StubServer(JsonObject seed) {
        this.seed = seed;
        RANDOM.nextBytes(jwtKey);
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(getString(u, "id"), u.getAsJsonObject());
        carrierPhone = getString(seed.getAsJsonArray("users").get(0), "phone");
        members = new Members(this);
        shop = new Shop(this);
        orders = new Orders(this);
        hype = new Hype(this);
        new Storyline(this);
        on("GET", "/system/time", r -> new JsonPrimitive(System.currentTimeMillis() + clockOffset));
        on("GET", "/media/([^/]+)", r -> {
            byte[] b = media.get(r.pathGroup(1));
            if (b == null) throw new ApiError(404, 404, "no such media");
            return new Reply(200, "application/octet-stream", b);
        });
        // Pictures named in the seed: a plain grey 8x8 PNG stands in for each.
        on("GET", "/img/[^/]+\\.(?:png|jpg)", r -> new Reply(200, "image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGPYgAMwDC0JAJPFhAGt0rEPAAAAAElFTkSuQmCC")));
        // The app-version file's download: a 2 MB package.
        on("GET", "/download/[^/]+\\.apk", r -> new Reply(200, "application/vnd.android.package-archive", new byte[2 << 20]));
        on("GET", "/.+\\.json", this::staticFile);
    }

    // ---------------------------------------------------------------- test-facing methods

    /** Starts the server on 127.0.0.1 (port 0 = any free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer s = new StubServer(loadSeed("http://127.0.0.1:" + http.getAddress().getPort()));
            s.http = http;
            s.pool = Executors.newFixedThreadPool(4);
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone (sign-in, WeChat binding or account deletion), or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Sets the number the carrier's one-tap sign-in reports for this device. */
    public synchronized void setCarrierPhone(String phone) { carrierPhone = phone; }

    /** Drops every access token, so the next authorised call gets 401 and the app must refresh. */
    public synchronized void expireAccessTokens() { accessTokens.clear(); }

    /** Marks an unpaid order paid, as the payment provider's callback would. */
    public synchronized void markPaid(String orderId) { orders.markPaid(orderId); }

    /** Moves an order to another status code (TO_BE_RECEIVED, COMPLETED, ...), as the warehouse would. */
    public synchronized void setOrderStatus(String orderId, String status) { orders.setStatus(orderId, status); }

    /** Moves a return or exchange to another step (WAITING_FOR_RETURN, REFUSED_TO_RETURN, ...), as customer service would. */
    public synchronized void setAfterSaleStep(String code, String step) { orders.setAfterSaleStep(code, step); }

    /** Sets the stock of a size, as the warehouse would (others buying it, a restock). */
    public synchronized void setStock(String skuId, int stock) { shop.sku(skuId)[1].addProperty("stock", stock); }

    /** Draws a raffle now: pending entries win while stock lasts, the rest lose. */
    public synchronized void settleDraw(String hypeId) { hype.settleDraw(hypeId); }

    /** Makes the app-version file report this release (forced or not), as a new release would. */
    public synchronized void setAppVersion(String version, boolean forceUpgrade) {
        JsonObject v = seed.getAsJsonObject("files").getAsJsonObject("/confirmed/appversion.android.json");
        v.addProperty("version", version);
        v.addProperty("isForceUpgrade", forceUpgrade);
    }

    /** Turns the configurable splash on (its picture, with this link or none), as the CMS would. */
    public synchronized void showSplash(String deeplink) {
        JsonObject splash = seed.getAsJsonObject("files").getAsJsonObject("/confirmed/configuration.json").getAsJsonObject("splashScreen");
        splash.addProperty("splashScreenIsEnabled", true);
        splash.addProperty("deeplink", deeplink);
    }

    /** Sets the server's clock (the time it reports) to this moment, as a given day and hour would. */
    public synchronized void setTime(long ms) { clockOffset = ms - System.currentTimeMillis(); }

    /** Marks every member's golden tickets redeemed, as a purchase with each would. */
    public synchronized void redeemGoldenTickets() {
        for (JsonObject u : users.values()) for (JsonElement gt : arr(u, "goldenTickets")) gt.getAsJsonObject().addProperty("state", "redeemed");
    }

    /** The survey answers received so far (NPS, CES), each with its surveyCode, score and surveyType. */
    public synchronized List<JsonObject> surveyAnswers() { return members.answers(); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Handler handler) { }

    /** Registers a route; the path may carry any prefix (the host's base path) before the pattern. */
    void on(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile("^(?:/.*?)?" + regex + "$"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            reply = null;
            String method = r.method.equals("HEAD") ? "GET" : r.method;   // HEAD answers a GET's headers
            for (Route route : routes) {
                if (!route.method.equals(method)) continue;
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) continue;
                r.match = m;
                Object out;
                synchronized (this) { out = route.handler.handle(r); }
                reply = out instanceof Reply rp ? rp : new Reply(200, "application/json; charset=utf-8",
                        GSON.toJson(out == null ? new JsonObject() : (JsonElement) out).getBytes(StandardCharsets.UTF_8));
                break;
            }
            if (reply == null) throw new ApiError(404, 404, "no route for " + r.method + " " + r.path);
        } catch (ApiError e) {
            reply = e.reply();
        } catch (Exception e) {
            reply = new ApiError(500, 9999, String.valueOf(e)).reply();
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
            ex.sendResponseHeaders(reply.status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
    }

    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Reply text(String s, String type) { return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8)); }
    }

    /**
     * An error answer. Its body carries the code in the form the app reads ({"error":{code,message}})
     * and in the forms of the hosts' own error bodies (auth errcode/errmsg, ECP code/message, hype detail).
     */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        /** JSON the app reads from error.data (the cart order's failed products), or null. */
        String data;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
        Reply reply() {
            JsonObject b = objectOf("error", objectOf("code", code, "message", getMessage(), "data", data), "errcode", code, "errmsg", getMessage(),
                    "code", code, "message", getMessage(), "detail", getMessage());
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(b).getBytes(StandardCharsets.UTF_8));
        }
    }

    static ApiError fail(int code, String message) { return new ApiError(400, code, message); }

    /** One request: path groups, query, form fields, JSON body, headers. */
    static final class Req {
        final String method, path; final byte[] raw; final Map<String, String> query, form;
        final HttpExchange ex; Matcher match; private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
            query = parseForm(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form = ct.startsWith("application/x-www-form-urlencoded") ? parseForm(new String(raw, StandardCharsets.UTF_8)) : Map.of();
        }

        String pathGroup(int i) { return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8); }
        String queryParam(String k) { return query.get(k); }
        int queryInt(String k, int def) { String v = queryParam(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        /** A form field, or the query parameter of that name. */
        String formField(String k) { String v = form.get(k); return v != null ? v : query.get(k); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String text() { return new String(raw, StandardCharsets.UTF_8); }
        JsonElement json() {
            if (json == null) json = raw.length == 0 ? new JsonObject() : JsonParser.parseString(text());
            return json;
        }
        JsonObject body() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }
        String host() { String h = header("Host"); return h == null ? "127.0.0.1" : h; }
        String base() { return "http://" + host(); }

        static Map<String, String> parseForm(String s) {
            Map<String, String> m = new HashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    // ---------------------------------------------------------------- static CMS / config files

    /** Serves the seed's files; preview paths and the other language fall back to the plain file. */
    private Object staticFile(Req r) {
        JsonObject files = seed.getAsJsonObject("files");
        String p = r.path;
        for (String c : new String[]{p, p.replace("/preview/", "/"), p.replace("/preview/", "/").replace("/zh/", "/en/"),
                p.replace("/preview/", "/").replace("/en/", "/zh/")}) {
            if (files.has(c)) return files.get(c);
        }
        throw new ApiError(404, 404, "no such file " + p);
    }

    // ---------------------------------------------------------------- sessions

    /** Issues a token pair for the user, as the auth host answers every sign-in. */
    JsonObject issueTokens(JsonObject user, boolean isNewUser) {
        long now = System.currentTimeMillis();
        String at = jwt(user, now + ACCESS_TTL), rt = jwt(user, now + REFRESH_TTL);
        accessTokens.put(at, new String[]{getString(user, "id"), String.valueOf(now + ACCESS_TTL)});
        refreshTokens.put(rt, new String[]{getString(user, "id"), String.valueOf(now + REFRESH_TTL)});
        return objectOf("data", objectOf("access_token", at, "refresh_token", rt, "expires_in", ACCESS_TTL / 1000,
                "refresh_expires_in", REFRESH_TTL / 1000, "not-before-policy", 0, "scope", "openid",
                "session_state", id("S"), "token_type", "Bearer", "isNewUser", isNewUser));
    }

    private String jwt(JsonObject user, long expMs) {
        JsonObject claims = objectOf("user_id", getString(user, "id"), "member_id", getString(user, "memberId"), "mobile", getString(user, "phone"),
                "role", user.has("roles") ? user.get("roles") : arrayOf(), "need_password_update",
                String.valueOf(getBool(user, "needPasswordUpdate")), "iat", System.currentTimeMillis() / 1000,
                "exp", expMs / 1000, "jti", id("J"));
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return head + "." + body + "." + enc.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userOrNull(Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String[] t = accessTokens.get(h.substring(7).trim());
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis()) return null;
        return users.get(t[0]);
    }

    /** The signed-in user, or a 401 that makes the app refresh its token. */
    JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new ApiError(401, 401, "unauthorized");
        return u;
    }

    /** Who the request comes from when no sign-in is needed: the user, else the device id. */
    String who(Req r) {
        JsonObject u = userOrNull(r);
        if (u != null) return "u:" + getString(u, "id");
        String d = r.header("x-client-device-id");
        return "d:" + (d != null ? d : r.header("x-device-id"));
    }

    // ---------------------------------------------------------------- seed

    private static JsonObject loadSeed(String base) throws IOException {
        // -Dstub.seed=<file>, else the file beside the sources (from the root or a module), else the class path.
        String text = null;
        for (String c : new String[]{System.getProperty("stub.seed"), "stubs/server/seed.json", "../stubs/server/seed.json"}) {
            if (text == null && c != null && Files.exists(Paths.get(c))) text = Files.readString(Paths.get(c), StandardCharsets.UTF_8);
        }
        if (text == null) {
            InputStream found = StubServer.class.getResourceAsStream("/stubs/server/seed.json");
            if (found == null) found = StubServer.class.getResourceAsStream("/seed.json");
            if (found == null) throw new IOException("stubs/server/seed.json not found");
            try (InputStream in = found) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        }
        text = text.replace("{{base}}", base);
        // "{{now+2d}}" and the like become ISO-8601 times relative to the start, so states stay current.
        Matcher m = Pattern.compile("\\{\\{now([+-]\\d+)?([smhd])?}}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            ChronoUnit u = switch (m.group(2) == null ? "s" : m.group(2)) {
                case "m" -> ChronoUnit.MINUTES; case "h" -> ChronoUnit.HOURS; case "d" -> ChronoUnit.DAYS;
                default -> ChronoUnit.SECONDS;
            };
            m.appendReplacement(sb, iso(Instant.now().plus(n, u).toEpochMilli()));
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    // ---------------------------------------------------------------- JSON helpers

    String id(String prefix) { return prefix + ids.incrementAndGet(); }

    static String code6() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    static String iso(long ms) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String now() { return iso(System.currentTimeMillis()); }

    static long ms(String iso) { return iso == null ? 0 : OffsetDateTime.parse(iso).toInstant().toEpochMilli(); }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) { JsonArray a = new JsonArray(); it.forEach(x -> a.add(toJson(x))); return a; }
        return GSON.toJsonTree(v);
    }

    static JsonObject objectOf(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    static JsonArray arrayOf(Object... items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(toJson(x)); return a; }

    static JsonObject data(Object x) { return objectOf("data", x); }

    static JsonObject ok() { return objectOf("success", true, "message", null); }

    static JsonObject copy(JsonElement e) { return e.deepCopy().getAsJsonObject(); }

    static boolean has(JsonElement o, String k) { return o.getAsJsonObject().has(k) && !o.getAsJsonObject().get(k).isJsonNull(); }

    static String getString(JsonElement o, String k) { return has(o, k) ? o.getAsJsonObject().get(k).getAsString() : null; }

    static double getDouble(JsonElement o, String k) { return has(o, k) ? o.getAsJsonObject().get(k).getAsDouble() : 0; }

    static int getInt(JsonElement o, String k) { return has(o, k) ? o.getAsJsonObject().get(k).getAsInt() : 0; }

    static boolean getBool(JsonElement o, String k) { return has(o, k) && o.getAsJsonObject().get(k).getAsBoolean(); }

    /** The array under k, created when absent. */
    static JsonArray arr(JsonObject o, String k) {
        if (!has(o, k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The object under k, created when absent. */
    static JsonObject obj(JsonObject o, String k) {
        if (!has(o, k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject x : list(a)) if (v != null && v.equals(getString(x, k))) return x;
        return null;
    }

    /** An ECP page ({content, numberOfElements, totalElements, totalPages}); page counts from 1. */
    static JsonObject ecpPage(List<? extends JsonElement> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size)), to = Math.min(all.size(), from + size);
        return objectOf("content", all.subList(from, to), "numberOfElements", to - from, "totalElements", all.size(),
                "totalPages", size <= 0 ? 0 : (all.size() + size - 1) / size);
    }

    /** A hype-host page ({meta{total,totalPage}, data}). */
    static JsonObject metaPage(List<? extends JsonElement> all) {
        return objectOf("meta", objectOf("total", all.size(), "totalPage", 1), "data", all);
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
