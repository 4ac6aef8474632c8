/*
 * Mutable holder of the room's current movie and its playback state. Unlike the read-only list
 * beans it also has setters, so a received instance can be updated in place. Every field is public
 * and also reachable through a matching getter and setter pair; no field is checked or converted
 * on the way in.
 */
package com.obleza.liveroom.room.bean;

/**
 * The room's movie and where it stands: seconds played, playStatus 1 playing / 2 paused.
 */
public class PlayVideoInfo {
    public int id;
    public String name;
    public String url;
    public int seconds;
    public int playStatus;
    public int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
