/*
 * Runs the app start under Robolectric with native graphics. It resets the test server and sets a
 * device location, runs the splash until it starts the next activity, and builds MainActivity from
 * that intent. Once the first page has a view, a 1 s sleep and a main-looper idle let posted work
 * finish. It then prints the visible text and draws the window into a PNG.
 */
package com.ralbedor.cheyoutianxia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.ralbedor.cheyoutianxia.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** README的启动：服务器替身、启动页、主页，打印屏幕上的文字并存 target/start.png */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        TestServer.deviceAt(39.9087, 116.3975); // 天安门

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> main.mFragments.get(0).getView() != null);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden or fully clipped view is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView text && text.length() > 0) {
            System.out.println(text.getText());
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            print(group.getChildAt(i));
        }
    }
}
