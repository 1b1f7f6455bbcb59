// Stand-in for the JPush client SDK: keeps the alias, tags, push-time window and notification
// layout it is given (there is no push server), and answers alias/tag requests through
// TagAliasCallback on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    // Keys of the extras of a notification intent.
    public static final String EXTRA_NOTIFICATION_TITLE = "jpush.extra.NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "jpush.extra.ALERT";
    public static final String EXTRA_EXTRA = "jpush.extra.EXTRA";

    private static Context context;
    private static boolean debugMode;
    private static boolean resumed;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static Set<Integer> pushDays;
    private static int pushStartHour;
    private static int pushEndHour;
    private static CustomPushNotificationBuilder notificationBuilder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void onResume(Context ctx) {
        resumed = true;
    }

    public static void onPause(Context ctx) {
        resumed = false;
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    /**
     * days: 0 = Sunday .. 6; hours 0-23. Notifications outside the window would be held back.
     */
    public static void setPushTime(Context ctx, Set<Integer> days, int startHour, int endHour) {
        pushDays = days == null ? null : new LinkedHashSet<Integer>(days);
        pushStartHour = startHour;
        pushEndHour = endHour;
    }

    /**
     * Unlike the JPush SDK, nothing is sent to a server: the values are only stored, and answer()
     * always reports code 0 with them, so the SDK's failure codes never occur here.
     */
    public static void setAliasAndTags(Context ctx, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            alias = newAlias;
            tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(newTags);
        }
        answer(callback);
    }

    public static void setTags(Context ctx, Set<String> newTags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(newTags);
        }
        answer(callback);
    }

    private static void answer(final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        final String currentAlias;
        final Set<String> currentTags;
        synchronized (JPushInterface.class) {
            currentAlias = alias;
            currentTags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.gotResult(0, currentAlias, currentTags);
            }
        });
    }
}
