/*
 * Shows a list of users followed, once a keyword is set, by one footer row that displays that
 * keyword. The footer is counted only when there is at least one user, so with 5 users and a
 * footer getItemCount is 6 and position 5 has TYPE_FOOTER. onCreateViewHolder builds a
 * TitleViewHolder that reads the keyword back through getTitle, or a UserInfoViewHolder wired to
 * clickListener. onBindViewHolder passes getItem, which is null for the footer.
 */
package app.search.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import app.search.user.holder.TitleViewHolder;
import app.search.user.holder.UserInfoViewHolder;
import app.ui.widget.TitleBarView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class UserResultAdapter extends RecyclerView.Adapter<UserViewHolder> implements TitleViewHolder.TitleProvider {

	public static final int TYPE_FOOTER = 1;
	public static final int TYPE_ITEM = 2;
	public Context context;
	public LayoutInflater inflater;
	public List<UserInfo> users = new ArrayList<>();
	public UserViewHolder.UserClickListener clickListener;
	public String sourcePage;
	public int sourceType;
	public String sourceId;
	public String keyword;
	public boolean showFooter;

	public UserResultAdapter(Context context, String sourcePage, int sourceType, String sourceId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.sourcePage = sourcePage;
		this.sourceType = sourceType;
		this.sourceId = sourceId;
	}

	public void setClickListener(UserViewHolder.UserClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Neither clearUsers nor addUsers notifies the RecyclerView, and clearUsers keeps showFooter,
	 * so the caller must refresh the view after changing the list.
	 */
	public void clearUsers() {
		users.clear();
	}

	/**
	 * 清除尾部的布局
	 */
	public void removeFooter() {
		if (showFooter && !users.isEmpty()) {
			// The index is taken while showFooter is still true, so it points at the footer row
			// before the flag drops it from the count.
			notifyItemRemoved(getItemCount() - 1);
		}
		this.showFooter = false;
	}

	public UserInfo getItem(int position) {
		// The footer position yields null, which TitleViewHolder ignores when binding.
		if (getItemViewType(position) == TYPE_FOOTER) {
			return null;
		}
		return users.get(position);
	}

	@Override
	public int getItemCount() {
		int size = users.size();
		if (size != 0 && showFooter) {
			size += 1;
		}
		return size;
	}

	@Override
	public int getItemViewType(int position) {
		if (showFooter && position == getItemCount() - 1) {
			return TYPE_FOOTER;
		}
		return TYPE_ITEM;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes whenever rows shift.
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
		holder.bind(context, getItem(position), position);
	}

	@Override
	public @NonNull
	UserViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, int viewType) {
		// The footer row shows the adapter's keyword ("loading" / "end") in a title bar.
		if (viewType == TYPE_FOOTER) {
			TitleBarView titleBarView = new TitleBarView(parent.getContext());
			TitleViewHolder titleHolder = new TitleViewHolder(titleBarView, sourcePage, sourceType);
			titleHolder.bindViews(titleBarView);
			titleHolder.setAdapter(this);
			return titleHolder;
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_result_user_item, parent, false);
			// clickListener is read when each holder is created, so setClickListener must be
			// called before rows are built.
			UserInfoViewHolder holder = new UserInfoViewHolder(view, sourcePage, sourceType);
			holder.bindViews(view);
			holder.setUserClickListener(clickListener);
			return holder;
		}

	}

	public void addUsers(List<UserInfo> users) {
		this.users.addAll(users);
	}

	/**
	 * 添加脚部并设置关键词
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
		// The keyword is always stored, but the insertion is only notified on the first call, and
		// only if users are loaded.
		if (!showFooter) {
			showFooter = true;
			if (!users.isEmpty()) {
				notifyItemInserted(getItemCount() - 1);
			}
		}
	}

	@Override
	public String getTitle() {
		return keyword;
	}
}
