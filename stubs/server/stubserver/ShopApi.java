// Stands in for the app's backend server, which can't be had here: the pharmacies of a province and
// city, a pharmacy's medicines (paged) and each user's cart (data: shop.json; the cart is in memory).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static stubserver.StubServer.body;
import static stubserver.StubServer.ok;

/** Answers are {code, msg, list} as MedicineShopBean, MedicineBean and GoodsBean read them; cart changes answer a msg with "成功". */
final class ShopApi {
    private ShopApi() {
    }

    /** A cart row: the fields GoodsBean reads plus the medicine and owner. */
    static final class CartItem {
        int id, medicineId, medicineNumber;
        double medicinePrice;
        transient int userId;
    }

    static final List<CartItem> cart = new ArrayList<>();
    private static int nextCartId = 1;
    private static final JsonArray PHARMACIES = StubServer.json("shop.json").getAsJsonArray("pharmacies");

    static void register(StubServer.Routes r) {
        for (JsonElement p : PHARMACIES) {
            JsonObject o = p.getAsJsonObject();
            putImages(o.get("pImg").getAsString());
            for (JsonElement m : o.getAsJsonArray("medicines")) putImages(m.getAsJsonObject().get("mImgs").getAsString());
        }
        r.add("user/getpharmacy", ShopApi::pharmacyList);
        r.add("user/getmedicine", ShopApi::medicines);
        r.add("user/addshop", ShopApi::addshop);
        r.add("user/getshopbyuserid", ShopApi::cartOf);
        r.add("user/updateshop", ShopApi::updateshop);
        r.add("user/delshop", ShopApi::delshop);
    }

    /** Each picture, and the whole list too (the list rows load pImg and mImgs as one path). */
    private static void putImages(String paths) {
        StubServer.putFile(paths, StubServer.png(paths.hashCode()), "image/png");
        for (String s : paths.split(",")) StubServer.putFile(s, StubServer.png(s.hashCode()), "image/png");
    }

    static MockResponse pharmacyList(StubServer.Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : PHARMACIES) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("province").getAsString().equals(c.str("province")) && p.get("city").getAsString().equals(c.str("city"))) {
                JsonObject o = p.deepCopy();
                o.remove("province");
                o.remove("city");
                o.remove("medicines");
                found.add(o);
            }
        }
        return ok(body(200, "查询成功", found));
    }

    static JsonObject medicine(int id) {
        for (JsonElement p : PHARMACIES) {
            for (JsonElement m : p.getAsJsonObject().getAsJsonArray("medicines")) {
                if (m.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject o = m.getAsJsonObject().deepCopy();
                    o.addProperty("mPhId", p.getAsJsonObject().get("id").getAsInt());
                    return o;
                }
            }
        }
        return null;
    }

    /** Page pageIndex (from 1) of pageSize medicines of pharmacy phId. */
    static MockResponse medicines(StubServer.Call c) {
        for (JsonElement p : PHARMACIES) {
            if (p.getAsJsonObject().get("id").getAsInt() != c.intParam("phId", -1)) continue;
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement m : p.getAsJsonObject().getAsJsonArray("medicines")) all.add(medicine(m.getAsJsonObject().get("id").getAsInt()));
            return HospitalApi.page(c, all);
        }
        return ok(body(404, "药店不存在"));
    }

    /** Adds medicineNumber of the medicine to the user's cart; a medicine already there adds up. */
    static synchronized MockResponse addshop(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        JsonObject m = medicine(c.intParam("medicineId", -1));
        int n = c.intParam("medicineNumber", 0);
        if (m == null) return ok(body(404, "药品不存在"));
        if (n < 1) return ok(body(400, "数量不能小于1"));
        for (CartItem i : cart) {
            if (i.userId == u.uId && i.medicineId == m.get("id").getAsInt()) {
                i.medicineNumber += n;
                return ok(body(200, "加入购物车成功"));
            }
        }
        CartItem i = new CartItem();
        i.id = nextCartId++;
        i.userId = u.uId;
        i.medicineId = m.get("id").getAsInt();
        i.medicinePrice = m.get("mPrice").getAsDouble();
        i.medicineNumber = n;
        cart.add(i);
        return ok(body(200, "加入购物车成功"));
    }

    static synchronized MockResponse cartOf(StubServer.Call c) {
        State.User u = State.userById(c.str("userId"));
        if (u == null) return ok(body(404, "用户不存在"));
        List<CartItem> mine = new ArrayList<>();
        for (CartItem i : cart) if (i.userId == u.uId) mine.add(i);
        return ok(body(200, "查询成功", mine));
    }

    static CartItem item(StubServer.Call c) {
        for (CartItem i : cart) if (String.valueOf(i.id).equals(c.str("shopId"))) return i;
        return null;
    }

    static synchronized MockResponse updateshop(StubServer.Call c) {
        CartItem i = item(c);
        if (i == null) return ok(body(404, "购物车中没有该商品"));
        int n = c.intParam("medicineNumber", 0);
        if (n < 1) return ok(body(400, "数量不能小于1"));
        i.medicineNumber = n;
        return ok(body(200, "修改成功"));
    }

    static synchronized MockResponse delshop(StubServer.Call c) {
        CartItem i = item(c);
        if (i == null) return ok(body(404, "购物车中没有该商品"));
        cart.remove(i);
        return ok(body(200, "删除成功"));
    }
}
