/*
 * Tests paying the deposit under Robolectric from two entry points: the wallet's deposit screen
 * and the start-riding gate reached from the user menu. Static paid flags on the Alipay and WeChat
 * SDK classes decide whether a payment succeeds. In the paying tests, confirmOrder follows the pay
 * tap, and the outcome is checked on screen and through the rider's deposit as read from the
 * server. Fresh phone numbers keep each test's deposit state apart, except where the real-named
 * RIDER is needed.
 */
package com.cyvidor.wukongbike.wallet;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.UserMenuActivity;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;
import com.cyvidor.wukongbike.userauth.UserAuthSucceedActivity;
import com.cyvidor.wukongbike.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying the deposit from the wallet (PledgeActivity) and from the start-riding gate (PledgeAuthActivity). */
public class PledgeTest extends WalletTestCase {

    /** The deposit screen as the wallet opens it. */
    private PledgeActivity pledge(String tel) {
        loginRider(tel);
        return launch(new Intent(RuntimeEnvironment.getApplication(), PledgeActivity.class));
    }

    /** The start-riding gate of the user menu, for a rider without a deposit. */
    private PledgeAuthActivity gate(String tel) {
        loginRider(tel);
        UserMenuActivity menu = launch(new Intent(RuntimeEnvironment.getApplication(), UserMenuActivity.class));
        // A rider without a deposit who taps this menu item is sent to the gate, which the
        // assertion checks before the gate is opened.
        click(menu, R.id.menu_auth);
        Intent intent = waitForStarted(menu);
        assertEquals(PledgeAuthActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** WeChat answers through WXPayEntryActivity, which closes. */
    private static void payInWechat(Activity screen) {
        // Selects WeChat before paying; the WeChat answer arrives as a started WXPayEntryActivity,
        // which finishes as soon as it is launched.
        click(screen, R.id.recharge_way_wx);
        click(screen, R.id.pay);
        Intent answer = waitForStarted(screen);
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(launch(answer).isFinishing());
    }

    @Test
    public void notPaidEitherWayShowsItsMessageAndLeavesNoDeposit() throws Exception {
        String tel = newPhone();
        PledgeActivity screen = pledge(tel);
        // The first payment way is checked when the screen opens, so this tap pays with it.
        assertTrue(screen.checkBoxs[0].isChecked());
        click(screen, R.id.pay);
        waitForToast("支付失败");
        // Clearing the toast makes the second wait see the WeChat failure rather than the same
        // text left over from the first.
        ShadowToast.reset();
        payInWechat(screen);
        assertTrue(screen.checkBoxs[1].isChecked() && !screen.checkBoxs[0].isChecked());
        waitForToast("支付失败");
        assertEquals(0, atServer(tel).data.deposit);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aServerErrorOnTheOrderStartsNoPayment() {
        PledgeActivity screen = pledge(newPhone());
        server.outage(500);
        click(screen, R.id.pay);
        // The reply comes in.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        // No toast at all means the failed order reply started no payment and so produced no paid
        // or failed message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidFromTheWalletReadsTheDepositAndCloses() throws Exception {
        PayTask.paid = true;
        String tel = newPhone();
        PledgeActivity screen = pledge(tel);
        screen.findViewById(R.id.pay).performClick();
        confirmOrder(tel);
        // The wallet screen closes once the payment goes through, and both the server and the
        // cached rider then show the deposit.
        waitFor(() -> screen.isFinishing());
        assertEquals(1, atServer(tel).data.deposit);
        assertTrue(MyAppliction.userBean.isHasPledge());
    }

    @Test
    public void paidAtTheGateGoesOnToTheRealNameCheck() throws Exception {
        WXAPIFactory.paid = true;
        String tel = newPhone();
        PledgeAuthActivity screen = gate(tel);
        click(screen, R.id.recharge_way_wx);
        click(screen, R.id.pay);
        confirmOrder(tel);
        // The first started activity is the WeChat answer; the second, after the success toast, is
        // the real-name check.
        Intent answer = waitForStarted(screen);
        assertTrue(launch(answer).isFinishing());
        waitForToast("支付成功");
        assertEquals(UserAuthActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(1, atServer(tel).data.deposit);
    }

    @Test
    public void aRealNamedRiderPaidAtTheGateSeesTheSuccessScreen() {
        PayTask.paid = true;
        // RIDER already has a real name, so after paying, the gate skips the check form and opens
        // the success screen.
        PledgeAuthActivity screen = gate(RIDER);
        screen.findViewById(R.id.pay).performClick();
        confirmOrder(RIDER);
        assertEquals(UserAuthSucceedActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
    }
}
