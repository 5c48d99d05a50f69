// Stand-in for the app's own server (api/FactoryInters u/..., api/BsFactoryInters m/..., uploads) and WeChat's sign-in API (sns/...); JDK HttpServer + Gson, data from seed.json.
package com.telnebex.backend;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A small HTTP server answering the app's API in the HttpResult envelope {"status","message","data"}
 * (uploads answer {"code","message","data":{"save_name"}}). Start it with {@link #start(int)} (0 = a
 * free port) and point the app at it with -Dmotorsport.server=http://127.0.0.1:PORT.
 * Most endpoints are generic list/one/add/update/delete/set operations on a seed collection, mapped in
 * ROUTES; the rest are handlers in {@link #special}. A collection is looked up first in the logged-in
 * account's "my" object, then in the shared "data" object.
 */
public class BackendStub {
    static final String SEED = "com/telnebex/backend/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, String> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;
    private static JsonObject db;
    private static Path uploads;
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static int seq;
    private static Map<String, String> regions;

    static {
        String[] table = {
                // customer: u/...
                "app_version|O version", "u/app_advert|O advert", "u/index_list|!home", "u/remind/remind|L pay_course is_sign=#0 is_cancel=#0",
                "u/inf_comments|L news_comments inf_id==inf_id", "u/get_information|L news category_id=category_id",
                "u/get_information_category|L news_categories parent_id==id", "u/alliance_list|L alliances store_id=@store",
                "u/alliance_info|O alliances all_id==id", "u/brand|!brand", "u/about_brand|O about", "u/reg_info_status|!regStatus",
                "u/login|!login", "u/send_code|!sendCode", "u/bind_user|!bindUser", "u/check_modify_code|!checkCode",
                "u/modify_passwd|!forgetPwd", "u/modify_password|!modifyPwd", "u/set_mobile|!setMobile", "u/set_oauth|!setOauth",
                "u/account_safety|!safety", "u/user_cancellation|!cancelAccount", "u/add_register_info|!register",
                "u/interest_sports|L sports", "u/user_card_bind|!cardBind",
                "u/get_platform_service|L services store_id=#0", "u/get_store_service|L services store_id==@store",
                "u/my_friends|L friends real_name~keyword", "u/create_im_user|!im",
                "u/my_health_visitor|O adviser", "u/health_visitor|L advisers", "u/bind_health_visitor|!bindAdviser",
                "u/staff_list|L coaches store_id=store_id", "u/course_staff|L coaches", "u/staff_course_sit|O coaches id==staff_id",
                "u/coach_collect|!collect", "u/post_collect_add|!collect", "u/collect_community|!collect", "u/dynamic_follow_add|!collect",
                "u/cancel_collect|!uncollect", "u/my_collect|L collects type==type",
                "u/store_nearby|L stores", "u/nearby_store|L stores", "u/store_user_card|L my_stores", "u/set_main|!setMain",
                "u/active|L acts status=type store_id=store_id", "u/brand_probation|!probation",
                "u/shop/goods_category|L goods_categories", "u/shop/goods_list|L goods category_id|parent_id=category_id name~keywords",
                "u/shop/hot_goods|L goods is_hot=#1 name~keywords", "u/shop/shops_comments|L goods_comments goods_id==goods_id",
                "u/shop/cart|L cart", "u/shop/change_goods_num|U cart cart_id==cart_id", "u/shop/del_cart|D cart cart_id==cart_ids",
                "u/shop/settlement|!settlement", "u/shop/confirm_order|!confirmOrder", "u/shop_pay|!pay", "u/card_order_add|!pay",
                "u/recharge_pay|!pay", "u/course_sit_pay|!pay", "u/goods_order|!orders", "u/order_details|O orders order_sn==order_sn",
                "u/cancel_order|S orders order_id==order_id status==#1 : status=0 status_str=已取消 goods_status=已取消",
                "u/confirm_delivery|S orders order_id==order_id status==#3 : status=4 status_str=待评价 goods_status=待评价 confirm_time=@now",
                "u/apply_refund|S orders order_id==order_id : status=6 status_str=退款中 goods_status=退款中 support_return=0",
                "u/user_car_list|L my_cards", "u/card_list|L cards store_id=store_id",
                "u/ranking|!ranking", "u/grade|L grades type=type", "u/badge|L badges type=type",
                "u/course_list|!groupCourses", "u/course_add|!courseAdd", "u/pay_course|!payCourse", "u/cancel_course|!cancelCourse",
                "u/course_category|L course_categories", "u/my_order|L practice c_id=id",
                "u/course_sit_pay_info|O private_courses id==course_id", "u/course_list_sit|L private_courses store_id=store_id staff_id=staff_id",
                "u/my_coach|L my_coach", "u/course_add_sit_info|O my_coach id==order_id", "u/course_add_sit|!coachBook",
                "u/user_address|L address", "u/address_operate|!address",
                "u/social_index|!social", "u/user_search|!userSearch", "u/get_friend_info|!friendInfo",
                "u/add_friend|!addFriend", "u/focus_user|!follow", "u/cancel_follow|!unfollow", "u/my_follow|L follows type==type",
                "u/friend_request_list|L friend_requests", "u/friend_request_dealwith|!dealFriend",
                "u/my_wallet|!wallet", "u/my_integral|!integral", "u/my_invite_code|O invite_code",
                "u/user_info|O user", "u/user_update|!userUpdate", "u/user_index|!userIndex",
                "u/my_motion|!motion", "u/my_target|O target", "u/set_target|!setTarget", "u/motion_history|!history",
                "u/shop/course_motion_start|!motionStart", "u/shop/course_motion_end|!motionEnd",
                "u/topic_category|L topic_categories", "u/topic_list|L topics category_id=category_id title~txt",
                "u/post_list|!postList", "u/praise_community|!praise", "u/post_add|!postAdd", "u/community_post|!myPosts",
                "u/del_community|D posts id==post_id user_sn=@sn", "u/comment_info|L post_comments post_id==post_id",
                "u/community_comments|!postComments", "u/add_comments|!comment", "u/comment_add|!comment",
                "u/user_comments|L my_comments type=type", "u/create_upload_video|!vod",
                "u/dynamic_list|L videos type=type name~name", "u/dynamic_info|O videos id==id",
                "u/plan_collection_results|O plan", "u/plan_collection|!plan",
                "u/body_data|O body", "u/add_body_data|U body", "u/user_physical_list|O physical", "u/add_user_physical|U physical",
                "u/shop/course_category|L train_categories", "u/shop/course_list|!trainList",
                "u/shop/course_search|L train_courses name~keywords", "u/shop/course_users|!partakers",
                "u/message/index|!msgIndex", "u/message/notice_list|L messages type==type", "u/message/notice_detail|!msgDetail",
                "u/upload_image|!upload", "u/upload_video|!upload", "u/image_upload|!upload",
                // staff: m/...
                "m/login|!staffLogin", "m/staff_info|O info", "m/staff_info_update|U info", "m/index|!bsIndex",
                "m/reservation|L reservations staff_id=@me", "m/help_course|L reservations staff_id=@me",
                "m/confirm|!confirm",
                "m/user_course|!userCourse", "m/help_order_personal|!helpOrder", "m/personal_job|!coachTimes",
                "m/material_content|!material", "m/user_physical_list|O members user_id==user_id",
                "m/personal_schedule|L schedule", "m/add_personal_time|!workTime", "m/update_personal_time|!workTime",
                "m/my_course_schedule|!timetable", "m/course_info|!courseInfo",
                "m/add_plan|!savePlan", "m/update_plan|!savePlan", "m/plan_info|!planInfo", "m/staff_order|!rank",
                "m/structure_list|!structure", "m/cleaning_list|L cleaning date@date",
                "m/feedback_add|S cleaning cle_id==cle_id : status=1 img_url=$img_url",
                "m/study_material|L study", "m/exam_paper|!exams", "m/exam_paper_content|!exams", "m/submit_exam|!exam",
                "m/invitation|O invite", "m/membership_count|!stats", "m/membership_list|!members",
                "m/approval_list|!approvals", "m/approval_update|S outs out_id==id status==#0 : status=$status approval_name=@name",
                "m/approval_start|S outs out_id==id staff_id=@me status==#1 : s_starttime=$s_strattime",
                "m/approval_end|S outs out_id==id staff_id=@me status==#1 : s_endtime=$s_endtime end_destination=$end_destination",
                "m/attendance_list|!attendance", "m/attendance_out_list|L outs staff_id=@me y_starttime@date",
                "m/attendance_out_add|!outAdd", "m/follow_up|!followUp", "m/follow_record|L follow_records user_id==user_id",
                "m/add_sneak|!sneak", "m/add_membership|!join", "m/user_info|O members user_id==user_id", "m/card_info|!cardInfo",
                "m/membership_info|!memberships", "m/entry_record|L entries user_id==user_id entrance_time>start_date entrance_time<end_date",
                "m/contract_list|O contracts mobile==mobile", "m/deal_list|L deals staff_id=@me pay_time@date",
                "m/consultant_list|!consultants", "m/consultant_update|S members user_id==user_id : consultant_id=$staff_id",
                "m/upload_image|!upload",
        };
        for (String r : table) ROUTES.put(r.substring(0, r.indexOf('|')), r.substring(r.indexOf('|') + 1));
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) with fresh seed data; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        reset();
        uploads = Files.createTempDirectory("backend-uploads");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStub::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Puts the seed data back (accounts, tokens, issued codes) without restarting the server. */
    public static synchronized void reset() throws IOException {
        db = JsonParser.parseString(relative(readSeed())).getAsJsonObject();
        tokens.clear();
        codes.clear();
        for (JsonElement a : all("accounts")) tokens.put(s(a, "token"), a.getAsJsonObject());
        for (JsonElement a : all("staff")) tokens.put(s(a, "token"), a.getAsJsonObject());
    }

    /** The live shared data (seed.json "data"), for tests that need another state, e.g. data().addProperty("version", "6"). */
    public static synchronized JsonObject data() {
        return db.getAsJsonObject("data");
    }

    /** An account's own data ("my"), by its token. */
    public static synchronized JsonObject mine(String token) {
        return tokens.get(token).getAsJsonObject("my");
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "  (app: -Dmotorsport.server=http://127.0.0.1:" + port + ")");
    }

    private static String readSeed() throws IOException {
        byte[] b = beside("seed.json");
        if (b == null) throw new IOException("seed not found: stubs/" + SEED);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Seed times relative to the day it is loaded: "@day+N" (or -N, optionally " HH:mm") is that day's date text, "@sec+N HH:mm" its Unix seconds. */
    static String relative(String seed) {
        return java.util.regex.Pattern.compile("\"@(day|sec)([+-]\\d+)((?: \\d\\d:\\d\\d)?)\"").matcher(seed).replaceAll(m -> {
            String day = java.time.LocalDate.now().plusDays(Integer.parseInt(m.group(2))) + m.group(3);
            return m.group(1).equals("day") ? "\"" + day + "\"" : String.valueOf(seconds(day));
        });
    }

    /** A file beside this class (seed.json, upload/...): from stubs/ in the project, else from the class path; null if none. */
    static byte[] beside(String name) throws IOException {
        Path p = Paths.get("stubs", "com/telnebex/backend", name);
        if (Files.exists(p)) return Files.readAllBytes(p);
        InputStream in = BackendStub.class.getResourceAsStream(name);
        return in == null ? null : readAll(in);
    }

    // ---------------------------------------------------------------- HTTP

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("upload/")) {
            Path f = uploads.resolve(path.substring(7).replace("/", "").replace("\\", ""));
            if (ex.getRequestMethod().equals("PUT")) {
                Files.write(f, body);
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            // an uploaded file, else a seeded picture's placeholder beside the seed
            byte[] b = Files.exists(f) ? Files.readAllBytes(f) : beside("upload/" + f.getFileName());
            send(ex, b != null ? 200 : 404, "application/octet-stream", b != null ? b : new byte[0]);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
        else form(new String(body, StandardCharsets.UTF_8), p);
        String self = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (path.startsWith("sns/")) {
            JsonObject answer;
            synchronized (BackendStub.class) {
                answer = wechat(path, p, self);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("access-token");
        JsonObject out = new JsonObject();
        boolean upload = path.endsWith("upload_image") || path.endsWith("upload_video") || path.endsWith("image_upload");
        synchronized (BackendStub.class) {
            try {
                base = self;
                JsonElement data = route(path, p, files, token == null ? "" : token);
                out.addProperty(upload ? "code" : "status", 200);
                out.addProperty("message", "操作成功");
                // an upload's save_name stays the stored name that the app sends back later
                out.add("data", data == null ? JsonNull.INSTANCE : upload ? data : answer(data, ""));
            } catch (Fail f) {
                out.addProperty(upload ? "code" : "status", f.status);
                out.addProperty("message", f.getMessage());
                out.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                out.addProperty(upload ? "code" : "status", 500);
                out.addProperty("message", "server error: " + e);
                out.add("data", JsonNull.INSTANCE);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stand-in for WeChat's sign-in API (api.weixin.qq.com, not rebuilt; WXEntryActivity finds it through
     * -Dmotorsport.wechat), plain JSON as WeChat answers: sns/oauth2/access_token gives an access token and the
     * open id for a seed WeChat user's code ("wechat"), sns/userinfo that user's nickname and head image.
     */
    static JsonObject wechat(String path, Map<String, String> p, String self) {
        // Only the code, or the openid and access token, are read. The appid, secret and
        // grant_type that WeChat's sns/oauth2/access_token requires and checks are ignored here.
        boolean token = path.equals("sns/oauth2/access_token");
        JsonObject u = token ? find(all("wechat"), "code", p.getOrDefault("code", "")) : find(all("wechat"), "openid", p.getOrDefault("openid", ""));
        if (token && u != null) {
            // A seed user's code can be traded again and again, each time replacing the user's
            // stored token. WeChat accepts a code only once and lets it expire after a few
            // minutes.
            u.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            // The answer lacks the refresh_token that WeChat's access_token answer carries.
            return obj("access_token", s(u, "access_token"), "expires_in", 7200, "openid", s(u, "openid"), "scope", "snsapi_userinfo");
        }
        // WeChat's sns/userinfo also returns sex, province, city, country and privilege. This
        // answer gives only the openid, the nickname and a head image served from this server's
        // own address.
        if (path.equals("sns/userinfo") && u != null && u.has("access_token") && s(u, "access_token").equals(p.get("access_token")))
            return obj("openid", s(u, "openid"), "nickname", s(u, "nickname"), "headimgurl", self + s(u, "headimgurl"));
        return token ? obj("errcode", 40029, "errmsg", "invalid code") : obj("errcode", 40014, "errmsg", "invalid access_token");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            try {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    /** Splits a multipart body (kept byte for byte through ISO-8859-1) into fields and files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(fn.isEmpty() ? name : fn, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private static JsonObject me;
    private static String path;
    /** This server's address as the app asked for it (the request's Host), e.g. http://127.0.0.1:8080/ */
    private static String base;
    private static Map<String, byte[]> files;

    private static JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files, String token) {
        String spec = null;
        for (String k = path; spec == null && !k.isEmpty(); k = k.contains("/") ? k.substring(0, k.lastIndexOf('/')) : "")
            spec = ROUTES.get(k);
        if (spec == null) throw new Fail(404, "no such endpoint: " + path);
        BackendStub.path = path;
        BackendStub.files = files;
        me = tokens.get(token);
        if (me != null && path.startsWith("m/") != me.has("role_id")) me = null;
        String[] w = spec.split(" ");
        if (w[0].startsWith("!")) return special(w[0].substring(1), p);
        List<String> filters = new ArrayList<>(), sets = new ArrayList<>();
        boolean colon = false;
        for (int i = 2; i < w.length; i++) {
            if (w[i].equals(":")) colon = true;
            else (colon ? sets : filters).add(w[i]);
        }
        JsonElement c = col(w[1]);
        switch (w[0]) {
            case "L":
                return list(c, filters, p);
            case "O":
                if (!c.isJsonArray()) return c;
                JsonArray l = list(c, filters, p);
                return l.size() == 0 ? null : l.get(0);
            case "U":
                for (JsonObject r : rows(c, filters, p, "记录不存在"))
                    for (Map.Entry<String, String> e : p.entrySet())
                        if (!e.getKey().matches("type|id|page") && !filters.toString().contains("=" + e.getKey()) && !e.getValue().isEmpty()) r.addProperty(e.getKey(), e.getValue());
                return null;
            case "D":
                List<JsonObject> gone = rows(c, filters, p, "记录不存在");
                for (JsonObject r : gone) c.getAsJsonArray().remove(r);
                return new JsonPrimitive(gone.size());
            case "S":
                for (JsonObject r : rows(c, filters, p, "记录不存在或当前状态不可操作"))
                    for (String a : sets) r.addProperty(a.substring(0, a.indexOf('=')), value(a.substring(a.indexOf('=') + 1), p));
                return null;
            default:
                throw new Fail(500, "bad route " + spec);
        }
    }

    /** Fields that screens print as they come, by path: answered as date text in the app's Constant.FORMAT / FORMAT_HM (the data keeps Unix seconds). */
    static final String[][] PRINTED = {
            {"u/store_user_card", "yyyy-MM-dd", "add_time", "expiration_time"}, {"m/contract_list", "yyyy-MM-dd", "expiration_time"},
            {"m/contract_list", "yyyy-MM-dd HH:mm", "add_time"}, {"u/get_friend_info", "yyyy-MM-dd", "add_time"},
            {"u/get_friend_info", "yyyy-MM-dd HH:mm", "post_time"}, {"u/community_post", "yyyy-MM-dd HH:mm", "add_time"},
            {"u/community_comments", "yyyy-MM-dd HH:mm", "add_time"}, {"u/my_coach", "yyyy-MM-dd HH:mm", "add_time"},
            {"u/get_information", "yyyy-MM-dd HH:mm", "add_time"}, {"u/message/notice_list", "yyyy-MM-dd HH:mm", "add_time"},
            {"u/message/notice_detail", "yyyy-MM-dd HH:mm", "add_time"},
    };

    /** A copy of the answer as the app reads it: pictures (upload/..., or a comma list of them) as full addresses on this server, PRINTED fields as date text. */
    static JsonElement answer(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), answer(f.getValue(), f.getKey()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(answer(x, key));
            return a;
        }
        String v = str(e);
        if (v.startsWith("upload/")) return new JsonPrimitive(v.replaceAll("(^|,)(?=upload/)", "$1" + base));
        for (String[] f : PRINTED)
            if (f[0].equals(path) && Arrays.asList(f).subList(2, f.length).contains(key) && v.matches("\\d+"))
                return new JsonPrimitive(new SimpleDateFormat(f[1]).format(new java.util.Date(Long.parseLong(v) * 1000)));
        return e;
    }

    /** The account logged in by the access-token header, or a 401. */
    static JsonObject me() {
        if (me == null) throw new Fail(401, "请先登录");
        return me;
    }

    static JsonObject my() {
        return me().getAsJsonObject("my");
    }

    /** A collection: the account's own one, else the shared one; a personal one needs a login. */
    static JsonElement col(String name) {
        if (me != null && my().has(name)) return my().get(name);
        if (db.getAsJsonObject("data").has(name)) return db.getAsJsonObject("data").get(name);
        if (db.getAsJsonObject("new_account").getAsJsonObject("my").has(name) || db.getAsJsonObject("new_staff").getAsJsonObject("my").has(name)) me();
        throw new Fail(500, "no collection " + name);
    }

    static JsonArray arr(String name) {
        return col(name).getAsJsonArray();
    }

    static List<JsonElement> copyOf(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    static JsonArray all(String top) {
        return db.getAsJsonArray(top);
    }

    static String value(String v, Map<String, String> p) {
        if (v.startsWith("$")) return p.getOrDefault(v.substring(1), "");
        if (v.equals("@now")) return String.valueOf(now());
        if (v.equals("@name")) return name(me());
        if (v.equals("@me")) return s(me(), "staff_id");
        if (v.equals("@sn")) return s(my().get("user"), "user_sn");
        if (v.equals("@store")) return mainStore(p);
        return v.startsWith("#") ? v.substring(1) : v;
    }

    /**
     * Filters: f=param (skipped when the param is absent, "" or "-1"; a row without f passes; the
     * param may be a comma list), f==param (exact, absent param = ""), f~param (contains), f@param
     * (the same day; either side Unix seconds or date text), f>param / f<param (that day or later / earlier).
     * A value #x is the constant x, @me / @sn / @store the caller's staff id / user_sn / asked-for or main store.
     */
    static boolean match(JsonObject r, List<String> filters, Map<String, String> p) {
        for (String f : filters) {
            String op = f.replaceAll("^[\\w|]+(==|=|~|@|>|<).*", "$1");
            String src = f.substring(f.indexOf(op) + op.length());
            String v = src.startsWith("#") || src.startsWith("@") ? value(src, p) : p.getOrDefault(src, "");
            if (!op.equals("==") && (v.isEmpty() || v.equals("-1"))) continue;
            boolean any = false, present = false;
            for (String k : f.substring(0, f.indexOf(op)).split("\\|")) {
                if (!r.has(k) || r.get(k).isJsonNull()) continue;
                present = true;
                String have = str(r.get(k));
                int c = "@><".contains(op) ? day(have).compareTo(day(v)) : 0;
                any |= op.equals("~") ? have.contains(v) : op.equals("@") ? c == 0 : op.equals(">") ? c >= 0 : op.equals("<") ? c <= 0
                        : Arrays.asList(v.split(",")).contains(have);
            }
            if (!any && (present || op.equals("=="))) return false;
        }
        return true;
    }

    static JsonArray list(JsonElement c, List<String> filters, Map<String, String> p) {
        JsonArray out = new JsonArray();
        if (num(p.get("page")) > 1) return out;
        for (JsonElement e : c.getAsJsonArray()) if (match(e.getAsJsonObject(), filters, p)) out.add(e);
        return out;
    }

    static List<JsonObject> rows(JsonElement c, List<String> filters, Map<String, String> p, String none) {
        List<JsonObject> out = new ArrayList<>();
        if (c.isJsonObject()) out.add(c.getAsJsonObject());
        else for (JsonElement e : c.getAsJsonArray()) if (match(e.getAsJsonObject(), filters, p)) out.add(e.getAsJsonObject());
        if (out.isEmpty()) throw new Fail(404, none);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonElement o, String k) {
        return o == null || !o.isJsonObject() ? "" : str(o.getAsJsonObject().get(k));
    }

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double n(JsonElement o, String k) {
        return num(s(o, k));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** The day (yyyy-MM-dd) of Unix seconds or of date text. */
    static String day(String v) {
        return v.matches("\\d+") ? new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(v) * 1000)) : v.substring(0, Math.min(10, v.length()));
    }

    /** The store asked for, else (none given) the logged-in customer's main store. */
    static String mainStore(Map<String, String> p) {
        String id = p.getOrDefault("store_id", "");
        if (id.isEmpty() && me != null) for (JsonElement m : arr("my_stores")) if (n(m, "is_main") == 1) id = s(m, "store_id");
        return id;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static JsonObject find(JsonArray a, String field, String v) {
        for (JsonElement e : a) if (str(e.getAsJsonObject().get(field)).equals(v)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject need(JsonArray a, String field, String v, String msg) {
        JsonObject o = find(a, field, v);
        if (o == null) throw new Fail(404, msg);
        return o;
    }

    static int nextId(JsonArray a, String field) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, (int) n(e, field));
        return max + 1;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject copy(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    static JsonArray strings(String v) {
        JsonArray a = new JsonArray();
        if (v == null || v.isEmpty()) return a;
        if (v.startsWith("[")) return JsonParser.parseString(v).getAsJsonArray();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    static String name(JsonObject account) {
        JsonObject m = account.getAsJsonObject("my");
        return m.has("info") ? s(m.get("info"), "real_name") : s(m.get("user"), "nickname");
    }

    static String issueToken(JsonObject account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, account);
        return t;
    }

    /** The SMS code u/send_code issued to this mobile must be the one given. */
    static void checkCode(String mobile, String code) {
        if (mobile.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail(400, "验证码错误");
    }

    public static JsonObject account(String mobile) {
        return find(all("accounts"), "mobile", mobile);
    }

    /** A customer by user_id or user_sn: one of the shared users, or a customer account's own profile (my.user, its id the user_id). */
    static JsonObject person(String id, String sn) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement u : arr("users")) l.add(u.getAsJsonObject());
        for (JsonElement a : all("accounts")) l.add(a.getAsJsonObject().getAsJsonObject("my").getAsJsonObject("user"));
        for (JsonObject u : l)
            if (!id.isEmpty() && (s(u, "user_id").equals(id) || s(u, "id").equals(id)) || !sn.isEmpty() && s(u, "user_sn").equals(sn)) return u;
        return null;
    }

    /** The account whose profile that is, or null for a shared user. */
    static JsonObject accountOf(JsonObject user) {
        for (JsonElement a : all("accounts")) if (a.getAsJsonObject().getAsJsonObject("my").get("user") == user) return a.getAsJsonObject();
        return null;
    }

    /** A customer account's profile as others see it: user_id, region and chat id from the account, 粉丝数 its followers (follows of type 3). */
    static JsonObject profile(JsonObject a) {
        JsonObject u = a.getAsJsonObject("my").getAsJsonObject("user");
        int fans = 0;
        for (JsonElement f : a.getAsJsonObject("my").getAsJsonArray("follows")) if (s(f, "type").equals("3")) fans++;
        return copy(u, "user_id", s(u, "id"), "region", s(u, "address"), "acc_id", s(a, "acc_id"), "follow_total", fans);
    }

    /** Every other customer: the shared users and the registered customer accounts' profiles. */
    static JsonArray people() {
        JsonArray out = new JsonArray();
        arr("users").forEach(out::add);
        for (JsonElement a : all("accounts")) if (a != me && n(a, "registered") == 1) out.add(profile(a.getAsJsonObject()));
        return out;
    }

    /** Adds the user to that friends list, once. */
    static void befriend(JsonArray friends, JsonObject u) {
        if (find(friends, "user_sn", s(u, "user_sn")) == null)
            friends.add(obj("acc_id", imId(u), "user_sn", s(u, "user_sn"), "avatar", s(u, "avatar"), "real_name", s(u, "nickname")));
    }

    /** The chat account of a customer: an account's own, else the shared user's. */
    static String imId(JsonObject user) {
        JsonObject a = accountOf(user);
        return s(a != null ? a : user, "acc_id");
    }

    /** Whether the caller follows that user (its own follows of type 1, by user_id or user_sn). */
    static boolean following(String id, String sn) {
        for (JsonElement f : arr("follows"))
            if (s(f, "type").equals("1") && (!id.isEmpty() && s(f, "id").equals(id) || !sn.isEmpty() && s(f, "user_sn").equals(sn))) return true;
        return false;
    }

    /** Whether that user is among the caller's own friends. */
    static boolean befriended(String sn) {
        return !sn.isEmpty() && find(arr("friends"), "user_sn", sn) != null;
    }

    /** A user as the caller sees them: is_follow and is_friend from the caller's own follows and friends. */
    static JsonObject seen(JsonObject u) {
        return copy(u, "is_follow", following(s(u, "user_id"), s(u, "user_sn")) ? 1 : 0, "is_friend", befriended(s(u, "user_sn")) ? 1 : 0);
    }

    static JsonObject loginBean(JsonObject a, int infoCode) {
        JsonObject u = a.getAsJsonObject("my").getAsJsonObject(a.has("role_id") ? "info" : "user");
        return obj("token", issueToken(a), "acc_id", s(a, "acc_id"), "acc_token", s(a, "acc_token"), "info_code", infoCode,
                "info_msg", infoCode == 2222 ? "登录成功" : "请完善资料", "login_type", a.has("role_id") ? "b" : "c",
                "no_sn", a.has("role_id") ? s(a, "no_sn") : s(u, "user_sn"), "role_id", (int) n(a, "role_id"),
                "is_supervisor", (int) n(a, "is_supervisor"));
    }

    static void walletLog(String name, double amount, int type) {
        JsonObject w = my().getAsJsonObject("wallet");
        double balance = n(w, "balance") + (type == 0 ? amount : -amount);
        if (balance < 0) throw new Fail(400, "余额不足");
        w.addProperty("balance", money(balance));
        w.getAsJsonArray("log").add(obj("log_name", name, "money", (type == 0 ? "+" : "-") + money(amount), "add_time", String.valueOf(now()), "type", type));
    }

    static long seconds(String v) {
        if (v.matches("\\d+")) return Long.parseLong(v);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(f).parse(v).getTime() / 1000;
            } catch (java.text.ParseException ignored) {
            }
        throw new Fail(400, "时间格式不正确: " + v);
    }

    // ---------------------------------------------------------------- special endpoints

    static JsonElement special(String name, Map<String, String> p) {
        switch (name) {
            case "sendCode": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
                codes.put(mobile, mobile.substring(7));
                System.out.println("[backend] SMS code for " + mobile + ": " + codes.get(mobile));
                return null;
            }
            case "login": {
                String mobile = p.getOrDefault("mobile", ""), pass = p.getOrDefault("passwd", "");
                JsonObject a = account(mobile);
                String open = p.getOrDefault("open_id", "");
                if (!open.isEmpty()) {
                    a = null;
                    for (JsonElement e : all("accounts")) if (s(e, "weixin").equals(open) || s(e, "qq").equals(open)) a = e.getAsJsonObject();
                    if (a == null) throw new Fail(404, "该账号未绑定手机号");
                } else if ("1".equals(p.get("login_type"))) {
                    checkCode(mobile, pass);
                    codes.remove(mobile);
                    if (a == null) a = newAccount(mobile);
                } else if (a == null || !s(a, "password").equals(pass) || pass.isEmpty()) {
                    throw new Fail(400, "账号或密码错误");
                }
                return loginBean(a, n(a, "registered") == 1 ? 2222 : 1111);
            }
            case "bindUser": {
                String mobile = p.getOrDefault("mobile", "");
                checkCode(mobile, p.getOrDefault("code", ""));
                codes.remove(mobile);
                JsonObject a = account(mobile);
                if (a == null) a = newAccount(mobile);
                a.addProperty("2".equals(p.get("open_type")) ? "qq" : "weixin", p.getOrDefault("open_id", ""));
                return loginBean(a, n(a, "registered") == 1 ? 2222 : 2200);
            }
            case "staffLogin": {
                String account = p.getOrDefault("account", ""), pass = p.getOrDefault("password", "");
                for (JsonElement e : all("staff"))
                    if ((s(e, "account").equals(account) || s(e, "mobile").equals(account)) && s(e, "password").equals(pass) && !pass.isEmpty())
                        return loginBean(e.getAsJsonObject(), 2222);
                throw new Fail(400, "账号或密码错误");
            }
            case "checkCode":
                checkCode(p.getOrDefault("mobile", ""), p.getOrDefault("code", ""));
                return null;
            case "forgetPwd": {
                String mobile = p.getOrDefault("mobile", "");
                checkCode(mobile, p.getOrDefault("code", ""));
                JsonObject a = account(mobile);
                if (a == null) throw new Fail(404, "该手机号未注册");
                setPassword(a, p);
                codes.remove(mobile);
                return null;
            }
            case "modifyPwd":
                if (!s(me(), "password").equals(p.getOrDefault("old_password", ""))) throw new Fail(400, "原密码错误");
                setPassword(me(), p);
                return null;
            case "setMobile": {
                String mobile = p.getOrDefault("mobile", "");
                checkCode(mobile, p.getOrDefault("code", ""));
                if ("0".equals(p.get("type"))) {
                    if (!mobile.equals(s(me(), "mobile"))) throw new Fail(400, "不是当前绑定的手机号");
                } else {
                    if (account(mobile) != null) throw new Fail(400, "该手机号已被使用");
                    me().addProperty("mobile", mobile);
                    my().getAsJsonObject("user").addProperty("mobile", mobile);
                }
                codes.remove(mobile);
                return null;
            }
            case "setOauth":
                me().addProperty("1".equals(p.get("type")) ? "qq" : "weixin", p.getOrDefault("open_id", ""));
                return null;
            case "safety":
                return obj("mobile", s(me(), "mobile"), "weixin", s(me(), "weixin"), "qq", s(me(), "qq"), "password", s(me(), "password").isEmpty() ? "" : "1");
            case "cancelAccount":
                all("accounts").remove(me());
                tokens.values().removeIf(a -> a == me);
                return null;
            case "regStatus":
                return obj("reg_status", (int) n(me(), "registered"));
            case "register": {
                JsonObject u = my().getAsJsonObject("user");
                for (String k : new String[]{"avatar", "nickname", "sex", "birthday", "address", "height", "weight", "exercise_status", "exercise_target", "interest"})
                    if (p.containsKey(k)) u.addProperty(k, p.get(k));
                me().addProperty("registered", 1);
                return new JsonPrimitive(s(u, "user_sn"));
            }
            case "userUpdate": {
                JsonObject u = my().getAsJsonObject("user");
                for (Map.Entry<String, String> e : p.entrySet())
                    if (!e.getKey().equals("id")) u.addProperty(e.getKey().equals("Friend") ? "is_friend" : e.getKey(), e.getValue());
                return null;
            }
            case "userIndex": {
                JsonObject u = my().getAsJsonObject("user"), m = motion(my()).getAsJsonArray("all_motion").get(0).getAsJsonObject();
                return obj("user", obj("nickname", s(u, "nickname"), "avatar", s(u, "avatar")),
                        "durations", obj("consume_calorie", s(m, "consume_calorie"), "motion_time", s(m, "motion_time")), "advert", col("advert"));
            }
            case "cardBind": {
                JsonObject c = find(arr("card_codes"), "user_card_sn", p.getOrDefault("card_sn", ""));
                if (c == null || n(c, "bound") == 1) throw new Fail(400, "卡号不存在或已绑定");
                c.addProperty("bound", 1);
                arr("my_cards").add(c.deepCopy());
                return null;
            }
            case "probation":
                for (String[] k : new String[][]{{"name", "请输入品牌名称"}, {"area_id", "请选择所在地区"}, {"contact", "请输入联系人"}, {"mobile", "请输入手机号"}, {"code", "请输入验证码"}})
                    if (p.getOrDefault(k[0], "").trim().isEmpty()) throw new Fail(400, k[1]);
                checkCode(p.getOrDefault("mobile", ""), p.getOrDefault("code", ""));
                arr("probations").add(copy(obj(), "name", p.get("name"), "contact", p.get("contact"), "mobile", p.get("mobile"),
                        "province_id", p.get("province_id"), "city_id", p.get("city_id"), "area_id", p.get("area_id"), "add_time", now()));
                return null;
            case "bindAdviser": {
                JsonObject a = need(arr("advisers"), "st_id", p.getOrDefault("staff_id", ""), "没有这个顾问");
                my().add("adviser", a.deepCopy());
                return null;
            }
            case "im": {
                JsonObject u = person("", p.getOrDefault("user_sn", ""));
                if (u == null) throw new Fail(404, "用户不存在");
                if (imId(u).isEmpty()) u.addProperty("acc_id", "im_" + s(u, "user_sn"));
                return obj("acc_id", imId(u));
            }
            case "vod": {
                // the video goes up by PUT to this server's upload/ folder
                String id = "v" + (++seq);
                return obj("UploadAddress", base + "upload/" + id + ".mp4", "VideoId", id, "UploadAuth", "local");
            }
            case "upload": {
                me();
                if (files.isEmpty()) throw new Fail(400, "没有上传文件");
                String saved = null;
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    saved = (++seq) + "_" + new File(f.getKey()).getName().replaceAll("[^\\w.-]", "_");
                    try {
                        Files.write(uploads.resolve(saved), f.getValue());
                    } catch (IOException e) {
                        throw new Fail(500, "上传失败");
                    }
                }
                return obj("save_name", "upload/" + saved);
            }
            case "home": {
                JsonObject h = col("home").getAsJsonObject().deepCopy();
                JsonArray acty = new JsonArray(), course = new JsonArray(), shop = new JsonArray(), store = new JsonArray();
                for (JsonElement a : arr("acts")) if (n(a, "status") == 1) acty.add(obj("acty_name", s(a, "name"), "acty_url", s(a, "url")));
                if (me != null) for (JsonElement c : arr("pay_course"))
                    if (n(c, "is_cancel") == 0 && n(c, "is_sign") == 0)
                        course.add(obj("course_name", s(c, "course_name"), "schedule_time", s(c, "schedule_time"), "course_type", "0".equals(s(c, "course_type")) ? "团课" : "私教"));
                for (JsonElement g : arr("goods")) if (n(g, "is_hot") == 1 && shop.size() < 4)
                    shop.add(obj("type", 1, "shop_id", s(g, "goods_id"), "shop_name", s(g, "name"), "shop_price", s(g, "price"), "shop_img", s(g, "image")));
                for (JsonElement st : arr("stores")) if (store.size() < 2)
                    store.add(obj("id", s(st, "id"), "store_name", s(st, "store_name"), "address", s(st, "address"), "image", s(st, "image")));
                h.add("acty", acty);
                h.add("course", course);
                h.add("shop", shop);
                h.add("store", store);
                return h;
            }
            case "brand": {
                JsonObject st = find(arr("stores"), "id", mainStore(p));
                if (st == null) st = arr("stores").get(0).getAsJsonObject();
                JsonObject about = col("about").getAsJsonObject();
                JsonArray stores = new JsonArray(), league = new JsonArray(), coach = new JsonArray(), video = new JsonArray();
                for (JsonElement e : arr("stores"))
                    stores.add(obj("image", s(e, "image"), "address", s(e, "address"), "name", s(e, "store_name"), "mobile", s(e, "mobile"), "lat", n(e, "lat"), "lng", n(e, "lng")));
                for (JsonElement e : arr("group_courses")) if (s(e, "store_id").equals(s(st, "id")))
                    league.add(obj("c_id", s(e, "course_id"), "name", s(e, "name"), "logo", s(e, "logo"), "course_type", "0", "number", s(e, "number"), "staff_id", s(e, "staff_id"),
                            "schedule_date", now(), "school_time", s(e, "school_time"), "order_num", s(e, "make_total"), "schedule_id", s(e, "schedule_id")));
                for (JsonElement e : arr("coaches")) if (s(e, "store_id").equals(s(st, "id"))) coach.add(e);
                for (JsonElement e : arr("videos"))
                    video.add(obj("va_id", s(e, "id"), "name", s(e, "name"), "file_url", s(e, "file_url"), "va_type", s(e, "type"), "image", s(e, "image")));
                return obj("store_id", s(st, "id"), "carousel", st.get("carousel"), "brand_info", obj("image", s(about, "logo"), "name", s(about, "name"),
                        "mobile", s(st, "mobile"), "address", s(st, "address"), "intro", s(about, "intro"), "lat", n(st, "lat"), "lng", n(st, "lng")),
                        "store", stores, "league_course", league, "coach", coach, "video", video);
            }
            case "collect":
                return collect(p);
            case "uncollect": {
                String type = p.getOrDefault("type", "");
                List<String> ids = Arrays.asList(p.getOrDefault("id", "").split(","));
                int removed = 0;
                for (JsonElement c : copyOf(arr("collects")))
                    if (s(c, "type").equals(type) && ids.contains(s(c, "sid"))) {
                        arr("collects").remove(c);
                        JsonObject src = source(type, s(c, "sid"));
                        if (src != null) src.addProperty("is_collect", type.matches("[01]") ? 2 : 0);
                        removed++;
                    }
                if (removed == 0) throw new Fail(404, "未收藏");
                return null;
            }
            case "setMain": {
                boolean found = false;
                for (JsonElement m : arr("my_stores")) {
                    boolean main = s(m, "store_id").equals(p.getOrDefault("store_id", ""));
                    m.getAsJsonObject().addProperty("is_main", main ? 1 : 0);
                    found |= main;
                }
                if (!found) throw new Fail(404, "没有这个门店");
                return new JsonPrimitive(issueToken(me()));
            }
            case "settlement":
                return settle(p);
            case "confirmOrder":
                return confirmOrder(p);
            case "pay":
                return pay(p);
            case "orders": {
                String[] tab = {"", "0,1,2,3,4,5,6", "1", "2,3", "4,5"};
                int t = (int) num(p.get("type"));
                return list(arr("orders"), java.util.Collections.singletonList("status=#" + (t >= 1 && t <= 4 ? tab[t] : "")), p);
            }
            case "address":
                return address(p);
            case "wallet": {
                JsonObject w = my().getAsJsonObject("wallet").deepCopy();
                w.add("log", list(w.get("log"), java.util.Collections.singletonList("type=type"), p));
                return w;
            }
            case "integral": {
                JsonObject w = my().getAsJsonObject("integral").deepCopy();
                w.add("integral", list(w.get("integral"), java.util.Collections.singletonList("type=type"), p));
                return w;
            }
            case "groupCourses": {
                JsonArray out = new JsonArray();
                String date = p.getOrDefault("date", today());
                if ("0".equals(p.get("course_id"))) p.remove("course_id");
                // a group class is offered on its weekday (schedule_week, 0 Sunday, 1 Monday .. 6 Saturday)
                String week = String.valueOf(java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7);
                for (JsonElement e : list(arr("group_courses"), Arrays.asList("store_id=store_id", "course_id=course_id", "schedule_week==#" + week), p)) {
                    JsonObject c = copy(e.getAsJsonObject(), "schedule_date", date, "is_make", 0);
                    if (me != null) for (JsonElement b : arr("pay_course"))
                        if (s(b, "schedule_id").equals(s(c, "schedule_id")) && s(b, "date").equals(date) && n(b, "is_cancel") == 0) c.addProperty("is_make", 1);
                    out.add(c);
                }
                return out;
            }
            case "courseAdd": {
                JsonObject c = need(arr("group_courses"), "schedule_id", p.getOrDefault("schedule_id", ""), "课程不存在");
                String date = p.getOrDefault("date", today());
                for (JsonElement b : arr("pay_course"))
                    if (s(b, "schedule_id").equals(s(c, "schedule_id")) && s(b, "date").equals(date) && n(b, "is_cancel") == 0) throw new Fail(400, "已预约该课程");
                if (n(c, "make_total") >= n(c, "number")) throw new Fail(400, "该课程已约满");
                c.addProperty("make_total", (int) n(c, "make_total") + 1);
                JsonObject st = find(arr("stores"), "id", s(c, "store_id"));
                int id = nextId(arr("pay_course"), "id");
                arr("pay_course").add(obj("id", id, "s_name", s(st, "store_name"), "course_name", s(c, "name"), "course_type", "0", "real_name", s(c, "real_name"),
                        "order_num", s(c, "make_total"), "schedule_time", date + " " + s(c, "school_time"), "address", s(st, "address"), "is_cancel", 0, "is_sign", 0,
                        "mobile", s(st, "mobile"), "schedule_id", s(c, "schedule_id"), "course_id", s(c, "course_id"), "staff_id", s(c, "staff_id"), "date", date, "is_pay", 0));
                reservation(s(c, "staff_id"), date + " " + s(c, "school_time"), 0);
                return new JsonPrimitive("YY" + id);
            }
            case "payCourse": {
                int t = (int) num(p.get("type"));
                List<String> f = new ArrayList<>(Arrays.asList("schedule_time@date", "is_pay=is_pay", "is_cancel=#0"));
                if (t == 2) f.add("is_sign=#1");
                if (t == 3) f.add("is_sign=#0");
                return list(arr("pay_course"), f, p);
            }
            case "cancelCourse": {
                JsonObject b = need(arr("pay_course"), "id", p.getOrDefault("reservation_id", ""), "预约不存在");
                if (n(b, "is_cancel") == 1 || n(b, "is_sign") == 1) throw new Fail(400, "该预约已签到或已取消");
                b.addProperty("1".equals(p.get("type")) ? "is_sign" : "is_cancel", 1);
                return null;
            }
            case "coachBook": {
                JsonObject o = need(arr("my_coach"), "id", p.getOrDefault("order_id", ""), "私教课不存在");
                if (n(o, "class_num") >= n(o, "course_num")) throw new Fail(400, "课时已用完");
                String time = p.getOrDefault("date_time", ""), from = s(o, "start_time"), to = s(o, "end_time");
                if (!within(hm(time), from, to)) throw new Fail(400, "不在教练的上课时间内(" + from + "-" + to + ")");
                booked(o, time, 1);
                reservation(s(o, "staff_id"), time, 0).addProperty("order_id", s(o, "id"));
                return null;
            }
            case "trainList": {
                JsonArray l = list(arr("train_courses"), Arrays.asList("category_id=category_id", "level=difficult", "filter_id=filter_ids"), p);
                String sort = p.getOrDefault("sort_order", "");
                String key = sort.equals("new") ? "add_time" : sort.equals("duration") ? "duration" : sort.equals("fat_burn") ? "calorie" : null;
                if (key == null) return l;
                List<JsonElement> sorted = copyOf(l);
                sorted.sort((a, b) -> Double.compare(n(a, key), n(b, key)) * (key.equals("duration") ? 1 : -1));
                JsonArray out = new JsonArray();
                sorted.forEach(out::add);
                return out;
            }
            case "setTarget": {
                JsonObject t = obj("target_week_days", (int) num(p.get("days")), "target_day_minute", (int) num(p.get("motion_time")));
                if (n(t, "target_week_days") < 1 || n(t, "target_week_days") > 7) throw new Fail(400, "每周天数应为1-7");
                my().add("target", t);
                return null;
            }
            case "motionStart": {
                JsonArray m = arr("motions");
                int id = nextId(m, "motion_id");
                m.add(obj("motion_id", id, "course_id", p.get("course_id"), "start_time", p.getOrDefault("start_time", String.valueOf(now()))));
                return obj("motion_id", id);
            }
            case "motionEnd": {
                JsonObject m = need(arr("motions"), "motion_id", p.getOrDefault("motion_id", ""), "运动记录不存在");
                if (m.has("motion_time")) throw new Fail(400, "运动已结束");
                double min = num(p.get("motion_time")), cal = num(p.get("consume_calorie"));
                m.addProperty("motion_time", (int) min);
                m.addProperty("consume_calorie", (int) cal);
                // a training course's workout is a 健身 workout (type 1 of the history's sport types), whatever its course; a day's workouts stand under one date
                JsonArray durations = my().getAsJsonObject("history").getAsJsonArray("durations");
                JsonObject day = find(durations, "date", today());
                if (day == null) durations.add(day = obj("date", today(), "data", new JsonArray()));
                day.getAsJsonArray("data").add(obj("course_category_id", 1, "step_number", "0", "his", String.valueOf((int) min), "consume_calorie", String.valueOf((int) cal), "distance", "0", "speed", "0"));
                return null;
            }
            case "motion":
                return motion(my());
            case "plan":
                return plan(p);
            case "history": {
                // type 0 all sports; another type (the picker's 1 健身 .. 5 行走) keeps that type's entries; the totals count the entries listed
                JsonObject h = my().getAsJsonObject("history").deepCopy();
                String from = p.getOrDefault("start_date", ""), to = p.getOrDefault("end_date", ""), type = p.getOrDefault("type", "0");
                boolean one = !type.isEmpty() && !type.equals("0");
                JsonArray d = new JsonArray();
                java.util.Set<String> days = new java.util.HashSet<>();
                double min = 0, cal = 0, km = 0;
                int count = 0;
                for (JsonElement e : h.getAsJsonArray("durations"))
                    if (num(p.get("page")) <= 1 && (from.isEmpty() || s(e, "date").compareTo(from) >= 0) && (to.isEmpty() || s(e, "date").compareTo(to) <= 0)) {
                        JsonArray rows = new JsonArray();
                        for (JsonElement r : e.getAsJsonObject().getAsJsonArray("data"))
                            if (!one || s(r, "course_category_id").equals(type)) rows.add(r);
                        if (rows.size() == 0) continue;
                        d.add(obj("date", s(e, "date"), "data", rows));
                        days.add(s(e, "date"));
                        for (JsonElement r : rows) {
                            min += n(r, "his");
                            cal += n(r, "consume_calorie");
                            km += n(r, "distance");
                            count++;
                        }
                    }
                h.add("all_motion", obj("motion_time", String.valueOf((int) min), "speed", String.format(java.util.Locale.US, "%.1f", min > 0 ? km * 60 / min : 0),
                        "total_days", days.size(), "num", count, "consume_calorie", String.valueOf((int) cal)));
                h.add("durations", d);
                return h;
            }
            case "postList": {
                // type 1 hot: every public post; 2 followed, 3 friends, 4 same city: by the author's relation to me
                String type = p.getOrDefault("type", "1");
                JsonArray out = new JsonArray();
                for (JsonElement e : list(arr("posts"), Arrays.asList("content~title", "is_open=#1"), p)) {
                    JsonObject u = find(arr("users"), "user_sn", s(e, "user_sn"));
                    if (type.equals("2") && !following("", s(e, "user_sn")) || type.equals("3") && !befriended(s(e, "user_sn"))
                            || type.equals("4") && (u == null || !s(u, "region").equals(s(my().get("user"), "address")))) continue;
                    out.add(e);
                }
                return out;
            }
            case "praise": {
                JsonObject post = need(arr("posts"), "id", p.getOrDefault("post_id", ""), "帖子不存在");
                boolean on = n(post, "is_praise") == 0;
                post.addProperty("is_praise", on ? 1 : 0);
                post.addProperty("praise_num", (int) n(post, "praise_num") + (on ? 1 : -1));
                return new JsonPrimitive((int) n(post, "praise_num"));
            }
            case "postAdd": {
                JsonObject u = my().getAsJsonObject("user");
                String content = p.getOrDefault("content", ""), img = p.getOrDefault("img", "");
                if (content.isEmpty() && img.isEmpty()) throw new Fail(400, "内容不能为空");
                JsonArray images = strings(img);
                arr("posts").add(obj("id", nextId(arr("posts"), "id"), "user_sn", s(u, "user_sn"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"),
                        "content", content, "images", images, "file_url", images.size() > 0 ? str(images.get(0)) : "", "video_image", p.getOrDefault("video_image", ""),
                        "post_type", (int) num(p.get("post_type")), "topic_id", p.getOrDefault("topic_id", ""), "address", p.getOrDefault("address", ""),
                        "is_open", p.getOrDefault("is_open", "1"), "is_collect", "0", "is_praise", 0, "praise_num", 0, "comment_num", 0, "height", 0, "add_time", String.valueOf(now())));
                return null;
            }
            case "myPosts": {
                JsonArray out = new JsonArray();
                if (num(p.get("page")) > 1) return out;
                String sn = s(my().get("user"), "user_sn");
                for (JsonElement e : arr("posts"))
                    if (s(e, "user_sn").equals(sn)) {
                        JsonArray files = new JsonArray();
                        for (JsonElement f : e.getAsJsonObject().getAsJsonArray("images")) files.add(obj("file_url", str(f), "video_image", s(e, "video_image")));
                        out.add(copy(e.getAsJsonObject(), "file_url", files, "name", s(e, "nickname"), "praise_num", s(e, "praise_num"),
                                "is_collect", (int) n(e, "is_collect"), "real_url", new JsonArray()));
                    }
                return out;
            }
            case "postComments": {
                JsonArray l = list(arr("post_comments"), java.util.Collections.singletonList("post_id==post_id"), p);
                return obj("comments", l, "count", l.size());
            }
            case "comment":
                return comment(p);
            case "friendInfo": {
                String sn = p.getOrDefault("user_sn", "");
                JsonObject u = person("", sn), a = u == null ? null : accountOf(u);
                if (u == null) throw new Fail(404, "用户不存在");
                // a customer account's page (one's own, is_user 1, or another's) from its profile
                if (a != null) u = copy(profile(a), "is_user", a == me ? 1 : 0);
                JsonArray posts = new JsonArray();
                for (JsonElement e : arr("posts"))
                    if (s(e, "user_sn").equals(sn)) posts.add(copy(e.getAsJsonObject(), "post_time", s(e, "add_time"), "post_type", s(e, "post_type")));
                return copy(seen(u), "post", posts);
            }
            case "social": {
                // type 0 recommended: users not yet my friends; 1 nearby: users of my city; 2 my contacts (mobile list)
                String type = p.getOrDefault("type", "0");
                JsonArray out = new JsonArray();
                for (JsonElement u : list(people(), java.util.Collections.singletonList("mobile=mobile"), p))
                    if (type.equals("0") ? !befriended(s(u, "user_sn")) : !type.equals("1") || s(u, "region").equals(s(my().get("user"), "address"))) out.add(seen(u.getAsJsonObject()));
                return out;
            }
            case "userSearch": {
                JsonArray out = new JsonArray();
                for (JsonElement u : list(people(), java.util.Collections.singletonList("nickname|mobile~keyword"), p)) out.add(seen(u.getAsJsonObject()));
                return out;
            }
            case "partakers": {
                // a participant's 关注 asks to be friends (u/add_friend), so its is_follow answers whether we are friends
                JsonArray out = new JsonArray();
                for (JsonElement e : list(arr("partakers"), Arrays.asList("course_id=course_id", "type=type"), p))
                    out.add(copy(e.getAsJsonObject(), "is_follow", befriended(s(person(s(e, "user_id"), ""), "user_sn")) ? 1 : 0));
                return out;
            }
            case "ranking": {
                // by calories burnt, from each user's own data: the other users' and every registered customer's workouts
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement u : arr("users")) l.add(obj("avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "consume_calorie", s(u, "consume_calorie")));
                for (JsonElement a : all("accounts"))
                    if (n(a, "registered") == 1) {
                        JsonObject m = a.getAsJsonObject().getAsJsonObject("my"), total = motion(m).getAsJsonArray("all_motion").get(0).getAsJsonObject();
                        l.add(obj("avatar", s(m.get("user"), "avatar"), "nickname", s(m.get("user"), "nickname"), "consume_calorie", s(total, "consume_calorie")));
                    }
                l.sort((a, b) -> Double.compare(n(b, "consume_calorie"), n(a, "consume_calorie")));
                JsonArray out = new JsonArray();
                l.forEach(out::add);
                return out;
            }
            case "addFriend": {
                JsonObject u = person(p.getOrDefault("friend_id", ""), p.getOrDefault("no_sn", ""));
                if (u == null) throw new Fail(404, "用户不存在");
                JsonObject a = accountOf(u), mine = my().getAsJsonObject("user");
                if (s(u, "user_sn").equals(s(mine, "user_sn"))) throw new Fail(400, "不能添加自己为好友");
                if (befriended(s(u, "user_sn"))) throw new Fail(400, "已经是好友了");
                // a customer account gets a request in its 好友申请 (once); a shared user with no account accepts at once
                if (a == null) befriend(arr("friends"), u);
                else {
                    JsonArray requests = a.getAsJsonObject("my").getAsJsonArray("friend_requests");
                    for (JsonElement r : requests) if (s(r, "user_sn").equals(s(mine, "user_sn")) && n(r, "status") == 0) return null;
                    requests.add(obj("msg_id", nextId(requests, "msg_id"), "user_sn", s(mine, "user_sn"), "avatar", s(mine, "avatar"), "nickname", s(mine, "nickname"),
                            "remark", p.getOrDefault("remark", ""), "status", 0));
                }
                return null;
            }
            case "follow": {
                // the follow is the caller's own; for others only the followed user's 粉丝数 (follow_total) changes
                String id = p.getOrDefault("no_id", "");
                JsonObject u = person(id, "");
                if (u == null) throw new Fail(404, "用户不存在");
                if (following(id, s(u, "user_sn"))) throw new Fail(400, "已关注");
                // a customer account lists the follower among its 粉丝 (its count), a shared user counts one more
                JsonObject a = accountOf(u), mine = my().getAsJsonObject("user");
                if (a != null) a.getAsJsonObject("my").getAsJsonArray("follows").add(obj("type", 3, "id", s(mine, "id"), "user_sn", s(mine, "user_sn"),
                        "avatar", s(mine, "avatar"), "name", s(mine, "nickname"), "post_num", 0));
                else u.addProperty("follow_total", (int) n(u, "follow_total") + 1);
                arr("follows").add(obj("type", 1, "id", id, "user_sn", s(u, "user_sn"), "avatar", s(u, "avatar"), "name", s(u, "nickname"), "post_num", 0));
                return null;
            }
            case "unfollow": {
                String type = p.getOrDefault("type", "1"), id = p.getOrDefault("id", "");
                JsonObject f = null;
                for (JsonElement e : arr("follows")) if (s(e, "type").equals(type) && (s(e, "id").equals(id) || s(e, "user_sn").equals(id))) f = e.getAsJsonObject();
                if (f == null) throw new Fail(404, "未关注");
                arr("follows").remove(f);
                JsonObject u = type.equals("1") ? person(s(f, "id"), s(f, "user_sn")) : null;
                JsonObject a = u == null ? null : accountOf(u);
                if (a != null) {
                    JsonArray fans = a.getAsJsonObject("my").getAsJsonArray("follows");
                    for (JsonElement e : copyOf(fans)) if (s(e, "type").equals("3") && s(e, "user_sn").equals(s(my().get("user"), "user_sn"))) fans.remove(e);
                } else if (u != null) u.addProperty("follow_total", Math.max(0, (int) n(u, "follow_total") - 1));
                return null;
            }
            case "dealFriend": {
                JsonObject r = need(arr("friend_requests"), "msg_id", p.getOrDefault("msg_id", ""), "申请不存在");
                if ("1".equals(p.get("type"))) {
                    // both become friends: the asker in my list, and I in the asking account's, where my own pending request to them is settled too
                    r.addProperty("status", 1);
                    JsonObject u = person("", s(r, "user_sn")), a = u == null ? null : accountOf(u);
                    befriend(arr("friends"), u == null ? r : u);
                    if (a != null) {
                        JsonObject mine = my().getAsJsonObject("user");
                        befriend(a.getAsJsonObject("my").getAsJsonArray("friends"), mine);
                        for (JsonElement e : a.getAsJsonObject("my").getAsJsonArray("friend_requests"))
                            if (s(e, "user_sn").equals(s(mine, "user_sn"))) e.getAsJsonObject().addProperty("status", 1);
                    }
                } else {
                    arr("friend_requests").remove(r);
                }
                return null;
            }
            case "msgIndex": {
                JsonObject c = obj("system", 0, "shop", 0, "praise", 0, "comment", 0, "fans", 0, "friend", 0);
                for (JsonElement m : arr("messages"))
                    if (n(m, "is_read") == 0 && c.has(s(m, "type"))) c.addProperty(s(m, "type"), (int) n(c, s(m, "type")) + 1);
                for (JsonElement r : arr("friend_requests")) if (n(r, "status") == 0) c.addProperty("friend", (int) n(c, "friend") + 1);
                return c;
            }
            case "msgDetail": {
                JsonObject m = need(arr("messages"), "msg_id", p.getOrDefault("msg_id", ""), "消息不存在");
                m.addProperty("is_read", 1);
                return m;
            }
            // ---- staff
            case "bsIndex": {
                JsonObject info = my().getAsJsonObject("info"), t = my().getAsJsonObject("targets");
                int pending = 0, members = 0, sneaks = 0, myMembers = 0, mySneaks = 0;
                for (JsonElement r : arr("reservations")) if (s(r, "staff_id").equals(s(me, "staff_id")) && n(r, "is_confirm") == 0) pending++;
                for (JsonElement m : arr("members")) {
                    boolean mine = s(m, "staff_id").equals(s(me, "staff_id"));
                    if (n(m, "user_type") == 0) { members++; if (mine) myMembers++; } else { sneaks++; if (mine) mySneaks++; }
                }
                return obj("course_num", pending, "ranking", String.valueOf(rankOf(me())), "staff_info", obj("real_name", s(info, "real_name"), "group_id", (int) n(me, "role_id"),
                        "name", s(info, "name"), "avatar", s(info, "avatar")), "user_num", obj("membership_num", members, "sneak_num", sneaks),
                        "plan", obj("sneak_target", (int) n(t, "sneak_target"), "membership_target", (int) n(t, "membership_target"), "sneak_finish", mySneaks, "membership_finish", myMembers));
            }
            case "userCourse": {
                JsonObject m = find(arr("members"), "mobile", p.getOrDefault("mobile", ""));
                if (m == null) throw new Fail(404, "该用户不存在");
                return member(m);
            }
            case "helpOrder": {
                // within the coach's hours that day (as m/personal_job answers them), no more lessons than the member has left;
                // booked in the member's own 我的私教课 as the member's own booking is
                JsonObject m = need(arr("members"), "user_id", p.getOrDefault("user_id", ""), "该用户不存在");
                String time = p.getOrDefault("schedule_time", ""), coach = p.getOrDefault("coach_id", s(me(), "staff_id"));
                String at = hm(time);
                boolean inHours = false;
                for (JsonElement h : coachTimes(coach, time))
                    inHours |= str(h).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d") && within(at, str(h).substring(0, 5), str(h).substring(6));
                if (!inHours) throw new Fail(400, "不在教练的上课时间内");
                JsonObject course = null;
                for (JsonElement c : coursesOf(m)) if (s(c, "course_id").equals(p.getOrDefault("course_id", "")) && s(c, "staff_id").equals(coach)) course = c.getAsJsonObject();
                int lessons = (int) num(p.get("class_num"));
                if (course == null) throw new Fail(404, "该会员没有这门课程");
                if (lessons < 1 || lessons > n(course, "course_num") - n(course, "class_num")) throw new Fail(400, "剩余课时不足");
                booked(course, time, lessons);
                JsonObject r = reservation(coach, time, 1);
                r.addProperty("nickname", s(m, "name"));
                r.addProperty("mobile", s(m, "mobile"));
                r.addProperty("class_num", String.valueOf(lessons));
                r.addProperty("course_id", p.getOrDefault("course_id", ""));
                r.addProperty("order_id", s(course, "id"));
                lesson(r, course);
                return null;
            }
            case "confirm": {
                // a private lesson (order_id, in the member's 我的私教课): confirmed, it goes on the coach's 课程表; refused, it is
                // cancelled there and its lessons count back
                JsonObject r = rows(arr("reservations"), Arrays.asList("id==reservation_id", "is_confirm=#0"), p, "记录不存在或当前状态不可操作").get(0);
                r.addProperty("is_confirm", (int) num(p.get("type")));
                JsonObject a = account(s(r, "mobile")), course = a == null ? null : find(a.getAsJsonObject("my").getAsJsonArray("my_coach"), "id", s(r, "order_id"));
                if (course == null) return null;
                if (n(r, "is_confirm") == 1) {
                    lesson(r, course);
                    return null;
                }
                int lessons = Math.max(1, (int) n(r, "class_num"));
                course.addProperty("class_num", (int) n(course, "class_num") - lessons);
                course.addProperty("order_num", (int) n(course, "order_num") - lessons);
                for (JsonElement e : course.getAsJsonArray("record"))
                    if (s(e, "school_time").equals(s(r, "schedule_time")) && s(e, "course_status").equals("待上课")) {
                        e.getAsJsonObject().addProperty("course_status", "已取消");
                        break;
                    }
                return null;
            }
            case "memberships": {
                // cards from the shared memberships; private courses from the member's own account's 我的私教课, lessons left as m/user_course counts them
                JsonObject m = need(arr("members"), "user_id", p.getOrDefault("user_id", ""), "客户不存在");
                JsonArray out = list(arr("memberships"), Arrays.asList("user_id==user_id", "co_id==#0"), p);
                if (num(p.get("page")) <= 1) for (JsonElement c : coursesOf(m))
                    out.add(obj("user_id", s(m, "user_id"), "co_id", (int) n(c, "id"), "course_name", s(c, "course_name"), "name", s(c, "course_name"), "order_sn", s(c, "order_sn"),
                            "add_time", s(c, "add_time"), "expiration_time", s(c, "expiration_time"), "card_id", "", "valid_num", (int) (n(c, "course_num") - n(c, "class_num")),
                            "num", s(c, "course_num"), "price", s(c, "price")));
                return out;
            }
            case "coachTimes":
                return coachTimes(p.getOrDefault("staff_id", ""), p.getOrDefault("date", today()));
            case "material":
                return new JsonPrimitive(s(need(arr("study"), "esm_id", p.getOrDefault("id", ""), "资料不存在"), "content"));
            case "workTime": {
                JsonObject row = p.containsKey("id") ? need(arr("schedule"), "id", p.get("id"), "工作时间不存在") : obj("id", nextId(arr("schedule"), "id"));
                for (JsonElement d : JsonParser.parseString(p.getOrDefault("data", "[]")).getAsJsonArray()) {
                    JsonArray times = new JsonArray();
                    times.add(s(d, "morning_time"));
                    times.add(s(d, "afternoon_time"));
                    row.add(s(d, "week"), times);
                }
                if (!p.containsKey("id")) arr("schedule").add(row);
                return null;
            }
            case "attendance": {
                // no name searched: the caller's own records
                if (p.getOrDefault("name", "").isEmpty()) p.put("name", name(me()));
                return list(arr("attendance"), Arrays.asList("date@date", "staff_name~name"), p);
            }
            case "timetable": {
                JsonArray out = new JsonArray();
                if (num(p.get("page")) > 1) return out;
                String date = p.getOrDefault("date", today());
                for (JsonElement e : arr("timetable"))
                    if (s(e, "staff_id").equals(s(me(), "staff_id")) && s(e, "schedule_date").equals(date)) out.add(e);
                return out;
            }
            case "courseInfo": {
                JsonObject t = need(arr("timetable"), "id", p.getOrDefault("id", ""), "课程不存在");
                return obj("user", t.get("user"), "league_course", t);
            }
            case "savePlan": {
                String date = p.getOrDefault("date", today());
                JsonObject pl = p.containsKey("id") ? find(arr("plans"), "id", p.get("id")) : find(arr("plans"), "date", date);
                if (pl == null) arr("plans").add(pl = obj("id", nextId(arr("plans"), "id"), "date", date));
                pl.addProperty("summary", p.getOrDefault("summary", ""));
                pl.addProperty("plan", p.getOrDefault("plan", ""));
                return null;
            }
            case "planInfo": {
                JsonObject who = me();
                String mobile = p.getOrDefault("mobile", ""), staff = p.getOrDefault("staff_name", "");
                if (!mobile.isEmpty() || !staff.isEmpty()) {
                    who = null;
                    for (JsonElement e : all("staff"))
                        if (s(e, "mobile").equals(mobile) || name(e.getAsJsonObject()).equals(staff)) who = e.getAsJsonObject();
                    if (who == null) throw new Fail(404, "没有这个员工");
                }
                return find(who.getAsJsonObject("my").getAsJsonArray("plans"), "date", p.getOrDefault("start_date", today()));
            }
            case "rank": {
                JsonArray items = new JsonArray();
                for (JsonObject c : coaches()) items.add(obj("avatar", s(c.getAsJsonObject("my").get("info"), "avatar"), "staff_name", name(c), "score", s(c, "score"), "staff_id", s(c, "staff_id")));
                JsonObject info = my().getAsJsonObject("info");
                return obj("items", items, "staff_info", obj("staff_order", rankOf(me()), "staff_avatar", s(info, "avatar"), "staff_name", s(info, "real_name")));
            }
            case "structure": {
                JsonArray stores = new JsonArray();
                for (JsonElement st : arr("stores")) {
                    JsonArray staff = new JsonArray();
                    for (JsonElement e : all("staff")) if (s(e, "store_id").equals(s(st, "id"))) staff.add(obj("real_name", name(e.getAsJsonObject())));
                    stores.add(obj("store_name", s(st, "store_name"), "staff", staff));
                }
                return obj("brand_name", s(col("about"), "name"), "store", stores);
            }
            case "exam": {
                // each staff member's own result, kept in the account by paper id
                JsonObject e = need(arr("exams"), "ep_id", p.getOrDefault("id", ""), "试卷不存在");
                if (!my().has("exam_results")) my().add("exam_results", new JsonObject());
                if (my().getAsJsonObject("exam_results").has(s(e, "ep_id"))) throw new Fail(400, "已交卷");
                JsonObject exam = e.getAsJsonObject("exam").deepCopy();
                Map<String, String> answers = new HashMap<>();
                for (JsonElement a : JsonParser.parseString(p.getOrDefault("content", "[]")).getAsJsonArray()) answers.put(s(a, "id"), s(a, "option"));
                JsonArray qs = e.getAsJsonArray("question");
                int right = 0, graded = 0;
                for (JsonElement q : qs)
                    if (!s(q, "answer").isEmpty()) {
                        graded++;
                        if (letters(s(q, "answer")).equals(letters(answers.getOrDefault(s(q, "id"), "")))) right++;
                    }
                exam.addProperty("status", "完毕");
                exam.addProperty("achievement", graded == 0 ? 0 : right * 100 / graded);
                my().getAsJsonObject("exam_results").add(s(e, "ep_id"), exam);
                return null;
            }
            case "exams": {
                JsonArray out = new JsonArray();
                JsonObject results = my().has("exam_results") ? my().getAsJsonObject("exam_results") : new JsonObject();
                for (JsonElement e : list(arr("exams"), path.endsWith("exam_paper") ? new ArrayList<>() : java.util.Collections.singletonList("ep_id==id"), p)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.getAsJsonArray("question").forEach(q -> q.getAsJsonObject().remove("answer"));
                    if (results.has(s(c, "ep_id"))) c.add("exam", results.get(s(c, "ep_id")).deepCopy());
                    out.add(c);
                }
                if (path.endsWith("exam_paper")) return out;
                if (out.size() == 0) throw new Fail(404, "试卷不存在");
                return out.get(0);
            }
            case "stats": {
                long now = now();
                long[] spans = {86400, 7 * 86400, 30 * 86400};
                String[][] what = {{"潜客", "members", "user_type", "1"}, {"会员", "members", "user_type", "0"}, {"跟进", "follow_records", "", ""}};
                JsonArray out = new JsonArray();
                for (String[] w : what) {
                    int[] c = new int[3];
                    for (JsonElement e : arr(w[1]))
                        if (w[2].isEmpty() || s(e, w[2]).equals(w[3]))
                            for (int i = 0; i < 3; i++) if (now - n(e, "add_time") < spans[i]) c[i]++;
                    out.add(obj("title", w[0], "day_total", c[0], "week_total", c[1], "moth_total", c[2]));
                }
                return out;
            }
            case "members": {
                List<String> f = new ArrayList<>(Arrays.asList("user_type==type", "name|mobile~name"));
                if (p.containsKey("deal")) f.add("staff_id=@me");
                JsonArray out = new JsonArray();
                long now = now();
                for (JsonElement e : list(arr("members"), f, p)) {
                    double protect = num(p.get("protect_num")), birth = num(p.get("birthday_num"));
                    if (protect > 0 && n(e, "protect_num") > protect) continue;
                    if (birth > 0 && !birthdayWithin(n(e, "birthday"), birth, now)) continue;
                    out.add(e);
                }
                return out;
            }
            case "approvals":
                return list(arr("outs"), java.util.Collections.singletonList("status=#" + ("0".equals(p.get("type")) ? "0" : "1,2,3")), p);
            case "outAdd": {
                long start = seconds(p.getOrDefault("y_starttime", "")), end = seconds(p.getOrDefault("y_endtime", ""));
                if (end <= start) throw new Fail(400, "结束时间应晚于开始时间");
                if (p.getOrDefault("destination", "").isEmpty()) throw new Fail(400, "请选择外出地点");
                arr("outs").add(obj("out_id", nextId(arr("outs"), "out_id"), "staff_id", s(me(), "staff_id"), "staff_name", name(me()), "approval_name", "",
                        "y_starttime", start, "y_endtime", end, "destination", p.get("destination"), "reason", p.getOrDefault("reason", ""), "status", 0, "add_time", now()));
                return null;
            }
            case "followUp": {
                JsonObject m = need(arr("members"), "user_id", p.getOrDefault("user_id", ""), "客户不存在");
                m.addProperty("count", (int) n(m, "count") + 1);
                arr("follow_records").add(obj("id", nextId(arr("follow_records"), "id"), "user_id", p.get("user_id"), "real_name", name(me()), "add_time", String.valueOf(now()),
                        "type", (int) num(p.get("type")), "status", (int) num(p.get("status")), "result", (int) num(p.get("result")), "remark", p.getOrDefault("remark", "")));
                return null;
            }
            case "sneak": {
                String mobile = p.getOrDefault("mobile", "");
                if (p.getOrDefault("name", "").isEmpty() || !mobile.matches("1\\d{10}")) throw new Fail(400, "请填写姓名和正确的手机号");
                if (find(arr("members"), "mobile", mobile) != null) throw new Fail(400, "该手机号已存在");
                int id = nextId(arr("members"), "user_id");
                arr("members").add(obj("user_id", id, "acc_id", "", "avatar", "", "name", p.get("name"), "user_name", p.get("name"), "real_name", p.get("name"),
                        "mobile", mobile, "sex", (int) num(p.get("sex")), "channel", (int) num(p.get("channel")), "remarks", p.getOrDefault("remark", ""), "user_type", 1,
                        "add_time", now(), "staff_id", s(me(), "staff_id"), "protect_num", 0, "count", 0, "birthday", 0, "race", "", "vocation", "", "exercise_target", 0,
                        "marriage", 0, "children", 0, "store", s(arr("stores").get(0), "store_name")));
                return new JsonPrimitive(id);
            }
            case "join": {
                JsonObject m = need(arr("members"), "user_id", p.getOrDefault("user_id", ""), "客户不存在");
                if (n(m, "user_type") == 0) throw new Fail(400, "该潜客已入会");
                JsonObject c = need(arr("cards"), "c_id", p.getOrDefault("card_id", ""), "会员卡不存在");
                long now = now();
                String sn = "HY" + now + m.get("user_id");
                m.addProperty("user_type", 0);
                m.addProperty("add_time", now);
                arr("memberships").add(obj("user_id", s(m, "user_id"), "co_id", 0, "course_name", "", "name", s(c, "name"), "order_sn", sn, "add_time", String.valueOf(now),
                        "expiration_time", String.valueOf(now + (long) n(c, "valid_time") * 86400), "card_id", s(c, "c_id"), "valid_num", (int) n(c, "valid_num"), "num", 1, "price", s(c, "price")));
                arr("deals").add(obj("user_name", s(m, "name"), "course_name", s(c, "name"), "pay_time", now, "pay_fee", s(c, "price"), "date", today(), "staff_id", s(me(), "staff_id")));
                arr("contracts").add(obj("user_id", m.get("user_id"), "user_name", s(m, "name"), "mobile", s(m, "mobile"), "card_store", s(m, "store"), "hy_name", s(m, "name"),
                        "card_sn", sn, "order_sn", sn, "expiration_time", String.valueOf(now + (long) n(c, "valid_time") * 86400), "yx_time", s(c, "valid_time"),
                        "card_type", n(c, "card_type") == 1 ? "期限卡" : n(c, "card_type") == 2 ? "次卡" : "储值卡", "support_store", s(c, "support_store"), "card_name", s(c, "name"), "valid_num", (int) n(c, "valid_num"),
                        "vip_price", s(c, "price"), "add_time", String.valueOf(now), "remark", p.getOrDefault("remark", "")));
                return null;
            }
            case "cardInfo": {
                JsonObject m = need(arr("members"), "user_id", p.getOrDefault("user_id", ""), "客户不存在");
                JsonArray stores = new JsonArray();
                for (JsonElement st : arr("stores")) stores.add(obj("id", s(st, "id"), "name", s(st, "store_name"), "select", false));
                return obj("user_info", m, "store", obj("name", s(m, "store")), "card", arr("cards"), "all_store", stores);
            }
            case "consultants": {
                JsonObject m = find(arr("members"), "mobile", p.getOrDefault("mobile", ""));
                if (m == null) throw new Fail(404, "该用户不存在");
                JsonArray staff = new JsonArray();
                for (JsonObject c : coaches())
                    staff.add(obj("staff_name", name(c), "staff_id", (int) n(c, "staff_id"), "is_main", s(c, "staff_id").equals(s(m, "consultant_id")) ? 1 : 0));
                return obj("user_id", m.get("user_id"), "user_name", s(m, "name"), "staff", staff);
            }
            default:
                throw new Fail(500, "no handler " + name);
        }
    }

    static JsonObject newAccount(String mobile) {
        JsonObject a = db.getAsJsonObject("new_account").deepCopy();
        int id = all("accounts").size() + 100;
        a.addProperty("mobile", mobile);
        a.addProperty("acc_id", "u" + id);
        a.addProperty("acc_token", "im" + id);
        JsonObject u = a.getAsJsonObject("my").getAsJsonObject("user");
        u.addProperty("id", id);
        u.addProperty("user_sn", "U" + id);
        u.addProperty("mobile", mobile);
        u.addProperty("add_time", String.valueOf(now()));
        a.getAsJsonObject("my").addProperty("invite_code", "INV" + id);
        all("accounts").add(a);
        return a;
    }

    static void setPassword(JsonObject a, Map<String, String> p) {
        String pw = p.getOrDefault("password", "");
        if (pw.length() < 6) throw new Fail(400, "密码至少6位");
        if (!pw.equals(p.get("confirm_pwd"))) throw new Fail(400, "两次密码不一致");
        a.addProperty("password", pw);
    }

    /** A member as the staff side sees them: course, the lessons left of each private course in the member's own account's 我的私教课. */
    static JsonObject member(JsonObject m) {
        JsonArray course = new JsonArray();
        for (JsonElement c : coursesOf(m))
            course.add(obj("real_name", s(c, "staff_name"), "course_name", s(c, "course_name"), "course_id", c.getAsJsonObject().get("course_id"),
                    "staff_id", c.getAsJsonObject().get("staff_id"), "class_num", (int) (n(c, "course_num") - n(c, "class_num"))));
        return copy(m, "course", course);
    }

    /** The private courses (my_coach) of the member's own customer account; none for a member without one. */
    static JsonArray coursesOf(JsonObject m) {
        JsonObject a = s(m, "acc_id").isEmpty() ? null : find(all("accounts"), "acc_id", s(m, "acc_id"));
        return a == null ? new JsonArray() : a.getAsJsonObject("my").getAsJsonArray("my_coach");
    }

    /** Lessons booked in a customer's 我的私教课 (my_coach): counted as booked, and listed with their time, the latest first (the list numbers them down). */
    static void booked(JsonObject o, String time, int lessons) {
        o.addProperty("class_num", (int) n(o, "class_num") + lessons);
        o.addProperty("order_num", (int) n(o, "order_num") + lessons);
        JsonArray record = new JsonArray();
        record.add(obj("order_status", 0, "school_time", time, "is_state", 0, "course_status", "待上课", "add_time", String.valueOf(now())));
        record.addAll(o.getAsJsonArray("record"));
        o.add("record", record);
    }

    static JsonObject reservation(String staffId, String time, int confirmed) {
        JsonObject u = me().has("role_id") ? null : my().getAsJsonObject("user");
        JsonObject r = obj("id", nextId(arr("reservations"), "id"), "staff_id", staffId, "nickname", s(u, "nickname"), "mobile", s(me(), "mobile"),
                "schedule_time", time, "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), "is_confirm", confirmed);
        arr("reservations").add(r);
        return r;
    }

    /** A confirmed private lesson (an hour) as a 私 row of the coach's 课程表 on its day. */
    static void lesson(JsonObject r, JsonObject course) {
        String time = s(r, "schedule_time"), at = hm(time);
        JsonObject a = account(s(r, "mobile"));
        JsonArray user = new JsonArray(), t = arr("timetable");
        user.add(obj("user_name", s(r, "nickname"), "avatar", a == null ? "" : s(a.getAsJsonObject("my").get("user"), "avatar"), "status", 0));
        t.add(obj("id", nextId(t, "id"), "staff_id", s(r, "staff_id"), "schedule_id", 0, "schedule_date", time.substring(0, 10), "course_name", s(course, "course_name"),
                "course_type", 1, "duration", 60, "number", 1, "school_time", at + "-" + java.time.LocalTime.parse(at).plusHours(1), "user_name", s(r, "nickname"),
                "sign_num", 0, "order_num", 1, "course_fee", 0, "time", 60, "user", user));
    }

    /** The HH:mm of a lesson time (yyyy-MM-dd HH:mm); anything else means no time was picked. */
    static String hm(String time) {
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) throw new Fail(400, "请选择上课时间");
        return time.substring(11);
    }

    /** Whether the HH:mm falls in the hours from (included) to (excluded). */
    static boolean within(String hm, String from, String to) {
        return hm.compareTo(from) >= 0 && hm.compareTo(to) < 0;
    }

    /** The coach's working hours (morning, afternoon) on that day's weekday, none on a day off. */
    static JsonArray coachTimes(String staffId, String date) {
        JsonObject coach = need(all("staff"), "staff_id", staffId, "教练不存在");
        JsonArray week = coach.getAsJsonObject("my").getAsJsonArray("schedule");
        String day = java.time.LocalDate.parse(day(date)).getDayOfWeek().toString().toLowerCase(java.util.Locale.US);
        JsonArray times = week.size() > 0 && week.get(0).getAsJsonObject().has(day) ? week.get(0).getAsJsonObject().getAsJsonArray(day) : new JsonArray();
        boolean working = false;
        for (JsonElement t : times) working |= !str(t).isEmpty();
        return working ? times : new JsonArray();
    }

    static List<JsonObject> coaches() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all("staff")) if (n(e, "role_id") == 6) l.add(e.getAsJsonObject());
        l.sort((a, b) -> Double.compare(n(b, "score"), n(a, "score")));
        return l;
    }

    static int rankOf(JsonObject staff) {
        return coaches().indexOf(staff) + 1;
    }

    static boolean birthdayWithin(double birthday, double days, long now) {
        if (birthday <= 0) return false;
        java.util.Calendar b = java.util.Calendar.getInstance(), t = java.util.Calendar.getInstance();
        b.setTimeInMillis((long) birthday * 1000);
        t.setTimeInMillis(now * 1000);
        b.set(java.util.Calendar.YEAR, t.get(java.util.Calendar.YEAR));
        if (b.before(t)) b.add(java.util.Calendar.YEAR, 1);
        return (b.getTimeInMillis() - t.getTimeInMillis()) / 86400000.0 <= days;
    }

    /** The record a collect of this type points at: 0/1 videos, 2 coaches, 3 group courses, 4 goods, 5 posts, 6 training courses. */
    static JsonObject source(String type, String id) {
        switch (type) {
            case "0":
            case "1":
                return find(arr("videos"), "id", id);
            case "2":
                return find(arr("coaches"), "id", id);
            case "3":
                return find(arr("group_courses"), "course_id", id);
            case "4":
                return find(arr("goods"), "goods_id", id);
            case "5":
                return find(arr("posts"), "id", id);
            default:
                return find(arr("train_courses"), "course_id", id);
        }
    }

    static JsonElement collect(Map<String, String> p) {
        String type, id;
        if (path.endsWith("coach_collect")) { type = "2"; id = p.getOrDefault("coach_id", ""); }
        else if (path.endsWith("dynamic_follow_add")) { id = p.getOrDefault("va_id", ""); type = s(find(arr("videos"), "id", id), "type"); }
        else { type = "5"; id = p.getOrDefault(p.containsKey("post_id") ? "post_id" : "id", ""); }
        JsonObject src = source(type, id);
        if (src == null) throw new Fail(404, "收藏的内容不存在");
        for (JsonElement c : arr("collects"))
            if (s(c, "type").equals(type) && s(c, "sid").equals(id)) {
                if (!path.endsWith("collect_community")) throw new Fail(400, "已收藏");
                arr("collects").remove(c);
                src.addProperty("is_collect", 0);
                return new JsonPrimitive(0);
            }
        src.addProperty("is_collect", 1);
        String[] idField = {"v_id", "v_id", "c_id", "c_id", "goods_id", "post_id", "shop_course_id"};
        JsonObject c = copy(src, "type", Integer.parseInt(type), "itemType", Integer.parseInt(type), "sid", id, idField[Integer.parseInt(type)], Integer.parseInt(id));
        if (type.equals("5")) c.addProperty("image", s(src, "file_url"));
        arr("collects").add(c);
        return new JsonPrimitive(1);
    }

    static JsonObject settle(Map<String, String> p) {
        JsonArray goods = new JsonArray();
        double sum = 0;
        int count = 0;
        if ("cart".equals(p.get("type"))) {
            for (String id : p.getOrDefault("cart_ids", "").split(",")) {
                JsonObject c = need(arr("cart"), "cart_id", id, "购物车商品不存在");
                goods.add(obj("goods_id", s(c, "goods_id"), "goods_image", s(c, "image"), "goods_name", s(c, "goods_name"), "goods_price", s(c, "price"),
                        "price", s(c, "price"), "goods_num", s(c, "goods_num"), "spec_key_name", s(c, "spec_key_value")));
            }
        } else {
            JsonObject g = need(arr("goods"), "goods_id", p.getOrDefault("goods_id", ""), "商品不存在");
            goods.add(obj("goods_id", s(g, "goods_id"), "goods_image", s(g, "image"), "goods_name", s(g, "name"), "goods_price", s(g, "price"), "price", s(g, "price"),
                    "goods_num", String.valueOf(Math.max(1, (int) num(p.get("goods_num")))), "spec_key_name", p.getOrDefault("spec_key_name", "")));
        }
        for (JsonElement g : goods) {
            sum += n(g, "price") * n(g, "goods_num");
            count += (int) n(g, "goods_num");
        }
        JsonObject addr = null;
        for (JsonElement a : arr("address")) if (addr == null || n(a, "is_default") == 1) addr = a.getAsJsonObject();
        return obj("goods", goods, "goods_num", count, "goods_price", money(sum), "shipping_price", "0.00", "order_amount", money(sum), "total_amount", money(sum),
                "user_money", s(my().get("wallet"), "balance"), "address", addr == null ? null
                        : obj("address_id", s(addr, "a_id"), "consignee", s(addr, "consignee"), "address", s(addr, "province") + s(addr, "city") + s(addr, "area") + s(addr, "address"), "mobile", s(addr, "mobile")));
    }

    static JsonElement confirmOrder(Map<String, String> p) {
        JsonObject bill = settle(p);
        String pay = p.getOrDefault("pay_code", "");
        JsonObject addr = find(arr("address"), "a_id", p.getOrDefault("address_id", "#"));
        boolean pickup = !"0".equals(p.getOrDefault("pei_type", "0"));
        if (addr == null && !pickup) throw new Fail(400, "请选择收货地址");
        JsonArray orders = arr("orders");
        int id = nextId(orders, "order_id");
        String sn = "SN" + now() + id;
        JsonArray goods = new JsonArray();
        for (JsonElement g : bill.getAsJsonArray("goods"))
            goods.add(obj("goods_id", s(g, "goods_id"), "goods_num", (int) n(g, "goods_num"), "image", s(g, "goods_image"), "goods_name", s(g, "goods_name"), "price", s(g, "price")));
        double amount = n(bill, "order_amount");
        if (pay.equals("balance")) walletLog("商城购物", amount, 1);
        boolean paid = pay.equals("balance");
        orders.add(obj("order_id", id, "order_sn", sn, "status", paid ? "2" : "1", "status_str", paid ? "待发货" : "待付款", "goods_status", paid ? "待发货" : "待付款",
                "goods_num", s(bill, "goods_num"), "total_amount", s(bill, "total_amount"), "order_amount", s(bill, "order_amount"), "shipping_price", "0.00",
                "image_url", s(goods.get(0), "image"), "pay_code", pay, "consignee", addr == null ? p.getOrDefault("consignee", "") : s(addr, "consignee"),
                "mobile", addr == null ? p.getOrDefault("mobile", "") : s(addr, "mobile"), "province", s(addr, "province"), "city", s(addr, "city"), "area", s(addr, "area"),
                "address", addr == null ? "到店自提" : s(addr, "address"), "store_mobile", s(arr("stores").get(0), "mobile"), "add_time", now(), "confirm_time", 0,
                "support_return", 1, "second", 1800, "remarks", p.getOrDefault("remarks", ""), "goods", goods));
        if ("cart".equals(p.get("type")))
            for (String cid : p.getOrDefault("cart_ids", "").split(",")) arr("cart").remove(find(arr("cart"), "cart_id", cid));
        return new JsonPrimitive(GSON.toJson(obj("order_sn", sn)));
    }

    /** Balance payments are done here; WeChat Pay / Alipay are not available, so those answer unpaid. */
    static JsonElement pay(Map<String, String> p) {
        String code = p.getOrDefault("pay_code", p.getOrDefault("pay_type", ""));
        // WeChat Pay gets an unpaid prepay order to hand to the WeChat app; nothing here ever marks it paid.
        if (code.equals("wxpay")) return obj("appid", "wx-stand-in", "partnerid", "0", "prepayid", "prepay-" + (++seq), "noncestr", UUID.randomUUID().toString(), "timestamp", String.valueOf(now()), "sign", "unsigned");
        // Alipay gets an unsigned order string for its SDK, which cannot pay it.
        if (code.equals("alipay")) return new JsonPrimitive("app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + p.getOrDefault("order_sn", "R" + (++seq)) + "&sign=unsigned");
        if (!code.equals("balance")) throw new Fail(402, "未支付：本机没有支付服务");
        if (path.endsWith("shop_pay")) {
            JsonObject o = need(arr("orders"), "order_sn", p.getOrDefault("order_sn", ""), "订单不存在");
            if (!s(o, "status").equals("1")) throw new Fail(400, "订单不是待付款状态");
            walletLog("商城购物", n(o, "order_amount"), 1);
            o.addProperty("status", "2");
            o.addProperty("status_str", "待发货");
            o.addProperty("goods_status", "待发货");
            o.addProperty("pay_code", "balance");
        } else if (path.endsWith("course_sit_pay")) {
            JsonObject c = need(arr("private_courses"), "id", p.getOrDefault("course_id", ""), "课程不存在");
            walletLog("购买私教课", n(c, "price"), 1);
            JsonObject coach = find(arr("coaches"), "id", p.getOrDefault("staff_id", s(c, "staff_id")));
            arr("my_coach").add(obj("id", nextId(arr("my_coach"), "id"), "course_id", s(c, "id"), "staff_id", s(c, "staff_id"), "avatar", s(coach, "avatar"),
                    "photo", s(c, "logo"), "staff_name", s(coach, "real_name"), "course_name", s(c, "course_name"), "course_num", s(c, "course_num"), "class_num", 0,
                    "order_num", 0, "order_sn", "PC" + now() + s(c, "id"), "add_time", String.valueOf(now()), "expiration_time", String.valueOf(now() + 365 * 86400L),
                    "price", s(c, "price"), "start_time", "09:00", "end_time", "21:00", "record", new JsonArray()));
        } else {
            throw new Fail(402, "未支付：本机没有支付服务");
        }
        return new JsonPrimitive("paid");
    }

    static JsonElement address(Map<String, String> p) {
        JsonArray a = arr("address");
        String type = p.getOrDefault("type", "");
        JsonObject row = type.equals("1") ? null : need(a, "a_id", p.getOrDefault("id", ""), "地址不存在");
        switch (type) {
            case "1":
            case "2":
                if (p.getOrDefault("consignee", "").isEmpty() || !p.getOrDefault("mobile", "").matches("1\\d{10}")) throw new Fail(400, "请填写收货人和正确的手机号");
                if (row == null) a.add(row = obj("a_id", String.valueOf(nextId(a, "a_id")), "is_default", a.size() == 0 ? 1 : 0));
                for (String k : new String[]{"consignee", "mobile", "province_id", "city_id", "area_id", "address"}) row.addProperty(k, p.getOrDefault(k, ""));
                for (String k : new String[]{"province", "city", "area"})
                    row.addProperty(k, p.getOrDefault(k, regionName(p.getOrDefault(k + "_id", ""))));
                return null;
            case "3":
                a.remove(row);
                return null;
            case "4":
                for (JsonElement e : a) e.getAsJsonObject().addProperty("is_default", e == row ? 1 : 0);
                return null;
            default:
                throw new Fail(400, "未知操作");
        }
    }

    /** A region's name by its id, from the address picker's own data (the app's src/main/assets/region.json, read from the working directory). */
    static String regionName(String id) {
        if (regions == null) {
            Map<String, String> names = new HashMap<>();
            try (Reader r = Files.newBufferedReader(Paths.get("src/main/assets/region.json"))) {
                nameRegions(JsonParser.parseReader(r).getAsJsonArray(), names);
            } catch (IOException e) {
                throw new Fail(500, "no region data: " + e);
            }
            regions = names;
        }
        return regions.getOrDefault(id, id);
    }

    static void nameRegions(JsonArray level, Map<String, String> names) {
        for (JsonElement e : level) {
            names.put(s(e, "id"), s(e, "name"));
            if (e.getAsJsonObject().has("children")) nameRegions(e.getAsJsonObject().getAsJsonArray("children"), names);
        }
    }

    /** A choice answer's letters in order, so that "BA" answers as "AB". */
    static String letters(String answer) {
        char[] c = answer.trim().toUpperCase(java.util.Locale.ROOT).toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    static JsonElement comment(Map<String, String> p) {
        JsonObject u = my().getAsJsonObject("user");
        String content = p.getOrDefault("content", "");
        if (content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        JsonArray images = strings(p.get("image"));
        double score = num(p.get("score"));
        int type;
        if (p.containsKey("post_id")) {
            JsonObject post = need(arr("posts"), "id", p.get("post_id"), "帖子不存在");
            post.addProperty("comment_num", (int) n(post, "comment_num") + 1);
            arr("post_comments").add(obj("id", nextId(arr("post_comments"), "id"), "post_id", p.get("post_id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname"),
                    "name", s(u, "nickname"), "content", content, "add_time", String.valueOf(now())));
            type = 2;
        } else if (p.containsKey("information_id")) {
            arr("news_comments").add(obj("inf_id", p.get("information_id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "content", content, "score", score, "image", images));
            return null;
        } else if (p.containsKey("order_id")) {
            JsonObject o = need(arr("orders"), "order_id", p.get("order_id"), "订单不存在");
            if (!s(o, "status").equals("4")) throw new Fail(400, "订单不是待评价状态");
            for (JsonElement g : o.getAsJsonArray("goods"))
                arr("goods_comments").add(obj("goods_id", s(g, "goods_id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "content", content, "score", score, "image", images));
            o.addProperty("status", "5");
            o.addProperty("status_str", "已完成");
            o.addProperty("goods_status", "已完成");
            type = 1;
        } else {
            JsonObject coach = need(arr("coaches"), "id", p.getOrDefault("staff_id", ""), "教练不存在");
            coach.getAsJsonArray("comment").add(obj("user_avatar", s(u, "avatar"), "user_nickname", s(u, "nickname"), "content", content, "score", score, "image", images,
                    "course_id", p.getOrDefault("course_id", ""), "course_type", p.getOrDefault("course_type", "")));
            type = 3;
        }
        arr("my_comments").add(obj("type", type, "avatar", s(u, "avatar"), "username", s(u, "nickname"), "content", content, "add_time", String.valueOf(now()), "score", score, "image", images));
        return null;
    }

    /**
     * A customer's 运动数据, all counted from the entries of its history (历史记录): today's minutes and steps, this week's days
     * (0 Monday), the totals with the days and the days in a row up to today (or yesterday), and each sport type's figures.
     */
    static JsonObject motion(JsonObject my) {
        String[] names = {"步数", "健身", "跑步", "骑行", "瑜伽", "行走"};
        Map<String, double[]> days = new HashMap<>(), types = new java.util.TreeMap<>(); // day: minutes, steps; type: minutes, kcal, count, km, farthest km
        double min = 0, cal = 0;
        for (JsonElement e : my.getAsJsonObject("history").getAsJsonArray("durations"))
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("data")) {
                double[] d = days.computeIfAbsent(s(e, "date"), k -> new double[2]), t = types.computeIfAbsent(s(r, "course_category_id"), k -> new double[5]);
                d[0] += n(r, "his");
                d[1] += n(r, "step_number");
                t[0] += n(r, "his");
                t[1] += n(r, "consume_calorie");
                t[2]++;
                t[3] += n(r, "distance");
                t[4] = Math.max(t[4], n(r, "distance"));
                min += n(r, "his");
                cal += n(r, "consume_calorie");
            }
        java.time.LocalDate today = java.time.LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        JsonArray week = new JsonArray(), course = new JsonArray(), all = new JsonArray();
        for (int i = 0; i < 7; i++) {
            double[] d = days.get(monday.plusDays(i).toString());
            if (d != null) week.add(obj("motion_time", (int) d[0], "step_number", (int) d[1], "week", i));
        }
        int row = 0;
        for (java.time.LocalDate d = days.containsKey(today.toString()) ? today : today.minusDays(1); days.containsKey(d.toString()); d = d.minusDays(1)) row++;
        for (Map.Entry<String, double[]> e : types.entrySet()) {
            int type = (int) num(e.getKey());
            double[] t = e.getValue();
            course.add(obj("name", type >= 0 && type < names.length ? names[type] : "", "course_category_id", type, "motion_time", String.valueOf((int) t[0]),
                    "consume_calorie", String.valueOf((int) t[1]), "num", (int) t[2], "total_distance", String.valueOf(Math.round(t[3] * 10) / 10.0), "far_distance", (int) t[4]));
        }
        all.add(obj("motion_time", String.valueOf((int) min), "consume_calorie", String.valueOf((int) cal), "user_id", (int) n(my.get("user"), "id"),
                "total_days", days.size(), "continue_days", row));
        double[] t = days.getOrDefault(today.toString(), new double[2]);
        return obj("today", obj("motion_time", (int) t[0], "step_number", String.valueOf((int) t[1])), "target", my.get("target"), "durations", week,
                "all_motion", all, "course_data", course);
    }

    /** The fitness questionnaire: stores it and works out a plan (Mifflin-St Jeor resting rate). */
    static JsonElement plan(Map<String, String> p) {
        double w = num(p.get("weight")), h = num(p.get("height")), age = num(p.get("age"));
        if (w <= 0 || h <= 0 || age <= 0) throw new Fail(400, "请填写身高、体重和年龄");
        String g = p.getOrDefault("gender", "");
        boolean male = g.equals("1") || g.contains("男") || g.equalsIgnoreCase("male");
        double bmr = 10 * w + 6.25 * h - 5 * age + (male ? 5 : -161);
        // the app sends its labels: activity level 久坐不活动 .. 超高强度活动 (0..4), frequency 每周N次
        double daily = Arrays.asList("久坐不活动", "轻微活动", "中度活动", "高强度活动", "超高强度活动").indexOf(p.getOrDefault("dailySport", ""));
        double factor = 1.2 + 0.175 * Math.min(4, Math.max(0, num(p.getOrDefault("trainFrequency", "").replaceAll("\\D", "")) / 2 + daily));
        double consume = bmr * factor, goal = num(p.get("desWeight"));
        double heat = goal > 0 && goal < w ? consume - 500 : goal > w ? consume + 300 : consume;
        JsonObject collection = new JsonObject();
        for (String k : new String[]{"gender", "age", "weight", "height", "dailySport", "trainTime", "planDay", "trainFrequency", "destination", "desWeight", "dietTypes"})
            collection.addProperty(k, p.getOrDefault(k, ""));
        String conclusion = String.format(java.util.Locale.US, "基础代谢%.0f千卡，每日消耗约%.0f千卡，建议每日摄入%.0f千卡%s。", bmr, consume, heat,
                heat < consume ? "，配合训练逐步减重" : heat > consume ? "，配合力量训练增重" : "，保持当前体重");
        my().add("plan", obj("collection", collection, "collection_results", obj("metabolic", Math.round(bmr), "dailyConsume", Math.round(consume),
                "dailyHeat", Math.round(heat), "carbohydrate", Math.round(heat * 0.5 / 4), "protein", Math.round(heat * 0.25 / 4), "fat", Math.round(heat * 0.25 / 9),
                "conclusion", conclusion)));
        return null;
    }
}
