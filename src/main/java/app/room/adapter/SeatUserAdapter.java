/*
 * Shows room users reordered by role: super admins, hosts, admins, viewers whose id equals their
 * mic seat user id, then the other viewers. The sort runs at construction and on every
 * replaceUsers call, and it rebuilds users through the sortedUsers scratch list. Each row shows
 * the avatar, a sex icon, the nickname, a seat name when the user holds that seat, and a role
 * badge. A click reports the user bound to that row.
 */
package app.room.adapter;

import android.annotation.SuppressLint;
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
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class SeatUserAdapter extends RecyclerView.Adapter {

    /**
     * The display order after sortUsers, read by position in bind.
     */
    private List<UserInfo> users = new LinkedList<>();
    /**
     * Scratch list used only while sorting; it is cleared at the start of each sort.
     */
    private List<UserInfo> sortedUsers = new LinkedList<>();
    private Context context;

    public interface OnUserClickListener {
        void onUserClick(UserInfo user);
    }

    public SeatUserAdapter(List<UserInfo> users, Context context) {
        this.users.addAll(users);
        sortUsers();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 用于创建ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.people_list_item, parent, false);
        return new UserViewHolder(itemView);
    }

    /**
     * Runs five passes that each keep the original order within their group. For example, [viewer
     * A not on a seat, host B, admin C] becomes [B, C, A]. A user whose role matches none of the
     * four constants is not copied back and drops out of the list.
     */
    private void sortUsers() {
        sortedUsers.clear();
        for (UserInfo user : users) {
            if (user.getRole() == UserInfo.USER_ROLE_SUPER_ADMIN) {
                sortedUsers.add(user);
            }
        }

        for (UserInfo user : users) {
            if (user.getRole() == UserInfo.USER_ROLE_HOST) {
                sortedUsers.add(user);
            }
        }
        for (UserInfo user : users) {
            if (user.getRole() == UserInfo.USER_ROLE_ADMIN) {
                sortedUsers.add(user);
            }
        }

        for (UserInfo user : users) {
            // A viewer counts as seated when its own id equals the mic seat user id it carries.
            if (user.getRole() == UserInfo.USER_ROLE_VIEWER && user.getId() == user.getMicSeatUserId()) {
                sortedUsers.add(user);
            }
        }
        for (UserInfo user : users) {
            if (user.getRole() == UserInfo.USER_ROLE_VIEWER && user.getId() != user.getMicSeatUserId()) {
                sortedUsers.add(user);
            }
        }
        // Copies the order back into users, which is the list that getItemCount and bind read.
        users.clear();
        users.addAll(sortedUsers);
    }

    private OnUserClickListener listener;

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sorting happens before the notification, so rows rebound afterwards see the new order.
     */
    public void replaceUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        sortUsers();
        notifyDataSetChanged();
    }

    class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView headView;
        ImageView sexView;
        TextView nameView;
        TextView numView;
        ImageView iconView;
        UserInfo user;

        UserViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.peoplelist_headimg);
            sexView = itemView.findViewById(R.id.peoplelist_sex);
            nameView = itemView.findViewById(R.id.peoplelist_name);
            numView = itemView.findViewById(R.id.peoplelist_tv_num);
            iconView = itemView.findViewById(R.id.peoplelist_icon_fz);
            itemView.setOnClickListener(UserViewHolder.this);
        }

        @SuppressLint("StringFormatMatches")
        void bind(final int position) {
            // Kept in the holder so that onClick reports the user this row shows.
            user = users.get(position);
            ImageLoader.loadBitmapWithPlaceholder(context, user.getIcon(), headView, R.drawable.room_ic_def_head_icon);

            // Any sex value other than male or female hides the icon.
            if (user.getSex() == UserInfo.USER_SEX_MALE) {
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.drawable.room_sex_man);
            } else if (user.getSex() == UserInfo.USER_SEX_FEMALE) {
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.drawable.room_sex_women);
            } else {
                sexView.setVisibility(View.GONE);
            }
            nameView.setText(user.getNickName());

            MicSeatInfo micSeatInfo = user.getMicSeatInfo();
            // The seat name appears only when the seat's user id equals this user's id.
            if (micSeatInfo != null && micSeatInfo.getUserId() == user.getId()) {
                numView.setVisibility(View.VISIBLE);
                numView.setText(micSeatInfo.getName(context));
            } else {
                numView.setVisibility(View.GONE);
            }

            // When flags overlap, the badge priority is host, then super admin, then admin, which
            // differs from the sort order, where super admins come first.
            if (user.isHost()) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.peoplelist_icon_fz);
            } else if (user.isSuperAdmin()) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.peoplelist_icon_super);
            } else if (user.isAdmin()) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.peoplelist_icon_guanli);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onUserClick(user);
            }
        }
    }
}
