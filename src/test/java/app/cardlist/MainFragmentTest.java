/*
 * Robolectric tests that log a test user into TestServer, open MainActivity through its launch
 * method, and check what the main fragment shows and which screens it starts. openMain builds the
 * activity from the intent the launcher started and waits for the container fragment to appear.
 * Tests seed server state before opening the screen, either directly under the ServerState lock or
 * through real ApiClient calls. They then poll with TestServer.await until the UI reflects that
 * state. Each test logs in with its own phone number.
 */
package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.BindPhoneActivity;
import com.obleza.liveroom.activity.CheckNameInfoActivity;
import com.obleza.liveroom.activity.MainActivity;
import com.obleza.liveroom.activity.PayActivity;
import com.obleza.liveroom.activity.RealNameInfoActivity;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.activity.SearchActivity;
import com.obleza.liveroom.activity.UserInfoEditActivity;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.device.FastClickUtils;
import app.device.UserSession;

/** The main screen a logged-in user lands on: its tabs, the hall, the my-room page and the mine page. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /** Opens MainActivity the way LoginActivity does and returns its MainFragment. */
    static MainFragment openMain() {
        // LoginActivity launches it; any activity context does
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // Captures the intent that launch actually starts instead of building one by hand, so the
        // test sees the same extras the app sends.
        MainActivity.launch(login, 6000, 0, "");
        Intent intent = shadowOf(login).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits because the container can still be empty right after setup.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mainScreenShowsTabsAndLoadsHall() {
        TestServer.login("13900000101");
        MainFragment main = openMain();

        // Four tabs, indexed by the TAB_ constants used below.
        assertEquals(4, main.tabLayout.getTabCount());
        CardListFragment2 hall = (CardListFragment2) main.pagerAdapter.getFragment(MainFragment.TAB_HALL);
        // The hall list is created with type 2001, the same value the search screen receives as
        // its from extra in the next test.
        assertEquals(2001, hall.getType());
        // the server's seeded rooms of other users show as cards
        TestServer.await(() -> hall.adapter.cards.size() > 0);
    }

    @Test
    public void hallSearchOpensTheSearchScreen() {
        TestServer.login("13900000105");
        View hall = openMain().pagerAdapter.getFragment(MainFragment.TAB_HALL).getView();
        assertTrue(hall.findViewById(R.id.titleText).isShown());
        // A drag with no distances is a down followed by an up at the same point, a tap delivered
        // through real touch dispatch.
        RoomSearchFragmentTest.drag(hall.findViewById(R.id.search));
        // Runs the queued click before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2001, search.getIntExtra("from", 0));
    }

    @Test
    public void myRoomTabListsRoomsAndEntersOwnRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ServerState.User me = TestServer.login("13900000102");
        String visited = TestServer.server().state.userForPhone("13800000001").room.id;
        // Entering and then collecting another user's room fills the recent and collected lists
        // through the real API.
        ApiClient.api().enterRoom(visited, "").execute();
        ApiClient.api().collect(visited).execute();
        MainFragment main = openMain();

        main.tabLayout.getTabAt(MainFragment.TAB_MY_ROOM).select();
        MyRoomFragment myRoom = (MyRoomFragment) main.pagerAdapter.getFragment(MainFragment.TAB_MY_ROOM);
        // myRoom is filled in only after the tab's request completes.
        TestServer.await(() -> myRoom.myRoom != null);
        assertEquals(me.room.id, myRoom.myRoom.getId());
        assertEquals(me.room.name, myRoom.myRoomNameView.getText().toString());
        // recent and collected hold the visited room, managed the user's own
        String[] expected = {visited, visited, me.room.id};
        // Tabs 0, 1 and 2 are recent, collected and managed, matching expected by index.
        for (int tab = 0; tab < 3; tab++) {
            myRoom.tabLayout.getTabAt(tab).select();
            CardListFragment2 list = (CardListFragment2) myRoom.pagerAdapter.getFragment(tab);
            // Also waits for isLoading to clear, so a load still in flight cannot change the list
            // after the check.
            TestServer.await(() -> list.adapter.cards.size() == 1 && !list.isLoading);
            assertEquals(expected[tab], list.adapter.cards.get(0).getRoomList().get(0).getId());
        }

        myRoom.getView().findViewById(R.id.enterMyRoom).performClick();
        // getNextStartedActivity removes each intent it returns, so each poll looks at the next
        // started activity until one carries the user's own room id.
        TestServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && me.room.id.equals(next.getStringExtra(RoomActivity.EXTRA_ROOM_ID));
        });
    }

    /** Opens the main screen's mine tab; taps start over with the double-tap guard cleared. */
    static MineFragment openMine() throws Exception {
        // Reflection sets the static lastClickTime to 0, so a click from an earlier test cannot
        // make the first tap here look like a double tap.
        Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        MainFragment main = openMain();
        main.tabLayout.getTabAt(MainFragment.TAB_MINE).select();
        MineFragment mine = (MineFragment) main.pagerAdapter.getFragment(MainFragment.TAB_MINE);
        // The gift wall is requested when the tab opens; waiting for items ensures its data has
        // arrived.
        TestServer.await(() -> mine.giftAdapter != null && mine.giftAdapter.getItemCount() > 0);
        return mine;
    }

    @Test
    public void mineTabShowsProfileGiftWallAndFreshCoins() throws Exception {
        ServerState.User me = TestServer.login("13900000103");
        ServerState state = TestServer.server().state;
        JsonObject receiver = new JsonObject();
        receiver.addProperty("id", me.id);
        JsonObject roses = new JsonObject();
        roses.add("receiveUser", receiver);
        roses.addProperty("giftId", 1);
        roses.addProperty("giftNum", 3);
        // Both changes are made together under the state's lock, so a request never sees the gift
        // record without the new balance.
        synchronized (state) {
            // A gift record naming this user as receiver with three of gift 1, which the gift wall
            // assertions below expect.
            me.room.giftRecords.add(roses);
            me.coins = 4321;
        }
        MineFragment mine = openMine();
        assertEquals(me.nickName, mine.nameText.getText().toString());
        // one of the server's four gifts is owned, three of it
        TestServer.await(() -> "1/4".equals(mine.giftTypeNumText.getText().toString()));
        assertTrue(mine.giftNumText.getText().toString().contains("3"));
        TestServer.await(() -> "4321".equals(mine.coinNumText.getText().toString()));

        // a recharge elsewhere refreshes the account, whose broadcast updates the balance
        synchronized (state) {
            me.coins = 4381;
        }
        UserSession.getInstance().refreshAccountInfo();
        TestServer.await(() -> "4381".equals(mine.coinNumText.getText().toString()));
    }

    private static Intent tap(View view) {
        // Advances the main looper's clock by a second first, so consecutive taps are spaced apart
        // for FastClickUtils.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // Null if the click started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        TestServer.login("13900000104");
        MineFragment mine = openMine();
        View view = mine.getView();
        LoginInfo login = UserSession.getInstance().getLoginInfo();

        // real name: a phone but no ID card yet → ID check; no phone → bind one first; both → the info
        assertEquals(CheckNameInfoActivity.class.getName(), tap(view.findViewById(R.id.myInfoRealNameLayout)).getComponent().getClassName());
        // Each branch is reached by editing the session's LoginInfo between taps.
        login.setPhoneNumber("");
        Intent bind = tap(view.findViewById(R.id.myInfoRealNameLayout));
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The real-name path passes intentType 3 to BindPhoneActivity.
        assertEquals(3, bind.getIntExtra("intentType", 0));
        login.setPhoneNumber("13900000104");
        login.setRealIdcard("110101199001011234");
        assertEquals(RealNameInfoActivity.class.getName(), tap(view.findViewById(R.id.myInfoRealNameLayout)).getComponent().getClassName());

        assertEquals(PayActivity.class.getName(), tap(view.findViewById(R.id.myInfoCoinCharge)).getComponent().getClassName());
        assertEquals(UserInfoEditActivity.class.getName(), tap(view.findViewById(R.id.myInfoEditBtn)).getComponent().getClassName());
    }
}
