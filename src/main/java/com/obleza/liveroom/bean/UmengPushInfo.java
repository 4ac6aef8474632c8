/*
 * Carries a push message's display type, message id and body, with the body's custom string held
 * in the nested type; all fields are public, and getters and setters cover the outer class.
 */
package com.obleza.liveroom.bean;

public class UmengPushInfo {

    public UmengPushBodyInfo body;
    public String display_type;
    public String msg_id;

    public UmengPushBodyInfo getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    /**
     * The nested body class has only a getter, so its custom string can be assigned only through
     * the public field.
     */
    public void setBody(UmengPushBodyInfo body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /** The push body; custom is the app's own action JSON (UmengCustomActionInfo). */
    public static class UmengPushBodyInfo {
        public String custom;

        public String getCustom() {
            return custom;
        }
    }
}
