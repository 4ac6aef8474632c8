/*
 * Wraps the dialog_room_mic_seat_admin_opt_manager layout, giving typed access to its
 * ConstraintLayout root and fifteen child views. Both inflate methods funnel into bind, which
 * checks the children one by one in a fixed order and either returns a binding with all fifteen
 * filled or throws naming the first one missing. The binding only holds references; it sets no
 * text, listeners or visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * {@code dialog_room_mic_seat_admin_opt_manager.xml} 布局的 {@link ViewBinding}。
 */
public final class DialogRoomMicSeatAdminOptManagerBinding implements ViewBinding {
	/**
	 * Same object that was passed to bind, narrowed to ConstraintLayout; getRoot returns it.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView closeMicSeat;

	@NonNull
	public final ImageView disableChat;

	@NonNull
	public final TextView disableChatTitle;

	@NonNull
	public final View dividerH;

	@NonNull
	public final View dividerV1;

	@NonNull
	public final View dividerV2;

	@NonNull
	public final View dividerV3;

	@NonNull
	public final TextView downMicSeat;

	@NonNull
	public final TextView lockMicSeat;

	@NonNull
	public final ImageView report;

	@NonNull
	public final TextView reportTitle;

	@NonNull
	public final ImageView sayHello;

	@NonNull
	public final ImageView sendGift;

	@NonNull
	public final TextView sendGiftTitle;

	@NonNull
	public final TextView swapMicSeat;

	/**
	 * Plain assignment with no null checks; direct callers must supply real views themselves, as
	 * bind does after its lookups.
	 */
	public DialogRoomMicSeatAdminOptManagerBinding(@NonNull ConstraintLayout root,
			@NonNull TextView closeMicSeat, @NonNull ImageView disableChat,
			@NonNull TextView disableChatTitle, @NonNull View dividerH, @NonNull View dividerV1,
			@NonNull View dividerV2, @NonNull View dividerV3, @NonNull TextView downMicSeat,
			@NonNull TextView lockMicSeat, @NonNull ImageView report,
			@NonNull TextView reportTitle, @NonNull ImageView sayHello, @NonNull ImageView sendGift,
			@NonNull TextView sendGiftTitle, @NonNull TextView swapMicSeat) {
		this.root = root;
		this.closeMicSeat = closeMicSeat;
		this.disableChat = disableChat;
		this.disableChatTitle = disableChatTitle;
		this.dividerH = dividerH;
		this.dividerV1 = dividerV1;
		this.dividerV2 = dividerV2;
		this.dividerV3 = dividerV3;
		this.downMicSeat = downMicSeat;
		this.lockMicSeat = lockMicSeat;
		this.report = report;
		this.reportTitle = reportTitle;
		this.sayHello = sayHello;
		this.sendGift = sendGift;
		this.sendGiftTitle = sendGiftTitle;
		this.swapMicSeat = swapMicSeat;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static DialogRoomMicSeatAdminOptManagerBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent: the root is inflated without container layout params and left unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogRoomMicSeatAdminOptManagerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is handed to the inflater for layout params only, with attaching done
		// separately just below; passing true for attachToParent with a null parent fails at
		// addView.
		View root = inflater.inflate(R.layout.dialog_room_mic_seat_admin_opt_manager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogRoomMicSeatAdminOptManagerBinding bind(@NonNull View rootView) {
		// Each lookup first records the name reported if its view is missing.
		String missingId;
		// A failed lookup breaks out of this block to the throw at its end, with missingId naming
		// that lookup. The order fixes which name is reported: if closeMicSeat and report were
		// both missing, the message would name closeMicSeat.
		missingId: {
			missingId = "closeMicSeat";
			TextView closeMicSeat = rootView.findViewById(R.id.closeMicSeat);
			if (closeMicSeat == null) {
				break missingId;
			}

			missingId = "disableChat";
			ImageView disableChat = rootView.findViewById(R.id.disableChat);
			if (disableChat == null) {
				break missingId;
			}

			missingId = "disableChatTitle";
			TextView disableChatTitle = rootView.findViewById(R.id.disableChatTitle);
			if (disableChatTitle == null) {
				break missingId;
			}

			missingId = "dividerH";
			// The four dividers are typed as plain View, so any view class carrying these ids is
			// accepted.
			View dividerH = rootView.findViewById(R.id.dividerH);
			if (dividerH == null) {
				break missingId;
			}

			missingId = "dividerV1";
			View dividerV1 = rootView.findViewById(R.id.dividerV1);
			if (dividerV1 == null) {
				break missingId;
			}

			missingId = "dividerV2";
			View dividerV2 = rootView.findViewById(R.id.dividerV2);
			if (dividerV2 == null) {
				break missingId;
			}

			missingId = "dividerV3";
			View dividerV3 = rootView.findViewById(R.id.dividerV3);
			if (dividerV3 == null) {
				break missingId;
			}

			missingId = "downMicSeat";
			TextView downMicSeat = rootView.findViewById(R.id.downMicSeat);
			if (downMicSeat == null) {
				break missingId;
			}

			missingId = "lockMicSeat";
			TextView lockMicSeat = rootView.findViewById(R.id.lockMicSeat);
			if (lockMicSeat == null) {
				break missingId;
			}

			missingId = "report";
			ImageView report = rootView.findViewById(R.id.report);
			if (report == null) {
				break missingId;
			}

			missingId = "reportTitle";
			TextView reportTitle = rootView.findViewById(R.id.reportTitle);
			if (reportTitle == null) {
				break missingId;
			}

			missingId = "sayHello";
			ImageView sayHello = rootView.findViewById(R.id.sayHello);
			if (sayHello == null) {
				break missingId;
			}

			missingId = "sendGift";
			ImageView sendGift = rootView.findViewById(R.id.sendGift);
			if (sendGift == null) {
				break missingId;
			}

			missingId = "sendGiftTitle";
			TextView sendGiftTitle = rootView.findViewById(R.id.sendGiftTitle);
			if (sendGiftTitle == null) {
				break missingId;
			}

			missingId = "swapMicSeat";
			TextView swapMicSeat = rootView.findViewById(R.id.swapMicSeat);
			if (swapMicSeat == null) {
				break missingId;
			}

			// All fifteen lookups passed; the cast of rootView happens only now, so a root of
			// another type fails here with ClassCastException.
			return new DialogRoomMicSeatAdminOptManagerBinding((ConstraintLayout) rootView,
					closeMicSeat, disableChat, disableChatTitle, dividerH, dividerV1, dividerV2,
					dividerV3, downMicSeat, lockMicSeat, report, reportTitle, sayHello, sendGift,
					sendGiftTitle, swapMicSeat);
		}
		// Only reachable through a break, so missingId always names a view that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
