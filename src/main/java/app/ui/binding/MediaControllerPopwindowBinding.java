/*
 * Binds the media_controller_popwindow layout: a RelativeLayout holding two ImageButtons, a
 * SeekBar and three TextViews. Both inflate overloads produce an unattached root unless asked to
 * attach, and then call bind. bind looks up the six children by id and builds the binding only
 * when every one is found; otherwise it throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class MediaControllerPopwindowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final ImageButton fastForwardButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView syncText;

    @NonNull
    public final TextView totalTimeText;

    public MediaControllerPopwindowBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView currentTimeText, @NonNull ImageButton fastForwardButton,
            @NonNull ImageButton playButton, @NonNull SeekBar seekBar,
            @NonNull TextView syncText, @NonNull TextView totalTimeText) {
        this.rootView = rootView;
        this.currentTimeText = currentTimeText;
        this.fastForwardButton = fastForwardButton;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.syncText = syncText;
        this.totalTimeText = totalTimeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaControllerPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaControllerPopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false means the parent only supplies layout params, and addView
        // attaches the view once. A true flag with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.media_controller_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaControllerPopwindowBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            // Field names here differ from the ids: currentTimeText is bound from
            // media_controller_current_time. missingName carries the id-derived name, so an error
            // reads "mediaControllerCurrentTime", not the field's name.
            id = R.id.media_controller_current_time;
            missingName = "mediaControllerCurrentTime";
            TextView currentTimeText = rootView.findViewById(id);
            if (currentTimeText == null) {
                break missingId;
            }

            // fastForwardButton is bound from media_controller_fd. When renaming or moving this
            // view in the XML, search for that id rather than the field name.
            id = R.id.media_controller_fd;
            missingName = "mediaControllerFd";
            ImageButton fastForwardButton = rootView.findViewById(id);
            if (fastForwardButton == null) {
                break missingId;
            }

            id = R.id.media_controller_play;
            missingName = "mediaControllerPlay";
            ImageButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.media_controller_seek_bar;
            missingName = "mediaControllerSeekBar";
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.media_controller_sync;
            missingName = "mediaControllerSync";
            TextView syncText = rootView.findViewById(id);
            if (syncText == null) {
                break missingId;
            }

            id = R.id.media_controller_total_time;
            missingName = "mediaControllerTotalTime";
            TextView totalTimeText = rootView.findViewById(id);
            if (totalTimeText == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout. Three arguments are TextViews and two are
            // ImageButtons, so a swap would still compile. Their order must match the constructor:
            // current time, fast-forward, play, seek bar, sync, total time.
            return new MediaControllerPopwindowBinding((RelativeLayout) rootView, currentTimeText,
                    fastForwardButton, playButton, seekBar, syncText, totalTimeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
