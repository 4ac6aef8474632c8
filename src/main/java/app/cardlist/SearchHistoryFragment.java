/*
 * Shows search keywords in a two-column grid, with a clear button that is visible only while there
 * are keywords. The displayed list is the one passed to setHistory; its owner changes it and then
 * calls refreshView. Tapping a keyword forwards it to listener.onKeywordSelected. Clearing first
 * asks for confirmation in a dialog, then empties the list, refreshes the grid, hides the button
 * and calls listener.onHistoryCleared.
 */
package app.cardlist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;

import app.room.adapter.SearchHistoryAdapter;
import app.room.dialog.NoticeDialog;

import java.util.ArrayList;

public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener, SearchHistoryAdapter.OnKeywordClickListener {

    public RecyclerView historyList;
    public SearchHistoryAdapter adapter;
    public ArrayList<String> historyKeys;
    public ImageView clearButton;
    public SearchHistoryListener listener;

    public interface SearchHistoryListener {

        void onHistoryCleared();

        void onKeywordSelected(String keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initViews(View root) {

        this.clearButton = root.findViewById(R.id.historyClear);
        this.clearButton.setOnClickListener(this);
        this.historyList = root.findViewById(R.id.historyList);

        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.historyList.setLayoutManager(layoutManager);

        // If setHistory was not called before the views were built, an empty list is used, so the
        // adapter always gets a non-null list.
        if (this.historyKeys == null) {
            this.historyKeys = new ArrayList<>();
        }

        if (this.historyKeys.size() > 0) {
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its space, so the layout does not shift when
            // history appears or is cleared.
            this.clearButton.setVisibility(View.INVISIBLE);
        }

        this.setupAdapter();
    }

    private void clearAll() {

        // The list is emptied first, then the grid is notified, so the adapter redraws from the
        // emptied list before the owner is told.
        this.historyKeys.clear();

        this.adapter.notifyDataSetChanged();

        this.clearButton.setVisibility(View.INVISIBLE);

        if (this.listener != null) {
            this.listener.onHistoryCleared();
        }
    }

    private void setupAdapter() {
        this.adapter = new SearchHistoryAdapter(this.historyKeys);
        this.historyList.setAdapter(this.adapter);
        this.adapter.setListener(this);
    }

    public void refreshView() {
        // Does nothing until a list exists. Otherwise it matches the button's visibility to the
        // list size and redraws the grid.
        if (this.historyKeys != null) {
            if (this.historyKeys.size() > 0) {
                this.clearButton.setVisibility(View.VISIBLE);
            } else {
                this.clearButton.setVisibility(View.INVISIBLE);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.historyClear) {
            NoticeDialog dialog = new NoticeDialog(getContext());
            dialog.setTitle(R.string.dialog_title_notice);
            dialog.setMessage(R.string.search_history_clear_notice);
            // The dialog cannot be cancelled, so only its two buttons close it, and history is
            // cleared only through confirm.
            dialog.setCancelable(false);

            dialog.setCancelButton(R.string.room_manage_modify_cancel, v1 -> dialog.dismiss());
            dialog.setConfirmButton(R.string.room_manage_background_sure, v2 -> {
                dialog.dismiss();
                clearAll();
            });

            dialog.show();
        }
    }

    public void setHistory(ArrayList<String> keys) {
        this.historyKeys = keys;
        // Before initViews the adapter is still null, so only the list reference is stored;
        // initViews later builds the adapter from it.
        if (this.adapter != null) {
            this.adapter.setKeywords(this.historyKeys);
            this.refreshView();
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        if (listener != null) {
            listener.onKeywordSelected(keyword);
        }
    }
}
