/*
 * Checks how BaseP turns each server answer into calls on its screen, and which token header
 * PostTools sends. A JDK HttpServer on a free local port replies with the status and body held in
 * fields, and records the latest request. The handler runs on the server's own threads, so the
 * fields it shares with the test thread are volatile. Each request overwrites seen and
 * seenHeaders, so an assertion only sees the most recent one. JUnit 4 runs the superclass @Before
 * first, so startHandler's property replaces the stub server's URL. A BaseV records each callback
 * into calls in the order BaseP makes it.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.UserBean;
import com.dorralor.weighvision.presenter.LoginP;
import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.utils.PostTools;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the account jobs rest on: BaseP's handling of each answer (code 200, 500, another
 * code, HTTP 401) and PostTools' token headers, against a tiny in-test HTTP handler.
 */
public class BasePTest extends AppTest {
    private HttpServer http;
    private volatile int status = 200;
    private volatile String answer = "{}";
    private volatile Headers seenHeaders;
    private volatile String seen;

    /** What BaseP reported to its screen, in order. */
    private final List<String> calls = new ArrayList<>();
    /**
     * The object last passed to returnData. The code-200 case casts it to UserBean.
     */
    private Object result;

    private final BaseV view = new BaseV() {
        public void showShortToast(String s) {
            calls.add("toast " + s);
        }

        public void returnData(int root, Object r) {
            calls.add("data " + root);
            result = r;
        }

        public void httpfaile(int root) {
            calls.add("fail " + root);
        }

        public void httpFinish() {
            calls.add("finish");
        }
    };

    @Before
    public void startHandler() throws Exception {
        // Port 0 lets the system pick a free port. The real port is read back from getAddress()
        // when the property is set.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // seen joins the method, the URI and the body with spaces, for example a POST to
        // /jeecg-boot/x/add with the body {"pageNo":2}. A GET has an empty body, which leaves the
        // trailing space checked in the getDataD assertion.
        http.createContext("/", ex -> {
            seenHeaders = ex.getRequestHeaders();
            seen = ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The content length comes from the UTF-8 bytes rather than from the string's length,
            // because the Chinese messages take more than one byte per character.
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        System.setProperty("weighvision.server", "http://127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void stopHandler() {
        http.stop(0);
    }

    /**
     * Sets the "one" preference before launch, after which the test awaits LoginActivity. The
     * token is stored once that screen is up, so every later request carries tok-1.
     */
    private Activity screen() {
        PreferenceUtils.setPrefString(host.app(), "one", "1");
        host.launch();
        Activity login = host.await(LoginActivity.class, 2000);
        PreferenceUtils.setPrefString(host.app(), PreferenceKey.token, "tok-1");
        return login;
    }

    /** Sends LoginP.sendModify (BaseP.post, request code 1) and lets the answer arrive. */
    private void modify(Activity screen, int httpStatus, String body) {
        // The wait stops at "finish", or when the screen is no longer in front, as in the 401
        // case. It polls in 100 ms steps for at most 5000 ms.
        status = httpStatus;
        answer = body;
        Map map = new HashMap();
        map.put("oldpassword", "a");
        new LoginP(view, screen).sendModify(map);
        for (int t = 0; t < 5000 && !calls.contains("finish") && screen.equals(host.top()); t += 100) {
            host.run(100);
        }
    }

    /**
     * The four answers are checked in turn, and calls is cleared between them. Code 200 hands over
     * the result and then finishes. Code 500 toasts the server's message. Code 0 toasts and
     * reports a failure. HTTP 502 toasts the network-failure text. None of them touches the stored
     * token.
     */
    @Test
    public void code200HandsTheResultToTheScreenAs500AndOtherCodesToast() {
        Activity screen = screen();
        modify(screen, 200, "{\"code\":200,\"message\":\"\",\"result\":{\"avatar\":\"a.png\"}}");
        assertEquals(List.of("data 1", "finish"), calls);
        assertEquals("a.png", ((UserBean) result).getAvatar());
        assertTrue(seen.startsWith("POST /jeecg-boot/sys/user/editPassword/ {\"oldpassword\":\"a\"}"));
        assertEquals("tok-1", seenHeaders.getFirst("X-Access-Token"));
        calls.clear();
        modify(screen, 200, "{\"code\":500,\"message\":\"旧密码输入错误\",\"result\":null}");
        assertEquals(List.of("toast 旧密码输入错误", "finish"), calls);
        calls.clear();
        modify(screen, 200, "{\"code\":0,\"message\":\"不可用\",\"result\":null}");
        assertEquals(List.of("toast 不可用", "fail 1", "finish"), calls);
        calls.clear();
        modify(screen, 502, "bad gateway");
        assertEquals(List.of("toast 网络请求失败", "finish"), calls);
        assertEquals("tok-1", PreferenceUtils.getPrefString(host.app(), PreferenceKey.token));
    }

    /**
     * On HTTP 401 BaseP makes no call on its screen at all. It empties the token and replaces the
     * screen with a new LoginActivity.
     */
    @Test
    public void http401ClearsTheTokenAndReturnsToLogin() {
        Activity screen = screen();
        modify(screen, 401, "{\"code\":401,\"message\":\"Token失效\"}");
        assertTrue(calls.isEmpty());
        assertEquals("", PreferenceUtils.getPrefString(host.app(), PreferenceKey.token));
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(host.top() == screen);
    }

    /**
     * The request lands on the local handler, with the path kept, even though the code names
     * another host. postData sends its parameters as a JSON body, getDataD sends them as a query
     * string, and a 500 status reaches onError with the status line.
     */
    @Test
    public void postToolsSendsTheTokenAsXAccessTokenOrAuthorizationAndReportsHttpErrors() {
        Activity screen = screen();
        List<String> got = new ArrayList<>();
        StringCallback callback = new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                got.add("error " + e.getMessage());
            }

            public void onResponse(String response, int id) {
                got.add(response);
            }
        };
        Map params = new HashMap();
        params.put("pageNo", 2);
        answer = "{\"code\":200}";
        PostTools.postData("https://api.weigh.example/jeecg-boot/x/add", screen, params, callback);
        for (int t = 0; t < 5000 && got.isEmpty(); t += 100) {
            host.run(100);
        }
        assertEquals("tok-1", seenHeaders.getFirst("X-Access-Token"));
        assertNull(seenHeaders.getFirst("Authorization"));
        assertEquals("POST /jeecg-boot/x/add {\"pageNo\":2}", seen);
        PostTools.getDataD("https://prod.weigh.example/prod-api/y/list", screen, params, callback);
        host.run(500);
        assertEquals("tok-1", seenHeaders.getFirst("Authorization"));
        assertNull(seenHeaders.getFirst("X-Access-Token"));
        assertEquals("GET /prod-api/y/list?pageNo=2 ", seen);
        status = 500;
        PostTools.getData("https://api.weigh.example/jeecg-boot/z", screen, params, callback);
        host.run(500);
        assertEquals(List.of("{\"code\":200}", "{\"code\":200}", "error HTTP 500 Internal Server Error"), got);
    }
}
