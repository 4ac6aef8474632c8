/*
 * Handles a URL that opens the app: it reads the roomId query parameter and opens that room in
 * MainActivity for a logged-in user, or the login screen otherwise. This activity always finishes,
 * right away when the intent has no data.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;
import app.device.UserSession;

/**
 * URL启动应用房间
 */
public class H5IntentActivity extends BaseRoomActivity {

    /**
     * Query parameter name read from the incoming URL.
     */
    public final static String KEY_ROOM_ID = "roomId";

    ///启动直播间
    private void openRoom(String roomId) {

        if (UserSession.getInstance().isLoggedIn()) {
            // If the URL has no roomId parameter, a null room id is passed on.
            MainActivity.launch(this, 4002, 3, roomId);
        } else {
            BaseRoomActivity.launch(this,LoginActivity.class,4002, 6000);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);
        final Intent intent = getIntent();
        final Uri data = intent.getData();

        if (data != null) {
            String roomId = data.getQueryParameter(KEY_ROOM_ID);

            ImmersionBar.with(this).statusBarDarkFont(false).init();
            openRoom(roomId);
        } else {
            finish();
        }
    }
}
