// Stand-in for Tencent's TUIKit chat UI kit (not available here): the conversation list's rows,
// feeding the attached adapter.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private IConversationAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        updateAdapter();
    }

    public boolean deleteConversation(int index) {
        if (index < 0 || index >= dataSource.size()) return false;
        dataSource.remove(index);
        updateAdapter();
        return true;
    }

    public void attachAdapter(IConversationAdapter adapter) {
        this.adapter = adapter;
    }

    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
