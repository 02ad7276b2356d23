/*
 * Part of the stub server, a stand-in for the app's unreachable backends (jeecg-boot owner API,
 * RuoYi driver API, IoT vendor API); it is no copy of them. This file reads requests in every
 * style the app sends (query string, JSON body, form body, multipart) into one parameter map and
 * holds the response type.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {
    /** Writes nulls (jeecg's "result": null) and leaves '=' and '<' unescaped. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final String query;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** Query, form, multipart text fields and the members of a JSON object body; later wins. */
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        /** The parsed JSON body, or null when the body was not JSON. */
        JsonElement json;

        Req(String method, String path, String query) {
            this.method = method;
            this.path = path;
            this.query = query;
        }

        boolean is(String... methods) {
            for (String m : methods) {
                if (m.equals(method)) {
                    return true;
                }
            }
            return false;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        JsonElement get(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e;
        }

        boolean has(String key) {
            String s = str(key);
            return s != null && !s.isEmpty();
        }

        /** The parameter as text (numbers and booleans too), or null. */
        String str(String key) {
            return text(get(key));
        }

        /** The first of the keys that has a non-empty value. */
        String first(String... keys) {
            for (String k : keys) {
                if (has(k)) {
                    return str(k).trim();
                }
            }
            return null;
        }

        Integer integer(String key) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                return null;
            }
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int integer(String key, int def) {
            Integer v = integer(key);
            return v == null ? def : v;
        }

        Double dbl(String key) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                return null;
            }
            try {
                return Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonElement body) {
            return new Res(status, "application/json;charset=UTF-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String type, String body) {
            return new Res(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT),
                ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath(),
                ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        putForm(req, req.query);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return req;
        }
        String type = req.header("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = param(req.header("Content-Type"), "boundary");
            if (boundary != null) {
                parseMultipart(req, body, boundary);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(req, new String(body, StandardCharsets.UTF_8));
        } else {
            // JSON is what the app posts; a body that is not JSON is left out of the parameters.
            String s = new String(body, StandardCharsets.UTF_8).trim();
            try {
                req.json = JsonParser.parseString(s);
            } catch (RuntimeException e) {
                req.json = null;
            }
            if (req.json != null && req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : req.json.getAsJsonObject().entrySet()) {
                    // Under a servlet backend such as RuoYi or jeecg-boot, request parameters come
                    // only from the query string and form or multipart fields, and a JSON body is
                    // read separately. Here the members of a JSON object body become parameters
                    // too, so a handler reads them the same way whichever style the app posts.
                    req.params.put(m.getKey(), m.getValue());
                }
            }
        }
        return req;
    }

    private static void putForm(Req req, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // On a servlet backend getParameter returns a key's first value, with the query string
            // ahead of the body, whereas here each later value replaces the earlier one.
            req.params.put(k, new JsonPrimitive(v));
        }
    }

    /** Form decoding: %XX escapes, and '+' as a space. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A parameter of a header value, e.g. boundary=... or name="..."; quotes removed. */
    static String param(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    /** Splits a multipart body at its boundary; parts with a filename are files, others text. */
    static void parseMultipart(Req req, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[end - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String disposition = null;
                String contentType = null;
                for (String line : head.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    if (hn.equals("content-disposition")) {
                        disposition = line.substring(colon + 1).trim();
                    } else if (hn.equals("content-type")) {
                        contentType = line.substring(colon + 1).trim();
                    }
                }
                String name = param(disposition, "name");
                String filename = param(disposition, "filename");
                if (name != null) {
                    if (filename != null) {
                        req.files.put(name, new Part(name, filename, contentType, data));
                    } else {
                        req.params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                    }
                }
            }
            pos = next;
        }
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
