// Stand-in for the Tencent IM SDK (not available here): told on the main thread whenever the logged-in
// user's conversations change (a message sent or received, read or deleted).
package com.tencent.imsdk;

public interface TIMMessageListener {
    void onConversationsChanged();
}
