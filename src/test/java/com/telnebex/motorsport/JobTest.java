package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.custom_ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the job tests: the app on the backend stand-in, started from SplashActivity by a Device. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    static final String CUSTOMER = "13800000001";

    protected Device device;

    /** Starts the backend once per JVM (the app reads its address once) and gives each test fresh data. */
    static synchronized void backend() throws java.io.IOException {
        if (System.getProperty("motorsport.server") == null) {
            int port = BackendStub.start(0);
            System.setProperty("motorsport.server", "http://127.0.0.1:" + port);
        }
        BackendStub.reset();
    }

    // The app's crash reporter (Bugly) ends the process on an exception in any thread: keep the test JVM
    // alive and fail the test instead.
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void startDevice() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        backend();
        device = new Device();
    }

    @After
    public void stopDevice() {
        device.finishAll();
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed on a background thread", crashes.get(0));
    }

    /** From the launcher: the splash waits two seconds, then the next screen shows. */
    protected Activity launch() {
        device.start(SplashActivity.class);
        device.advance(2000);
        return device.current();
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        Activity a = device.current();
        assertEquals(device.describe(), expected, a == null ? null : a.getClass());
    }
}
