// Stand-in for Tencent's TUIKit chat UI kit (not available here): a message as the kit shows it, made
// from a stored TIMMessage or built for sending.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    private final TIMElem element;
    private TIMMessage timMessage;

    private MessageInfo(TIMElem element) {
        this.element = element;
    }

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return new MessageInfo(elem);
    }

    public static MessageInfo fromTIMMessage(TIMMessage message) {
        MessageInfo info = new MessageInfo(message.getElement());
        info.timMessage = message;
        return info;
    }

    public TIMElem getElement() {
        return element;
    }

    /** The stored message, or null while not yet sent. */
    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isSelf() {
        return timMessage == null || timMessage.isSelf();
    }

    public String getFromUser() {
        return timMessage == null ? null : timMessage.getSender();
    }

    /** The text shown for this message in lists: the text itself, or a marker for custom content. */
    public String getExtra() {
        if (element instanceof TIMTextElem) {
            return ((TIMTextElem) element).getText();
        }
        return element instanceof TIMCustomElem ? "[Custom message]" : "";
    }
}
