// Stands in for the app's backend server, which can't be had here: the user area (sign-in by SMS
// code and third-party accounts, profile, head image, phone change, feedback, app version, activity
// list, inquiry record list, addresses) and the content host's news feed and reading records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import static stubserver.StubServer.body;
import static stubserver.StubServer.ok;

/** Answers follow what the app's screens read: code (200 = success), msg, list. */
final class UserApi {
    private UserApi() {
    }

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    static void register(StubServer.Routes r) {
        r.add("user/sendsms", UserApi::sendsms);
        r.add("user/login", UserApi::login);
        r.add("user/umentlogin", UserApi::umentlogin);
        r.add("user/isbind", UserApi::isbind);
        r.add("user/getuserinfo", UserApi::getuserinfo);
        r.add("user/bindphone", UserApi::bindphone);
        r.add("user/userinfo", UserApi::userinfo);
        r.add("user/uploadheadimg", UserApi::uploadheadimg);
        r.add("user/updatephone", UserApi::updatephone);
        r.add("user/updatenickname", UserApi::updatenickname);
        r.add("user/currentversion", UserApi::currentversion);
        r.add("user/useridea", UserApi::useridea);
        r.add("download/*", UserApi::download);
        r.add("user/activitylist", UserApi::activitylist);
        r.add("user/getusersymptomlist", UserApi::symptomlist);
        r.add("user/addconnaddre", UserApi::addconnaddre);
        r.add("user/updateconnaddre", UserApi::updateconnaddre);
        r.add("user/getconadds", UserApi::getconadds);
        r.add("user/delconnaddre", UserApi::delconnaddre);
        r.add("news/feed", UserApi::newsfeed);
        r.add("news/collect", UserApi::collect);
        r.add("news/article/*", UserApi::article);
    }

    // ------------------------------------------------------------------------------ sign-in

    static MockResponse sendsms(StubServer.Call c) {
        String phone = c.str("uPhone");
        if (!PHONE.matcher(phone).matches()) return ok(body(400, "手机号格式不正确"));
        String code = State.newSmsCode(phone);
        StubServer.log("sendsms " + phone + " code " + code);
        return ok(body(200, "验证码已发送"));
    }

    /** Phone + SMS code (loginType 2), or phone + password (loginType 1); the first login makes the user. */
    static MockResponse login(StubServer.Call c) {
        String phone = c.str("uPhone");
        if (!PHONE.matcher(phone).matches()) return ok(body(400, "手机号格式不正确"));
        State.User u;
        boolean created = false;
        synchronized (State.class) {
            u = State.userByPhone(phone);
            if ("1".equals(c.str("loginType"))) {
                if (u == null || u.password.isEmpty() || !u.password.equals(c.str("uPassword"))) {
                    return ok(body(401, "手机号或密码错误"));
                }
            } else {
                if (c.str("smsCode").isEmpty()) return ok(body(400, "请输入验证码"));
                if (!State.useSmsCode(phone, c.str("smsCode"))) return ok(body(401, "验证码错误"));
                if (u == null) {
                    u = State.createUser(phone, 1);
                    created = true;
                }
            }
            if (!c.str("registrationId").isEmpty()) u.registrationId = c.str("registrationId");
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("proCode", created);
        list.put("proDescription", created ? "注册成功" : "登录成功");
        list.put("message", u);
        return ok(body(200, created ? "注册成功" : "登录成功", list));
    }

    /** Third-party sign-in: remembers the platform account and answers an access token in list. */
    static MockResponse umentlogin(StubServer.Call c) {
        String type = c.str("umengType");
        String uid = c.str("uId"), openId = c.str("openId"), unionId = c.str("unionId");
        if (type.isEmpty() || (uid.isEmpty() && openId.isEmpty() && unionId.isEmpty())) {
            return ok(body(400, "第三方账号信息不完整"));
        }
        State.Binding b = null;
        String token = State.newToken();
        synchronized (State.class) {
            for (State.Binding x : State.bindings) {
                if (x.umengType.equals(type) && ((!uid.isEmpty() && uid.equals(x.uid))
                        || (!openId.isEmpty() && openId.equals(x.openId))
                        || (!unionId.isEmpty() && unionId.equals(x.unionId)))) {
                    b = x;
                }
            }
            if (b == null) {
                b = new State.Binding();
                b.umengType = type;
                State.bindings.add(b);
            }
            b.uid = uid;
            b.openId = openId;
            b.unionId = unionId;
            b.usId = c.str("usId");
            b.nickName = c.str("nickName");
            b.iconURL = c.str("iconURL");
            State.tokens.put(token, b);
        }
        return ok(body(200, "登录成功", token));
    }

    private static State.Binding binding(StubServer.Call c) {
        return State.tokens.get(c.str("accessToken"));
    }

    static MockResponse isbind(StubServer.Call c) {
        State.Binding b = binding(c);
        if (b == null) return ok(body(401, "登录已失效，请重新登录"));
        boolean bound = b.userId != 0 && State.userById(b.userId) != null;
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("messageCode", bound);
        list.put("message", bound ? "已绑定手机号" : "未绑定手机号");
        return ok(body(200, bound ? "已绑定" : "未绑定", list));
    }

    static MockResponse getuserinfo(StubServer.Call c) {
        State.Binding b = binding(c);
        if (b == null) return ok(body(401, "登录已失效，请重新登录"));
        State.User u = State.userById(b.userId);
        if (u == null) return ok(body(402, "请先绑定手机号"));
        return ok(body(200, "获取成功", u));
    }

    /** Binds a phone (checked by SMS code) to a third-party sign-in; makes the user if the phone is new. */
    static MockResponse bindphone(StubServer.Call c) {
        State.Binding b = binding(c);
        if (b == null) return ok(body(401, "登录已失效，请重新登录"));
        String phone = c.str("phone");
        if (!PHONE.matcher(phone).matches()) return ok(body(400, "手机号格式不正确"));
        if (!State.useSmsCode(phone, c.str("smsCode"))) return ok(body(401, "验证码错误"));
        State.User u;
        synchronized (State.class) {
            for (State.Binding x : State.bindings) {
                State.User other = State.userById(x.userId);
                if (x != b && x.umengType.equals(b.umengType) && other != null && other.uPhone.equals(phone)) {
                    return ok(body(403, "该手机号已绑定其他账号"));
                }
            }
            u = State.userByPhone(phone);
            if (u == null) {
                u = State.createUser(phone, State.intOf(b.umengType) == 0 ? 1 : State.intOf(b.umengType));
                if (!b.nickName.isEmpty()) u.uNickName = b.nickName;
            }
            b.userId = u.uId;
        }
        StubServer.log("bindphone " + phone + " to " + b.umengType + " account");
        return ok(body(200, "绑定成功", u));
    }

    // ------------------------------------------------------------------------------ profile

    /** Completes the profile; the user is found by uPhone, or by uAccessToken of a bound sign-in. */
    static MockResponse userinfo(StubServer.Call c) {
        State.User u = State.userByPhone(c.str("uPhone"));
        if (u == null && !c.str("uAccessToken").isEmpty()) {
            State.Binding b = State.tokens.get(c.str("uAccessToken"));
            if (b != null) u = State.userById(b.userId);
        }
        if (u == null) return ok(body(404, "用户不存在"));
        synchronized (State.class) {
            if (c.param("nickName") != null && !c.str("nickName").isEmpty()) u.uNickName = c.str("nickName");
            if (c.param("birthDay") != null) {
                u.uBirthday = c.str("birthDay");
                u.uAge = State.ageOf(u.uBirthday);
            }
            if (c.param("height") != null) u.uHeight = State.intOf(c.str("height"));
            if (c.param("weight") != null) u.uWeight = State.intOf(c.str("weight"));
            if (c.param("sex") != null) u.uSex = State.flagOf(c.str("sex"));
            if (c.param("headImg") != null && !c.str("headImg").isEmpty()) u.uHeadImg = c.str("headImg");
            if (c.param("uMedicalHistory") != null) u.uMedicalHistory = c.str("uMedicalHistory");
            if (c.param("uAllergy") != null) u.uAllergy = State.flagOf(c.str("uAllergy"));
            if (c.param("uSpecial") != null) u.uSpecial = State.intOf(c.str("uSpecial"));
            u.isUserInfo = 1;
        }
        return ok(body(200, "个人信息已保存", u));
    }

    /** Multipart "file": stores it, sets it as the user's head image, answers its path in list. */
    static MockResponse uploadheadimg(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) u = State.userByPhone(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        StubServer.Part f = c.files.get("file");
        if (f == null && !c.files.isEmpty()) f = c.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) return ok(body(400, "请选择图片"));
        String name = f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/head/" + u.uId + "_" + System.currentTimeMillis() + "_" + name;
        String type = f.contentType.startsWith("image/") ? f.contentType
                : name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        StubServer.putFile(path, f.bytes, type);
        synchronized (State.class) {
            u.uHeadImg = path;
        }
        StubServer.log("uploadheadimg user " + u.uId + " " + f.bytes.length + " bytes -> " + path);
        return ok(body(200, "上传成功", path));
    }

    static MockResponse updatephone(StubServer.Call c) {
        String first = c.str("firstPhone"), last = c.str("lastPhone");
        State.User u = State.userByPhone(first);
        if (u == null) return ok(body(404, "原手机号未注册"));
        if (!PHONE.matcher(last).matches()) return ok(body(400, "新手机号格式不正确"));
        if (last.equals(first)) return ok(body(400, "新手机号与原手机号相同"));
        if (State.userByPhone(last) != null) return ok(body(403, "该手机号已被注册"));
        if (!State.useSmsCode(last, c.str("smsCode"))) return ok(body(401, "验证码错误"));
        synchronized (State.class) {
            u.uPhone = last;
        }
        StubServer.log("updatephone " + first + " -> " + last);
        return ok(body(200, "手机号修改成功", u));
    }

    /** Both callers: uPhone + uNickName (settings) and userId + uNickName (personal). */
    static MockResponse updatenickname(StubServer.Call c) {
        State.User u = c.param("uPhone") != null ? State.userByPhone(c.str("uPhone")) : State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        String name = c.str("uNickName");
        if (name.isEmpty()) return ok(body(400, "昵称不能为空"));
        synchronized (State.class) {
            u.uNickName = name;
        }
        return ok(body(200, "昵称修改成功", u));
    }

    // ------------------------------------------------------------------------------ settings

    /** The version for the device flag from data.json "versions"; answered under "version". */
    static MockResponse currentversion(StubServer.Call c) {
        String flag = c.str("deviceFlag");
        for (JsonElement e : StubServer.data().getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            for (JsonElement f : v.getAsJsonArray("deviceFlags")) {
                if (f.getAsString().equals(flag)) {
                    JsonObject out = v.deepCopy();
                    out.remove("deviceFlags");
                    Map<String, Object> b = body(200, "获取成功");
                    b.put("version", out);
                    return ok(b);
                }
            }
        }
        return ok(body(400, "未知的设备类型"));
    }

    /** download/ypzz-VERSION.apk: a package archive naming that version (the update Lodown installs). */
    static MockResponse download(StubServer.Call c) throws java.io.IOException {
        Matcher m = Pattern.compile("^download/ypzz-([0-9.]+)\\.apk$").matcher(c.path);
        if (!m.matches()) return StubServer.notFound(c.path);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(m.group(1).getBytes(StubServer.UTF8));
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new okio.Buffer().write(out.toByteArray()));
    }

    static MockResponse useridea(StubServer.Call c) {
        String idea = c.str("userIdea");
        if (idea.isEmpty()) return ok(body(400, "反馈意见不能为空"));
        if (idea.length() > 500) return ok(body(400, "反馈意见不能超过500字"));
        String email = c.str("userEmail");
        if (!email.isEmpty() && !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return ok(body(400, "邮箱格式不正确"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", c.str("userId"));
        f.put("userEmail", email);
        f.put("userIdea", idea);
        f.put("addTime", System.currentTimeMillis());
        synchronized (State.class) {
            State.feedback.add(f);
        }
        StubServer.log("useridea user " + c.str("userId") + ": " + idea);
        return ok(body(200, "感谢您的反馈"));
    }

    static MockResponse activitylist(StubServer.Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : StubServer.data().getAsJsonArray("activities")) all.add(e.getAsJsonObject());
        return ok(page(all, c.intParam("pageIndex", 1), c.intParam("pageSize", 10)));
    }

    /** A page (1-based) of items as {code, msg, list, total, pages, pageIndex, pageSize}. */
    static Map<String, Object> page(List<?> all, int index, int size) {
        if (index < 1) index = 1;
        if (size < 1) size = 10;
        int from = Math.min((index - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> b = body(200, from < to ? "获取成功" : "没有更多了", new ArrayList<>(all.subList(from, to)));
        b.put("total", all.size());
        b.put("pages", (all.size() + size - 1) / size);
        b.put("pageIndex", index);
        b.put("pageSize", size);
        return b;
    }

    /** user/getusersymptomlist (userId): the user's records. */
    static MockResponse symptomlist(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        return ok(page(State.recordsOf(u.uId), c.intParam("pageIndex", 1), c.intParam("pageSize", 10)));
    }

    // ------------------------------------------------------------------------------ addresses

    static MockResponse addconnaddre(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        if (c.str("consigneeName").isEmpty() || c.str("consigneePhone").isEmpty()
                || c.str("consigneeArea").isEmpty() || c.str("descriptionAddress").isEmpty()) {
            return ok(body(400, "请填写完整的收货信息"));
        }
        State.Address a;
        synchronized (State.class) {
            a = State.newAddress(u.uId);
            a.consigneeName = c.str("consigneeName");
            a.consigneePhone = c.str("consigneePhone");
            a.area = c.str("consigneeArea");
            a.description = c.str("descriptionAddress");
            setAuto(a, State.flagOf(c.str("isAuto")));
        }
        return ok(body(200, "添加成功", a));
    }

    /** Changes the fields given (the personal caller sends only descriptionAddress). */
    static MockResponse updateconnaddre(StubServer.Call c) {
        State.Address a = State.addressById(c.str("conaddId"));
        if (a == null) return ok(body(404, "地址不存在"));
        synchronized (State.class) {
            if (!c.str("consigneeName").isEmpty()) a.consigneeName = c.str("consigneeName");
            if (!c.str("consigneePhone").isEmpty()) a.consigneePhone = c.str("consigneePhone");
            if (!c.str("consigneeArea").isEmpty()) a.area = c.str("consigneeArea");
            if (!c.str("descriptionAddress").isEmpty()) a.description = c.str("descriptionAddress");
            if (c.param("isAuto") != null) setAuto(a, State.flagOf(c.str("isAuto")));
        }
        return ok(body(200, "修改成功", a));
    }

    private static void setAuto(State.Address a, boolean auto) {
        if (auto) for (State.Address x : State.addresses) if (x.userId == a.userId) x.isAuto = false;
        a.isAuto = auto;
    }

    /** {list: {message: [addresses]}}, the default one first. */
    static MockResponse getconadds(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        List<State.Address> mine = new ArrayList<>();
        synchronized (State.class) {
            for (State.Address a : State.addresses) if (a.userId == u.uId) mine.add(a);
        }
        java.util.Collections.sort(mine, (x, y) -> Boolean.compare(y.isAuto, x.isAuto));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("message", mine);
        return ok(body(200, "获取成功", list));
    }

    /** The app removes the row only when the answer contains "成功". */
    static MockResponse delconnaddre(StubServer.Call c) {
        State.Address a = State.addressById(c.str("conaddId"));
        if (a == null) return ok(body(404, "地址不存在"));
        synchronized (State.class) {
            State.addresses.remove(a);
        }
        return ok(body(200, "删除成功"));
    }

    // ------------------------------------------------------------------------------ content host

    /** Articles of data.json "news", newest first, with publicTime counted back from the start. */
    static List<Map<String, Object>> articles() {
        List<Map<String, Object>> out = new ArrayList<>();
        long t0 = StubServer.startedAt();
        for (JsonElement e : StubServer.data().getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            Map<String, Object> a = new LinkedHashMap<>();
            long id = n.get("articleId").getAsLong();
            a.put("articleId", id);
            a.put("title", n.get("title").getAsString());
            a.put("authorName", n.get("authorName").getAsString());
            a.put("focus", n.get("focus").getAsString());
            a.put("publicTime", t0 - n.get("minutesAgo").getAsLong() * 60000L);
            a.put("sourceUrl", "https://content.example/news/article/" + id);
            a.put("androidFlag", 0);
            out.add(a);
        }
        java.util.Collections.sort(out, (x, y) -> Long.compare((Long) y.get("publicTime"), (Long) x.get("publicTime")));
        return out;
    }

    static MockResponse newsfeed(StubServer.Call c) {
        return ok(page(articles(), c.intParam("page", 1), c.intParam("size", 8)));
    }

    /** The article page that sourceUrl names. */
    static MockResponse article(StubServer.Call c) {
        String id = c.rest("news/article");
        for (JsonElement e : StubServer.data().getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("articleId").getAsString().equals(id)) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString()
                        + "</title></head><body><h1>" + n.get("title").getAsString() + "</h1><p>"
                        + n.get("authorName").getAsString() + "</p><p>" + n.get("content").getAsString()
                        + "</p></body></html>";
                return StubServer.text(html, "text/html; charset=utf-8");
            }
        }
        return StubServer.notFound("article " + id);
    }

    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");

    /**
     * Reading records: a JSON array of {startTime, endTime, action, equipment, page, articleId,
     * userId}. The app's list joining drops the first object's opening brace, so complete objects are
     * taken one by one and an incomplete one is skipped.
     */
    static MockResponse collect(StubServer.Call c) {
        String text = c.bodyText();
        List<JsonObject> got = new ArrayList<>();
        Matcher m = OBJECT.matcher(text);
        while (m.find()) {
            try {
                JsonObject o = StubServer.GSON.fromJson(m.group(), JsonObject.class);
                if (o != null && o.has("articleId")) got.add(o);
            } catch (RuntimeException ignored) {
                // not an object
            }
        }
        if (got.isEmpty()) return ok(body(400, "没有可用的阅读记录"));
        synchronized (State.class) {
            State.readingRecords.addAll(got);
        }
        JsonArray ids = new JsonArray();
        for (JsonObject o : got) ids.add(o.get("articleId"));
        StubServer.log("news/collect " + got.size() + " reading records, articles " + ids);
        return ok(body(200, "收到" + got.size() + "条阅读记录"));
    }
}
