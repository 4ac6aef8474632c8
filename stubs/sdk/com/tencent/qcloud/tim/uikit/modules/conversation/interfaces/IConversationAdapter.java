// Stand-in for Tencent's TUIKit chat UI kit (not available here): what a conversation list adapter offers.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public interface IConversationAdapter {
    void setDataProvider(ConversationProvider provider);

    void notifyDataSetChanged();
}
