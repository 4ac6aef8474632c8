/*
 * Binds one page of mic emojis as icon-and-name rows and forwards item clicks to a listener. Each
 * holder captures the listener when it is created and remembers the emoji it last bound, so a
 * click reports the current item even after recycling.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.MicEmojiInfo;

import java.util.List;

public class MicEmojiAdapter extends RecyclerView.Adapter {
    public interface OnMicEmojiClickListener {
        void onEmojiClick(MicEmojiInfo emoji);
    }

    /**
     * The list is held by reference. setEmojis swaps it without notifying, so the caller must
     * notify, as MicEmojiPageAdapter does.
     */
    private List<MicEmojiInfo> emojis;

    public MicEmojiAdapter(List<MicEmojiInfo> emojis) {
        this.emojis = emojis;
    }

    private OnMicEmojiClickListener listener;

    /**
     * onCreateViewHolder reads this field, so only holders created after this call receive the new
     * listener.
     */
    public void setListener(OnMicEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MicEmojiViewHolder emojiViewHolder = (MicEmojiViewHolder) holder;
        emojiViewHolder.bind(emojis.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 用于创建ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.dialog_room_mic_emoji_page_item, parent, false);
        // Passes the listener as it is right now, and the holder keeps that value.
        return new MicEmojiViewHolder(itemView, listener);
    }

    public void setEmojis(List<MicEmojiInfo> emojis) {
        this.emojis = emojis;
    }

    class MicEmojiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView nameView;
        private MicEmojiInfo emoji;
        private OnMicEmojiClickListener listener;

        public MicEmojiViewHolder(@NonNull View itemView, OnMicEmojiClickListener listener) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            this.listener = listener;
            // Without a listener no click handler is attached, so the row does not respond to
            // taps.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        void bind(MicEmojiInfo emoji) {
            ImageLoader.loadImage(iconView.getContext(), emoji.getIcon(), iconView);
            nameView.setText(emoji.getName());
            // Stored so that onClick reports the emoji bound most recently to this recycled
            // holder.
            this.emoji = emoji;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onEmojiClick(emoji);
            }
        }
    }
}
