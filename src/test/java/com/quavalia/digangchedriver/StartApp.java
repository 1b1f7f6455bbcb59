/*
 * Runs the app headless from a main method: it starts StandInServer on the proxy port, runs the
 * nested Robolectric class Walk through JUnit, prints the trace of each failure and exits with 0
 * or 1. The command-line arguments reach Walk as one system property joined by newlines, because
 * JUnitCore.runClasses takes only classes. Walk launches GuidingActivity and applies each argument
 * to the current activity. After each argument it calls show, which uses run to advance the looper
 * and follow newly started activities, then uses shot to write a numbered PNG and print the
 * visible text. find is the one view search behind page, click, type and the text dump.
 */
package com.quavalia.digangchedriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.digangchedriver.system.activity.GuidingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

import standin.server.StandInServer;

/**
 * The host's part of a start (not a test): the stand-in server, BaseApplication and the launcher under Robolectric.
 * Follows each activity the app starts, writes target/screens/NN-Name.png and prints the screen's visible text.
 * Args act on the current screen in order: page:N (swipe the pager), click:ID, type:ID=text, wait:SECONDS,
 * restart (the launcher again, with what the app saved).
 */
public class StartApp {

    public static void main(String[] args) {
        try {
            // Integer.getInteger reads the system property http.proxyPort and falls back to 18080
            // when it is absent.
            StandInServer.start(Integer.getInteger("http.proxyPort", 18080));
        } catch (RuntimeException e) {
            // A RuntimeException from start is taken to mean a server already listens on that
            // port, so the walk goes on against that one.
            System.out.println("using the stand-in server already on the proxy port");
        }
        // With no arguments this is an empty string, which splits to one empty element that walk
        // skips.
        System.setProperty("startapp.args", String.join("\n", args));
        // Walk runs in this same JVM, so it sees the property just set and the server just
        // started.
        Result result = JUnitCore.runClasses(Walk.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status reflects only whether walk threw: 0 on success, 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes View.draw produce real pixels for the PNGs, and the qualifiers fix the
     * screen at 360x640 dp so screenshots are comparable between runs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public static class Walk {
        /**
         * The app whose started-activity queue run polls and whose resources view uses to resolve
         * id names.
         */
        private Application app;
        /**
         * The activity every argument acts on; run replaces it when an explicit intent starts a
         * new one, and restart replaces it as well.
         */
        private Activity current;
        /**
         * Counts screenshots over the whole walk so file names sort in the order they were taken.
         */
        private int shots;

        @Test
        public void walk() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // Gives the app an existing directory as its native library directory before any
            // activity is created.
            File lib = new File(app.getCacheDir(), "lib");
            lib.mkdirs();
            app.getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
            // setup drives the activity through create, start and resume, so its views are laid
            // out before the first shot.
            current = Robolectric.buildActivity(GuidingActivity.class).setup().get();
            shot(current.getWindow().getDecorView(), "GuidingActivity");
            show();
            for (String arg : System.getProperty("startapp.args").split("\n")) {
                if (arg.isEmpty()) continue;
                System.out.println("> " + arg);
                // Takes the text after the first colon; for "restart", which has no colon, indexOf
                // gives -1 and value becomes the whole argument, which that branch ignores.
                String value = arg.substring(arg.indexOf(':') + 1);
                if (arg.startsWith("page:")) {
                    ((ViewPager) find(current.getWindow().getDecorView(), v -> v instanceof ViewPager)).setCurrentItem(Integer.parseInt(value));
                } else if (arg.startsWith("click:")) {
                    // view looks in a showing dialog before the activity, so a dialog button with
                    // the same id wins.
                    view(value).performClick();
                } else if (arg.startsWith("type:")) {
                    ((TextView) view(value.substring(0, value.indexOf('=')))).setText(value.substring(value.indexOf('=') + 1));
                } else if (arg.startsWith("wait:")) {
                    // Seconds become milliseconds: "wait:2" calls run(2000).
                    run(Long.parseLong(value) * 1000);
                } else if (arg.equals("restart")) {
                    // A new GuidingActivity in the same Application, so whatever the app stored in
                    // preferences or files is still there.
                    current = Robolectric.buildActivity(GuidingActivity.class).setup().get();
                }
                // Every argument, including an unknown one, is followed by a three-second settle
                // and a screenshot.
                show();
            }
        }

        /** Runs the app for a while (the clock moves 5x faster than real time; HTTP answers arrive meanwhile). */
        private void run(long ms) throws Exception {
            // Each 100 ms step idles the looper for 500 ms of scheduled time and sleeps 100 ms of
            // real time so network replies can land; run(2000) makes 20 steps, 10 s of looper
            // time.
            for (long t = 0; t < ms; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
                // Pops at most one started intent per step; several intents in a row are taken one
                // per step.
                Intent next = shadowOf(app).getNextStartedActivity();
                // An intent with no component names no class to build, so it is only printed.
                if (next != null && next.getComponent() == null) {
                    // an implicit intent (a dial, an image pick) leaves the app: print it and stay
                    System.out.println("intent " + next.getAction() + " " + next.getData());
                } else if (next != null) {
                    // Throws if the named class is not an Activity, which fails the walk.
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(cls, next).setup().get();
                    System.out.println("started " + cls.getSimpleName());
                    // Restarts the wait window so the newly started screen gets the full time to
                    // load.
                    t = 0;
                }
            }
        }

        /** Lets the app settle, then writes the current screen (and a dialog or toast over it). */
        private void show() throws Exception {
            // 3000 ms is 30 steps of run, so each screen gets 15 s of looper time before the
            // screenshot.
            run(3000);
            shot(current.getWindow().getDecorView(), current.getClass().getSimpleName());
            // The latest dialog may be one that was dismissed earlier, hence the isShowing check
            // before drawing it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shot(dialog.getWindow().getDecorView(), "dialog");
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // Clearing the toast keeps the next show from printing the same toast again.
                ShadowToast.reset();
            }
        }

        private void shot(View root, String name) throws Exception {
            // A width of 0 means the view was never laid out; nothing is written and the shot
            // counter does not advance.
            if (root.getWidth() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The counter is incremented first, so the first file is 01-GuidingActivity.png,
            // written under the working directory.
            File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder text = new StringBuilder();
            // The predicate always returns false, so find visits every shown view and serves only
            // as a visitor that collects text.
            find(root, v -> {
                if (!(v instanceof TextView)) return false;
                TextView t = (TextView) v;
                // An empty EditText is shown by its hint in parentheses; a null hint gives
                // "(null)", which the next line drops. Password fields print as six asterisks
                // whatever their length.
                String s = t.getText().length() == 0 && t instanceof EditText ? "(" + t.getHint() + ")"
                        : t.getTransformationMethod() instanceof PasswordTransformationMethod ? "******" : t.getText().toString();
                if (!s.isEmpty() && !"(null)".equals(s)) text.append("  ").append(s).append(t.isEnabled() ? "\n" : " [disabled]\n");
                return false;
            });
            System.out.println("[" + name + "] " + file + "\n" + text);
        }

        /** The shown view with that id name, on the screen or in its dialog. */
        private View view(String idName) {
            // getIdentifier returns 0 for a name it does not know, and view then returns null
            // unless some shown view has id 0.
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is no longer showing is ignored, so the search falls back to the
            // activity.
            View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), x -> x.getId() == id) : null;
            return v != null ? v : find(current.getWindow().getDecorView(), x -> x.getId() == id);
        }

        /** The first shown view (depth first) that matches. */
        private static View find(View v, Predicate<View> match) {
            // A hidden view returns null and its subtree is skipped; a shown view that matches is
            // returned. isShown also requires every ancestor to be visible.
            if (!v.isShown() || match.test(v)) return v.isShown() ? v : null;
            // The instanceof test sits in the loop condition, so a leaf view runs the loop zero
            // times.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
            return null;
        }
    }
}
