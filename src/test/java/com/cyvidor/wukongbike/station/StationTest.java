/*
 * Robolectric tests that drive the station screens end to end, from the home screen's station icon
 * through the station list and its area picker, the city investment list, the station map, the
 * detail screen, and the pay and bank transfer screens. Most tests set a location fix with giveFix
 * and log a rider in, then open each screen from the Intent the previous one started and wait on
 * the looper (waitFor, rows, markers or settle) until server replies have landed. The private
 * helpers below wrap the user's gestures and the reads of what a screen shows. State shared across
 * steps is the static LocationTask, cleared before each test, and PayTask.paid, cleared after it.
 * An outage set on the server lasts until outage(0) turns it off, so later steps in the same test
 * must turn it off first.
 */
package com.cyvidor.wukongbike.station;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.Marker;
import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.home.AppHomeActivity;
import com.cyvidor.wukongbike.home.districtsite.DistrictSiteActivity;
import com.cyvidor.wukongbike.home.station.PushInfosActivity;
import com.cyvidor.wukongbike.home.station.PutStationActivity;
import com.cyvidor.wukongbike.home.station.StationActivity;
import com.cyvidor.wukongbike.home.station.StationInfoActivity;
import com.cyvidor.wukongbike.home.station.StationMapActivity;
import com.cyvidor.wukongbike.home.station.SubmitSucceedActivity;
import com.cyvidor.wukongbike.login.ExitActivity;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;
import com.cyvidor.wukongbike.util.LocationTask;
import com.cyvidor.wukongbike.webview.H5JsInterface;
import com.cyvidor.wukongbike.webview.WebViewActivity;
import com.cyvidor.wukongbike.widget.FootListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station jobs, each from the home screen's station icon, against the backend stand-in's stations. */
public class StationTest extends AppTestCase {
    /**
     * Sent with the real-name check and expected back, prefilled, on the bank transfer form.
     */
    private static final String ID_NUM = "110101199003070011";
    /**
     * The Robolectric application, used as the Context for explicit Intents and to look up the
     * latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The static field is cleared by name through reflection, so renaming it in LocationTask
     * breaks every test here.
     */
    @Before
    public void freshProcess() {
        // Each test is a new start of the app, so the process-wide location task starts anew too.
        ReflectionHelpers.setStaticField(LocationTask.class, "locationTask", null);
    }

    /**
     * The flag is static and one test sets it true; clearing it after each test keeps later pay
     * attempts answered unpaid.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    @Test
    public void stationListFollowsTheFixThenThePickedAreaPageByPage() {
        // The fix sits in 朝阳区, so the list first loads that district's two stations.
        giveFix(39.9365, 116.4551, "110105", "朝阳区");
        StationActivity stations = openStations("13800000001");
        assertEquals("北京市", text(stations, R.id.location));
        assertEquals("朝阳区", text(stations, R.id.tv_district));
        assertEquals(Arrays.asList("朝阳区三里屯站", "朝阳区国贸站"), rows(stations, 2));
        // rowText inflates a fresh row from the adapter, so it reads the row's fields without
        // needing it on screen.
        assertEquals("55辆", rowText(stations, 0, R.id.station_residueCount));
        // Without a picked area there is no next page.
        scrollToEnd(stations);
        // With no area picked, a refresh reloads the same first answer, still two rows.
        stations.onRefresh();
        settle();
        assertEquals(2, rows(stations, 2).size());

        // The picker: a cancelled turn changes nothing, a confirmed one loads that district.
        PopupWindow picker = openPicker(stations);
        // Turning a wheel without confirming must leave the shown district as it was.
        turn(picker, R.id.district, 1);
        picker.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertEquals("朝阳区", text(stations, R.id.tv_district));
        picker = openPicker(stations);
        // While the picker shows, the window is dimmed to exactly half alpha (delta 0).
        assertEquals(0.5f, stations.getWindow().getAttributes().alpha, 0f);
        turn(picker, R.id.district, 0);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals("东城区", text(stations, R.id.tv_district));
        // The first page of 东城区 holds 8 stations; rows waits for exactly that count.
        assertEquals("东城区王府井大街站", rows(stations, 8).get(0));
        // The next page, then the end of the area.
        scrollToEnd(stations);
        // The second page brings the total to 11, its last being 东城区前门站 at index 10.
        assertEquals("东城区前门站", rows(stations, 11).get(10));
        scrollToEnd(stations);
        settle();
        // A scroll past the end asks for nothing more, so after the replies settle the count is
        // still 11.
        assertEquals(11, rows(stations, 11).size());
        // A pull to refresh, and a new pick of the area, each start again at the first page and go on from it.
        stations.onRefresh();
        // After the refresh the list is back at 8 rows, so the page counter was reset; the scroll
        // then gives 11 again.
        rows(stations, 8);
        scrollToEnd(stations);
        rows(stations, 11);
        // 长春市's one district is picked as that district, and 北京市's 朝阳区 stays Beijing's beside 长春市's.
        picker = openPicker(stations);
        // Province row 3 is 长春市, and confirming with no district turned picks its one district.
        turn(picker, R.id.province, 3);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("长春市朝阳区", text(stations, R.id.tv_city) + text(stations, R.id.tv_district));
        // That district has no stations, so the list waits for zero rows.
        rows(stations, 0);
        picker = openPicker(stations);
        turn(picker, R.id.province, 0);
        // District row 2 under 北京市 is 朝阳区, which gives back the same two stations as the fix.
        turn(picker, R.id.district, 2);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Arrays.asList("朝阳区三里屯站", "朝阳区国贸站"), rows(stations, 2));
        picker = openPicker(stations);
        turn(picker, R.id.district, 0);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        rows(stations, 8);
        scrollToEnd(stations);
        rows(stations, 11);

        // Banner page 0 opens the web page, page 1 the station map.
        Intent join = bannerOpens(stations, 0, WebViewActivity.class);
        assertEquals("http://www.cityrides.example/h5/html/join.html", join.getExtras().getString("url"));
        assertFalse(bannerOpens(stations, 1, StationMapActivity.class).hasExtra("dataType"));
        // Row 10 is the last of the 11 东城区 stations.
        Intent detail = rowOpens(stations, 10);
        assertEquals("东城区前门站", ((StationInfo) detail.getExtras().getSerializable("stationInfo")).getStationAddress());

        // The answer to a load that comes while the screen is away is lost and the loading row stays: a tap on it
        // opens nothing. Back on the list, the picked area stays and is loaded again.
        scrollToEnd(stations);
        // The newest entry of screens is paused while the load from the scroll is still pending,
        // so the reply that settle lets in arrives while the screen is away.
        screens.get(screens.size() - 1).pause();
        settle();
        screens.get(screens.size() - 1).resume();
        // On resume the picked district is loaded again from its first page of 8.
        rows(stations, 8);
        settle();
        assertEquals("东城区", text(stations, R.id.tv_district));
        // The loading row can't be selected, so the last station is brought to the top, with the loading row under it.
        ListView list = (ListView) stations.findViewById(R.id.station_list);
        // The footer is the last item, so count minus 2 is the last station.
        list.setSelection(list.getCount() - 2);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // The child tapped is the loading row, the last child drawn.
        tap(list.getChildAt(list.getChildCount() - 1));
        assertNull(shadowOf(stations).getNextStartedActivity());
    }

    @Test
    public void cityInvestmentListPicksTheWholeCity() {
        giveFix(39.9116, 116.4108, "110101", "东城区");
        StationActivity stations = openStations("13800000002");
        // The investment list opens from the station list's button, as a started Intent.
        click(stations, R.id.btn_district_site);
        DistrictSiteActivity sites = open(waitForStarted(stations));
        assertEquals("城市招商", text(sites, R.id.titlebar_title));
        assertEquals("站点合伙", text(sites, R.id.btn_district_site));
        assertEquals(Arrays.asList("东城区城市招商一期", "东城区城市招商二期"), rows(sites, 2));
        assertEquals("单车价格", rowText(sites, 0, R.id.lable1));
        assertEquals("280.00元", rowText(sites, 0, R.id.station_startPushCount));
        assertEquals("2017-11-01", rowText(sites, 0, R.id.station_residueCount));
        // This list hides the district label, as it works by city only.
        assertEquals(View.GONE, sites.findViewById(R.id.tv_district).getVisibility());
        settle();

        // The district picker is hidden: confirming sends the city, whose second page holds 朝阳区's sites.
        PopupWindow picker = openPicker(sites);
        assertEquals(View.GONE, picker.getContentView().findViewById(R.id.district).getVisibility());
        // Confirming with the district wheel hidden sends 北京市 as a whole.
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("北京市", text(sites, R.id.tv_city));
        settle();
        rows(sites, 2);
        scrollToEnd(sites);
        // Two pages: 2 rows from the first, then 3 more, 5 in all.
        assertEquals(Arrays.asList("东城区城市招商一期", "东城区城市招商二期", "东城区城市招商三期", "朝阳区城市招商一期",
                "朝阳区城市招商二期"), rows(sites, 5));
        // A pull to refresh starts again at the first page and goes on from it.
        sites.onRefresh();
        rows(sites, 2);
        scrollToEnd(sites);
        rows(sites, 5);
        // Back from another screen, the picked city stays and is loaded again from its first page.
        screens.get(screens.size() - 1).pause().stop().restart().resume();
        rows(sites, 2);
        scrollToEnd(sites);
        rows(sites, 5);

        Intent detail = rowOpens(sites, 3);
        // Rows from this list open the detail flagged as an investment entry.
        assertTrue(detail.getBooleanExtra("isCszs", false));
        StationMapActivity map = open(bannerOpens(sites, 1, StationMapActivity.class));
        // One marker for each of the 5 sites the list held.
        assertEquals(5, markers(map, 5).size());
        assertEquals("朝阳区城市招商二期", shownInfoWindow(map));
    }

    @Test
    public void stationMapMarksEveryStationAndMovesToTheFix() {
        giveFix(39.9365, 116.4551, "110105", "朝阳区");
        StationActivity stations = openStations("13800000003");
        StationMapActivity map = open(bannerOpens(stations, 1, StationMapActivity.class));
        // 13 markers are the 11 东城区 stations plus the 2 朝阳区 ones; the first marker is the first
        // 东城区 station.
        List<Marker> markers = markers(map, 13);
        assertEquals("东城区王府井大街站", markers.get(0).getTitle());
        assertEquals("朝阳区国贸站", shownInfoWindow(map));
        // Clicking a marker moves the shown info window to that station.
        aMap(map).clickMarker(markers.get(0));
        assertEquals("东城区王府井大街站", shownInfoWindow(map));
        // The camera sits at zoom 16 on the fix's latitude.
        assertEquals(16f, aMap(map).getCameraPosition().zoom, 0f);
        assertEquals(39.9365, aMap(map).getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void stationDetailStepsTheCountAndPutsBikesOnceRealNamed() {
        String phone = "13800000004";
        giveFix(39.9116, 116.4108, "110101", "东城区");
        StationInfoActivity detail = open(rowOpens(openStations(phone), 0));
        assertEquals("东城区王府井大街站", text(detail, R.id.titlebar_title));
        // The six fields are joined so one assertion checks them all in order.
        assertEquals("60辆5辆42辆299.00元2017-10-0112%", text(detail, R.id.push_count) + text(detail, R.id.start_count)
                + text(detail, R.id.residue_count) + text(detail, R.id.bike_money) + text(detail, R.id.predict_date)
                + text(detail, R.id.predict_rate));
        assertEquals("5", text(detail, R.id.count_edit));
        // The price is the count times the bike price: 5 × 299.00 = 1495.00.
        assertEquals("￥1495.00立即投车", text(detail, R.id.putter_btn));
        click(detail, R.id.subtract_btn);
        // The count starts at the station's 5 and the subtract button does not take it lower.
        assertEquals("5", text(detail, R.id.count_edit));
        click(detail, R.id.add_btn);
        // One step up: 6 × 299.00 = 1794.00.
        assertEquals("6", text(detail, R.id.count_edit));
        assertEquals("￥1794.00立即投车", text(detail, R.id.putter_btn));
        ((EditText) detail.findViewById(R.id.count_edit)).setText("100");
        // Typing 100 is clamped to the station's 42 bikes left.
        assertEquals("42", text(detail, R.id.count_edit));
        click(detail, R.id.add_btn);
        // Add at 42 stays at 42, so the price is 42 × 299.00 = 12558.00.
        assertEquals("￥12558.00立即投车", text(detail, R.id.putter_btn));
        click(detail, R.id.radio_shuju);
        WebView page = (WebView) detail.findViewById(R.id.station_webview);
        // The data tab loads its page with this station's site id, 101.
        assertEquals("http://www.cityrides.example/h5/html/join_detail/shuju.html?siteid=101", shadowOf(page).getLastLoadedUrl());

        click(detail, R.id.putter_btn);
        // Without a real name, putting bikes first opens the real-name screen, flagged as coming
        // from a station.
        Intent auth = waitForStarted(detail);
        assertEquals(UserAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getBooleanExtra("isStation", false));
        // realName passes the check and logs in again, so the next click goes on to payment.
        realName(phone);
        click(detail, R.id.putter_btn);
        Intent pay = waitForStarted(detail);
        assertEquals(PutStationActivity.class.getName(), pay.getComponent().getClassName());
        Bundle extras = pay.getExtras();
        // The pay screen gets the site id, the count kept at 42, the bike price and the push date.
        assertEquals(Arrays.asList(101, 42, 299f, "2017-10-01"), Arrays.<Object>asList(extras.getInt("siteId"),
                extras.getInt("bikeCount"), extras.getFloat("bikeMoney"), extras.getString("pushDate")));
    }

    @Test
    public void afterLogoutTheMenusStationPageAsksForTheRealName() {
        // Logged out in the settings, the rider opens the menu's partner page, whose page opens the stations.
        loginRider("13800000008");
        // Logs the rider out through the settings screen's exit button.
        click(open(new Intent(app, ExitActivity.class)), R.id.exit);
        giveFix(39.9116, 116.4108, "110101", "东城区");
        WebViewActivity page = open(new Intent(app, WebViewActivity.class).putExtra("url", "http://www.site.example/h5/html/join_1.html"));
        ((H5JsInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android")).toSitePage();
        StationActivity stations = open(waitForStarted(page));
        // The station list still loads its first page of 8 without a login.
        rows(stations, 8);
        StationInfoActivity detail = open(rowOpens(stations, 0));
        click(detail, R.id.putter_btn);
        // With the rider logged out, putting bikes asks for the real name again.
        assertEquals(UserAuthActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
    }

    @Test
    public void payingToPutBikesIsUnpaidInARunAndClosesTheScreensWhenPaid() {
        String phone = "13800000005";
        StationInfoActivity detail = openRealNamedDetail(phone, 1);
        click(detail, R.id.add_btn);
        PutStationActivity pay = openPay(detail);
        // The pay screen shows 6 × 299 as a float, 1794.0.
        assertEquals("1794.0", text(pay, R.id.money));
        click(pay, R.id.protocol_run);
        // The run protocol link carries the rider's phone, the count 6 and the push date.
        assertEquals("http://rental.example/h5/html/second_change/pro_yy.html?tel=" + phone + "&num=6&yutime=2017-10-01",
                waitForStarted(pay).getExtras().getString("url"));
        click(pay, R.id.protocol_buy);
        // The product protocol link carries the phone, the count 6 and the bike price.
        assertEquals("http://rental.example/h5/html/second_change/pro_product.html?tel=" + phone + "&num=6&price=299.00",
                waitForStarted(pay).getExtras().getString("url"));

        // A server error on the order starts no payment, and the screen stays.
        server.outage(500);
        click(pay, R.id.dopay);
        settle();
        assertNull(server.lastOrder(phone));
        assertFalse(pay.isFinishing());
        // outage(0) turns the outage off for the steps below.
        server.outage(0);
        // Alipay (the default) and WeChat make an order and answer unpaid: the screen stays.
        click(pay, R.id.dopay);
        // The order is made on the server before the pay SDK answers unpaid.
        waitForOrder(phone);
        settle();
        assertFalse(pay.isFinishing());
        click(pay, R.id.recharge_way_wx);
        // The WeChat row checks the second box and clears the first, so only one pay way is
        // chosen.
        assertTrue(((CheckBox) pay.findViewById(R.id.recharge_way_btn2)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.recharge_way_btn1)).isChecked());
        click(pay, R.id.dopay);
        // WeChat pay hands off to the app's WXPayEntryActivity, and the pay screen stays open.
        assertEquals("com.cyvidor.wukongbike.wxapi.WXPayEntryActivity", waitForStarted(pay).getComponent().getClassName());
        assertFalse(pay.isFinishing());

        // Paid (tests only): the pay and detail screens close, and the provider confirms the order.
        PayTask.paid = true;
        // Alipay is chosen again so that the now-paid PayTask is used.
        click(pay, R.id.recharge_way_alipay);
        click(pay, R.id.dopay);
        // A paid answer finishes both the pay screen and the detail screen.
        waitFor(finishing(pay, detail));
        // The server is told the recorded order is paid, which lowers the station's bikes left.
        server.confirmPayment(server.lastOrder(phone));
        // Back on the list, the station has 6 bikes fewer left.
        screens.get(1).resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "24辆".equals(rowText(screens.get(1).get(), 1, R.id.station_residueCount));
            }
        });
    }

    @Test
    public void bankTransferNeedsAnAddressThenJoinsTheInvestment() {
        String phone = "13800000006";
        // Row 2 at the default count of 5 puts the pay amount at 5 × 299 = 1495.0.
        StationInfoActivity detail = openRealNamedDetail(phone, 2);
        PutStationActivity pay = openPay(detail);
        click(pay, R.id.recharge_way_yh);
        click(pay, R.id.dopay);
        PushInfosActivity infos = open(waitForStarted(pay));
        // The bank transfer form is prefilled with the real name, the ID number, the phone and the
        // amount.
        assertEquals(Arrays.asList("张三", ID_NUM, phone, "1495.0"), Arrays.asList(text(infos, R.id.edit_userName),
                text(infos, R.id.edit_userIdNum), text(infos, R.id.edit_userNumber), text(infos, R.id.edit_pushMoney)));

        click(infos, R.id.do_submit);
        // Submitting without an address only toasts; the form stays open.
        assertEquals("请填写正确的联系地址！", ShadowToast.getTextOfLatestToast());
        assertFalse(infos.isFinishing());
        ((EditText) infos.findViewById(R.id.edit_address)).setText("北京市东城区崇文门外大街1号");
        click(infos, R.id.do_submit);
        SubmitSucceedActivity done = open(waitForStarted(infos));
        // A successful submit opens the success screen and finishes all three screens before it.
        waitFor(finishing(infos, pay, detail));
        assertEquals("1495.0", text(done, R.id.pay_money));
        click(done, R.id.do_back);
        // The back button on the success screen closes it.
        assertTrue(done.isFinishing());
    }

    @Test
    public void aServerInTroubleShowsItsWordAndLeavesThePayScreensOpenToUse() {
        String phone = "13800000008";
        PutStationActivity pay = openPay(openRealNamedDetail(phone, 0));
        // The outage is set before the loop, so each pay way below meets the failing server.
        server.outage(200);
        for (int way : new int[]{R.id.recharge_way_wx, R.id.recharge_way_alipay, R.id.recharge_way_yh}) {
            // The toast is reset each round, so waitFor sees only this round's toast.
            ShadowToast.reset();
            click(pay, way);
            click(pay, R.id.dopay);
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            // The progress dialog must be closed after the error so the screen can be used again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        server.outage(0);
        // The last way chosen in the loop was bank transfer, so this opens the transfer form.
        click(pay, R.id.dopay);
        PushInfosActivity infos = open(waitForStarted(pay));
        ((EditText) infos.findViewById(R.id.edit_address)).setText("北京市东城区崇文门外大街1号");
        server.outage(200);
        ShadowToast.reset();
        // The submit meets the outage again; the form must stay open with its dialog closed.
        click(infos, R.id.do_submit);
        waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(infos.isFinishing());
    }

    @Test
    public void noFixGivesItsToastAndNoStations() {
        // No giveFix call here, so the location lookup fails.
        StationActivity stations = openStations("13800000007");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "获取位置信息失败!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The list stays at zero rows, footer aside.
        assertEquals(0, rows(stations, 0).size());
        // The spinner stops, here and on the city investment list.
        assertFalse(refreshing(stations));
        click(stations, R.id.btn_district_site);
        // The investment list, opened with no fix either, must also stop its spinner.
        DistrictSiteActivity sites = open(waitForStarted(stations));
        settle();
        assertEquals(0, rows(sites, 0).size());
        assertFalse(refreshing(sites));
    }

    // ---- the way there ----

    /** Logged in, from the home screen's station icon. */
    private StationActivity openStations(String phone) {
        // loginRider runs first so the home screen opens logged in.
        loginRider(phone);
        AppHomeActivity home = open(new Intent(app, AppHomeActivity.class));
        click(home, R.id.titlebar_hhr);
        Intent intent = waitForStarted(home);
        // The station icon must start StationActivity; anything else fails here rather than later.
        assertEquals(StationActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * Logs in, passes the real-name check, fixes in 东城区, waits for the first 8 rows, then opens
     * the given row's detail.
     */
    private StationInfoActivity openRealNamedDetail(String phone, int row) {
        loginRider(phone);
        realName(phone);
        giveFix(39.9116, 116.4108, "110101", "东城区");
        StationActivity stations = openStations(phone);
        rows(stations, 8);
        return open(rowOpens(stations, row));
    }

    private PutStationActivity openPay(StationInfoActivity detail) {
        // The rider is real-named, so this click starts the pay screen.
        click(detail, R.id.putter_btn);
        PutStationActivity pay = open(waitForStarted(detail));
        // Pay is disabled until the agreement bar is clicked.
        assertFalse(pay.findViewById(R.id.dopay).isEnabled());
        click(pay, R.id.tongyibar);
        assertTrue(pay.findViewById(R.id.dopay).isEnabled());
        return pay;
    }

    /** The rider passes the real-name check at the server, then the app reads it at login. */
    private void realName(String phone) {
        try {
            // A POST to the check endpoint with the phone, a percent-encoded name and ID_NUM as
            // path segments.
            HttpURLConnection check = (HttpURLConnection) new URL(server.baseUrl() + "api/user/checkuserinfo/" + phone
                    + "/%E5%BC%A0%E4%B8%89/" + ID_NUM).openConnection();
            check.setRequestMethod("POST");
            assertEquals(200, check.getResponseCode());
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails at this step.
            throw new AssertionError(e);
        }
        loginRider(phone);
    }

    // ---- what the screens show, and a user's gestures ----

    /** The station names the list shows, once it shows this many. */
    private static List<String> rows(final Activity activity, final int count) {
        final ListView list = activity.findViewById(R.id.station_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getCount includes the loading footer, so footers are subtracted; the wait holds
                // until the count is exactly the one asked for.
                return list.getCount() - list.getFooterViewsCount() == count;
            }
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item is a StationInfo, and its address is the name shown.
            names.add(((StationInfo) list.getItemAtPosition(i)).getStationAddress());
        }
        return names;
    }

    private static String rowText(Activity activity, int row, int id) {
        ListView list = activity.findViewById(R.id.station_list);
        // A null convertView makes the adapter inflate a new row, so rows off screen can be read
        // or clicked.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent rowOpens(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.station_list);
        // Position and id are both passed as the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = waitForStarted(activity);
        assertEquals(StationInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A fling to the list's last row; the load it starts is answered when the test next lets the looper run. */
    private static void scrollToEnd(Activity activity) {
        FootListView list = activity.findViewById(R.id.station_list);
        // The last index is the loading footer, so the selection reaches the very end.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // No real fling happens here, so the idle scroll state is reported by hand, and that is
        // what makes the list ask for the next page.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A finger's tap on the view, through the list that holds it. */
    private static void tap(View row) {
        ViewGroup list = (ViewGroup) row.getParent();
        // The centre of the row, in the parent's frame, where the events are dispatched.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point, so the list takes it as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the looper for a second so the click posted by the tap runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Intent bannerOpens(Activity activity, int page, Class<?> screen) {
        ((ViewGroup) activity.findViewById(R.id.banner_holder)).getChildAt(page).performClick();
        Intent intent = waitForStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean refreshing(Activity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.station_refresh)).isRefreshing();
    }

    private PopupWindow openPicker(Activity activity) {
        click(activity, R.id.select_address);
        // The picker is found as the application's latest popup window, not through the activity.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        return picker;
    }

    /** The user turns a picker wheel to a row. */
    private static void turn(PopupWindow picker, int id, int value) {
        NumberPicker wheel = picker.getContentView().findViewById(id);
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue does not notify the listener, so the listener is called by hand with the old
        // and new rows.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static AMap aMap(StationMapActivity map) {
        // The map is taken from the fragment holding R.id.map.
        return ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static List<Marker> markers(final StationMapActivity map, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for exactly this many markers, as markers arrive after the station load.
                return aMap(map).getMarkers().size() == count;
            }
        });
        return aMap(map).getMarkers();
    }

    private static String shownInfoWindow(StationMapActivity map) {
        // Reads the title in the info window view shown on the map screen.
        return ((TextView) map.findViewById(R.id.marker_title)).getText().toString();
    }

    private static void waitForOrder(final String phone) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True once the server has recorded any order for this phone.
                return server.lastOrder(phone) != null;
            }
        });
    }

    private static Callable<Boolean> finishing(final Activity... activities) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only when every given activity is finishing; with none given it is true at
                // once.
                for (Activity activity : activities) {
                    if (!activity.isFinishing()) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /** Lets replies still on their way arrive. */
    private static void settle() {
        // Loops on wall time for 300 ms, idling the main looper again and again, because replies
        // posted from other threads arrive at no fixed moment.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
    }
}
