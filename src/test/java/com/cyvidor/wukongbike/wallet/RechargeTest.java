package com.cyvidor.wukongbike.wallet;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.AppHomeActivity;
import com.cyvidor.wukongbike.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharging the balance with Alipay or WeChat, and WeChat's pay callback. */
public class RechargeTest extends WalletTestCase {

    /**
     * Logs in before building the screen, so the screen reads that rider's balance; setup() runs
     * create, start and resume.
     */
    private ActivityController<WalletRechargeActivity> recharge(String tel) {
        loginRider(tel);
        ActivityController<WalletRechargeActivity> controller = Robolectric.buildActivity(WalletRechargeActivity.class).setup();
        // A new phone has paid nothing, so the screen shows 0.0. RIDER would not fit here, since
        // its seeded balance is 25.
        assertEquals("0.0", text(controller.get(), R.id.money));
        return controller;
    }

    /** WeChat comes to the front with the pay request and hands its answer to WXPayEntryActivity, which closes. */
    private static void payInWechat(ActivityController<WalletRechargeActivity> controller) {
        Intent answer = waitForStarted(controller.get());
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The screen is paused and stopped as if WeChat covered it, so the answer reaches it while
        // it is stopped; restart then brings it back to resumed.
        controller.pause().stop();
        assertTrue(launch(answer).isFinishing());
        controller.restart().start().resume();
    }

    @Test
    public void alipayNotPaidShowsItsMessageAndChangesNothing() throws Exception {
        String tel = newPhone();
        WalletRechargeActivity screen = recharge(tel).get();
        click(screen, R.id.recharge);
        waitForToast("支付失败");
        assertEquals("0.0", atServer(tel).data.blance);
        assertEquals("0.0", text(screen, R.id.money));
    }

    @Test
    public void wechatNotPaidAnswersThroughTheCallbackWhileTheScreenIsStopped() throws Exception {
        String tel = newPhone();
        ActivityController<WalletRechargeActivity> controller = recharge(tel);
        click(controller.get(), R.id.recharge_way_wx);
        // Box 1 is the WeChat one; clicking its row checks it.
        assertTrue(controller.get().checkBoxes[1].isChecked());
        click(controller.get(), R.id.recharge);
        payInWechat(controller);
        waitForToast("支付失败");
        assertEquals("0.0", atServer(tel).data.blance);
    }

    @Test
    public void wechatPaidReadsTheBalanceAndShowsTheSuccessScreen() throws Exception {
        // It is set before the click so the stub answers paid.
        WXAPIFactory.paid = true;
        String tel = newPhone();
        ActivityController<WalletRechargeActivity> controller = recharge(tel);
        // Picks 20. The Alipay test clicks no amount and ends at 50, so 50 is the default amount.
        click(controller.get(), R.id.money_twenty);
        click(controller.get(), R.id.recharge_way_wx);
        click(controller.get(), R.id.recharge);
        // Waits up to 10 s for the order the click made, then confirms it. This happens before
        // WeChat answers, so the balance read after success is already 20.
        confirmOrder(tel);
        payInWechat(controller);
        waitForToast("支付成功");
        // After the success toast the screen starts the success screen, passing the amount as the
        // float extra "money".
        Intent succeed = waitForStarted(controller.get());
        assertEquals(20f, succeed.getExtras().getFloat("money"), 0);
        assertEquals("20.0", atServer(tel).data.blance);
        assertEquals(20f, MyAppliction.userBean.getBlanceMoney(), 0);
        assertEquals("20.0", text(launch(succeed), R.id.money));
    }

    @Test
    public void alipayPaidOpensTheSuccessScreenWhoseButtonsGoHomeOrToTheWallet() throws Exception {
        PayTask.paid = true;
        String tel = newPhone();
        WalletRechargeActivity screen = recharge(tel).get();
        screen.findViewById(R.id.recharge).performClick();
        confirmOrder(tel);
        Intent intent = waitForStarted(screen);
        assertEquals(RechargeSucceedActivity.class.getName(), intent.getComponent().getClassName());
        // The recharge screen finishes itself once it opens the success screen.
        assertTrue(screen.isFinishing());
        assertEquals("50.0", atServer(tel).data.blance);

        RechargeSucceedActivity succeed = launch(intent);
        assertEquals("50.0", text(succeed, R.id.money));
        click(succeed, R.id.start_use);
        Intent home = waitForStarted(succeed);
        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        // Going home brings back the existing AppHomeActivity instead of stacking a new one, and
        // these are the only flags set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        click(succeed, R.id.look_balance);
        assertEquals(UserWalletActivity.class.getName(), waitForStarted(succeed).getComponent().getClassName());
        assertTrue(succeed.isFinishing());
    }
}
