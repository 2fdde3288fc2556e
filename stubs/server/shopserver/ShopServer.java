// Stands in for the shop's back end: a small in-memory replacement of its HTTP API, served on the
// JDK's com.sun.net.httpserver. Requests reach it through the JVM proxy setting
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so it answers by path whatever host they name.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop's API on 127.0.0.1: POST form calls on /Api/Controller/action answered with
 * {"status","info","data"} (1 ok, 0 refused with a message, 99 logged out), plus two HTML pages.
 */
public final class ShopServer {
    /** The app's manifest versionCode: Public/version_info answers it unless told otherwise. */
    public static final long DEFAULT_VERSION = 1;
    static final int PAGE = 10;

    interface Handler { Object handle(Req r); }
    private record Route(boolean user, Handler handler) { }
    /** A refused request: answered with status 0 and this message. */
    static final class Refused extends RuntimeException { private static final long serialVersionUID = 1; Refused(String m) { super(m, null, false, false); } }
    static Refused fail(String message) { return new Refused(message); }

    final Store db = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, expiry ms}
    private final Map<String, String> lastSms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile long version = DEFAULT_VERSION;
    private volatile long merchantDelayMs = -1;
    private final Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "shopserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        CatalogApi.register(this);
        OrderApi.register(this);
        CommunityApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for this mobile, or null. */
    public String lastSmsCode(String mobile) { synchronized (db) { return lastSms.get(mobile); } }

    /** The version Public/version_info answers; above the app's versionCode it forces an upgrade. */
    public void setVersion(long v) { version = v; }

    /**
     * After this many seconds the merchant ships paid orders and handles refund requests, checked
     * on each request; negative (the default) = only when {@link #merchantStep()} is called.
     */
    public void setMerchantDelay(long seconds) { merchantDelayMs = seconds < 0 ? -1 : seconds * 1000; }

    /** While on, calls on this path ("Controller/action") get HTTP 503 with no envelope, as when the back end is down. */
    public void setFailing(String path, boolean on) {
        if (on) failing.add(path.toLowerCase(Locale.ROOT)); else failing.remove(path.toLowerCase(Locale.ROOT));
    }

    /** The merchant acts now: ships every paid order and moves every pending refund one step. */
    public void merchantStep() { synchronized (db) { OrderApi.merchant(this, Long.MAX_VALUE); } }

    public static void main(String[] args) {
        int port = 8886;
        long delay = 30, ver = DEFAULT_VERSION;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--version" -> ver = Long.parseLong(args[++i]);
                case "--merchant-delay" -> delay = Long.parseLong(args[++i]);
                default -> port = Integer.parseInt(args[i]);
            }
        }
        ShopServer s = start(port);
        s.setVersion(ver);
        s.setMerchantDelay(delay);
        System.out.println("Shop server on 127.0.0.1:" + s.port() + " (version " + s.version + ", merchant acts after "
                + (delay < 0 ? "never" : delay + " s") + "). Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    long version() { return version; }

    void on(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), new Route(false, h)); }
    void user(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), new Route(true, h)); }

    // ---- SMS codes ----

    void sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        lastSms.put(mobile, code);
        System.out.println("[shopserver] SMS code for " + mobile + ": " + code);
    }

    /** Checks and uses up the code last sent to this mobile. */
    void checkSms(String mobile, String code) {
        String[] sent = sms.get(mobile);
        if (code.isEmpty()) throw fail("Please enter the SMS code");
        if (sent == null || !sent[0].equals(code)) throw fail("Wrong SMS code");
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) throw fail("The SMS code has expired");
        sms.remove(mobile);
    }

    // ---- one request ----

    /** The form of one call, and its user when the token is known. */
    final class Req {
        final Map<String, String> f;
        final Store.User u;
        final Store db = ShopServer.this.db;
        Req(Map<String, String> f, Store.User u) { this.f = f; this.u = u; }
        String raw(String k) { String v = f.get(k); return v == null ? "" : v; }
        String s(String k) { return raw(k).trim(); }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }
        int id(String k) { return i(k, -1); }
        int p() { return Math.max(1, i("p", 1)); }
        /** A comma list of ids; blanks are skipped. */
        List<Integer> ids(String k) {
            List<Integer> l = new ArrayList<>();
            for (String x : s(k).split(",")) if (!x.isBlank()) {
                try { l.add(Integer.parseInt(x.trim())); } catch (NumberFormatException e) { throw fail("Bad " + k); }
            }
            return l;
        }
        String required(String k, String message) {
            String v = s(k);
            if (v.isEmpty()) throw fail(message);
            return v;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = Objects.requireNonNullElse(ex.getRequestURI().getPath(), "/");
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", PNG); return; }
            String[] seg = path.replaceAll("^/+", "").split("/");
            if (seg.length < 3 || !seg[0].equalsIgnoreCase("Api")) { send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)); return; }
            String key = (seg[1] + "/" + seg[2]).toLowerCase(Locale.ROOT).replaceAll("\\.html$", "");
            Map<String, String> f = form(ex, seg);
            if (failing.contains(key)) { send(ex, 503, "text/plain", "Service unavailable".getBytes(StandardCharsets.UTF_8)); return; }
            if (key.equals("public/article_info") || key.equals("login/share_register")) {
                String page = Pages.page(key, f);
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? Pages.html("Not found", "<p>No such article.</p>") : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(key);
            Map<String, Object> answer;
            if (route == null) {
                answer = envelope(0, "Unknown endpoint " + seg[1] + "/" + seg[2], "");
            } else synchronized (db) {
                if (merchantDelayMs >= 0) OrderApi.merchant(this, System.currentTimeMillis() - merchantDelayMs);
                Store.User u = db.byToken(f.get("token"));
                if (route.user && u == null) answer = envelope(99, "Please log in", "");
                else try {
                    Object data = route.handler.handle(new Req(f, u));
                    answer = envelope(1, "success", data == null ? "" : data);
                } catch (Refused e) {
                    answer = envelope(0, e.getMessage(), "");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = envelope(0, "Server error: " + e, "");
                }
            }
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int status, String info, Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", status);
        o.put("info", info);
        o.put("data", data);
        return o;
    }

    /** Query string, form body and ThinkPHP-style /key/value path pairs, in one map. */
    private static Map<String, String> form(HttpExchange ex, String[] seg) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (int i = 3; i + 1 < seg.length; i += 2) f.put(seg[i], seg[i + 1].replaceAll("\\.html$", ""));
        parse(ex.getRequestURI().getRawQuery(), f);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        return f;
    }

    private static void parse(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---- helpers shared by the endpoint classes ----

    /** An ordered JSON object from key/value pairs: ints and longs become strings, booleans "1"/"0", null "". */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) v = "";
            else if (v instanceof Integer || v instanceof Long) v = v.toString();
            else if (v instanceof Boolean b) v = b ? "1" : "0";
            o.put((String) kv[i], v);
        }
        return o;
    }

    /** Page p (1-based) of PAGE items; past the end, empty. */
    static <T> List<T> page(List<T> all, int p) {
        int from = (p - 1) * PAGE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static String time(long ms) { return ms <= 0 ? "" : TIME.format(Instant.ofEpochMilli(ms)); }
    static long cents(String yuan) { return new BigDecimal(yuan).movePointRight(2).longValueExact(); }
    static String yuan(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }
    /** Numeric ids, sorted and comma-joined: the key of a spec value combination. */
    static String key(Collection<String> ids) {
        return String.join(",", ids.stream().filter(s -> !s.isBlank()).map(String::trim).mapToLong(Long::parseLong)
                .sorted().distinct().mapToObj(Long::toString).toList());
    }
    static List<String> split(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }
}
