package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.device.AppPrefs;
import app.room.dialog.NoticeDialog;

/** The search screen: rooms, users and the keyword history. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    SearchFragment search;

    @Before
    public void openSearch() {
        TestServer.login("13900000301");
        // the my-room page opens it with from 2002
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(main, 2002);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TestServer.await(() -> search.resultFragment.roomFragment.adapter != null);
    }

    private void submit(String keyword) {
        search.inputEditText.setText(keyword);
        search.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsRoomsByName() {
        submit("Movie");
        RoomSearchFragment rooms = search.resultFragment.roomFragment;
        TestServer.await(() -> rooms.adapter.cards.size() > 0 && !rooms.isLoading);
        assertEquals(SearchFragment.TAB_RESULT, search.viewPager.getCurrentItem());
        assertEquals("Movie club", rooms.adapter.cards.get(0).getRoomList().get(0).getName());
    }

    @Test
    public void userTabFindsUsersByNickname() {
        submit("Host");
        search.resultFragment.tabLayout.getTabAt(1).select();
        UserSearchFragment users = search.resultFragment.userFragment;
        TestServer.await(() -> UserSearchFragment.getAdapter(users) != null
                && UserSearchFragment.getAdapter(users).users.size() >= 3 && !UserSearchFragment.isLoading(users));
        assertTrue(UserSearchFragment.getAdapter(users).users.get(0).getNickName().contains("Host"));
    }

    @Test
    public void keywordsGoToHistoryAndCanBeCleared() {
        submit("Night");
        submit("Game");
        submit("Night");
        assertEquals("[\"Night\",\"Game\"]", AppPrefs.getInstance(search.getContext()).getString("searchHistoryKeys"));
        assertEquals(2, search.historyFragment.adapter.getItemCount());

        search.historyFragment.clearButton.performClick();
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals(0, search.historyKeys.size());
        assertEquals(0, search.historyFragment.adapter.getItemCount());
        assertEquals("", AppPrefs.getInstance(search.getContext()).getString("searchHistoryKeys"));
    }
}
