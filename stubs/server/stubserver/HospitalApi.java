// Stands in for the app's backend server, which can't be had here: the hospital list of a province
// and city, and a hospital's doctors of one department, both paged (data: hospital.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static stubserver.StubServer.body;
import static stubserver.StubServer.ok;

/** Answers are {code, msg, list: {total, message: [...]}} as HospitalBean and DoctorBean read them. */
final class HospitalApi {
    private HospitalApi() {
    }

    private static final JsonArray HOSPITALS = StubServer.json("hospital.json").getAsJsonArray("hospitals");

    static void register(StubServer.Routes r) {
        r.add("user/gethosptial", HospitalApi::hospitalList);
        r.add("user/doctors", HospitalApi::doctors);
    }

    static MockResponse hospitalList(StubServer.Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : HOSPITALS) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("province").getAsString().equals(c.str("province")) && h.get("city").getAsString().equals(c.str("city"))) {
                JsonObject o = h.deepCopy();
                o.remove("province");
                o.remove("city");
                o.remove("doctors");
                found.add(o);
            }
        }
        return page(c, found);
    }

    /** A hospital's doctors of the department channelName (all when empty). */
    static MockResponse doctors(StubServer.Call c) {
        for (JsonElement e : HOSPITALS) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsInt() != c.intParam("hId", -1)) continue;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement d : h.getAsJsonArray("doctors")) {
                JsonObject o = d.getAsJsonObject().deepCopy();
                if (c.str("channelName").isEmpty() || o.get("dDepartmentName").getAsString().equals(c.str("channelName"))) {
                    o.addProperty("dHospitalId", h.get("id").getAsInt());
                    found.add(o);
                }
            }
            return page(c, found);
        }
        return ok(body(404, "医院不存在"));
    }

    /** Page pageIndex (from 1) of pageSize items. */
    static MockResponse page(StubServer.Call c, List<JsonObject> all) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("total", all.size());
        list.put("message", StubServer.page(all, c));
        return ok(body(200, "查询成功", list));
    }
}
