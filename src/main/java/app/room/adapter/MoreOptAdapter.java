/*
 * Shows a mixed list of options in four row kinds (title, play type, divider and tool), picked
 * from each item's state value. getItemViewType returns that state, onCreateViewHolder maps it to
 * a layout and holder, and onBindViewHolder fills the holder according to its class. Play-type and
 * tool rows pass their item to an OnOptClickListener when tapped. Title and divider rows get no
 * click handler.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;

import app.state.StatusInfo;

import java.util.List;

public class MoreOptAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as is, not copied, so changes to it show only after the adapter is
     * notified.
     */
    public List<StatusInfo> items;

    public OnOptClickListener listener;

    public MoreOptAdapter(List<StatusInfo> items) {
        this.items = items;
    }

    /**
     * Holders capture the listener when they are created and attach a click handler only if it was
     * non-null then, so call this before the list is first laid out.
     */
    public void setListener(OnOptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The state value doubles as the view type: 0 is play type, 1 is tool, 2 is title and 3 is
        // divider.
        return items.get(position).getState();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusInfo info = items.get(position);
        // Divider holders match no branch and are left unbound, since that holder has no views to
        // fill.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bind(info);
        } else if (holder instanceof PlayTypeViewHolder) {
            PlayTypeViewHolder playTypeViewHolder = (PlayTypeViewHolder) holder;
            playTypeViewHolder.bind(info);
        } else if (holder instanceof ToolViewHolder) {
            ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
            toolViewHolder.bind(info);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TitleViewHolder.TITLE: {
                view = inflater.inflate(R.layout.dialog_room_more_opt_item_title, parent, false);
                return new TitleViewHolder(view);
            }
            case PlayTypeViewHolder.PLAY_TYPE: {
                view = inflater.inflate(R.layout.dialog_room_more_opt_item_play_type, parent, false);
                return new PlayTypeViewHolder(view, listener);
            }

            case DividerViewHolder.DIVIDER: {
                view = inflater.inflate(R.layout.dialog_room_more_opt_item_divider, parent, false);
                return new DividerViewHolder(view);
            }

            case ToolViewHolder.TOOL: {
                view = inflater.inflate(R.layout.dialog_room_more_opt_item_tool, parent, false);
                return new ToolViewHolder(view, listener);
            }

            // Any state outside 0 to 3 gets a tool row and then binds as a tool. For example,
            // state 5 shows as a tool row.
            default: {
                view = inflater.inflate(R.layout.dialog_room_more_opt_item_tool, parent, false);
                return new ToolViewHolder(view, listener);
            }
        }

    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public static final int TITLE = 2;

        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }

        public void bind(StatusInfo item) {
            titleView.setText(item.getStartIndex());
        }
    }

    public static class PlayTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static final int PLAY_TYPE = 0;

        public ImageView iconView;
        public TextView titleView;
        public OnOptClickListener listener;
        public StatusInfo item;

        public PlayTypeViewHolder(View itemView, OnOptClickListener listener) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            this.listener = listener;
            // Without a listener at creation, the row gets no click handler at all, and a listener
            // set later does not add one.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        /**
         * The icon resource comes from getEndIndex. The item is stored so a tap reports the last
         * bound item.
         */
        public void bind(StatusInfo item) {
            titleView.setText(item.getStartIndex());
            iconView.setImageResource(item.getEndIndex());
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onOptClick(item);
            }
        }
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {

        /**
         * This private constant is still readable from the outer adapter's switch.
         */
        private static final int DIVIDER = 3;

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int TOOL = 1;
        public StatusInfo item;
        public ImageView iconView;
        public TextView titleView;
        public TextView toggleView;
        public OnOptClickListener listener;

        public ToolViewHolder(View itemView, OnOptClickListener listener) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            toggleView = itemView.findViewById(R.id.toggleLabel);
            this.listener = listener;
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        public void bind(StatusInfo item) {
            titleView.setText(item.getStartIndex());
            iconView.setImageResource(item.getEndIndex());
            setToggleVisible(item.isEnabled());

            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onOptClick(item);
            }
        }

        /**
         * A hidden label uses INVISIBLE rather than GONE, so the row keeps the label's space and
         * its layout does not shift when the flag changes.
         */
        public void setToggleVisible(boolean toggleVisible) {
            if (toggleVisible) {
                toggleView.setVisibility(View.VISIBLE);
            } else {
                toggleView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives the bound StatusInfo itself, so the handler tells options apart by that item.
     */
    public interface OnOptClickListener {
        void onOptClick(StatusInfo item);
    }
}
