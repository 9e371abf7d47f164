package com.zaltatix.selfcare;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebService;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in servers run on this machine, the app is pointed at them,
 * and the app is started from its launcher and driven as Android would drive it, one activity on
 * top of another.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seed users of the stand-in (stubs/server/standin/SeedData.java). */
    public static final String ALICE = "alice@mail.example", ALICE_PASSWORD = "Alice1234";
    public static final String BEN = "ben@mail.example", BEN_PASSWORD = "Ben12345";
    public static final String CHANDRA = "chandra@mail.example", CHANDRA_PASSWORD = "Chandra123";

    /** The started activities, the top one last. */
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        // Each Robolectric sandbox has its own copy of the stand-in; start() runs it once.
        StandInServer.start(0);
        System.setProperty("selfcare.server", StandInServer.url());
        StandInServer.reset();
        // The request queue and the request flags are static and outlive a test.
        if (WebService.requestQueue != null) {
            WebService.requestQueue.stop();
        }
        WebService.requestQueue = null;
        WebService.instance = null;
        WebServiceManager.requestsBlocked = false;
        WebServiceManager.awaitingTokenRefresh = false;
        WebServiceManager.refreshCounter = 0;
        // A new process starts signed out, with no chat session and the dashboard's flags at their
        // start values: the app's own logout reset (hasNoConnection included) puts them back.
        Global.currentContext = app();
        Global.clearAllCache();
        // Granted as on a phone where the login screen asked before; a denial test denies it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android creates the manifest's providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher, as tapping its icon does. */
    protected RootActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), RootActivity.class);
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** Opens the activity the app started last, on top of the current one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> top = top();
                if (!top.get().isFinishing()) {
                    top.pause().stop();
                }
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the finished activities on top and brings back the one below them. */
    protected Activity returnToPrevious() {
        while (!stack.isEmpty() && top().get().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty() && !top().get().isFinishing()) {
                top().restart().resume();
            }
        }
        return stack.isEmpty() ? null : top().get();
    }

    protected ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Signs in from the login screen with the user's email and password and returns the main page. */
    protected Activity signIn(String email, String password) {
        launch();
        Activity login = startNext();
        type(login, R.id.email, email);
        click(login, R.id.img_next_login);
        View password_ = login.findViewById(R.id.password);
        waitFor(() -> password_.isShown());
        type(login, R.id.password, password);
        click(login, R.id.img_login);
        waitFor(login::isFinishing);
        returnToPrevious();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return startNext();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds. Replies from the stand-in arrive on Volley's
     * threads and are delivered on the main looper, so the clock moves a little each round.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
