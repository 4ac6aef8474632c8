/*
 * Binds a scene-switch panel with three groups of views, chat, game and movie, each holding a
 * background, an icon, a switch icon and a name label. The panel also has a container, a
 * current-scene background and a ConstraintLayout Placeholder. inflate builds the panel from its
 * layout, optionally attaches it, and passes the root to bind. bind looks up the fifteen children
 * in field order, stops at the first missing one and reports it by name through a
 * NullPointerException. As a result, a binding built by bind has all sixteen fields set, root
 * included.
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

public final class ViewSceneSwitchOpenBinding implements ViewBinding {
    /**
     * Top-level view of the panel, filled by casting the view given to bind.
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

    /**
     * A second ConstraintLayout found by id inside the root, held apart from root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View currentSceneBg;

    /**
     * A ConstraintLayout Placeholder can show another view of its ConstraintLayout in its own
     * place once given a content id; nothing in this class sets one.
     */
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

    /**
     * The field and its id share this spelling, so renaming one without the other breaks the
     * lookup in bind.
     */
    @NonNull
    public final TextView moveSceneName;

    @NonNull
    public final View movieSceneBg;

    @NonNull
    public final ImageView movieSceneIcon;

    @NonNull
    public final ImageView movieSceneIconSwitch;

    /**
     * Stores all sixteen views without checks; bind is the path that makes sure each one is
     * non-null.
     */
    public ViewSceneSwitchOpenBinding(@NonNull ConstraintLayout root, @NonNull View chatSceneBg,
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
    public static ViewSceneSwitchOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSceneSwitchOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the panel itself; any parent given only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.view_scene_switch_open, parent, false);
        // A true attachToParent needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSceneSwitchOpenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
        String missingId;
        // For example, if currentScenePlaceholder is missing, the six earlier lookups succeed,
        // missingId stays "currentScenePlaceholder" and the throw below reports that name.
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
            // findViewById is generic, so the result is assigned as a Placeholder with no explicit
            // cast; a view of another type under this id throws ClassCastException here.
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

            // Reached only after all fifteen lookups pass; the cast throws ClassCastException
            // unless the top view is a ConstraintLayout.
            return new ViewSceneSwitchOpenBinding((ConstraintLayout) rootView, chatSceneBg,
                    chatSceneIcon, chatSceneIconSwitch, chatSceneName, container, currentSceneBg,
                    currentScenePlaceholder, gameSceneBg, gameSceneIcon, gameSceneIconSwitch,
                    gameSceneName, moveSceneName, movieSceneBg, movieSceneIcon,
                    movieSceneIconSwitch);
        }
        // Reached only through a break, with missingId naming the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
