/*
 * Part of the stub server, a stand-in for the app's unreachable backends (jeecg-boot owner API,
 * RuoYi driver API, IoT vendor API). This file is its in-memory state: the tables loaded from the
 * data file, the sessions of each API, the SMS codes it has sent, and what it has recorded (bell
 * rings, print jobs, payment orders, uploads). Callers hold the Store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The tables of the data file that are lists of rows. */
    static final String[] TABLES = {"accounts", "organizations", "goods", "deliveries", "consignees",
            "grades", "cars", "devices", "weighRecords", "appConfigs", "rechargeOptions", "pointsRecords",
            "driverOrders", "driverConsignees", "driverDeliveries", "iotAccounts", "iotDevices"};

    final String base;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    JsonObject appVersion;

    /** token -> account id, one map per API: each backend knows only its own sessions. */
    final Map<String, String> ownerSessions = new LinkedHashMap<>();
    final Map<String, String> driverSessions = new LinkedHashMap<>();
    /** IoT token -> IoT user name. */
    final Map<String, String> iotSessions = new LinkedHashMap<>();
    /** phone -> last code sent to it, and when it runs out. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Long> smsExpiry = new LinkedHashMap<>();
    /** phone -> last code sent to it, kept after it is used (for tests). */
    final Map<String, String> smsSent = new LinkedHashMap<>();
    /** URL path -> bytes of an uploaded file. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, String> uploadTypes = new LinkedHashMap<>();
    final List<JsonObject> rings = new ArrayList<>();
    final List<JsonObject> prints = new ArrayList<>();
    final List<JsonObject> payOrders = new ArrayList<>();
    final List<String> requestLog = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1900000000000000000L;

    Store(String dataFile, String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(expand(text, base)).getAsJsonObject();
        for (String t : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            JsonArray a = data.has(t) ? data.getAsJsonArray(t) : new JsonArray();
            for (JsonElement e : a) {
                rows.add(e.getAsJsonObject());
            }
            tables.put(t, rows);
        }
        appVersion = data.has("appVersion") ? data.getAsJsonObject("appVersion") : new JsonObject();
    }

    /** Fills ${server} and ${day-N} (the date N days before today) in the data file's text. */
    static String expand(String text, String base) {
        String s = text.replace("${server}", base);
        Matcher m = Pattern.compile("\\$\\{day-(\\d+)}").matcher(s);
        StringBuffer out = new StringBuffer();
        LocalDate today = LocalDate.now();
        while (m.find()) {
            m.appendReplacement(out, today.minusDays(Long.parseLong(m.group(1))).format(DATE));
        }
        m.appendTail(out);
        return out.toString();
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            throw new IllegalArgumentException("no table " + name);
        }
        return t;
    }

    /** A new jeecg-style id (a long number as text). */
    String newId() {
        return String.valueOf(++nextId);
    }

    /** A new numeric id for a RuoYi table: one more than the largest in it. */
    long newNumericId(String table, String key) {
        long max = 0;
        for (JsonObject o : table(table)) {
            Long v = lng(o, key);
            if (v != null && v > max) {
                max = v;
            }
        }
        return max + 1;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- lookups ----

    JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject accountById(String id) {
        return find("accounts", "id", id);
    }

    /** An account whose user name or phone is the given text. */
    JsonObject accountByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (JsonObject o : table("accounts")) {
            if (login.equals(str(o, "username")) || login.equals(str(o, "phone"))) {
                return o;
            }
        }
        return null;
    }

    JsonObject organization(String orgCode) {
        return find("organizations", "orgCode", orgCode);
    }

    // ---- SMS ----

    /** Keeps a fresh code for the phone (valid five minutes) and prints it: the server is the gateway. */
    String sendSms(String phone, String type) {
        String code = newSmsCode();
        smsCodes.put(phone, code);
        smsSent.put(phone, code);
        smsExpiry.put(phone, System.currentTimeMillis() + 5 * 60 * 1000L);
        System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): code " + code);
        return code;
    }

    /** True if the code is the phone's live code; a matching code is used up. */
    boolean checkSms(String phone, String code) {
        if (phone == null || code == null) {
            return false;
        }
        String want = smsCodes.get(phone);
        Long until = smsExpiry.get(phone);
        if (want == null || until == null || until < System.currentTimeMillis() || !want.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        smsExpiry.remove(phone);
        return true;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        return o == null ? null : Http.text(o.get(key));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (empty(s)) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long lng(JsonObject o, String key) {
        String s = str(o, key);
        if (empty(s)) {
            return null;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        if (empty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rounds a weight to three decimals, so 30.5 - 12.2 is 18.3 and not 18.299999999999997. */
    static double round(double v) {
        return new BigDecimal(Double.toString(v)).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A time field ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", unpadded parts too), or null when empty or
     * unreadable. A bare date is the start of the day, or its end when endOfDay.
     */
    static LocalDateTime time(String s, boolean endOfDay) {
        if (empty(s)) {
            return null;
        }
        String[] parts = s.trim().split("\\s+");
        try {
            LocalDate d = LocalDate.parse(parts[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
            if (parts.length < 2) {
                return endOfDay ? d.atTime(23, 59, 59) : d.atStartOfDay();
            }
            String[] hms = parts[1].split(":");
            return d.atTime(Integer.parseInt(hms[0]), hms.length > 1 ? Integer.parseInt(hms[1]) : 0,
                    hms.length > 2 ? (int) Double.parseDouble(hms[2]) : 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(o.deepCopy());
        }
        return Collections.unmodifiableList(out);
    }

    /** Rows newest first by createTime. */
    static void newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> {
            String x = str(a, "createTime");
            String y = str(b, "createTime");
            return (y == null ? "" : y).compareTo(x == null ? "" : x);
        });
    }
}
