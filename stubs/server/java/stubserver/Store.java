// Stand-in for the app's server: its data. Seed records come from stubserver/seed.json; the rest is what calls have done since.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static class Config { public int apk_ver; public String apk_des, apk_url, avatar, ruzhu; public double discounts; public int[] sign; }
    public static class User { public String id, user_nickname, avatar, sex = "1", signature = "", mobile, openid, wechat, token, type = "0"; public int integral; public String consumption = "0"; }
    public static class Item { public int id; public String name, thumb, title, url, image, html; }
    public static class Lesson { public String id, name, url, content, type; public long duration; public boolean trial; }
    public static class Group { public String name; public List<Lesson> list = new ArrayList<>(); }
    public static class Course { public String id, uid, subjectid, name, thumb, type, sort, paytype, payval, info, content, add_time; public int views, sales; public List<Group> chapters = new ArrayList<>(); }
    public static class Coupon { public String id, name, courseid, limit, end_time; public int limit_val, days; }
    public static class Question { public String id, uid, content, video, video_thumb, add_time; public List<String> thumbs = new ArrayList<>(); public int views; }
    public static class Answer { public String id, askid, uid, pid = "0", content, add_time; public boolean adopted; }
    public static class Comment { public String id, uid, courseid, content, add_time; public double star; }
    public static class Msg { public String id, content, add_time; }
    public static class Order { public String id, orderno, uid, courseid, couponid, payid, is_integral, money, money_total, money_discount, discount_integral, add_time, status; public long created; }
    public static class UserCoupon { public String uid, couponid; public boolean used; }
    /** A change of points; sign-ins carry their day. */
    public static class Point { public String id, uid, des, add_time, integral, day; }
    public static class Study { public String uid, day, courseid, lessonid, time; }
    public static class Apply { public String uid, name, mobile, sids, type, des, status, add_time; }
    public static class Upload { public String name; public byte[] bytes; }

    // seed
    public Config config;
    public List<User> users = new ArrayList<>();
    public List<Item> subjects = new ArrayList<>(), banners = new ArrayList<>(), pages = new ArrayList<>(), fields = new ArrayList<>(), menus = new ArrayList<>(), pays = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Msg> messages = new ArrayList<>();
    // state
    public List<Order> orders = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    public List<Study> studies = new ArrayList<>();
    public List<Apply> applies = new ArrayList<>();
    /** "uid/courseid" and "uid/touid", in the order made. */
    public Set<String> collects = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
    /** "phone/type" → the last code issued. */
    public Map<String, String> codes = new HashMap<>();
    public Map<String, Upload> uploads = new HashMap<>();
    /** HOME_CHAGE_GET position per type. */
    public Map<String, Integer> offsets = new HashMap<>();
    /** Every /media/ path the seed names. */
    public transient Set<String> media = new HashSet<>();
    /** Calls (as "app_set_apply") answered with HTTP 500, as a failing server answers. */
    public transient Set<String> down = new HashSet<>();
    public int lastId = 10000;

    public static Store load() {
        // All data lives in memory and is read from the bundled seed on each load. Nothing is
        // written back, so a restart or reset returns to the seed.
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) text.append(buf, 0, n);
            Store s = new Gson().fromJson(text.toString(), Store.class);
            s.media = new HashSet<>();
            Matcher m = Pattern.compile("\"(/media/[^\"?]+)\"").matcher(text);
            while (m.find()) s.media.add(m.group(1));
            for (Coupon c : s.coupons) c.end_time = LocalDate.now().plusDays(c.days).toString();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public String nextId() { return String.valueOf(++lastId); }

    public static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    public User user(String id) { for (User u : users) if (u.id.equals(id)) return u; return null; }
    public Course course(String id) { for (Course c : courses) if (c.id.equals(id)) return c; return null; }
    public Coupon coupon(String id) { for (Coupon c : coupons) if (c.id.equals(id)) return c; return null; }
    public Question question(String id) { for (Question q : questions) if (q.id.equals(id)) return q; return null; }
    public Answer answer(String id) { for (Answer a : answers) if (a.id.equals(id)) return a; return null; }
    public UserCoupon userCoupon(String uid, String couponid) { for (UserCoupon c : userCoupons) if (c.uid.equals(uid) && c.couponid.equals(couponid)) return c; return null; }

    public List<Lesson> lessons(Course c) { List<Lesson> l = new ArrayList<>(); for (Group g : c.chapters) l.addAll(g.list); return l; }

    /** A teacher owns their courses; anyone else holds a course through a paid order. */
    public boolean bought(User u, Course c) {
        if (u == null) return false;
        if (u.id.equals(c.uid)) return true;
        for (Order o : orders) if (o.uid.equals(u.id) && o.courseid.equals(c.id) && "1".equals(o.status)) return true;
        return false;
    }

    public boolean open(User u, Course c) { return "0".equals(c.paytype) || bought(u, c); }

    /** "-1" none, "0" pending, "1" settled, "2" refused. */
    public String applyStatus(User u) {
        if ("1".equals(u.type)) return "1";
        String s = "-1";
        for (Apply a : applies) if (a.uid.equals(u.id)) s = a.status;
        return s;
    }
}
