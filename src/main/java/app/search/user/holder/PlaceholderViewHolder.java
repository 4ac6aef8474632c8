/*
 * Row holder whose bind and bindViews do nothing, so the item view shows exactly as it was passed
 * in, whatever user or position is bound.
 */
package app.search.user.holder;

import android.content.Context;
import android.view.View;

import com.obleza.liveroom.room.bean.UserInfo;

import app.search.user.UserViewHolder;

import androidx.annotation.NonNull;

public class PlaceholderViewHolder extends UserViewHolder {

	public PlaceholderViewHolder(@NonNull View itemView, String sourcePage, int sourceType) {
		super(itemView, sourcePage, sourceType);
	}

	@Override
	public void bind(Context context, UserInfo userInfo, int position) {

	}

	@Override
	public void bindViews(View itemView) {

	}
}
