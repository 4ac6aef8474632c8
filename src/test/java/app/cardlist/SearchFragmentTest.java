/*
 * Drives the search screen under Robolectric against the in-process TestServer. Before each test,
 * a fixed user is logged in and SearchActivity is started through its own start helper. Setup then
 * waits until the SearchFragment and its room result adapter exist. Keywords are entered by
 * setting the input text and firing the search editor action, the same path the keyboard's search
 * key takes. Each test waits with TestServer.await for answers from the server threads, then
 * checks adapters, the pager tab, dialogs, started intents, toasts and the history kept in
 * AppPrefs.
 */
package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.ChatActivity;
import com.obleza.liveroom.activity.ReportActivity;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.activity.SearchActivity;
import com.obleza.liveroom.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.AppPrefs;
import app.room.dialog.NoticeDialog;
import app.room.dialog.PasswordDialog;

/** The search screen: rooms, users and the keyword history. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Set by openSearch before every test; the tests reach the result and history fragments only
     * through it.
     */
    SearchFragment search;

    @Before
    public void openSearch() {
        // The search requests need a logged-in session, so the login comes before any activity is
        // built.
        TestServer.login("13900000301");
        // the my-room page opens it with from 2002
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called on a plain host activity so its started intent can be taken from the
        // shadow. The real SearchActivity is then built from that intent, keeping whatever extras
        // start put on it.
        SearchActivity.start(main, 2002);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The fragment may not be in R.id.container right after setup, so the cast below waits
        // until findFragmentById returns it.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The tests read roomFragment.adapter directly, so setup waits for it to be non-null
        // before any keyword is submitted.
        TestServer.await(() -> search.resultFragment.roomFragment.adapter != null);
    }

    /**
     * Sets the text first and then fires IME_ACTION_SEARCH on the EditText, which dispatches to
     * its editor action listener. The action reads the text just set, so the order of the two
     * calls matters.
     */
    private void submit(String keyword) {
        search.inputEditText.setText(keyword);
        search.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsRoomsByName() {
        submit("Movie");
        RoomSearchFragment rooms = search.resultFragment.roomFragment;
        // Waits for at least one card and for loading to end, so the first card is a finished
        // result and not an empty page.
        TestServer.await(() -> rooms.adapter.cards.size() > 0 && !rooms.isLoading);
        // A submitted search moves the pager to the result tab.
        assertEquals(SearchFragment.TAB_RESULT, search.viewPager.getCurrentItem());
        // Cards hold lists of rooms, so the expected room is the first room of the first card.
        assertEquals("Movie club", rooms.adapter.cards.get(0).getRoomList().get(0).getName());
    }

    @Test
    public void userTabFindsUsersByNickname() {
        submit("Host");
        // User results are only read after tab 1 is selected.
        search.resultFragment.tabLayout.getTabAt(1).select();
        UserSearchFragment users = search.resultFragment.userFragment;
        // The wait needs three or more users back and no load in flight before the first user's
        // nickname is checked.
        TestServer.await(() -> UserSearchFragment.getAdapter(users) != null
                && UserSearchFragment.getAdapter(users).users.size() >= 3 && !UserSearchFragment.isLoading(users));
        assertTrue(UserSearchFragment.getAdapter(users).users.get(0).getNickName().contains("Host"));
    }

    @Test
    public void aFoundUsersCardOffersHelloAndReport() {
        submit("Host");
        search.resultFragment.tabLayout.getTabAt(1).select();
        UserSearchFragment users = search.resultFragment.userFragment;
        TestServer.await(() -> UserSearchFragment.getAdapter(users) != null
                && UserSearchFragment.getAdapter(users).users.size() > 0 && !UserSearchFragment.isLoading(users));
        // The same card is clicked once per button: each click opens a fresh dialog, and the
        // button in it starts the next screen. getNextStartedActivity consumes that intent, so the
        // second round sees only its own.
        for (int button : new int[]{R.id.sayHello, R.id.report}) {
            UserSearchFragment.getRecyclerView(users).findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            Intent next = shadowOf(search.getActivity()).getNextStartedActivity();
            assertEquals(button == R.id.sayHello ? ChatActivity.class.getName() : ReportActivity.class.getName(),
                    next.getComponent().getClassName());
        }
    }

    @Test
    public void cancelClosesTheSearch() {
        // Tapping cancel finishes the hosting activity.
        search.getView().findViewById(R.id.cancelText).performClick();
        assertTrue(search.getActivity().isFinishing());
    }

    @Test
    public void keywordsGoToHistoryAndCanBeCleared() {
        // Night is submitted twice but stored once, so the history holds two keys. It is kept in
        // AppPrefs under searchHistoryKeys as a JSON array string.
        submit("Night");
        submit("Game");
        submit("Night");
        assertEquals("[\"Night\",\"Game\"]", AppPrefs.getInstance(search.getContext()).getString("searchHistoryKeys"));
        assertEquals(2, search.historyFragment.adapter.getItemCount());

        // Clearing first asks for confirmation in a NoticeDialog. Its confirm button empties the
        // in-memory list, the adapter and the stored preference, which ends as an empty string,
        // not an empty array.
        search.historyFragment.clearButton.performClick();
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals(0, search.historyKeys.size());
        assertEquals(0, search.historyFragment.adapter.getItemCount());
        assertEquals("", AppPrefs.getInstance(search.getContext()).getString("searchHistoryKeys"));
    }

    @Test
    public void lockedRoomAsksForItsPassword() {
        // Another user's room is changed directly in the server state, so the search finds a
        // locked room whose password is known.
        ServerState.Room locked = TestServer.server().state.userForPhone("13700009999").room;
        locked.name = "Quiet corner";
        locked.lock = true;
        locked.password = "2468";
        // Entering a room goes through a permission step, so these four are granted up front and
        // no request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        submit("Quiet corner");
        RoomSearchFragment rooms = search.resultFragment.roomFragment;
        TestServer.await(() -> rooms.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The click first shows a NoticeDialog, which is confirmed to go on toward the room.
        rooms.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();

        // 425: the password dialog; a wrong password (422) keeps it open, the right one enters
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        // 1111 is wrong: the server's answer shows the Wrong password toast and the dialog stays
        // shown for another try.
        dialog.onComplete("1111");
        TestServer.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // With the right password the room screen is started. The wait peeks so the intent stays
        // queued, and the final check consumes it to read the room id.
        dialog.onComplete("2468");
        TestServer.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && RoomActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(locked.id, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(RoomActivity.EXTRA_ROOM_ID));
    }
}
