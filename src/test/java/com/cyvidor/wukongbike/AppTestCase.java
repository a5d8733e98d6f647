package com.cyvidor.wukongbike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.home.ScanActivity;
import com.cyvidor.wukongbike.model.LoginService;
import com.cyvidor.wukongbike.util.AccountManager;
import com.cyvidor.wukongbike.util.LocationTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.fail;

/**
 * Shared set-up for the app's tests: the backend stand-in on a loopback port with the app pointed at it,
 * a fresh EventBus for each test (the app's presenters register on the default one), and helpers to wait
 * for replies that arrive from the network on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected static BackendServer server;
    /** The screens the test has opened with open, oldest first. */
    protected final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("wukongbike.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("wukongbike.server");
    }

    @Before
    public void resetEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // The Application registered itself on the bus it saw when it was created.
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        // The location singleton keeps the client of the Application it was first built with.
        Field task = LocationTask.class.getDeclaredField("locationTask");
        task.setAccessible(true);
        task.set(null, null);
    }

    @After
    public void endOutage() {
        server.outage(0);
    }

    /**
     * Logs a rider in at the backend through the app's own LoginService (code, login, balance) and saves
     * the rider as the login screen does, so the app runs logged in.
     */
    protected UserBean loginRider(String phone) {
        LoginService service = ((MyAppliction) RuntimeEnvironment.getApplication())
                .getLoginApiModuleCompoent().service();
        try {
            service.getVerfCode(phone).execute();
            service.doLogin(phone, server.lastSmsCode(phone)).execute();
            UserInfoBean info = service.getUserInfos(phone).execute().body();
            UserBean bean = new UserBean();
            bean.setUserPhoneNum(phone);
            bean.setBlanceMoney(Float.parseFloat(info.data.blance));
            bean.setHasAuth(info.data.real != 0);
            bean.setHasPledge(info.data.deposit != 0);
            new AccountManager().saveAccountInfo(RuntimeEnvironment.getApplication(), bean);
            MyAppliction.userBean = bean;
            return bean;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the device a location fix in Beijing, with the area the location service names in its extras. */
    public static void giveFix(double latitude, double longitude, String adcode, String district) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        Bundle extras = new Bundle();
        extras.putString("adcode", adcode);
        extras.putString("province", "北京市");
        extras.putString("city", "北京市");
        extras.putString("district", district);
        fix.setExtras(extras);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until the condition holds, letting network replies arrive (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent waitForStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts a screen as Android would: the one on top pauses and stops, finished ones are destroyed. One that
     * finished to start this screen is destroyed only at the next start, as Android waits for the new screen to
     * go idle, and an animating one never does.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        ActivityController<?> top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (top != null) {
            top.pause().stop();
        }
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen != top && screen.get().isFinishing()) {
                screen.destroy();
                screens.remove(screen);
            }
        }
        try {
            ActivityController<T> screen = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.add(screen);
            ShadowLooper.idleMainLooper();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A camera frame showing a QR code of the text. */
    protected static void scanFrame(ScanActivity scan, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        capture(scan).onFrame(Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888));
        ShadowLooper.idleMainLooper();
    }

    protected static CaptureFragment capture(ScanActivity scan) {
        return (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.scan);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The back key pressed and let go. */
    protected static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
