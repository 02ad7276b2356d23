package com.dorralor.weighvision;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** Base of the tests that run the app from its start against the stub server, in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, null);
        System.setProperty("weighvision.server", server.url());
    }

    @After
    public void stopServer() {
        // lets posted work finish, such as ButterKnife's re-enabling of clicks, which is static
        ShadowLooper.idleMainLooper();
        server.stop();
        System.clearProperty("weighvision.server");
    }
}
