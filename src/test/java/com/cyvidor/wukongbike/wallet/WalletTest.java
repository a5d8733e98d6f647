/*
 * Tests the wallet screen reached from the user menu: what it shows for the seeded RIDER, which
 * screen each row opens, and the deposit refund. The refund test first pays a deposit through
 * PayService directly and confirms it as the provider. It then logs in again so the cached user
 * holds the deposit, and the dialog's positive button asks the server for the refund. A cached
 * user that claims a deposit the server lacks shows the server's refusal.
 */
package com.cyvidor.wukongbike.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.UserMenuActivity;
import com.cyvidor.wukongbike.model.PayService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the user menu, and refunding the deposit. */
public class WalletTest extends WalletTestCase {

    /**
     * Reaches the wallet as the rider does, through the menu row, and launches the intent the menu
     * started; the caller must log in first.
     */
    private UserWalletActivity openWallet() {
        UserMenuActivity menu = launch(new Intent(RuntimeEnvironment.getApplication(), UserMenuActivity.class));
        click(menu, R.id.menu_user_wallet);
        Intent intent = waitForStarted(menu);
        assertEquals(UserWalletActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * Clicks the row and returns the class name of the activity it started.
     */
    private static String started(UserWalletActivity wallet, int row) {
        click(wallet, row);
        return waitForStarted(wallet).getComponent().getClassName();
    }

    @Test
    public void walletShowsTheRiderAndItsRowsOpenTheirScreens() {
        loginRider(RIDER);
        UserWalletActivity wallet = openWallet();
        // RIDER's seeded balance of 25 shows as ￥25.0, and no deposit shows 0 with the pay-deposit
        // label.
        assertEquals("￥25.0", text(wallet, R.id.user_wallet_balance));
        assertEquals("0", text(wallet, R.id.pledge_money));
        assertEquals("充值押金", text(wallet, R.id.wallet_pledge_status));
        assertEquals(TransactionDetailActivity.class.getName(), started(wallet, R.id.see_details));
        assertEquals(CouponListActivity.class.getName(), started(wallet, R.id.coupons_item));
        assertEquals(PledgeActivity.class.getName(), started(wallet, R.id.pledge_money_item));
        assertEquals(WalletRechargeActivity.class.getName(), started(wallet, R.id.torecharge));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void refundChangesTheDepositAtTheServerAndOnTheScreen() throws Exception {
        String tel = newPhone();
        loginRider(tel);
        // Earlier the rider paid the deposit and the pay provider confirmed it.
        new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(PayService.class).aliPay2Pledge(tel, 1).execute();
        confirmOrder(tel);
        // Logging in again reloads MyAppliction.userBean with the deposit the server has just
        // recorded.
        loginRider(tel);
        UserWalletActivity wallet = openWallet();
        assertEquals("99", text(wallet, R.id.pledge_money));
        assertEquals("退还押金", text(wallet, R.id.wallet_pledge_status));

        click(wallet, R.id.pledge_money_item);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wallet.getString(R.string.tip_return_pledge), shadowOf(dialog).getMessage().toString());
        // Confirms the refund, which goes to the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = waitForStarted(wallet);
        assertEquals(ReturnPledgeActivity.class.getName(), done.getComponent().getClassName());
        // The label changes only after the server answers, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> "充值押金".equals(text(wallet, R.id.wallet_pledge_status)));
        assertEquals("0", text(wallet, R.id.pledge_money));
        assertEquals(0, atServer(tel).data.deposit);
        // The cached user loses its deposit flag as well.
        assertTrue(!MyAppliction.userBean.isHasPledge());

        ReturnPledgeActivity returned = launch(done);
        click(returned, R.id.look_detail);
        assertEquals(TransactionDetailActivity.class.getName(), waitForStarted(returned).getComponent().getClassName());
        click(returned, R.id.btn_ok);
        assertTrue(returned.isFinishing());
    }

    @Test
    public void aRefundTheServerRefusesShowsItsMessage() {
        loginRider(newPhone());
        // The cached user claims a deposit the server never recorded, so the wallet offers a
        // refund that the server refuses.
        MyAppliction.userBean.setHasPledge(true);
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.pledge_money_item);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("您尚未缴纳押金");
        // The refund failed, so the label keeps offering it.
        assertEquals("退还押金", text(wallet, R.id.wallet_pledge_status));
    }
}
