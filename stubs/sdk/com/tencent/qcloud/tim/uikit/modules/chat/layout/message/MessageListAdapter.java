// Stand-in for Tencent's TUIKit chat UI kit (not available here): message rows built in code (avatar +
// bubble, own messages on the right). Row 0 is an empty header, so getItem(1) is the oldest message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final MessageLayout layout;
    private ChatProvider provider;

    public MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    public void setDataProvider(ChatProvider provider) {
        this.provider = provider;
        if (provider != null) {
            provider.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    private List<MessageInfo> data() {
        return provider == null ? Collections.emptyList() : provider.getDataSource();
    }

    @Override
    public int getItemCount() {
        return data().size() + 1;
    }

    public MessageInfo getItem(int position) {
        return position <= 0 || position > data().size() ? null : data().get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new MessageHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bind(getItem(position), position);
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final LinearLayout row;
        private final ImageView avatar;
        private final FrameLayout content;

        MessageHolder(LinearLayout row) {
            super(row);
            this.row = row;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = dp(8);
            row.setPadding(padding, padding, padding, padding);
            avatar = new ImageView(row.getContext());
            content = new FrameLayout(row.getContext());
            content.setPadding(padding, padding, padding, padding);
        }

        void bind(MessageInfo info, int position) {
            row.removeAllViews();
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            GradientDrawable avatarShape = new GradientDrawable();
            avatarShape.setColor(Color.LTGRAY);
            avatarShape.setCornerRadius(dp(layout.getAvatarRadius()));
            avatar.setBackground(avatarShape);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(dp(8), 0, dp(8), 0);
            if (info.isSelf()) {
                row.addView(content, contentParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(content, contentParams);
            }
            content.setBackgroundColor(info.isSelf() ? 0xFFB3D4FF : Color.WHITE);
            content.removeAllViews();
            IOnCustomMessageDrawListener drawListener = layout.getOnCustomMessageDrawListener();
            if (info.getElement() instanceof TIMCustomElem && drawListener != null) {
                drawListener.onDraw(this, info);
            }
            // In this stub, any message that the custom draw listener leaves empty shows as its
            // extra text, whereas TUIKit has its own views for image, sound, video and file
            // messages.
            if (content.getChildCount() == 0) {
                TextView text = new TextView(row.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(info.getExtra());
                content.addView(text);
            }
            content.setOnLongClickListener(v -> {
                if (layout.getOnItemClickListener() != null) {
                    layout.getOnItemClickListener().onMessageLongClick(v, position, info);
                }
                return true;
            });
            avatar.setOnClickListener(v -> {
                if (layout.getOnItemClickListener() != null) {
                    layout.getOnItemClickListener().onUserIconClick(v, position, info);
                }
            });
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }

        private int dp(int value) {
            return (int) (value * row.getResources().getDisplayMetrics().density);
        }
    }
}
