/*
 * Feeds a card list to a RecyclerView, creating holders through CardViewHolderFactory from each
 * card's type and adding an optional footer row while loading. The footer uses view type -1001 and
 * a TitleCardViewHolder whose TitleProvider is this adapter, so it shows the text passed to
 * showLoading. Page type "3005" forces every card row to view type 4. clearCards and addCards
 * change the list without notifying, while showLoading and hideLoading notify only the footer row.
 */
package app.room.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.bean.CardInfo;

import app.liveroom.card.TitleCardViewHolder;
import app.liveroom.card.TitleCardViewHolder.TitleProvider;
import app.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardViewHolder>
        implements TitleProvider {
    public CardViewHolder.CardActionListener clickListener;
    public LayoutInflater inflater;
    public List<CardInfo> cards = new ArrayList<>();
    public boolean loading;
    public Context context;
    public String footerTitle;
    public String pageType;
    public int spanCount;
    public String source;

    public CardAdapter(Context context, String pageType, int spanCount, String source) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pageType = pageType;
        this.spanCount = spanCount;
        this.source = source;
    }

    public void setClickListener(CardViewHolder.CardActionListener listener) {
        this.clickListener = listener;
    }

    /**
     * 清除卡片
     */
    public void clearCards() {
        cards.clear();
    }

    /**
     * 隐藏加载提示
     */
    public void hideLoading() {
        // The footer row sits at index cards.size() and is only counted when cards exist, so it is
        // only reported as removed in that case.
        if (loading && !cards.isEmpty()) {
            notifyItemRemoved(cards.size());
        }
        loading = false;
    }

    /**
     * 获取卡片
     *
     * @param position 下标
     * @return 卡片
     */
    public CardInfo getItem(int position) {
        // The footer row has no card, so null is passed on to TitleCardViewHolder.bind, which
        // ignores it.
        if (getItemViewType(position) == -1001) {
            return null;
        }
        return cards.get(position);
    }

    @Override
    public int getItemCount() {
        int size = cards.size();
        // An empty list gives zero rows even while loading, so the footer appears only after cards
        // exist. For example, 5 cards while loading give 6 rows, with the footer at index 5.
        return size == 0 ? size : (loading ? (size + 1) : size);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check must come first, because position cards.size() would be out of range
        // for cards.get.
        if (loading && position == getItemCount() - 1) {
            return -1001;
        }
        // When the page type is "3005", every non-footer row uses type 4 whatever the card's own
        // type is.
        if (pageType.equals(String.valueOf(3005))) {
            return 4;
        }
        return cards.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(context, getItem(position), position);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1001) {
            // Built in code rather than inflated, so bindViews receives a TitleBarView and its
            // cast succeeds.
            TitleBarView titleBar = new TitleBarView(parent.getContext());
            TitleCardViewHolder viewHolder = new TitleCardViewHolder(titleBar, pageType, spanCount);
            viewHolder.bindViews(titleBar);
            viewHolder.setListener(this);
            return viewHolder;
        }

        CardViewHolder holder = CardViewHolderFactory
                .createViewHolder(viewType, inflater, parent, pageType, spanCount);
        // The listener is captured at creation, so a later setClickListener does not reach holders
        // that already exist.
        holder.setListener(clickListener);
        return holder;
    }

    public void addCards(List<CardInfo> cards) {
        this.cards.addAll(cards);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 显示加载提示
     *
     * @param session 提示标题
     */
    public void showLoading(String session) {
        // The title is updated even when loading is already on, but nothing is notified, so a
        // visible footer shows the new text only after it is rebound.
        this.footerTitle = session;
        if (!loading) {
            loading = true;
            // With no cards the footer is not counted by getItemCount, so there is no row to
            // insert.
            if (!cards.isEmpty()) {
                notifyItemInserted(cards.size());
            }
        }
    }

    @Override
    public String getTitle() {
        return footerTitle;
    }
}
