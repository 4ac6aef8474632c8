/*
 * Shows a list of users as rows with a head image and nickname, and reports a tap on a row to an
 * OnAdminClickListener. setUsers copies the given users into the adapter's own list and redraws
 * every row. onCreateViewHolder hands each new holder the listener held at that moment.
 * onBindViewHolder fills the holder and records which user it now shows, so a later tap reports
 * that user.
 */
package app.room.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.AdminViewHolder> {

    /**
     * The adapter owns this list, and setUsers copies into it, so later changes to the caller's
     * list are not seen here.
     */
    public List<UserInfo> users = new LinkedList<>();
    public OnAdminClickListener listener;
    public Context context;

    public AdminAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holders take the listener when they are created, so a listener set after rows exist reaches
     * only rows created later.
     */
    public void setListener(OnAdminClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_recycle_item, parent, false);
        return new AdminViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    public static class AdminViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView headView;
        public TextView nameView;
        public OnAdminClickListener listener;
        public UserInfo user;

        /**
         * The click handler is always attached, and onClick decides on each tap whether anything
         * happens.
         */
        public AdminViewHolder(View itemView, OnAdminClickListener listener) {
            super(itemView);
            headView = itemView.findViewById(R.id.admin_head);
            nameView = itemView.findViewById(R.id.admin_name);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(UserInfo user) {
            // An empty or null icon sets the default head image directly instead of loading.
            // Otherwise the loader uses that same image as its placeholder.
            if (!TextUtils.isEmpty(user.getIcon()))
                ImageLoader.loadBitmapWithPlaceholder(headView.getContext(), user.getIcon(), headView,
                        R.drawable.room_ic_def_head_icon);
            else
                headView.setImageResource(R.drawable.room_ic_def_head_icon);
            // An empty nickname clears any text left from a previous bind.
            if (!TextUtils.isEmpty(user.getNickName()))
                nameView.setText(user.getNickName());
            else
                nameView.setText("");

            // The user is stored here so a tap reports the user from the latest bind, not the one
            // this holder first showed.
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onUserClick(user);
        }
    }

    public interface OnAdminClickListener {
        void onUserClick(UserInfo user);
    }
}
