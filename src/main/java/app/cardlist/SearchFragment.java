/*
 * Runs keyword search on a two-page ViewPager: a history page and a result page. A keyword typed
 * and submitted from the keyboard, or tapped in the history, goes through search, which passes it
 * to the result fragment, switches to the result page, saves it to history, logs an event and
 * refreshes the results. History is kept in historyKeys and stored in AppPrefs under
 * "searchHistoryKeys" as a JSON array string. The same list object is handed to the history
 * fragment, so changes made here appear there after refreshView. Clearing in the history fragment
 * calls back onHistoryCleared, which empties the list and removes the stored value.
 */
package app.cardlist;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ClearEditText;

import com.gyf.immersionbar.ImmersionBar;

import app.device.AppPrefs;
import app.search.history.StatEvents;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchFragment extends BaseFragment implements
        View.OnClickListener, TextView.OnEditorActionListener,
        SearchHistoryFragment.SearchHistoryListener {

    public static final String TAG = SearchFragment.class.getSimpleName();

    /**
     * saveKeyword keeps the history at or below this many entries.
     */
    public static final int MAX_HISTORY_SIZE = 15;

    public static final int TAB_HISTORY = 0;
    public static final int TAB_RESULT = 1;

    public ArrayList<String> historyKeys = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ClearEditText inputEditText;
    public SearchResultFragment resultFragment;
    public SearchHistoryFragment historyFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initViews(View root) {
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        viewPager = root.findViewById(R.id.viewPager);
        TextView cancelText = root.findViewById(R.id.cancelText);
        cancelText.setOnClickListener(this);

        inputEditText = root.findViewById(R.id.inputEditText);
        inputEditText.setClearDrawableId(R.drawable.icon_clear_search);
        inputEditText.setOnEditorActionListener(this);

        setupPager();
    }

    /**
     * Empties the shared list and deletes the stored JSON, so the next loadHistory finds nothing.
     */
    private void clearHistory() {
        if (this.historyKeys.size() > 0) {
            this.historyKeys.clear();
        }
        AppPrefs appPrefs = AppPrefs.getInstance(getContext());
        appPrefs.remove("searchHistoryKeys");
    }

    private void loadHistory() {
        if (this.historyKeys.size() > 0) {
            this.historyKeys.clear();
        }
        // parseHistory yields an empty list for a missing, empty or malformed value, so a bad
        // stored string never fails setup.
        ArrayList<String> keys = this.parseHistory(AppPrefs.getInstance(getContext()).getString("searchHistoryKeys"));
        if (keys.size() > 0) {
            this.historyKeys.addAll(keys);
        }
    }

    private void setupPager() {

        // History is loaded before the history fragment receives the list, so its first render
        // already shows the saved keywords.
        this.loadHistory();

        this.pagerAdapter = new TabPagerAdapter(this.getContext(), getChildFragmentManager());
        this.pagerAdapter.addTab(SearchHistoryFragment.class, BaseFragment.createBundle(type, 3004));
        this.pagerAdapter.addTab(SearchResultFragment.class, BaseFragment.createBundle(type, 3005));

        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(TAB_HISTORY);
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());

        this.historyFragment = (SearchHistoryFragment) this.pagerAdapter.getItem(TAB_HISTORY);
        // Passes the list object itself rather than a copy, so saveKeyword and clearHistory change
        // what the history page displays.
        this.historyFragment.setHistory(this.historyKeys);
        this.historyFragment.setListener(this);

        this.resultFragment = (SearchResultFragment) this.pagerAdapter.getItem(TAB_RESULT);
    }

    private void refreshHistory() {
        this.historyFragment.refreshView();
    }

    @Override
    public void onHistoryCleared() {
        this.clearHistory();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        inputEditText.setText(keyword);
        // Puts the cursor after the inserted keyword.
        this.inputEditText.setSelection(keyword.length());
        this.search(keyword);
        StatEvents.SearchEvents.searchKeywordClick(keyword);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.cancelText) {
            SoftKeyBoardUtil.hideKeyBoard(this.inputEditText);
            // requireNonNull throws if the fragment is no longer attached to an activity when
            // cancel is tapped.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    private void search(String keyword) {

        // The keyword is set before the page switch and the final refresh, so the refresh searches
        // for the new term.
        this.resultFragment.setKeyword(keyword);

        if (viewPager.getCurrentItem() != TAB_RESULT) {
            viewPager.setCurrentItem(TAB_RESULT);
        }

        this.saveKeyword(keyword);
        StatEvents.SearchEvents.searchByKeyword(keyword);

        this.resultFragment.refreshCurrentFragment();
    }

    // Moves the keyword to the front of the history, dropping the oldest entry when full
    private void saveKeyword(String keyword) {

        int existIndex = this.historyKeys.indexOf(keyword);
        if (existIndex >= 0) {
            this.historyKeys.remove(existIndex);
        }

        // The duplicate is removed before the size check, so repeating a keyword never evicts
        // anything. Example: 15 entries plus a new "x" drops index 14 and inserts "x" at 0,
        // leaving 15. With "x" already at index 3, it is removed (14 left), nothing is dropped,
        // and it is reinserted at 0.
        if (this.historyKeys.size() >= MAX_HISTORY_SIZE) {
            this.historyKeys.remove(this.historyKeys.size() - 1);
        }

        this.historyKeys.add(0, keyword);

        // The whole list is saved after every search, and then the history view is refreshed.
        AppPrefs.getInstance(this.getContext()).putString("searchHistoryKeys", encodeHistory(this.historyKeys));

        this.refreshHistory();
    }

    private ArrayList<String> parseHistory(String json) {

        ArrayList<String> keys = new ArrayList<>();

        // For a null or empty value, the empty list is returned. On a JSONException, the entries
        // read before the failure are kept.
        if (json != null && json.length() > 0) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    keys.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return keys;
    }

    private String encodeHistory(ArrayList<String> keys) {
        // An empty list is stored as "" rather than "[]". parseHistory reads "" back as an empty
        // list through its length check.
        if (keys == null || keys.size() == 0) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        for (String key : keys) {
            jsonArray.put(key);
        }
        return jsonArray.toString();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Handles both the keyboard's search action and a hardware Enter key, on key down only.
        // The event is null for IME actions.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

            CharSequence charSequence = v.getText();
            // Returning false for empty text lets the editor handle the action itself, and no
            // search runs.
            if (charSequence == null || charSequence.length() <= 0) {
                return false;
            }

            String keyword = charSequence.toString();

            // The keyboard is hidden before the search, and returning true marks the action as
            // handled.
            SoftKeyBoardUtil.hideKeyBoard(this.inputEditText);
            this.search(keyword);
            return true;
        }

        return false;
    }
}
