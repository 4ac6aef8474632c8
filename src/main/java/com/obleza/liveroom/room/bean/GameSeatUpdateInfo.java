/*
 * Server update holding a list of game seats together with an int version number.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

/**
 * 描述：服务器发来的游戏座位更新 bean 对象
 */
public class GameSeatUpdateInfo {

  public List<GameSeatInfo> gameSeatList;
  public int version;

  public List<GameSeatInfo> getGameSeatList() {
    return gameSeatList;
  }

  public int getVersion() {
    return version;
  }
}
