/*
 * Lists users with a head image, nickname, sex icon and chat button, and passes the row's user id
 * to an OnManageActionListener when the button is tapped. The constructor and setUsers copy the
 * given users into the adapter's own list. ManageViewHolder is an inner class, so its binds read
 * the adapter's users, context and listener directly.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class RoomManageAdapter extends RecyclerView.Adapter {
    public OnManageActionListener listener;
    public List<UserInfo> users;
    public Context context;

    public RoomManageAdapter(List<UserInfo> users, Context context) {
        // The list is copied so later changes to the caller's list do not alter rows without a
        // notify.
        this.users = new LinkedList<UserInfo>();
        this.users.addAll(users);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ManageViewHolder viewHolder = (ManageViewHolder) holder;
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_manage_item_layout, parent, false);
        return new ManageViewHolder(view);
    }

    public class ManageViewHolder extends RecyclerView.ViewHolder {
        public ImageView headView;
        public ImageView sexIcon;
        public TextView nickView;
        public TextView chatButton;
        public int userId;

        public ManageViewHolder(View itemView) {
            super(itemView);

            headView = itemView.findViewById(R.id.roomManageItemHead);
            sexIcon = itemView.findViewById(R.id.roomManageItemSex);
            nickView = itemView.findViewById(R.id.roomManageItemNickName);
            chatButton = itemView.findViewById(R.id.roomManageItemChat);
        }

        public void bind(int position) {
            UserInfo info = users.get(position);
            // The id is saved on the holder so the click handler reads the id of the user most
            // recently bound here.
            userId = info.getId();

            nickView.setText(info.getNickName());
            // No placeholder image is given, unlike the head images in the other adapters.
            ImageLoader.loadBitmap(context, info.getIcon(), headView);
            // Any value other than USER_SEX_MALE shows the women icon.
            if (info.getSex() == UserInfo.USER_SEX_MALE) {
                sexIcon.setImageResource(R.drawable.room_sex_man);
            } else {
                sexIcon.setImageResource(R.drawable.room_sex_women);
            }
            chatButton.setText(R.string.room_enable_chat);
            // A new handler is attached on every bind. It reads listener when tapped, so
            // setListener works for rows already on screen.
            chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChat(userId);
                    }
                }
            });
        }
    }

    /**
     * Replaces all rows and redraws the whole list.
     */
    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        this.notifyDataSetChanged();
    }

    public void setListener(OnManageActionListener listener) {
        this.listener = listener;
    }

    public interface OnManageActionListener {
        void onChat(int userId);
    }
}
