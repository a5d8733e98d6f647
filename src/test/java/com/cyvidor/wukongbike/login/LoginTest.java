/*
 * Covers the SMS-code login screen under Robolectric: sending a code, the button's countdown,
 * input checks, server errors, the saved login and the agreement link. Code requests and login
 * replies arrive asynchronously. The tests therefore poll with waitFor, either for a toast or for
 * the screen to finish, and advance the main looper's clock to run the countdown. Tests that need
 * a code call sendCode first, which returns only once the code-sent toast appears. clickNavigation
 * is public and static because other test classes use it to press a toolbar's navigation icon.
 */
package com.cyvidor.wukongbike.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.AppHomeActivity;
import com.cyvidor.wukongbike.util.AccountManager;
import com.cyvidor.wukongbike.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with an SMS code, reached from the home screen's gated user-menu button. */
public class LoginTest extends AppTestCase {
    /**
     * This number passes the screen's phone check, while 23800138000 below fails it.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void logsInWithTheSmsCodeFromHome() {
        AppHomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        assertEquals("悟空单车使用说明", text(home, R.id.home_tip));
        // The rider is not logged in, so the navigation icon on home starts LoginActivity.
        clickNavigation(home);
        Intent intent = waitForStarted(home);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        final LoginActivity login = launch(intent);

        // sendCode returns after the code-sent toast, so the countdown is already running for the
        // next check.
        sendCode(login, PHONE);
        assertEquals("59秒后重新发送", text(login, R.id.login_send));
        assertFalse(login.findViewById(R.id.login_send).isEnabled());
        // server.lastSmsCode reads the code the server issued for this phone, so the login uses
        // that code.
        type(login, R.id.sms_code, server.lastSmsCode(PHONE));
        click(login, R.id.login_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });

        // A successful login is kept both in MyAppliction.userBean and in AccountManager's stored
        // account. Home, still alive under the login screen, has updated its tip.
        assertEquals(PHONE, MyAppliction.userBean.getUserPhoneNum());
        assertEquals(PHONE, new AccountManager().getAccountInfo(RuntimeEnvironment.getApplication()).getUserPhoneNum());
        assertEquals("您还未认证，点我快速认证", text(home, R.id.home_tip));
    }

    @Test
    public void theSendButtonCountsDownSixtySeconds() {
        LoginActivity login = launchLogin();
        sendCode(login, PHONE);
        // After 58 seconds the label still counts down. After 3 more, 61 in all since the send,
        // the button shows its send text and is enabled again.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertTrue(text(login, R.id.login_send).endsWith("秒后重新发送"));
        assertFalse(login.findViewById(R.id.login_send).isEnabled());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("发送验证码", text(login, R.id.login_send));
        assertTrue(login.findViewById(R.id.login_send).isEnabled());
    }

    @Test
    public void aWrongPhoneNumberGetsNoCode() {
        LoginActivity login = launchLogin();
        type(login, R.id.login_user_number, "23800138000");
        click(login, R.id.login_send);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        // A null code for this number shows that no request reached the server.
        assertNull(server.lastSmsCode("23800138000"));
    }

    @Test
    public void aServerErrorOnTheCodeRequestIsShownAndTheButtonStaysFree() {
        LoginActivity login = launchLogin();
        server.outage(500);
        type(login, R.id.login_user_number, PHONE);
        click(login, R.id.login_send);
        // The error toast arrives asynchronously. After it, the progress dialog must be closed and
        // the button must not have started a countdown.
        waitFor(() -> "网络请求失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发送验证码", text(login, R.id.login_send));
        assertTrue(login.findViewById(R.id.login_send).isEnabled());
    }

    @Test
    public void loginWaitsForACode() {
        LoginActivity login = launchLogin();
        type(login, R.id.login_user_number, PHONE);
        // A code typed without having been sent is refused before any login request.
        type(login, R.id.sms_code, "1234");
        click(login, R.id.login_btn);
        assertEquals("请获取验证码之后再登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyCodeIsRefused() {
        LoginActivity login = launchLogin();
        sendCode(login, PHONE);
        // The code was sent but the field is left empty, which gives a different toast.
        click(login, R.id.login_btn);
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeLeavesTheRiderLoggedOut() {
        final String phone = "13912345678";
        LoginActivity login = launchLogin();
        sendCode(login, phone);
        String code = server.lastSmsCode(phone);
        // The chosen code always differs from the issued one: 0000, or 1111 if the server issued
        // 0000.
        type(login, R.id.sms_code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
        // After the refused login the stored phone is the empty string, not null.
        assertEquals("", MyAppliction.userBean.getUserPhoneNum());
    }

    @Test
    public void theAgreementOpensItsPage() {
        LoginActivity login = launchLogin();
        // The agreement label starts WebViewActivity. The page it loads is read from the WebView's
        // shadow.
        click(login, R.id.lable_xieyi);
        Intent intent = waitForStarted(login);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = launch(intent);
        assertEquals("http://app.example/h5/html/pro.html",
                Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The screen as the home screen starts it: no extras. */
    private static LoginActivity launchLogin() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void sendCode(LoginActivity login, String phone) {
        type(login, R.id.login_user_number, phone);
        // The click only starts the request. The polling below waits for the server's answer.
        click(login, R.id.login_send);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The navigation icon is found as the toolbar's first ImageButton child and clicked. The main
     * looper is then idled so that a started activity or a finish is recorded. An AssertionError
     * is thrown if the toolbar has no ImageButton.
     */
    public static void clickNavigation(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_titlebar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }
}
