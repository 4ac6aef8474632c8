package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.AppPrefs;
import app.device.UserSession;
import app.room.dialog.PhoneVerifyCodeDialog;

/** Start, profile, phone, real name and settings screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Taps.reset();
    }

    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherSendsAGuestToLogin() {
        TestServer.logout();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aNewUserSavesTheFirstProfile() {
        ServerState.User user = TestServer.login("13700000101");
        FirstUserInfoEditActivity page = Robolectric.buildActivity(FirstUserInfoEditActivity.class).setup().get();
        page.nickNameEdit.setText("Lin");
        page.signatureEdit.setText("hello");
        Taps.tap(page.findViewById(R.id.user_edit_sure));
        TestServer.await(page::isFinishing);
        assertEquals("Lin", user.nickName);
        assertEquals("hello", user.signature);
        assertEquals("Lin", UserSession.getInstance().getLoginInfo().getNickName());
    }

    @Test
    public void theSexChoiceReachesTheServer() {
        ServerState.User user = TestServer.login("13700000102");
        UserInfoEditActivity page = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        Taps.tap(page.findViewById(R.id.userInfoEditSex));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        TestServer.await(() -> UserSession.getInstance().getLoginInfo().getSex() == 2);
        assertEquals(2, user.sex);
    }

    @Test
    public void bindsAPhoneAndReportsItToTheCaller() {
        ServerState.User user = TestServer.login("13700000103");
        user.phone = null;
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("intentType", 2);
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        page.binding.phoneNumber.setText("13700000199");
        Taps.tap(page.binding.sendCode);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PhoneVerifyCodeDialog);
        PhoneVerifyCodeDialog dialog = (PhoneVerifyCodeDialog) ShadowDialog.getLatestDialog();
        dialog.codeInputView.getEditText().setText(TestServer.server().state.lastCode("13700000199"));
        TestServer.await(page::isFinishing);

        assertEquals("13700000199", user.phone);
        assertEquals("13700000199", UserSession.getInstance().getLoginInfo().getPhoneNumber());
        assertEquals(1, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("isSuccess", false));
    }

    @Test
    public void aValidRealNameIsVerifiedAndShown() {
        ServerState.User user = TestServer.login("13700000104");
        CheckNameInfoActivity page = Robolectric.buildActivity(CheckNameInfoActivity.class).setup().get();
        page.nameInput.setText("张三");
        page.cardNumberInput.setText("11010519491231002X");
        Taps.tap(page.findViewById(R.id.submit_real_name));
        TestServer.await(page::isFinishing);
        assertEquals("11010519491231002X", user.cardNumber);
        assertEquals(RealNameInfoActivity.class.getName(), next(page));

        RealNameInfoActivity info = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        TestServer.await(() -> "张三".equals(info.realNameView.getText().toString()));
    }

    @Test
    public void anIdCardWithAWrongCheckCharacterIsRefusedBeforeAnyRequest() {
        ServerState.User user = TestServer.login("13700000110");
        CheckNameInfoActivity page = Robolectric.buildActivity(CheckNameInfoActivity.class).setup().get();
        page.nameInput.setText("张三");
        page.cardNumberInput.setText("110105194912310021");
        Taps.tap(page.findViewById(R.id.submit_real_name));
        assertEquals(app.getString(R.string.activity_real_name_hint_card), ShadowToast.getTextOfLatestToast());
        assertEquals(null, user.cardNumber);
        assertFalse(page.isFinishing());
    }

    @Test
    public void logoutReturnsToLogin() {
        TestServer.login("13700000105");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Taps.tap(page.findViewById(R.id.setting_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRoomLinkOpensTheRoomForALoggedInUser() {
        TestServer.login("13700000106");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhlive://open?roomId=42"));
        H5IntentActivity page = Robolectric.buildActivity(H5IntentActivity.class, link).setup().get();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getExtras().toString().contains("42"));
    }

    @Test
    public void aPushClickOpensItsWebPage() {
        TestServer.login("13700000107");
        String custom = "{\"type\":2,\"title\":\"News\",\"url\":\"http://127.0.0.1/news\"}";
        String body = "{\"body\":{\"custom\":" + new com.google.gson.Gson().toJson(custom) + "}}";
        Robolectric.buildActivity(UmengPushActivity.class, new Intent(app, UmengPushActivity.class).putExtra("body", body)).setup();
        Intent middle = shadowOf(app).getNextStartedActivity();
        assertEquals(UmengMiddleActivity.class.getName(), middle.getComponent().getClassName());
        UmengMiddleActivity page = Robolectric.buildActivity(UmengMiddleActivity.class, middle).setup().get();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", web.getStringExtra(WebActivity.EXTRA_WEB_URL));
    }

    @Test
    public void anImBindPhoneLinkOpensPhoneBinding() {
        TestServer.login("13700000108");
        Intent intent = new Intent(app, TIMMiddleActivity.class).putExtra("custom", "xhlive://bindPhone");
        TIMMiddleActivity page = Robolectric.buildActivity(TIMMiddleActivity.class, intent).setup().get();
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra("intentType", 0));
    }

    @Test
    public void aboutOpensTheServiceAgreementFromTheConfig() throws Exception {
        TestServer.login("13700000109");
        AppPrefs.getInstance(app).saveConfigInfo(
                com.obleza.liveroom.http.ApiClient.api().initConfig().execute().body().getData());
        AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        page.binding.activityAboutAgreement.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppPrefs.getInstance(app).getStringValue("serviceAgreementUrl"),
                web.getStringExtra(WebActivity.EXTRA_WEB_URL));
        assertTrue(web.getStringExtra(WebActivity.EXTRA_WEB_URL).startsWith("http"));
    }
}
