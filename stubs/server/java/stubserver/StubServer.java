// Stand-in for the app's server: the ChatApi calls under /appapi/, the course and help pages, uploads and media, on the JDK's HTTP server.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Store.Answer;
import stubserver.Store.Comment;
import stubserver.Store.Coupon;
import stubserver.Store.Course;
import stubserver.Store.Item;
import stubserver.Store.Lesson;
import stubserver.Store.Order;
import stubserver.Store.Question;
import stubserver.Store.User;
import stubserver.Store.UserCoupon;

public class StubServer {
    private static final Set<String> LOGIN = Set.of("verify_phone", "phone_login", "loginbythird");
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final int PAGE = 10;
    private static final long PAY_WINDOW = 30 * 60;
    private static StubServer shared;

    private final HttpServer http;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private Store store;

    /** One server per class loader on a free loopback port; points "rainbowcity.server" at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer(0);
            System.setProperty("rainbowcity.server", shared.base);
        }
        return shared;
    }

    public static void main(String[] args) {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.setProperty("rainbowcity.server", s.base);
        System.out.println("stand-in server at " + s.base);
    }

    private StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = Store.load();
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() { return base; }

    /** Back to the seed: users, orders and everything else made since are dropped. */
    public synchronized void reset() { store = Store.load(); }

    public synchronized String codeFor(String phone, String type) { return store.codes.get(phone + "/" + type); }

    public synchronized Store store() { return store; }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        byte[] in = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8", text = null;
        byte[] out = null;
        synchronized (this) {
            if (path.equals("/appapi/course/content")) {
                type = "text/html; charset=utf-8";
                text = contentPage(q);
            } else if (path.equals("/appapi/page/detail")) {
                Item p = find(store.pages, x -> String.valueOf(x.id).equals(q.get("id")));
                type = "text/html; charset=utf-8";
                text = p == null ? html("帮助", "<p>页面不存在</p>") : html(p.title, p.html);
            } else if (path.startsWith("/appapi/") && store.down.contains(path.substring(8))) {
                status = 500;
                type = "text/plain; charset=utf-8";
                text = "server error";
            } else if (path.startsWith("/appapi/")) {
                text = api(path.substring(8), q);
            } else if (path.equals("/upload") && "POST".equals(ex.getRequestMethod())) {
                Store.Upload u = new Store.Upload();
                u.name = q.getOrDefault("name", "file").replace('/', '_');
                u.bytes = in;
                String id = store.nextId();
                store.uploads.put(id + "/" + u.name, u);
                text = gson.toJson(Map.of("url", base + "/files/" + id + "/" + URLEncoder.encode(u.name, StandardCharsets.UTF_8).replace("+", "%20")));
            } else if (path.startsWith("/files/") && store.uploads.containsKey(path.substring(7))) {
                Store.Upload u = store.uploads.get(path.substring(7));
                out = u.bytes;
                type = contentType(u.name);
            } else if (store.media.contains(path)) {
                // Media answers fixed bytes rather than a stored file: the same small image for
                // every .png, and a text line naming the path for anything else.
                out = path.endsWith(".png") ? PNG : ("placeholder " + path).getBytes(StandardCharsets.UTF_8);
                type = contentType(path);
            } else {
                status = 404;
                type = "text/plain; charset=utf-8";
                text = "not found";
            }
        }
        if (text != null) out = text.getBytes(StandardCharsets.UTF_8);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (text == null && status == 200 && range != null && range.matches("bytes=\\d+-\\d*") && out.length > 0) {
            // files and media answer a byte range as a file server does (the update download learns its size from it)
            String[] r = range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(r[0]), out.length - 1), to = r[1].isEmpty() ? out.length - 1 : Math.min(Integer.parseInt(r[1]), out.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
            out = java.util.Arrays.copyOfRange(out, from, to + 1);
            status = 206;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String contentType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".mp4") ? "video/mp4" : t != null ? t : "application/octet-stream";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static class Refuse extends RuntimeException {
        final String code;
        Refuse(String code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    private static Refuse no(String msg) { return new Refuse("1001", msg); }

    private static class Req {
        final Map<String, String> q;
        User user;
        String msg = "操作成功";
        Req(Map<String, String> q) { this.q = q; }
        String p(String k) { String v = q.get(k); return v == null ? "" : v.trim(); }
        User need() { if (user == null) throw no("请先登录"); return user; }
    }

    private String api(String name, Map<String, String> q) {
        Map<String, Object> data;
        try {
            Req r = new Req(q);
            if (!LOGIN.contains(name) && !r.p("uid").isEmpty()) {
                User u = store.user(r.p("uid"));
                if (u == null || u.token == null || !u.token.equals(r.p("token"))) throw new Refuse("700", "登录已过期,请重新登录");
                r.user = u;
            }
            List<?> info = call(name, r);
            data = m("code", "0", "msg", r.msg, "info", info);
        } catch (Refuse e) {
            data = m("code", e.code, "msg", e.getMessage(), "info", List.of());
        } catch (RuntimeException e) {
            e.printStackTrace();
            data = m("code", "500", "msg", "服务器开小差了", "info", List.of());
        }
        return gson.toJson(m("ret", 200, "data", data));
    }

    private List<?> call(String name, Req r) {
        return switch (name) {
            case "verify_phone" -> verifyPhone(r);
            case "phone_login" -> phoneLogin(r);
            case "loginbythird" -> loginByThird(r);
            case "home_user_base" -> List.of(userInfo(r.need(), false));
            case "home_user_bing" -> bindings(r);
            case "home_phone_bing" -> bindPhone(r);
            case "home_phone_wechat" -> bindWechat(r);
            case "app_user_app" -> editUser(r);
            case "app_config_app" -> List.of(m("apk_ver", store.config.apk_ver, "apk_des", store.config.apk_des, "apk_url", url(store.config.apk_url)));
            case "app_check_apply" -> List.of(m("status", store.applyStatus(r.need())));
            case "app_collect_apply" -> store.fields.stream().map(f -> m("id", f.id, "name", f.name)).toList();
            case "app_set_apply" -> apply(r);
            case "home_app_get" -> home();
            case "home_chage_get" -> change(r);
            case "app_save_get" -> search(r);
            case "app_get_course" -> courseDetail(r);
            case "app_get_lesson" -> lessons(r);
            case "app_receive_set" -> played(r);
            case "app_study_list" -> studyList(r);
            case "app_live_app" -> live(r);
            case "app_collect_home" -> teacher(r);
            case "app_collect_attent" -> follow(r);
            case "app_collect_set" -> collect(r);
            case "app_collect_api" -> page(r, collected(r.need()), null).stream().map(this::card).toList();
            case "app_follow_api" -> page(r, followed(r.need()), null).stream().map(u -> { Map<String, Object> x = uinfo(u); x.put("isattent", "2"); return x; }).toList();
            case "app_comment_lesson" -> comments(r);
            case "app_comment_add" -> addComment(r);
            case "app_coupon_add" -> courseCoupons(r);
            case "app_receive_add" -> claim(r);
            case "app_collect_abler" -> myCoupons(r);
            case "app_couponuser_api" -> usableCoupons(r);
            case "app_integral_api" -> integral(r);
            case "app_order_pay" -> store.pays.stream().map(p -> m("id", String.valueOf(p.id), "name", p.name, "thumb", url(p.thumb))).toList();
            case "app_order_api" -> order(r);
            case "app_order_app" -> page(r, newest(filter(store.orders, o -> o.uid.equals(r.need().id))), null).stream().map(this::order).toList();
            case "home_list_ask" -> List.of(page(r, newest(store.questions), q -> q.id).stream().map(q -> ask(q, r.user)).toList());
            case "home_ask_list" -> List.of(page(r, newest(filter(store.questions, q -> q.uid.equals(r.need().id))), q -> q.id).stream().map(q -> ask(q, r.user)).toList());
            case "home_askand_list" -> myAnswers(r);
            case "home_del_ask" -> deleteAsk(r);
            case "home_askand_detil" -> askDetail(r);
            case "home_askand_detil1" -> answers(r);
            case "home_askand_adopt" -> adopt(r);
            case "home_askand_add" -> addAnswer(r);
            case "app_askand_release" -> release(r);
            case "app_askand_add" -> addAsk(r);
            case "app_askand_sign" -> signInfo(r);
            case "app_save_sign" -> sign(r);
            case "app_save_index" -> List.of(page(r, newest(filter(store.points, p -> p.uid.equals(r.need().id))), p -> p.id));
            case "app_massage_app" -> messageSummary(r);
            case "app_msg_api" -> page(r, newest(store.messages), null).stream().map(x -> m("id", x.id, "content", x.content, "add_time", x.add_time, "addtime", x.add_time, "kind", "0")).toList();
            default -> throw new Refuse("404", "接口不存在");
        };
    }

    // ---- helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    private static <T> T find(List<T> list, Predicate<T> p) { return list.stream().filter(p).findFirst().orElse(null); }

    /** Records are kept oldest first; lists answer newest first. */
    private static <T> List<T> newest(List<T> list) { List<T> l = new ArrayList<>(list); Collections.reverse(l); return l; }

    /** Page `p` (from 1) of PAGE records, or the PAGE records after id `lastid` ("0": the first), or all of them. */
    private static <T> List<T> page(Req r, List<T> all, Function<T, String> id) {
        if (!r.p("p").isEmpty()) {
            int from = Math.max(0, (Integer.parseInt(r.p("p")) - 1) * PAGE);
            return all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()));
        }
        if (id != null && !r.p("lastid").isEmpty()) {
            long last = Long.parseLong(r.p("lastid"));
            return all.stream().filter(x -> last == 0 || Long.parseLong(id.apply(x)) < last).limit(PAGE).toList();
        }
        return all;
    }

    /** Seeded paths become addresses on this server; uploaded ones are already full. */
    private String url(String s) { return s == null || !s.startsWith("/") ? s : base + s; }

    /** What BASE64Encoder.decypt turns back into the media address. */
    private String encoded(String path) { return path == null ? "" : Base64.getEncoder().encodeToString(url(path).getBytes(StandardCharsets.UTF_8)); }

    private static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String today() { return LocalDate.now().toString(); }

    private Course course(Req r) {
        Course c = store.course(r.p("courseid"));
        if (c == null) throw no("课程不存在");
        return c;
    }

    private Map<String, Object> uinfo(User u) {
        return m("id", u.id, "user_nickname", u.user_nickname, "avatar", url(u.avatar), "avatar_thumb", url(u.avatar), "sex", u.sex, "signature", u.signature, "type", u.type);
    }

    private String rate(Course c) {
        List<Comment> l = filter(store.comments, x -> x.courseid.equals(c.id));
        return String.format(Locale.ROOT, "%.1f", l.stream().mapToDouble(x -> x.star).average().orElse(0));
    }

    /** The course card every list shows (K in the contract). */
    private Map<String, Object> card(Course c) {
        User t = store.user(c.uid);
        List<Lesson> ls = store.lessons(c);
        String rate = rate(c);
        return m("id", c.id, "uid", c.uid, "merid", c.uid, "subjectid", c.subjectid, "name", c.name, "thumb", url(c.thumb),
                "avatar", url(t.avatar), "user_nickname", t.user_nickname, "type", c.type, "sort", c.sort, "islive", "4".equals(c.type) ? "2" : "1",
                "paytype", c.paytype, "payval", c.payval, "views", String.valueOf(c.views), "sales", String.valueOf(c.sales),
                "com_rate", rate, "comrate", String.valueOf(Math.round(Double.parseDouble(rate))),
                "lessons", String.valueOf(ls.size()), "lesson", "共" + ls.size() + "节",
                "duration", String.valueOf(ls.stream().mapToLong(l -> l.duration).sum()), "add_time", c.add_time);
    }

    // ---- account ----

    private List<?> verifyPhone(Req r) {
        String phone = r.p("account"), type = r.p("type");
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
        if (!Set.of("1", "5", "6").contains(type)) throw no("验证码类型错误");
        int len = 4 + random.nextInt(3), low = (int) Math.pow(10, len - 1);
        String code = String.valueOf(low + random.nextInt(9 * low));
        store.codes.put(phone + "/" + type, code);
        // No message goes to the phone. The code is only kept in store.codes, which codeFor reads,
        // and printed to standard output.
        System.out.println("code for " + phone + " type " + type + ": " + code);
        r.msg = "验证码已发送";
        return List.of();
    }

    private void checkCode(String phone, String type, String code) {
        if (code.isEmpty()) throw no("验证码不能为空");
        if (!code.equals(store.codes.get(phone + "/" + type))) throw no("验证码错误");
    }

    private User newUser(String nickname, String avatar) {
        User u = new User();
        u.id = store.nextId();
        u.user_nickname = nickname;
        u.avatar = avatar == null || avatar.isEmpty() ? store.config.avatar : avatar;
        store.users.add(u);
        return u;
    }

    private List<?> login(User u, Req r) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        r.msg = "登录成功";
        return List.of(userInfo(u, true));
    }

    private List<?> phoneLogin(Req r) {
        String phone = r.p("username");
        if (phone.isEmpty()) throw no("手机号不能为空");
        checkCode(phone, "1", r.p("code"));
        User u = find(store.users, x -> phone.equals(x.mobile));
        if (u == null) {
            u = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)), null);
            u.mobile = phone;
        }
        return login(u, r);
    }

    private List<?> loginByThird(Req r) {
        String openid = r.p("openid");
        if (openid.isEmpty()) throw no("授权失败,请重试");
        User u = find(store.users, x -> openid.equals(x.openid) || openid.equals(x.wechat));
        if (u == null) {
            u = newUser(r.p("nicename").isEmpty() ? "新用户" : r.p("nicename"), r.p("avatar"));
            u.openid = openid;
        }
        return login(u, r);
    }

    /** UserBean at login (with token), UserListBean for the mine tab (with the menu). */
    private Map<String, Object> userInfo(User u, boolean withToken) {
        String apply = store.applyStatus(u);
        Map<String, Object> x = m("id", u.id, "user_nickname", u.user_nickname, "avatar", url(u.avatar), "avatar_thumb", url(u.avatar),
                "sex", u.sex, "signature", u.signature, "mobile", u.mobile == null ? "" : u.mobile, "type", u.type,
                "coin", "0", "integral", String.valueOf(u.integral), "consumption", u.consumption, "noread", "0",
                "ruzhu", url(store.config.ruzhu), "settled_status", Integer.parseInt(apply));
        if (withToken) {
            x.put("token", u.token);
            x.put("isreg", "0");
            x.put("isforce", "0");
        } else {
            x.put("list", store.menus.stream().map(i -> m("id", String.valueOf(i.id), "name", i.name, "thumb", url(i.thumb), "nums", "0", "href", "")).toList());
        }
        return x;
    }

    private List<?> bindings(Req r) {
        User u = r.need();
        return List.of(m("type", "0", "name", "手机号", "isbind", u.mobile != null ? "1" : "0", "value", u.mobile != null ? u.mobile : "未绑定"),
                m("type", "2", "name", "微信", "isbind", u.wechat != null ? "1" : "0", "value", u.wechat != null ? "已绑定" : "未绑定"));
    }

    private List<?> bindPhone(Req r) {
        User u = r.need();
        String phone = r.p("mobile");
        if (phone.isEmpty()) throw no("手机号不能为空");
        checkCode(phone, "5", r.p("code"));
        if (find(store.users, x -> phone.equals(x.mobile) && x != u) != null) throw no("该手机号已绑定其他账号");
        u.mobile = phone;
        r.msg = "绑定成功";
        return List.of();
    }

    private List<?> bindWechat(Req r) {
        User u = r.need();
        String openid = r.p("openid");
        if (openid.isEmpty()) throw no("微信授权失败");
        if (find(store.users, x -> x != u && (openid.equals(x.wechat) || openid.equals(x.openid))) != null) throw no("该微信已绑定其他账号");
        u.wechat = openid;
        r.msg = "绑定成功";
        return List.of();
    }

    @SuppressWarnings("unchecked")
    private List<?> editUser(Req r) {
        User u = r.need();
        Map<String, Object> f;
        try {
            f = gson.fromJson(r.p("fields"), Map.class);
        } catch (RuntimeException e) {
            f = null;
        }
        if (f == null) throw no("资料格式错误");
        String nick = f.get("user_nickname") == null ? "" : f.get("user_nickname").toString().trim();
        if (nick.isEmpty()) throw no("昵称不能为空");
        u.user_nickname = nick;
        if ("1".equals(f.get("sex")) || "2".equals(f.get("sex"))) u.sex = (String) f.get("sex");
        if (f.get("avatar") instanceof String a && !a.isEmpty()) u.avatar = a;
        r.msg = "修改成功";
        return List.of(m("user_nickname", u.user_nickname, "sex", u.sex, "avatar", url(u.avatar), "avatar_thumb", url(u.avatar)));
    }

    private List<?> apply(Req r) {
        User u = r.need();
        String status = store.applyStatus(u);
        if ("0".equals(status)) throw no("申请审核中,请耐心等待");
        if ("1".equals(status)) throw no("您已入驻,无需重复申请");
        String phone = r.p("mobile");
        if (phone.isEmpty()) throw no("手机号不能为空");
        checkCode(phone, "6", r.p("code"));
        if (!Set.of("1", "2", "3", "4").contains(r.p("type"))) throw no("创作主体不能为空");
        if (r.p("name").isEmpty()) throw no("姓名不能为空");
        if (r.p("des").isEmpty()) throw no("背景介绍不能为空");
        Store.Apply a = new Store.Apply();
        a.uid = u.id;
        a.name = r.p("name");
        a.mobile = phone;
        a.sids = r.p("sids");
        a.type = r.p("type");
        a.des = r.p("des");
        a.status = "0";
        a.add_time = Store.now();
        store.applies.add(a);
        r.msg = "提交成功,请等待审核";
        return List.of();
    }

    // ---- home and courses ----

    private List<Course> ordered(String type) {
        List<Course> l = new ArrayList<>(store.courses);
        switch (type) {
            case "1" -> l.sort(Comparator.comparing((Course c) -> Double.parseDouble(rate(c))).reversed());
            case "2" -> Collections.reverse(l);
            case "3" -> l.sort(Comparator.comparingInt((Course c) -> c.sales).reversed());
            default -> throw no("类型错误");
        }
        return l;
    }

    private static int batch(String type) { return "1".equals(type) ? 6 : 4; }

    private List<Map<String, Object>> batch(String type, int from) {
        List<Course> l = ordered(type);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(batch(type), l.size()); i++) out.add(card(l.get((from + i) % l.size())));
        return out;
    }

    private List<Map<String, Object>> top(String sort) {
        return store.courses.stream().filter(c -> c.sort.equals(sort)).sorted(Comparator.comparingInt((Course c) -> c.sales).reversed()).limit(5).map(this::card).toList();
    }

    private List<?> home() {
        store.offsets.put("1", 0);
        store.offsets.put("3", 0);
        List<User> teachers = filter(store.users, u -> "1".equals(u.type));
        Function<User, Integer> sales = t -> store.courses.stream().filter(c -> c.uid.equals(t.id)).mapToInt(c -> c.sales).sum();
        return List.of(m(
                "silide", store.banners.stream().map(b -> m("id", b.id, "title", b.title, "url", url(b.url), "image", url(b.image))).toList(),
                "subject", store.subjects.stream().map(s -> m("id", s.id, "name", s.name, "thumb", url(s.thumb))).toList(),
                "teacher", teachers.stream().map(this::uinfo).toList(),
                "talent", teachers.stream().sorted(Comparator.comparing(sales).reversed())
                        .map(t -> m("id", t.id, "avatar", url(t.avatar), "avatar_thumb", url(t.avatar), "user_nickname", t.user_nickname, "sales", String.valueOf(sales.apply(t)))).toList(),
                "single", top("1"), "special", top("2"), "series", top("3"),
                "hot", batch("3", 0), "recom_course", batch("1", 0)));
    }

    /** 换一批: the first batch, then each call moves on by one batch round the records (home shows the first hot and recommended ones). */
    private List<?> change(Req r) {
        String type = r.p("type");
        int size = ordered(type).size();
        Integer at = store.offsets.get(type);
        int from = at == null ? 0 : (at + batch(type)) % Math.max(1, size);
        store.offsets.put(type, from);
        return batch(type, from);
    }

    /** The search page's fixed tags: a kind's word finds the courses of that type. */
    private static final Map<String, String> KINDS = Map.of("图文", "1", "文章", "1", "视频", "2", "音频", "3", "直播", "4");

    private List<?> search(Req r) {
        String key = r.p("keyword"), subject = r.p("subjectid"), teacher = r.p("teacherid"), sort = r.p("type");
        List<Course> l = newest(filter(store.courses, c -> (key.isEmpty() || c.name.contains(key) || store.user(c.uid).user_nickname.contains(key) || c.type.equals(KINDS.get(key)))
                && (subject.isEmpty() || c.subjectid.equals(subject)) && (teacher.isEmpty() || c.uid.equals(teacher))
                && (sort.isEmpty() || "0".equals(sort) || c.sort.equals(sort))));
        return page(r, l, c -> c.id).stream().map(this::card).toList();
    }

    private Map<String, Object> coupon(Coupon c, User u) {
        Course k = c.courseid == null ? null : store.course(c.courseid);
        return m("id", c.id, "name", c.name, "type", "1", "isall", k == null ? "1" : "0", "limit", c.limit,
                "limit_type", c.limit_val > 0 ? "1" : "0", "limit_val", c.limit_val,
                "text", c.limit_val > 0 ? "满" + c.limit_val + "减" + c.limit : "立减" + c.limit + "元",
                "text_course", k == null ? "全部课程可用" : "仅限《" + k.name + "》使用", "end_time", c.end_time,
                "isreceive", u != null && store.userCoupon(u.id, c.id) != null ? "1" : "0",
                "soon", LocalDate.parse(c.end_time).isAfter(LocalDate.now().plusDays(3)) ? "0" : "1");
    }

    private static boolean expired(Coupon c) { return LocalDate.parse(c.end_time).isBefore(LocalDate.now()); }

    private static boolean fits(Coupon c, Course k) { return c.courseid == null || c.courseid.equals(k.id); }

    /** The address a course plays: its first chapter when open, else its first trial chapter, else none. */
    private String media(Course c, User u) {
        boolean open = store.open(u, c);
        Lesson l = find(store.lessons(c), x -> x.url != null && (open || x.trial));
        return l == null ? null : l.url;
    }

    private List<?> courseDetail(Req r) {
        Course c = course(r);
        User u = r.user, t = store.user(c.uid);
        c.views++;
        Map<String, Object> x = card(c);
        x.putAll(m("isbuy", store.bought(u, c) ? "1" : "0", "iscollect", u != null && store.collects.contains(u.id + "/" + c.id) ? "1" : "0",
                "comments", String.valueOf(filter(store.comments, k -> k.courseid.equals(c.id)).size()), "star", x.get("com_rate"),
                "coupon", store.coupons.stream().filter(k -> fits(k, c) && !expired(k)).map(k -> coupon(k, u)).toList(),
                "url", encoded(media(c, u)), "share_url", base + "/appapi/course/content?courseid=" + c.id + "&lessonid=0",
                "info", c.info, "tx_fileid", "", "userinfo", uinfo(t)));
        return List.of(x);
    }

    /** "1" trial, "4" locked, "2" open. */
    private String status(Lesson l, Course c, User u) { return store.open(u, c) ? "2" : l.trial ? "1" : "4"; }

    private List<?> lessons(Req r) {
        Course c = course(r);
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (Store.Group g : c.chapters) {
            List<Object> list = new ArrayList<>();
            for (Lesson l : g.list) {
                String st = status(l, c, r.user);
                list.add(m("id", l.id, "courseid", c.id, "pid", "0", "order", String.valueOf(++order), "type", l.type != null ? l.type : c.type, "name", l.name,
                        "url", "4".equals(st) || l.url == null ? "" : encoded(l.url), "duration", l.duration,
                        "time", l.duration > 0 ? String.format("%02d:%02d", l.duration / 60, l.duration % 60) : "", "status", st,
                        "islive", "4".equals(c.type) ? "1" : "0", "isenter", "0"));
            }
            out.add(m("name", g.name, "list", list));
        }
        return out;
    }

    private List<?> played(Req r) {
        User u = r.need();
        Course c = course(r);
        Lesson l = find(store.lessons(c), x -> x.id.equals(r.p("lessonid")));
        if (l == null) throw no("章节不存在");
        if ("4".equals(status(l, c, u))) throw no("本章节尚未购买,快去购买课程吧~");
        Store.Study s = new Store.Study();
        s.uid = u.id;
        s.day = today();
        s.courseid = c.id;
        s.lessonid = l.id;
        s.time = Store.now();
        store.studies.add(s);
        r.msg = "已记录学习";
        return List.of();
    }

    /** One record per day studied, newest first; each lists the courses played that day. */
    private List<?> studyList(Req r) {
        User u = r.need();
        List<Store.Study> mine = newest(filter(store.studies, s -> s.uid.equals(u.id)));
        List<String> days = new ArrayList<>(new LinkedHashSet<>(mine.stream().map(s -> s.day).toList()));
        List<Object> out = new ArrayList<>();
        for (String day : page(r, days, null)) {
            Map<String, Store.Study> latest = new LinkedHashMap<>();
            for (Store.Study s : mine) if (s.day.equals(day)) latest.putIfAbsent(s.courseid, s);
            List<Object> list = new ArrayList<>();
            for (Store.Study s : latest.values()) {
                Course c = store.course(s.courseid);
                long speed = mine.stream().filter(x -> x.courseid.equals(c.id)).map(x -> x.lessonid).distinct().count();
                Map<String, Object> x = card(c);
                x.putAll(m("addtime", s.time, "speed", String.valueOf(speed), "step", speed >= store.lessons(c).size() ? "2" : "1"));
                list.add(x);
            }
            out.add(m("day", day, "type", "1", "list", list));
        }
        return out;
    }

    private List<?> live(Req r) {
        User u = r.need();
        Course c = course(r);
        if (!"4".equals(c.type)) throw no("该课程不是直播课");
        if (!store.open(u, c)) throw no("课程尚未购买,快去购买课程吧~");
        r.msg = "进入直播间";
        return List.of();
    }

    /** A teacher's page. iscollect "0" means followed, as CourseLableActivity reads it; isattent "1" says the same plainly. */
    private List<?> teacher(Req r) {
        User t = store.user(r.p("touid"));
        if (t == null) throw no("用户不存在");
        boolean followed = r.user != null && store.follows.contains(r.user.id + "/" + t.id);
        Map<String, Object> x = uinfo(t);
        x.putAll(m("iscollect", followed ? "0" : "1", "isattent", followed ? "1" : "0", "label", List.of()));
        return List.of(x);
    }

    private List<?> follow(Req r) {
        User u = r.need(), t = store.user(r.p("touid"));
        if (t == null) throw no("用户不存在");
        if (t == u) throw no("不能关注自己");
        if ("1".equals(r.p("type"))) {
            store.follows.add(u.id + "/" + t.id);
            r.msg = "关注成功";
        } else {
            store.follows.remove(u.id + "/" + t.id);
            r.msg = "已取消关注";
        }
        return List.of();
    }

    private List<?> collect(Req r) {
        User u = r.need();
        Course c = course(r);
        if ("1".equals(r.p("type"))) {
            store.collects.add(u.id + "/" + c.id);
            r.msg = "收藏成功";
        } else {
            store.collects.remove(u.id + "/" + c.id);
            r.msg = "已取消收藏";
        }
        return List.of();
    }

    private List<Course> collected(User u) {
        return newest(store.collects.stream().filter(k -> k.startsWith(u.id + "/")).map(k -> store.course(k.substring(u.id.length() + 1))).toList());
    }

    private List<User> followed(User u) {
        return newest(store.follows.stream().filter(k -> k.startsWith(u.id + "/")).map(k -> store.user(k.substring(u.id.length() + 1))).toList());
    }

    private Map<String, Object> comment(Comment k) {
        User u = store.user(k.uid);
        return m("id", k.id, "uid", k.uid, "courseid", k.courseid, "content", k.content, "star", String.valueOf(k.star),
                "user_nickname", u.user_nickname, "avatar", url(u.avatar), "add_time", k.add_time, "addtime", k.add_time,
                "pid", "0", "isreply", "0", "reply", List.of());
    }

    /** Comments the user wrote or got on their own courses (the comment messages). */
    private List<Comment> commentMessages(User u) {
        return newest(filter(store.comments, k -> k.uid.equals(u.id) || store.course(k.courseid).uid.equals(u.id)));
    }

    private List<?> comments(Req r) {
        List<Comment> l;
        String rate = "";
        if (!r.p("courseid").isEmpty()) {
            Course c = course(r);
            l = newest(filter(store.comments, k -> k.courseid.equals(c.id)));
            rate = rate(c);
        } else {
            l = commentMessages(r.need());
        }
        return List.of(m("comrate", rate, "star", rate, "list", page(r, l, null).stream().map(this::comment).toList()));
    }

    private List<?> addComment(Req r) {
        User u = r.need();
        Course c = course(r);
        if (r.p("content").isEmpty()) throw no("评论内容不能为空");
        double star;
        try {
            star = r.p("star").isEmpty() ? 0 : Double.parseDouble(r.p("star"));
        } catch (NumberFormatException e) {
            throw no("评分错误");
        }
        if (star < 0 || star > 5) throw no("评分错误");
        Comment k = new Comment();
        k.id = store.nextId();
        k.uid = u.id;
        k.courseid = c.id;
        k.star = star;
        k.content = r.p("content");
        k.add_time = Store.now();
        store.comments.add(k);
        r.msg = "评论成功";
        return List.of();
    }

    // ---- coupons, points, orders ----

    private List<?> courseCoupons(Req r) {
        Course c = course(r);
        return store.coupons.stream().filter(k -> fits(k, c) && !expired(k)).map(k -> coupon(k, r.user)).toList();
    }

    private List<?> claim(Req r) {
        User u = r.need();
        Coupon c = store.coupon(r.p("couponid"));
        if (c == null || expired(c)) throw no("优惠券不存在或已过期");
        if (store.userCoupon(u.id, c.id) != null) throw no("您已领取过该优惠券");
        UserCoupon k = new UserCoupon();
        k.uid = u.id;
        k.couponid = c.id;
        store.userCoupons.add(k);
        r.msg = "领取成功";
        return List.of();
    }

    /** type 1: held and usable; type 2: used or expired. */
    private List<?> myCoupons(Req r) {
        User u = r.need();
        boolean usable = !"2".equals(r.p("type"));
        List<Coupon> l = newest(store.userCoupons).stream().filter(k -> k.uid.equals(u.id)).map(k -> {
            Coupon c = store.coupon(k.couponid);
            return (!k.used && !expired(c)) == usable ? c : null;
        }).filter(c -> c != null).toList();
        return page(r, l, null).stream().map(c -> coupon(c, u)).toList();
    }

    private boolean usable(UserCoupon k, Course c, BigDecimal money) {
        Coupon p = store.coupon(k.couponid);
        return !k.used && !expired(p) && fits(p, c) && money.compareTo(BigDecimal.valueOf(p.limit_val)) >= 0;
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw no("金额错误");
        }
    }

    private List<?> usableCoupons(Req r) {
        User u = r.need();
        Course c = course(r);
        BigDecimal money = amount(r.p("money"));
        return store.userCoupons.stream().filter(k -> k.uid.equals(u.id) && usable(k, c, money)).map(k -> coupon(store.coupon(k.couponid), u)).toList();
    }

    /** Points that can go to a price of `money`, never more than the user holds. */
    private int pointsFor(User u, BigDecimal money) {
        BigDecimal rate = BigDecimal.valueOf(store.config.discounts);
        return (int) Math.max(0, Math.min(u.integral, money.divide(rate, 0, RoundingMode.CEILING).longValue()));
    }

    private List<?> integral(Req r) {
        User u = r.need();
        int use = pointsFor(u, amount(r.p("original_cost")));
        return List.of(m("use_integral", use, "discounts", store.config.discounts, "banance", String.valueOf(u.integral),
                "msg", Math.round(1 / store.config.discounts) + "积分抵扣1元"));
    }

    private void point(User u, String des, String integral, String day) {
        Store.Point p = new Store.Point();
        p.id = store.nextId();
        p.uid = u.id;
        p.des = des;
        p.integral = integral;
        p.day = day;
        p.add_time = Store.now();
        store.points.add(p);
    }

    /** Unpaid orders lapse after PAY_WINDOW seconds ("2"). */
    private static String status(Order o) {
        return "0".equals(o.status) && (System.currentTimeMillis() - o.created) / 1000 >= PAY_WINDOW ? "2" : o.status;
    }

    private List<?> order(Req r) {
        User u = r.need();
        Course c = course(r);
        if ("0".equals(c.paytype)) throw no("免费课程无需购买");
        if (store.bought(u, c)) throw no("您已购买该课程");
        if (find(store.pays, p -> String.valueOf(p.id).equals(r.p("payid"))) == null) throw no("请选择支付方式");
        BigDecimal price = new BigDecimal(c.payval), total = price, off = BigDecimal.ZERO, byPoints = BigDecimal.ZERO;
        String couponid = Set.of("", "0", "null").contains(r.p("couponid")) ? "" : r.p("couponid");
        UserCoupon held = null;
        if (!couponid.isEmpty()) {
            held = store.userCoupon(u.id, couponid);
            if (held == null || !usable(held, c, price)) throw no("优惠券不可用");
            off = new BigDecimal(store.coupon(couponid).limit).min(total);
            total = total.subtract(off);
        }
        int pts = 0;
        if ("1".equals(r.p("is_integral")) && total.signum() > 0) {
            pts = pointsFor(u, total);
            byPoints = BigDecimal.valueOf(store.config.discounts).multiply(BigDecimal.valueOf(pts)).min(total);
            total = total.subtract(byPoints);
        }
        store.orders.removeIf(o -> o.uid.equals(u.id) && o.courseid.equals(c.id) && "0".equals(status(o)));
        Order o = new Order();
        o.id = store.nextId();
        o.orderno = "RC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.uid = u.id;
        o.courseid = c.id;
        o.couponid = couponid;
        o.payid = r.p("payid");
        o.is_integral = "1".equals(r.p("is_integral")) ? "1" : "0";
        o.money = money(total);
        o.money_total = money(price);
        o.money_discount = money(off);
        o.discount_integral = money(byPoints);
        o.add_time = Store.now();
        o.created = System.currentTimeMillis();
        if (total.signum() == 0) {
            o.status = "1";
            if (held != null) held.used = true;
            if (pts > 0) {
                u.integral -= pts;
                point(u, "购买《" + c.name + "》积分抵扣", "-" + pts, null);
            }
            c.sales++;
            r.msg = "购买成功";
        } else {
            // No payment step follows. An order left with money to pay stays "0" until
            // status(Order) reports it lapsed after PAY_WINDOW seconds; only a total of zero
            // settles at once.
            o.status = "0";
            r.msg = "下单成功,请尽快完成支付";
        }
        store.orders.add(o);
        return List.of(m("orderno", o.orderno, "money", o.money, "status", o.status));
    }

    private Map<String, Object> order(Order o) {
        String st = status(o);
        long left = PAY_WINDOW - (System.currentTimeMillis() - o.created) / 1000;
        return m("id", o.id, "orderno", o.orderno, "uid", o.uid, "money", o.money, "money_total", o.money_total, "money_discount", o.money_discount,
                "discount_integral", o.discount_integral, "couponid", o.couponid, "integral", o.is_integral, "paytype", o.payid, "source", "1",
                "add_time", o.add_time, "status", st, "paytime", "0".equals(st) ? String.valueOf(left) : "", "goods", List.of(card(store.course(o.courseid))));
    }

    // ---- questions and answers ----

    private static final int ASK_COST = 5;

    private List<Answer> answersOf(Question q, String pid) {
        return filter(store.answers, a -> a.askid.equals(q.id) && a.pid.equals(pid));
    }

    private Map<String, Object> ask(Question q, User viewer) {
        User a = store.user(q.uid);
        List<Answer> top = answersOf(q, "0");
        Answer adopted = find(top, x -> x.adopted);
        return m("id", q.id, "uid", q.uid, "add_time", q.add_time, "addtime", q.add_time, "content", q.content, "views", String.valueOf(q.views),
                "video", url(q.video), "video_thumb", url(q.video_thumb), "thumbs", q.thumbs.stream().map(this::url).toList(), "uinfo", uinfo(a),
                "ans", String.valueOf(top.size()), "isans", adopted != null ? "1" : "0", "adopt", adopted == null ? null : answer(adopted, q, false),
                "isme", viewer != null && viewer.id.equals(q.uid) ? "1" : "0", "is_teacher", "1".equals(a.type) ? "1" : "0",
                "type", "0", "money", "0", "status", "1");
    }

    /** An answer (pid "0") or a reply to one (pid = the answer); touid is the asker, who may adopt. */
    private Map<String, Object> answer(Answer a, Question q, boolean withReplies) {
        User w = store.user(a.uid);
        Map<String, Object> x = m("id", a.id, "askid", a.askid, "uid", a.uid, "touid", q.uid, "pid", a.pid, "top_pid", a.pid,
                "ansid", "0".equals(a.pid) ? a.id : a.pid, "add_time", a.add_time, "addtime", a.add_time, "content", a.content,
                "isauthor", a.uid.equals(q.uid) ? "1" : "0", "is_teacher", "1".equals(w.type) ? 1 : 0, "isadopt", a.adopted ? "1" : "0",
                "uinfo", uinfo(w), "thumbs", List.of(), "likes", "0", "islike", 0);
        if (withReplies) {
            List<Map<String, Object>> replies = answersOf(q, a.id).stream().map(k -> answer(k, q, false)).toList();
            x.put("reply", replies);
            x.put("rnums", String.valueOf(replies.size()));
        }
        return x;
    }

    private Question question(String id) {
        Question q = store.question(id);
        if (q == null) throw no("问题不存在或已删除");
        return q;
    }

    private List<?> myAnswers(Req r) {
        User u = r.need();
        List<Answer> l = newest(filter(store.answers, a -> a.uid.equals(u.id) && "0".equals(a.pid)));
        return List.of(page(r, l, a -> a.id).stream().map(a -> {
            Question q = store.question(a.askid);
            Answer adopted = find(answersOf(q, "0"), x -> x.adopted);
            return m("id", a.id, "askid", a.askid, "content", a.content, "add_time", a.add_time, "isadopt", a.adopted ? "1" : "0",
                    "ainfo", m("id", q.id, "uid", q.uid, "content", q.content, "addtime", q.add_time, "views", String.valueOf(q.views),
                            "ans", String.valueOf(answersOf(q, "0").size()), "isans", adopted != null ? "1" : "0", "type", "0", "status", "1",
                            "money", "0", "video_thumb", url(q.video_thumb), "isimg", q.thumbs.isEmpty() ? 0 : 1));
        }).toList());
    }

    private List<?> deleteAsk(Req r) {
        User u = r.need();
        Question q = question(r.p("id"));
        if (!q.uid.equals(u.id)) throw no("只能删除自己的提问");
        store.questions.remove(q);
        store.answers.removeIf(a -> a.askid.equals(q.id));
        r.msg = "删除成功";
        return List.of();
    }

    private List<?> askDetail(Req r) {
        Question q = question(r.p("id"));
        q.views++;
        return List.of(ask(q, r.user));
    }

    /** With askid: that question's answers (adopted first), each with its replies. Without: the answer messages, what others wrote on the user's questions and answers. */
    private List<?> answers(Req r) {
        if (!r.p("askid").isEmpty()) {
            Question q = question(r.p("askid"));
            List<Answer> l = new ArrayList<>(answersOf(q, "0"));
            l.sort(Comparator.comparing((Answer a) -> !a.adopted));
            return List.of(page(r, l, null).stream().map(a -> answer(a, q, true)).toList());
        }
        return List.of(page(r, answerMessages(r.need()), null).stream().map(a -> answer(a, store.question(a.askid), true)).toList());
    }

    private List<Answer> answerMessages(User u) {
        return newest(filter(store.answers, a -> !a.uid.equals(u.id) && (store.question(a.askid).uid.equals(u.id)
                || !"0".equals(a.pid) && store.answer(a.pid) != null && store.answer(a.pid).uid.equals(u.id))));
    }

    private List<?> adopt(Req r) {
        User u = r.need();
        Answer a = store.answer(r.p("id"));
        if (a == null || !"0".equals(a.pid)) throw no("回答不存在");
        Question q = question(a.askid);
        if (!q.uid.equals(u.id)) throw no("只有提问者才能采纳回答");
        if (find(answersOf(q, "0"), x -> x.adopted) != null) throw no("该问题已采纳过回答");
        a.adopted = true;
        r.msg = "采纳成功";
        return List.of();
    }

    private List<?> addAnswer(Req r) {
        User u = r.need();
        if (r.p("content").isEmpty()) throw no("回复不能为空");
        Question q = question(r.p("askid"));
        String pid = "0";
        if (!r.p("ansid").isEmpty()) {
            Answer to = store.answer(r.p("ansid"));
            if (to == null || !to.askid.equals(q.id)) throw no("回答不存在");
            pid = "0".equals(to.pid) ? to.id : to.pid;
        }
        Answer a = new Answer();
        a.id = store.nextId();
        a.askid = q.id;
        a.uid = u.id;
        a.pid = pid;
        a.content = r.p("content");
        a.add_time = Store.now();
        store.answers.add(a);
        r.msg = "0".equals(pid) ? "回答成功" : "回复成功";
        return List.of();
    }

    /** Each question costs ASK_COST points: is_push "0" while the balance is short. */
    private List<?> release(Req r) {
        User u = r.need();
        boolean can = u.integral >= ASK_COST;
        return List.of(m("balance", String.valueOf(u.integral), "is_push", can ? "1" : "0",
                "des", (can ? "" : "积分不足,") + "每次提问消耗" + ASK_COST + "积分"));
    }

    private List<?> addAsk(Req r) {
        User u = r.need();
        if (r.p("content").isEmpty()) throw no("问题不能为空");
        if (u.integral < ASK_COST) throw no("积分不足,每次提问消耗" + ASK_COST + "积分");
        Question q = new Question();
        try {
            String[] thumbs = r.p("thumbs").isEmpty() ? new String[0] : gson.fromJson(r.p("thumbs"), String[].class);
            q.thumbs = new ArrayList<>(List.of(thumbs));
        } catch (RuntimeException e) {
            throw no("图片格式错误");
        }
        q.id = store.nextId();
        q.uid = u.id;
        q.content = r.p("content");
        q.video = r.p("video").isEmpty() ? null : r.p("video");
        q.video_thumb = r.p("video_thumb").isEmpty() ? null : r.p("video_thumb");
        q.add_time = Store.now();
        store.questions.add(q);
        u.integral -= ASK_COST;
        point(u, "提问", "-" + ASK_COST, null);
        r.msg = "发布成功";
        return List.of();
    }

    // ---- sign-in ----

    private Set<String> signDays(User u) {
        return store.points.stream().filter(p -> p.uid.equals(u.id) && p.day != null).map(p -> p.day).collect(Collectors.toSet());
    }

    /** Days signed in a row up to today, or up to yesterday when today is not signed yet. */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        for (; days.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }

    private List<?> signInfo(Req r) {
        User u = r.need();
        Set<String> days = signDays(u);
        boolean signed = days.contains(today());
        int n = streak(days), done = signed ? (n - 1) % 7 + 1 : n % 7;
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) list.add(m("title", "第" + i + "天", "integral", String.valueOf(store.config.sign[i - 1]), "sign_in", i <= done ? 1 : 0));
        return List.of(m("today_sign", signed ? 1 : 0, "continuous", n, "integral", String.valueOf(u.integral), "grand_total", String.valueOf(days.size()), "list", list));
    }

    private List<?> sign(Req r) {
        User u = r.need();
        Set<String> days = signDays(u);
        if (days.contains(today())) throw no("不能重复签到");
        int day = streak(days) % 7, reward = store.config.sign[day];
        u.integral += reward;
        point(u, "签到奖励(第" + (day + 1) + "天)", "+" + reward, today());
        r.msg = "签到成功,获得" + reward + "积分";
        return List.of();
    }

    // ---- messages ----

    private List<?> messageSummary(Req r) {
        User u = r.need();
        Store.Msg sys = store.messages.isEmpty() ? null : store.messages.get(store.messages.size() - 1);
        List<Comment> com = commentMessages(u);
        List<Answer> ans = answerMessages(u);
        return List.of(m("sys", sys == null ? null : m("content", sys.content, "add_time", sys.add_time, "nums", String.valueOf(store.messages.size())),
                "com", com.isEmpty() ? null : m("content", com.get(0).content, "add_time", com.get(0).add_time, "nums", String.valueOf(com.size())),
                "ask", ans.isEmpty() ? null : m("content", ans.get(0).content, "add_time", ans.get(0).add_time, "nums", String.valueOf(ans.size()))));
    }

    // ---- pages ----

    private String contentPage(Map<String, String> q) {
        Course c = store.course(q.get("courseid"));
        if (c == null) return html("课程", "<p>课程不存在</p>");
        User u = store.user(q.getOrDefault("uid", ""));
        if (u != null && (u.token == null || !u.token.equals(q.get("token")))) u = null;
        Lesson l = find(store.lessons(c), x -> x.id.equals(q.get("lessonid")));
        boolean open = store.open(u, c) || l != null && l.trial;
        String text = l != null ? (l.content != null ? l.content : "<p>" + l.name + "</p>") : c.content != null ? c.content : "";
        return html(c.name, "<h3>" + c.name + (l != null ? " · " + l.name : "") + "</h3>" + c.info + (open ? text : "<p>购买课程后可阅读全文。</p>"));
    }
}
