package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.MainActivity;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen a logged-in user lands on: its tabs, the hall and the my-room page. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /** Opens MainActivity the way LoginActivity does and returns its MainFragment. */
    static MainFragment openMain() {
        // LoginActivity launches it; any activity context does
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.launch(login, 6000, 0, "");
        Intent intent = shadowOf(login).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mainScreenShowsTabsAndLoadsHall() {
        TestServer.login("13900000101");
        MainFragment main = openMain();

        assertEquals(4, main.tabLayout.getTabCount());
        CardListFragment2 hall = (CardListFragment2) main.pagerAdapter.getFragment(MainFragment.TAB_HALL);
        assertEquals(2001, hall.getType());
        // the server's seeded rooms of other users show as cards
        TestServer.await(() -> hall.adapter.cards.size() > 0);
    }

    @Test
    public void myRoomTabShowsOwnRoom() {
        ServerState.User me = TestServer.login("13900000102");
        MainFragment main = openMain();

        main.tabLayout.getTabAt(MainFragment.TAB_MY_ROOM).select();
        MyRoomFragment myRoom = (MyRoomFragment) main.pagerAdapter.getFragment(MainFragment.TAB_MY_ROOM);
        TestServer.await(() -> myRoom.myRoom != null);
        assertEquals(me.room.id, myRoom.myRoom.getId());
        assertEquals(me.room.name, myRoom.myRoomNameView.getText().toString());
        assertTrue(myRoom.isResumed());
    }
}
