/*
 * Mutable model of one game seat: its position, occupant user id, role permission, and closed and
 * locked flags, each with a getter and a setter.
 */
package com.obleza.liveroom.room.bean;

/**
 * 描述：游戏位置服务器数据
 */
public class GameSeatInfo {

  /**
   * position : 5
   * userId : 0
   * rolePermission : 0
   * isClosed : true
   * isLocked : false
   */

  public int position;
  public int userId;
  public int rolePermission;
  public boolean isClosed;
  public boolean isLocked;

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

  /**
   * Getter for isClosed, named isIsClosed after the field.
   */
  public boolean isIsClosed() {
    return isClosed;
  }

  public void setIsClosed(boolean isClosed) {
    this.isClosed = isClosed;
  }

  public boolean isLocked() {
    return isLocked;
  }

  public void setLocked(boolean locked) {
    isLocked = locked;
  }

}
