/*
 * Drives the home screen from a launcher-style start against the test backend. It covers
 * nearby-bike markers, walking-route planning, the tip banner, the launch and first-run pages,
 * resuming rides, gated buttons and the back key. Tests start home through startApp, and the
 * seed's five bikes lie near BIKES. Backend state is arranged directly over HTTP through api and
 * confirm. Because replies reach the main looper asynchronously, the app's reactions are awaited
 * with waitFor. Markers are told apart only by their snippet text.
 */
package com.cyvidor.wukongbike.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.NavigationBean;
import com.cyvidor.wukongbike.home.station.StationActivity;
import com.cyvidor.wukongbike.login.LoginActivity;
import com.cyvidor.wukongbike.route.RidingActivity;
import com.cyvidor.wukongbike.route.RouteoverActivity;
import com.cyvidor.wukongbike.wallet.PledgeAuthActivity;
import com.google.gson.Gson;

import me.melrenor.widget.bannerholder.BannerHolderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import static com.cyvidor.wukongbike.login.LoginTest.clickNavigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen from the app's start: the map with nearby bikes, the route to a bike, tips and gated buttons. */
public class HomeScreenTest extends AppTestCase {
    /** The server's seed has five free bikes (three mechanical, two smart) within 456 m of this point. */
    private static final LatLng BIKES = new LatLng(39.9087, 116.3975);

    @Test
    public void startsTheAppThroughItsLauncherActivityAndFindsTheHomeViews() {
        AppHomeActivity home = startApp();
        for (int id : new int[]{R.id.app_titlebar, R.id.titlebar_hhr, R.id.home_root, R.id.home_tip,
                R.id.home_position, R.id.home_btn_mylocation, R.id.home_startuse, R.id.home_telphone}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // The launch page is still up here because the 3 s delay that hides it has not run. The
        // route panel stays GONE until a bike is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_launch_page).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.routePlanPanel).getVisibility());
        assertNotNull(map(home));
        assertEquals("悟空单车使用说明", text(home, R.id.home_tip));
    }

    @Test
    public void nearbyBikesAreDrawnWhenTheCameraSettlesAndCounted() {
        AppHomeActivity home = startApp();
        AMap map = map(home);
        // Moving the camera sets off a bike load. Markers and count arrive over the network, so
        // the test waits for both.
        map.moveCamera(CameraUpdateFactory.changeLatLng(BIKES));
        waitFor(() -> map.getMarkers().size() == 5 && "5".equals(text(home, R.id.home_round_num)));
        assertEquals(3, snippets(map, "JX"));
        assertEquals(2, snippets(map, "ZN"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_round_date).getVisibility());
        // Where there are no bikes the count reads 0.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.0, 110.0)));
        waitFor(() -> "0".equals(text(home, R.id.home_round_num)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_round_date).getVisibility());
        // The bikes of the earlier point are gone from the map.
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void myLocationMovesTheCameraToTheFixAndLoadsItsBikes() {
        AppHomeActivity home = startApp();
        AMap map = map(home);
        // No fix yet: the camera stays and no bikes are loaded.
        LatLng before = map.getCameraPosition().target;
        // No fix has been given yet, so the button leaves the camera where it was and loads
        // nothing.
        click(home, R.id.home_btn_mylocation);
        assertEquals(before, map.getCameraPosition().target);
        assertTrue(map.getMarkers().isEmpty());
        // With a fix present, the same button centres on it at zoom 16 and loads the bikes there.
        giveFix(BIKES.latitude, BIKES.longitude, "110101", "东城区");
        click(home, R.id.home_btn_mylocation);
        waitFor(() -> map.getMarkers().size() == 5 && "5".equals(text(home, R.id.home_round_num)));
        assertEquals(BIKES.latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(BIKES.longitude, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(16f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void tappingASmartBikePlansTheWalkAndNavigationShowsIt() {
        AppHomeActivity home = startAtBikes();
        AMap map = map(home);
        // A JX marker only shows the toast and draws no route.
        map.clickMarker(marker(map, "JX"));
        assertEquals("机械锁不支持路径规划噢！", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getPolylines().isEmpty());

        Marker bike = marker(map, "ZN");
        // A ZN marker plans a walk. Six markers are expected: the five bikes plus the route's
        // start marker.
        map.clickMarker(bike);
        // The bikes are reloaded beside the route's start marker.
        waitFor(() -> home.findViewById(R.id.routePlanPanel).getVisibility() == View.VISIBLE
                && map.getMarkers().size() == 6);
        assertEquals(1, map.getPolylines().size());
        float metres = Float.parseFloat(text(home, R.id.routeDistance));
        // The walk must be shorter than 456 m because every seeded bike lies within that distance
        // of BIKES.
        assertTrue(metres > 0 && metres < 456);
        // Minutes are Math.round(metres / 1.2) cut down by integer division by 60: 300 m gives
        // 250, then 250 / 60 = 4.
        assertEquals(String.valueOf(Math.round(metres / 1.2) / 60), text(home, R.id.routeDuration));
        // The end address is the bike's position to five decimals, for example 39.90870,116.39750.
        assertEquals(String.format("%.5f,%.5f", bike.getPosition().latitude, bike.getPosition().longitude),
                text(home, R.id.end_address));
        // The position label hides while the route panel is up, and it comes back when planning
        // ends.
        assertEquals(View.GONE, home.findViewById(R.id.home_position).getVisibility());

        click(home, R.id.home_navi);
        Intent intent = waitForStarted(home);
        assertEquals(HomeNavigationActivity.class.getName(), intent.getComponent().getClassName());
        // With no fix given, the walk starts at BIKES, where startAtBikes put the camera, and ends
        // at the bike.
        NavigationBean navi = (NavigationBean) intent.getSerializableExtra("naviInfo");
        assertEquals(BIKES.latitude, navi.getStartPosition().getLatitude(), 1e-9);
        assertEquals(bike.getPosition().longitude, navi.getEndPosition().getLongitude(), 1e-9);
        HomeNavigationActivity navigation = launch(intent);
        AMap naviMap = ((SupportMapFragment) navigation.getSupportFragmentManager()
                .findFragmentById(R.id.navi_map)).getMap();
        waitFor(() -> naviMap.getPolylines().size() == 1);
        // The navigation screen's single line runs to the bike at its second point.
        assertEquals(bike.getPosition().latitude,
                naviMap.getPolylines().get(0).getPoints().get(1).latitude, 1e-9);
        assertEquals("步行导航", text(navigation, R.id.titlebar_title));
        clickNavigation(navigation);
        assertTrue(navigation.isFinishing());

        // A tap on the map leaves planning and reloads the bikes.
        map.clickMap(BIKES);
        // A map tap leaves planning: the panel hides, the label returns, and the route and its
        // start marker go away once the bikes reload.
        assertEquals(View.GONE, home.findViewById(R.id.routePlanPanel).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_position).getVisibility());
        waitFor(() -> map.getMarkers().size() == 5 && map.getPolylines().isEmpty());
    }

    @Test
    public void theTipShowsTheGuideBannerWhenLoggedOutAndTheMissingStepWhenLoggedIn() {
        AppHomeActivity home = startApp();
        click(home, R.id.home_tip);
        // The banner opens as a PopupWindow, so it is found through the application shadow rather
        // than in home's views.
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        // The logged-out guide has five pages. The shade behind it shows and hides together with
        // the banner.
        assertEquals(5, ((BannerHolderView) banner.getContentView().findViewById(R.id.banner_holder))
                .getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_shade).getVisibility());
        banner.getContentView().findViewById(R.id.banner_close).performClick();
        assertFalse(banner.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.home_shade).getVisibility());

        loginRider("13500000001");
        // Started again after login, because the first home was created while logged out.
        home = startApp();
        assertEquals("您还未认证，点我快速认证", text(home, R.id.home_tip));
        assertOpens(home, R.id.home_tip, PledgeAuthActivity.class);
    }

    @Test
    public void theLaunchPageLeavesAfterThreeSecondsAndTheFirstRunPageShowsOnce() {
        AppHomeActivity home = startApp();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // idleFor advances the looper clock 3 s without real waiting, so the delayed hiding of the
        // launch page runs. The first-run page opens at the same moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, home.findViewById(R.id.home_launch_page).getVisibility());
        PopupWindow floatPage = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(floatPage.isShowing());
        floatPage.getContentView().findViewById(R.id.float_close).performClick();
        assertFalse(floatPage.isShowing());

        // A second start in the same test must not show the first-run page again.
        AppHomeActivity again = startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, again.findViewById(R.id.home_launch_page).getVisibility());
        // The latest popup is still the first-run page closed above, so false means no new popup
        // is showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anUnendedRideIsResumedAndAnUnpaidOneOpensItsPayment() {
        String riding = "13500000002";
        startRide(riding, "1002200006");
        // Home forwards by itself to the ride screen, so the test only waits for the intent it
        // starts.
        Intent intent = waitForStarted(startApp());
        assertEquals(RidingActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getStringExtra("time").isEmpty());
        assertEquals(0xff, intent.getIntExtra("bikeType", 0));

        String unpaid = "13500000003";
        startRide(unpaid, "1002600007");
        // Closing the lock at the server ends the ride without payment, so home opens the payment
        // screen instead.
        server.closeLock("1002600007");
        intent = waitForStarted(startApp());
        assertEquals(RouteoverActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1f, intent.getFloatExtra("money", 0), 0);
    }

    @Test
    public void theGatedButtonsAskALoggedOutUserToLogIn() {
        AppHomeActivity home = startApp();
        // When logged out, each gated button and the navigation button lead to the login screen.
        assertOpens(home, R.id.home_startuse, LoginActivity.class);
        assertOpens(home, R.id.titlebar_hhr, LoginActivity.class);
        assertOpens(home, R.id.home_telphone, LoginActivity.class);
        clickNavigation(home);
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void theGatedButtonsOpenTheirScreensForALoggedInRider() {
        loginRider("13500000004");
        AppHomeActivity home = startApp();
        assertOpens(home, R.id.home_startuse, PledgeAuthActivity.class);
        assertOpens(home, R.id.titlebar_hhr, StationActivity.class);
        assertOpens(home, R.id.home_telphone, TicklingActivity.class);
        clickNavigation(home);
        assertEquals(UserMenuActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void aRiderWithDepositAndRealNameHasNoTipAndStartsAtTheScanner() {
        String phone = "13500000005";
        loginRider(phone);
        // Deposit and real name are set at the server. loginRider reads both flags only when it
        // logs in, so it runs a second time to save them.
        confirm(api("POST", "api/deposit/depositpay/" + phone + "/2"));
        api("POST", "api/user/checkuserinfo/" + phone + "/Zhang/11010519491231002X");
        loginRider(phone);
        AppHomeActivity home = startApp();
        assertEquals(View.GONE, home.findViewById(R.id.home_tip).getVisibility());
        assertOpens(home, R.id.home_startuse, ScanActivity.class);
    }

    @Test
    public void backClosesTheBannerThenLeavesPlanningThenAsksAgainAndLeaves() {
        AppHomeActivity home = startAtBikes();
        click(home, R.id.home_tip);
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Back closes the banner first. Later presses, in order, leave planning, ask for
        // confirmation and then finish home.
        pressBack(home);
        assertFalse(banner.isShowing());

        map(home).clickMarker(marker(map(home), "ZN"));
        waitFor(() -> home.findViewById(R.id.routePlanPanel).getVisibility() == View.VISIBLE
                && map(home).getMarkers().size() == 6);
        // Back while planning acts like a map tap and reloads the five bikes.
        pressBack(home);
        assertEquals(View.GONE, home.findViewById(R.id.routePlanPanel).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_position).getVisibility());
        waitFor(() -> map(home).getMarkers().size() == 5);

        // The first press outside planning only shows the toast. The second press finishes home.
        pressBack(home);
        assertEquals("请再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aHomeClosedByBackNoLongerFollowsTheAccount() {
        // Built directly instead of through startApp, then finished by two back presses and
        // destroyed. It stays referenced so its views can be checked afterwards.
        ActivityController<AppHomeActivity> closed = Robolectric.buildActivity(AppHomeActivity.class).setup();
        pressBack(closed.get());
        pressBack(closed.get());
        assertTrue(closed.get().isFinishing());
        closed.pause().stop().destroy();

        // The rider starts the app again and logs in from it.
        String phone = "13500000006";
        // A new home, the one the rider logs in from.
        AppHomeActivity home = startApp();
        clickNavigation(home);
        LoginActivity login = launch(waitForStarted(home));
        ((EditText) login.findViewById(R.id.login_user_number)).setText(phone);
        click(login, R.id.login_send);
        // The code is read from the backend once the send request has reached it.
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.sms_code)).setText(server.lastSmsCode(phone));
        click(login, R.id.login_btn);
        waitFor(() -> "您还未认证，点我快速认证".equals(text(home, R.id.home_tip)));
        // After destruction the old home keeps the logged-out tip, while the live home switches to
        // the unverified one.
        assertEquals("悟空单车使用说明", text(closed.get(), R.id.home_tip));
    }

    /** Resolves the launcher activity from the manifest and starts it, as Android does. */
    private static AppHomeActivity startApp() {
        // Asks the package manager for the activity that answers MAIN with LAUNCHER in this
        // package, as the launcher does. launch then builds it.
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return launch(new Intent(main).setClassName(app, info.activityInfo.name));
    }

    /**
     * Starts home and waits until the five bikes near BIKES are drawn, the state that the planning
     * and back tests begin from.
     */
    private static AppHomeActivity startAtBikes() {
        AppHomeActivity home = startApp();
        map(home).moveCamera(CameraUpdateFactory.changeLatLng(BIKES));
        waitFor(() -> map(home).getMarkers().size() == 5);
        return home;
    }

    private static AMap map(AppHomeActivity home) {
        return ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_map)).getMap();
    }

    /**
     * Returns the first marker with this snippet, or fails the test when none is on the map.
     */
    private static Marker marker(AMap map, String snippet) {
        for (Marker marker : map.getMarkers()) {
            if (snippet.equals(marker.getSnippet())) {
                return marker;
            }
        }
        throw new AssertionError("no " + snippet + " marker");
    }

    /**
     * Counts the markers whose snippet equals the given text. A null snippet counts as a mismatch.
     */
    private static int snippets(AMap map, String snippet) {
        int n = 0;
        for (Marker marker : map.getMarkers()) {
            n += snippet.equals(marker.getSnippet()) ? 1 : 0;
        }
        return n;
    }


    /**
     * Same check as the menu test's helper, but this one returns nothing because no caller
     * launches the started screen.
     */
    private static void assertOpens(Activity from, int id, Class<?> screen) {
        click(from, id);
        assertEquals(screen.getName(), waitForStarted(from).getComponent().getClassName());
    }

    /** A logged-in rider with a balance takes a bike's key at the server (as on another device): the ride runs. */
    private void startRide(String phone, String plate) {
        // Logs in first so that the calls below act for a known rider.
        loginRider(phone);
        confirm(api("POST", "api/recharge/rechargepay/" + phone + "/10/2"));
        // The plate request succeeding at the server means the ride has begun there without the
        // app.
        assertEquals(Boolean.TRUE, api("GET", "api/bike/getcodebyplate/" + phone + "/" + plate).get("success"));
    }

    /** The pay provider confirms a WeChat order the server issued. */
    private static void confirm(Map<?, ?> order) {
        // Reads the order id from the reply's data object. The backend then treats that order as
        // paid.
        server.confirmPayment((String) ((Map<?, ?>) order.get("data")).get("prepayid"));
    }

    /**
     * Calls the backend directly with no body. getInputStream throws IOException for an HTTP error
     * status, and that surfaces as an AssertionError.
     */
    private static Map<?, ?> api(String method, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson reads the JSON object into a Map, with booleans as Boolean, so success can
                // be compared with Boolean.TRUE.
                return new Gson().fromJson(in, Map.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
