/*
 * Server update holding a list of mic seats together with an int version number.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

/**
 * 描述：服务器发来的麦位信息更新 bean 对象
 */
public class MicSeatUpdateInfo {

  public List<MicSeatInfo> micSeatList;
  public int version;

  public List<MicSeatInfo> getMicSeatList() {
    return micSeatList;
  }

  public int getVersion() {
    return version;
  }
}
