/*
 * The stub server: a small working stand-in for the app's backends, which can't be reached from
 * here. It is no copy of them; it was written from what the app's callers send and read, and
 * does the work on in-memory state loaded from a data file (stubs/server/data.json).
 *
 * One port serves all three, each keeping the path the app's code names:
 *   /jeecg-boot/...        the owner API (jeecg-boot style)          OwnerApi
 *   /prod-api/...          the driver API (RuoYi style)              DriverApi
 *   /iot/client/open/...   the IoT vendor API (login, devices, bell) DriverApi.iot
 * and the files those answers point at (pictures, uploads, the invite QR code, the update apk).
 * The app is pointed at it with -Dweighvision.server=http://127.0.0.1:PORT.
 *
 * Run: java -cp ... stubserver.StubServer [port] [data file]
 * In tests: StubServer s = StubServer.start(0, "stubs/server/data.json"); ... s.url() ... s.stop();
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubserver.Http.Req;
import stubserver.Http.Res;

public final class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Store store;
    private final OwnerApi owner;
    private final DriverApi driver;
    /** Paths whose next request gets an empty reply. */
    private final List<String> emptyOnce = new ArrayList<>();

    private StubServer(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(dataFile == null ? DEFAULT_DATA : dataFile, url);
        owner = new OwnerApi(store);
        driver = new DriverApi(store);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the given data file. */
    public static StubServer start(int port, String dataFile) throws IOException {
        StubServer s = new StubServer(port, dataFile);
        s.http.start();
        System.out.println("[stub-server] listening on " + s.url);
        return s;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        new CountDownLatch(1).await();
    }

    /** http://127.0.0.1:PORT, the value for -Dweighvision.server. */
    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- state for tests (copies) ----

    /** The last SMS code sent to the phone (the server is the SMS gateway), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsSent.get(phone);
        }
    }

    /** Device ids of the bells rung through the IoT API, in order. */
    public List<String> bellRings() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject r : store.rings) {
                out.add(Store.str(r, "deviceId"));
            }
            return out;
        }
    }

    /** Print jobs sent by printById: recordId, carNo, sysOrgCode, userId, time. */
    public List<JsonObject> printJobs() {
        synchronized (store) {
            return Store.copies(store.prints);
        }
    }

    /** Payment orders made by goPay (all unpaid: status 0): orderNo, payType, money, points, payInfo... */
    public List<JsonObject> payOrders() {
        synchronized (store) {
            return Store.copies(store.payOrders);
        }
    }

    /** The current rows of a table named as in the data file, e.g. "weighRecords", "accounts". */
    public List<JsonObject> rows(String table) {
        synchronized (store) {
            return Store.copies(store.table(table));
        }
    }

    /**
     * A weighing uploaded by a station's weighbridge (not by the app): a new unfinished record of
     * the unit, in tonnes, weighed at time ("yyyy-MM-dd HH:mm:ss"). Returns its id.
     */
    public String weigh(String orgCode, String carNo, double grossWeight, String time) {
        synchronized (store) {
            JsonObject r = new JsonObject();
            r.addProperty("id", store.newId());
            r.addProperty("carNo", carNo);
            r.addProperty("sysOrgCode", orgCode);
            r.addProperty("status", 0);
            r.addProperty("grossWeight", grossWeight);
            r.addProperty("tare", 0);
            r.addProperty("netWeight", 0);
            r.addProperty("unit", "2");
            r.addProperty("unit_dictText", "吨");
            r.addProperty("createTime", time);
            store.table("weighRecords").add(r);
            return Store.str(r, "id");
        }
    }

    /** The next request to the path (e.g. "/prod-api/system/order/getList") gets HTTP 200 with no body. */
    public void emptyReplyOnce(String path) {
        synchronized (store) {
            emptyOnce.add(path);
        }
    }

    /** A driver's order withdrawn on the server (not by the app): it is no longer found. */
    public void cancelOrder(String transOrderId) {
        synchronized (store) {
            store.table("driverOrders").removeIf(o -> transOrderId.equals(Store.str(o, "transOrderId")));
        }
    }

    /** "METHOD /path?query" of each request served, in order. */
    public List<String> requests() {
        synchronized (store) {
            return new ArrayList<>(store.requestLog);
        }
    }

    /** Runs the action while the server answers nothing: requests sent meanwhile wait for its end. */
    public void holdingAnswers(Runnable action) {
        synchronized (store) {
            action.run();
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = Http.parse(ex);
            synchronized (store) {
                store.requestLog.add(req.method + " " + req.path + (req.query == null ? "" : "?" + req.query));
                res = emptyOnce.remove(req.path) ? Res.text(200, "application/json", "") : route(req);
            }
            System.out.println("[stub-server] " + req.method + " " + req.path + " -> " + res.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.text(500, "text/plain;charset=UTF-8", "stub server error: " + e);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", res.type);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(res.status, head || res.body.length == 0 ? -1 : res.body.length);
            if (!head && res.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(res.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Res route(Req req) {
        String p = req.path;
        if (p.startsWith(OwnerApi.PREFIX)) {
            return owner.handle(req, trim(p.substring(OwnerApi.PREFIX.length())));
        }
        if (p.startsWith(DriverApi.PREFIX)) {
            return driver.handle(req, trim(p.substring(DriverApi.PREFIX.length())));
        }
        if (p.startsWith(DriverApi.IOT_PREFIX)) {
            return driver.iot(req, trim(p.substring(DriverApi.IOT_PREFIX.length())));
        }
        return Res.text(404, "text/plain;charset=UTF-8", "not found: " + p);
    }

    /** A path without its trailing slashes: the app writes some endpoints with one and some without. */
    private static String trim(String p) {
        String s = p;
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    // ---- files under /jeecg-boot/sys/common/static/ ----

    static Res staticFile(Store store, String rest) {
        try {
            if (rest.startsWith("upload/")) {
                byte[] data = store.uploads.get(rest);
                return data == null ? notFound(rest) : new Res(200, store.uploadTypes.get(rest), data);
            }
            if (rest.startsWith("pic/") && rest.matches("pic/[A-Za-z0-9_-]+\\.(png|jpg)")) {
                return new Res(200, "image/png", picture(rest.substring(4, rest.lastIndexOf('.'))));
            }
            if (rest.startsWith("qrcode/") && rest.endsWith(".png")) {
                String orgCode = rest.substring(7, rest.length() - 4);
                if (store.organization(orgCode) == null) {
                    return notFound(rest);
                }
                return new Res(200, "image/png", qrCode(OwnerApi.inviteLink(store, orgCode)));
            }
            String packet = Store.str(store.appVersion, "packet");
            if (rest.startsWith("app/") && packet != null && packet.endsWith("/static/" + rest)) {
                return new Res(200, "application/vnd.android.package-archive", apk(store.appVersion));
            }
            return notFound(rest);
        } catch (IOException | WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Res notFound(String rest) {
        return Res.text(404, "text/plain;charset=UTF-8", "no file " + rest);
    }

    /** A weighbridge photo stand-in: a truck on a background whose colour comes from the name. */
    static byte[] picture(String name) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.35f, 0.92f));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(90, 90, 90));
        g.fillRect(0, 196, 320, 44);
        g.setColor(Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.7f, 0.6f));
        g.fillRect(50, 100, 160, 80);
        g.fillRect(215, 125, 60, 55);
        g.setColor(new Color(200, 230, 255));
        g.fillRect(235, 132, 30, 20);
        g.setColor(Color.BLACK);
        g.fillOval(70, 168, 32, 32);
        g.fillOval(160, 168, 32, 32);
        g.fillOval(230, 168, 32, 32);
        g.dispose();
        return png(img);
    }

    /** A real QR code of the text, black on white, as PNG. */
    static byte[] qrCode(String text) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update download: a zip package that names the version it stands for. */
    static byte[] apk(JsonObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\nCreated-By: stub-server\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/version.json"));
            zip.write(version.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
