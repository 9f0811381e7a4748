/*
 * OkPayServer: a stand-in for the okpay sign-in and payment server, which can't be had here.
 *
 * It answers the endpoints the okpay client code calls (see com.android.dianyou.okpay.utils.AppUtils
 * and the presenters) with the JSON shapes GsonFormtUtils parses. All state lives in memory: apps
 * (APPID -> pay key, cashier), accounts, verification codes, tokens and orders; nothing survives a
 * restart. Verification codes are "sent by SMS" as a line on System.out and kept in an inbox
 * (lastCode). Orders are only kept: nothing ever marks an order paid, and the pay page, like a
 * billing stand-in, answers "unpaid".
 *
 * The default app comes from a properties file with MIMENO_APPID and MIMENO_APPKEY (path from the
 * system property okpay.params, else src/main/assets/sdk_params.properties relative to the working
 * directory); its cashier is "native". Without that file, the first app added becomes the default.
 *
 * Run: java stubs/okpayserver/OkPayServer.java [port]   (from the project root; default port 8080)
 */
package okpayserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkPayServer {

    private record App(String payKey, String cashier) {}

    private static final class Account {
        final String userId, loginName, status;
        String password, mobile = "";
        Account(String userId, String loginName, String password, String status) {
            this.userId = userId; this.loginName = loginName; this.password = password; this.status = status;
        }
    }

    /** A refusal: answered as {"state":{"code":"0","msg":...}}. */
    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        Refusal(String msg) { super(msg, null, false, false); }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // loginName -> account
    private final Map<String, String> codes = new HashMap<>();             // mobile -> unused code
    private final Map<String, String> inbox = new HashMap<>();             // mobile -> last code sent
    private final Map<String, String> tokens = new HashMap<>();            // token -> loginName
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private String defaultAppId = "";
    private int nextUserId = 10001;

    public OkPayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        Path params = Path.of(System.getProperty("okpay.params", "src/main/assets/sdk_params.properties"));
        if (Files.isRegularFile(params)) {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(params, StandardCharsets.UTF_8)) { p.load(r); }
            String id = p.getProperty("MIMENO_APPID", "").trim();
            if (!id.isEmpty()) addApp(id, p.getProperty("MIMENO_APPKEY", "").trim(), "native");
        } else {
            System.err.println("okpay stand-in: no " + params + "; no default app until addApp");
        }
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** Adds an app, or changes an existing app's pay key and cashier. */
    public synchronized void addApp(String appId, String payKey, String cashier) {
        apps.put(appId, new App(payKey, cashier));
        if (defaultAppId.isEmpty()) defaultAppId = appId;
    }

    /** The last code sent to that mobile (the SMS inbox), or null. */
    public synchronized String lastCode(String mobile) { return inbox.get(mobile); }

    /** out_trade_no -> order params as received (a copy). */
    public synchronized Map<String, Map<String, String>> orders() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        orders.forEach((k, v) -> copy.put(k, new LinkedHashMap<>(v)));
        return copy;
    }

    /** loginName/password/mobile/status/userId of that account, or null. */
    public synchronized Map<String, String> account(String loginName) {
        Account a = accounts.get(loginName);
        return a == null ? null : data("loginName", a.loginName, "password", a.password, "mobile", a.mobile,
                "status", a.status, "userId", a.userId);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
            if (path.equals("/pay/page")) {
                String html = payPage(p.getOrDefault("orderId", ""));
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8", html == null ? "order not found" : html);
                return;
            }
            String body;
            try {
                Map<String, String> data = route(path, p);
                if (data == null) {
                    send(ex, 404, "text/plain;charset=utf-8", "not found");
                    return;
                }
                body = "{\"state\":{\"code\":\"1\",\"msg\":\"success\"}" + (data.isEmpty() ? "" : ",\"data\":" + json(data)) + "}";
            } catch (Refusal r) {
                body = "{\"state\":{\"code\":\"0\",\"msg\":" + quote(r.getMessage()) + "}}";
            }
            send(ex, 200, "application/json;charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The data object of a success (empty: success without data; null: no such path). */
    private synchronized Map<String, String> route(String path, Map<String, String> p) throws Refusal {
        if (path.startsWith("/game/")) return game(path.substring("/game/".length()));
        switch (path) {
            case "/user/login": return login(p);
            case "/user/autoLogin": return autoLogin();
            case "/user/register": return register(p);
            case "/mobile/getVerifyCode": return verifyCode(p);
            case "/user/mobile/register": return mobileRegister(p);
            case "/user/mobile/bind": return bind(p);
            case "/user/forgetPassword": return forgetPassword(p);
            case "/user/updatePassword": return updatePassword(p);
            case "/user/signout": return signout(p);
            case "/pay/order/create": return createOrder(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, String> game(String appId) throws Refusal {
        App app = apps.get(appId);
        if (app == null) throw new Refusal("unknown app");
        return data("APPID", appId, "cpname", "okpay stand-in", "name", appId, "isUseLogin", "1", "cashier", app.cashier());
    }

    private Map<String, String> login(Map<String, String> p) throws Refusal {
        return accountData(checkPassword(p.getOrDefault("loginName", ""), p.getOrDefault("password", ""), "账号或密码错误"), null);
    }

    private Map<String, String> autoLogin() {
        String name;
        do { name = "dy" + digits(6); } while (accounts.containsKey(name));
        String plain = digits(6);
        return accountData(newAccount(name, md5(plain), "1"), plain);
    }

    private Map<String, String> register(Map<String, String> p) throws Refusal {
        String name = p.getOrDefault("loginName", "");
        if (name.isEmpty()) throw new Refusal("账号不能为空");
        if (accounts.containsKey(name)) throw new Refusal("账号已存在");
        return accountData(newAccount(name, p.getOrDefault("password", ""), "2"), null);
    }

    private Map<String, String> verifyCode(Map<String, String> p) throws Refusal {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty()) throw new Refusal("手机号不能为空");
        String code = digits(6);
        codes.put(mobile, code);
        inbox.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return data("mobile", mobile, "verifyCode", "");
    }

    private Map<String, String> mobileRegister(Map<String, String> p) throws Refusal {
        String mobile = p.getOrDefault("mobile", "");
        checkCode(mobile, p.getOrDefault("verifyCode", ""));
        if (accounts.containsKey(mobile) || byMobile(mobile) != null) throw new Refusal("该手机号已注册");
        Account a = newAccount(mobile, p.getOrDefault("password", ""), "2");
        a.mobile = mobile;
        codes.remove(mobile);
        return accountData(a, null);
    }

    private Map<String, String> bind(Map<String, String> p) throws Refusal {
        Account a = checkPassword(p.getOrDefault("loginName", ""), p.getOrDefault("password", ""), "账号或密码错误");
        String mobile = p.getOrDefault("mobile", "");
        checkCode(mobile, p.getOrDefault("verifyCode", ""));
        Account holder = byMobile(mobile);
        if (holder != null && holder != a) throw new Refusal("该手机号已绑定其他账号");
        a.mobile = mobile;
        codes.remove(mobile);
        return accountData(a, null);
    }

    private Map<String, String> forgetPassword(Map<String, String> p) throws Refusal {
        String mobile = p.getOrDefault("mobile", "");
        checkCode(mobile, p.getOrDefault("verifyCode", ""));
        Account a = byMobile(mobile);
        if (a == null) throw new Refusal("该手机号未注册");
        a.password = p.getOrDefault("password", "");
        codes.remove(mobile);
        return accountData(a, null);
    }

    private Map<String, String> updatePassword(Map<String, String> p) throws Refusal {
        String name = p.getOrDefault("loginName", "");
        if (!accounts.containsKey(name)) throw new Refusal("账号不存在");
        Account a = checkPassword(name, p.getOrDefault("password", ""), "原密码错误");
        a.password = p.getOrDefault("newPassword", "");
        return accountData(a, null);
    }

    private Map<String, String> signout(Map<String, String> p) throws Refusal {
        if (tokens.remove(p.getOrDefault("token", "")) == null) throw new Refusal("unknown token");
        return data();
    }

    private Map<String, String> createOrder(Map<String, String> p) throws Refusal {
        App app = apps.get(p.getOrDefault("APPID", ""));
        if (app == null) throw new Refusal("unknown app");
        // As PayHelpUtils.getParams: keys ascending, "k=v&" each, then "key=<pay key>", MD5 upper-case.
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        s.append("key=").append(app.payKey());
        if (!md5(s.toString()).toUpperCase().equals(p.getOrDefault("sign", ""))) throw new Refusal("sign error");
        String orderId = p.getOrDefault("out_trade_no", "");
        String mwebUrl = url() + "/pay/page?orderId=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8);
        if (orders.containsKey(orderId)) return data("mweb_url", mwebUrl, "status", "unpaid");
        orders.put(orderId, new TreeMap<>(p));
        return data("mweb_url", mwebUrl, "status", "pay");
    }

    private synchronized String payPage(String orderId) {
        Map<String, String> o = orders.get(orderId);
        if (o == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>okpay stand-in</title></head><body>"
                + "<h1>" + html(o.getOrDefault("productName", "")) + "</h1>"
                + "<p>order: " + html(orderId) + "</p>"
                + "<p>money: " + html(o.getOrDefault("money", "")) + " fen</p>"
                + "<p>status: unpaid</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private Account newAccount(String loginName, String password, String status) {
        Account a = new Account(String.valueOf(nextUserId++), loginName, password, status);
        accounts.put(loginName, a);
        return a;
    }

    private Account byMobile(String mobile) {
        if (mobile.isEmpty()) return null;
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    private Account checkPassword(String loginName, String password, String refusal) throws Refusal {
        Account a = accounts.get(loginName);
        if (a == null || !a.password.equals(password)) throw new Refusal(refusal);
        return a;
    }

    private void checkCode(String mobile, String code) throws Refusal {
        String expected = codes.get(mobile);
        if (expected == null || !expected.equals(code)) throw new Refusal("验证码错误");
    }

    /** Account data with a new token; password is the stored MD5 unless plainPassword is given. */
    private Map<String, String> accountData(Account a, String plainPassword) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, a.loginName);
        return data("APPID", defaultAppId, "userId", a.userId, "loginName", a.loginName, "token", token,
                "mobile", a.mobile, "status", a.status, "sign", md5(a.userId + token + defaultAppId),
                "password", plainPassword != null ? plainPassword : a.password);
    }

    private static Map<String, String> data(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append((char) ('0' + random.nextInt(10)));
        return s.toString();
    }

    /** MD5 of the UTF-8 bytes, lower-case hex. */
    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String json(Map<String, String> m) {
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, String> e : m.entrySet()) {
            if (s.length() > 1) s.append(',');
            s.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return s.append('}').toString();
    }

    private static String quote(String v) {
        StringBuilder s = new StringBuilder("\"");
        for (char c : v.toCharArray()) {
            if (c == '"' || c == '\\') s.append('\\').append(c);
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') s.append(String.format("\\u%04x", (int) c));
            else s.append(c);
        }
        return s.append('"').toString();
    }

    private static String html(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) throws IOException {
        OkPayServer s = new OkPayServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("okpay stand-in listening on " + s.url());
    }
}
