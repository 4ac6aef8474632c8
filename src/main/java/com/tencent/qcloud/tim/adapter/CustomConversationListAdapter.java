/*
 * Creates the row holders for the conversation list. View type 2 inflates the custom conversation
 * layout and wraps it in CustomConversationCustomHolder. Every other type inflates the standard
 * layout and wraps it in CustomConversationCommonHolder. Each holder is linked back to this
 * adapter before it is returned.
 */
package com.tencent.qcloud.tim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.holder.CustomConversationCommonHolder;
import com.tencent.qcloud.tim.holder.CustomConversationCustomHolder;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.obleza.liveroom.R;

public class CustomConversationListAdapter extends ConversationListAdapter {

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the application context that TUIKit holds, not from the parent's
        // context, so the rows are themed from the application context.
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        ConversationBaseHolder baseHolder;
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.conversation_custom_adapter, parent, false);
            baseHolder = new CustomConversationCustomHolder(view);
        } else {
            View view = inflater.inflate(R.layout.conversation_adapter, parent, false);
            baseHolder = new CustomConversationCommonHolder(view);
        }
        // The holder is linked to the adapter on both branches, so common rows and custom rows
        // alike can reach the adapter.
        baseHolder.setAdapter(this);
        return baseHolder;
    }
}
