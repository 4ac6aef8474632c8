/*
 * Binds the dialog_version_update layout to a holder of nine children under a RelativeLayout root.
 * The children are an ImageView named back, two TextViews named as buttons, content and version
 * texts, a ProgressBar with its number text, and two nested RelativeLayouts. inflate builds the
 * tree detached and may attach it. bind checks the children in order and builds the holder only
 * when every one exists; otherwise it throws with the first missing name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * Implements ViewBinding; getRoot returns the RelativeLayout root, and every field is public and
 * final.
 */
public final class VersionUpdateDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView dialogUpdateBtnInstall;

    @NonNull
    public final TextView dialogUpdateBtnUpdate;

    @NonNull
    public final RelativeLayout logoDescLayout;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final ProgressBar updateProgress;

    @NonNull
    public final RelativeLayout updateProgressLayout;

    @NonNull
    public final TextView updateProgressNum;

    @NonNull
    public final TextView versionTv;

    /**
     * Stores the references without checks; only bind guarantees that each is non-null.
     */
    public VersionUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                      @NonNull TextView dialogUpdateBtnInstall, @NonNull TextView dialogUpdateBtnUpdate,
                                      @NonNull RelativeLayout logoDescLayout, @NonNull TextView updateContent,
                                      @NonNull ProgressBar updateProgress, @NonNull RelativeLayout updateProgressLayout,
                                      @NonNull TextView updateProgressNum, @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.back = back;
        this.dialogUpdateBtnInstall = dialogUpdateBtnInstall;
        this.dialogUpdateBtnUpdate = dialogUpdateBtnUpdate;
        this.logoDescLayout = logoDescLayout;
        this.updateContent = updateContent;
        this.updateProgress = updateProgress;
        this.updateProgressLayout = updateProgressLayout;
        this.updateProgressNum = updateProgressNum;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and no parent layout parameters
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; with attachToParent true the root is added by
        // addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // back is looked up first, so it is the name reported if the layout lacks all of these
            // children.
            ImageView back = (ImageView) rootView.findViewById(R.id.back);
            if (back == null) {
                missingId = "back";
                break missingId;
            }

            // Lookups follow the field order, so dialogUpdateBtnInstall is checked before
            // dialogUpdateBtnUpdate and is the one named when both are missing.
            TextView dialogUpdateBtnInstall = (TextView) rootView.findViewById(R.id.dialogUpdateBtnInstall);
            if (dialogUpdateBtnInstall == null) {
                missingId = "dialogUpdateBtnInstall";
                break missingId;
            }

            TextView dialogUpdateBtnUpdate = (TextView) rootView.findViewById(R.id.dialogUpdateBtnUpdate);
            if (dialogUpdateBtnUpdate == null) {
                missingId = "dialogUpdateBtnUpdate";
                break missingId;
            }

            RelativeLayout logoDescLayout = (RelativeLayout) rootView.findViewById(R.id.logoDescLayout);
            if (logoDescLayout == null) {
                missingId = "logoDescLayout";
                break missingId;
            }

            TextView updateContent = (TextView) rootView.findViewById(R.id.updateContent);
            if (updateContent == null) {
                missingId = "updateContent";
                break missingId;
            }

            // A view with this id that is not a ProgressBar throws ClassCastException on this cast
            // rather than reaching the null check.
            ProgressBar updateProgress = (ProgressBar) rootView.findViewById(R.id.updateProgress);
            if (updateProgress == null) {
                missingId = "updateProgress";
                break missingId;
            }

            RelativeLayout updateProgressLayout = (RelativeLayout) rootView.findViewById(R.id.updateProgressLayout);
            if (updateProgressLayout == null) {
                missingId = "updateProgressLayout";
                break missingId;
            }

            TextView updateProgressNum = (TextView) rootView.findViewById(R.id.updateProgressNum);
            if (updateProgressNum == null) {
                missingId = "updateProgressNum";
                break missingId;
            }

            TextView versionTv = (TextView) rootView.findViewById(R.id.versionTv);
            if (versionTv == null) {
                missingId = "versionTv";
                break missingId;
            }

            // All nine lookups have succeeded here; the root cast needs the layout's top view to
            // be a RelativeLayout, or it throws ClassCastException.
            return new VersionUpdateDialogBinding((RelativeLayout) rootView, back,
                    dialogUpdateBtnInstall, dialogUpdateBtnUpdate, logoDescLayout, updateContent,
                    updateProgress, updateProgressLayout, updateProgressNum, versionTv);
        }
        // Reached only through a break, so missingId is set; for example, a missing
        // updateProgressNum gives Missing required view with ID: updateProgressNum.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
