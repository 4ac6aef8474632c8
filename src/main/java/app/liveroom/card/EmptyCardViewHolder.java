/*
 * Binds nothing and shows nothing; CardViewHolderFactory returns it on a plain empty View for any
 * view type it does not map, so the adapter still gets a holder.
 */
package app.liveroom.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obleza.liveroom.bean.CardInfo;

import app.room.card.CardViewHolder;

public class EmptyCardViewHolder extends CardViewHolder {
    public EmptyCardViewHolder(@NonNull View itemView, String pageType, int spanCount) {
        super(itemView, pageType, spanCount);
    }

    @Override
    public void bindViews(View rootView) {}

    @Override
    public void bind(Context context, CardInfo card, int position) {}
}
