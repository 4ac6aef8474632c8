/*
 * Shows past search keywords as a list and passes a tapped keyword to an OnKeywordClickListener.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.KeywordViewHolder> {
    /**
     * The caller's list is held, not copied. It must not be null, because getItemCount calls size
     * on it.
     */
    public List<String> keywords;
    public OnKeywordClickListener listener;

    public SearchHistoryAdapter(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    public void setListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_history_item,
                parent, false);
        return new KeywordViewHolder(view);
    }

    /**
     * Swaps the list reference without notifying, so rows change only after the caller notifies
     * the adapter.
     */
    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
        holder.bind(keywords.get(position));
    }

    /**
     * This is an inner class, so onClick reads the adapter's current listener and setListener
     * works for existing rows.
     */
    public class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView keyView;
        public String keyword;

        public KeywordViewHolder(@NonNull View itemView) {
            super(itemView);

            keyView = itemView.findViewById(R.id.historyKey);
            // Only the keyword text view is clickable, not the whole row.
            keyView.setOnClickListener(this);
        }

        public void bind(String keyword) {
            // The keyword is stored so a tap reports the keyword from the latest bind.
            this.keyword = keyword;
            keyView.setText(keyword);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onKeywordClick(keyword);
            }
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
