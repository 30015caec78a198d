package com.android.jxr;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.login.ui.LoginFragment;
import com.android.jxr.login.ui.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.UserSession;
import app.fragment.BundleCodec;
import app.util.ClickDebouncer;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: a fresh backend stand-in for each test (always on the same port, so the app's cached
 * Retrofit client keeps pointing at it), the app started from its launcher, and a login through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    /**
     * Logins use these phone numbers, and the backend keeps an SMS code for each one.
     */
    public static final String DOCTOR = "13800000001";
    public static final String PATIENT = "13900000001";

    // a fixed port from the first test on: a server bound to port 0 does not reuse the address, and the connections it
    // leaves behind would keep the next test's server from binding to it
    private static int port = freePort();
    protected BackendServer server;

    private static int freePort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
    protected Application app;
    protected final List<Activity> mains = new ArrayList<>();

    @Before
    public void startBackend() {
        // Keeps the port the server reports, so every later test reuses it.
        server = BackendServer.start(port);
        port = server.port();
        app = RuntimeEnvironment.getApplication();
        // the app's singletons outlive one test in Robolectric's sandbox: start each test logged out, as the doctor app
        UserSession.Companion.getInstance().logout();
        UserSession.Companion.getInstance().setUserType(0);
        // The IM SDK also keeps its login across tests, so it is logged out too.
        V2TIMManager.getInstance().logout(null);
        // A click guard left over from the last test would swallow the first clicks.
        ClickDebouncer.clearAll();
    }

    @After
    public void stopBackend() {
        server.shutdown();
    }

    /** The main screens of this test close, as when the app ends, so that they do not act in the next test. */
    @After
    public void closeMainScreens() {
        // Only MainActivity instances are listed, since open adds nothing else.
        for (Activity main : mains) {
            if (!main.isDestroyed()) {
                destroy(main);
            }
        }
    }

    protected static void destroy(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    /** Starts the launcher activity and runs past the splash; returns the screen it lands on. */
    protected Activity launch() {
        Activity splash = open(new Intent(app, SplashActivity.class));
        // This advances the app clock 4 s so the splash's delayed posts run.
        idleFor(4000);
        Activity next = follow();
        // When the splash started nothing, the splash itself is returned.
        return next == null ? splash : next;
    }

    /** Logs in as the doctor (doctor app) through the login screen with an SMS code; returns MainActivity. */
    protected MainActivity loginDoctor() {
        return login(DOCTOR);
    }

    /** Logs in as the patient in the patient app (user type 1). */
    protected MainActivity loginPatient() {
        UserSession.Companion.getInstance().setUserType(1);
        return login(PATIENT);
    }

    protected MainActivity login(String phone) {
        LoginFragment login = fragment(launch(), LoginFragment.class);
        login.binding.toggleButton.setChecked(true);
        login.binding.editText.setText(phone);
        login.binding.loginBtn.performClick();
        // firstStep turning false means the code-entry step is shown.
        waitUntil(() -> !login.viewModel.firstStep.get());
        click(login.binding.getRoot(), "获取验证码");
        waitUntil(() -> server.smsCode(phone) != null && server.smsCode(phone).equals(lastToast())); // the app got it
        login.binding.editText.setText(server.smsCode(phone));
        ClickDebouncer.clearAll(); // the user takes more than the 2 s the click guard waits
        login.binding.loginBtn.performClick();
        return (MainActivity) await(MainActivity.class);
    }

    /** Waits until the text shows under root (a reply of the backend); fails with what shows instead. */
    protected void waitText(View root, String text) {
        if (!waitFor(() -> has(root, text), 10000)) {
            fail("no \"" + text + "\" in " + texts(root) + "; last toast: " + lastToast());
        }
    }

    /** Whether the text shows under root, its list laid out. */
    protected static boolean has(View root, String text) {
        RecyclerView rv = find(root, RecyclerView.class);
        if (rv != null) {
            // Laying out the list creates its rows; before that a RecyclerView has no row views to
            // read.
            row(rv, 0);
        }
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** The child of a list at this index, laid out as on a phone screen. */
    protected static View row(ViewGroup list, int index) {
        // Exactly 480x2400 px, so rows below 2400 px are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list.getChildAt(index);
    }

    /** The first view of this class under root (root included). */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the visible view under root that shows this text (or the row around it that listens). */
    protected static void click(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text, v);
        // a touch lands on the row that listens (a text inside a clickable row)
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The visible view under root that shows this text. */
    protected static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This is an exact match, unlike has(), which matches on contains.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- running the app ----

    /** Builds, creates, starts, resumes and shows an activity for the intent. */
    protected Activity open(Intent intent) {
        // The intent must name its component explicitly.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume before visible().
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        if (activity instanceof MainActivity) {
            mains.add(activity);
        }
        idle();
        return activity;
    }

    /** Opens the next activity the app has started, or returns null when it started none (after waiting a while). */
    protected Activity follow() {
        Intent next = nextStarted();
        return next == null ? null : open(next);
    }

    /** Runs the app until it starts an activity of this class, opens it and returns it. */
    protected Activity await(Class<? extends Activity> cls) {
        // Up to 20 started activities of other classes are skipped, and each skipped one is used
        // up.
        for (int i = 0; i < 20; i++) {
            Intent next = nextStarted();
            // A null means nothing started within the 10 s wait, so the search ends.
            if (next == null) {
                break;
            }
            if (next.getComponent().getClassName().equals(cls.getName())) {
                return open(next);
            }
        }
        fail("the app did not start " + cls.getName());
        return null;
    }

    /** The next page the app opened in its container: checks its class, returns its arguments (the page is not opened). */
    protected Bundle nextPage(Class<? extends Fragment> cls) {
        Intent next = nextStarted();
        assertNotNull("no page opened", next);
        assertEquals(cls.getName(), next.getStringExtra("navigator_fragment"));
        Object args = BundleCodec.INSTANCE.takeParam(next.getStringExtra("navigator_bundle"), false);
        // A page with no parameters gives an empty Bundle.
        return args == null ? new Bundle() : (Bundle) args;
    }

    /** The next intent the app started (waiting for background work up to 10 s), or null. */
    protected Intent nextStarted() {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda hand the intent out. getNextStartedActivity
        // removes it from the queue, so each intent is returned once.
        waitFor(() -> (found[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 10000);
        return found[0];
    }

    protected void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the app's clock (delayed posts, countdowns). */
    protected void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background calls to the backend finish); fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        if (!waitFor(condition, 10000)) {
            fail("condition not reached; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    protected boolean waitFor(BooleanSupplier condition, long millis) {
        // nanoTime is wall time, not the paused looper's clock, so the deadline covers real
        // background work.
        long end = System.nanoTime() + millis * 1_000_000;
        while (true) {
            // Idling first runs queued posts, so the condition is checked at least once even when
            // millis is 0.
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            try {
                // The sleep gives background threads time to deliver their results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- looking at screens ----

    /** The fragment of this class shown in the activity (searched through child fragments too). */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        T found = findFragment(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), cls);
        assertNotNull(cls.getSimpleName() + " not shown in " + activity.getClass().getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T findFragment(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Child managers are read only for added fragments; getChildFragmentManager throws on
            // a fragment that is not attached.
            T child = f.isAdded() ? findFragment(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
