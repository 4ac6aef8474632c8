/*
 * Shows a fixed-width drop-down of gift targets built from an array of mic seats, and reports the
 * row the user taps. The constructor turns the seats into MicSeatItem rows once, hands them to
 * SeatAdapter and sizes the window from the row count. updateSeats later rebuilds the rows into
 * the same adapter list. Each row carries its seat position and a selected flag, set by comparing
 * against the caller's current position. A tap passes the row to the SeatSelectListener, if one is
 * set, and then closes the popup.
 */
package app.gift.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DensityUtils;
import recycler.selection.ListDividerDecoration;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.widgets.GiftPanelView;

import java.util.ArrayList;
import java.util.List;

public class GiftMicSeatPopup extends PopupWindow {
	/**
	 * Created in initView; updateSeats refills the list inside this adapter rather than replacing
	 * the adapter.
	 */
	public SeatAdapter seatAdapter;
	/**
	 * Read only when a row is tapped, so a listener set after construction still receives
	 * selections.
	 */
	public SeatSelectListener listener;

	public GiftMicSeatPopup(Context context, MicSeatInfo[] infos, int currentPosition) {
		super(context);
		initView(context, infos, currentPosition);
	}

	private void initView(Context context, MicSeatInfo[] infos, int currentPosition) {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_room_gift_mic_seat_select, null);
		seatAdapter = new SeatAdapter(buildSeatItems(context, infos, currentPosition));
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(4));
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		ListDividerDecoration decoration = new ListDividerDecoration(context, RecyclerView.VERTICAL, false);
		decoration.setDrawable(context.getResources().getDrawable(R.drawable.bg_item_divider_h));
		recyclerView.addItemDecoration(decoration);
		recyclerView.setAdapter(seatAdapter);
		setContentView(view);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setTouchable(true);
		// Focusable plus outside-touchable makes a touch outside the window dismiss it.
		setOutsideTouchable(true);
		setWidth(DensityUtils.dpToPx(110));
		// Each row counts as 40dp, with one 0.5dp gap between neighbouring rows, plus the 4dp
		// bottom padding set above. Three rows give 3×40 + 2×0.5 + 4 = 125dp, converted to pixels
		// and truncated. With no rows the gap term goes negative, giving 3.5dp.
		setHeight((int)(seatAdapter.getItemCount() * DensityUtils.dpToPxFloat(40) + (seatAdapter.getItemCount() - 1) * DensityUtils.dpToPxFloat(0.5f) + DensityUtils.dpToPxFloat(4)));
	}

	public void setListener(SeatSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null, not an empty list, when context or infos is null. The adapter constructor
	 * turns that into an empty list, and setItems ignores it and keeps the current rows.
	 */
	private List<MicSeatItem> buildSeatItems(Context context, MicSeatInfo[] infos, int currentPosition) {
		if(context == null || infos == null) {
			return null;
		}
		// The all-seats row always comes first and is selected when currentPosition equals
		// GiftPanelView.TARGET_ALL. Seat rows use the same equality test, so repeated positions
		// can leave several rows selected.
		List<MicSeatItem> items = new ArrayList<>();
		//all
		items.add(new MicSeatItem(GiftPanelView.TARGET_ALL, context.getString(R.string.room_send_gift_all_mic_seat), currentPosition == GiftPanelView.TARGET_ALL));

		//video seats
		for(MicSeatInfo micSeatInfo : infos) {
			// Two passes put every video seat before every audio seat while keeping array order
			// within each group. For example, audio 1, video 2, audio 3 is listed as all, 2, 1, 3.
			if(micSeatInfo.isVideo()) {
				items.add(new MicSeatItem(micSeatInfo.getPosition(), micSeatInfo.getName(context), currentPosition == micSeatInfo.getPosition()));
			}
		}

		//audio seats
		for(MicSeatInfo micSeatInfo : infos) {
			if(!micSeatInfo.isVideo()) {
				items.add(new MicSeatItem(micSeatInfo.getPosition(), micSeatInfo.getName(context), currentPosition == micSeatInfo.getPosition()));
			}
		}
		return items;
	}

	public void updateSeats(Context context, MicSeatInfo[] infos, int currentPosition) {
		// The window height set in initView is not recomputed here, so it still reflects the row
		// count at construction.
		seatAdapter.setItems(buildSeatItems(context, infos, currentPosition));
	}

	public static class SeatViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;

		public SeatViewHolder(@NonNull View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.name);
		}
	}

	public class SeatAdapter extends RecyclerView.Adapter<SeatViewHolder> {
		public List<MicSeatItem> items;

		public SeatAdapter(List<MicSeatItem> items) {
			// A null list becomes an empty one, so setItems can always clear and refill it.
			this.items = items == null ? new ArrayList<>() : items;
		}

		public void setItems(List<MicSeatItem> items) {
			if(items == null) {
				return;
			}
			// Copies into the list this adapter already owns instead of keeping the caller's list,
			// then redraws every row.
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items == null ? 0 : items.size();
		}

		@NonNull
		@Override
		public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new SeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_room_gift_mic_seat_select_item, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
			MicSeatItem item = items.get(position);
			holder.nameView.setText(item.getName());
			if(item.isSelected()) {
				holder.nameView.setTextColor(0xFF26A3F1);
			} else {
				holder.nameView.setTextColor(0xFF444444);
			}
			// Only the name view is clickable. The listener runs first, and the popup is dismissed
			// whether or not a listener is set.
			holder.nameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null) {
						listener.onSelect(item);
					}
					dismiss();
				}
			});
		}
	}

	public static class MicSeatItem {
		public int position;
		public String name;
		public boolean selected;

		public MicSeatItem(int position, String name, boolean selected) {
			this.position = position;
			this.name = name;
			this.selected = selected;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		/**
		 * Returns the seat position, which for the first row is GiftPanelView.TARGET_ALL.
		 */
		public int getValue() {
			return position;
		}

		public boolean isSelected() {
			return selected;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}

	public interface SeatSelectListener {
		void onSelect(MicSeatItem item);
	}
}
