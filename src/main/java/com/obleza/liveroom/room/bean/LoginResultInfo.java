/*
 * Login response fields: an IM signature string and the sendNewbeeMsg flag, both with getters and
 * setters.
 */
package com.obleza.liveroom.room.bean;

public class LoginResultInfo {

  /**
   * imSig : 转码后的签名
   * sendNewbeeMsg : true
   */

  public String imSig;
  public boolean sendNewbeeMsg;

  public String getImSig() {
    return imSig;
  }

  public void setImSig(String imSig) {
    this.imSig = imSig;
  }

  public boolean isSendNewbeeMsg() {
    return sendNewbeeMsg;
  }

  public void setSendNewbeeMsg(boolean sendNewbeeMsg) {
    this.sendNewbeeMsg = sendNewbeeMsg;
  }

}
