/*
 * Checks the message list screen against the test server. Rows show kind, date, text and unread
 * dot; pages of ten load when the list comes to rest on its last row; pulling down reloads page
 * one; a failed reply still ends the footer and spinner. Messages are created by calling the
 * server's investment-join URL directly. Rows are read through row, which scrolls a position on
 * screen first, because a ListView only has child views for visible positions. rows subtracts the
 * loading footer from the adapter count.
 */
package com.cyvidor.wukongbike.mymsg;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.widget.FootListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My messages: the rider's messages from the message server, a page at a time. */
public class UserMessageTest extends AppTestCase {
    private static final String PHONE = "13900000811";

    @Test
    public void messagesShowKindTimeTextAndDotAndLoadPageByPage() throws Exception {
        loginRider(PHONE);
        // With the welcome message, eleven investment joins make two pages (10 + 2).
        for (int money = 100; money <= 1100; money += 100) {
            invest(PHONE, money);
        }
        UserMessageActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), UserMessageActivity.class));
        assertEquals("我的消息", text(screen, R.id.titlebar_title));
        final FootListView list = (FootListView) screen.findViewById(R.id.page_list);
        // The first page holds ten of the twelve messages.
        waitFor(() -> rows(list) == 10);

        View first = row(list, 0);
        // Rows run newest first, so the top row is the 1100 join made last.
        assertEquals("投资消息", text(first, R.id.msg_title));
        assertEquals("您的投资意向（1100元）已提交，客服将尽快与您联系。", text(first, R.id.msg_content));
        // The date is checked only against the pattern yyyy-MM-dd HH:mm:ss, since it depends on
        // the clock.
        assertTrue(text(first, R.id.msg_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.msg_read).getVisibility());

        // Scrolled to the last row, the list asks for the next page.
        row(list, 9);
        // With row 9 selected, an idle scroll state means the list has come to rest on its last
        // row.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list) == 12);
        // The second page brings only two rows, fewer than ten, so the footer is gone.
        assertEquals(0, list.getFooterViewsCount());
        View last = row(list, 11);
        // The welcome message is the oldest, so it is the last row.
        assertEquals("系统消息", text(last, R.id.msg_title));
        assertEquals("欢迎注册，已为您发放2张用车券，有效期30天。", text(last, R.id.msg_content));

        // A new message arrives; pulling the list down shows the first page again.
        invest(PHONE, 1200);
        row(list, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.list_swipe);
        pullDown(swipe);
        waitFor(() -> rows(list) == 10);
        assertEquals("您的投资意向（1200元）已提交，客服将尽快与您联系。", text(row(list, 0), R.id.msg_content));
        // The spinner is off once the reload's reply has been handled.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedReplyEndsTheFooterAndTheSpinnerAndThePageIsAskedAgain() throws Exception {
        loginRider("13900000812");
        for (int money = 100; money <= 1000; money += 100) {
            invest("13900000812", money);
        }
        UserMessageActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), UserMessageActivity.class));
        FootListView list = (FootListView) screen.findViewById(R.id.page_list);
        waitFor(() -> rows(list) == 10);

        // While the outage is on, the next-page request fails. The footer must still be removed.
        server.outage(200);
        row(list, 9);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getFooterViewsCount() == 0);
        // With the outage off, the same page is asked again. The list then grows by exactly the
        // one remaining message to 11.
        server.outage(0);
        row(list, 9);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list) == 11);
        assertEquals("欢迎注册，已为您发放2张用车券，有效期30天。", text(row(list, 10), R.id.msg_content));

        server.outage(200);
        row(list, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.list_swipe);
        pullDown(swipe);
        // A failed refresh still stops the spinner, and the 11 rows already shown stay in place.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(11, rows(list));
    }

    @Test
    public void riderWithoutMessagesSeesTheEmptyViewUntilOneArrives() throws Exception {
        // The seeded rider has rides and coupons but no message.
        loginRider("15900000001");
        UserMessageActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), UserMessageActivity.class));
        // The empty view may be added only after the reply, so the test polls until findViewById
        // finds it.
        waitFor(() -> screen.findViewById(R.id.msg_none) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.msg_none).getVisibility());
        assertEquals("暂无消息", text(screen, R.id.msg_none));
        FootListView list = (FootListView) screen.findViewById(R.id.page_list);
        assertEquals(0, rows(list));

        invest("15900000001", 500);
        pullDown((SwipeRefreshLayout) screen.findViewById(R.id.list_swipe));
        // After one new message and a pull, the list shows one row and the empty view is hidden.
        waitFor(() -> rows(list) == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.msg_none).getVisibility());
    }

    /** An investment join made on the station screens: the server sends the rider a message about it. */
    private static void invest(String phone, int money) throws IOException {
        // The stream is opened and closed only to send the GET request. The response body is
        // ignored.
        new URL(server.baseUrl() + "api/invest/joinInvest/" + phone + "/" + money + "/dongcheng").openStream().close();
    }

    private static int rows(FootListView list) {
        // The result is -1 while there is no adapter, so a wait for 0 rows cannot pass before
        // loading. For example, 10 rows plus a footer give a count of 11, minus 1, which is 10.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Scrolls the row into view and returns it as the list shows it. */
    private static View row(FootListView list, int position) {
        list.setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The child index is the position minus the first visible position. For example, position
        // 9 with first visible position 4 is child 5.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rider's finger drags the list down by 300dp and lets go. */
    private static void pullDown(SwipeRefreshLayout swipe) {
        // The drag starts at the horizontal middle at y 100 and ends 300dp lower. At density 1.5
        // that is y 550.
        float x = swipe.getWidth() / 2f, y = 100, to = y + 300 * swipe.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves in 10 ms steps carry the finger past the drag threshold gradually, as a real
        // drag does.
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        // The spinner must be showing once the finger lifts past the trigger distance.
        assertTrue(swipe.isRefreshing());
        // The spinner's settle animation calls the listener when it ends; Robolectric draws no frames to end it.
        try {
            // mListener is a private field of the support library class. If it cannot be read, the
            // helper fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
