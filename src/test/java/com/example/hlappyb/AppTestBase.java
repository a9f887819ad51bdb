/*
 * Shared setup and helpers for the Robolectric app tests. Before each test it gets the StubServer,
 * rebinds xUtils to the new test Application and empties FileProvider's root cache. The helpers
 * then drive the main looper until asynchronous work shows, walk the album-and-crop flow for an ID
 * photo, and launch activities, including the one another activity has just started. Helpers that
 * read started intents consume them, so each started activity can be checked once.
 */
package com.example.hlappyb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.example.hlappyb.main.registered.activity.PersonalInformationActivity;

import com.example.hlappyb.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
        // The static application field of x.Ext is cleared by reflection before init, so init is
        // given this test's Application with nothing left over from the previous test.
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps the roots of the first test's files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // With the cache emptied, FileProvider builds its roots again from this test's context the
        // next time it is used.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Each pass idles the looper, checks the condition, then sleeps 20 ms so background
        // threads, such as network replies, can move on.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check after the deadline, so a failure message names what was awaited.
        assertTrue("timed out waiting for " + what, condition.call());
    }

    /** Runs the main looper for two seconds, for answers that are to change nothing. */
    protected void settle() throws Exception {
        // Always runs the full two seconds; there is no condition that ends it early.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Picks a photo from the album for one of the three ID pictures, then crops it. */
    protected void pickPhoto(PersonalInformationActivity form, int imageId) throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/red.png"));
        form.findViewById(imageId).performClick();
        // In the chooser dialog, the women button is the one that leads to the album pick asserted
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.women).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File src = new File(form.getExternalFilesDir(null), "album" + imageId + ".png");
        // A real PNG is written where the pick result points, so whatever reads that Uri finds an
        // image.
        Files.write(src.toPath(), png);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        Intent crop = shadowOf(form).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The image is written to the crop's EXTRA_OUTPUT path before RESULT_OK is returned, doing
        // what a crop app would do.
        Files.write(Paths.get(out.getPath()), png);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    protected <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        return controller.get();
    }

    /** The activity that the given one started last, launched in turn. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> clazz) {
        // getNextStartedActivity removes the intent it returns; null means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + clazz.getSimpleName() + " to start", intent != null
                && clazz.getName().equals(intent.getComponent().getClassName()));
        return launch(clazz, intent);
    }
}
