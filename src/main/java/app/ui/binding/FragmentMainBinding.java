/*
 * Wraps the fragment_main layout, a LinearLayout root with a TabLayout and an MViewPager, and
 * hands out typed references once bind has found both children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.MViewPager;

/**
 * {@code fragment_main.xml} 布局的 {@link ViewBinding}。
 */
public final class FragmentMainBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final MViewPager viewPager;

	public FragmentMainBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
			@NonNull MViewPager viewPager) {
		this.root = root;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_main, parent, false);
		if (attachToParent) {
			// parent must be non-null here, since the inflater call above left the view
			// unattached.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentMainBinding bind(@NonNull View rootView) {
		// Each lookup first records the name reported if its view is missing.
		String missingId;
		missingId: {
			// tabLayout is checked before viewPager, so if both are absent only tabLayout is named
			// in the exception.
			missingId = "tabLayout";
			TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
			if (tabLayout == null) {
				break missingId;
			}

			missingId = "viewPager";
			MViewPager viewPager = rootView.findViewById(R.id.viewPager);
			if (viewPager == null) {
				break missingId;
			}

			// rootView must itself be a LinearLayout, or this cast throws ClassCastException.
			return new FragmentMainBinding((LinearLayout) rootView, tabLayout, viewPager);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
