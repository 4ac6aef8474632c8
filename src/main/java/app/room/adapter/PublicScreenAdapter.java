/*
 * Shows chat-screen messages in a list, using one layout and one holder type for every message.
 * Each PublicScreenViewHolder draws itself from the message, the current user, the online users
 * and a user-card listener. setUserData and setListener only store values for later binds.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.room.dialog.UserCardDialogs;
import app.room.publicscreen.PublicScreenViewHolder;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.PublicScreenInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.List;

public class PublicScreenAdapter extends RecyclerView.Adapter {
    public static final String TAG = "v";
    /**
     * The caller's list is held directly, so messages added to or cleared from it appear only
     * after the caller notifies the adapter.
     */
    public List<PublicScreenInfo> messages;
    public Context context;
    public UserInfo currentUser;
    public List<UserInfo> onlineUsers;

    public UserCardDialogs.UserCardListener listener;

    public PublicScreenAdapter(Context context, @NonNull List<PublicScreenInfo> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setUserData(UserInfo info, List<UserInfo> users) {
        this.currentUser = info;
        this.onlineUsers = users;
    }

    /**
     * No notify call is made here.
     */
    public void clearMessages() {
        messages.clear();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type is the view type, so recycled holders are pooled per type even though
        // all types share one layout.
        return messages.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublicScreenInfo info = messages.get(position);
        PublicScreenViewHolder viewHolder = (PublicScreenViewHolder) holder;
        // The third argument is always false here.
        viewHolder.bind(info, currentUser, false, onlineUsers, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.room_public_screen_item, parent, false);
        return new PublicScreenViewHolder(view);
    }

    public void setListener(UserCardDialogs.UserCardListener listener) {
        this.listener = listener;
    }
}
