/*
 * Base holder for card rows. Subclasses find their views in bindViews and fill them in bind, and
 * send clicks through onRoomClicked and onActionClicked. These two drop a null room or an empty
 * action type and pass the rest to the CardActionListener when one is set. pageType and spanCount
 * are accepted but not stored here.
 */
package app.room.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardRoomInfo;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
    public CardActionListener listener;
    /**
     * Click handlers that subclasses may build in bindViews and attach in bind.
     */
    public View.OnClickListener itemClickListener;
    public View.OnLongClickListener itemLongClickListener;

    public CardViewHolder(@NonNull View itemView, String pageType, int spanCount) {
        super(itemView);
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * 卡片点击
     *
     * @param room 卡片
     */
    public void onRoomClicked(CardRoomInfo room) {
        if (room == null) {
            return;
        }
        if (listener != null) {
            listener.onRoomClicked(room);
        }
    }

    public void onActionClicked(String type, String targetId) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (listener != null) {
            listener.onActionClicked(type, targetId);
        }
    }

    public abstract void bind(Context context, CardInfo card, int position);

    public abstract void bindViews(View rootView);

    public interface CardActionListener {
        void onRoomClicked(@NonNull CardRoomInfo room);

        void onActionClicked(@NonNull String type, @NonNull String targetId);
    }
}
