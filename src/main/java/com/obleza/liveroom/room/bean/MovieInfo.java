/*
 * Plain data holder for one movie: a numeric id, a display name, a cover and a url, each readable
 * through a getter.
 */
package com.obleza.liveroom.room.bean;

/**
 * A movie of the movie lists.
 */
public class MovieInfo {
    public int id;
    public String name;
    public String cover;
    public String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
