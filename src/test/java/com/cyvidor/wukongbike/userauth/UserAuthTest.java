/*
 * Drives the real-name check screens under Robolectric against the test server. Each test logs in
 * a rider with its own phone number, fills the name and ID fields, taps the check button, and then
 * waits for a toast or for the next started activity. Results are confirmed both on screen and by
 * reading the rider back synchronously from the server through the application's API component.
 * Server outages are switched on around the steps that must fail and lifted before any read-back,
 * since the read-back also goes to the server.
 */
package com.cyvidor.wukongbike.userauth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.UserAuthInfoResp;
import com.cyvidor.wukongbike.home.AppHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-name check: name and ID number checked by the server, then the success screen. */
public class UserAuthTest extends AppTestCase {
    /** A well-formed ID number (its last character is its check character). */
    private static final String ID = "11010519491231002X";

    @Test
    public void anAcceptedNameAndIdOpenTheSuccessScreenAndGoBackToTheStation() throws Exception {
        // The station detail asks for the check with "isStation".
        UserAuthActivity auth = open("13900000801", true);
        submit(auth, "张三", ID);
        // Waits for the activity the check starts, so the assertions below hold only after the
        // server has answered.
        Intent next = waitForStarted(auth);

        assertEquals(UserAuthSucceedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStation", false));
        assertTrue(auth.isFinishing());
        // The cached bean of the logged-in rider is marked as checked too, not just the server
        // record.
        assertTrue(MyAppliction.userBean.isHasAuth());
        // Reads the stored name and ID back from the server, which shows the check saved what was
        // typed and did not only pass.
        UserAuthInfoResp info = ((MyAppliction) RuntimeEnvironment.getApplication()).getLoginApiModuleCompoent()
                .userService().requestUserAuthInfo("13900000801").execute().body();
        assertEquals("张三", info.data.getName());
        assertEquals(ID, info.data.getIdnum());

        Activity succeed = launch(next);
        // From a station, the success screen closes and starts nothing, so the rider returns to
        // whatever opened it.
        click(succeed, R.id.start_use);
        assertTrue(succeed.isFinishing());
        assertNull(shadowOf(succeed).getNextStartedActivity());
    }

    @Test
    public void aRefusalOrAServerErrorShowsItsMessage() throws Exception {
        UserAuthActivity auth = open("13900000802", false);
        // This ID differs from ID only in its last character, so the server refuses the pair and
        // the refusal message is shown.
        submit(auth, "李四", "110105194912310021");
        waitForToast("姓名或身份证号有误");
        // With the outage on, the same form with a valid ID gets the network-failure message
        // instead.
        server.outage(500);
        submit(auth, "李四", ID);
        waitForToast("网络请求失败！");

        assertFalse(auth.isFinishing());
        // The outage is lifted before realFlag, which asks the server itself and would fail
        // otherwise; 0 shows that neither try marked the rider as checked.
        server.outage(0);
        assertEquals(0, realFlag("13900000802"));
    }

    @Test
    public void aServerErrorOnReadingTheCheckedRiderLeavesTheFormForAnotherTry() throws Exception {
        UserAuthActivity auth = open("13900000805", false);
        ((EditText) auth.findViewById(R.id.name_edit)).setText("孙七");
        ((EditText) auth.findViewById(R.id.id_edit)).setText(ID);
        auth.findViewById(R.id.btn_doauth).performClick();
        // The server passes the check, then fails the reading of the rider that follows it.
        for (int i = 0; i < 500 && realFlag("13900000805") != 1; i++) {
            Thread.sleep(20);
        }
        // The loop above polls up to 500 times at 20 ms, about 10 s, until the server has recorded
        // the check as passed. Only then is the outage switched on, so it hits the reading and not
        // the check.
        server.outage(500);
        // The check's reply comes in, and the reading it starts meets the error.
        long end = System.currentTimeMillis() + 500;
        // Gives the reply 500 ms to arrive, because nothing visible signals that the failed
        // reading has been handled.
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(auth.isFinishing());
        assertNull(shadowOf(auth).getNextStartedActivity());

        server.outage(0);
        // With the server back, the same form can be sent again and now reaches the success
        // screen.
        submit(auth, "孙七", ID);
        assertEquals(UserAuthSucceedActivity.class.getName(), waitForStarted(auth).getComponent().getClassName());
    }

    @Test
    public void anEmptyNameOrIdIsNotSent() throws Exception {
        UserAuthActivity auth = open("13900000803", false);
        submit(auth, "", ID);
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        submit(auth, "王五", "");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // Both the server's 0 and the lack of a started activity show that neither empty case
        // reached the check.
        assertEquals(0, realFlag("13900000803"));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void theCheckStillAnswersAfterLeavingAndComingBack() {
        loginRider("13900000804");
        ActivityController<UserAuthActivity> controller = Robolectric.buildActivity(UserAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAuthActivity.class)).setup();
        // The rider switches away (to look up the ID number) and comes back.
        controller.pause().stop().restart().start().resume();
        // The submit after the lifecycle round trip must still get an answer that starts the
        // success screen.
        submit(controller.get(), "赵六", ID);

        assertEquals(UserAuthSucceedActivity.class.getName(), waitForStarted(controller.get()).getComponent().getClassName());
    }

    @Test
    public void withoutAStationTheSuccessScreenGoesHome() {
        // Opened without the isStation extra, so the success screen treats it as not coming from a
        // station.
        Activity succeed = launch(new Intent(RuntimeEnvironment.getApplication(), UserAuthSucceedActivity.class));
        click(succeed, R.id.start_use);
        Intent home = shadowOf(succeed).getNextStartedActivity();

        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags are set, so an existing home screen is reused and the screens
        // above it are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    private UserAuthActivity open(String phone, boolean station) {
        loginRider(phone);
        // Logs the rider in before the form opens, and passes station as the isStation extra that
        // decides where the success screen leads.
        return launch(new Intent(RuntimeEnvironment.getApplication(), UserAuthActivity.class).putExtra("isStation", station));
    }

    private static void submit(Activity auth, String name, String id) {
        ((EditText) auth.findViewById(R.id.name_edit)).setText(name);
        ((EditText) auth.findViewById(R.id.id_edit)).setText(id);
        click(auth, R.id.btn_doauth);
    }

    private static void waitForToast(final String toast) {
        // Calling equals on the expected text keeps the wait from throwing while no toast has been
        // shown yet and the latest text is null.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private int realFlag(String phone) throws Exception {
        // Reads the rider's real flag from the server synchronously: 1 once the check is recorded,
        // 0 before it; any exception from the call fails the test.
        return ((MyAppliction) RuntimeEnvironment.getApplication()).getLoginApiModuleCompoent()
                .service().getUserInfos(phone).execute().body().data.real;
    }
}
