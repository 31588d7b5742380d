// Stands in for the app's backend server, which can't be had here: the in-memory state shared by the
// stub's areas for one run (users, SMS codes, third-party sign-ins, inquiry records, addresses).
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state. Every collection here is guarded by the State class lock: use the helpers, or
 * {@code synchronized (State.class)} around direct access.
 */
public final class State {
    private State() {
    }

    /** A user. Field names are the JSON names the app's beans read; transient fields stay server-side. */
    public static final class User {
        public int uId;
        public String uNickName = "";
        public String uPhone = "";
        public String uHeadImg = "";
        public long uRegisterTime;
        /** 1 phone, 2 QQ, 3 WeChat, 4 Weibo: how the account was made. */
        public int uRegisterType = 1;
        public boolean uFlag = true;
        /** true = male. */
        public boolean uSex;
        public int uWeight;
        public int uHeight;
        public String uAge = "";
        public String uBirthday = "";
        /** Index of the special group (0 none, 1 pregnant, ...). */
        public int uSpecial;
        public boolean uAllergy;
        public String uMedicalHistory = "";
        /** 1 once the profile was completed through user/userinfo. */
        public int isUserInfo;
        public transient String password = "";
        public transient String registrationId = "";
    }

    /** A third-party sign-in (umentlogin): platform + ids, bound to a user once a phone is bound. */
    public static final class Binding {
        public String umengType, uid, openId, unionId, usId, nickName, iconURL;
        public int userId;
    }

    /** An inquiry record, as user/getusersymptomlist lists it. The inquiry area adds these. */
    public static final class SymptomRecord {
        public String sid;
        public int userId;
        public String primarySymptom = "";
        public String knowFeel = "";
        public long addTime;
        public ShareObj shareObj = new ShareObj();
        /** The ranked diagnoses (name, channelName, suggest, probability), for inquiry/report only. */
        public transient List<Map<String, Object>> diagnoses = new ArrayList<>();
    }

    public static final class ShareObj {
        public String shareURL = "", shareTitle = "", shareContent = "", shareImg = "";
    }

    /** A delivery address (user/addconnaddre, getconadds ...). */
    public static final class Address {
        public int id;
        public int userId;
        public String consigneeName = "", consigneePhone = "", area = "", description = "";
        public boolean isAuto;
    }

    public static final List<User> users = new ArrayList<>();
    /** Phone to the last code sent to it. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Access token (umentlogin's answer) to the sign-in it stands for. */
    public static final Map<String, Binding> tokens = new ConcurrentHashMap<>();
    public static final List<Binding> bindings = new ArrayList<>();
    /** Inquiry records; add with {@link #addRecord}. */
    public static final List<SymptomRecord> records = new ArrayList<>();
    public static final List<Address> addresses = new ArrayList<>();
    /** Feedback (user/useridea) and reading records (news/collect), kept as JSON-ready maps. */
    public static final List<Map<String, Object>> feedback = new ArrayList<>();
    public static final List<Object> readingRecords = new ArrayList<>();

    private static int nextUserId = 10001;
    private static int nextAddressId = 1;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static synchronized User userById(int id) {
        for (User u : users) if (u.uId == id) return u;
        return null;
    }

    /** Accepts the id as the app sends it (a string); null if not a number or unknown. */
    public static synchronized User userById(String id) {
        try {
            return userById(Integer.parseInt(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static synchronized User userByPhone(String phone) {
        if (phone == null || phone.trim().isEmpty()) return null;
        for (User u : users) if (u.uPhone.equals(phone.trim())) return u;
        return null;
    }

    /** Makes a user for the phone with default profile values. */
    public static synchronized User createUser(String phone, int registerType) {
        User u = new User();
        u.uId = nextUserId++;
        u.uPhone = phone;
        u.uNickName = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        u.uRegisterTime = System.currentTimeMillis();
        u.uRegisterType = registerType;
        users.add(u);
        return u;
    }

    /** Makes, remembers and returns a new 6-digit code for the phone. */
    public static String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** True if the code is the last one sent to the phone; a matching code is used up. */
    public static boolean useSmsCode(String phone, String code) {
        if (phone == null || code == null) return false;
        String want = smsCodes.get(phone.trim());
        if (want == null || !want.equals(code.trim())) return false;
        smsCodes.remove(phone.trim());
        return true;
    }

    public static String newToken() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    public static synchronized void addRecord(SymptomRecord r) {
        records.add(r);
    }

    /** The user's records, newest first. */
    public static synchronized List<SymptomRecord> recordsOf(int userId) {
        List<SymptomRecord> out = new ArrayList<>();
        for (SymptomRecord r : records) if (r.userId == userId) out.add(r);
        java.util.Collections.sort(out, (a, b) -> Long.compare(b.addTime, a.addTime));
        return out;
    }

    public static synchronized Address newAddress(int userId) {
        Address a = new Address();
        a.id = nextAddressId++;
        a.userId = userId;
        addresses.add(a);
        return a;
    }

    public static synchronized Address addressById(String id) {
        for (Address a : addresses) if (String.valueOf(a.id).equals(id == null ? "" : id.trim())) return a;
        return null;
    }

    /** Age in years from a birthday such as "1990-05-01" (year before the first '-'), or "". */
    public static String ageOf(String birthday) {
        if (birthday == null) return "";
        String y = birthday.trim().split("[-/年.]")[0];
        try {
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(y));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** An int from text such as "170", "170cm" or "60.5kg" (0 if none). */
    public static int intOf(String s) {
        if (s == null) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(s);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    /** A flag sent as "true"/"false", "1"/"0" or 男/女. */
    public static boolean flagOf(String s) {
        if (s == null) return false;
        String t = s.trim().toLowerCase();
        return t.equals("true") || t.equals("1") || t.equals("男") || t.equals("male") || t.equals("yes") || t.equals("有");
    }
}
