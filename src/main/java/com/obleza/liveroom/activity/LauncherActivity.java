/*
 * Entry screen that sends a logged-in user to MainActivity with room id "0", and anyone else to
 * the login screen, then finishes. Back presses are ignored.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.room.base.BaseRoomActivity;
import app.device.UserSession;

public class LauncherActivity extends BaseRoomActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(UserSession.getInstance().isLoggedIn()){
            MainActivity.launch(this, 1001, 0, "0");
        }else{
            LoginActivity.start(this,1001);
        }

        finish();
    }

    @Override
    public void onBackPressed() {}

}
