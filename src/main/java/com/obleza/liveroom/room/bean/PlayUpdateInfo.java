/*
 * Holds separate video, game and PlayZennoRioInfo parts plus the remaining play time and a play
 * type, with getters only. Nothing here checks which of the parts are set.
 */
package com.obleza.liveroom.room.bean;

public class PlayUpdateInfo {
    public PlayVideoInfo playVideo;
    public PlayGameInfo playGame;
    public PlayZennoRioInfo playZennoRio;
    public long remainPlayTime;
    public int playType;

    public PlayVideoInfo getPlayVideo() {
        return playVideo;
    }

    public PlayGameInfo getPlayGame() {
        return playGame;
    }

    public PlayZennoRioInfo getPlayZennoRio() {
        return playZennoRio;
    }

    public long getRemainPlayTime() {
        return remainPlayTime;
    }

    public int getPlayType() {
        return playType;
    }
}
