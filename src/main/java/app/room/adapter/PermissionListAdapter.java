/*
 * Lists room users in a RecyclerView with avatar, sex, seat name, role badge and a permission
 * switch icon. The viewing user can tap the switch for users whose role they may manage. setUsers
 * replaces the adapter's own list and redraws it. Each holder is created with the viewing user
 * and, as an inner class, reads the adapter's users, context and listener directly. Tapping the
 * switch only reports the bound user to the listener; the adapter changes no permission itself.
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

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import app.image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class PermissionListAdapter extends RecyclerView.Adapter {
    public List<UserInfo> users = new LinkedList<>();
    public List<UserInfo> userCache = new LinkedList<>();
    public OnPermissionClickListener listener;
    public Context context;
    public UserInfo currentUser;

    public void setListener(OnPermissionClickListener listener) {
        this.listener = listener;
    }

    public PermissionListAdapter(List<UserInfo> users, Context context, UserInfo currentUser) {
        this.users.addAll(users);
        this.context = context;
        this.currentUser = currentUser;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only PermissionViewHolder instances.
        PermissionViewHolder admin = (PermissionViewHolder) holder;
        admin.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opt_permission_list_item, parent, false);
        return new PermissionViewHolder(view, currentUser);
    }

    /**
     * Clearing and refilling keeps the same list object, which holders read through the outer
     * class when binding.
     */
    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public interface OnPermissionClickListener {
        void onPermissionClick(UserInfo userInfo);
    }


    public class PermissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView avatar;
        public ImageView sex;
        public TextView nameText;
        public TextView idText;
        public ImageView fzIcon;
        public ImageView permissionStatus;

        public UserInfo user;
        public UserInfo viewer;

        /**
         * This field hides the inherited itemView, but the constructor sets it to the same view.
         */
        public View itemView;

        public PermissionViewHolder(View itemView, UserInfo viewer) {
            super(itemView);
            avatar = itemView.findViewById(R.id.headImg);
            sex = itemView.findViewById(R.id.sex);
            nameText = itemView.findViewById(R.id.name);
            idText = itemView.findViewById(R.id.tvNum);
            fzIcon = itemView.findViewById(R.id.iconFz);
            permissionStatus = itemView.findViewById(R.id.permissionStatus);
            this.viewer = viewer;
            this.itemView = itemView;
            // Only the switch icon reacts to taps, not the whole row, and bind disables it when
            // the viewer may not change this user.
            permissionStatus.setOnClickListener(this);
        }

        @SuppressLint("StringFormatMatches")
        public void bind(int position) {
            // The bound user is stored so onClick reports whoever was last bound to this recycled
            // holder.
            user = users.get(position);
            // A user without mic seat info gets a hidden row, and any other user a visible one.
            if (user.getMicSeatInfo() !=null){
                itemView.setVisibility(View.VISIBLE);
                ImageLoader.loadBitmapWithPlaceholder(context, user.getIcon(), avatar, R.drawable.room_ic_def_head_icon);
                if (user.getSex() == UserInfo.USER_SEX_MALE) {
                    sex.setVisibility(View.VISIBLE);
                    sex.setImageResource(R.drawable.room_sex_man);
                } else if (user.getSex() == UserInfo.USER_SEX_FEMALE) {
                    sex.setVisibility(View.VISIBLE);
                    sex.setImageResource(R.drawable.room_sex_women);
                } else {
                    sex.setVisibility(View.GONE);
                }
                nameText.setText(user.getNickName());
                MicSeatInfo micInfo = user.getMicSeatInfo();
                // The seat name is shown only when the seat record names this same user by id.
                if (micInfo != null && micInfo.getUserId() == user.getId()) {
                    idText.setVisibility(View.VISIBLE);
                    idText.setText(micInfo.getName(context));
                } else {
                    idText.setVisibility(View.GONE);
                }
                // Host outranks super admin, which outranks admin, so a user with several flags
                // shows a single badge.
                if (user.isHost()) {
                    fzIcon.setVisibility(View.VISIBLE);
                    fzIcon.setImageResource(R.drawable.peoplelist_icon_fz);
                } else if (user.isSuperAdmin()) {
                    fzIcon.setVisibility(View.VISIBLE);
                    fzIcon.setImageResource(R.drawable.peoplelist_icon_super);
                } else if (user.isAdmin()) {
                    fzIcon.setVisibility(View.VISIBLE);
                    fzIcon.setImageResource(R.drawable.peoplelist_icon_guanli);
                } else {
                    fzIcon.setVisibility(View.GONE);
                }

                // Enabled rows use one on/off icon pair and disabled rows another, so the
                // permission state stays visible even when it cannot be changed.
                if (canGrantPermission(user)) {
                    if (user.hasZennoRioPermission()) {
                        permissionStatus.setImageResource(R.drawable.permission_able_on);
                    } else {
                        permissionStatus.setImageResource(R.drawable.permission_able_off);
                    }
                    permissionStatus.setEnabled(true);
                } else {
                    if (user.hasZennoRioPermission()) {
                        permissionStatus.setImageResource(R.drawable.permission_enable_on);
                    } else {
                        permissionStatus.setImageResource(R.drawable.permission_enable_off);
                    }
                    permissionStatus.setEnabled(false);
                }
            }else {
                itemView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPermissionClick(user);
            }
        }

        /**
         * Decides by role: nobody may change themselves, a super admin or the host may change
         * anyone but a super admin, and an admin may change only plain viewers. Example: a host
         * viewer and an admin target give true; an admin viewer and an admin target give false.
         */
        public boolean canGrantPermission(UserInfo userInfo) {
            if (viewer.getId() == userInfo.getId()) {
                return false;
            }
            if (viewer.getRole() == UserInfo.USER_ROLE_SUPER_ADMIN && userInfo.getRole() != UserInfo.USER_ROLE_SUPER_ADMIN) {
                return true;
            }
            if (viewer.getRole() == UserInfo.USER_ROLE_HOST && userInfo.getRole() != UserInfo.USER_ROLE_SUPER_ADMIN) {
                return true;
            }
            return viewer.getRole() == UserInfo.USER_ROLE_ADMIN && userInfo.getRole() == UserInfo.USER_ROLE_VIEWER;
        }
    }
}
