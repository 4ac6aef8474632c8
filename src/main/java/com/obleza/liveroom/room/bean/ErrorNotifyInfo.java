/*
 * Error notice pairing an int code with a message; the no-argument constructor leaves code 0 and
 * message null.
 */
package com.obleza.liveroom.room.bean;

//错误消息
public class ErrorNotifyInfo {
    public ErrorNotifyInfo() {
    }

    public ErrorNotifyInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int errorCode;
    public String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
