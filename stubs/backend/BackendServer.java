// Replacement for the app's own backend: an HTTP server on this machine (JDK httpserver) doing its work, state in memory.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Answers every path under tool/v1/ in the envelope the app parses: {"code":200,"success":true,"message":"ok","data":...};
 * refusals come back as HTTP 200 with another code. Also serves the web pages (page/) and the files it made (download/).
 * Start: {@code BackendServer.start(0)} returns the port; the app reaches it through the system property
 * backend_base_url = http://localhost:PORT/ . From a shell: java backend.BackendServer [port].
 */
public class BackendServer {

    private static final Logger LOG = Logger.getLogger("backend");
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Validity of a speech-service token, in seconds. */
    static final long SPEECH_TOKEN_SECONDS = 24 * 3600;
    static final String COUPON_AMOUNT = "20";
    static final String COUPON_OFFER_SECONDS = "600";

    static final class User {
        final String id = String.valueOf(100000 + RANDOM.nextInt(900000));
        final String mobile;
        String couponsId;
        long vipExpire;

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    static final class Req {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();

        Req(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String get(String name) {
            return params.get(name);
        }

        /** The logged-in user: from the token in signstr, else from the token header. */
        User user() {
            String token = form(get("signstr")).get("token");
            if (token == null || token.isEmpty()) token = exchange.getRequestHeaders().getFirst("token");
            return token == null ? null : SESSIONS.get(token);
        }

        String baseUrl() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    interface Route {
        Map<String, Object> handle(Req req) throws Exception;
    }

    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, User> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, Long> SPEECH_TOKENS = new ConcurrentHashMap<>();
    private static final Set<String> COUPONS = ConcurrentHashMap.newKeySet();
    private static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> RECORDS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    /** Where the files it made are kept, served under download/. */
    static File files;
    static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;

    static {
        ROUTES.put("tool/v1/user/loginCode", BackendServer::loginCode);
        ROUTES.put("tool/v1/user/login", BackendServer::login);
        ROUTES.put("tool/v1/user/homepage", BackendServer::homepage);
        ROUTES.put("tool/v1/user/loginout", BackendServer::loginout);
        ROUTES.put("tool/v1/user/accountCancel", BackendServer::accountCancel);
        ROUTES.put("tool/v1/index/getToken", BackendServer::speechToken);
        ROUTES.put("tool/v1/index/activeSoft", req -> record(req, "activeSoft"));
        ROUTES.put("tool/v1/function/record", req -> record(req, req.get("code")));
        ROUTES.put("tool/v1/column/getIdentifyScene", req -> ok(AppData.scenes()));
        ROUTES.put("tool/v1/column/getColumnList", req -> ok(AppData.columns(req.get("type"))));
        ROUTES.put("tool/v1/synthesize/getTextList", req -> ok(AppData.texts(req.get("classifyId"))));
        ROUTES.put("tool/v1/synthesize/getVoiceList", Synthesis::voices);
        ROUTES.put("tool/v1/synthesize/textToVoice", Synthesis::textToVoice);
        ROUTES.put("rest/v1/tts/async", Synthesis::poll);
        ROUTES.put("tool/v1/synthesize/getBgmList", req -> ok(AppData.bgms(req.baseUrl())));
        ROUTES.put("tool/v1/vip/getVipConfig", BackendServer::vipConfig);
        ROUTES.put("tool/v1/vip/getCouponsConfig", BackendServer::couponsConfig);
        ROUTES.put("tool/v1/vip/getCoupons", BackendServer::claimCoupon);
        ROUTES.put("tool/v1/vip/activeVip", BackendServer::activeVip);
        ROUTES.put("tool/v1/translate/getLanguageList", Translation::languageList);
        ROUTES.put("tool/v1/translate/commit", Translation::commit);
        ROUTES.put("tool/v1/share/createUrl", ShareExport::createUrl);
        ROUTES.put("tool/v1/share/export", ShareExport::export);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend_base_url=http://localhost:" + port + "/");
    }

    /** Starts the server on this machine's loopback; port 0 takes a free one. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        files = Files.createTempDirectory("backend").toFile();
        files.deleteOnExit();
        AppData.writeBgms(files);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        LOG.info("backend on port " + server.getAddress().getPort());
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last SMS code sent to this number (no SMS gateway here: the code goes to the log). */
    public static String smsCode(String mobile) {
        return SMS_CODES.get(mobile);
    }

    public static boolean isSpeechTokenValid(String token) {
        Long expire = token == null ? null : SPEECH_TOKENS.get(token);
        return expire != null && expire > System.currentTimeMillis();
    }

    public static int recordCount(String code) {
        synchronized (RECORDS) {
            return (int) RECORDS.stream().filter(r -> code.equals(r.get("code"))).count();
        }
    }

    /** Membership is only ever set here, by test code: no payment reaches this server. */
    public static void setVipExpire(String mobile, long expireTime) {
        USERS.get(mobile).vipExpire = expireTime;
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("page/")) {
                page(ex, path.substring(5));
                return;
            }
            if (path.startsWith("download/")) {
                File file = new File(files, new File(path.substring(9)).getName());
                if (file.isFile()) send(ex, 200, java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(file.getName()),
                        "application/octet-stream"), Files.readAllBytes(file.toPath()));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Req req = new Req(ex);
            req.params.putAll(form(ex.getRequestURI().getRawQuery()));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                req.params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(route.handle(req)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LOG.warning("backend: " + e);
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Parses k=v&k=v (url-encoded, as forms, queries and signstr come). */
    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = fail(200, "ok");
        body.put("success", true);
        body.put("data", data);
        return body;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", false);
        body.put("message", message);
        return body;
    }

    private static Map<String, Object> loginCode(Req req) {
        String mobile = req.get("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return fail(400, "手机号格式不正确");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        SMS_CODES.put(mobile, code);
        LOG.info("SMS code for " + mobile + ": " + code);
        return ok(null);
    }

    private static Map<String, Object> login(Req req) {
        if (!"1".equals(req.get("loginChannel"))) return fail(403, "不支持的登录方式");
        String mobile = req.get("mobile");
        String code = req.get("validateCode");
        if (mobile == null || code == null || !SMS_CODES.remove(mobile, code)) return fail(401, "验证码错误");
        User user = USERS.computeIfAbsent(mobile, User::new);
        String couponsId = req.get("couponsId");
        if (couponsId != null && COUPONS.contains(couponsId) && user.couponsId == null) user.couponsId = couponsId;
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user);
        return ok(userData(user, token));
    }

    private static Map<String, Object> userData(User user, String token) {
        boolean vip = user.vipExpire > System.currentTimeMillis();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("loginToken", token);
        data.put("nickname", user.mobile);
        data.put("isVip", vip ? "1" : "0");
        data.put("expireTime", String.valueOf(user.vipExpire));
        return data;
    }

    private static Map<String, Object> homepage(Req req) {
        User user = req.user();
        if (user == null) return fail(401, "未登录");
        return ok(userData(user, null));
    }

    private static Map<String, Object> loginout(Req req) {
        String token = req.exchange.getRequestHeaders().getFirst("token");
        if (token != null) SESSIONS.remove(token);
        return ok(null);
    }

    private static Map<String, Object> accountCancel(Req req) {
        User user = req.user();
        if (user == null) return fail(401, "未登录");
        USERS.remove(user.mobile);
        SESSIONS.values().removeIf(u -> u == user);
        LOG.info("account " + user.id + " cancelled");
        return ok(null);
    }

    private static Map<String, Object> speechToken(Req req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        SPEECH_TOKENS.put(token, now + SPEECH_TOKEN_SECONDS * 1000);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("sysTime", now);
        data.put("expireTime", SPEECH_TOKEN_SECONDS);
        return ok(data);
    }

    private static Map<String, Object> record(Req req, String code) {
        User user = req.user();
        Map<String, String> record = new HashMap<>(req.params);
        record.put("code", code);
        record.put("userId", user == null ? "" : user.id);
        RECORDS.add(record);
        return ok(null);
    }

    /** The coupon the request may use: the user's, or the claimed one a logged-out client sends. */
    private static String coupon(Req req) {
        User user = req.user();
        if (user != null && user.couponsId != null) return user.couponsId;
        String id = req.get("couponsId");
        return id != null && COUPONS.contains(id) ? id : null;
    }

    private static Map<String, Object> vipConfig(Req req) {
        return ok(Collections.singletonMap("configList", AppData.plans(coupon(req) != null)));
    }

    private static Map<String, Object> couponsConfig(Req req) {
        if (coupon(req) != null) return fail(104, "已领取");
        return ok(Collections.singletonMap("duration", COUPON_OFFER_SECONDS));
    }

    private static Map<String, Object> claimCoupon(Req req) {
        String id = coupon(req);
        if (id == null) {
            id = "C" + UUID.randomUUID().toString().substring(0, 8);
            COUPONS.add(id);
            User user = req.user();
            if (user != null) user.couponsId = id;
        }
        return ok(Collections.singletonMap("couponsId", id));
    }

    /** Creates the order only; it stays unpaid, as no payment provider answers here. */
    private static Map<String, Object> activeVip(Req req) {
        User user = req.user();
        if (user == null) return fail(401, "未登录");
        Map<String, Object> plan = null;
        for (Map<String, Object> p : AppData.plans("1".equals(req.get("isUseCoupons")) && coupon(req) != null)) {
            if (p.get("id").equals(req.get("vipId"))) plan = p;
        }
        if (plan == null) return fail(404, "套餐不存在");
        String orderId = "O" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        Map<String, Object> order = new HashMap<>(plan);
        order.put("userId", user.id);
        order.put("paid", false);
        ORDERS.put(orderId, order);
        if ("1".equals(req.get("type"))) {
            // In this stub the Alipay order string carries no sign or sign_type, which Alipay's
            // app payment requires, so the Alipay SDK cannot complete a payment with it.
            return ok("app_id=backend&method=alipay.trade.app.pay&out_trade_no=" + orderId
                    + "&total_amount=" + plan.get("actualAmount") + "&subject=" + plan.get("title"));
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "backend");
        wx.put("partnerid", "backend");
        wx.put("prepayid", orderId);
        wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // In this stub the sign is a random string rather than a signature computed over the other
        // fields, as WeChat Pay's app payment requires, so the WeChat client would not accept
        // these parameters for a payment.
        wx.put("sign", UUID.randomUUID().toString().replace("-", ""));
        return ok(wx);
    }

    private static void page(HttpExchange ex, String name) throws IOException {
        String title = AppData.PAGES.get(name);
        if (title == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String body = "<p>" + AppData.PAGE_TEXT.get(name) + "</p>";
        if (name.equals("feedback.html")) {
            if ("POST".equals(ex.getRequestMethod())) {
                String text = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("text");
                FEEDBACK.add(form(ex.getRequestURI().getRawQuery()).get("userId") + ": " + text);
                LOG.info("feedback: " + text);
                body = "<p>已收到您的反馈，谢谢！</p>";
            } else {
                body += "<form method=\"post\"><textarea name=\"text\"></textarea><button>提交</button></form>";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
