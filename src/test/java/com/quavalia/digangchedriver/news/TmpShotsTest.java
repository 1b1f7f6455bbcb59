package com.quavalia.digangchedriver.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.JobTestBase;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.mine.activity.OnlineCustomerServiceActivity;
import com.quavalia.digangchedriver.news.activity.NewsActivity;
import com.quavalia.digangchedriver.news.activity.NewsDisplayActivity;
import com.quavalia.digangchedriver.news.activity.NewsSettingActivity;
import com.quavalia.digangchedriver.system.activity.TestActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.DriverHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotsTest extends JobTestBase {
    private void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("/tmp/newsshots/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        JSON.parseObject("{}");
        com.alibaba.fastjson.JSONObject a = server.db.getJSONObject("accounts").getJSONObject("13800138000");
        DriverHelper d = new DriverHelper();
        d.setUsername("13800138000"); d.setPort("皇岗口岸");
        BaseApplication.driverHelper = d;
        NewsActivity n = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor(() -> !((TextView) n.findViewById(R.id.news_order_form_notify_txt_time)).getText().toString().isEmpty());
        shot(n, "news");
        n.findViewById(R.id.news_rLayout_order_form_notify).performClick();
        Activity disp = Robolectric.buildActivity(NewsDisplayActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shot(disp, "display");
        Activity s = Robolectric.buildActivity(NewsSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shot(s, "settings");
        Activity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        shot(t, "test");
        BaseApplication.spUtil.putSPValue(app.getString(R.string.dgc_password), "123456");
        OnlineCustomerServiceActivity c = Robolectric.buildActivity(OnlineCustomerServiceActivity.class).setup().get();
        ((TextView) c.findViewById(R.id.customer_service_edt_sent_message)).setText("你好");
        BaseApplication.connected = false;
        waitFor(() -> BaseApplication.connected);
        c.findViewById(R.id.customer_service_btn_send).performClick();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL("http://im.standin.local/im/send").openConnection();
        h.setDoOutput(true); h.getOutputStream().write("from=kefu&to=13800138000&body=%E6%82%A8%E5%A5%BD".getBytes()); h.getInputStream().read();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        shot(c, "chat");
    }
}
