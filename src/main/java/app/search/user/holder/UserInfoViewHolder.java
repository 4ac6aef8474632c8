/*
 * Fills one user row of the search results: avatar, nickname, sex icon, id and, when the user has
 * a room, the room's id, name and cover. Every text field goes through highlightText, which colors
 * each literal occurrence of the newest saved search keyword. That keyword is read from AppPrefs
 * on every bind. One click listener, made in bindViews, serves both the row and the avatar and
 * reports whichever user the user field holds at click time, so bindViews must run before bind.
 */
package app.search.user.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.liveroom.R;

import org.json.JSONArray;
import org.json.JSONException;

import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

import app.device.AppPrefs;
import app.device.DensityUtils;
import app.image.ImageLoader;
import app.search.user.UserViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoViewHolder extends UserViewHolder {
	public ImageView avatar;
	public ImageView sexIcon;
	public TextView nameView;
	public TextView idView;
	public TextView roomIdView;
	public TextView roomNameView;
	public View cutLine;
	public TextView roomTitleView;
	public UserInfo user;
	public ImageView roomIcon;
	//房间头像圆角
	public int iconRadiusPx = DensityUtils.dpToPx(2f);

	public UserInfoViewHolder(@NonNull View itemView, String sourcePage, int sourceType) {
		super(itemView, sourcePage, sourceType);
	}

	@Override
	public void bindViews(View itemView) {
		avatar = itemView.findViewById(androidx.media.R.id.icon);
		sexIcon = itemView.findViewById(R.id.sex);
		nameView = itemView.findViewById(R.id.name);
		idView = itemView.findViewById(R.id.id);
		roomIcon = itemView.findViewById(R.id.roomIcon);
		roomNameView = itemView.findViewById(R.id.roomName);
		roomIdView = itemView.findViewById(R.id.roomId);
		cutLine = itemView.findViewById(R.id.cutLine);
		roomTitleView = itemView.findViewById(R.id.roomTitle);
		// The lambda reads user when clicked, not when created, so it stays correct across
		// rebinds.
		clickListener = v -> notifyUserClick(user);
	}

	@Override
	public void bind(Context context, UserInfo userInfo, int position) {
		// A null user keeps the row in place but invisible, and clearing user makes a click on the
		// row itself report nothing.
		if (userInfo == null) {
			itemView.setVisibility(View.INVISIBLE);
			avatar.setOnClickListener(null);
			user = null;
			return;
		}
		itemView.setVisibility(View.VISIBLE);
		ImageLoader.loadBitmap(context, userInfo.getIcon(), avatar, R.drawable.room_ic_def_head_icon);
		String keyword = getLastSearchKeyword(context);
		highlightText(nameView, userInfo.getNickName(), keyword, R.color.textTitle);

		// Any sex value other than the male and female constants hides the icon.
		if (userInfo.getSex() == UserInfo.USER_SEX_MALE) {
			sexIcon.setVisibility(View.VISIBLE);
			sexIcon.setBackgroundResource(R.drawable.room_sex_man);
		} else if (userInfo.getSex() == UserInfo.USER_SEX_FEMALE) {
			sexIcon.setVisibility(View.VISIBLE);
			sexIcon.setBackgroundResource(R.drawable.room_sex_women);
		} else {
			sexIcon.setVisibility(View.GONE);
		}
		highlightText(idView, String.valueOf(userInfo.getId()), keyword, R.color.textDisable);

		// The five room views are shown or hidden together, based only on whether the room id is
		// empty.
		if (TextUtils.isEmpty(userInfo.getRoomId())) {
			roomIdView.setVisibility(View.GONE);
			roomNameView.setVisibility(View.GONE);
			roomIcon.setVisibility(View.GONE);
			cutLine.setVisibility(View.GONE);
			roomTitleView.setVisibility(View.GONE);
		} else {
			roomIdView.setVisibility(View.VISIBLE);
			roomNameView.setVisibility(View.VISIBLE);
			roomIcon.setVisibility(View.VISIBLE);
			cutLine.setVisibility(View.VISIBLE);
			roomTitleView.setVisibility(View.VISIBLE);
			highlightText(roomIdView, userInfo.getRoomId(), keyword, R.color.textDisable);
			highlightText(roomNameView, userInfo.getRoomName(), keyword, R.color.textDisable);
			ImageLoader.loadRounded(context, userInfo.getRoomIcon(), roomIcon, R.drawable.def_room_cover, iconRadiusPx);
		}

		itemView.setOnClickListener(clickListener);
		avatar.setOnClickListener(clickListener);
		user = userInfo;
	}

	private void highlightText(TextView textView, String content, String keyword, int colorId) {
		// With empty content or keyword, the text is set without highlighting.
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
			textView.setTextColor(textView.getContext().getResources().getColor(colorId));
			textView.setText(content);
			return;
		}
		textView.setTextColor(textView.getContext().getResources().getColor(colorId));
		if (!TextUtils.isEmpty(keyword) && content.contains(keyword)) {
			// Pattern.quote makes the keyword match literally, so characters such as '.' or '+'
			// are not read as regex syntax.
			Pattern pattern = Pattern.compile(Pattern.quote(keyword));
			SpannableStringBuilder spannable = new SpannableStringBuilder(content);
			Matcher matcher = pattern.matcher(spannable);
			// Each non-overlapping match gets its own span; for content "abcab" and keyword "ab"
			// the spans cover 0 to 2 and 3 to 5.
			while (matcher.find()) {
				//设置keyword字体颜色
				int start = matcher.start();
				int end = matcher.end();
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match
				// uncolored.
				spannable.setSpan(
						new ForegroundColorSpan(
								textView.getContext().getResources().getColor(R.color.color_3866FF)),
						start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			textView.setText(spannable);
		} else {
			textView.setText(content);
		}
	}

	private String getLastSearchKeyword(Context context) {
		String keys = AppPrefs.getInstance(context).getString("searchHistoryKeys");
		if (!TextUtils.isEmpty(keys)) {
			// SearchFragment saves the history as a JSON array, newest keyword first. A missing
			// value gives "", and highlightText then returns early.
			try {
				// Malformed JSON is only logged and, like an empty array, falls through to
				// returning "".
				JSONArray keyArr = new JSONArray(keys);
				if (keyArr.length() > 0) {
					return keyArr.getString(0);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
}
