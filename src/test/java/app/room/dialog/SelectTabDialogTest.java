/*
 * Shows SelectTabDialog as a fragment for another user's room and records its listener callbacks
 * in a list and a counter. A pick with no play time calls only onBuyClick and keeps the dialog.
 * After setPlayTimeMillis gives it time, the same pick reaches onSelected and the dialog fragment
 * is removed.
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.obleza.liveroom.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The game picker's play-time gate: with no time left a pick asks to buy time instead. */
@RunWith(RobolectricTestRunner.class)
public class SelectTabDialogTest {

    @Test
    public void noPlayTimeLeftAsksToBuyInsteadOfPicking() {
        TestServer.login("13900000801");
        String roomId = TestServer.server().state.userForPhone("13800000801").room.id;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectTabDialog dialog = new SelectTabDialog(activity, 1, roomId, true, "", 2);
        List<Object> picked = new ArrayList<>();
        // A one-element array, because the anonymous listener cannot assign to a local int.
        int[] buys = {0};
        dialog.setListener(new SelectTabDialog.PlayTimeListener() {
            @Override
            public void onBuyClick() {
                buys[0]++;
            }

            @Override
            public void onSelected(Object object) {
                picked.add(object);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "select");
        // Items are only clicked once the pager adapter has at least one page.
        TestServer.await(() -> dialog.pagerAdapter != null && dialog.pagerAdapter.getCount() > 0);

        Object game = new Object();
        dialog.onItemClick(game);
        assertEquals(1, buys[0]);
        assertTrue(picked.isEmpty());
        assertTrue(dialog.getDialog().isShowing());

        // 60,000 ms of play time lets the next pick through.
        dialog.setPlayTimeMillis(60_000);
        dialog.onItemClick(game);
        // With a condition that is already true, await just idles the main looper once, so the
        // dismissal completes before the fragment lookup.
        TestServer.await(() -> true);
        assertEquals(game, picked.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("select"));
    }
}
