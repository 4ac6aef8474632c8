// Stand-in for Tencent's TUIKit chat UI kit (not available here): the chat's message list, with the
// long-press menu of a message (delete).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends MessageLayoutUI {
    private ChatManagerKit chatManager;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatManager(ChatManagerKit chatManager) {
        this.chatManager = chatManager;
    }

    /** Menu for the message at index (0 = oldest) next to view. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // The menu in this stub offers only Delete, whereas TUIKit's own long-press menu also
        // offers Copy for text messages and Revoke for the user's own messages.
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("Delete");
        delete.setActionClickListener((position, data) -> chatManager.deleteMessage((MessageInfo) data));
        actions.add(delete);

        ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        PopupWindow window = PopWindowUtil.popupWindow(list, view, (int) view.getX(), (int) view.getY());
        list.setOnItemClickListener((parent, item, pos, id) -> {
            actions.get(pos).getActionClickListener().onActionClick(index, messageInfo);
            window.dismiss();
        });
    }
}
