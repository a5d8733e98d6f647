/*
 * Runs the app once under Robolectric as a launcher would and reports what it shows. It starts the
 * test backend and points the app at it through the wukongbike.server property, then gives a
 * location fix and launches the manifest's launcher activity. After letting the main looper run,
 * it prints every visible non-empty text and writes a PNG of the window. The finally block stops
 * the backend and clears the property even when a step throws.
 */
package com.cyvidor.wukongbike;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;

/**
 * The start command (README): does the host's part in Robolectric. It starts the backend stand-in on a loopback
 * port, points the app at it, gives the device a location fix, resolves the launcher activity from the manifest,
 * launches it, prints the texts on the screen and writes a picture of it to target/home.png.
 * Surefire leaves it out of the test run; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // This must be set before the activity is built, so the app's network clients read this
        // address.
        System.setProperty("wukongbike.server", server.baseUrl());
        try {
            AppTestCase.giveFix(39.9087, 116.3975, "110101", "东城区");

            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = pm.queryIntentActivities(main, 0);
            // Takes the first matching activity and throws IndexOutOfBoundsException if the
            // manifest declares none.
            String launcher = launchers.get(0).activityInfo.name;
            System.out.println("[start] backend stand-in at " + server.baseUrl());
            System.out.println("[start] launcher: " + launcher);
            main.setClassName(RuntimeEnvironment.getApplication(), launcher);

            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher);
            Activity activity = Robolectric.buildActivity(type, main).setup().get();
            // About five seconds of wall time, idling every 50 ms, so replies handed over from
            // network threads can land on the main looper.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // Then advances the looper clock by 4 s, so posts delayed by that much have run before
            // the screen is captured.
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

            View root = activity.getWindow().getDecorView();
            System.out.println("[start] screen: " + activity.getClass().getName());
            printTexts(root);
            // Uses the decor view's laid-out size from setup. Under native graphics mode, drawing
            // produces real pixels for the PNG.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The start.out property overrides the output path.
            File png = new File(System.getProperty("start.out", "target/home.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
            System.clearProperty("wukongbike.server");
        }
    }

    /**
     * Walks the view tree depth-first and skips any view that is not VISIBLE together with its
     * whole subtree. Texts under a GONE or INVISIBLE parent are therefore not printed, even when
     * the child itself is VISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start] text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
