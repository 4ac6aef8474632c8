/*
 * Invitation data that pairs a mic seat with a user id, through plain getters and setters.
 */
package com.obleza.liveroom.room.bean;

/**
 * 描述：服务端邀请上麦位置信息
 */
public class InViteInfo {

  /**
   * micSeatInfo : {"additionalDataJson":"{}","id":11,"isLocked":false,"position":1,"roomId":"c1d977f7","userId":123231}
   * userId : 22398
   */

  public MicSeatInfo micSeatInfo;
  /**
   * Separate from micSeatInfo.userId; in the sample above the two values differ.
   */
  public int userId;

  public MicSeatInfo getMicSeatInfo() {
    return micSeatInfo;
  }

  public void setMicSeatInfo(MicSeatInfo micSeatInfo) {
    this.micSeatInfo = micSeatInfo;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

}
