package com.example.hlappyb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.hlappyb.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in and re-initialises xUtils for each test's new Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void setUpApp() throws Exception {
        server = StubServer.ensureStarted();
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        x.Ext.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    protected <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        return controller.get();
    }

    /** The activity that the given one started last, launched in turn. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> clazz) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + clazz.getSimpleName() + " to start", intent != null
                && clazz.getName().equals(intent.getComponent().getClassName()));
        return launch(clazz, intent);
    }
}
