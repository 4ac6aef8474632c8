package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.liveroom.card.RoomCardViewHolder;
import app.liveroom.card.SingleRoomCardHolder;
import app.liveroom.card.ThreeRoomCardHolder;
import app.liveroom.card.TwoRoomCardHolder;
import app.room.dialog.NoticeDialog;

/** The room card lists: paging through the hall, its card types, touches, its refresh after a room, entering a room from a card, un-collecting. */
@RunWith(RobolectricTestRunner.class)
public class RoomSearchFragmentTest {

    @Test
    public void hallLoadsNextPageAtTheEnd() {
        ServerState state = TestServer.server().state;
        // more rooms of other users than one page (10) holds
        for (int i = 0; i < 12; i++) {
            state.userForPhone("1371000" + String.format("%04d", i));
        }
        TestServer.login("13900000201");
        CardListFragment2 hall = (CardListFragment2) MainFragmentTest.openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL);
        TestServer.await(() -> hall.pageInfo != null && !hall.isLoading);
        assertEquals(0, hall.pageInfo.getIndex());
        // ten rooms: a big card, one of two, one of three, then four of one
        assertEquals(7, hall.adapter.cards.size());

        // scrolling to the last card and letting the list settle asks for page 1
        hall.recyclerView.scrollToPosition(hall.adapter.getItemCount() - 1);
        TestServer.await(() -> true);
        hall.recyclerView.smoothScrollBy(0, 1);
        TestServer.await(() -> hall.pageInfo.getIndex() == 1 && !hall.isLoading);
        assertTrue(hall.adapter.cards.size() > 7);
    }

    @Test
    public void hallShowsACardOfEachType() {
        TestServer.login("13900000206");
        CardListFragment2 hall = (CardListFragment2) MainFragmentTest.openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL);
        TestServer.await(() -> hall.pageInfo != null && !hall.isLoading);
        // seven rooms of others at least: a big card, then one of two, one of three and one of one
        Class<?>[] holders = {RoomCardViewHolder.class, TwoRoomCardHolder.class, ThreeRoomCardHolder.class, SingleRoomCardHolder.class};
        for (int i = 0; i < holders.length; i++) {
            hall.recyclerView.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = hall.recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(holders[i], holder.getClass());
            assertTrue(holder.itemView.isShown());
        }
    }

    @Test
    public void hallRefreshesSoonAfterLeavingARoom() {
        TestServer.login("13900000204");
        CardListFragment2 hall = (CardListFragment2) MainFragmentTest.openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL);
        TestServer.await(() -> hall.pageInfo != null && !hall.isLoading);
        PageInfo shown = hall.pageInfo;

        // RoomActivity tells the app when the user leaves a room
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(RoomActivity.ACTION_EXIT_ROOM));
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertFalse(hall.refreshLayout.isRefreshing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(hall.refreshLayout.isRefreshing());
        TestServer.await(() -> hall.pageInfo != shown && !hall.refreshLayout.isRefreshing());
    }

    /** A finger put on the view near its top, moved down by each distance in turn, then lifted. */
    static void drag(View view, float... distances) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 5;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float distance : distances) {
            y += distance;
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pullingTheHallDownShowsTheRefreshSpinner() {
        TestServer.login("13900000205");
        CardListFragment2 hall = (CardListFragment2) MainFragmentTest.openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL);
        TestServer.await(() -> hall.pageInfo != null && !hall.isLoading);
        // past the refresh distance; the reload itself waits for the spinner's animation, which
        // Robolectric does not draw
        drag(hall.recyclerView, 40, 600);
        assertTrue(hall.refreshLayout.isRefreshing());
    }

    @Test
    public void tappingACardEntersTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        TestServer.login("13900000202");
        CardListFragment2 hall = (CardListFragment2) MainFragmentTest.openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL);
        TestServer.await(() -> hall.adapter.cards.size() > 0 && hall.recyclerView.findViewHolderForAdapterPosition(0) != null);

        drag(hall.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        // Robolectric's network is mobile data, so the data-use notice comes first
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && RoomActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void longPressOnCollectedRoomUnCollectsIt() throws Exception {
        TestServer.login("13900000203");
        String roomId = TestServer.server().state.userForPhone("13800000000").room.id;
        ApiClient.api().collect(roomId).execute();
        MainFragment main = MainFragmentTest.openMain();
        main.tabLayout.getTabAt(MainFragment.TAB_MY_ROOM).select();
        MyRoomFragment myRoom = (MyRoomFragment) main.pagerAdapter.getFragment(MainFragment.TAB_MY_ROOM);
        TestServer.await(() -> myRoom.tabLayout != null);
        myRoom.tabLayout.getTabAt(1).select();
        CardListFragment2 collected = (CardListFragment2) myRoom.pagerAdapter.getFragment(1);
        assertEquals(2004, collected.getType());
        TestServer.await(() -> collected.adapter.cards.size() == 1
                && collected.recyclerView.findViewHolderForAdapterPosition(0) != null);

        collected.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        NoticeDialog confirm = (NoticeDialog) ShadowDialog.getLatestDialog();
        // no "Don't show again" box on a confirm that doesn't ask for it
        assertEquals(android.view.View.GONE, confirm.checkBox.getVisibility());
        confirm.confirmButton.performClick();
        // the server no longer lists the room among the collected ones
        TestServer.await(() -> collected.adapter.cards.isEmpty() && !collected.isLoading);
    }
}
