/*
 * Shows the avatars of at most maxCount users from a copied user list and reports a tapped user to
 * an OnUserClickListener.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class TopOnlineAdapter extends RecyclerView.Adapter<TopOnlineAdapter.TopUserViewHolder> {
    public List<UserInfo> users;
    public int maxCount;
    public OnUserClickListener listener;

    public TopOnlineAdapter(List<UserInfo> users, int maxCount) {
        this.users = new LinkedList<>();
        this.users.addAll(users);
        this.maxCount = maxCount;
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Rows are capped at maxCount, so only the first users appear. With 12 users and maxCount
        // 5, rows 0 to 4 are shown, and with maxCount 0 none are.
        return users == null ? 0 : Math.min(users.size(), maxCount);
    }

    /**
     * Copies the new users into the owned list and redraws all rows, and the cap still applies.
     */
    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);

        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_top_online_user_item, parent, false);
        // The listener is captured here, so holders created before setListener keep whatever they
        // got.
        return new TopUserViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TopUserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    public static class TopUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView avatarView;
        public OnUserClickListener listener;
        public UserInfo user;

        public TopUserViewHolder(View itemView, OnUserClickListener listener) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.icon);

            this.listener = listener;
            // The handler is attached only when there is a listener, which is why onClick can call
            // it without a null check.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        public void bind(UserInfo user) {
            // Loads the icon with the default head image as placeholder. user must not be null,
            // since getIcon is called on it.
            ImageLoader.loadBitmapWithPlaceholder(avatarView.getContext(), user.getIcon(), avatarView,
                    R.drawable.room_ic_def_head_icon);
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            listener.onUserClick(user);
        }
    }

    public interface OnUserClickListener {
        void onUserClick(UserInfo user);
    }
}
