/*
 * Footer holder whose root view is itself a TitleBarView. On each bind it asks its TitleProvider
 * for text and shows it, so the title is whatever the provider returns at bind time. With no
 * provider set, bind leaves the bar unchanged.
 */
package app.liveroom.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obleza.liveroom.bean.CardInfo;

import app.room.card.CardViewHolder;
import app.ui.widget.TitleBarView;

public class TitleCardViewHolder extends CardViewHolder {
    public TitleBarView titleView;
    public TitleProvider titleProvider;

    public TitleCardViewHolder(@NonNull View itemView, String pageType, int spanCount) {
        super(itemView, pageType, spanCount);
    }

    public void setListener(TitleProvider provider) {
        titleProvider = provider;
    }


    @Override
    public void bindViews(View rootView) {
        // CardAdapter passes a freshly created TitleBarView, so the cast holds there. Any other
        // view is ignored and leaves titleView null.
        try {
            titleView = (TitleBarView) rootView;
        } catch (ClassCastException ignore) {
        }
    }

    @Override
    public void bind(Context context, CardInfo card, int position) {
        if (titleProvider != null) {
            showTitle(titleProvider.getTitle());
        }
    }

    /**
     * 显示标题
     */
    public void showTitle(String title) {
        titleView.setTitle(title);
    }

    public interface TitleProvider {
        String getTitle();
    }
}
