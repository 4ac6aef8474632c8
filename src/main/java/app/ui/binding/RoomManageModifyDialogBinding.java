/*
 * Binds the dialog_room_manage_modify layout: a LinearLayout root holding a ToolbarView, a plain
 * View and two TotalEditText fields. inflate builds the tree, optionally attaching it to a parent,
 * and then calls bind. bind resolves the four children by id in order and constructs the binding
 * only when all of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.customview.TotalEditText;

public final class RoomManageModifyDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View roomModifyLine;

    @NonNull
    public final ToolbarView roomModifyToolbar;

    @NonNull
    public final TotalEditText roomModifyEditText1;

    @NonNull
    public final TotalEditText roomModifyEditText2;

    public RoomManageModifyDialogBinding(@NonNull LinearLayout rootView,
            @NonNull View roomModifyLine, @NonNull ToolbarView roomModifyToolbar,
            @NonNull TotalEditText roomModifyEditText1,
            @NonNull TotalEditText roomModifyEditText2) {
        this.rootView = rootView;
        this.roomModifyLine = roomModifyLine;
        this.roomModifyToolbar = roomModifyToolbar;
        this.roomModifyEditText1 = roomModifyEditText1;
        this.roomModifyEditText2 = roomModifyEditText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomManageModifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomManageModifyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false means the parent only supplies layout params, and the
        // addView below is the single attach. A true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_room_manage_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomManageModifyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.roomModifyLine;
            missingName = "roomModifyLine";
            // roomModifyLine is typed as plain View, so a widget of any type with this id
            // satisfies the lookup.
            View roomModifyLine = rootView.findViewById(id);
            if (roomModifyLine == null) {
                break missingId;
            }

            id = R.id.roomModifyToolbar;
            missingName = "roomModifyToolbar";
            ToolbarView roomModifyToolbar = rootView.findViewById(id);
            if (roomModifyToolbar == null) {
                break missingId;
            }

            // The field names drop "Total": roomModifyEditText1 is bound from
            // roomModifyTotalEditText1. The error names the id form, for example
            // "roomModifyTotalEditText2".
            id = R.id.roomModifyTotalEditText1;
            missingName = "roomModifyTotalEditText1";
            TotalEditText roomModifyEditText1 = rootView.findViewById(id);
            if (roomModifyEditText1 == null) {
                break missingId;
            }

            id = R.id.roomModifyTotalEditText2;
            missingName = "roomModifyTotalEditText2";
            TotalEditText roomModifyEditText2 = rootView.findViewById(id);
            if (roomModifyEditText2 == null) {
                break missingId;
            }

            // Both edit texts share a type, so the argument order alone decides which field holds
            // which view; keep 1 before 2. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new RoomManageModifyDialogBinding((LinearLayout) rootView, roomModifyLine,
                    roomModifyToolbar, roomModifyEditText1, roomModifyEditText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
