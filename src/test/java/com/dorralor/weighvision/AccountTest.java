/*
 * Drives the app's account flows end to end. It launches the app through the host, types into and
 * taps the real views, and lets the main looper run. It then checks toasts, dialogs, stored
 * preferences, the type extra that MainActivity is opened with, and the requests the server
 * recorded.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.mine.AgreementActivity;
import com.dorralor.weighvision.ui.my.RegisterActivity;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: consent text, owner and driver login, register, agreements, expiry, no network. */
public class AccountTest extends AppTest {

    /**
     * Reads a stored string preference from the running app, so a test can check what login stored
     * or cleared.
     */
    private String pref(String key) {
        return PreferenceUtils.getPrefString(host.app(), key);
    }

    /**
     * The id must name an EditText in that activity, or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs once, as ButterKnife's click listeners need before the next tap. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // run(0) makes a single 100 ms looper step, so a toast raised by the tap is in place for
        // the next assertion.
        host.run(0);
    }

    private Activity loginScreen() {
        // Tests that set "one" to "1" before launch expect the login screen; the first-start test,
        // which does not, expects the consent dialog.
        PreferenceUtils.setPrefString(host.app(), "one", "1");
        host.launch();
        // If another screen is still in front after 2000 looper ms, the cast inside await throws.
        return host.await(LoginActivity.class, 2000);
    }

    private String agreementShown() {
        AgreementActivity a = host.await(AgreementActivity.class, 2000);
        // Gives the agreement screen a looper second to get its text into the WebView.
        host.run(1000);
        // This is the HTML text passed to loadDataWithBaseURL, not a URL.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void firstStartConsentDialogShowsThePrivacyTextOfId16() {
        host.launch();
        host.run(1500);
        // dialog() is null when no dialog shows, so a missing consent dialog fails here with a
        // NullPointerException.
        WebView web = AppHost.dialog().findViewById(R.id.webView);
        // The expected text comes from the server's own data (row index 1), so the test holds no
        // copy of it.
        String privacy = server.rows("appConfigs").get(1).get("appValue").getAsString();
        assertEquals(privacy, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(server.requests().contains("GET /jeecg-boot/appConfig/appConfig/queryById/?id=16"));
    }

    @Test
    public void ownerLoginChecksConsentInputAndPasswordThenStoresTheSession() {
        Activity login = loginScreen();
        // The consent box is still unchecked, so consent is checked before the phone and password
        // fields.
        click(login, R.id.tv_login);
        assertEquals("请先同意并阅读用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.radioBtn)).setChecked(true);
        // Each later check is reached only once the earlier one passes: an empty phone, then a
        // phone with no password.
        type(login, R.id.et_mobile, "");
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "13800000002");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        // A wrong password reaches the server, so the looper runs another second for the answer
        // before its toast is read.
        host.run(1000);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "user123");
        click(login, R.id.tv_login);
        // Only the right password leads on: MainActivity opens with type 2, and the same 2 is
        // stored as the role.
        MainActivity main = host.await(MainActivity.class, 3000);
        assertEquals(2, main.getIntent().getIntExtra("type", -1));
        assertEquals(2, PreferenceUtils.getPrefInt(host.app(), PreferenceKey.role));
        assertEquals("1700000000000000002", pref(PreferenceKey.userId));
        // The token's value comes from the server, so only its presence is checked.
        assertTrue(pref(PreferenceKey.token).length() > 0);
    }

    @Test
    public void driverAccountFallsBackToTheDriverLoginAndOpensMainAsType1() {
        // login fills phone, password and consent, taps login, and returns the screen in front
        // after 3000 looper ms.
        MainActivity main = (MainActivity) host.login("13900000001", "driver123");
        assertEquals(1, main.getIntent().getIntExtra("type", -1));
        assertTrue(pref(PreferenceKey.token).length() > 0);
        // The request log shows this account went through the second login path.
        assertTrue(server.requests().contains("POST /prod-api/phone/login"));
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() {
        loginScreen().findViewById(R.id.tvRegister).performClick();
        Activity reg = host.await(RegisterActivity.class, 1000);
        type(reg, R.id.et_mobile, "13700000009");
        reg.findViewById(R.id.btn_code).performClick();
        host.run(1000);
        // The test reads the code back from the server's record for that phone, instead of
        // receiving a message.
        String code = server.lastSmsCode("13700000009");
        assertNotNull(code);
        type(reg, R.id.et_pwd, "newpass1");
        type(reg, R.id.et_confirm_pwd, "newpass1");
        ((CheckBox) reg.findViewById(R.id.radioBtn)).setChecked(true);
        // A code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(reg, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        reg.findViewById(R.id.tvRegisterBtn).performClick();
        host.run(1000);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etCode, code);
        reg.findViewById(R.id.tvRegisterBtn).performClick();
        // A good code sends the app back to the login screen, where the success toast is then
        // read.
        Activity login = host.await(LoginActivity.class, 2000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "13700000009");
        type(login, R.id.et_pwd, "newpass1");
        ((CheckBox) login.findViewById(R.id.radioBtn)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The new account reaches MainActivity with type 0, unlike the owner's 2 and the driver's
        // 1.
        assertEquals(0, host.await(MainActivity.class, 3000).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void agreementLinksShowTheServersUserAgreementAndPrivacyTexts() {
        loginScreen().findViewById(R.id.tvUser).performClick();
        assertEquals(server.rows("appConfigs").get(0).get("appValue").getAsString(), agreementShown());
        // Ending every screen lets the next launch start again with the changed "one" preference.
        host.finishAll();
        PreferenceUtils.setPrefString(host.app(), "one", "");
        host.launch();
        host.run(1500);
        // This launch shows the consent dialog; its privacy link opens the same agreement screen.
        AppHost.dialog().findViewById(R.id.tv_Privacy2).performClick();
        assertEquals(server.rows("appConfigs").get(1).get("appValue").getAsString(), agreementShown());
        assertTrue(server.requests().contains("GET /jeecg-boot/appConfig/appConfig/queryById/?id=15"));
    }

    @Test
    public void staleTokenAnsweredWith401ReturnsToLoginAndClearsIt() {
        PreferenceUtils.setPrefString(host.app(), "one", "1");
        // The stored token is one the server no longer accepts, so the app must go back to login
        // and clear it.
        PreferenceUtils.setPrefString(host.app(), PreferenceKey.token, "token-of-an-ended-session");
        host.launch();
        // Four looper seconds cover the launch, the rejected request and the move to the login
        // screen.
        assertTrue(host.await(LoginActivity.class, 4000) instanceof LoginActivity);
        assertEquals("", pref(PreferenceKey.token));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains(" /jeecg-boot/")));
    }

    @Test
    public void noNetworkShowsTheNetworkDialogWhoseButtonOpensTheSettings() {
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a Wi-Fi network that exists but is disconnected, so the app's
        // connectivity check fails.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        host.launch();
        host.run(500);
        Dialog net = null;
        // The last ButtonDialog shown is kept, since other dialogs may also open during the
        // launch.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ButtonDialog) {
                net = d;
            }
        }
        assertNotNull(net);
        assertTrue(net.isShowing());
        assertEquals("当前网络不可用，请检查网络连接设置！", ((TextView) net.findViewById(com.zhy.http.okhttp.R.id.tv_msg)).getText().toString());
        TextView ok = net.findViewById(com.zhy.http.okhttp.R.id.tv_ok);
        assertEquals("去设置", ok.getText().toString());
        // No run follows the tap, so the settings intent is still queued for
        // getNextStartedActivity; a run would drain it, because the host starts only activities of
        // the app's own package.
        ok.performClick();
        Intent next = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next.getAction());
        // The empty request log shows that nothing was sent while the device was offline.
        assertTrue(server.requests().isEmpty());
    }
}
