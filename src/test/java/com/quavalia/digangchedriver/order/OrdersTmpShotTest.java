package com.quavalia.digangchedriver.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.activity.MainActivity;
import com.quavalia.digangchedriver.order.activity.OrderFormDetailActivity;
import com.quavalia.digangchedriver.order.activity.AdditionalChargesActivity;
import com.quavalia.digangchedriver.order.activity.GrabOrderSuccessOrFailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTmpShotTest extends OrderJobsTest {
    static void shot(Activity a, String name) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream out = new FileOutputStream("/tmp/shot_" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void shots() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        shot(main, "main");
        main.findViewById(R.id.main_radio_btn_order).performClick();
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shot(main, "orders");
        Intent i = shadowOf(main).getNextStartedActivity();
        Intent d = new Intent(app, OrderFormDetailActivity.class);
        d.putExtra("intent_new_state_key", 9);
        com.quavalia.digangchedriver.order.model.OrderInfo info = new com.quavalia.digangchedriver.order.model.OrderInfo();
        info.setOrder_number("DG2400502"); info.setOrder_type(2); info.setUse_time("" + (System.currentTimeMillis()/1000 + 7200)); info.setPrice("580"); info.setDistrance(32);
        d.putExtra(app.getString(R.string.json_key_order_info), info);
        OrderFormDetailActivity od = Robolectric.buildActivity(OrderFormDetailActivity.class, d).setup().get();
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(od, "detail");
        shot(Robolectric.buildActivity(AdditionalChargesActivity.class).setup().get(), "charges");
        Intent r = new Intent(app, GrabOrderSuccessOrFailActivity.class); r.putExtra("intent_key_order_state", 1);
        shot(Robolectric.buildActivity(GrabOrderSuccessOrFailActivity.class, r).setup().get(), "success");
    }
}
