/*
 * Pairs the paging state of one movie list response with the MovieInfo entries on that page.
 */
package com.obleza.liveroom.room.bean;

import com.obleza.liveroom.bean.PageInfo;

import java.util.List;

/**
 * A page of room/movieList.
 */
public class MoviesInfo {
    public PageInfo page;
    public List<MovieInfo> movieList;
}
