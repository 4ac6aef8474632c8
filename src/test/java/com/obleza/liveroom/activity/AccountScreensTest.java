/*
 * Runs the start, profile, phone, real-name, link and settings screens under Robolectric against
 * the in-process TestServer. Each test logs in a user by phone number, builds a screen, and taps
 * or fills its views. It waits with TestServer.await for answers, then checks both the server's
 * ServerState and the local UserSession or AppPrefs. Refusals and failures come from answerOnce,
 * which replaces the next answer on a path with a MockResponse. setUp drops caches bound to an
 * earlier test's application. Link and push screens are started with a custom extra, and the
 * intent they start next is read.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import app.cardlist.MineFragment;
import app.device.AppPrefs;
import app.device.UserSession;
import app.room.dialog.NoticeDialog;
import app.room.dialog.PhoneVerifyCodeDialog;
import app.room.dialog.UpgradeDialog;

/** Start, profile, phone, real name and settings screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The current test's Robolectric application, used for strings, permission grants and the
     * intents it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Called before every test so no Taps state carries over from an earlier one.
        Taps.reset();
        // AppPrefs, Glide and FileProvider keep the files of the application they first met;
        // every test has a new one
        AppPrefs.instance = null;
        // tearDown releases the Glide singleton so the next use builds one for the new
        // application.
        com.bumptech.glide.Glide.tearDown();
        // FileProvider keeps path strategies per authority in the private static sCache map.
        // Clearing it by reflection makes the next lookup read this test's file directories.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Consumes the next activity this one started and returns its class name.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherSendsAGuestToLogin() {
        // With no saved login, the launcher starts LoginActivity and finishes itself.
        TestServer.logout();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aNewUserSavesTheFirstProfile() {
        ServerState.User user = TestServer.login("13700000101");
        // a sex the user already has stays when only the names are edited
        user.sex = 2;
        // The sex is set on both the server and the saved login, so the screen opens with 2
        // already chosen.
        UserSession.getInstance().getLoginInfo().setSex(2);
        FirstUserInfoEditActivity page = Robolectric.buildActivity(FirstUserInfoEditActivity.class).setup().get();
        page.nickNameEdit.setText("Lin");
        page.signatureEdit.setText("hello");
        // The page finishes only after the save; the server user and the saved login are then both
        // checked.
        Taps.tap(page.findViewById(R.id.user_edit_sure));
        TestServer.await(page::isFinishing);
        assertEquals("Lin", user.nickName);
        assertEquals("hello", user.signature);
        assertEquals(2, user.sex);
        assertEquals("Lin", UserSession.getInstance().getLoginInfo().getNickName());
    }

    @Test
    public void aRefusedFirstProfileSaveLeavesNoLoadingDialog() throws Exception {
        TestServer.login("13700000113");
        // Storage is granted so the gallery choice goes ahead without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstUserInfoEditActivity page = Robolectric.buildActivity(FirstUserInfoEditActivity.class).setup().get();
        Taps.tap(page.headIconView);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The gallery choice starts an activity for result; its intent is kept so the result can
        // be delivered back to the screen.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // the gallery leaves the cropped picture in the screen's temp file
        DeviceImages.writeJpeg(page.tempUri.getPath());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The next /modifyUserInfo answer has status 499 with a message, and the screen shows that
        // message as the toast.
        TestServer.server().answerOnce("/modifyUserInfo", new MockResponse()
                .setBody("{\"status\":499,\"message\":\"Name taken\",\"data\":null}"));
        Taps.tap(page.findViewById(R.id.user_edit_sure));
        TestServer.await(() -> "Name taken".equals(ShadowToast.getTextOfLatestToast()));
        // the screen stays, free to edit and send again
        assertFalse(page.isFinishing());
        // Every dialog shown during the test, any loading dialog included, must be closed after
        // the refusal.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theSexChoiceReachesTheServer() {
        ServerState.User user = TestServer.login("13700000102");
        UserInfoEditActivity page = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        Taps.tap(page.findViewById(R.id.userInfoEditSex));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 ends with sex 2 both in the session and on the server.
        shadowOf(dialog).clickOnItem(1);
        TestServer.await(() -> UserSession.getInstance().getLoginInfo().getSex() == 2);
        assertEquals(2, user.sex);
        // the same choice again sends nothing (no request, so no loading dialog)
        Taps.tap(page.findViewById(R.id.userInfoEditSex));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(again).clickOnItem(1);
        // assertSame compares the latest dialog with the alert just used, so any dialog shown
        // after it would fail the check.
        assertSame(again, ShadowDialog.getLatestDialog());
        // logged out, the screen has no user to edit and opens nothing
        TestServer.logout();
        UserInfoEditActivity out = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        Taps.tap(out.findViewById(R.id.userInfoEditSex));
        // Tapping on the logged-out screen shows no new dialog, so the latest is still the earlier
        // alert.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nicknameAndSignatureEditsReachTheServer() {
        ServerState.User user = TestServer.login("13700000111");
        UserInfoEditActivity page = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        Taps.tap(page.findViewById(R.id.userInfoEditName));
        // The shared confirm helper answers the edit dialog. The wait follows the label, because
        // the label only changes once the save is done.
        RoomManageActivityTest.confirm("Mei", true);
        TestServer.await(() -> "Mei".equals(page.nameText.getText().toString()));
        Taps.tap(page.findViewById(R.id.userInfoEditSign));
        RoomManageActivityTest.confirm("hi all", false);
        TestServer.await(() -> "hi all".equals(page.signText.getText().toString()));
        assertEquals("Mei", user.nickName);
        assertEquals("hi all", user.signature);
        assertEquals("Mei", UserSession.getInstance().getLoginInfo().getNickName());
        assertEquals("hi all", UserSession.getInstance().getLoginInfo().getSignature());
    }

    @Test
    public void aGalleryPictureBecomesTheHeadIcon() throws Exception {
        ServerState.User user = TestServer.login("13700000112");
        // Three images in two folders: two in Pictures and one in DCIM/Camera, so the gallery
        // lists two folders.
        DeviceImages images = DeviceImages.install();
        images.add("Pictures", "a.jpg");
        images.add("Pictures", "b.jpg");
        images.add("DCIM/Camera", "c.jpg");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoEditActivity page = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        Taps.tap(page.headImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        TestServer.await(() -> gallery.gridView.getAdapter() != null);
        assertEquals(2, gallery.folderList.size());
        // the camera folder opens first, though another holds more pictures
        assertEquals("Camera", gallery.currentDirText.getText().toString());
        // Clicking item 0 of the Camera folder starts the crop step for that picture.
        gallery.gridView.performItemClick(null, 0, 0);
        Intent crop = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop app writes its output where it is told
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        DeviceImages.writeJpeg(output.getPath());
        // After the crop result the gallery finishes and returns the crop's output path under
        // head_icon_path.
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(gallery.isFinishing());
        Intent picked = shadowOf(gallery).getResultIntent();
        assertEquals(output.getPath(), picked.getStringExtra("head_icon_path"));

        // Handing the gallery's result to the edit screen starts the upload. The wait needs a
        // non-empty icon on the server that equals the session's icon.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, picked);
        TestServer.await(() -> !user.icon.isEmpty() && user.icon.equals(UserSession.getInstance().getLoginInfo().getIcon()));
    }

    @Test
    public void bindsAPhoneAndReportsItToTheCaller() {
        ServerState.User user = TestServer.login("13700000103");
        // Clearing the phone on the server makes this a first binding.
        user.phone = null;
        // intentType 2 is the same value the IM bindPhone link passes in another test.
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("intentType", 2);
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        page.binding.phoneNumber.setText("13700000199");
        Taps.tap(page.binding.sendCode);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PhoneVerifyCodeDialog);
        PhoneVerifyCodeDialog dialog = (PhoneVerifyCodeDialog) ShadowDialog.getLatestDialog();
        // The code the server last issued for the new number is typed in. No button is pressed
        // afterward, so the wait relies on the screen going on once the code is complete.
        dialog.codeInputView.getEditText().setText(TestServer.server().state.lastCode("13700000199"));
        TestServer.await(page::isFinishing);

        assertEquals("13700000199", user.phone);
        assertEquals("13700000199", UserSession.getInstance().getLoginInfo().getPhoneNumber());
        // The caller gets result code 1 and an isSuccess extra of true.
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
        // Success finishes the form and starts RealNameInfoActivity.
        assertEquals(RealNameInfoActivity.class.getName(), next(page));

        RealNameInfoActivity info = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        // A fresh info screen reads the verified name back and shows it.
        TestServer.await(() -> "张三".equals(info.realNameView.getText().toString()));
    }

    @Test
    public void aWrongNameOrIdCardIsRefusedBeforeAnyRequest() {
        ServerState.User user = TestServer.login("13700000110");
        CheckNameInfoActivity page = Robolectric.buildActivity(CheckNameInfoActivity.class).setup().get();
        // a name is 2 to 6 CJK characters with at most one dot between two runs
        for (String name : new String[]{"A三", "欧阳·娜娜娜娜"}) {
            page.nameInput.setText(name);
            page.cardNumberInput.setText("11010519491231002X");
            Taps.tap(page.findViewById(R.id.submit_real_name));
            // Each bad name shows the name hint toast. The input is passed as the assert message,
            // so a failure names it.
            assertEquals(name, app.getString(R.string.activity_real_name_hint_name), ShadowToast.getTextOfLatestToast());
        }
        // a wrong check character, a right one on a birth date still to come, a number in groups
        for (String card : new String[]{"110105194912310021", "110105209912310029", "1101 0519 4912 31X"}) {
            page.nameInput.setText("欧阳·娜娜");
            page.cardNumberInput.setText(card);
            Taps.tap(page.findViewById(R.id.submit_real_name));
            // Each bad card number shows the card hint toast; the number is the assert message.
            assertEquals(card, app.getString(R.string.activity_real_name_hint_card), ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs reached the server, so no card number is stored.
        assertEquals(null, user.cardNumber);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aRoomLinkOpensTheRoomForALoggedInUser() {
        TestServer.login("13700000106");
        // The roomId 42 from the link's query is passed on to MainActivity as a string extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhlive://open?roomId=42"));
        H5IntentActivity page = Robolectric.buildActivity(H5IntentActivity.class, link).setup().get();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("42", main.getStringExtra("roomId"));
    }

    @Test
    public void aPushClickOpensItsWebPage() {
        TestServer.login("13700000107");
        String url = TestServer.server().root() + "/web/news.html";
        // The payload nests the custom JSON as a string, so Gson's toJson quotes and escapes it
        // before it is placed in body.
        String custom = "{\"type\":2,\"title\":\"News\",\"url\":\"" + url + "\"}";
        String body = "{\"body\":{\"custom\":" + new com.google.gson.Gson().toJson(custom) + "}}";
        Robolectric.buildActivity(UmengPushActivity.class, new Intent(app, UmengPushActivity.class).putExtra("body", body)).setup();
        // The push screen first hands off to a middle screen, which is then built to see the web
        // screen it starts.
        Intent middle = shadowOf(app).getNextStartedActivity();
        assertEquals(UmengMiddleActivity.class.getName(), middle.getComponent().getClassName());
        UmengMiddleActivity page = Robolectric.buildActivity(UmengMiddleActivity.class, middle).setup().get();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(WebActivity.EXTRA_WEB_URL));
    }

    @Test
    public void anImBindPhoneLinkOpensPhoneBinding() {
        TestServer.login("13700000108");
        Intent intent = new Intent(app, TIMMiddleActivity.class).putExtra("custom", "xhlive://bindPhone");
        TIMMiddleActivity page = Robolectric.buildActivity(TIMMiddleActivity.class, intent).setup().get();
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The IM link starts phone binding with the same intentType 2 used when binding from
        // elsewhere.
        assertEquals(2, bind.getIntExtra("intentType", 0));
    }

    @Test
    public void aboutOpensTheServiceAgreementFromTheConfig() throws Exception {
        TestServer.login("13700000109");
        // The config is fetched synchronously with execute() and saved, so the about screen reads
        // the agreement URL from AppPrefs.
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

    @Test
    public void theMobileDataNoticeSwitchDecidesRoomEntry() {
        ServerState.User user = TestServer.login("13700000113");
        // The notice starts on; the click below turns it off.
        AppPrefs.setNetDataNoticeOn(app, true);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch notice = page.findViewById(R.id.netDataSwitch);
        assertTrue(notice.isChecked());
        notice.performClick();
        // a room link on mobile data now goes straight to the permission step
        Intent link = new Intent(app, TIMMiddleActivity.class).putExtra("custom", "xhlive://room/" + user.room.id);
        TIMMiddleActivity middle = Robolectric.buildActivity(TIMMiddleActivity.class, link).setup().get();
        // With the notice off, no NoticeDialog is shown and RECORD_AUDIO is the first permission
        // requested.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(middle).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void clearingTheImageCacheEmptiesItOnce() throws Exception {
        TestServer.login("13700000114");
        // Glide's disk cache folder. One 2048-byte file makes the shown size 2048 / 1024 = 2.00KB.
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = page.findViewById(R.id.clearCaheTv);
        assertEquals("2.00KB", size.getText().toString());
        Taps.tap(page.findViewById(R.id.clearCacheLayout));
        // Confirming sets the label to 0KB at once. The file is deleted later, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("0KB", size.getText().toString());
        TestServer.await(() -> !new File(cache, "picture.0").exists());
        // A second clear finds nothing to remove and only shows the already-cleared toast.
        Taps.tap(page.findViewById(R.id.clearCacheLayout));
        assertEquals(app.getString(R.string.activity_setting_cache_already_clear), ShadowToast.getTextOfLatestToast());
    }

    /** Offers a release of the app from the server and opens the settings' update dialog. */
    private SettingActivity settingsOffering(int type) {
        TestServer.login("13700000115");
        // The release JSON is placed in the server state together with a 40,000-byte apk served
        // under /files. The version dot then shows.
        ServerState state = TestServer.server().state;
        JsonObject release = new JsonObject();
        release.addProperty("versionCode", 999);
        release.addProperty("type", type);
        release.addProperty("versionName", "9.9");
        release.addProperty("content", "<b>Faster</b>");
        release.addProperty("downloadUrl", TestServer.server().root() + "/files/app-9.9.apk");
        // The state is shared with the server's threads, so it is changed under its lock.
        synchronized (state) {
            state.putFile("app-9.9.apk", new byte[40_000]);
            state.upgrade = release;
        }
        // finally removes the offer once the screen step ends, whether or not it throws, so later
        // requests see no upgrade.
        try {
            SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
            View dot = page.findViewById(R.id.oval_notice_version);
            // The dot appears once the offer has been read; only then is the check tapped.
            TestServer.await(() -> dot.getVisibility() == View.VISIBLE);
            Taps.tap(page.findViewById(R.id.checkVersionLayout));
            return page;
        } finally {
            synchronized (state) {
                state.upgrade = null;
            }
        }
    }

    @Test
    public void anUpdateIsDownloadedAndHandedToTheInstaller() {
        SettingActivity page = settingsOffering(0);
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        // The content was sent as <b>Faster</b>, and the dialog shows only the text.
        assertEquals("Faster", dialog.contentText.getText().toString());
        // nothing is downloaded yet: no install and no progress
        assertEquals(View.GONE, dialog.installButton.getVisibility());
        assertEquals(View.GONE, dialog.progressLayout.getVisibility());
        dialog.updateButton.performClick();
        // When the download ends, the button's text becomes the install string and the progress
        // reads 100%.
        TestServer.await(() -> app.getString(R.string.dialog_update_install).equals(dialog.updateButton.getText().toString()));
        assertEquals("100%", dialog.progressNum.getText().toString());
        // A second click on the same button starts an install intent with the apk MIME type.
        dialog.updateButton.performClick();
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndShowsTheButtonAgain() {
        settingsOffering(0);
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        // A single 404 for the apk makes the download fail.
        TestServer.server().answerOnce("/files/app-9.9.apk", new MockResponse().setResponseCode(404));
        dialog.updateButton.performClick();
        TestServer.await(() -> app.getString(R.string.dialog_update_download_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.updateButton.getVisibility());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheSettings() {
        SettingActivity page = settingsOffering(1);
        // With type 1, backing out of the update dialog closes the settings screen.
        ShadowDialog.getLatestDialog().onBackPressed();
        // The finish happens on the main looper, so it is idled before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebPageShowsItsTitleAndBackStepsThroughItsHistory() {
        String first = TestServer.server().root() + "/web/help.html";
        Intent intent = new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_TITLE, "Help")
                .putExtra(WebActivity.EXTRA_WEB_URL, first);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Help", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(first, page.webView.getUrl());
        // the user follows a link on the page
        ShadowWebView history = shadowOf((android.webkit.WebView) page.webView.getView());
        history.pushEntryToHistory(first);
        history.pushEntryToHistory(TestServer.server().root() + "/web/more.html");
        // The first back returns to the previous page and keeps the screen. The second, with no
        // history left, finishes it.
        page.onBackPressed();
        assertEquals(first, page.webView.getUrl());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theMinePageOpensCustomerServiceAndTheQqGroup() throws Exception {
        TestServer.login("13700000116");
        // The saved config supplies the group link's key read by the mine page.
        AppPrefs.getInstance(app).saveConfigInfo(
                com.obleza.liveroom.http.ApiClient.api().initConfig().execute().body().getData());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so its view exists for the taps.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        Taps.tap(mine.getView().findViewById(R.id.myInfoServiceHelpLayout));
        Intent service = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceHelpActivity.class.getName(), service.getComponent().getClassName());
        // The service screen is built from the captured intent to check it starts without error.
        Robolectric.buildActivity(ServiceHelpActivity.class, service).setup();
        Taps.tap(mine.getView().findViewById(R.id.myInfoAddGroupLayout));
        Intent qq = shadowOf(host).getNextStartedActivity();
        assertTrue(qq.getData().toString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
        // The key from the config ends the link in URL-encoded form.
        assertTrue(qq.getData().toString().endsWith("k%3Dgroup-key"));
    }

    @Test
    public void aRoomLinkSendsALoggedOutUserToLogin() {
        TestServer.logout();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhlive://open?roomId=42"));
        H5IntentActivity page = Robolectric.buildActivity(H5IntentActivity.class, link).setup().get();
        assertEquals(LoginActivity.class.getName(), next(page));
        assertTrue(page.isFinishing());
    }

    /**
     * The four permissions room entry asks for; granting them lets the middle screens go straight
     * on.
     */
    private static final String[] ROOM_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Builds a middle screen with the given custom extra, the form in which push and IM links
     * arrive.
     */
    private <T extends Activity> T middle(Class<T> type, String custom) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("custom", custom)).setup().get();
    }

    @Test
    public void aPushForARoomEntersItAndAPlainPushJustCloses() {
        TestServer.login("13700000117");
        ServerState.Room room = TestServer.server().state.userForPhone("13700000118").room;
        shadowOf(app).grantPermissions(ROOM_PERMISSIONS);
        UmengMiddleActivity page = middle(UmengMiddleActivity.class, "{\"type\":3,\"roomID\":\"" + room.id + "\"}");
        // Robolectric's network is mobile data, so the data-use notice comes first
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // After the notice is confirmed, the room request answers and the screen starts
        // RoomActivity with the room's id, then finishes.
        TestServer.await(page::isFinishing);
        Intent enter = shadowOf(page).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(room.id, enter.getStringExtra(RoomActivity.EXTRA_ROOM_ID));
        // A type 1 payload opens nothing and finishes at once.
        assertTrue(middle(UmengMiddleActivity.class, "{\"type\":1}").isFinishing());
    }

    @Test
    public void aRoomLinkClosesOnTheServersRefusalsAndEntersWithThePassword() {
        TestServer.login("13700000119");
        ServerState.Room locked = TestServer.server().state.userForPhone("13700000120").room;
        locked.lock = true;
        locked.password = "1357";
        // The data-use notice is turned off, so no NoticeDialog comes before the room request.
        AppPrefs.setNetDataNoticeOn(app, false);
        shadowOf(app).grantPermissions(ROOM_PERMISSIONS);
        // 422 wrong password and 499 no such room: the server's word, and the screen closes
        TIMMiddleActivity wrong = middle(TIMMiddleActivity.class, "xhlive://room/" + locked.id + "/1111");
        TestServer.await(wrong::isFinishing);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        TIMMiddleActivity missing = middle(TIMMiddleActivity.class, "xhlive://room/999999");
        TestServer.await(missing::isFinishing);
        assertEquals("No such room", ShadowToast.getTextOfLatestToast());
        // 498: a notice; the screen closes once it is read
        TestServer.server().answerOnce("/room/enter", new MockResponse()
                .setBody("{\"status\":498,\"message\":\"Room closed\",\"data\":null}"));
        // The right password, but answerOnce makes this answer the 498 notice.
        TIMMiddleActivity told = middle(TIMMiddleActivity.class, "xhlive://room/" + locked.id + "/1357");
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        assertFalse(told.isFinishing());
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // Confirming the notice finishes the screen at once.
        assertTrue(told.isFinishing());
        // The one-off answer is used up, so the right password now enters the room.
        TIMMiddleActivity right = middle(TIMMiddleActivity.class, "xhlive://room/" + locked.id + "/1357");
        TestServer.await(right::isFinishing);
        assertEquals(locked.id, shadowOf(right).getNextStartedActivity().getStringExtra(RoomActivity.EXTRA_ROOM_ID));
    }

    /**
     * Each link must finish the middle screen and start one activity, which is returned.
     */
    private Intent imLink(String link) {
        TIMMiddleActivity page = middle(TIMMiddleActivity.class, link);
        assertTrue(link, page.isFinishing());
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void imLinksOpenTheirScreens() {
        TestServer.login("13700000121");
        String url = TestServer.server().root() + "/web/news.html";
        assertEquals(url, imLink(url).getDataString());
        assertEquals(url, imLink("xhlive://url/" + url).getStringExtra(WebActivity.EXTRA_WEB_URL));
        assertEquals(PayActivity.class.getName(), imLink("xhlive://recharge").getComponent().getClassName());
        assertEquals(RealNameInfoActivity.class.getName(), imLink("xhlive://realName").getComponent().getClassName());
        assertTrue(imLink("xhlive://joinQQ").getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
        // customer service needs storage first; once granted it opens
        TIMMiddleActivity service = middle(TIMMiddleActivity.class, "xhlive://customerService");
        // The request is answered by hand: the permission is granted on the app and the result
        // delivered with PERMISSION_GRANTED.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(service).getLastRequestedPermission();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        service.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(ServiceHelpActivity.class.getName(), next(service));
        assertTrue(service.isFinishing());
    }

    @Test
    public void realNameInfoOfAnUnverifiedUserShowsTheServersWord() {
        TestServer.login("13700000122");
        Robolectric.buildActivity(RealNameInfoActivity.class).setup();
        // The toast text is the message of the server's answer for a user with no verified name.
        TestServer.await(() -> "Not verified yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theNewMessageNoticeSwitchIsKept() {
        TestServer.login("13700000123");
        Switch notice = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.newMessageSwitch);
        // The switch is flipped on one screen and read on a new one, which must show the opposite
        // of the starting value.
        boolean was = notice.isChecked();
        notice.performClick();
        Switch again = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.newMessageSwitch);
        assertEquals(!was, again.isChecked());
    }
}
