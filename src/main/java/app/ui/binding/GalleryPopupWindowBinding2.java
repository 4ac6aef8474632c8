/*
 * Binds the layout_gallery_popup_window layout to a holder exposing its RelativeLayout root and
 * one ListView. inflate builds the tree detached and may attach it, and bind resolves the list
 * before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class GalleryPopupWindowBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ListView imageFolderListView;

    public GalleryPopupWindowBinding2(@NonNull RelativeLayout rootView,
            @NonNull ListView imageFolderListView) {
        this.rootView = rootView;
        this.imageFolderListView = imageFolderListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryPopupWindowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryPopupWindowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; addView below then
        // needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_gallery_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryPopupWindowBinding2 bind(@NonNull View rootView) {
        // The id keeps the spelling image_floder_listview and the message uses
        // imageFloderListview, so searching for the field name imageFolderListView will find
        // neither.
        ListView imageFolderListView = (ListView) rootView.findViewById(R.id.image_floder_listview);
        if (imageFolderListView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imageFloderListview"));
        }

        return new GalleryPopupWindowBinding2((RelativeLayout) rootView, imageFolderListView);
    }
}
