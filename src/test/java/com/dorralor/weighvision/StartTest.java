/*
 * Tests the app start from a fresh launch: the consent dialog shown on a first start, the flag
 * stored under the preference key one that skips it later, and where a later start lands with or
 * without a login. Each launch is followed by host.run, so the splash delay passes before the top
 * activity is read.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;
import android.widget.CheckBox;

import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.ui.MainActivity;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The app's start: the consent dialog on the first start, then login or the main screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAcceptingTheConsentStoresItAndOpensLogin() {
        host.launch();
        // 1.5 s gives the splash time to show the consent dialog.
        host.run(1500);
        Dialog consent = AppHost.dialog();
        assertNotNull(consent);
        ((CheckBox) consent.findViewById(R.id.cx_ok)).setChecked(true);
        consent.findViewById(R.id.tv_yes).performClick();
        Activity screen = host.run(1000);
        assertTrue(screen instanceof LoginActivity);
        assertEquals("1", PreferenceUtils.getPrefString(host.app(), "one"));
    }

    @Test
    public void firstStartDecliningTheConsentEndsTheApp() {
        host.launch();
        host.run(1500);
        AppHost.dialog().findViewById(R.id.tv_no).performClick();
        // ShadowProcess records the kill of the app's own process instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("", PreferenceUtils.getPrefString(host.app(), "one"));
    }

    @Test
    public void laterStartOpensLoginAfterTheSplashDelay() {
        // Seeding one with 1, the value an accepted consent stores, makes this launch a later
        // start.
        PreferenceUtils.setPrefString(host.app(), "one", "1");
        host.launch();
        assertNull(AppHost.dialog());
        assertTrue(host.run(1500) instanceof LoginActivity);
    }

    @Test
    public void laterStartWithATokenOpensTheMainScreenWithItsThreeTabs() {
        // Logging in first leaves its session behind; finishAll then closes every screen, so
        // launch starts again from the splash.
        assertTrue(host.login("13800000001", "owner123") instanceof MainActivity);
        host.finishAll();
        host.launch();
        Activity main = host.run(1500);
        assertTrue(main instanceof MainActivity);
        assertNotNull(main.findViewById(R.id.rb_home));
        assertNotNull(main.findViewById(R.id.rb_rank));
        assertNotNull(main.findViewById(R.id.rb_mine));
    }
}
