// Stand-in for Qiniu PLDroidPlayer's IMediaController (com.pili.pldroid.player, not available
// here): the controller a PLVideoView drives, and the player calls the controller makes back.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        boolean canPause();
    }
}
