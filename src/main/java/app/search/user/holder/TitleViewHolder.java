/*
 * Footer row that shows a title taken from a TitleProvider. bindViews keeps the item view as a
 * TitleBarView. bind asks the provider again each time and ignores the user and position, so a
 * rebound footer shows the current keyword.
 */
package app.search.user.holder;

import android.content.Context;
import android.view.View;

import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

import app.search.user.UserViewHolder;
import app.ui.widget.TitleBarView;

public class TitleViewHolder extends UserViewHolder {

	public TitleBarView titleView;
	public TitleProvider titleProvider;

	public TitleViewHolder(@NonNull View itemView, String sourcePage, int sourceType) {
		super(itemView, sourcePage, sourceType);
	}

	public void setAdapter(TitleProvider adapter) {
		this.titleProvider = adapter;
	}

	@Override
	public void bindViews(View itemView) {
		try {
			titleView = (TitleBarView) itemView;
		} catch (ClassCastException ignored) {
		}
	}

	@Override
	public void bind(Context context, UserInfo userInfo, int position) {
		if (titleProvider != null) {
			setTitle(titleProvider.getTitle());
		}
	}

	public void setTitle(String title) {
		// titleView stays null unless bindViews received a TitleBarView, so this needs that call
		// first.
		titleView.setTitle(title);
	}

	public interface TitleProvider {
		String getTitle();
	}
}
