/*
 * Robolectric tests of the login screen against the in-process test server, each starting logged
 * out with the showWelcomeDialog preference set to true. The code login taps sendCodeView, waits
 * until the server records a code for the phone, types that code, ticks the agreement and taps
 * login. Success must finish the screen, store the session and start MainActivity. A wrong code, a
 * banned account and QQ sign-in must each leave the user logged out. Other tests cover accepting
 * the welcome dialog and the two agreement links.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.AppPrefs;
import app.device.UserSession;

/** Login screen: SMS code login against the server replacement, third-party sign-in, consent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out, so its isLoggedIn checks reflect only what that test did.
        TestServer.logout();
        // Every test starts with this flag true, and acceptingTheWelcomeDialogIsRemembered
        // overrides it to false, expects a dialog, and then expects true after accept.
        AppPrefs.getInstance(app).putBoolean("showWelcomeDialog", true);
        Taps.reset();
    }

    @Test
    public void logsInWithTheSmsCode() {
        String phone = "13700000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNumberEt.setText(phone);
        Taps.tap(login.sendCodeView);
        // The code is read from the server's state rather than the UI, so the test can type the
        // exact code that was issued.
        TestServer.await(() -> TestServer.server().state.lastCode(phone) != null);
        login.verCodeEt.setText(TestServer.server().state.lastCode(phone));
        login.agreementCheckBox.setChecked(true);
        Taps.tap(login.findViewById(R.id.login));
        // A finishing screen signals that login completed, and the session and the next intent are
        // checked only after it.
        TestServer.await(login::isFinishing);

        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getLoginInfo().getPhoneNumber());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeKeepsTheUserOut() {
        String phone = "13700000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNumberEt.setText(phone);
        Taps.tap(login.sendCodeView);
        TestServer.await(() -> TestServer.server().state.lastCode(phone) != null);
        // Picks a code that is sure to differ from the issued one: "000000", or "111111" when
        // "000000" was the one issued.
        String wrong = TestServer.server().state.lastCode(phone).equals("000000") ? "111111" : "000000";
        login.verCodeEt.setText(wrong);
        login.agreementCheckBox.setChecked(true);
        Taps.tap(login.findViewById(R.id.login));
        // The failure appears only as a toast, so the wait matches the latest toast text against
        // the verify-code error string.
        TestServer.await(() -> app.getString(R.string.request_error_phone_login_verify_code_error)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void qqSignInAnswersNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.agreementCheckBox.setChecked(true);
        // QQ is not installed in the test environment, so the not-installed toast is expected at
        // once, with no wait.
        Taps.tap(login.findViewById(R.id.loginQq));
        assertEquals(app.getString(R.string.login_qq_no_install), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void acceptingTheWelcomeDialogIsRemembered() {
        AppPrefs.getInstance(app).putBoolean("showWelcomeDialog", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog comes from setup; clicking its accept view must turn the flag true and keep
        // the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        assertTrue(AppPrefs.getInstance(app).getBoolean("showWelcomeDialog"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aBannedAccountGetsTheNoticeInsteadOfASession() {
        String phone = "13700000003";
        // The ban is set in server state before the screen opens, so the login request gets the
        // banned error.
        TestServer.server().state.userForPhone(phone).banned = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNumberEt.setText(phone);
        Taps.tap(login.sendCodeView);
        TestServer.await(() -> TestServer.server().state.lastCode(phone) != null);
        login.verCodeEt.setText(TestServer.server().state.lastCode(phone));
        login.agreementCheckBox.setChecked(true);
        Taps.tap(login.findViewById(R.id.login));
        // A banned login shows a NoticeDialog whose text view must hold the banned message, and no
        // session is created.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof app.room.dialog.NoticeDialog);
        assertEquals(app.getString(R.string.request_error_account_banned),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        android.text.Spanned text = (android.text.Spanned) login.agreementCheckBox.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Exactly two clickable spans are expected, with index 0 the user agreement and index 1
        // the service agreement.
        assertEquals(2, links.length);
        for (String page : new String[]{"user-agreement.html", "service-agreement.html"}) {
            // The ternary maps each page to its span index, so "user-agreement.html" uses span 0
            // and "service-agreement.html" uses span 1.
            links[page.startsWith("user") ? 0 : 1].onClick(login.agreementCheckBox);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // Each link must open WebActivity with a URL that ends in that page's file name.
            assertTrue(web.getStringExtra(WebActivity.EXTRA_WEB_URL).endsWith(page));
        }
        // Clicking the links inside the checkbox text must not tick the checkbox.
        assertFalse(login.agreementCheckBox.isChecked());
    }
}
