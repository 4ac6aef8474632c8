/*
 * Base for the rows of the user search list: the adapter calls bindViews once on a new holder and
 * bind for every position it shows. Subclasses route clicks through notifyUserClick to the
 * UserClickListener.
 */
package app.search.user;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

public abstract class UserViewHolder extends RecyclerView.ViewHolder {

	public UserClickListener userClickListener;
	public View.OnClickListener clickListener;

	public UserViewHolder(@NonNull View itemView, String sourcePage, int sourceType) {
		super(itemView);
	}

	public void setUserClickListener(UserClickListener userClickListener) {
		this.userClickListener = userClickListener;
	}

	public abstract void bind(Context context, UserInfo userInfo, int position);

	public abstract void bindViews(View itemView);

	public void notifyUserClick(UserInfo user) {
		// A click on an empty row, or one made with no listener set, does nothing.
		if (user == null) {
			return;
		}
		if (userClickListener != null) {
			this.userClickListener.onUserClick(user);
		}
	}


	public interface UserClickListener {
		void onUserClick(@NonNull UserInfo userInfo);
	}
}
