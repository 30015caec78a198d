/*
 * Launches the app's launcher activity under Robolectric against a local backend server, then
 * follows each activity the app starts and prints every screen's class, fragments and visible
 * texts. run resolves the launcher, opens it, moves the main looper clock past the splash delay,
 * then alternates settle and open. settle returns the next started intent, or null once the app
 * goes quiet. open builds, shows and idles each activity before printing it through describe and
 * collectTexts. The server is shut down in a finally block, so a failing step still stops it.
 */
package com.android.jxr;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * "Runs" the app: starts the backend stand-in, launches the LAUNCHER activity under Robolectric, runs the
 * main looper past the splash delay and prints every screen it reaches (class and visible texts).
 * Only on request:  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Lets the class run outside Maven; the exit code is 0 only when run passes.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // If the package declares no launcher activity, ri is null and the following lines
            // throw.
            ResolveInfo ri = app.getPackageManager().resolveActivity(launch, 0);
            System.out.println("backend stand-in: " + server.baseUrl());
            System.out.println("application: " + app.getClass().getName() + ", launcher: " + ri.activityInfo.name);
            Activity current = open(Class.forName(ri.activityInfo.name), launch);
            // the splash waits 3 s, then asks the backend: run the clock past it and follow each opened screen
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // At most ten further screens are followed, so a chain of screens that keeps starting
            // activities cannot loop forever; the loop ends early when settle returns null.
            for (int step = 0; step < 10; step++) {
                Intent next = settle(app);
                if (next == null) {
                    break;
                }
                current = open(Class.forName(next.getComponent().getClassName()), next);
            }
            System.out.println("ended on: " + describe(current));
        } finally {
            server.shutdown();
        }
    }

    /** Runs the main looper until another activity is started (returned) or nothing happens for a while. */
    private static Intent settle(Application app) throws InterruptedException {
        // 50 rounds of idling plus a 100 ms sleep give about 5 s of real time, in which replies
        // from other threads, such as backend calls, can post work back to the main looper.
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the shadow's queue, so each started
            // activity is followed once.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static Activity open(Class<?> cls, Intent intent) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().visible().get();
        // Idling after setup runs posted work, so fragments and texts set in handlers appear
        // before printing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + describe(activity));
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + texts);
        return activity;
    }

    private static String describe(Activity activity) {
        StringBuilder s = new StringBuilder(activity.getClass().getName());
        // Fragments are listed only for a FragmentActivity; any other activity prints just its
        // class name.
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                s.append(" > ").append(f.getClass().getName());
            }
        }
        return s.toString();
    }

    private static void collectTexts(View v, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, so an empty field with a hint prints the hint;
            // a null or empty hint adds nothing.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), texts);
            }
        }
    }
}
