/*
 * Pairs the paging state of one response with the GameInfo entries returned on that page.
 */
package com.obleza.liveroom.room.bean;

import com.obleza.liveroom.bean.PageInfo;

import java.util.List;

/**
 * A page of room/h5GameList.
 */
public class GamesInfo {
    public PageInfo page;
    public List<GameInfo> gameList;
}
