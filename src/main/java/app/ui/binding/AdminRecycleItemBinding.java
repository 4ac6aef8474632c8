/*
 * Wraps the admin_recycle_item layout, whose ConstraintLayout root holds two child views, and
 * gives typed access to them once bind has confirmed both exist; both inflate methods end in bind.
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
 * {@code admin_recycle_item.xml} 布局的 {@link ViewBinding}。
 */
public final class AdminRecycleItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView adminHead;

	@NonNull
	public final TextView adminName;

	public AdminRecycleItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView adminHead,
			@NonNull TextView adminName) {
		this.root = root;
		this.adminHead = adminHead;
		this.adminName = adminName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static AdminRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdminRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.admin_recycle_item, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true, because the inflater
			// call above left the view unattached.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdminRecycleItemBinding bind(@NonNull View rootView) {
		// Each lookup first records the name reported if its view is missing.
		String missingId;
		// adminHead is looked up first, so if both are missing only adminHead is reported; the
		// names are field names, not ids such as admin_head.
		missingId: {
			missingId = "adminHead";
			ImageView adminHead = rootView.findViewById(R.id.admin_head);
			if (adminHead == null) {
				break missingId;
			}

			missingId = "adminName";
			TextView adminName = rootView.findViewById(R.id.admin_name);
			if (adminName == null) {
				break missingId;
			}

			// The cast to ConstraintLayout runs only after both lookups succeed.
			return new AdminRecycleItemBinding((ConstraintLayout) rootView, adminHead, adminName);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
