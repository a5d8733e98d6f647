package com.cyvidor.wukongbike.wallet;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.widget.FootListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/** Helpers of the wallet tests: the seeded rider, the pay provider's side, what the server and the screen hold. */
abstract class WalletTestCase extends AppTestCase {
    /** A rider of the server's seed: balance 25, no deposit, real-named, 12 coupons, rides, recharges, deposit records. */
    static final String RIDER = "15900000001";
    private static int next = 1;

    /** A phone that has not logged in yet in this class. */
    static String newPhone() {
        return String.format("1580000%04d", next++);
    }

    @After
    public void unpaid() {
        PayTask.paid = false;
        WXAPIFactory.paid = false;
    }

    /** As the pay provider: waits for the order the rider has just made and confirms it to the server. */
    static void confirmOrder(String tel) {
        long end = System.currentTimeMillis() + 10000;
        while (server.lastOrder(tel) == null) {
            if (System.currentTimeMillis() > end) fail("no order");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        server.confirmPayment(server.lastOrder(tel));
    }

    /** The rider as the server keeps it. */
    static UserInfoBean atServer(String tel) throws Exception {
        return ((MyAppliction) RuntimeEnvironment.getApplication()).getLoginApiModuleCompoent().service()
                .getUserInfos(tel).execute().body();
    }

    static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rows the list shows now, without its footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /** A text of the row at position, as the list draws it. */
    static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end, as the rider would, which asks for the next page. */
    static void scrollToEnd(FootListView list) {
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
