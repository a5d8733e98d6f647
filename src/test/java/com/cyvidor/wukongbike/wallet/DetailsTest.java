package com.cyvidor.wukongbike.wallet;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.wallet.fragment.ConsumeDetailFrag;
import com.cyvidor.wukongbike.wallet.fragment.PledgeDetailFrag;
import com.cyvidor.wukongbike.wallet.fragment.RechargeDetailFrag;
import com.cyvidor.wukongbike.webview.WebViewActivity;
import com.cyvidor.wukongbike.widget.FootListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The coupons and the three transaction lists, a page at a time. */
public class DetailsTest extends WalletTestCase {

    /** The list of the detail tab at position, once that tab has its rows. */
    private static FootListView tab(TransactionDetailActivity screen, int position, int rows) {
        FootListView list = (FootListView) screen.fragments.get(position).getView().findViewById(R.id.page_list);
        waitFor(() -> rows(list) == rows);
        return list;
    }

    /** Shows the first page, the second at the list's end, and the first page and then the second again after a pull. */
    private static void pages(FootListView list, SwipeRefreshLayout.OnRefreshListener pull, int textId, String first, String last) {
        assertEquals(first, row(list, 0, textId));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 12);
        assertEquals(last, row(list, 11, textId));
        pull.onRefresh();
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 12);
        assertEquals(last, row(list, 11, textId));
    }

    /** Scrolls to the end of a list that has all its rows: its next page is empty. */
    private static void end(FootListView list) {
        scrollToEnd(list);
        waitFor(() -> list.getFooterViewsCount() == 0);
    }

    @Test
    public void couponsComeAPageAtATime() {
        loginRider(RIDER);
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        FootListView list = (FootListView) screen.findViewById(R.id.page_list);
        waitFor(() -> rows(list) == 10);
        pages(list, screen, R.id.coupon_valid_date, "有效期限至2027-12-28", "有效期限至2027-01-28");
    }

    @Test
    public void eachTabShowsItsOwnRecordsAPageAtATime() {
        loginRider(RIDER);
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        FootListView consume = tab(screen, 0, 10);
        FootListView recharge = tab(screen, 1, 10);
        pages(consume, (ConsumeDetailFrag) screen.fragments.get(0), R.id.consume_name, "骑行消费", "骑行消费");
        assertEquals("2026-11-01 08:21:00", row(consume, 11, R.id.consume_datetime));
        assertEquals("1.0元", row(consume, 11, R.id.consume_money));
        assertEquals(10, rows(recharge));
        pages(recharge, (RechargeDetailFrag) screen.fragments.get(1), R.id.recharge_name_lable, "支付宝充值", "微信充值");
        assertEquals("10.0元", row(recharge, 11, R.id.recharge_money));
        // The end of the recharge list is not the ride list's: that one still ends after its own 12 rows.
        end(recharge);
        end(consume);
        assertEquals(12, rows(consume));

        click(screen, R.id.pledge_detail);
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.divides[2].getVisibility());
        assertEquals(View.INVISIBLE, screen.divides[0].getVisibility());
        FootListView pledge = tab(screen, 2, 10);
        pages(pledge, (PledgeDetailFrag) screen.fragments.get(2), R.id.recharge_name_lable, "退还押金", "缴纳押金");
        assertEquals("99.0元", row(pledge, 0, R.id.recharge_money));
        assertEquals("支付宝", row(pledge, 0, R.id.recharge_way));
        // Past the last page nothing more comes, and no page comes twice.
        end(pledge);
        assertEquals(12, rows(pledge));

        click(screen, R.id.to_return);
        Intent help = waitForStarted(screen);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://bike.example//h5/html/Refund_instructions.html", help.getExtras().getString("url"));
    }

    @Test
    public void aFailedReplyEndsTheSpinnerAndTheFooter() {
        loginRider(RIDER);
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        tab(screen, 0, 10);
        FootListView recharge = tab(screen, 1, 10);
        server.outage(200);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.fragments.get(0).getView().findViewById(R.id.list_swipe);
        swipe.setRefreshing(true);
        ((ConsumeDetailFrag) screen.fragments.get(0)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        end(recharge);
        // Once the server is back, the same page comes at the next scroll.
        server.outage(0);
        scrollToEnd(recharge);
        waitFor(() -> rows(recharge) == 12);
    }

    @Test
    public void aRiderWithoutRecordsSeesTheEmptyView() {
        loginRider(newPhone());
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        View page = screen.fragments.get(0).getView();
        waitFor(() -> page.findViewById(R.id.data_none).getVisibility() == View.VISIBLE);
        assertEquals(0, rows((FootListView) page.findViewById(R.id.page_list)));
    }
}
