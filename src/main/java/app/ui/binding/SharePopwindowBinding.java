/*
 * Binds the select_share_type_popwindow layout to a holder with three share icons, their three
 * titles and a separate shareTitle text, all under a ConstraintLayout root. inflate builds the
 * tree detached and may attach it. bind resolves the seven children in order and builds the holder
 * only when all are present; otherwise it throws with the first missing name.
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
 * Implements ViewBinding with a ConstraintLayout root; the public final fields fix each view
 * reference once bind or the constructor has set it.
 */
public final class SharePopwindowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView shareIconPyq;

    @NonNull
    public final ImageView shareIconQq;

    @NonNull
    public final ImageView shareIconWx;

    @NonNull
    public final TextView sharePyqTitle;

    @NonNull
    public final TextView shareQqTitle;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView shareWxTitle;

    /**
     * Keeps the given views unchecked; the non-null guarantee for each field rests on bind.
     */
    public SharePopwindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareIconPyq,
                                 @NonNull ImageView shareIconQq, @NonNull ImageView shareIconWx,
                                 @NonNull TextView sharePyqTitle, @NonNull TextView shareQqTitle,
                                 @NonNull TextView shareTitle, @NonNull TextView shareWxTitle) {
        this.rootView = rootView;
        this.shareIconPyq = shareIconPyq;
        this.shareIconQq = shareIconQq;
        this.shareIconWx = shareIconWx;
        this.sharePyqTitle = sharePyqTitle;
        this.shareQqTitle = shareQqTitle;
        this.shareTitle = shareTitle;
        this.shareWxTitle = shareWxTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified R is the same class as the imported one; false leaves attaching to
        // the addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.obleza.liveroom.R.layout.select_share_type_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopwindowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Icons are resolved before titles, so if every child were missing the message would
            // name shareIconPyq.
            ImageView shareIconPyq = (ImageView) rootView.findViewById(R.id.share_icon_pyq);
            if (shareIconPyq == null) {
                missingId = "shareIconPyq";
                break missingId;
            }

            ImageView shareIconQq = (ImageView) rootView.findViewById(R.id.share_icon_qq);
            if (shareIconQq == null) {
                missingId = "shareIconQq";
                break missingId;
            }

            ImageView shareIconWx = (ImageView) rootView.findViewById(R.id.share_icon_wx);
            if (shareIconWx == null) {
                missingId = "shareIconWx";
                break missingId;
            }

            TextView sharePyqTitle = (TextView) rootView.findViewById(R.id.share_pyq_title);
            if (sharePyqTitle == null) {
                missingId = "sharePyqTitle";
                break missingId;
            }

            TextView shareQqTitle = (TextView) rootView.findViewById(R.id.share_qq_title);
            if (shareQqTitle == null) {
                missingId = "shareQqTitle";
                break missingId;
            }

            // shareTitle is checked between shareQqTitle and shareWxTitle, which is alphabetical
            // order of the names, so the check order does not follow the icon and title pairs.
            TextView shareTitle = (TextView) rootView.findViewById(R.id.share_title);
            if (shareTitle == null) {
                missingId = "shareTitle";
                break missingId;
            }

            TextView shareWxTitle = (TextView) rootView.findViewById(R.id.share_wx_title);
            if (shareWxTitle == null) {
                missingId = "shareWxTitle";
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // seven children have been found.
            return new SharePopwindowBinding((ConstraintLayout) rootView, shareIconPyq, shareIconQq,
                    shareIconWx, sharePyqTitle, shareQqTitle, shareTitle, shareWxTitle);
        }
        // Only reachable via a break, so missingId is set; a missing shareWxTitle gives Missing
        // required view with ID: shareWxTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
