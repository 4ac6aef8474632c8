/*
 * Shows report reasons as a single-choice list, where the chosen row shows a selected radio mark
 * and a description field. selectedPosition tracks the choice and starts at -1 for none. A tap
 * notifies the old and new rows with a payload. The payload path in onBindViewHolder then redraws
 * only the selection state and records the chosen row's description field in descInput.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.ReportReasonInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReportReasonViewHolder> {
    /**
     * This marker is passed with notifyItemChanged so the payload bind can tell a selection change
     * from a full rebind.
     */
    public final String selectPayload = "payload_select_change";

    public List<ReportReasonInfo> reasons = new ArrayList<>();
    public int selectedPosition = -1;
    public EditText descInput;

    /**
     * Copies the given reasons, so the adapter owns its list.
     */
    public ReportReasonAdapter(List<ReportReasonInfo> reasons) {
        this.reasons.clear();
        this.reasons.addAll(reasons);
    }

    public void setReasons(List<ReportReasonInfo> reasons) {
        this.reasons.clear();
        this.reasons.addAll(reasons);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    @NonNull
    @Override
    public ReportReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_detail_item, parent, false);
        return new ReportReasonViewHolder(view, descInput);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportReasonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A selection payload only refreshes the radio state, not the whole item
        if (payloads.size() > 0 && selectPayload.equals(payloads.get(0))) {
            holder.updateSelection(position, selectedPosition);
            if (position == selectedPosition) {
                // Only the payload path updates descInput. A full bind leaves it unchanged.
                descInput = holder.descView;
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReportReasonViewHolder holder, int position) {
        holder.bind(position, selectedPosition, reasons.get(position).getName());
        // The handler uses the position captured at this bind. Example: with row 2 chosen, tapping
        // row 0 sends the payload to row 2, which hides its field, sets selectedPosition to 0,
        // then sends the payload to row 0. Tapping the chosen row does nothing, so a tap cannot
        // clear the choice.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition != position) {
                // This is skipped when nothing is chosen yet, since -1 is not a row.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition, selectPayload);
                }
                selectedPosition = position;
                notifyItemChanged(position, selectPayload);
            }
        });
    }

    public static class ReportReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView selectIcon;
        public EditText descView;
        /**
         * The holder keeps its own reference here, separate from the adapter's field.
         * updateSelection overwrites it with descView.
         */
        public EditText descInput;

        public ReportReasonViewHolder(View itemView, EditText descInput) {
            super(itemView);
            titleView = itemView.findViewById(R.id.report_title);
            selectIcon = itemView.findViewById(R.id.select_sure);
            descView = (EditText) itemView.findViewById(R.id.report_desc);
            this.descInput = descInput;
        }

        /**
         * A full bind sets the title, radio image and field visibility together. updateSelection
         * repeats the last two without touching the title.
         */
        public void bind(int position, int selectedPosition, String title) {
            titleView.setText(title);
            if (position == selectedPosition) {
                selectIcon.setImageResource(R.drawable.ic_pay_radio_selected);
                descView.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setImageResource(R.drawable.ic_pay_radio_normal);
                descView.setVisibility(View.GONE);
            }

        }

        public void updateSelection(int position, int selectPosition) {
            if (position == selectPosition) {
                selectIcon.setImageResource(R.drawable.ic_pay_radio_selected);
                descView.setVisibility(View.VISIBLE);
                // Remember the description field of the selected item
                descInput = descView;
            } else {
                selectIcon.setImageResource(R.drawable.ic_pay_radio_normal);
                descView.setVisibility(View.GONE);
            }
        }
    }
}
