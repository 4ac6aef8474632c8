/*
 * Fills one room card from the first room in a CardInfo and highlights the newest search keyword
 * inside its texts. bindViews looks up the child views once and builds click and long-click
 * listeners that read the roomInfo field when they fire, so they act on whatever room the latest
 * bind stored. bind hides the card when there is no room. Otherwise it loads both images, sets
 * four highlighted texts plus the lock and sex icons, and attaches the listeners. The keyword is
 * read from the stored search history by getSearchKeyword and applied by setHighlightedText.
 */
package app.liveroom.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.room.card.CardViewHolder;
import app.image.ImageLoader;
import app.device.AppPrefs;
import app.device.DensityUtils;

import com.obleza.liveroom.R;

import org.json.JSONArray;
import org.json.JSONException;
import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardRoomInfo;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardRoomViewHolder extends CardViewHolder {
    public TextView roomId, roomHostId;
    public TextView name, roomHostName;
    public ImageView icon, roomHostIcon, roomHostSex, lock;
    /**
     * Room currently shown; set by bind and read by both listeners, and null after a bind that
     * found no rooms.
     */
    public CardRoomInfo roomInfo;

    /**
     * Kept so bind can attach the long-click listener only when the item type is 2004.
     */
    public int itemType;
    /**
     * Corner radius shared by the room cover and the host avatar, converted from 10 dp to pixels
     * once when the holder is created.
     */
    public int coverRadius = DensityUtils.dp2px(10.0F);

    public CardRoomViewHolder(@NonNull View itemView, String tab, int itemType) {
        super(itemView, tab, itemType);
        this.itemType = itemType;
    }

    @Override
    public void bindViews(View parent) {
        icon = parent.findViewById(androidx.media.R.id.icon);
        name = parent.findViewById(R.id.name);
        roomId = parent.findViewById(R.id.roomId);
        roomHostIcon = parent.findViewById(R.id.roomHostIcon);
        roomHostName = parent.findViewById(R.id.roomHostName);
        roomHostId = parent.findViewById(R.id.roomHostId);
        roomHostSex = parent.findViewById(R.id.roomHostSex);
        lock = parent.findViewById(R.id.lock);

        // The lambdas capture this holder rather than a room, so a click after a later bind acts
        // on the newer roomInfo.
        itemClickListener = v -> onRoomClicked(roomInfo);
        itemLongClickListener = v -> {
            onActionClicked(roomInfo.getId(), roomInfo.getName());
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        };
    }

    @Override
    public void bind(Context context, CardInfo cardInfo, int position) {

        List<CardRoomInfo> roomList = cardInfo.getRoomList();

        // A null or empty list hides the card with INVISIBLE, which keeps its space in the layout,
        // and drops the click listener and the room so a tap cannot open a stale room.
        if (roomList == null || roomList.size() <= 0) {
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            roomInfo = null;
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);

            // Only the first room of the list is shown; any further rooms are ignored.
            roomInfo = roomList.get(0);
            ImageLoader.loadPlaceholderRounded(context, roomInfo.getIcon(), icon, R.drawable.def_room_cover, coverRadius);

            // Read once per bind and shared by the four text fields below; an empty result turns
            // highlighting off for all of them.
            String searchKeyword = getSearchKeyword(context);

            setHighlightedText(name, roomInfo.getName(), searchKeyword, R.color.textTitle);

            if (roomInfo.isLock()) {
                lock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.GONE);
            }

            setHighlightedText(roomId, roomInfo.getId(), searchKeyword, R.color.textDisable);

            setHighlightedText(roomHostName, roomInfo.getHostName(), searchKeyword, R.color.textDisable);

            setHighlightedText(roomHostId, roomInfo.getHostId(), searchKeyword, R.color.textDisable);

            // The host avatar uses the same rounded corners as the cover but has its own
            // placeholder drawable.
            ImageLoader.loadPlaceholderRounded(context, roomInfo.getHostIcon(), roomHostIcon, R.drawable.room_ic_def_head_icon, coverRadius);

            if (roomInfo.getHostSex() == 1) {//男
                roomHostSex.setVisibility(View.VISIBLE);
                roomHostSex.setImageResource(R.drawable.room_sex_man);
            } else if (roomInfo.getHostSex() == 2) {//女
                roomHostSex.setVisibility(View.VISIBLE);
                roomHostSex.setImageResource(R.drawable.room_sex_women);
            } else {//未知性别
                roomHostSex.setVisibility(View.GONE);
            }

            // Set again on every filled bind because the empty branch above clears it.
            itemView.setOnClickListener(itemClickListener);
            if (itemType == 2004) {
                itemView.setOnLongClickListener(itemLongClickListener);
            }
        }
    }

    // 设置含关键词的文字
    private void setHighlightedText(TextView textView, String text, String keyword, int colorRes) {

        // If the text or the keyword is empty, the text is shown in the base color with no highlight.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            textView.setTextColor(textView.getContext().getResources().getColor(colorRes));
            textView.setText(text);
            return;
        }

        // The base color is set before any span is added, so unmatched characters keep it and only
        // matched ranges change color.
        textView.setTextColor(textView.getContext().getResources().getColor(colorRes));
        if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
            // Pattern.quote makes the keyword literal, so characters like '.' or '+' match only
            // themselves; matching is case-sensitive, like the contains check above.
            Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            Matcher matcher = pattern.matcher(ssb);
            // Each non-overlapping occurrence gets its own span: text "room123" with keyword "12"
            // colors indexes 4 to 6, and "1212" with "12" colors 0 to 2 and 2 to 4.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                int color = textView.getContext().getResources().getColor(R.color.color_3866FF);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside the
                // span.
                ssb.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
        } else {
            textView.setText(text);
        }

    }

    // 获得搜索历史内的关键词
    private String getSearchKeyword(Context context) {

        String searchHistoryKeys = AppPrefs.getInstance(context).getString("searchHistoryKeys");

        // A missing or empty history skips parsing and falls through to the empty keyword.
        if (!TextUtils.isEmpty(searchHistoryKeys)) {
            // SearchFragment saves the history as a JSON array, newest keyword first.
            try {
                JSONArray keys = new JSONArray(searchHistoryKeys);
                if (keys.length() > 0) {
                    // Only the newest entry is used as the keyword; older history entries are not
                    // highlighted.
                    return keys.getString(0);
                }
            } catch (JSONException e) {
                // Malformed history is logged and treated as having no keyword, so the bind still
                // completes.
                e.printStackTrace();
            }
        }

        return "";
    }

}
