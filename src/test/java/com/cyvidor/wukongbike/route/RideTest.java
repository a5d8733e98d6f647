/*
 * Covers the ride flow from the start button to payment, and the ride history, against the test
 * server. Each test prepares a rider through the app's own Retrofit services. It then opens each
 * screen from the intent the previous one started, and moves the main looper's clock through
 * countdowns and timers. Results are read back through api(), so balances, route rows and bike
 * positions are checked as the server stores them. Server outages are switched on and off between
 * clicks to show that screens stay open and accept a retry.
 */
package com.cyvidor.wukongbike.route;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.Api;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserRouteResp;
import com.cyvidor.wukongbike.home.AppHomeActivity;
import com.cyvidor.wukongbike.home.ScanActivity;
import com.cyvidor.wukongbike.home.UserMenuActivity;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.model.PayService;
import com.cyvidor.wukongbike.model.RouteService;
import com.cyvidor.wukongbike.wallet.WalletRechargeActivity;
import com.cyvidor.wukongbike.webview.WebViewActivity;
import com.cyvidor.wukongbike.widget.FootListView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.cyvidor.wukongbike.login.LoginTest.clickNavigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rides from the start button: scan or type a bike, unlock, ride, end, pay, share; the route history. */
public class RideTest extends AppTestCase {
    /** Bikes of the server's seed: mechanical locks have a 5th digit 0-4, smart locks 5-9. */
    private static final String MECHANICAL = "1001200001";
    private static final String SMART = "1001700003";

    @After
    public void unpay() {
        PayTask.paid = false;
    }

    @Test
    public void aMechanicalRideFromTheScannerIsPaidByACoupon() throws Exception {
        String phone = "13700000001";
        rider(phone, 5, true);
        ScanActivity scan = scanner();
        scanFrame(scan, MECHANICAL);
        UnlockActivity unlock = next(scan, UnlockActivity.class);
        assertEquals(MECHANICAL, text(unlock, R.id.bike_num));
        // The four key fields, read in order, show the lock code for this bike.
        assertEquals("3721", text(unlock, R.id.key1) + text(unlock, R.id.key2) + text(unlock, R.id.key3) + text(unlock, R.id.key4));
        // The countdown shows 59 right after the screen opens.
        assertEquals("59", text(unlock, R.id.countTimeDownNum));
        click(unlock, R.id.option);
        // The help option passes the how-to-unlock page to the started screen in its url extra.
        assertEquals("http://app.example/h5/html/how_unlock.html", waitForStarted(unlock).getStringExtra("url"));

        // After 58 seconds nothing has started yet. The riding screen must start within the next
        // three seconds, and startedWithin checks one second at a time.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertNull(shadowOf(unlock).getNextStartedActivity());
        RidingActivity riding = opened(startedWithin(unlock, 3), RidingActivity.class);
        // The scanner started only the unlock screen, not a second one.
        assertNull(shadowOf(scan).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:01", text(riding, R.id.timekeeping_tv));
        // One second into the ride the fee already reads 1.0, because a started hour is charged in
        // full.
        assertEquals("￥1.0", text(riding, R.id.money));
        // Back sends the app away and keeps the ride on screen.
        pressBack(riding);
        assertFalse(riding.isFinishing());

        // This fix gives the ride's end position. The later bikes4location check expects the bike
        // at these coordinates.
        giveFix(39.9200, 116.4100, "110101", "东城区");
        // A server error on ending or paying the ride is shown, and the rider tries again.
        server.outage(500);
        click(riding, R.id.route_over);
        // showedToast matches any toast shown, not only the latest.
        waitFor(() -> ShadowToast.showedToast("网络请求失败！"));
        assertFalse(riding.isFinishing());
        server.outage(0);
        click(riding, R.id.route_over);
        RouteoverActivity over = next(riding, RouteoverActivity.class);
        assertEquals("￥1.0", text(over, R.id.route_over_money));
        pressBack(over);
        assertFalse(over.isFinishing());
        // The toasts are reset so that the second wait needs a new failure toast.
        ShadowToast.reset();
        server.outage(500);
        click(over, R.id.pay_route);
        waitFor(() -> ShadowToast.showedToast("网络请求失败！"));
        assertFalse(over.isFinishing());
        server.outage(0);
        click(over, R.id.pay_route);
        OverRouteSucceedActivity done = next(over, OverRouteSucceedActivity.class);
        assertEquals("1.0", text(done, R.id.over_money));
        // The coupon marker shows because a coupon paid this ride.
        assertEquals(View.VISIBLE, done.findViewById(R.id.yongchejuan).getVisibility());

        // The balance is still 5.0 because the coupon, not the wallet, paid the ride.
        assertEquals("5.0", api().userService().getUserInfos(phone).execute().body().data.blance);
        UserRouteResp row = api().userService().getUserRouteDatas(phone, 0).execute().body().data.get(0);
        assertEquals(MECHANICAL, row.code);
        assertEquals("用车券抵扣", row.name);
        // A 404 code means the rider has no open ride left.
        assertEquals(404, api().homeservice().getUnEndRoute(phone).execute().body().code);
        // The bike now stands where the ride ended.
        assertEquals(39.92, api().homeservice().bikes4location("116.4100", "39.9200").execute().body().data.get(0).getLatitude(), 1e-9);

        click(done, R.id.goto_home);
        Intent home = waitForStarted(done);
        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        // These flags bring back the existing home screen instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void aSmartRideFromATypedNumberOpensAndEndsWithTheLock() throws Exception {
        String phone = "13700000002";
        rider(phone, 5, true);
        // A new rider's two coupons are used up first: this ride is paid from the balance.
        rides(phone, 2);
        ScanActivity scan = scanner();
        ManualUnlockActivity manual = typeNumber(scan, SMART);
        UnlockWActivity unlock = next(manual, UnlockWActivity.class);
        // The lock opens and reports it through the push service.
        RidingActivity riding = next(unlock, RidingActivity.class);
        assertTrue(unlock.isFinishing());
        // The key reply was the unlock screen's alone.
        assertNull(shadowOf(manual).getNextStartedActivity());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertNull(shadowOf(unlock).getNextStartedActivity());

        click(riding, R.id.route_over);
        // Ending is refused while the lock is open.
        waitForToast("亲，上锁后才能结束行程额！");
        server.closeLock(SMART);
        // No second click is made: the server's closed-lock report alone moves the ride on to the
        // over screen.
        RouteoverActivity over = next(riding, RouteoverActivity.class);
        assertEquals("￥1.0", text(over, R.id.route_over_money));
        click(over, R.id.pay_route);
        OverRouteSucceedActivity done = next(over, OverRouteSucceedActivity.class);
        assertEquals(View.GONE, done.findViewById(R.id.yongchejuan).getVisibility());
        // userBean's balance updates asynchronously, so the test waits for 4 before reading the
        // server's value.
        waitFor(() -> MyAppliction.userBean.getBlanceMoney() == 4f);
        assertEquals("4.0", api().userService().getUserInfos(phone).execute().body().data.blance);
        UserRouteResp row = api().userService().getUserRouteDatas(phone, 0).execute().body().data.get(0);
        assertEquals(SMART, row.code);
        assertEquals("骑行消费", row.name);
    }

    @Test
    public void withTooLittleBalanceTheScannerAsksForARecharge() throws Exception {
        // The rider has no balance and no push alias.
        rider("13700000003", 0, false);
        ScanActivity scan = scanner();
        scanFrame(scan, "1001100005");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲，您的余额不足哦，请去充值", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(WalletRechargeActivity.class.getName(), waitForStarted(scan).getComponent().getClassName());
        // Choosing to recharge opens no ride: getUnEndRoute still answers 404.
        assertEquals(404, api().homeservice().getUnEndRoute("13700000003").execute().body().code);
    }

    @Test
    public void theSuccessScreenSharesToAFriendAndToTheTimeline() {
        // The success screen is opened directly with its extras, with no ride behind it.
        OverRouteSucceedActivity done = open(new Intent(RuntimeEnvironment.getApplication(), OverRouteSucceedActivity.class)
                .putExtra("money", "1.0").putExtra("isDikou", true));
        click(done, R.id.goto_share);
        ShareActivity share = next(done, ShareActivity.class);
        click(share, R.id.share_hy);
        // getLastShare gives the last request sent. Its scene tells the chat share from the
        // timeline share.
        SendMessageToWX.Req req = WXAPIFactory.getLastShare();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("http://www.share-site.example/h5/html/index.html", req.message.mediaObject.webpageUrl);
        assertEquals("悟空单车", req.message.title);
        assertEquals("悟空单车连接人和车，让出行更美好，一元一小时", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
        click(share, R.id.share_pyq);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, WXAPIFactory.getLastShare().scene);
        clickNavigation(share);
        // The navigation icon finishes the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void theHistoryPagesTheRidesAndShowsTheFeeRule() throws Exception {
        String phone = "13700000004";
        rider(phone, 10, false);
        // Eleven rides make two history pages, of 10 and 1.
        rides(phone, 11);
        AppHomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        clickNavigation(home);
        UserMenuActivity menu = next(home, UserMenuActivity.class);
        click(menu, R.id.menu_user_route);
        final UserRouteActivity history = next(menu, UserRouteActivity.class);
        final ListView list = (ListView) history.findViewById(R.id.route_list);
        waitFor(() -> list.getAdapter().getCount() == 10);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1001300002", ((TextView) first.findViewById(R.id.bike_num)).getText().toString());
        assertEquals("1.0元", ((TextView) first.findViewById(R.id.consume_money)).getText().toString());
        // The helper rides take no time, so the duration is 00:00:00, yet each is charged 1.0 for
        // its started hour.
        assertEquals("00:00:00", ((TextView) first.findViewById(R.id.use_time)).getText().toString());

        scrollToBottom(list);
        // The loading footer counts too: the second page is in once the footer is gone.
        waitFor(() -> list.getAdapter().getCount() == 11 && list.getFooterViewsCount() == 0);
        scrollToBottom(list);
        // The third scroll asks for a page past the end. The toast shows and the count stays 11.
        waitForToast("没有更多的数据");
        assertEquals(11, list.getAdapter().getCount());

        rides(phone, 1);
        // onRefresh reloads page one from the twelve rides, so the list is back to ten.
        history.onRefresh();
        waitFor(() -> list.getAdapter().getCount() == 10);

        click(history, R.id.option);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("悟空单车收费标准", shadowOf(dialog).getTitle().toString());
        assertEquals("1元/小时，不满一小时部分按1小时计费", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theHistoryStillUpdatesAfterAVisitElsewhere() throws Exception {
        String phone = "13700000005";
        rider(phone, 5, false);
        // A controller is kept so the lifecycle can be driven through pause, stop, restart and
        // resume. A refresh must still update the same list afterwards.
        ActivityController<UserRouteActivity> controller = Robolectric.buildActivity(UserRouteActivity.class).setup();
        final ListView list = (ListView) controller.get().findViewById(R.id.route_list);
        waitForToast("暂时没有数据");
        controller.pause().stop();
        controller.restart().resume();
        rides(phone, 1);
        controller.get().onRefresh();
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void theHistorysSpinnerAndFooterStopOnAnEmptyOrFailedReply() throws Exception {
        String phone = "13700000013";
        rider(phone, 10, false);
        UserRouteActivity history = open(new Intent(RuntimeEnvironment.getApplication(), UserRouteActivity.class));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) history.findViewById(R.id.list_swipe);
        final ListView list = (ListView) history.findViewById(R.id.route_list);
        waitForToast("暂时没有数据");
        ShadowToast.reset();
        // pull shows the spinner before refreshing. An empty reply must still turn it off.
        pull(history);
        waitForToast("暂时没有数据");
        assertFalse(swipe.isRefreshing());

        rides(phone, 11);
        server.outage(200);
        pull(history);
        // A failed reply turns the spinner off too.
        waitForToast("服务器错误");
        assertFalse(swipe.isRefreshing());
        server.outage(0);
        pull(history);
        waitFor(() -> list.getAdapter().getCount() == 10);
        server.outage(200);
        ShadowToast.reset();
        scrollToBottom(list);
        waitForToast("服务器错误");
        // A failed next-page request removes the footer.
        assertEquals(0, list.getFooterViewsCount());
        // The page that failed is asked for again.
        server.outage(0);
        scrollToBottom(list);
        waitFor(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void theScannerTurnsTheTorchShowsHelpAndAnswersACaller() throws Exception {
        rider("13700000006", 0, false);
        ScanActivity scan = scanner();
        // Index 1 of the relative compound drawables is the top one, whose resource changes with
        // the torch.
        TextView torch = (TextView) scan.findViewById(R.id.btn_openflashlight);
        click(scan, R.id.btn_openflashlight);
        assertTrue(CodeUtils.isLightOn());
        assertEquals(R.drawable.icon_sm_torch_s, shadowOf(torch.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        click(scan, R.id.btn_openflashlight);
        assertFalse(CodeUtils.isLightOn());
        assertEquals(R.drawable.icon_sm_torch, shadowOf(torch.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        click(scan, R.id.scan_help);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // When opened with isResult, the scanner hides help, balance and manual entry. It returns
        // the scanned code as a result instead of starting an unlock.
        ScanActivity caller = open(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("isResult", true));
        assertEquals(View.GONE, caller.findViewById(R.id.scan_help).getVisibility());
        assertEquals(View.GONE, caller.findViewById(R.id.scan_money).getVisibility());
        assertEquals(View.GONE, caller.findViewById(R.id.btn_manualunlock).getVisibility());
        scanFrame(caller, "http://www.share-site.example/bike?imei=" + SMART);
        assertTrue(caller.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(caller).getResultCode());
        // The bike code is taken from the imei parameter of the scanned URL.
        assertEquals(SMART, shadowOf(caller).getResultIntent().getStringExtra("bikeCode"));
    }

    @Test
    public void unreadableFramesAndWrongNumbersAreRefused() throws Exception {
        rider("13700000007", 5, false);
        ScanActivity scan = scanner();
        // A blank 200 by 200 bitmap holds no code.
        capture(scan).onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("二维码解析失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Text that decodes but is not a bike number gets the same toast.
        scanFrame(scan, "00123");
        assertEquals("二维码解析失败", ShadowToast.getTextOfLatestToast());

        // A 15-digit typed number is refused, and neither screen starts anything.
        ManualUnlockActivity manual = typeNumber(scan, "123456789012345");
        assertEquals("请输入正确的自行车编号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manual).getNextStartedActivity());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aTypedMechanicalNumberOpensOneUnlockScreen() throws Exception {
        rider("13700000008", 5, false);
        ScanActivity scan = scanner();
        ManualUnlockActivity manual = typeNumber(scan, "1002200006");
        UnlockActivity unlock = next(manual, UnlockActivity.class);
        assertEquals("1002200006", text(unlock, R.id.bike_num));
        assertEquals("1", text(unlock, R.id.key1));
        // Idling first lets any later start be recorded. None is expected.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manual).getNextStartedActivity());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // Back during the countdown sends the app away and keeps the countdown.
        pressBack(unlock);
        assertFalse(unlock.isFinishing());
    }

    @Test
    public void theStartUseScreenIsLeftByItsBackIcon() {
        // The controller lets the screen be destroyed after it finishes.
        ActivityController<StartUseActivity> start = Robolectric.buildActivity(StartUseActivity.class).setup();
        clickNavigation(start.get());
        assertTrue(start.get().isFinishing());
        start.pause().stop().destroy();
    }

    @Test
    public void withoutAPushTheSmartUnlockAsksAfterThirtySecondsAndTheRideEndsOnceLocked() throws Exception {
        rider("13700000009", 5, false);
        UnlockWActivity unlock = open(new Intent(RuntimeEnvironment.getApplication(), UnlockWActivity.class)
                .putExtra("bikeCode", "1001800004"));
        // Once this toast has shown, 29 seconds pass with nothing started, and the 30th second
        // starts the riding screen.
        waitForToast("开始超时");
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNull(shadowOf(unlock).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RidingActivity riding = next(unlock, RidingActivity.class);
        click(riding, R.id.route_over);
        waitForToast("亲，上锁后才能结束行程额！");
        server.closeLock("1001800004");
        // Unlike the pushed ride, ending here takes a second click after the lock closes.
        click(riding, R.id.route_over);
        RouteoverActivity over = next(riding, RouteoverActivity.class);
        assertEquals("￥1.0", text(over, R.id.route_over_money));
    }

    @Test
    public void aLockReportOtherThanOpenLeavesTheSmartUnlockAskingAfterThirtySeconds() throws Exception {
        // The bean is kept so the push alias can be set only later, after the screen is open.
        UserBean bean = rider("13700000012", 5, false);
        UnlockWActivity unlock = open(new Intent(RuntimeEnvironment.getApplication(), UnlockWActivity.class)
                .putExtra("bikeCode", "1002600007"));
        waitForToast("开始超时");
        // The push service reaches the rider from now on, and the lock reports itself closed.
        alias(bean);
        server.closeLock("1002600007");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        next(unlock, RidingActivity.class);
    }

    @Test
    public void aScannedCodeTheServerDoesNotKnowClosesTheSmartUnlock() throws Exception {
        rider("13700000010", 5, false);
        ScanActivity scan = scanner();
        // A 15-digit code goes to the smart unlock screen. The server does not know it, so the
        // screen shows its toast and finishes.
        scanFrame(scan, "865067000000001");
        UnlockWActivity unlock = next(scan, UnlockWActivity.class);
        waitForToast("车辆不存在");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void theRidingFeeIsOnePerStartedHour() {
        // The screen is opened directly, so the fee is read from its own timer alone.
        RidingActivity riding = open(new Intent(RuntimeEnvironment.getApplication(), RidingActivity.class).putExtra("bikeType", 0xff));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:01", text(riding, R.id.timekeeping_tv));
        assertEquals("￥1.0", text(riding, R.id.money));
        // The timer counts its own ticks, each posted a second after the last one ran.
        while (!text(riding, R.id.timekeeping_tv).equals("01:00:00")) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // At exactly one hour a second hour has started, so the fee is 2.0.
        assertEquals("￥2.0", text(riding, R.id.money));
        click(riding, R.id.option);
        Intent page = waitForStarted(riding);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/h5/html/how_lock.html", page.getStringExtra("url"));
    }

    @Test
    public void aRideCostingMoreThanTheBalanceGoesToRecharge() throws Exception {
        String phone = "13700000011";
        rider(phone, 1, false);
        // The two rides use up the new rider's coupons, so this one must be paid from the balance.
        rides(phone, 2);
        // A two-hour ride, ended while the app was closed: 3 to pay, with 1 left and no coupon.
        api().routeService().getBikeKeyOld(phone, MECHANICAL).execute();
        server.passTime(2 * 3600 * 1000L);
        api().routeService().overRoute("116.4100,39.9200", phone).execute();

        AppHomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        // Home opens the over screen by itself because the rider has an unpaid ride.
        RouteoverActivity over = next(home, RouteoverActivity.class);
        // Two hours plus the time spent in the calls reach into a third hour, which gives 3.0
        // against a balance of 1.
        assertEquals("￥3.0", text(over, R.id.route_over_money));
        click(over, R.id.pay_route);
        next(over, WalletRechargeActivity.class);
        // The recharge screen opens without paying: the balance stays 1.0 and the ride is still
        // open with code 200.
        assertEquals("1.0", api().userService().getUserInfos(phone).execute().body().data.blance);
        assertEquals(200, api().homeservice().getUnEndRoute(phone).execute().body().code);
    }

    // ---- the rider and the world around the app ----

    /**
     * A logged-in rider who passed the real-name check and paid the deposit and the given balance with the Alipay
     * stand-in switched to paid, each order then confirmed to the server as the pay provider would. With push,
     * the app also takes the login event as the login screen posts it, which sets the push alias.
     */
    private UserBean rider(String phone, float balance, boolean push) throws Exception {
        loginRider(phone);
        // The real-name check uses a fixed name and ID number for every rider.
        api().userService().checkoutUserAuth(phone, "张三", "11010519491231002X").execute();
        // PayService is built here with Gson over Api.url(Api.HOST), apart from the api()
        // component.
        PayService pay = new Retrofit.Builder().baseUrl(Api.url(Api.HOST))
                .addConverterFactory(GsonConverterFactory.create()).build().create(PayService.class);
        // This is set before the orders so that payV2 reports success.
        PayTask.paid = true;
        pay(pay.aliPay2Pledge(phone, 1));
        // A zero balance skips the wallet order, so a rider can be prepared with no money.
        if (balance > 0) {
            pay(pay.walletPayAli(phone, balance, 1));
        }
        // loginRider is called again after paying, so the returned bean reflects the check,
        // deposit and balance.
        UserBean bean = loginRider(phone);
        if (push) {
            alias(bean);
        }
        return bean;
    }

    /** The app takes the login event as the login screen posts it, which sets the push alias. */
    private static void alias(UserBean bean) {
        AccountEvent login = new AccountEvent();
        login.setEventId(1);
        login.setUserBean(bean);
        // The event goes to the default EventBus, where the app's subscribers registered for the
        // login event receive it.
        EventBus.getDefault().post(login);
    }

    private void pay(Call<ApiBean<String>> order) throws Exception {
        String info = order.execute().body().data;
        if ("9000".equals(new PayTask(null).payV2(info, true).get("resultStatus"))) {
            // The trade number is cut out of the order string. For example,
            // "a=1&out_trade_no=T9&b=2" gives "T9", which is then confirmed on the server.
            server.confirmPayment(info.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
        }
    }

    /** Short rides taken meanwhile through the app's own services: key, end where the bike stands, pay. */
    private static void rides(String phone, int count) throws Exception {
        RouteService route = api().routeService();
        for (int i = 0; i < count; i++) {
            // Each ride takes a key for the mechanical bike 1001300002, ends at one fixed point
            // and is paid. This is what uses up coupons and adds history rows.
            route.getBikeKeyOld(phone, "1001300002").execute();
            route.overRoute("116.399,39.9078", phone).execute();
            route.payRoute(phone).execute();
        }
    }

    private static ApiModuleCompoent api() {
        // The application is cast to MyAppliction to reach its service component.
        return ((MyAppliction) RuntimeEnvironment.getApplication()).getLoginApiModuleCompoent();
    }


    // ---- screens ----

    /** The home screen, then its start button. */
    private ScanActivity scanner() {
        AppHomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        click(home, R.id.home_startuse);
        return next(home, ScanActivity.class);
    }

    /** The scanner's manual entry, with the number typed and confirmed. */
    private ManualUnlockActivity typeNumber(ScanActivity scan, String number) {
        click(scan, R.id.btn_manualunlock);
        ManualUnlockActivity manual = next(scan, ManualUnlockActivity.class);
        type(manual, R.id.bike_num_edit, number);
        click(manual, R.id.input_ok_btn);
        return manual;
    }

    /** The screen that the given one started, opened as Android would. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // waitForStarted polls for the intent the screen started. opened then checks its class and
        // opens it.
        return opened(waitForStarted(from), screen);
    }

    private <T extends Activity> T opened(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Lets time pass a second at a time until the screen starts another. */
    private static Intent startedWithin(Activity from, int seconds) {
        // For example, with 3 seconds the clock moves by at most three seconds, and the first
        // intent found is returned.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("nothing started within " + seconds + " s");
    }

    /** The list scrolled to its last row and come to rest there. */
    private static void scrollToBottom(ListView list) {
        // The list selects its last row and is given 100 ms to lay out. An idle scroll state then
        // tells FootListView to load the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((FootListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The list pulled down: the spinner shows and the screen refreshes. */
    private static void pull(UserRouteActivity history) {
        ((SwipeRefreshLayout) history.findViewById(R.id.list_swipe)).setRefreshing(true);
        // The spinner is turned on first, so the reply has to turn it off, as after a real drag.
        history.onRefresh();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void waitForToast(final String text) {
        // Only the latest toast is compared, so a stale matching toast passes unless the toasts
        // were reset first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
