// Stands in for the app's inquiry engine, which can't be had here: inquiry/v1/first finds symptom
// words (inquiry.json) and asks about their follow-up labels; inquiry/v1/second scores the ticked
// labels' diagnoses, asks the labels they lead to, and ends with the ranked diagnoses, stored as a
// record in State.records; inquiry/report shows a record as the result's HTML report page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

import static stubserver.StubServer.body;
import static stubserver.StubServer.ok;

/** Codes as Inquiry_IM reads them: 200 a label round, 205 the result, 302 not understood, 404 nothing yet, 500 no such inquiry. */
final class InquiryApi {
    private InquiryApi() {
    }

    private static final JsonObject DATA = StubServer.json("inquiry.json");
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    private static final class Session {
        String sid, symptom;
        int userId;
        final Set<Integer> asked = new LinkedHashSet<>(), pending = new LinkedHashSet<>();
        final List<Integer> round = new ArrayList<>();
        final Map<String, Integer> scores = new LinkedHashMap<>();
        final List<String> ticked = new ArrayList<>();
    }

    static void register(StubServer.Routes r) {
        r.add("inquiry/v1/first", InquiryApi::first);
        r.add("inquiry/v1/second", InquiryApi::second);
        r.add("inquiry/report", InquiryApi::report);
    }

    /** inquiry/report (sid, userId, type): the result's shareURL, a plain HTML page of that sid's record. */
    static MockResponse report(StubServer.Call c) {
        State.SymptomRecord rec = null;
        synchronized (State.class) {
            for (State.SymptomRecord r : State.records) if (r.sid.equals(c.str("sid"))) rec = r;
        }
        if (rec == null) return StubServer.notFound("inquiry " + c.str("sid"));
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(rec.shareObj.shareTitle)).append("</title></head><body><h3>")
                .append(esc(rec.primarySymptom)).append("</h3><p>").append(esc(rec.knowFeel)).append("</p><ol>");
        for (Map<String, Object> d : rec.diagnoses) {
            h.append("<li>").append(esc((String) d.get("name"))).append(" ")
                    .append(String.format("%.1f%%", ((Integer) d.get("probability")) / 10.0))
                    .append(" · ").append(esc((String) d.get("channelName")))
                    .append("<br>").append(esc((String) d.get("suggest"))).append("</li>");
        }
        return StubServer.text(h.append("</ol></body></html>").toString(), "text/html; charset=utf-8");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static MockResponse first(StubServer.Call c) {
        String text = c.str("symptom");
        StubServer.log("inquiry/v1/first sex " + c.str("sex") + " " + text);
        Session s = new Session();
        String question = null;
        for (JsonElement e : DATA.getAsJsonArray("symptoms")) {
            JsonObject sym = e.getAsJsonObject();
            for (JsonElement w : sym.getAsJsonArray("words")) {
                if (!text.isEmpty() && text.contains(w.getAsString())) {
                    if (question == null) question = sym.get("question").getAsString();
                    for (JsonElement l : sym.getAsJsonArray("labels")) s.pending.add(l.getAsInt());
                    break;
                }
            }
        }
        if (question == null) {
            Map<String, Object> m = body(302, "未识别到症状");
            m.put("current", "抱歉，没能理解您的描述，请换个说法，例如：头痛、咳嗽、发烧、腹痛");
            return ok(m);
        }
        s.sid = State.newToken();
        s.symptom = text;
        s.userId = c.intParam("userId", 0);
        SESSIONS.put(s.sid, s);
        return round(s, question);
    }

    static MockResponse second(StubServer.Call c) {
        Session s = SESSIONS.get(c.str("sid"));
        if (s == null) {
            Map<String, Object> m = body(500, "没有找到本次问诊，请重新开始");
            m.put("current", "");
            m.put("sid", "");
            return ok(m);
        }
        for (String id : c.str("bfIds").split(",")) {
            JsonObject label = label(id.trim());
            if (label == null || !s.round.contains(label.get("id").getAsInt())) continue;
            s.ticked.add(name(label));
            for (Map.Entry<String, JsonElement> d : label.getAsJsonObject("diagnoses").entrySet()) {
                Integer old = s.scores.get(d.getKey());
                s.scores.put(d.getKey(), (old == null ? 0 : old) + d.getValue().getAsInt());
            }
            if (label.has("next")) for (JsonElement n : label.getAsJsonArray("next")) s.pending.add(n.getAsInt());
        }
        s.pending.removeAll(s.asked);
        if (!s.pending.isEmpty()) return round(s, "您是否还有以下症状？");
        if (s.scores.isEmpty()) {
            Map<String, Object> m = body(404, "根据您的描述还无法判断，请勾选您有的症状");
            m.put("current", "");
            m.put("sid", s.sid);
            return ok(m);
        }
        return result(s);
    }

    private static MockResponse round(Session s, String question) {
        s.round.clear();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : s.pending) {
            JsonObject l = label(String.valueOf(id));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("bodyName", l.get("bodyName").getAsString());
            m.put("feelName", l.get("feelName").getAsString());
            list.add(m);
            s.round.add(id);
        }
        s.asked.addAll(s.pending);
        s.pending.clear();
        Map<String, Object> m = body(200, "请选择", list);
        m.put("current", question);
        m.put("sid", s.sid);
        return ok(m);
    }

    private static MockResponse result(Session s) {
        SESSIONS.remove(s.sid);
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(s.scores.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        int total = 0;
        for (Map.Entry<String, Integer> e : ranked) total += e.getValue();
        List<Map<String, Object>> symptomList = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(3, ranked.size()))) {
            JsonObject d = DATA.getAsJsonObject("diagnoses").getAsJsonObject(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", e.getKey());
            m.put("channelName", d.get("channelName").getAsString());
            m.put("suggest", d.get("suggest").getAsString());
            m.put("probability", e.getValue() * 1000 / total);
            symptomList.add(m);
        }
        JsonObject share = DATA.getAsJsonObject("share");
        State.SymptomRecord rec = new State.SymptomRecord();
        rec.sid = s.sid;
        rec.userId = s.userId;
        rec.primarySymptom = s.symptom;
        rec.knowFeel = String.join(",", s.ticked);
        rec.addTime = System.currentTimeMillis();
        rec.diagnoses = symptomList;
        rec.shareObj.shareURL = share.get("shareURL").getAsString();
        rec.shareObj.shareTitle = share.get("shareTitle").getAsString();
        rec.shareObj.shareContent = share.get("shareContent").getAsString();
        rec.shareObj.shareImg = share.get("shareImg").getAsString();
        State.addRecord(rec);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("shareURL", rec.shareObj.shareURL);
        list.put("shareTitle", rec.shareObj.shareTitle);
        list.put("shareContent", rec.shareObj.shareContent);
        list.put("shareImg", rec.shareObj.shareImg);
        list.put("symptomList", symptomList);
        Map<String, Object> m = body(205, "问诊完成", list);
        m.put("sid", s.sid);
        return ok(m);
    }

    private static JsonObject label(String id) {
        for (JsonElement e : DATA.getAsJsonArray("labels")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String name(JsonObject l) {
        String body = l.get("bodyName").getAsString();
        return (body.equals("无明显部位") ? "" : body) + l.get("feelName").getAsString();
    }
}
