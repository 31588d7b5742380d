// Stands in for the app's backend server, which can't be had here: the family circle (families,
// members, invites by phone, remarks, who may read whose inquiry records) kept in memory for the run.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/** family/* as Family_In and FamilyService call it. Invite states: 1 pending 2 joined 3 refused 4 cancelled 5 expired 6 left. */
final class FamilyApi {
    private FamilyApi() {
    }

    private static final Gson NULLS = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class Family {
        int id, owner;
        String name, img;
        boolean deleted;
    }

    static final class Member {
        int id, familyId, userId, open = 1, seq;
        boolean removed, historyCleared;
    }

    static final class Join {
        int id, familyId, fromUserId, result = 1;
        String phone, remarksName;
        long time;
        boolean hidden;
    }

    static final List<Family> families = new ArrayList<>();
    static final List<Member> members = new ArrayList<>();
    static final List<Join> joins = new ArrayList<>();
    /** "viewerMemberId:memberId" to the viewer's remark; seen new members; read records ("viewerMemberId:recordId"). */
    static final Map<String, String> remarks = new HashMap<>();
    static final Set<String> seen = new HashSet<>(), read = new HashSet<>();
    /** Record ids and the public flag of State.records (public unless made private). */
    static final Map<State.SymptomRecord, Integer> recIds = new IdentityHashMap<>();
    static final Map<Integer, Boolean> recOpen = new HashMap<>();
    private static int nextId = 1;

    static void register(StubServer.Routes r) {
        add(r, "family/getMyFamilyList", FamilyApi::myFamilyList);
        add(r, "family/getFamilyDetail", FamilyApi::familyDetail);
        add(r, "family/addNewFamily", FamilyApi::addNewFamily);
        add(r, "family/dealInviteMessage", FamilyApi::invite);
        add(r, "family/replyInvitedMessage", FamilyApi::answerInvite);
        add(r, "family/replyInviteMessage", FamilyApi::cancelInvite);
        add(r, "family/deleteInviteMessage", FamilyApi::deleteInvite);
        add(r, "family/deleteFamilyMember", FamilyApi::deleteMember);
        add(r, "family/outFamilyMember", FamilyApi::leave);
        add(r, "family/deleteFamily", FamilyApi::deleteFamily);
        add(r, "family/updateFamily", FamilyApi::updateFamily);
        add(r, "family/updateFamilyMessage", c -> {
            seen.add(c.str("userMemberId") + ":" + c.str("toUserMemberId"));
            return reply(body(200, "ok"));
        });
        add(r, "family/updateMemberRemark", FamilyApi::remark);
        add(r, "family/updateSymptom", FamilyApi::updateSymptom);
        add(r, "family/saveisopensymptom", FamilyApi::saveOpen);
        add(r, "family/isopensymptomlist", FamilyApi::myRecords);
        add(r, "family/memberopensymptom", FamilyApi::memberRecords);
        add(r, "family/readnewsymptom", c -> {
            if (member(c.intParam("familyMemberId", 0)) == null) return reply(body(400, "成员不存在"));
            read.add(c.str("familyMemberId") + ":" + c.str("symptomId"));
            return reply(body(200, "已读"));
        });
        add(r, "family/readallsymptom", FamilyApi::readAll);
        add(r, "family/selectisopensymptom", FamilyApi::selectOpen);
        add(r, "family/delsymptom", FamilyApi::deleteRecords);
    }

    private static void add(StubServer.Routes r, String path, StubServer.Handler h) {
        r.add(path, c -> {
            synchronized (State.class) {
                return h.handle(c);
            }
        });
    }

    static Map<String, Object> body(int code, String msg) {
        Map<String, Object> m = StubServer.body(code, msg);
        m.put("message", msg);
        return m;
    }

    static MockResponse reply(Object json) {
        return StubServer.text(NULLS.toJson(json), "application/json; charset=utf-8");
    }

    // ------------------------------------------------------------------ lookups

    static Family family(int id) {
        for (Family f : families) if (f.id == id && !f.deleted) return f;
        return null;
    }

    static Family owned(int userId) {
        for (Family f : families) if (f.owner == userId && !f.deleted) return f;
        return null;
    }

    static Member member(int id) {
        for (Member m : members) if (m.id == id && !m.removed) return m;
        return null;
    }

    static Member member(int familyId, int userId) {
        for (Member m : members) if (m.familyId == familyId && m.userId == userId && !m.removed) return m;
        return null;
    }

    static List<Member> membersOf(int familyId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) if (m.familyId == familyId && !m.removed) out.add(m);
        return out;
    }

    static Member addMember(Family f, int userId) {
        Member m = new Member();
        m.id = nextId++;
        m.seq = m.id;
        m.familyId = f.id;
        m.userId = userId;
        members.add(m);
        return m;
    }

    static String nick(int userId) {
        State.User u = State.userById(userId);
        return u == null ? null : u.uNickName;
    }

    static Join join(int id) {
        for (Join j : joins) if (j.id == id) return j;
        return null;
    }

    static void markLeft(Family f, int userId) {
        State.User u = State.userById(userId);
        for (Join j : joins) if (u != null && j.familyId == f.id && j.result == 2 && j.phone.equals(u.uPhone)) j.result = 6;
    }

    static Map<String, Object> familyJson(int familyId) {
        Family f = null;
        for (Family x : families) if (x.id == familyId) f = x;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyId", f.id);
        m.put("familyName", f.name);
        m.put("imgUrl", f.img);
        List<Object> names = new ArrayList<>();
        for (Member x : membersOf(f.id)) names.add(one("familyMemberNickName", nick(x.userId)));
        m.put("memberName", names);
        return m;
    }

    static Map<String, Object> one(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    static int recId(State.SymptomRecord r) {
        Integer id = recIds.get(r);
        if (id == null) recIds.put(r, id = nextId++);
        return id;
    }

    static boolean isOpen(State.SymptomRecord r) {
        return !Boolean.FALSE.equals(recOpen.get(recId(r)));
    }

    static List<State.SymptomRecord> openRecords(int userId) {
        List<State.SymptomRecord> out = new ArrayList<>();
        for (State.SymptomRecord r : State.recordsOf(userId)) if (isOpen(r)) out.add(r);
        return out;
    }

    static Set<Integer> ids(String list) {
        Set<Integer> out = new HashSet<>();
        for (String s : Arrays.asList(list.split("[,\\s]+"))) if (s.matches("\\d+")) out.add(Integer.parseInt(s));
        return out;
    }

    // ------------------------------------------------------------------ families

    static MockResponse myFamilyList(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return reply(body(400, "用户不存在"));
        Map<String, Object> m = body(200, "查询成功");
        List<Object> own = new ArrayList<>(), invites = new ArrayList<>(), joined = new ArrayList<>(), history = new ArrayList<>();
        Family mine = owned(u.uId);
        if (mine != null) own.add(familyJson(mine.id));
        for (Join j : joins) {
            if (j.result != 1 || !j.phone.equals(u.uPhone) || family(j.familyId) == null) continue;
            State.User from = State.userById(j.fromUserId);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("joinId", j.id);
            i.put("familyId", j.familyId);
            i.put("inviteResult", j.result);
            i.put("formName", from == null ? null : from.uNickName);
            i.put("formPhone", from == null ? null : from.uPhone);
            invites.add(i);
        }
        for (Member x : members) {
            if (x.userId != u.uId) continue;
            Family f = family(x.familyId);
            if (!x.removed && f != null && f.owner != u.uId) joined.add(familyJson(x.familyId));
            else if ((x.removed || f == null) && !x.historyCleared) history.add(familyJson(x.familyId));
        }
        m.put("myOwnFamily", own);
        m.put("inviteList", invites);
        m.put("familyList", joined);
        m.put("deleteFamilyList", history);
        return reply(m);
    }

    static MockResponse familyDetail(StubServer.Call c) {
        int userId = c.intParam("userId", 0);
        Family f = family(c.intParam("familyId", 0));
        Member me = f == null ? null : member(f.id, userId);
        if (me == null) return reply(body(400, "您不在该家庭中"));
        Map<String, Object> m = body(200, "查询成功");
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("familyMemberId", me.id);
        self.put("familyMemberNickName", nick(userId));
        self.put("familyNickName", f.name);
        self.put("familyMemberIsOpenSymptom", me.open);
        self.put("familyImgUrl", f.img);
        self.put("host", f.owner == userId);
        self.put("new", false);
        m.put("myself", Arrays.asList(self));
        List<Object> invites = new ArrayList<>(), list = new ArrayList<>();
        for (Join j : joins) {
            if (j.familyId != f.id || j.hidden || f.owner != userId || j.result == 2) continue;
            State.User to = State.userByPhone(j.phone);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("joinId", j.id);
            i.put("inviteResult", j.result);
            i.put("days", Math.max(0, 20 - (System.currentTimeMillis() - j.time) / 86400000L));
            i.put("toUserName", to == null ? null : to.uNickName);
            i.put("toUserPhone", j.phone);
            i.put("remarksName", j.remarksName);
            invites.add(i);
        }
        for (Member x : membersOf(f.id)) {
            if (x == me) continue;
            State.User u = State.userById(x.userId);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("familyMemberId", x.id);
            o.put("familyMemberUserId", x.userId);
            o.put("familyMemberNickName", u.uNickName);
            o.put("familyImgUrl", u.uHeadImg);
            String remark = remarks.get(me.id + ":" + x.id);
            o.put("remark", remark == null ? "" : remark);
            o.put("sex", u.uSex);
            o.put("age", u.uAge == null || u.uAge.isEmpty() ? null : u.uAge);
            o.put("familyMemberIsOpenSymptom", x.open);
            o.put("host", f.owner == x.userId);
            o.put("new", x.seq > me.seq && !seen.contains(me.id + ":" + x.id));
            boolean unread = false;
            for (State.SymptomRecord r : openRecords(x.userId)) unread |= !read.contains(me.id + ":" + recId(r));
            o.put("symptom", x.open == 1 && unread);
            list.add(o);
        }
        m.put("inviteList", invites);
        m.put("memberList", list);
        return reply(m);
    }

    static MockResponse addNewFamily(StubServer.Call c) {
        State.User u = State.userById(c.str("familyFormUserId"));
        if (u == null) return reply(body(400, "用户不存在"));
        if (c.str("nickName").isEmpty()) return reply(body(400, "请输入家庭名称"));
        if (owned(u.uId) != null) return reply(body(400, "您已经创建了家庭"));
        Family f = new Family();
        f.id = nextId++;
        f.owner = u.uId;
        f.name = c.str("nickName");
        f.img = c.str("imgUrl").isEmpty() ? null : c.str("imgUrl");
        families.add(f);
        addMember(f, u.uId);
        Map<String, Object> m = body(200, "创建成功");
        m.put("familyId", f.id);
        return reply(m);
    }

    static MockResponse invite(StubServer.Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) return reply(body(400, "请输入正确的手机号码"));
        int from = c.intParam("formUserId", 0);
        Family f = owned(from);
        if (f == null) return reply(body(400, "请先创建家庭"));
        State.User to = State.userByPhone(phone), me = State.userById(from);
        if (me != null && phone.equals(me.uPhone)) return reply(body(400, "不能邀请自己"));
        if (to != null && member(f.id, to.uId) != null) return reply(body(400, "对方已是家庭成员"));
        for (Join j : joins) {
            if (j.familyId == f.id && j.result == 1 && j.phone.equals(phone)) {
                j.time = System.currentTimeMillis();
                if (!c.str("nickname").isEmpty()) j.remarksName = c.str("nickname");
                return reply(body(200, "已再次发送邀请"));
            }
        }
        Join j = new Join();
        j.id = nextId++;
        j.familyId = f.id;
        j.fromUserId = from;
        j.phone = phone;
        j.remarksName = c.str("nickname");
        j.time = System.currentTimeMillis();
        joins.add(j);
        return reply(body(200, "邀请已发送"));
    }

    static MockResponse answerInvite(StubServer.Call c) {
        Join j = join(c.intParam("joinId", 0));
        State.User u = State.userById(c.str("toUserId"));
        if (j == null || u == null || j.result != 1 || !j.phone.equals(u.uPhone)) return reply(body(400, "邀请已失效"));
        Family f = family(j.familyId);
        if (f == null) {
            j.result = 5;
            return reply(body(400, "该家庭已解散"));
        }
        if (c.intParam("invitedResult", 0) != 1) {
            j.result = 3;
            return reply(body(200, "已拒绝邀请"));
        }
        j.result = 2;
        Member m = member(f.id, u.uId);
        if (m == null) m = addMember(f, u.uId);
        Member host = member(f.id, f.owner);
        if (host != null && j.remarksName != null && !j.remarksName.isEmpty()) remarks.put(host.id + ":" + m.id, j.remarksName);
        return reply(body(200, "已加入家庭"));
    }

    static MockResponse cancelInvite(StubServer.Call c) {
        Join j = join(c.intParam("joinId", 0));
        if (j == null || j.fromUserId != c.intParam("userId", 0) || j.result != 1) return reply(body(400, "邀请已处理"));
        j.result = 4;
        return reply(body(200, "已取消邀请"));
    }

    static MockResponse deleteInvite(StubServer.Call c) {
        int userId = c.intParam("userId", 0), joinId = c.intParam("joinId", 0);
        if (joinId == 0) {
            for (Member m : members) if (m.userId == userId && (m.removed || family(m.familyId) == null)) m.historyCleared = true;
            return reply(body(200, "已删除"));
        }
        Join j = join(joinId);
        if (j == null || j.fromUserId != userId || j.result == 1) return reply(body(400, "无法删除该邀请"));
        j.hidden = true;
        return reply(body(200, "已删除"));
    }

    static MockResponse deleteMember(StubServer.Call c) {
        Family f = family(c.intParam("familyId", 0));
        if (f == null || f.owner != c.intParam("userId", 0)) return reply(body(400, "只有家庭创建者可以移除成员"));
        Member m = member(c.intParam("familyMemberId", 0));
        if (m == null || m.familyId != f.id || m.userId == f.owner) return reply(body(400, "成员不存在"));
        m.removed = true;
        markLeft(f, m.userId);
        return reply(body(200, "已移出家庭"));
    }

    static MockResponse leave(StubServer.Call c) {
        Member m = member(c.intParam("familyMemberId", 0));
        Family f = m == null ? null : family(m.familyId);
        if (f == null) return reply(body(400, "成员不存在"));
        if (f.owner == m.userId) return reply(body(400, "您是家庭创建者，请解散家庭"));
        m.removed = true;
        markLeft(f, m.userId);
        return reply(body(200, "已退出家庭"));
    }

    static MockResponse deleteFamily(StubServer.Call c) {
        Family f = family(c.intParam("familyId", 0));
        if (f == null || f.owner != c.intParam("userId", 0)) return reply(body(400, "只有家庭创建者可以解散家庭"));
        f.deleted = true;
        return reply(body(200, "家庭已解散"));
    }

    static MockResponse updateFamily(StubServer.Call c) {
        Family f = owned(c.intParam("userId", 0));
        if (f == null) return reply(body(400, "您还没有创建家庭"));
        if (!c.str("nickName").isEmpty()) f.name = c.str("nickName");
        if (!c.str("headImg").isEmpty()) f.img = c.str("headImg");
        return reply(body(200, "修改成功"));
    }

    static MockResponse remark(StubServer.Call c) {
        Member me = member(c.intParam("userMemberId", 0)), to = member(c.intParam("toUserMemberId", 0));
        if (me == null || to == null || me.familyId != to.familyId) return reply(body(400, "成员不存在"));
        remarks.put(me.id + ":" + to.id, c.str("remark"));
        return reply(body(200, "修改成功"));
    }

    static MockResponse updateSymptom(StubServer.Call c) {
        Member m = member(c.intParam("familyId", 0), c.intParam("userId", 0));
        if (m == null) return reply(body(400, "您不在该家庭中"));
        m.open = c.intParam("flag", 0) == 1 ? 1 : 0;
        return reply(body(200, m.open == 1 ? "已向家人公开问诊记录" : "已不向家人公开问诊记录"));
    }

    // ------------------------------------------------------------------ records

    static MockResponse saveOpen(StubServer.Call c) {
        for (State.SymptomRecord r : State.recordsOf(c.intParam("userId", 0))) {
            if (r.sid != null && r.sid.equals(c.str("sid"))) {
                recOpen.put(recId(r), State.flagOf(c.str("isOpenSymptom")));
                return reply(body(200, "保存成功"));
            }
        }
        return reply(body(400, "问诊记录不存在"));
    }

    static MockResponse myRecords(StubServer.Call c) {
        boolean open = State.flagOf(c.str("isOpen"));
        List<Object> all = new ArrayList<>();
        for (State.SymptomRecord r : State.recordsOf(c.intParam("userId", 0))) {
            if (isOpen(r) != open) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", recId(r));
            o.put("addTime", r.addTime);
            o.put("primarySymptom", r.primarySymptom);
            o.put("knowFeel", r.knowFeel);
            all.add(o);
        }
        Map<String, Object> m = body(200, "查询成功");
        m.put("total", all.size());
        List<Object> p = StubServer.page(all, c);
        if (!p.isEmpty()) m.put("list", p);
        return reply(m);
    }

    static MockResponse memberRecords(StubServer.Call c) {
        Member viewer = member(c.intParam("familyMemberId", 0));
        Member target = viewer == null ? null : member(viewer.familyId, c.intParam("userId", 0));
        if (target == null || target.open == 0) return reply(body(400, "对方未开放问诊记录"));
        List<Object> all = new ArrayList<>();
        for (State.SymptomRecord r : openRecords(target.userId)) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", recId(r));
            o.put("sid", r.sid);
            o.put("userId", r.userId);
            o.put("primarySymptom", r.primarySymptom);
            o.put("knowFeel", r.knowFeel);
            o.put("addTime", r.addTime);
            o.put("isNewSymptom", !read.contains(viewer.id + ":" + recId(r)));
            o.put("shareObj", r.shareObj);
            all.add(o);
        }
        Map<String, Object> m = body(200, "查询成功");
        m.put("total", all.size());
        m.put("user", State.userById(target.userId));
        List<Object> p = StubServer.page(all, c);
        if (!p.isEmpty()) m.put("list", p);
        return reply(m);
    }

    static MockResponse readAll(StubServer.Call c) {
        Member viewer = member(c.intParam("familyMemberId", 0)), from = member(c.intParam("fromFamilyMemberId", 0));
        if (viewer == null || from == null) return reply(body(400, "成员不存在"));
        for (State.SymptomRecord r : openRecords(from.userId)) read.add(viewer.id + ":" + recId(r));
        return reply(body(200, "已全部标记为已读"));
    }

    static MockResponse selectOpen(StubServer.Call c) {
        Set<Integer> ids = ids(c.str("symptomIdList"));
        for (State.SymptomRecord r : State.recordsOf(c.intParam("userId", 0))) {
            if (ids.contains(recId(r))) recOpen.put(recId(r), State.flagOf(c.str("isOpen")));
        }
        return reply(body(200, "修改成功"));
    }

    static MockResponse deleteRecords(StubServer.Call c) {
        Set<Integer> ids = ids(c.str("symptomIdList"));
        int userId = c.intParam("userId", 0);
        for (State.SymptomRecord r : State.recordsOf(userId)) if (ids.contains(recId(r))) State.records.remove(r);
        return reply(body(200, "删除成功"));
    }
}
