/*
 * Stand-in for the driver app's backend and for its IM server, neither of which can be reached here.
 * Backend: the PHP service at /index.php/Mobile/Service/api?service=..., the upload at
 * /index.php/Mobile/Public/Upload, and the files and pages the app opens (uploads, advert image,
 * update apk, FAQ/about/activity pages). IM server: /im/login, /im/register, /im/send, /im/poll,
 * /im/logout, used by the Hyphenate stand-in client. /admin/audit plays the back office that audits
 * a registration.
 * The JVM's HTTP proxy setting sends requests for any host here; they are served by path and service.
 * State is kept in memory, seeded from the class-path resource standin/server/seed.json. Every answer
 * of the API is the envelope {"status":1|other,"info":message,"data":...} that HttpResponse2 reads.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

    private static final Charset ISO = StandardCharsets.ISO_8859_1, UTF8 = StandardCharsets.UTF_8;
    /** Account keys the login answer leaves out. */
    private static final List<String> SECRET = Arrays.asList("password", "pay_password", "banknumber", "bills", "news");
    private static final String[] STEP_TITLES = {"接单成功", "到达上车点", "接到乘客", "行程结束"};

    /** The running state: the seed as loaded, then changed by the requests (tests may change it too). */
    public final JSONObject db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, List<JSONObject>> inbox = new HashMap<String, List<JSONObject>>();
    private final Random random = new Random();
    private int serial;

    /** A failure: its message is the envelope's info, which the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }

        Fail(String info) {
            this(0, info);
        }
    }

    /** A file part of a multipart request. */
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private StandInServer(int port) throws IOException {
        db = JSON.parseObject(new String(read(StandInServer.class.getResourceAsStream("seed.json")), UTF8), Feature.OrderedField);
        long now = now();
        JSONArray orders = db.getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject o = orders.getJSONObject(i);
            o.put("use_time", String.valueOf(now + o.getLongValue("use_in") * 3600));
            o.remove("use_in");
            o.put("created", now - i);
            if (!o.containsKey("step")) o.put("step", -1);
            if (!o.containsKey("extras")) o.put("extras", "0.00");
        }
        for (Object n : db.getJSONArray("service_msg")) {
            ((JSONObject) n).put("time", (int) (now - ((JSONObject) n).getLongValue("age_hours") * 3600));
            ((JSONObject) n).remove("age_hours");
        }
        for (Object v : accounts().values()) {
            JSONObject a = (JSONObject) v;
            if (!a.containsKey("bills")) a.put("bills", new JSONArray());
            if (!a.containsKey("news")) a.put("news", new JSONArray());
            for (Object n : a.getJSONArray("news")) {
                ((JSONObject) n).put("time", String.valueOf(now - ((JSONObject) n).getLongValue("age_hours") * 3600));
                ((JSONObject) n).remove("age_hours");
            }
            regStatus(a);
        }
        JSONArray images = db.getJSONArray("images");
        for (int i = 0; i < images.size(); i++) {
            files.put(images.getString(i), png(360, 640, new int[]{0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA}[i % 4]));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port with a fresh state from the seed. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 18080;
        start(port);
        System.out.println("StandInServer listening on 127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> p = new HashMap<String, String>();
            Map<String, Part> parts = new LinkedHashMap<String, Part>();
            form(uri.getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, p, parts);
            else form(new String(body, UTF8), p);
            String base = uri.getHost() != null ? "http://" + uri.getRawAuthority() : "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.endsWith("/Mobile/Service/api") || path.endsWith("/Mobile/Public/Upload")
                    || path.startsWith("/im/") || path.equals("/admin/audit")) {
                JSONObject env = new JSONObject(true);
                byte[] bytes;
                synchronized (this) {
                    try {
                        Object data = path.endsWith("/api") ? api(p.get("service"), p, parts, base)
                                : path.endsWith("/Upload") ? upload(p, parts, base)
                                : path.startsWith("/im/") ? im(path.substring(4), p) : audit(p);
                        env.put("status", 1);
                        env.put("info", "操作成功");
                        env.put("data", data);
                    } catch (Fail f) {
                        env.put("status", f.status);
                        env.put("info", f.getMessage());
                        env.put("data", "");
                    }
                    bytes = env.toJSONString().getBytes(UTF8);
                }
                send(ex, 200, "application/json; charset=utf-8", bytes);
                return;
            }
            byte[] bytes;
            JSONObject page;
            synchronized (this) {
                bytes = files.get(path);
                page = db.getJSONObject("pages").getJSONObject(path);
            }
            if (bytes != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", bytes);
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (page != null) {
                String t = page.getString("title");
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                        + "</title></head><body><h1>" + t + "</h1>" + page.getString("body") + "</body></html>").getBytes(UTF8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, Part> parts) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        for (String seg : new String(body, ISO).split(Pattern.quote("--" + b.group(1)))) {
            int head = seg.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = seg.substring(0, head), content = seg.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(ISO);
            if (file.find()) parts.put(name.group(1), new Part(file.group(1), bytes));
            else p.put(name.group(1), new String(bytes, UTF8));
        }
    }

    // ---------------------------------------------------------------- backend API

    private Object api(String service, Map<String, String> p, Map<String, Part> parts, String base) {
        if (service == null) throw new Fail("缺少参数 service");
        switch (service) {
            case "user_login": {
                JSONObject a = accounts().getJSONObject(need(p, "username", "请输入手机号"));
                if (a == null || !a.getString("password").equals(p.get("password"))) throw new Fail("用户名或密码错误");
                return user(a);
            }
            case "getCode": {
                JSONObject d = new JSONObject();
                d.put("code", sms("0", phone(p.get("phone_num"))));
                return d;
            }
            case "resetPwd": {
                JSONObject a = accounts().getJSONObject(need(p, "username", "请输入手机号"));
                if (a == null) throw new Fail(22, "该手机号尚未注册");
                a.put("password", password(p.get("password")));
                return "ok";
            }
            case "getregCode": {
                String phone = phone(p.get("phone_num")), type = p.get("code_type");
                if ("1".equals(type)) {
                    if (accounts().containsKey(phone)) throw new Fail("该手机号已注册");
                } else if ("2".equals(type)) {
                    account(phone);
                } else {
                    throw new Fail("验证码类型错误");
                }
                sms(type, phone);
                return "ok";
            }
            case "fillphone": {
                String phone = phone(p.get("username"));
                if (accounts().containsKey(phone)) throw new Fail("该手机号已注册");
                String pwd = password(p.get("password"));
                code("1", phone, p.get("code"));
                regStatus(newAccount(phone, pwd));
                return "ok";
            }
            case "fillusermsg": {
                JSONObject a = account(p.get("username"));
                a.put("driver_name", need(p, "name", "请输入姓名"));
                a.put("idcard", need(p, "id_num", "请输入身份证号"));
                copy(p, a, "tel", "mobile", "company", "companyname", "company_id", "company_id");
                regStatus(a);
                return "ok";
            }
            case "fillcarmsg": {
                JSONObject a = account(p.get("username"));
                a.put("car_number_cn", need(p, "carnum_cn", "请输入大陆车牌"));
                a.put("car_number_hk", need(p, "carnum_hk", "请输入香港车牌"));
                copy(p, a, "car_type", "car_type", "car_id", "car_id", "port", "port", "port_id", "port_id",
                        "num", "num", "car_color", "car_color");
                regStatus(a);
                return "ok";
            }
            case "fillaudit": {
                JSONObject a = account(p.get("username"));
                if (parts.get("pci_1") == null || parts.get("pci_2") == null) throw new Fail("请上传证件照片");
                a.put("pri_1", store(parts.get("pci_1"), base));
                a.put("pri_2", store(parts.get("pci_2"), base));
                a.put("status", "0");
                regStatus(a);
                return "ok";
            }
            case "user_register": {
                String phone = phone(p.get("username"));
                if (accounts().containsKey(phone)) throw new Fail(2, "账号已存在");
                JSONObject a = newAccount(phone, password(p.get("password")));
                copy(p, a, "name", "driver_name", "sex", "sex", "tel", "mobile", "company", "companyname",
                        "company_id", "company_id", "id_num", "idcard", "license_num", "driver_license", "license", "license",
                        "port", "port", "port_id", "port_id", "carnum_cn", "car_number_cn", "carnum_hk", "car_number_hk",
                        "car_type", "car_type", "car_id", "car_id", "headurl", "headurl", "pci_1", "pri_1", "pci_2", "pri_2",
                        "pci_3", "pri_3");
                regStatus(a);
                JSONObject d = new JSONObject();
                d.put("service_tel", db.getJSONObject("service").getString("service_tel"));
                return d;
            }
            case "regmsg": {
                JSONObject d = new JSONObject(true);
                d.put("companymsg", db.get("companies"));
                d.put("portmsg", db.get("ports"));
                d.put("carmsg", db.get("cars"));
                return d;
            }
            case "advert":
                return db.containsKey("advert") ? db.get("advert") : "";
            case "neworderlist": {
                account(p.get("username"));
                long since = number(p.get("time"), 0);
                JSONArray list = new JSONArray();
                for (Object o : db.getJSONArray("orders")) {
                    JSONObject order = (JSONObject) o;
                    if (order.getIntValue("step") < 0 && order.getLongValue("created") > since) list.add(info(order));
                }
                return list.isEmpty() ? "ok" : list;
            }
            case "orderlist": {
                String username = account(p.get("username")).getString("username");
                boolean all = "1".equals(p.get("order_status"));
                int limit = (int) Math.max(1, number(p.get("limit"), 20)), page = (int) Math.max(1, number(p.get("page"), 1));
                List<JSONObject> mine = new ArrayList<JSONObject>();
                for (Object o : db.getJSONArray("orders")) {
                    JSONObject order = (JSONObject) o;
                    if (username.equals(order.getString("driver")) && (all || order.getIntValue("step") < 3)) mine.add(order);
                }
                mine.sort((x, y) -> Long.compare(y.getLongValue("use_time"), x.getLongValue("use_time")));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) list.add(info(mine.get(i)));
                return list.isEmpty() ? "" : list;
            }
            case "orderdetail":
                return detail(order(p.get("order_number"), p.get("order_type")));
            case "orderchange": {
                JSONObject a = account(p.get("username"));
                JSONObject o = order(p.get("order_number"), p.get("order_type"));
                int s = (int) number(p.get("order_status"), -1), step = o.getIntValue("step");
                if (s < 0 || s > 3) throw new Fail("订单状态错误");
                if (s == 0) {
                    if (!"2".equals(a.getString("status")) || !"0".equals(a.getString("reg_status"))) throw new Fail("您的资料尚未通过审核，不能接单");
                    if (step >= 0) throw new Fail("该订单已被抢");
                    o.put("driver", a.getString("username"));
                } else if (!a.getString("username").equals(o.getString("driver"))) {
                    throw new Fail("这不是您的订单");
                } else if (step != s - 1) {
                    throw new Fail(step >= s ? "订单状态已更新" : "请按顺序更新订单状态");
                }
                o.put("step", s);
                String number = o.getString("order_number");
                news(a, STEP_TITLES[s], s == 0 ? "您已接单，订单号 " + number + "，用车时间 " + time(o.getLongValue("use_time") * 1000)
                        + "，" + o.getString("start_address") + " → " + o.getString("end_address")
                        : s == 3 ? "订单 " + number + " 行程已结束，收入 ￥" + total(o) + " 已计入钱包"
                        : "订单 " + number + "：" + STEP_TITLES[s]);
                if (s == 3) income(a, o, new BigDecimal(total(o)));
                return "ok";
            }
            case "extras": {
                JSONObject o = order(p.get("ordernumber"), p.get("ordertype"));
                BigDecimal fee = money(p.get("extras"), "请添加附加费");
                JSONObject a = o.getString("driver") == null ? null : accounts().getJSONObject(o.getString("driver"));
                if (a == null) throw new Fail("该订单尚未被接单");
                o.put("extras", fmt(new BigDecimal(o.getString("extras")).add(fee)));
                news(a, "附加费", "订单 " + o.getString("order_number") + " 加收附加费 ￥" + fmt(fee));
                if (o.getIntValue("step") == 3) income(a, o, fee);
                return "ok";
            }
            case "wallet":
                return account(p.get("username")).getString("wallet");
            case "bankbind": {
                JSONObject a = account(p.get("username"));
                String holder = need(p, "cardholder", "请输入持卡人姓名"), card = need(p, "banknumber", "请输入银行卡号");
                if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
                code("2", a.getString("username"), p.get("code"));
                a.put("cardholder", holder);
                a.put("banknumber", card);
                a.put("is_bankbind", "1");
                return "ok";
            }
            case "setpwd": {
                JSONObject a = account(p.get("username"));
                String pwd = password(p.get("password"));
                code("2", a.getString("username"), p.get("code"));
                a.put("pay_password", pwd);
                a.put("is_pwdtx", "1");
                return "ok";
            }
            case "applyextra": {
                JSONObject a = account(p.get("username"));
                BigDecimal sum = money(p.get("money"), "请输入正确的提现金额");
                if (!"1".equals(a.getString("is_bankbind"))) throw new Fail("请先绑定银行卡");
                if (!"1".equals(a.getString("is_pwdtx"))) throw new Fail("请先设置提现密码");
                if (!a.getString("pay_password").equals(p.get("password"))) throw new Fail("提现密码错误");
                BigDecimal wallet = new BigDecimal(a.getString("wallet"));
                if (sum.compareTo(wallet) > 0) throw new Fail("提现金额不能大于余额");
                a.put("wallet", fmt(wallet.subtract(sum)));
                bill(a, String.format("TX%s%04d", new SimpleDateFormat("yyMMddHHmm").format(new Date()), ++serial), sum, "1");
                return a.getString("wallet");
            }
            case "billrecord": {
                JSONArray bills = account(p.get("username")).getJSONArray("bills");
                return bills.isEmpty() ? "" : bills;
            }
            case "message": {
                JSONObject a = account(p.get("username"));
                JSONObject d = new JSONObject(true);
                d.put("service_msg", db.get("service_msg"));
                d.put("old_ordermsg", a.get("news"));
                return d;
            }
            case "closesend": {
                JSONObject a = account(p.get("username"));
                String s = p.get("status");
                if (!"0".equals(s) && !"1".equals(s)) throw new Fail("推送状态错误");
                a.put("push", s);
                return "ok";
            }
            case "portbind": {
                JSONObject a = account(p.get("username"));
                String name = need(p, "port", "请选择关口"), id = need(p, "port_id", "请选择关口");
                for (String one : id.split(",")) {
                    boolean known = false;
                    for (Object port : db.getJSONArray("ports")) known |= one.trim().equals(((JSONObject) port).getString("port_id"));
                    if (!known) throw new Fail("关口不存在");
                }
                a.put("port", name);
                a.put("port_id", id);
                return "ok";
            }
            default:
                throw new Fail("未知的服务 " + service);
        }
    }

    /** Public/Upload: stores each file part and answers {part: {"c_savepath": url}}; "head" becomes the avatar. */
    private Object upload(Map<String, String> p, Map<String, Part> parts, String base) {
        if (parts.isEmpty()) throw new Fail("没有收到文件");
        JSONObject d = new JSONObject(true);
        for (Map.Entry<String, Part> e : parts.entrySet()) {
            JSONObject f = new JSONObject();
            f.put("c_savepath", store(e.getValue(), base));
            d.put(e.getKey(), f);
        }
        JSONObject a = p.get("username") == null ? null : accounts().getJSONObject(p.get("username"));
        if (a != null && d.containsKey("head")) a.put("headurl", d.getJSONObject("head").getString("c_savepath"));
        return d;
    }

    /** The back office's audit of a completed registration: status 0 under audit, 1 rejected, 2 approved. */
    private Object audit(Map<String, String> p) {
        JSONObject a = account(p.get("username"));
        String s = p.get("status");
        if (!"0".equals(s) && !"1".equals(s) && !"2".equals(s)) throw new Fail("审核状态错误");
        a.put("status", s);
        System.out.println("[audit] " + a.getString("username") + " status " + s);
        return "ok";
    }

    // ---------------------------------------------------------------- IM server

    private Object im(String op, Map<String, String> p) {
        switch (op) {
            case "login":
            case "register": { // IM accounts are the app's accounts: registering one checks it exists with that password
                // Unlike Hyphenate, where registering creates a new IM user, register here never
                // adds an account: it succeeds only for the service account or for an existing app
                // account whose password matches, exactly as login does.
                String user = need(p, "user", "请输入账号"), pwd = imPassword(user);
                if (pwd == null || !pwd.equals(p.get("password"))) throw new Fail("账号或密码错误");
                return "ok";
            }
            case "send": {
                String from = need(p, "from", "缺少发送方"), to = need(p, "to", "缺少接收方");
                if (imPassword(from) == null || imPassword(to) == null) throw new Fail("用户不存在");
                JSONObject m = new JSONObject(true);
                m.put("msgId", p.get("msgId") == null || p.get("msgId").isEmpty() ? "msg" + (++serial) : p.get("msgId"));
                m.put("from", from);
                m.put("to", to);
                m.put("body", p.get("body") == null ? "" : p.get("body"));
                m.put("time", number(p.get("time"), System.currentTimeMillis()));
                if (!inbox.containsKey(to)) inbox.put(to, new ArrayList<JSONObject>());
                inbox.get(to).add(m);
                System.out.println("[IM] " + from + " -> " + to + ": " + m.getString("body"));
                JSONObject d = new JSONObject(true);
                d.put("msgId", m.get("msgId"));
                d.put("time", m.get("time"));
                return d;
            }
            case "poll": {
                List<JSONObject> waiting = inbox.remove(need(p, "user", "请输入账号"));
                return waiting == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(waiting));
            }
            case "logout":
                return "ok";
            default:
                throw new Fail("未知的请求 " + op);
        }
    }

    private String imPassword(String user) {
        JSONObject service = db.getJSONObject("service");
        if (service.getString("username").equals(user)) return service.getString("password");
        JSONObject a = accounts().getJSONObject(user);
        return a == null ? null : a.getString("password");
    }

    // ---------------------------------------------------------------- state helpers

    private JSONObject accounts() {
        return db.getJSONObject("accounts");
    }

    private JSONObject account(String username) {
        JSONObject a = username == null ? null : accounts().getJSONObject(username.trim());
        if (a == null) throw new Fail("账号不存在");
        return a;
    }

    private JSONObject newAccount(String phone, String password) {
        JSONObject a = new JSONObject(true);
        a.put("username", phone);
        a.put("password", password);
        a.put("status", "0");
        a.put("wallet", "0.00");
        a.put("is_bankbind", "0");
        a.put("is_pwdtx", "0");
        a.put("push", "1");
        a.put("bills", new JSONArray());
        a.put("news", new JSONArray());
        accounts().put(phone, a);
        return a;
    }

    /** reg_status names the first registration step still missing (1 personal, 2 car, 3 documents), else 0. */
    private static void regStatus(JSONObject a) {
        a.put("reg_status", empty(a, "driver_name") ? "1" : empty(a, "car_number_cn") ? "2" : empty(a, "pri_1") ? "3" : "0");
    }

    /** The login answer: the account without its secrets, plus the service's contacts, links and version. */
    private JSONObject user(JSONObject a) {
        JSONObject u = new JSONObject(true);
        for (Map.Entry<String, Object> e : a.entrySet()) if (!SECRET.contains(e.getKey())) u.put(e.getKey(), e.getValue());
        JSONObject service = db.getJSONObject("service");
        u.put("service_tel", service.getString("service_tel"));
        u.put("huanxin_msg", service.getString("username"));
        u.putAll(db.getJSONObject("links"));
        u.put("version_msg", db.get("version"));
        return u;
    }

    private JSONObject order(String number, String type) {
        for (Object o : db.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("order_number").equals(number)
                    && (type == null || type.isEmpty() || type.equals(order.getString("order_type")))) return order;
        }
        throw new Fail("订单不存在");
    }

    private static String total(JSONObject o) {
        return fmt(new BigDecimal(o.getString("price")).add(new BigDecimal(o.getString("extras"))));
    }

    /** An order as the lists give it (OrderInfo's setter names). */
    private static JSONObject info(JSONObject o) {
        JSONObject i = new JSONObject(true);
        for (String k : new String[]{"order_number", "use_time", "start_address", "end_address", "car_type", "distrance",
                "order_type", "is_urgent", "fltno"}) i.put(k, o.get(k));
        int step = o.getIntValue("step");
        i.put("price", new BigDecimal(total(o)).stripTrailingZeros().toPlainString());
        i.put("order_status", Math.max(step, 0));
        i.put("dirver_status", step < 0 ? "" : String.valueOf(step));
        return i;
    }

    /** An order's detail (OrderDetail's setter names); is_new "1" says it can no longer be grabbed. */
    private static JSONObject detail(JSONObject o) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"order_number", "use_time", "start_address", "end_address", "car_type", "count", "note",
                "passenger", "passenger_mobile", "fltno", "port"}) d.put(k, o.get(k));
        int step = o.getIntValue("step");
        d.put("order_status", String.valueOf(Math.max(step, 0)));
        d.put("is_new", step >= 0 ? "1" : "0");
        return d;
    }

    private void news(JSONObject a, String title, String content) {
        JSONObject n = new JSONObject(true);
        n.put("title", title);
        n.put("content", content);
        n.put("time", String.valueOf(now()));
        a.getJSONArray("news").add(0, n);
    }

    private void income(JSONObject a, JSONObject o, BigDecimal sum) {
        a.put("wallet", fmt(new BigDecimal(a.getString("wallet")).add(sum)));
        bill(a, o.getString("order_number"), sum, "0");
    }

    private void bill(JSONObject a, String number, BigDecimal sum, String type) {
        JSONObject b = new JSONObject(true);
        b.put("order_number", number);
        b.put("money", fmt(sum));
        b.put("type", type);
        b.put("datetime", time(System.currentTimeMillis()));
        a.getJSONArray("bills").add(0, b);
    }

    /** Makes a verification code and delivers it as the SMS gateway would (here: on stdout). */
    private String sms(String type, String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, c);
        System.out.println("[SMS] " + phone + ": 您的验证码是 " + c);
        return c;
    }

    private void code(String type, String phone, String code) {
        String want = codes.get(type + ":" + phone);
        if (want == null || code == null || !want.equals(code.trim())) throw new Fail("验证码错误");
        codes.remove(type + ":" + phone);
    }

    private String store(Part part, String base) {
        Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(part.filename);
        String path = "/Uploads/" + (++serial) + "." + (ext.find() ? ext.group(1).toLowerCase() : "jpg");
        files.put(path, part.bytes);
        return base + path;
    }

    // ---------------------------------------------------------------- small utilities

    private static String need(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(message);
        return v.trim();
    }

    /** Copies params to account keys, in pairs (param, key); a missing param clears the key. */
    private static void copy(Map<String, String> p, JSONObject a, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) a.put(pairs[i + 1], p.get(pairs[i]) == null ? "" : p.get(pairs[i]).trim());
    }

    private static boolean empty(JSONObject a, String key) {
        return a.getString(key) == null || a.getString(key).isEmpty();
    }

    private static String phone(String s) {
        String v = s == null ? "" : s.trim();
        if (!v.matches("1[3-9]\\d{9}|[5689]\\d{7}")) throw new Fail("请输入正确的手机号");
        return v;
    }

    private static String password(String s) {
        if (s == null || s.trim().length() < 6) throw new Fail("密码不能少于6位");
        return s.trim();
    }

    private static BigDecimal money(String s, String message) {
        try {
            BigDecimal v = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            if (v.signum() > 0) return v;
        } catch (RuntimeException ignored) {
            // not a number: the failure below
        }
        throw new Fail(message);
    }

    private static long number(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(ISO));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The update package: a small zip, as an apk is one. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(b);
        // The package holds only this one text entry, with no AndroidManifest.xml or code, so
        // Android's package installer rejects it, unlike an installable update apk.
        zip.putNextEntry(new ZipEntry("stand-in.txt"));
        synchronized (this) {
            zip.write(("stand-in update package, vcode " + db.getJSONObject("version").getString("vcode")).getBytes(UTF8));
        }
        zip.close();
        return b.toByteArray();
    }
}
