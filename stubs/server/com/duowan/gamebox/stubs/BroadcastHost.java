package com.duowan.gamebox.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the broadcast hall's server: the "/broadcast" and "/user" paths of client.example.
 * It keeps users (nickname, K豆 balance), broadcasts (newest first), their replies and reports in
 * memory, seeded from stubs/data/broadcasts.json, and answers the JSON bodies the app posts (each
 * carries the signed-in user's yuid). A reply with K豆 moves them from the replier to the author,
 * within the app's bounds (0..50 and the balance); the third report of a broadcast deletes it.
 * Other stand-ins reach the balances through {@link #beans(long)} and {@link #addBeans(long, int)}.
 */
public class BroadcastHost implements HttpHandler {

    static final int PAGE_SIZE = 10;
    static final int MAX_CONTENT = 140;
    static final int MAX_GIFT = 50;
    static final String NICKNAME_SALT = "NICKNAME_SIGN_SALT_PLACEHOLDER";

    static final Gson GSON = new Gson();
    static final Map<Long, User> USERS = new HashMap<Long, User>();
    static final List<Post> POSTS = new ArrayList<Post>();
    static int nextId;

    static class User {
        long yuid;
        String nickName;
        int beans;
    }

    static class Post {
        int id;
        long yuid;
        String userName, userFace, content, img;
        int bean;
        long createTime;
        List<Reply> replies = new ArrayList<Reply>();
        Set<Long> reporters = new HashSet<Long>();
    }

    static class Reply {
        long yuid;
        String userName, userFace, content;
        int bean;
        long time;
    }

    /** The seed file's shape. */
    static class Seed {
        List<User> users;
        List<SeedPost> broadcasts;
    }

    static class SeedPost {
        long yuid;
        int minutesAgo;
        String content, img;
        List<SeedReply> replies;
    }

    static class SeedReply {
        long yuid;
        String content;
        int bean;
    }

    /** Registers this stand-in on client.example's "/broadcast" and "/user" paths, from the seed file. */
    public static void register() throws IOException {
        reset();
        BroadcastHost host = new BroadcastHost();
        StubServer.register("client.example", "/broadcast", host);
        StubServer.register("client.example", "/user", host);
    }

    /** Forgets everything posted and goes back to the seed file. */
    public static synchronized void reset() throws IOException {
        Seed seed;
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/data/broadcasts.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        USERS.clear();
        POSTS.clear();
        nextId = 1;
        for (User u : seed.users) {
            USERS.put(u.yuid, u);
        }
        long now = System.currentTimeMillis();
        // The file lists the newest first; ids grow with age reversed, as if posted in order.
        for (int i = seed.broadcasts.size() - 1; i >= 0; i--) {
            SeedPost s = seed.broadcasts.get(i);
            Post p = newPost(s.yuid, user(s.yuid).nickName, face(s.yuid), s.content, 0, now - s.minutesAgo * 60000L);
            p.img = s.img;
            for (SeedReply r : s.replies) {
                p.replies.add(newReply(r.yuid, user(r.yuid).nickName, face(r.yuid), r.content, r.bean,
                        p.createTime + (p.replies.size() + 1) * 1000L));
            }
            POSTS.add(0, p);
        }
    }

    public static synchronized int beans(long yuid) {
        return user(yuid).beans;
    }

    public static synchronized void addBeans(long yuid, int delta) {
        user(yuid).beans += delta;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object answer;
        synchronized (BroadcastHost.class) {
            if (path.equals("/user/get_user_nickname")) {
                answer = nickname(query(ex.getRequestURI().getRawQuery()));
            } else {
                JsonObject body = GSON.fromJson(new String(StubServer.readBody(ex), StandardCharsets.UTF_8), JsonObject.class);
                if (body == null) {
                    body = new JsonObject();
                }
                answer = broadcast(path, body);
            }
        }
        if (answer == null) {
            StubServer.send(ex, 404, "text/plain", "no such path " + path);
        } else {
            StubServer.send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer));
        }
    }

    private Object broadcast(String path, JsonObject body) {
        long yuid = body.has("yuid") ? body.get("yuid").getAsLong() : 0;
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        if (path.equals("/broadcast/list.do")) {
            List<Object> rows = new ArrayList<Object>();
            for (Post p : page(POSTS, page)) {
                rows.add(broadcastJson(p, yuid));
            }
            return list("broadcasts", rows, page, POSTS.size());
        } else if (path.equals("/broadcast/list_reply.do")) {
            Post p = post(body.has("broadcastId") ? body.get("broadcastId").getAsInt() : 0);
            List<Reply> replies = p == null ? new ArrayList<Reply>() : p.replies;
            List<Object> rows = new ArrayList<Object>();
            for (Reply r : page(replies, page)) {
                rows.add(replyJson(r));
            }
            Map<String, Object> answer = list("broadcastReplys", rows, page, replies.size());
            answer.put("success", p != null);
            return answer;
        } else if (path.equals("/broadcast/list_reply_in_mobile.do")) {
            // Replies others wrote to this user's broadcasts, newest first.
            final Map<Reply, Post> origins = new HashMap<Reply, Post>();
            List<Reply> mine = new ArrayList<Reply>();
            for (Post p : POSTS) {
                for (Reply r : p.replies) {
                    if (p.yuid == yuid && r.yuid != yuid) {
                        mine.add(r);
                        origins.put(r, p);
                    }
                }
            }
            mine.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> rows = new ArrayList<Object>();
            for (Reply r : page(mine, page)) {
                Post p = origins.get(r);
                Map<String, Object> origin = new LinkedHashMap<String, Object>();
                origin.put("id", p.id);
                origin.put("content", p.content);
                origin.put("userName", p.userName);
                origin.put("image", p.img);
                origin.put("createTime", iso(p.createTime));
                Map<String, Object> row = replyJson(r);
                row.put("broadcast", origin);
                rows.add(row);
            }
            Map<String, Object> answer = list("broadcastReplys", rows, page, mine.size());
            answer.put("yuidParm", yuid);
            return answer;
        } else if (path.equals("/broadcast/get_reply_count_in_mobile.do")) {
            int count = 0;
            for (Post p : POSTS) {
                for (Reply r : p.replies) {
                    if (p.yuid == yuid && r.yuid != yuid) {
                        count++;
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("success", yuid != 0);
            answer.put("count", count);
            return answer;
        } else if (path.equals("/broadcast/push_in_mobile.do") || path.equals("/broadcast/push_reply_in_mobile.do")) {
            return push(body, yuid, path.equals("/broadcast/push_reply_in_mobile.do"));
        } else if (path.equals("/broadcast/report_in_mobile.do")) {
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            Post p = post(body.has("id") ? body.get("id").getAsInt() : 0);
            int code;
            if (yuid == 0 || p == null) {
                code = 0;
            } else if (!p.reporters.add(yuid)) {
                code = -2;
            } else if (p.reporters.size() >= 3) {
                POSTS.remove(p);
                code = 2;
            } else {
                code = 1;
            }
            answer.put("errorCode", code);
            return answer;
        }
        return null;
    }

    /**
     * A broadcast (or a reply to one): errorCode -1 not signed in, -2 empty or too long, -3 K豆 out
     * of bounds, -4 no such broadcast. endBean is the poster's balance afterwards.
     */
    private Map<String, Object> push(JsonObject body, long yuid, boolean reply) {
        String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "";
        int bean = body.has("bean") ? body.get("bean").getAsInt() : 0;
        Post target = reply ? post(body.has("id") ? body.get("id").getAsInt() : 0) : null;
        int code = 0;
        if (yuid == 0) {
            code = -1;
        } else if (content.trim().length() == 0 || content.length() > MAX_CONTENT) {
            code = -2;
        } else if (bean < 0 || bean > MAX_GIFT || bean > user(yuid).beans) {
            code = -3;
        } else if (reply && target == null) {
            code = -4;
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", code == 0);
        answer.put("errorCode", code);
        if (code == 0) {
            String name = body.has("userName") && !body.get("userName").isJsonNull() ? body.get("userName").getAsString()
                    : user(yuid).nickName;
            String face = body.has("userFace") && !body.get("userFace").isJsonNull() ? body.get("userFace").getAsString()
                    : face(yuid);
            user(yuid).beans -= bean;
            if (reply) {
                target.replies.add(newReply(yuid, name, face, content, bean, System.currentTimeMillis()));
                user(target.yuid).beans += bean;
            } else {
                POSTS.add(0, newPost(yuid, name, face, content, bean, System.currentTimeMillis()));
            }
        }
        answer.put("endBean", yuid == 0 ? 0 : user(yuid).beans);
        return answer;
    }

    private Map<String, Object> nickname(Map<String, String> q) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        String yuid = q.get("yuid");
        boolean signed = yuid != null && md5(yuid + q.get("time") + NICKNAME_SALT).equals(q.get("sign"));
        User u = signed ? USERS.get(Long.valueOf(yuid)) : null;
        answer.put("success", u != null);
        if (u != null) {
            answer.put("nickName", u.nickName);
        }
        return answer;
    }

    private static Map<String, Object> broadcastJson(Post p, long viewer) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("id", p.id);
        row.put("yuid", p.yuid);
        row.put("bean", p.bean);
        row.put("content", p.content);
        row.put("img", p.img);
        row.put("time", time(p.createTime));
        row.put("userFace", p.userFace);
        row.put("userName", p.userName);
        row.put("userReprot", p.reporters.contains(viewer));
        row.put("replyNumber", p.replies.size());
        // Only the replies that came with K豆 are shown under a broadcast in the hall.
        List<Object> withBeans = new ArrayList<Object>();
        int beans = 0;
        for (Reply r : p.replies) {
            if (r.bean > 0) {
                withBeans.add(replyJson(r));
                beans += r.bean;
            }
        }
        row.put("haveBeanBeanNumber", beans);
        row.put("haveBeanRreplyNumber", withBeans.size());
        row.put("haveBeanBroadcastReplys", withBeans);
        return row;
    }

    private static Map<String, Object> replyJson(Reply r) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("userFace", r.userFace);
        row.put("userName", r.userName);
        row.put("content", r.content);
        row.put("time", time(r.time));
        row.put("bean", r.bean);
        return row;
    }

    private static Map<String, Object> list(String name, List<?> rows, int page, int total) {
        Map<String, Object> pageJson = new LinkedHashMap<String, Object>();
        pageJson.put("pageIndex", page);
        pageJson.put("pageSize", PAGE_SIZE);
        pageJson.put("pageCount", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        pageJson.put("totalCount", total);
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", true);
        answer.put("errorCode", 0);
        answer.put(name, rows);
        answer.put("page", pageJson);
        return answer;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static Post newPost(long yuid, String name, String face, String content, int bean, long time) {
        Post p = new Post();
        p.id = nextId++;
        p.yuid = yuid;
        p.userName = name;
        p.userFace = face;
        p.content = content;
        p.bean = bean;
        p.createTime = time;
        return p;
    }

    private static Reply newReply(long yuid, String name, String face, String content, int bean, long time) {
        Reply r = new Reply();
        r.yuid = yuid;
        r.userName = name;
        r.userFace = face;
        r.content = content;
        r.bean = bean;
        r.time = time;
        return r;
    }

    private static Post post(int id) {
        for (Post p : POSTS) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private static User user(long yuid) {
        User u = USERS.get(yuid);
        if (u == null) {
            u = new User();
            u.yuid = yuid;
            u.nickName = String.valueOf(yuid);
            USERS.put(yuid, u);
        }
        return u;
    }

    private static String face(long yuid) {
        return "http://face.gamebox.example/userface/" + yuid + "_100_100.jpg";
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
