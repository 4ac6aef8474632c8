/*
 * Exercises the recharge screen, the WeChat and QQ wallet callback screens, the record pages and
 * the report screen against TestServer. Payment tests share one path: PayActivity places an order
 * whose id ends up in AppPrefs and in ServerState, then a wallet callback reports a result, and
 * coins are credited only when the server says the order is paid. Orders are placed with Alipay,
 * which ends in the pay_failed toast unless PayTask.answerNext primes an answer, so the order
 * exists unpaid and each test either marks it paid or leaves it. Report tests open ReportActivity
 * for a room or user and read back the last report the server stored.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.bean.ImageItem;
import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.app.qqapi.QQPayCallbackActivity;
import com.obleza.liveroom.app.wxapi.WXPayEntryActivity;
import com.obleza.liveroom.server.ServerState;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import app.device.AppPrefs;
import app.device.UserSession;

/** Recharge, the pay-result pages and reports against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every submit in these tests goes through Taps, so its helper is reset before each test.
        Taps.reset();
    }

    /** Orders the first coin pack with Alipay. */
    private PayActivity payWithAlipay() {
        PayActivity page = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The coin packs arrive from the server asynchronously; submit must wait for them or there
        // is no pack to order.
        TestServer.await(() -> page.commodityAdapter.getCommodities() != null);
        ((CheckBox) page.findViewById(R.id.payPolicy)).setChecked(true);
        page.platformRadioGroup.check(R.id.ali_pay_rb);
        Taps.tap(page.findViewById(R.id.submitPay));
        return page;
    }

    /** Orders the first coin pack with Alipay; there is no Alipay here, so the order stays unpaid. */
    private PayActivity orderWithAlipay() {
        PayActivity page = payWithAlipay();
        // The pay_failed toast marks the end of the Alipay step, by which point the order has been
        // created on the server.
        TestServer.await(() -> app.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    /** WeChat's word that the order was paid, as its entry screen gets it. */
    private static WXPayEntryActivity weChatSaysPaid(String orderId) {
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // extData carries the order id, which the entry screen uses to look up the order to
        // verify.
        resp.extData = orderId;
        page.onResp(resp);
        return page;
    }

    @Test
    public void aRechargeWithoutAlipayLeavesTheOrderUnpaidAndUncredited() {
        ServerState.User user = TestServer.login("13700000201");
        orderWithAlipay();
        // The id kept in AppPrefs must equal the newest server order for this user, so the app
        // stored the id it was given.
        String orderId = AppPrefs.getPayOrderId(app);
        assertEquals(orderId, TestServer.server().state.lastOrderId(user.id));
        // a wallet's word that it was paid is checked with the server, which knows better
        WXPayEntryActivity page = weChatSaysPaid(orderId);
        TestServer.await(page::isFinishing);
        assertEquals(app.getString(R.string.pay_failed_and_retry), ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.coins);
    }

    @Test
    public void aPaidAlipayOrderIsVerifiedAndCredited() throws Exception {
        ServerState.User user = TestServer.login("13700000208");
        ServerState state = TestServer.server().state;
        // the user pays in Alipay
        PayTask.answerNext("9000");
        PayActivity page = payWithAlipay();
        // Alipay tells the server of the order it paid; the app's turn waits on the main looper
        long end = System.currentTimeMillis() + 10_000;
        while (state.lastOrderId(user.id) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The order is marked paid after the app has placed it, so the app's later verification
        // finds it paid.
        state.markPaid(state.lastOrderId(user.id));
        TestServer.await(page::isFinishing);
        assertEquals(app.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(user.coins > 0);
        // The session's coins must equal the server's, so the client refreshed the account after
        // verification.
        assertEquals(user.coins, UserSession.getInstance().getAccountInfo().getCoins());
    }

    @Test
    public void aPaidQqWalletOrderIsVerifiedAndCredited() {
        ServerState.User user = TestServer.login("13700000202");
        orderWithAlipay();
        String orderId = TestServer.server().state.lastOrderId(user.id);
        TestServer.server().state.markPaid(orderId);
        // retCode 0 reports success and spData carries the order id as a URL-encoded sp_billno
        // pair, %3D being an encoded equals sign, which QQPayCallbackActivity reads to find the
        // order.
        Intent answer = new Intent(app, QQPayCallbackActivity.class)
                .putExtra("retCode", 0).putExtra("spData", "sp_billno%3D" + orderId);
        QQPayCallbackActivity page = Robolectric.buildActivity(QQPayCallbackActivity.class, answer).setup().get();
        TestServer.await(page::isFinishing);
        assertEquals(app.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(user.coins > 0);
        assertEquals(user.coins, UserSession.getInstance().getAccountInfo().getCoins());
    }

    @Test
    public void aPaidWeChatOrderIsVerifiedAndCredited() {
        ServerState.User user = TestServer.login("13700000203");
        orderWithAlipay();
        String orderId = TestServer.server().state.lastOrderId(user.id);
        // Unlike the unpaid case, the order is marked paid before WeChat's answer arrives, so
        // verification credits it.
        TestServer.server().state.markPaid(orderId);
        WXPayEntryActivity page = weChatSaysPaid(orderId);
        TestServer.await(page::isFinishing);
        assertEquals(app.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertEquals(user.coins, UserSession.getInstance().getAccountInfo().getCoins());
        assertTrue(user.coins > 0);
    }

    @Test
    public void aUserReportWithAReasonIsSent() {
        TestServer.login("13700000204");
        ReportActivity page = openReport("1", ReportActivity.TYPE_USER);
        // The first reason row is chosen before submitting the user report.
        page.reasonRecyclerView.getChildAt(0).performClick();
        Taps.tap(page.findViewById(R.id.report_submit));
        TestServer.await(page::isFinishing);
        assertEquals(app.getString(R.string.request_report_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledWeChatPaymentCancelsTheOrder() {
        ServerState.User user = TestServer.login("13700000205");
        orderWithAlipay();
        ServerState state = TestServer.server().state;
        String orderId = state.lastOrderId(user.id);
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL finishes the entry page at once, while the server-side cancel is
        // asynchronous, so the order's state is polled under the state lock.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        page.onResp(resp);
        assertTrue(page.isFinishing());
        TestServer.await(() -> {
            synchronized (state) {
                return "cancelled".equals(state.orders.get(orderId).get("state").getAsString());
            }
        });
    }

    @Test
    public void theRecordPagesLoadTheConfiguredTabs() throws Exception {
        TestServer.login("13700000206");
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Loads the config through a synchronous execute() and saves it, so the record pages read
        // the URLs this server configured.
        prefs.saveConfigInfo(com.obleza.liveroom.http.ApiClient.api().initConfig().execute().body().getData());
        TradeRecordActivity trade = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        // Tab order matters: index 0 must show the pay record URL and index 1 the consume record
        // URL.
        assertEquals(prefs.getStringValue("payRecordUrl"), trade.webViews.get(0).getUrl());
        assertEquals(prefs.getStringValue("consumeRecordUrl"), trade.webViews.get(1).getUrl());
        assertEquals(app.getString(R.string.tab_send_trade), ((TextView) trade.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        GiftRecordActivity gifts = Robolectric.buildActivity(GiftRecordActivity.class).setup().get();
        assertEquals(prefs.getStringValue("receiveGiftRecordUrl"), gifts.webViews.get(0).getUrl());
        assertEquals(prefs.getStringValue("sendGiftRecordUrl"), gifts.webViews.get(1).getUrl());
        assertEquals(app.getString(R.string.tab_send_gift), ((TextView) gifts.tabLayout.getTabAt(1).getCustomView()).getText().toString());
    }

    @Test
    public void aRoomReportCarriesAtMostThreePickedImages() throws Exception {
        ServerState.User user = TestServer.login("13700000207");
        DeviceImages images = DeviceImages.install();
        // Four images are installed, one more than the three the picker accepts.
        for (int i = 0; i < 4; i++) {
            images.add("Pictures", "shot" + i + ".jpg");
        }
        ReportActivity page = openReport(user.room.id, ReportActivity.TYPE_ROOM);
        page.imageRecyclerView.getChildAt(0).performClick();
        // The add cell started the picker for a result; its intent builds the picker here and
        // routes the result back later.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectReportImageActivity picker = Robolectric.buildActivity(SelectReportImageActivity.class, pick).setup().get();
        // The picker's views are reached by position: the root's child 0 is clicked below to
        // finish picking, and child 1 is the grid.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Images load asynchronously, so the grid is awaited until all four are listed.
        TestServer.await(() -> grid.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            grid.performItemClick(cell, i, i);
        }
        // Picking all four leaves the fourth refused, with the select-limit toast formatted with
        // 3.
        assertEquals(app.getString(R.string.ip_select_limit, 3), ShadowToast.getTextOfLatestToast());
        root.getChildAt(0).performClick();
        // The picker's result code and intent are handed to the report page by hand, under the
        // same request intent.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(3, page.selectedImages.size());
        // the add button and the three thumbnails sit side by side in the horizontal list
        ShadowLooper.idleMainLooper();
        // 4 = the add button plus three thumbnails.
        assertEquals(4, page.imageRecyclerView.getChildCount());

        page.reasonRecyclerView.getChildAt(0).performClick();
        Taps.tap(page.findViewById(R.id.report_submit));
        TestServer.await(page::isFinishing);
        JsonObject report = lastReport();
        assertEquals("reportRoom", report.get("kind").getAsString());
        assertEquals(user.room.id, report.get("roomId").getAsString());
        assertEquals(3, report.getAsJsonArray("images").size());
    }

    @Test
    public void anImageThatCannotBeReadEndsTheSubmitAndIsNotSentOnceRemoved() throws Exception {
        ServerState.User user = TestServer.login("13700000209");
        ReportActivity page = openReport(user.room.id, ReportActivity.TYPE_ROOM);
        // two picked images, the second gone from storage before the report is sent
        java.util.ArrayList<ImageItem> picked = new java.util.ArrayList<>();
        for (String name : new String[]{"kept.jpg", "gone.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = new java.io.File(app.getCacheDir(), name).getPath();
            picked.add(item);
        }
        DeviceImages.writeJpeg(picked.get(0).path);
        // Delivers the picks as the picker would, with the select-image request code, result code
        // 1004 and the extra_result_items list.
        page.onActivityResult(ReportActivity.REQUEST_CODE_SELECT_IMAGE, 1004, new Intent().putExtra("extra_result_items", picked));
        page.reasonRecyclerView.getChildAt(0).performClick();
        Taps.tap(page.findViewById(R.id.report_submit));
        // The loading dialog is captured right after submit, so the test can check the failed read
        // closes it.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The unreadable image ends the submit with the request_report_submit toast, shuts the
        // loader and keeps the page open for another try.
        TestServer.await(() -> app.getString(R.string.request_report_submit).equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        assertFalse(page.isFinishing());

        // both images removed, the report goes out with the description alone
        for (int i = 0; i < 2; i++) {
            // Each confirmed removal shifts the rest down, so index 0 is removed twice to clear
            // both images.
            page.onImageClick(0);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        }
        ((android.widget.EditText) page.reasonRecyclerView.getChildAt(0).findViewById(R.id.report_desc)).setText("Loud music all night");
        Taps.tap(page.findViewById(R.id.report_submit));
        TestServer.await(page::isFinishing);
        JsonObject report = lastReport();
        assertEquals("Loud music all night", report.get("content").getAsString());
        // The images field is still sent, as an empty array.
        assertEquals(0, report.getAsJsonArray("images").size());
    }

    /** The report screen for a room or user, once its reasons have loaded. */
    private ReportActivity openReport(String id, int type) {
        Intent intent = new Intent(app, ReportActivity.class)
                .putExtra(ReportActivity.EXTRA_ID, id).putExtra(ReportActivity.EXTRA_TYPE, type);
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Reasons come from the server; waiting for at least one row means callers' getChildAt(0)
        // finds a row.
        TestServer.await(() -> page.reasonRecyclerView.getChildCount() > 0);
        return page;
    }

    private static JsonObject lastReport() {
        ServerState state = TestServer.server().state;
        synchronized (state) {
            // The newest report is read under the state lock; on an empty list get(-1) would
            // throw.
            return state.reports.get(state.reports.size() - 1);
        }
    }
}
