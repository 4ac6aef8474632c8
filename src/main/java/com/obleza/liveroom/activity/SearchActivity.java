/*
 * Opens the search screen. start() launches it with a source code in "from" and a fixed "type"
 * extra; onCreate reports the source to SearchEvents, puts a SearchFragment into the container and
 * keeps the soft keyboard hidden when the screen opens.
 */
package com.obleza.liveroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import app.room.base.BaseRoomActivity;
import app.cardlist.SearchFragment;
import app.search.history.SearchEvents;

public class SearchActivity extends BaseRoomActivity {
    /**
     * Any exception from building or starting the intent is printed and swallowed, so the caller
     * gets no sign of failure.
     */
    public static void start(Context context, int fromSource) {
        try {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("from", fromSource);
            intent.putExtra("type", 3000);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);

        SearchEvents.searchFromPage(String.valueOf(fromSource));
        // replace swaps out any fragment already in the container, so recreating the screen does
        // not stack a second SearchFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SearchFragment()).commit();

        //EditText默认不弹出虚拟键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
