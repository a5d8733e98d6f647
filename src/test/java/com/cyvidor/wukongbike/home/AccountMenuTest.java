/*
 * Tests the screens reached from a logged-in rider's home: the user menu, system settings,
 * about-us and logout. Each hop is a click, a wait for the intent the screen starts, and a check
 * of its target class. The intent is handed to launch only when the test needs the next screen.
 * openMenu logs the rider in, launches home and keeps it in a field, which the logout test reads
 * afterwards.
 */
package com.cyvidor.wukongbike.home;

import android.app.Activity;
import android.content.Intent;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.login.ExitActivity;
import com.cyvidor.wukongbike.login.LoginActivity;
import com.cyvidor.wukongbike.mymsg.UserMessageActivity;
import com.cyvidor.wukongbike.route.UserRouteActivity;
import com.cyvidor.wukongbike.util.AccountManager;
import com.cyvidor.wukongbike.wallet.PledgeAuthActivity;
import com.cyvidor.wukongbike.wallet.UserWalletActivity;
import com.cyvidor.wukongbike.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cyvidor.wukongbike.login.LoginTest.clickNavigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user menu, system settings, about and logout, from the home screen of a logged-in rider. */
public class AccountMenuTest extends AppTestCase {
    private static final String PHONE = "15012345678";

    @Test
    public void theMenuShowsThePhoneAndOpensItsScreens() {
        UserMenuActivity menu = openMenu();
        // The menu labels the rider with the phone number used by loginRider.
        assertEquals(PHONE, text(menu, R.id.user_name));
        assertOpens(menu, R.id.menu_user_wallet, UserWalletActivity.class);
        assertOpens(menu, R.id.menu_user_route, UserRouteActivity.class);
        assertOpens(menu, R.id.menu_my_message, UserMessageActivity.class);
        assertOpens(menu, R.id.sys_setting, SysSettingsActivity.class);
        // A new rider has paid no deposit: the real-name flow starts with it.
        assertOpens(menu, R.id.menu_auth, PledgeAuthActivity.class);
        // Each web entry starts WebViewActivity, so only the "url" extra tells them apart.
        assertPage(menu, R.id.menu_use_guide, "http://help.example/h5/html/question.html");
        assertPage(menu, R.id.hot_action, "http://www.site.example/h5/html/hot_active.html");
        assertPage(menu, R.id.station_hzjh, "http://www.site.example/h5/html/join_1.html");
        assertPage(menu, R.id.station_cszsjh, "http://www.site.example/h5/html/join_2_qx_1.html");
    }

    @Test
    public void settingsOpenAboutUs() {
        SysSettingsActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SysSettingsActivity.class));
        assertEquals("系统设置", text(settings, R.id.titlebar_title));
        // assertOpens returns the checked intent, which launch turns into the running screen, so
        // the chain can continue.
        AboutUsActivity about = launch(assertOpens(settings, R.id.about_us, AboutUsActivity.class));
        assertEquals("关于我们", text(about, R.id.titlebar_title));
        clickNavigation(about);
        // The title bar's navigation button finishes about-us rather than starting another screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutFromSettingsLogsTheAppOut() {
        UserMenuActivity menu = openMenu();
        SysSettingsActivity settings = launch(assertOpens(menu, R.id.sys_setting, SysSettingsActivity.class));
        ExitActivity exit = launch(assertOpens(settings, R.id.do_exit, ExitActivity.class));
        click(exit, R.id.exit);

        // After exit, the rider is cleared both in memory and in the saved account, whose phone
        // reads as an empty string.
        assertTrue(exit.isFinishing());
        assertNull(MyAppliction.userBean);
        assertEquals("", new AccountManager().getAccountInfo(RuntimeEnvironment.getApplication()).getUserPhoneNum());
        // The home launched by openMenu is still alive and has switched back to the logged-out tip
        // text.
        assertEquals("悟空单车使用说明", text(home, R.id.home_tip));
        // Back in the menu, a gated item now asks for a login.
        assertOpens(menu, R.id.menu_user_wallet, LoginActivity.class);
    }

    /**
     * Set only by openMenu, so it stays null in tests that never call it.
     */
    private AppHomeActivity home;

    private UserMenuActivity openMenu() {
        loginRider(PHONE);
        home = launch(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        clickNavigation(home);
        // With a rider logged in, home's navigation button starts the menu rather than the login
        // screen.
        Intent intent = waitForStarted(home);
        assertEquals(UserMenuActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * Returns the started intent so callers can launch that screen or read its extras.
     */
    private static Intent assertOpens(Activity from, int id, Class<?> screen) {
        click(from, id);
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertPage(Activity from, int id, String url) {
        assertEquals(url, assertOpens(from, id, WebViewActivity.class).getStringExtra("url"));
    }
}
