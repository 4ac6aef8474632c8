/*
 * Shows a drop-down of preset gift quantities read from two resource arrays and reports the row
 * the user taps. initView builds GiftNumItem rows, binds them through NumAdapter and sizes the
 * window to the row count. The list background can be chosen by the caller and otherwise defaults
 * to a fixed drawable. Each row shows its number and label and is marked selected when its number
 * equals currentNum. A tap hands the row to the GiftNumListener, if one is set, then closes the
 * popup.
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

import java.util.ArrayList;
import java.util.List;

public class GiftNumPopup extends PopupWindow {
	/**
	 * Read when a row is tapped, so it may be set after construction.
	 */
	public GiftNumListener listener;

	public GiftNumPopup(Context context, int currentNum) {
		this(context, currentNum, R.drawable.room_bg_gift_num_select);
	}

	public GiftNumPopup(Context context, int currentNum, int backgroundRes) {
		super(context);
		initView(context, currentNum, backgroundRes);
	}

	private void initView(Context context, int currentNum, int backgroundRes) {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_room_gift_num_select, null);
		NumAdapter numAdapter = new NumAdapter(buildNumItems(context, currentNum));
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		// The caller's background goes on the list itself, while the window background stays
		// transparent.
		recyclerView.setBackgroundResource(backgroundRes);
		recyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(4));
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		ListDividerDecoration decoration = new ListDividerDecoration(context, RecyclerView.VERTICAL, false);
		decoration.setDrawable(context.getResources().getDrawable(R.drawable.bg_item_divider_h));
		recyclerView.addItemDecoration(decoration);
		recyclerView.setAdapter(numAdapter);
		setContentView(view);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(DensityUtils.dpToPx(120));
		// Uses the same sizing as the seat popup: rows × 40dp, one 0.5dp gap per pair of
		// neighbouring rows, plus 4dp padding. Eight rows give 8×40 + 7×0.5 + 4 = 327.5dp,
		// truncated to whole pixels after conversion.
		setHeight((int)(numAdapter.getItemCount() * DensityUtils.dpToPxFloat(40) + (numAdapter.getItemCount() - 1) * DensityUtils.dpToPxFloat(0.5f) + DensityUtils.dpToPxFloat(4)));
	}

	public void setListener(GiftNumListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null when context is null; NumAdapter then keeps a null list and reports zero rows.
	 */
	private List<GiftNumItem> buildNumItems(Context context, int currentNum) {
		if(context == null) {
			return null;
		}
		List<GiftNumItem> items = new ArrayList<>();
		int[] nums = context.getResources().getIntArray(R.array.room_gift_num);
		String[] names = context.getResources().getStringArray(R.array.room_gift_num_name);
		// Pairs the two arrays by index up to the shorter length and walks backwards, so rows
		// appear in reverse resource order. With 5 numbers and 4 names, only indices 3, 2, 1, 0
		// are used and the fifth number is dropped.
		for(int i = Math.min(nums.length, names.length) - 1; i >= 0; i--) {
			// Selection matches by value, so a currentNum absent from the array selects no row and
			// a repeated number selects each copy.
			items.add(new GiftNumItem(nums[i], names[i], nums[i] == currentNum));
		}
		return items;
	}

	public static class NumViewHolder extends RecyclerView.ViewHolder {
		public TextView numView;
		public TextView nameView;

		public NumViewHolder(@NonNull View itemView) {
			super(itemView);
			numView = itemView.findViewById(R.id.num);
			nameView = itemView.findViewById(R.id.name);
		}
	}

	public class NumAdapter extends RecyclerView.Adapter<NumViewHolder> {
		public List<GiftNumItem> items;

		public NumAdapter(List<GiftNumItem> items) {
			// Unlike the seat adapter, a null list is stored as it is.
			this.items = items;
		}

		public void setItems(List<GiftNumItem> items) {
			if(items == null) {
				return;
			}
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
		public NumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new NumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_room_gift_num_select_item, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull NumViewHolder holder, int position) {
			GiftNumItem item = items.get(position);
			// The quantity is shown as plain decimal text beside its label.
			holder.numView.setText(String.valueOf(item.getValue()));
			holder.nameView.setText(item.getName());
			if(item.isSelected()) {
				holder.numView.setTextColor(0xFF26A3F1);
				holder.nameView.setTextColor(0xFF26A3F1);
			} else {
				holder.numView.setTextColor(0xFF444444);
				holder.nameView.setTextColor(0xFF444444);
			}
			// The whole row is clickable here. The listener gets the item first, and the popup is
			// dismissed in either case.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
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

	public static class GiftNumItem {
		public int num;
		public String name;
		public boolean selected;

		public GiftNumItem(int num, String name, boolean selected) {
			this.num = num;
			this.name = name;
			this.selected = selected;
		}

		public void setNum(int num) {
			this.num = num;
		}

		/**
		 * Returns the quantity, the same number the row displays.
		 */
		public int getValue() {
			return num;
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

	public interface GiftNumListener {
		void onSelect(GiftNumItem item);
	}
}
