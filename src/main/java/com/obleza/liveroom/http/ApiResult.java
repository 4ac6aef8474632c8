/*
 * Generic response envelope parsed from the server, made of a numeric status, a message and a
 * typed data payload. Named constants give meaning to specific non-success status codes, and isOk
 * treats exactly 200 as success.
 */
package com.obleza.liveroom.http;

public class ApiResult<T> {
    public static final int STATUS_VER_CODE_ERROR = 410;
    public static final int STATUS_PHONE_ALREADY_BIND = 411;
    public static final int STATUS_REQUEST_FREQUENTLY = 413;
    public static final int STATUS_PHONE_NUMBER_ERROR = 414;
    public static final int STATUS_DATA_EXPIRE = 416;

    public static final int STATUS_COINS_NOT_ENOUGH = 423;
    public static final int STATUS_PASSWORD_ERROR = 422;
    public static final int STATUS_ACCOUNT_BANNED = 424;
    public static final int STATUS_LACK_PASSWORD = 425;
    public static final int STATUS_NOTICE_DIALOG = 498;
    public static final int STATUS_NOTICE_TOAST = 499;

    public int status;
    public String message;
    public T data;

    /**
     * Any other value, including other 2xx codes, counts as not ok.
     */
    public boolean isOk(){
        return status == 200;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
