/*
 * Binds the dialog_room_mic_emoji layout, whose LinearLayout root holds a dot group and a
 * ViewPager2. Both inflate forms delegate to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obleza.liveroom.R;

/**
 * <p>房间表情</p>
 */
public final class RoomMicEmojiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dotGroup;

    @NonNull
    public final ViewPager2 viewPager2;

    public RoomMicEmojiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotGroup,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.dotGroup = dotGroup;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMicEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMicEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params. Attaching is done by hand just
        // below, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_room_mic_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMicEmojiBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // Checked first, so if both views are absent the message names only "dotGroup".
            missingId = "dotGroup";
            LinearLayout dotGroup = rootView.findViewById(R.id.dotGroup);
            if (dotGroup == null) {
                break missingId;
            }

            missingId = "viewPager2";
            ViewPager2 viewPager2 = rootView.findViewById(R.id.viewPager2);
            if (viewPager2 == null) {
                break missingId;
            }

            // Both lookups passed. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new RoomMicEmojiBinding((LinearLayout) rootView, dotGroup, viewPager2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
