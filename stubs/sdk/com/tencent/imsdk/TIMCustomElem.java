// Stand-in for the Tencent IM SDK (not available here): a message element carrying the app's own bytes
// (here the UTF-8 JSON of a system "card" message).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
