/*
 * Client-side model of one mic seat: position, occupant userId, role permission, and passive,
 * closed and locked flags, plus string tags for whole-room actions. Positions 1 and 2 are video
 * seats. getName maps a position to a localized label, numbering the later ordinary seats from 1
 * again, while isEmpty and isHoldBy test who occupies the seat.
 */
package com.obleza.liveroom.room.bean;

import android.content.Context;

import com.obleza.liveroom.R;

/**
 * 描述：麦位服务器数据
 */
public class MicSeatInfo {
  //发送礼物到全麦位的特殊标签
  public static final String TAG_ALL_SEND_GIFT = "ALL_SEND_GIFT";

  //面板发消息给服务端，或者接收服务端的消息的特殊标注
  public static final String TAG_ALL_LOCK  = "ALL_LOCK";
  public static final String TAG_ALL_UNLOCK = "ALL_UNLOCK";

  public static final String TAG_ALL_CLOSE  = "ALL_CLOSE";
  public static final String TAG_ALL_OPEN   = "ALL_OPEN";

  //麦位视频index
  public static final int VIDEO_START_INDEX = 1;
  public static final int VIDEO_END_INDEX = 2;

  /**
   * position : 1
   * userId : 123231
   * rolePermission : 0
   * isClosed : true
   * isLocked : false
   */

  public int position;
  public int userId;
  public int rolePermission;
  public boolean isPassive;
  public boolean isClosed;
  public boolean isLocked;

  /**
   * A null ctx gives null. Positions below 1 use the ordinary label with the raw value, 1 and 2
   * the video label, and higher ones the ordinary label shifted down by two. Examples: position 0
   * gives ordinary 0, position 2 gives video 2, position 5 gives ordinary 3.
   */
  public String getName(Context ctx) {
    if(ctx == null ) {
      return null;
    }

    if(position < 1) {
      return  ctx.getString(R.string.room_send_gift_mic_seat_position, position);
    }else if(position <= 2) {
      return ctx.getString(R.string.room_send_gift_mic_seat_video_position, position);
    } else {
      return ctx.getString(R.string.room_send_gift_mic_seat_position, position - 2);
    }
  }


  /**
   * Uses the same 1 to 2 range that getName hardcodes.
   */
  public boolean isVideo(){
    return position >= VIDEO_START_INDEX && position <= VIDEO_END_INDEX;
  }

  /**
   * userId 0 marks an unoccupied seat, so a seat made with only a position starts empty.
   */
  public boolean isEmpty(){
    return userId == 0;
  }

  /**
   * Plain equality, so isHoldBy(0) is true for any empty seat.
   */
  public boolean isHoldBy(int userId) {
    return this.userId == userId;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public int getRolePermission() {
    return rolePermission;
  }

  public void setRolePermission(int rolePermission) {
    this.rolePermission = rolePermission;
  }

  public boolean isPassive() {
    return isPassive;
  }

  public void setPassive(boolean mutexUser) {
    isPassive = mutexUser;
  }

  public boolean isClosed() {
    return isClosed;
  }

  public void setClosed(boolean closed) {
    isClosed = closed;
  }

  public boolean isLocked() {
    return isLocked;
  }

  public void setLocked(boolean locked) {
    isLocked = locked;
  }

  public MicSeatInfo() {
  }

  public MicSeatInfo(int position) {
    this.position = position;
  }

  public MicSeatInfo(int position, int userId) {
    this.position = position;
    this.userId = userId;
  }
}
