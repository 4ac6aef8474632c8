// Stand-in for the Tencent IM SDK (not available here): kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
