/*
 * Maps a card view type to a layout and a holder class. Types 0 to 4 each inflate their own
 * layout, and any other value gets an EmptyCardViewHolder on a plain View. bindViews runs on every
 * holder before it is returned, so callers receive holders whose child views have already been
 * looked up.
 */
package app.room.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.liveroom.R;

import app.liveroom.card.EmptyCardViewHolder;
import app.liveroom.card.RoomCardViewHolder;
import app.liveroom.card.TwoRoomCardHolder;
import app.liveroom.card.ThreeRoomCardHolder;
import app.liveroom.card.SingleRoomCardHolder;
import app.liveroom.card.CardRoomViewHolder;

public class CardViewHolderFactory {
    public static CardViewHolder createViewHolder(int viewType, LayoutInflater inflater,
                                                  ViewGroup parent, String pageType, int spanCount) {
        CardViewHolder holder;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.card_room_def, parent, false);
                holder = new SingleRoomCardHolder(view, pageType, spanCount);
                break;
            case 1:
                view = inflater.inflate(R.layout.card_room_one_1, parent, false);
                holder = new RoomCardViewHolder(view, pageType, spanCount);
                break;
            case 2:
                view = inflater.inflate(R.layout.card_room_two_2, parent, false);
                holder = new TwoRoomCardHolder(view, pageType, spanCount);
                break;
            case 3:
                view = inflater.inflate(R.layout.card_room_three_3, parent, false);
                holder = new ThreeRoomCardHolder(view, pageType, spanCount);
                break;
            case 4:
                view = inflater.inflate(R.layout.card_room_search, parent, false);
                holder = new CardRoomViewHolder(view, pageType, spanCount);
                break;
            default:
                // Every other value, negative ones included, gets a bare View with no layout.
                // CardAdapter handles the footer type -1001 itself and never sends it here.
                view = new View(inflater.getContext());
                holder = new EmptyCardViewHolder(view, pageType, spanCount);
        }
        // The view lookups happen once here, and every later bind reuses them.
        holder.bindViews(view);
        return holder;
    }
}
