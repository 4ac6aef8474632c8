/*
 * Checks buying room play time with coins. open logs in a buyer, sets their coins on the server
 * and refreshes the session until it reports the same count. It then shows PlayTimeBuyDialog for
 * the owner's room and waits for its two packs. The tests compare server state, session and toasts
 * after the buy button.
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.device.UserSession;

/** Buying play time for a room with coins (playTimeCommodityList, buyPlayTime). */
@RunWith(RobolectricTestRunner.class)
public class PlayTimeBuyDialogTest {

    /**
     * The wait on getCoins makes the session agree with the server before the dialog opens; the
     * too-few-coins case depends on the session's count.
     */
    static PlayTimeBuyDialog open(String phone, String ownerPhone, long coins) {
        TestServer.login(phone);
        TestServer.giveCoins(phone, coins);
        UserSession.getInstance().refreshAccountInfo();
        TestServer.await(() -> UserSession.getInstance().getAccountInfo() != null
                && UserSession.getInstance().getAccountInfo().getCoins() == coins);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayTimeBuyDialog dialog = new PlayTimeBuyDialog(activity, TestServer.server().state.userForPhone(ownerPhone).room.id);
        dialog.show();
        // Exactly two packs must be listed before any test clicks buy.
        TestServer.await(() -> dialog.adapter.getItemCount() == 2);
        return dialog;
    }

    @Test
    public void buysTheSelectedPackForTheRoom() {
        PlayTimeBuyDialog dialog = open("13900000701", "13800000701", 100);
        ServerState.Room room = TestServer.server().state.userForPhone("13800000701").room;
        // the first pack (30 minutes for 30 coins) is preselected
        dialog.findViewById(R.id.buy).performClick();
        TestServer.await(() -> !dialog.isShowing());
        // 30 minutes is 30 × 60,000 ms = 1,800,000 ms, added to a room that starts at zero, as the
        // second test shows.
        assertEquals(30 * 60_000L, room.remainPlayTime);
        // 100 coins minus the 30-coin pack leaves 70, both on the server and in the session.
        assertEquals(70, TestServer.server().state.userForPhone("13900000701").coins);
        assertEquals(70, UserSession.getInstance().getAccountInfo().getCoins());
    }

    @Test
    public void tooFewCoinsStopsBeforeAnyRequest() {
        PlayTimeBuyDialog dialog = open("13900000702", "13800000702", 10);
        // 10 coins are fewer than the preselected 30-coin pack. So a toast is shown, the dialog
        // stays and the room's time stays 0.
        dialog.findViewById(R.id.buy).performClick();
        assertEquals(dialog.getContext().getString(R.string.play_time_buy_failed_by_coins_not_enough),
                ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, TestServer.server().state.userForPhone("13800000702").room.remainPlayTime);
    }
}
