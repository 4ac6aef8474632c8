/*
 * Wraps the view_scene_switch_close layout, giving typed access to its ConstraintLayout root and
 * fifteen child views, among them a Placeholder and a nested ConstraintLayout. Both inflate
 * methods funnel into bind, which either finds every child and builds the binding or throws with
 * the name of the first one absent. Once built, the binding only holds these references and does
 * nothing else with them.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * {@code view_scene_switch_close.xml} 布局的 {@link ViewBinding}。
 */
public final class SceneSwitchCloseBinding implements ViewBinding {
	/**
	 * Set from rootView itself, whereas container comes from an id lookup under it.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View chatSceneBg;

	@NonNull
	public final ImageView chatSceneIcon;

	@NonNull
	public final ImageView chatSceneIconSwitch;

	@NonNull
	public final TextView chatSceneName;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final View currentSceneBg;

	@NonNull
	public final Placeholder currentScenePlaceholder;

	@NonNull
	public final View gameSceneBg;

	@NonNull
	public final ImageView gameSceneIcon;

	@NonNull
	public final ImageView gameSceneIconSwitch;

	@NonNull
	public final TextView gameSceneName;

	@NonNull
	public final TextView moveSceneName;

	@NonNull
	public final View movieSceneBg;

	@NonNull
	public final ImageView movieSceneIcon;

	@NonNull
	public final ImageView movieSceneIconSwitch;

	/**
	 * Assigns all sixteen references unchecked; bind is the path that ensures none is null.
	 */
	public SceneSwitchCloseBinding(@NonNull ConstraintLayout root, @NonNull View chatSceneBg,
			@NonNull ImageView chatSceneIcon, @NonNull ImageView chatSceneIconSwitch,
			@NonNull TextView chatSceneName, @NonNull ConstraintLayout container,
			@NonNull View currentSceneBg, @NonNull Placeholder currentScenePlaceholder,
			@NonNull View gameSceneBg, @NonNull ImageView gameSceneIcon,
			@NonNull ImageView gameSceneIconSwitch, @NonNull TextView gameSceneName,
			@NonNull TextView moveSceneName, @NonNull View movieSceneBg,
			@NonNull ImageView movieSceneIcon, @NonNull ImageView movieSceneIconSwitch) {
		this.root = root;
		this.chatSceneBg = chatSceneBg;
		this.chatSceneIcon = chatSceneIcon;
		this.chatSceneIconSwitch = chatSceneIconSwitch;
		this.chatSceneName = chatSceneName;
		this.container = container;
		this.currentSceneBg = currentSceneBg;
		this.currentScenePlaceholder = currentScenePlaceholder;
		this.gameSceneBg = gameSceneBg;
		this.gameSceneIcon = gameSceneIcon;
		this.gameSceneIconSwitch = gameSceneIconSwitch;
		this.gameSceneName = gameSceneName;
		this.moveSceneName = moveSceneName;
		this.movieSceneBg = movieSceneBg;
		this.movieSceneIcon = movieSceneIcon;
		this.movieSceneIconSwitch = movieSceneIconSwitch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static SceneSwitchCloseBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so no container layout params are applied and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SceneSwitchCloseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent shapes the root's layout params but the inflater never attaches; the addView
		// below does, and it requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.view_scene_switch_close, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SceneSwitchCloseBinding bind(@NonNull View rootView) {
		// Each lookup first records the name reported if its view is missing.
		String missingId;
		// Lookups run top to bottom and each failure breaks to the throw after this block, so the
		// first absent view wins: with chatSceneName and gameSceneName both missing, the message
		// names chatSceneName.
		missingId: {
			missingId = "chatSceneBg";
			View chatSceneBg = rootView.findViewById(R.id.chatSceneBg);
			if (chatSceneBg == null) {
				break missingId;
			}

			missingId = "chatSceneIcon";
			ImageView chatSceneIcon = rootView.findViewById(R.id.chatSceneIcon);
			if (chatSceneIcon == null) {
				break missingId;
			}

			missingId = "chatSceneIconSwitch";
			ImageView chatSceneIconSwitch = rootView.findViewById(R.id.chatSceneIconSwitch);
			if (chatSceneIconSwitch == null) {
				break missingId;
			}

			missingId = "chatSceneName";
			TextView chatSceneName = rootView.findViewById(R.id.chatSceneName);
			if (chatSceneName == null) {
				break missingId;
			}

			missingId = "container";
			ConstraintLayout container = rootView.findViewById(R.id.container);
			if (container == null) {
				break missingId;
			}

			missingId = "currentSceneBg";
			View currentSceneBg = rootView.findViewById(R.id.currentSceneBg);
			if (currentSceneBg == null) {
				break missingId;
			}

			missingId = "currentScenePlaceholder";
			// Placeholder is a View subclass from ConstraintLayout, so it is found like any other
			// child; a view of another class with this id throws ClassCastException on assignment.
			Placeholder currentScenePlaceholder = rootView.findViewById(R.id.currentScenePlaceholder);
			if (currentScenePlaceholder == null) {
				break missingId;
			}

			missingId = "gameSceneBg";
			View gameSceneBg = rootView.findViewById(R.id.gameSceneBg);
			if (gameSceneBg == null) {
				break missingId;
			}

			missingId = "gameSceneIcon";
			ImageView gameSceneIcon = rootView.findViewById(R.id.gameSceneIcon);
			if (gameSceneIcon == null) {
				break missingId;
			}

			missingId = "gameSceneIconSwitch";
			ImageView gameSceneIconSwitch = rootView.findViewById(R.id.gameSceneIconSwitch);
			if (gameSceneIconSwitch == null) {
				break missingId;
			}

			missingId = "gameSceneName";
			TextView gameSceneName = rootView.findViewById(R.id.gameSceneName);
			if (gameSceneName == null) {
				break missingId;
			}

			// Reported under the field name moveSceneName, which is what the exception text shows
			// if this id is missing.
			missingId = "moveSceneName";
			TextView moveSceneName = rootView.findViewById(R.id.moveSceneName);
			if (moveSceneName == null) {
				break missingId;
			}

			missingId = "movieSceneBg";
			View movieSceneBg = rootView.findViewById(R.id.movieSceneBg);
			if (movieSceneBg == null) {
				break missingId;
			}

			missingId = "movieSceneIcon";
			ImageView movieSceneIcon = rootView.findViewById(R.id.movieSceneIcon);
			if (movieSceneIcon == null) {
				break missingId;
			}

			missingId = "movieSceneIconSwitch";
			ImageView movieSceneIconSwitch = rootView.findViewById(R.id.movieSceneIconSwitch);
			if (movieSceneIconSwitch == null) {
				break missingId;
			}

			// Every lookup succeeded; only now is rootView cast, so a root that is not a
			// ConstraintLayout throws ClassCastException here.
			return new SceneSwitchCloseBinding((ConstraintLayout) rootView, chatSceneBg,
					chatSceneIcon, chatSceneIconSwitch, chatSceneName, container, currentSceneBg,
					currentScenePlaceholder, gameSceneBg, gameSceneIcon, gameSceneIconSwitch,
					gameSceneName, moveSceneName, movieSceneBg, movieSceneIcon, movieSceneIconSwitch);
		}
		// Only reached by a break, so missingId names the view that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
