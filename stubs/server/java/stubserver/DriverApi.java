/*
 * Part of the stub server, a stand-in for the app's unreachable backends. This file stands in for
 * two of them: the driver API under /prod-api/ (a RuoYi backend: {code, msg, data} or
 * {code, msg, rows, total}, top-level token and the user as data on login, token in Authorization
 * or X-Access-Token)
 * and the IoT vendor API under /iot/client/open/ ({code, msg, data}, access_token header: account
 * login, subscribed devices, bell control). Written from the app's callers; answers come from the
 * in-memory state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Http.Req;
import stubserver.Http.Res;

final class DriverApi {
    static final String PREFIX = "/prod-api/";
    static final String IOT_PREFIX = "/iot/client/open/";

    private final Store store;

    DriverApi(Store store) {
        this.store = store;
    }

    // ======================= driver API (RuoYi) =======================

    Res handle(Req req, String p) {
        if (p.equals("phone/login")) {
            return req.is("POST") ? login(req) : fail(405, "请求方式不支持");
        }
        JsonObject driver = store.accountById(store.driverSessions.get(token(req)));
        if (driver == null) {
            // RuoYi answers an unauthenticated call with HTTP 200 and code 401.
            return Res.json(200, msg(401, "请求访问：" + req.path + "，认证失败，无法访问系统资源"));
        }
        long driverId = Store.lng(driver, "id");
        switch (p) {
            case "system/order/getList":
                return req.is("GET") ? orders(req, driverId) : fail(405, "请求方式不支持");
            case "system/order/getInfoNew":
                return req.is("GET") ? orderInfo(req, driverId) : fail(405, "请求方式不支持");
            case "system/order":
                return req.is("PUT", "POST") ? orderEdit(req, driverId) : fail(405, "请求方式不支持");
            case "system/consignee/list":
                return req.is("GET") ? units(req, driverId, "driverConsignees") : fail(405, "请求方式不支持");
            case "system/delivery/list":
                return req.is("GET") ? units(req, driverId, "driverDeliveries") : fail(405, "请求方式不支持");
            case "system/consignee":
                return req.is("POST") ? unitAdd(req, driverId, "driverConsignees") : fail(405, "请求方式不支持");
            case "system/delivery":
                return req.is("POST") ? unitAdd(req, driverId, "driverDeliveries") : fail(405, "请求方式不支持");
            case "system/car/verify-equip":
                return req.is("POST") ? verifyEquipment(req) : fail(405, "请求方式不支持");
            default:
                return Res.json(404, msg(404, "请求地址不存在：" + req.path));
        }
    }

    private static JsonObject msg(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Res ok(String key, JsonElement value) {
        JsonObject o = msg(200, "操作成功");
        if (key != null) {
            o.add(key, value);
        }
        return Res.json(200, o);
    }

    /** A refused request: HTTP 200 with code 500 and the reason, or another HTTP status. */
    private static Res fail(int httpStatus, String message) {
        // An unsupported method gets HTTP 405 and code 405 in this stub, whereas RuoYi's global
        // exception handler answers it with HTTP 200, code 500 and the exception's message.
        return Res.json(httpStatus, msg(httpStatus == 405 ? 405 : 500, message));
    }

    private static Res error(String message) {
        return fail(200, message);
    }

    private static Res table(List<JsonObject> rows, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        // Paged only when the caller asks (RuoYi's pageNum/pageSize); the app asks for all.
        int from = 0;
        int to = rows.size();
        if (req.has("pageNum")) {
            int size = Math.max(1, req.integer("pageSize", 10));
            // A pageNum past the last page gives an empty rows array in this stub, whereas RuoYi
            // turns on PageHelper's reasonable paging by default, which returns the last page
            // instead.
            from = Math.min(rows.size(), (Math.max(1, req.integer("pageNum", 1)) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) {
            a.add(r.deepCopy());
        }
        o.add("rows", a);
        o.addProperty("code", 200);
        o.addProperty("msg", "查询成功");
        return Res.json(200, o);
    }

    private static String token(Req req) {
        String t = req.header("Authorization");
        if (t == null || t.trim().isEmpty()) {
            // RuoYi's token service reads only the Authorization header, so the X-Access-Token
            // fallback belongs to this stub alone.
            t = req.header("X-Access-Token");
        }
        t = t == null ? "" : t.trim();
        return t.startsWith("Bearer ") ? t.substring(7).trim() : t;
    }

    private Res login(Req req) {
        JsonObject acc = store.accountByLogin(req.first("username", "phone", "mobile"));
        String password = req.str("password");
        Integer role = Store.integer(acc, "role");
        if (acc == null || role == null || role != 1 || password == null
                || !password.equals(Store.str(acc, "password"))) {
            return error("用户不存在/密码错误");
        }
        String token = store.newToken();
        store.driverSessions.put(token, Store.str(acc, "id"));
        JsonObject o = msg(200, "操作成功");
        o.addProperty("token", token);
        JsonObject user = new JsonObject();
        user.addProperty("userId", Store.str(acc, "id"));
        user.addProperty("nickName", Store.str(acc, "realname"));
        o.add("data", user);
        return Res.json(200, o);
    }

    /** The driver's orders of a period: type 1 today, 2 yesterday, 3 last 7 days, 4 last 30 days. */
    private Res orders(Req req, long driverId) {
        Integer type = req.integer("type");
        LocalDate today = LocalDate.now();
        LocalDate from = null;
        LocalDate to = today;
        if (type != null) {
            switch (type) {
                case 1:
                    from = today;
                    break;
                case 2:
                    from = today.minusDays(1);
                    to = from;
                    break;
                case 3:
                    from = today.minusDays(6);
                    break;
                case 4:
                    from = today.minusDays(29);
                    break;
                default:
                    break;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("driverOrders")) {
            if (!Long.valueOf(driverId).equals(Store.lng(o, "driverId"))) {
                continue;
            }
            LocalDateTime created = Store.time(Store.str(o, "createTime"), false);
            if (from != null && (created == null || created.toLocalDate().isBefore(from)
                    || created.toLocalDate().isAfter(to))) {
                continue;
            }
            if (req.has("status") && !req.str("status").equals(Store.str(o, "status"))) {
                continue;
            }
            rows.add(o);
        }
        Store.newestFirst(rows);
        return table(rows, req);
    }

    private JsonObject order(String id, long driverId) {
        JsonObject o = store.find("driverOrders", "transOrderId", id);
        return o != null && Long.valueOf(driverId).equals(Store.lng(o, "driverId")) ? o : null;
    }

    private Res orderInfo(Req req, long driverId) {
        JsonObject o = order(normalId(req.first("transOrderId", "id")), driverId);
        return o == null ? error("运输单不存在") : ok("data", o.deepCopy());
    }

    private static String normalId(String s) {
        if (s == null) {
            return null;
        }
        try {
            return String.valueOf((long) Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** Fills in an order's goods and units (SEND_EDIT_DRIVER); found by transOrderId or by carNo = carId. */
    private Res orderEdit(Req req, long driverId) {
        JsonObject o = order(normalId(req.first("transOrderId", "id")), driverId);
        if (o == null && req.has("carNo")) {
            String carId = normalId(req.str("carNo"));
            for (JsonObject r : store.table("driverOrders")) {
                if (carId.equals(normalId(Store.str(r, "carId"))) && Long.valueOf(driverId).equals(Store.lng(r, "driverId"))) {
                    o = r;
                }
            }
        }
        if (o == null) {
            return error("运输单不存在");
        }
        Double pi = req.dbl("piWeight");
        double mao = Store.dbl(o, "maoWeight");
        if (pi != null && (pi < 0 || pi > mao)) {
            return error("皮重不能大于毛重");
        }
        for (String k : new String[]{"consigneeName", "deliveryName", "goodsName", "gradeName", "remark",
                "pic1", "pic2", "pic3", "pic4"}) {
            if (req.get(k) != null) {
                o.addProperty(k, req.str(k));
            }
        }
        for (String k : new String[]{"consigneeId", "deliveryId"}) {
            Long id = Store.lng(paramObj(req, k), k);
            if (id != null) {
                o.addProperty(k, id);
            }
        }
        if (req.get("goodsNo") != null) {
            o.addProperty("goodsNo", req.str("goodsNo"));
            o.addProperty("productNum", req.str("goodsNo"));
        }
        if (pi != null) {
            o.addProperty("piWeight", whole(pi));
            o.addProperty("jingWeight", whole(Store.round(mao - pi)));
        }
        // Done ("0") once it is weighed empty too and its goods and both units are filled in.
        if (Store.dbl(o, "piWeight") > 0 && !Store.empty(Store.str(o, "goodsName"))
                && !Store.empty(Store.str(o, "deliveryName")) && !Store.empty(Store.str(o, "consigneeName"))) {
            o.addProperty("status", "0");
        }
        o.addProperty("updateTime", Store.now());
        return Res.json(200, msg(200, "操作成功"));
    }

    /** Kilograms stay whole numbers in the JSON (the app reads them as Integer). */
    private static Number whole(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    private static JsonObject paramObj(Req req, String key) {
        JsonObject o = new JsonObject();
        if (req.get(key) != null) {
            o.add(key, req.get(key));
        }
        return o;
    }

    private Res units(Req req, long driverId, String table) {
        String like = req.has("name") ? req.str("name").trim() : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (Long.valueOf(driverId).equals(Store.lng(o, "driverId"))
                    && (like == null || String.valueOf(Store.str(o, "name")).contains(like))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Long.compare(Store.lng(a, "id"), Store.lng(b, "id")));
        return table(rows, req);
    }

    private Res unitAdd(Req req, long driverId, String table) {
        String name = req.first("name");
        if (name == null) {
            return error("名称不能为空");
        }
        for (JsonObject o : store.table(table)) {
            if (Long.valueOf(driverId).equals(Store.lng(o, "driverId")) && name.equals(Store.str(o, "name"))) {
                return error("新增'" + name + "'失败，名称已存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newNumericId(table, "id"));
        row.addProperty("driverId", driverId);
        row.addProperty("name", name);
        row.addProperty("createTime", Store.now());
        store.table(table).add(row);
        return Res.json(200, msg(200, "操作成功"));
    }

    /** Checks a scanned equipment code against the devices the owners have registered. */
    private Res verifyEquipment(Req req) {
        String code = req.first("equipCode", "equipNo", "equipId", "deviceId", "code", "sn");
        if (code == null) {
            return error("设备编号不能为空");
        }
        for (JsonObject d : store.table("devices")) {
            JsonObject data = parse(Store.str(d, "data"));
            if (code.equals(Store.str(d, "id")) || code.equals(Store.str(data, "deviceId"))) {
                JsonObject org = store.organization(Store.str(d, "sysOrgCode"));
                JsonObject out = new JsonObject();
                out.addProperty("deviceId", Store.str(data, "deviceId"));
                out.addProperty("name", Store.str(d, "name"));
                out.addProperty("sysOrgCode", Store.str(d, "sysOrgCode"));
                out.addProperty("orgName", Store.str(org, "name"));
                return ok("data", out);
            }
        }
        return error("设备不存在");
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(json == null ? "{}" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ======================= IoT vendor API =======================

    Res iot(Req req, String p) {
        if (Store.empty(req.header("client_id"))) {
            return iotFail(400, 400, "client_id missing");
        }
        if (p.equals("user/account/login")) {
            return req.is("POST") ? iotLogin(req) : iotFail(405, 405, "method not allowed");
        }
        JsonObject account = store.find("iotAccounts", "username", store.iotSessions.get(
                req.header("access_token") == null ? "" : req.header("access_token").trim()));
        if (account == null) {
            return iotFail(401, 401, "access_token invalid");
        }
        switch (p) {
            case "device/subscribed/list":
                return req.is("GET") ? iotDevices(req, account) : iotFail(405, 405, "method not allowed");
            case "bell/control":
                return req.is("POST") ? iotBell(req, account) : iotFail(405, 405, "method not allowed");
            default:
                return iotFail(404, 404, "not found");
        }
    }

    private static Res iotOk(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return Res.json(200, o);
    }

    /** A refusal goes out with an HTTP error status too, so any client sees it fail. */
    private static Res iotFail(int httpStatus, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", message);
        o.add("data", JsonNull.INSTANCE);
        return Res.json(httpStatus, o);
    }

    private Res iotLogin(Req req) {
        JsonObject account = store.find("iotAccounts", "username", req.str("username"));
        if (account == null || !String.valueOf(req.str("password")).equals(Store.str(account, "password"))) {
            return iotFail(400, 1001, "username or password error");
        }
        String token = store.newToken();
        store.iotSessions.put(token, Store.str(account, "username"));
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("mqttUserId", Store.str(account, "userUuid"));
        mqtt.addProperty("mqttUserPwd", store.newToken().substring(0, 16));
        mqtt.addProperty("deviceId", Store.str(account, "mqttDeviceId"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("refresh_token", store.newToken());
        data.addProperty("authCode", store.newToken().substring(0, 20));
        data.addProperty("type", 2);
        data.addProperty("userUuid", Store.str(account, "userUuid"));
        data.addProperty("userName", Store.str(account, "username"));
        data.addProperty("phone", Store.str(account, "phone"));
        data.addProperty("status", "1");
        data.addProperty("loginTime", System.currentTimeMillis());
        data.addProperty("deviceId", req.str("login_device"));
        data.addProperty("setPwd", 1);
        data.add("mqttUser", mqtt);
        return iotOk(data);
    }

    private Res iotDevices(Req req, JsonObject account) {
        JsonArray out = new JsonArray();
        String mqttDevice = req.str("user_device_id");
        if (mqttDevice != null && !mqttDevice.equals(Store.str(account, "mqttDeviceId"))) {
            return iotOk(out);
        }
        int start = Math.max(0, req.integer("start", 0));
        int limit = Math.max(0, req.integer("limit", 100));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement id : account.getAsJsonArray("devices")) {
            JsonObject d = store.find("iotDevices", "deviceId", id.getAsString());
            if (d != null) {
                mine.add(d);
            }
        }
        for (int i = start; i < Math.min(mine.size(), start + limit); i++) {
            out.add(mine.get(i).deepCopy());
        }
        return iotOk(out);
    }

    /** Rings a bell the account has; each ring is kept for tests to read. */
    private Res iotBell(Req req, JsonObject account) {
        String deviceId = req.str("deviceId");
        boolean owned = false;
        for (JsonElement id : account.getAsJsonArray("devices")) {
            owned |= id.getAsString().equals(deviceId);
        }
        if (!owned || store.find("iotDevices", "deviceId", deviceId) == null) {
            return iotFail(404, 404, "device not found");
        }
        JsonObject ring = new JsonObject();
        ring.addProperty("deviceId", deviceId);
        ring.addProperty("status", req.integer("status", 1));
        ring.addProperty("time", Store.now());
        store.rings.add(ring);
        System.out.println("[stub-server] bell " + deviceId + " rung");
        return iotOk(ring.deepCopy());
    }
}
