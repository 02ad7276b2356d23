/*
 * Part of the stub server, a stand-in for the app's unreachable backends. This file stands in for
 * the owner API under /jeecg-boot/ (a jeecg-boot backend): envelope {success, message, code,
 * result, timestamp} with code 200 on success, token in the X-Access-Token header and HTTP 401
 * without a known one. Written from what the app's callers send and read; every answer is worked
 * out from the in-memory state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.Http.Part;
import stubserver.Http.Req;
import stubserver.Http.Res;

final class OwnerApi {
    static final String PREFIX = "/jeecg-boot/";
    /** Endpoints the app calls before it has a token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "sys/appLogin", "api/newUser/add", "api/sms/send",
            "appConfig/appConfig/queryById", "appConfig/appConfig/contractUs"));
    /** Secret the stand-in signs payment orders with. */
    private static final String PAY_SECRET = "stub-server-pay-secret";

    private final Store store;

    OwnerApi(Store store) {
        this.store = store;
    }

    Res handle(Req req, String p) {
        if (p.startsWith("sys/common/static/")) {
            return req.is("GET", "HEAD") ? StubServer.staticFile(store, p.substring("sys/common/static/".length()))
                    : fail(405, 405, "请求方式不支持");
        }
        if (p.equals("invite")) {
            return invitePage(req);
        }
        JsonObject user = store.accountById(store.ownerSessions.get(token(req)));
        boolean forgotPassword = p.equals("sys/user/editPassword") && req.has("code");
        if (user == null && !OPEN.contains(p) && !forgotPassword) {
            return fail(401, 401, "Token失效，请重新登录!");
        }
        switch (p) {
            case "sys/appLogin":
                return need(req, "POST") ? login(req) : notAllowed();
            case "sys/logout":
                store.ownerSessions.remove(token(req));
                return ok(JsonNull.INSTANCE, "退出登录成功！");
            case "api/sms/send":
                return need(req, "POST") ? sms(req) : notAllowed();
            case "api/newUser/add":
                return need(req, "POST") ? register(req) : notAllowed();
            case "sys/refreshUser":
                return need(req, "GET", "POST") ? ok(mine(user), "") : notAllowed();
            case "sys/user/edits":
                return need(req, "POST", "PUT") ? editUser(req, user) : notAllowed();
            case "sys/user/editPhone":
                return need(req, "POST", "PUT") ? editPhone(req, user) : notAllowed();
            case "sys/user/editPassword":
                return need(req, "POST", "PUT") ? editPassword(req, user) : notAllowed();
            case "sys/common/upload":
                return need(req, "POST") ? upload(req) : notAllowed();
            case "weighRecord/weighRecord/list":
                return need(req, "GET") ? recordList(req, user) : notAllowed();
            case "weighRecord/weighRecord/queryById":
                return need(req, "GET") ? recordById(req, user, false) : notAllowed();
            case "weighRecord/weighRecord/printById":
                return need(req, "GET", "POST") ? recordById(req, user, true) : notAllowed();
            case "weighRecord/weighRecord/edit":
                return need(req, "POST", "PUT") ? recordEdit(req, user) : notAllowed();
            case "weighRecord/weighRecord/merge":
                return need(req, "POST") ? merge(req, user) : notAllowed();
            case "organization/organization/getOne":
                return need(req, "GET") ? unit(user) : notAllowed();
            case "organization/organization/edit":
                return need(req, "POST", "PUT") ? unitEdit(req, user) : notAllowed();
            case "device/device/listAll":
                return need(req, "GET") ? devices(user) : notAllowed();
            case "appConfig/appConfig/queryById":
                return need(req, "GET") ? appConfig(store.find("appConfigs", "id", req.str("id"))) : notAllowed();
            case "appConfig/appConfig/contractUs":
                return need(req, "GET") ? appConfig(store.find("appConfigs", "appKey", "contactUs")) : notAllowed();
            case "appConfig/appConfig/getVersion":
                return need(req, "GET") ? ok(store.appVersion.deepCopy(), "") : notAllowed();
            case "rechargeConfig/rechargeConfig/listAll":
                return need(req, "GET") ? rechargeOptions() : notAllowed();
            case "rechargeOrder/rechargeOrder/goPay":
                return need(req, "POST") ? goPay(req, user) : notAllowed();
            case "amountDetails/amountDetails/list":
                return need(req, "GET") ? points(req, user) : notAllowed();
            default:
                break;
        }
        // The base-data tables share one shape: <name>/<name>/list|add|delete (cars: queryList).
        String[] parts = p.split("/");
        if (parts.length == 3 && parts[0].equals(parts[1]) && baseTable(parts[0]) != null) {
            String table = baseTable(parts[0]);
            switch (parts[2]) {
                case "list":
                case "queryList":
                    return need(req, "GET") ? baseList(req, user, table) : notAllowed();
                case "add":
                    return need(req, "POST") ? baseAdd(req, user, table) : notAllowed();
                case "delete":
                    return need(req, "DELETE") ? baseDelete(req, user, table) : notAllowed();
                default:
                    break;
            }
        }
        return fail(404, 404, "路径不存在，请检查路径是否正确");
    }

    // ---- envelope ----

    static Res ok(JsonElement result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.addProperty("code", 200);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        o.addProperty("timestamp", System.currentTimeMillis());
        return Res.json(200, o);
    }

    static Res ok(String result, String message) {
        return ok(Http.GSON.toJsonTree(result), message);
    }

    static Res fail(int httpStatus, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("result", JsonNull.INSTANCE);
        o.addProperty("timestamp", System.currentTimeMillis());
        return Res.json(httpStatus, o);
    }

    /** A refused request: jeecg answers HTTP 200 with code 500 and the reason. */
    static Res error(String message) {
        return fail(200, 500, message);
    }

    private static boolean need(Req req, String... methods) {
        return req.is(methods);
    }

    private static Res notAllowed() {
        return fail(405, 405, "请求方式不支持");
    }

    private static String token(Req req) {
        String t = req.header("X-Access-Token");
        return t == null ? "" : t.trim();
    }

    // ---- accounts ----

    private JsonObject userInfo(JsonObject acc) {
        JsonObject org = store.organization(Store.str(acc, "orgCode"));
        JsonObject u = new JsonObject();
        for (String k : new String[]{"id", "username", "realname", "phone", "avatar", "orgCode"}) {
            u.add(k, acc.has(k) ? acc.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        u.addProperty("role", Store.integer(acc, "role"));
        u.addProperty("orgName", Store.str(org, "name"));
        u.addProperty("qrcodeUrl", Store.str(org, "qrcodeUrl"));
        u.addProperty("status", 1);
        return u;
    }

    private JsonObject mine(JsonObject acc) {
        JsonObject o = new JsonObject();
        o.add("userInfo", userInfo(acc));
        JsonObject org = store.organization(Store.str(acc, "orgCode"));
        o.add("organization", org == null ? JsonNull.INSTANCE : org.deepCopy());
        return o;
    }

    private Res login(Req req) {
        String name = req.first("username", "phone", "mobile");
        String password = req.str("password");
        JsonObject acc = store.accountByLogin(name);
        // This backend only knows owner-side accounts; anyone else (a driver) gets code 0, which
        // sends the app on to the driver login.
        if (acc == null || Store.integer(acc, "role") == null || Store.integer(acc, "role") == 1) {
            return fail(200, 0, "该用户不存在，请注册");
        }
        if (password == null || !password.equals(Store.str(acc, "password"))) {
            return error("用户名或密码错误");
        }
        String token = store.newToken();
        store.ownerSessions.put(token, Store.str(acc, "id"));
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("role", Store.integer(acc, "role"));
        r.add("userInfo", userInfo(acc));
        return ok(r, "登录成功");
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private Res sms(Req req) {
        String phone = req.first("phoneNum", "mobile", "phone", "account");
        String type = req.str("type");
        if (!isPhone(phone)) {
            return error("手机号格式不正确");
        }
        // Type 3 asks for a code to move the account to this phone, which must be free.
        if ("3".equals(type) && store.accountByLogin(phone) != null) {
            return error("该手机号已被使用");
        }
        store.sendSms(phone, type);
        return ok("短信发送成功", "短信发送成功");
    }

    private Res register(Req req) {
        String phone = req.first("phone", "mobile", "phoneNum", "username", "account");
        String code = req.first("code", "smscode", "smsCode", "captcha");
        String password = req.str("password");
        if (!isPhone(phone)) {
            return error("手机号格式不正确");
        }
        if (Store.empty(password) || password.trim().length() < 6) {
            return error("密码至少6位");
        }
        if (store.accountByLogin(phone) != null) {
            return error("该手机号已注册");
        }
        if (!store.checkSms(phone, code)) {
            return error("验证码错误或已失效");
        }
        String realname = req.first("realname", "name");
        JsonObject acc = new JsonObject();
        acc.addProperty("id", store.newId());
        acc.addProperty("username", phone);
        acc.addProperty("phone", phone);
        acc.addProperty("password", password.trim());
        acc.addProperty("realname", realname == null ? phone : realname);
        acc.addProperty("avatar", "");
        // An invited user (the invite link carries orgCode) joins that unit as a station user;
        // anyone else gets a new unit of their own, with no points until it is paid for.
        JsonObject org = store.organization(req.first("orgCode", "inviteCode"));
        if (org != null) {
            acc.addProperty("role", 2);
        } else {
            String orgCode;
            int n = store.table("organizations").size() + 1;
            do {
                orgCode = String.format("A%02d", n++);
            } while (store.organization(orgCode) != null);
            org = new JsonObject();
            org.addProperty("id", store.newId());
            org.addProperty("orgCode", orgCode);
            String orgName = req.first("orgName", "unitName", "companyName");
            org.addProperty("name", orgName == null ? phone + "的单位" : orgName);
            org.addProperty("points", 0);
            org.addProperty("videoNum", 0);
            org.addProperty("appRing", 0);
            org.addProperty("weighNum", 1);
            org.addProperty("qrcodeUrl", store.base + PREFIX + "sys/common/static/qrcode/" + orgCode + ".png");
            store.table("organizations").add(org);
            acc.addProperty("role", 0);
        }
        acc.addProperty("orgCode", Store.str(org, "orgCode"));
        acc.addProperty("createTime", Store.now());
        store.table("accounts").add(acc);
        return ok("注册成功", "注册成功");
    }

    private Res editUser(Req req, JsonObject user) {
        String id = req.str("id");
        if (!Store.empty(id) && !id.equals(Store.str(user, "id"))) {
            return error("只能修改自己的资料");
        }
        if (req.get("realname") != null) {
            String name = req.str("realname").trim();
            if (name.isEmpty()) {
                return error("昵称不能为空");
            }
            user.addProperty("realname", name);
        }
        if (req.get("avatar") != null) {
            user.addProperty("avatar", req.str("avatar").trim());
        }
        user.addProperty("updateTime", Store.now());
        return ok(userInfo(user), "修改成功");
    }

    private Res editPhone(Req req, JsonObject user) {
        String phone = req.first("account", "phone", "phoneNum", "mobile");
        if (!isPhone(phone)) {
            return error("手机号格式不正确");
        }
        JsonObject other = store.accountByLogin(phone);
        if (other != null && other != user) {
            return error("该手机号已被使用");
        }
        if (!store.checkSms(phone, req.str("code"))) {
            return error("验证码错误或已失效");
        }
        user.addProperty("phone", phone);
        user.addProperty("updateTime", Store.now());
        return ok("手机号修改成功", "手机号修改成功");
    }

    private Res editPassword(Req req, JsonObject user) {
        JsonObject acc = user;
        if (req.has("code")) {
            // Forgotten password: the SMS code for the account's phone stands in for the old one.
            String phone = req.first("phone", "account", "mobile", "phoneNum", "username");
            if (phone == null && user != null) {
                phone = Store.str(user, "phone");
            }
            acc = store.accountByLogin(phone);
            if (acc == null || Store.integer(acc, "role") == null || Store.integer(acc, "role") == 1) {
                return error("该用户不存在");
            }
            if (!store.checkSms(Store.str(acc, "phone"), req.str("code"))) {
                return error("验证码错误或已失效");
            }
        } else {
            String old = req.first("oldpassword", "oldPassword", "oldPwd");
            if (old == null) {
                return error("请输入旧密码");
            }
            if (!old.equals(Store.str(acc, "password"))) {
                return error("旧密码输入错误");
            }
        }
        String password = req.first("password", "newPassword", "newpassword");
        String confirm = req.first("confirmpassword", "confirmPassword");
        if (password == null || password.length() < 6) {
            return error("密码至少6位");
        }
        if (confirm != null && !confirm.equals(password)) {
            return error("两次输入的密码不一致");
        }
        acc.addProperty("password", password);
        acc.addProperty("updateTime", Store.now());
        return ok(userInfo(acc), "密码修改成功");
    }

    private Res upload(Req req) {
        Part part = req.files.get("file");
        if (part == null && !req.files.isEmpty()) {
            part = req.files.values().iterator().next();
        }
        if (part == null || part.data.length == 0) {
            return error("上传失败，文件为空");
        }
        String name = part.filename == null ? "file" : part.filename.replaceAll(".*[/\\\\]", "");
        String ext = "";
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            ext = name.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
            name = name.substring(0, dot);
        }
        name = name.replaceAll("[^A-Za-z0-9_-]", "_");
        String path = "upload/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + name + "_" + System.nanoTime() + ext;
        store.uploads.put(path, part.data);
        store.uploadTypes.put(path, part.contentType == null ? "application/octet-stream" : part.contentType);
        // Upload answers code 0 with the file's address in message (BaseP reads it there).
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", store.base + PREFIX + "sys/common/static/" + path);
        o.addProperty("code", 0);
        o.add("result", JsonNull.INSTANCE);
        o.addProperty("timestamp", System.currentTimeMillis());
        return Res.json(200, o);
    }

    // ---- paging and filters ----

    /** jeecg's IPage of the rows: records, total, size, current, pages. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, req.integer("pageSize", 10));
        int current = Math.max(1, req.integer("pageNo", 1));
        int total = rows.size();
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            records.add(rows.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", total);
        o.addProperty("size", size);
        o.addProperty("current", current);
        o.addProperty("pages", (total + size - 1) / size);
        return o;
    }

    /** Rows of the user's unit (and of the sysOrgCode asked for, which must be the same). */
    private static boolean inOrg(JsonObject row, JsonObject user, Req req) {
        String org = Store.str(row, "sysOrgCode");
        String mine = Store.str(user, "orgCode");
        if (!Store.empty(mine) && !mine.equals(org)) {
            return false;
        }
        String asked = req == null ? null : req.str("sysOrgCode");
        return Store.empty(asked) || asked.equals("null") || asked.equals(org);
    }

    private JsonObject record(String id, JsonObject user) {
        JsonObject r = store.find("weighRecords", "id", id);
        return r != null && inOrg(r, user, null) ? r : null;
    }

    // ---- weigh records ----

    private Res recordList(Req req, JsonObject user) {
        Integer type = req.integer("type");
        Integer status = req.integer("status");
        LocalDateTime start = Store.time(req.str("startDate"), false);
        LocalDateTime end = Store.time(req.str("endDate"), true);
        if ((req.has("startDate") && start == null) || (req.has("endDate") && end == null)) {
            return error("日期格式不正确");
        }
        Integer year = req.integer("year");
        Integer month = req.integer("month");
        String carNo = req.has("carNo") ? req.str("carNo").trim().toUpperCase(Locale.ROOT) : null;
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("weighRecords")) {
            LocalDateTime created = Store.time(Store.str(r, "createTime"), false);
            if (!inOrg(r, user, req)
                    || (type != null && type == 1 && (created == null || !created.toLocalDate().equals(today)))
                    || (status != null && !status.equals(Store.integer(r, "status")))
                    || (carNo != null && !String.valueOf(Store.str(r, "carNo")).toUpperCase(Locale.ROOT).contains(carNo))
                    || !same(req, r, "goodsId") || !same(req, r, "deliveryId")
                    || !same(req, r, "consigneeId") || !same(req, r, "gradeId")
                    || (start != null && (created == null || created.isBefore(start)))
                    || (end != null && (created == null || created.isAfter(end)))
                    || (year != null && (created == null || created.getYear() != year))
                    || (month != null && (created == null || created.getMonthValue() != month))) {
                continue;
            }
            rows.add(r);
        }
        Store.newestFirst(rows);
        return ok(page(rows, req), "");
    }

    private static boolean same(Req req, JsonObject row, String key) {
        return !req.has(key) || req.str(key).equals(Store.str(row, key));
    }

    private Res recordById(Req req, JsonObject user, boolean print) {
        JsonObject r = record(req.str("id"), user);
        if (r == null) {
            return error("未找到对应数据");
        }
        if (print) {
            // The stand-in's printer: the job is kept for tests to read.
            JsonObject job = new JsonObject();
            job.addProperty("recordId", Store.str(r, "id"));
            job.addProperty("carNo", Store.str(r, "carNo"));
            job.addProperty("sysOrgCode", Store.str(r, "sysOrgCode"));
            job.addProperty("userId", Store.str(user, "id"));
            job.addProperty("time", Store.now());
            store.prints.add(job);
            return ok(r.deepCopy(), "补打任务已发送");
        }
        return ok(r.deepCopy(), "");
    }

    private static final String[] EDIT_TEXT = {"carNo", "goodsName", "goodsNo", "deliveryName", "consigneeName",
            "gradeName", "remark", "pic1", "pic2", "pic3", "pic4", "pic5", "pic6", "pic7", "pic8"};

    private Res recordEdit(Req req, JsonObject user) {
        JsonObject r = record(req.str("id"), user);
        if (r == null) {
            return error("未找到对应数据");
        }
        Double tare = req.dbl("tare");
        if (req.has("tare") && tare == null) {
            return error("皮重格式不正确");
        }
        double gross = Store.dbl(r, "grossWeight");
        if (tare != null && (tare < 0 || tare > gross)) {
            return error("皮重不能大于毛重");
        }
        String price = req.has("price") ? req.str("price").trim() : req.first("danjia");
        if (price != null && !price.isEmpty()) {
            try {
                Double.parseDouble(price);
            } catch (NumberFormatException e) {
                return error("单价格式不正确");
            }
        }
        for (String k : EDIT_TEXT) {
            if (req.get(k) != null) {
                r.addProperty(k, req.str(k));
            }
        }
        if (req.get("price") != null || req.get("danjia") != null) {
            // An unset price is null, as the backend stores it, not "".
            r.add("price", Store.empty(price) ? JsonNull.INSTANCE : Http.GSON.toJsonTree(price));
        }
        // A picked id fills its name from the unit's own list when the name was not sent.
        linkName(req, r, "goodsId", "goodsName", "goods");
        linkName(req, r, "deliveryId", "deliveryName", "deliveries");
        linkName(req, r, "consigneeId", "consigneeName", "consignees");
        linkName(req, r, "gradeId", "gradeName", "grades");
        if (tare != null) {
            r.addProperty("tare", tare);
        }
        double t = Store.dbl(r, "tare");
        r.addProperty("netWeight", t > 0 ? Store.round(gross - t) : 0);
        Integer status = req.integer("status");
        if (status != null && (status == 0 || status == 1)) {
            r.addProperty("status", status);
        } else if (tare != null && tare > 0) {
            r.addProperty("status", 1);
        }
        Integer isEnd = req.integer("isEnd");
        if (isEnd != null && (isEnd == 0 || isEnd == 1)) {
            r.addProperty("isEnd", isEnd);
        }
        String now = Store.now();
        r.addProperty("updateTime", now);
        if (Store.integer(r, "isEnd") != null && Store.integer(r, "isEnd") == 1 && Store.empty(Store.str(r, "endDate"))) {
            r.addProperty("endDate", now);
        }
        return ok(page(new ArrayList<>(List.of(r)), req), "编辑成功!");
    }

    private void linkName(Req req, JsonObject r, String idKey, String nameKey, String table) {
        if (req.get(idKey) == null) {
            return;
        }
        String id = req.str(idKey);
        r.addProperty(idKey, id);
        JsonObject row = store.find(table, "id", id);
        if (row != null && req.get(nameKey) == null) {
            r.addProperty(nameKey, Store.str(row, "name"));
        }
    }

    /**
     * Merges the records sent (two or more unfinished weighings of one car, e.g. loaded and empty)
     * into the earliest one: gross is the heaviest, tare the lightest, and the others are removed.
     */
    private Res merge(Req req, JsonObject user) {
        JsonElement list = req.get("weighRecords");
        if (list == null || !list.isJsonArray()) {
            return error("请选择要合并的记录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            String id = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "id") : Http.text(e);
            JsonObject r = record(id, user);
            if (r == null) {
                return error("未找到对应数据");
            }
            if (!rows.contains(r)) {
                rows.add(r);
            }
        }
        if (rows.size() < 2) {
            return error("请至少选择两条记录");
        }
        String car = Store.str(rows.get(0), "carNo");
        String unit = Store.str(rows.get(0), "unit");
        for (JsonObject r : rows) {
            if (!String.valueOf(car).equals(Store.str(r, "carNo"))) {
                return error("只能合并同一车辆的记录");
            }
            if (!String.valueOf(unit).equals(Store.str(r, "unit"))) {
                return error("记录的单位不一致");
            }
            Integer status = Store.integer(r, "status");
            if (status != null && status == 1) {
                return error("已完成的记录不能合并");
            }
        }
        rows.sort((a, b) -> String.valueOf(Store.str(a, "createTime")).compareTo(String.valueOf(Store.str(b, "createTime"))));
        JsonObject heavy = rows.get(0);
        JsonObject light = rows.get(0);
        for (JsonObject r : rows) {
            if (Store.dbl(r, "grossWeight") > Store.dbl(heavy, "grossWeight")) {
                heavy = r;
            }
            if (Store.dbl(r, "grossWeight") < Store.dbl(light, "grossWeight")) {
                light = r;
            }
        }
        JsonObject keep = rows.get(0);
        double gross = Store.dbl(heavy, "grossWeight");
        double tare = Store.dbl(light, "grossWeight");
        // Pictures: the heavy weighing's first four, then the light one's.
        List<String> pics = new ArrayList<>();
        for (JsonObject r : new JsonObject[]{heavy, light}) {
            for (int i = 1; i <= 4; i++) {
                pics.add(Store.str(r, "pic" + i));
            }
        }
        for (JsonObject r : rows) {
            for (String k : new String[]{"goodsId", "goodsName", "goodsNo", "deliveryId", "deliveryName",
                    "consigneeId", "consigneeName", "gradeId", "gradeName", "price", "remark"}) {
                if (Store.empty(Store.str(keep, k)) && !Store.empty(Store.str(r, k))) {
                    keep.add(k, r.get(k).deepCopy());
                }
            }
        }
        keep.addProperty("grossWeight", gross);
        keep.addProperty("tare", tare);
        keep.addProperty("netWeight", Store.round(gross - tare));
        for (int i = 0; i < 8; i++) {
            keep.addProperty("pic" + (i + 1), pics.get(i) == null ? "" : pics.get(i));
        }
        keep.addProperty("status", 1);
        keep.addProperty("isEnd", 1);
        keep.addProperty("startDate", Store.str(rows.get(0), "createTime"));
        keep.addProperty("endDate", Store.str(rows.get(rows.size() - 1), "createTime"));
        keep.addProperty("updateTime", Store.now());
        Iterator<JsonObject> it = store.table("weighRecords").iterator();
        while (it.hasNext()) {
            JsonObject r = it.next();
            if (r != keep && rows.contains(r)) {
                it.remove();
            }
        }
        return ok("合并成功", "合并成功");
    }

    // ---- unit, devices, config ----

    private Res unit(JsonObject user) {
        JsonObject org = store.organization(Store.str(user, "orgCode"));
        return org == null ? error("未找到用户单位") : ok(org.deepCopy(), "");
    }

    private Res unitEdit(Req req, JsonObject user) {
        JsonObject org = store.organization(Store.str(user, "orgCode"));
        if (org == null) {
            return error("未找到用户单位");
        }
        if (req.has("id") && !req.str("id").equals(Store.str(org, "id"))) {
            return error("只能修改本单位信息");
        }
        Integer weighNum = req.integer("weighNum");
        Integer appRing = req.integer("appRing");
        if (req.has("weighNum") && (weighNum == null || (weighNum != 1 && weighNum != 2))) {
            return error("过磅模式不正确");
        }
        if (req.has("appRing") && (appRing == null || (appRing != 0 && appRing != 1))) {
            return error("电铃设置不正确");
        }
        if (req.get("name") != null && req.str("name").trim().isEmpty()) {
            return error("单位名称不能为空");
        }
        if (weighNum != null) {
            org.addProperty("weighNum", weighNum);
        }
        if (appRing != null) {
            org.addProperty("appRing", appRing);
        }
        if (req.get("name") != null) {
            org.addProperty("name", req.str("name").trim());
        }
        return ok(org.deepCopy(), "编辑成功!");
    }

    private Res devices(JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonObject d : store.table("devices")) {
            if (inOrg(d, user, null)) {
                a.add(d.deepCopy());
            }
        }
        return ok(a, "");
    }

    private Res appConfig(JsonObject config) {
        return config == null ? error("未找到对应数据") : ok(config.deepCopy(), "");
    }

    // ---- base data: goods, deliveries, consignees, grades, cars ----

    private static String baseTable(String name) {
        switch (name) {
            case "goods":
                return "goods";
            case "delivery":
                return "deliveries";
            case "consignee":
                return "consignees";
            case "grade":
                return "grades";
            case "carNo":
                return "cars";
            default:
                return null;
        }
    }

    private static String nameKey(String table) {
        return table.equals("cars") ? "carNo" : "name";
    }

    private Res baseList(Req req, JsonObject user, String table) {
        String key = nameKey(table);
        String like = req.has(key) ? req.str(key).trim() : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (inOrg(o, user, req) && (like == null || String.valueOf(Store.str(o, key)).contains(like))) {
                rows.add(o);
            }
        }
        Store.newestFirst(rows);
        return ok(page(rows, req), "");
    }

    private Res baseAdd(Req req, JsonObject user, String table) {
        String key = nameKey(table);
        String name = req.first(key, "name");
        if (name == null) {
            return error(table.equals("cars") ? "车牌号不能为空" : "名称不能为空");
        }
        if (table.equals("cars")) {
            name = name.toUpperCase(Locale.ROOT);
        }
        String org = Store.str(user, "orgCode");
        if (Store.empty(org)) {
            org = req.first("sysOrgCode");
        }
        for (JsonObject o : store.table(table)) {
            if (name.equals(Store.str(o, key)) && String.valueOf(org).equals(Store.str(o, "sysOrgCode"))) {
                return error(name + " 已存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newId());
        row.addProperty(key, name);
        row.addProperty("sysOrgCode", org);
        row.addProperty("createBy", Store.str(user, "username"));
        row.addProperty("createTime", Store.now());
        store.table(table).add(row);
        if (table.equals("cars")) {
            return ok("添加成功！", "添加成功！");
        }
        JsonObject one = new JsonObject();
        JsonArray records = new JsonArray();
        records.add(row.deepCopy());
        one.add("records", records);
        one.addProperty("total", 1);
        one.addProperty("size", 1);
        one.addProperty("current", 1);
        one.addProperty("pages", 1);
        return ok(one, "添加成功！");
    }

    private Res baseDelete(Req req, JsonObject user, String table) {
        JsonObject row = store.find(table, "id", req.str("id"));
        if (row == null || !inOrg(row, user, null)) {
            return error("未找到对应数据");
        }
        store.table(table).remove(row);
        return ok("删除成功!", "删除成功!");
    }

    // ---- recharge and points ----

    private Res rechargeOptions() {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject r : store.table("rechargeOptions")) {
            a.add(r.deepCopy());
        }
        o.add("list", a);
        return ok(o, "");
    }

    /**
     * Creates an unpaid order and answers what the payment SDK is started with: an Alipay order
     * string (payType 2) or the WeChat Pay fields as a JSON string (payType 1). Nothing here marks
     * an order paid, so no points are added.
     */
    private Res goPay(Req req, JsonObject user) {
        JsonObject option = store.find("rechargeOptions", "id", req.str("id"));
        if (option == null) {
            return error("充值套餐不存在");
        }
        Integer payType = req.integer("payType");
        if (payType == null || (payType != 1 && payType != 2)) {
            return error("不支持的支付方式");
        }
        String orgCode = Store.str(user, "orgCode");
        if (store.organization(orgCode) == null) {
            return error("未找到用户单位");
        }
        String orderNo = "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + store.newSmsCode();
        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId());
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", Store.str(user, "id"));
        order.addProperty("sysOrgCode", orgCode);
        order.addProperty("rechargeId", Store.str(option, "id"));
        order.addProperty("money", Store.str(option, "money"));
        order.addProperty("points", Store.integer(option, "points"));
        order.addProperty("payType", payType);
        order.addProperty("status", 0);
        order.addProperty("createTime", Store.now());
        store.payOrders.add(order);
        String answer;
        if (payType == 2) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("total_amount", Store.str(option, "money"));
            biz.addProperty("subject", Store.str(option, "name"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String unsigned = "app_id=stub-alipay-app&biz_content=" + enc(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + enc(Store.now()) + "&version=1.0";
            // With sign_type=RSA2, Alipay expects sign to be an RSA signature over SHA-256, made
            // with the merchant's private key. Here sign is only the Base64 of a plain SHA-256
            // digest of the string joined with a fixed secret, so it is not an RSA signature that
            // Alipay's public key checks would accept.
            answer = unsigned + "&sign=" + enc(Base64.getEncoder().encodeToString(sha256(unsigned + PAY_SECRET)));
        } else {
            String nonce = store.newToken().substring(0, 32);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + orderNo.substring(1) + nonce.substring(0, 8);
            String unsigned = "appid=wx-stub-app&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub-mch-0001"
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
            StringBuilder sign = new StringBuilder();
            // WeChat Pay's v2 app signature is an uppercase hex MD5 or HMAC-SHA256 of the sorted
            // fields followed by &key=. This sign is a plain SHA-256 digest of that text instead,
            // and prepayId is built locally rather than issued by WeChat's unified-order call.
            for (byte b : sha256(unsigned + "&key=" + PAY_SECRET)) {
                sign.append(String.format("%02X", b));
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stub-app");
            wx.addProperty("partnerid", "stub-mch-0001");
            wx.addProperty("prepayid", prepayId);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", timestamp);
            wx.addProperty("sign", sign.toString());
            answer = wx.toString();
        }
        order.addProperty("payInfo", answer);
        return ok(answer, "下单成功");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Res points(Req req, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("pointsRecords")) {
            if (inOrg(o, user, null)) {
                rows.add(o);
            }
        }
        Store.newestFirst(rows);
        return ok(page(rows, req), "");
    }

    // ---- invite link ----

    private Res invitePage(Req req) {
        JsonObject org = store.organization(req.str("orgCode"));
        if (org == null) {
            return Res.text(404, "text/html;charset=UTF-8", "<html><body><p>邀请链接无效</p></body></html>");
        }
        String name = Store.str(org, "name").replace("&", "&amp;").replace("<", "&lt;");
        return Res.text(200, "text/html;charset=UTF-8", "<html><head><meta charset=\"utf-8\"><title>邀请加入</title></head>"
                + "<body><h3>" + name + " 邀请您加入</h3><p>下载称重 App，注册时填写邀请码 "
                + Store.str(org, "orgCode") + " 即可加入该单位。</p></body></html>");
    }

    static String inviteLink(Store store, String orgCode) {
        return store.base + PREFIX + "invite?orgCode=" + orgCode;
    }
}
