package com.quavalia.digangchedriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import com.quavalia.digangchedriver.system.util.DialogUtils;

import standin.server.StandInServer;

/** Each job test runs against a fresh stand-in server on the proxy port that surefire sets. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = StandInServer.start(Integer.getInteger("http.proxyPort", 18080));
        app = RuntimeEnvironment.getApplication();
        // The host's part: a device always has a native library folder; Robolectric leaves it null and SoLoader needs it.
        File lib = new File(app.getCacheDir(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
    }

    @After
    public void stopServer() {
        // Run what the screens posted last (a device's looper goes on; Robolectric drops it, e.g. butterknife's re-enable).
        try {
            // A dialog left in DialogUtils' holder would be dismissed by the next test, after its window's thread is gone.
            DialogUtils.dismissDialog();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    /** The stand-in server's API address on this machine, for a test's own calls (never the code's fixed hosts). */
    protected static String api(String service) {
        return "http://127.0.0.1:" + Integer.getInteger("http.proxyPort", 18080)
                + "/index.php/Mobile/Service/api?service=" + service;
    }

    /** POSTs form fields to the stand-in (an address on this machine) and gives the answer's envelope. */
    protected static JSONObject post(String url, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        in.close();
        return JSON.parseObject(body.toString("UTF-8"));
    }

    /** The seeded driver 13800138000 logged in: the server's user_login data parsed as LoginResponseCallback parses it. */
    protected static void loginDriver() throws Exception {
        String data = post(api("user_login"), "username", "13800138000", "password", "123456").getString("data");
        BaseApplication.driverHelper = JSON.parseObject(data, DriverHelper.class);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity that the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
