package com.dorralor.weighvision;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Starts the app as Android would (README): the stub server with the shipped data, the app
 * pointed at it, then MyApp and the launcher activity, with the app's own flow on the main
 * looper. Writes a screenshot of the screen reached (-Dstart.shot, default target/start.png) and
 * prints its texts. Run with -Dtest=AppStart; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/data.json");
        System.setProperty("weighvision.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.run(Long.getLong("start.millis", 3000));
        String shot = System.getProperty("start.shot", "target/start.png");
        host.shot(shot);
        System.out.println("SCREEN " + host.top().getClass().getName() + " -> " + shot);
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
    }
}
