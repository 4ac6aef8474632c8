/*
 * Provides typed access to the fragment_search_result_user_item layout, a ConstraintLayout with
 * ten required children: six TextViews, three ImageViews and one plain View. inflate builds the
 * tree and delegates to bind. bind resolves each child in a fixed order, throws naming the first
 * one absent, and otherwise constructs the binding, whose fields never change.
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

public final class SearchResultUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can change visibility or background through it but cannot set
   * text or images.
   */
  @NonNull
  public final View cutLine;

  @NonNull
  public final ImageView icon;

  /**
   * This field is a TextView named id; it is not the view's own resource ID.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final ImageView sex;

  public SearchResultUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cutLine,
      @NonNull ImageView icon, @NonNull TextView id, @NonNull TextView idTitle,
      @NonNull TextView name, @NonNull ImageView roomIcon, @NonNull TextView roomId,
      @NonNull TextView roomName, @NonNull TextView roomTitle, @NonNull ImageView sex) {
    this.rootView = rootView;
    this.cutLine = cutLine;
    this.icon = icon;
    this.id = id;
    this.idTitle = idTitle;
    this.name = name;
    this.roomIcon = roomIcon;
    this.roomId = roomId;
    this.roomName = roomName;
    this.roomTitle = roomTitle;
    this.sex = sex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root; attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "cutLine";
      // Looked up as a plain View, so a view of any type with this ID passes the check.
      View cutLine = rootView.findViewById(R.id.cutLine);
      if (cutLine == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "id";
      // The local variable is id_, while the field, the constructor parameter and the reported
      // name are all id.
      TextView id_ = rootView.findViewById(R.id.id);
      if (id_ == null) {
        break missingId;
      }

      missingId = "idTitle";
      TextView idTitle = rootView.findViewById(R.id.idTitle);
      if (idTitle == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "roomIcon";
      ImageView roomIcon = rootView.findViewById(R.id.roomIcon);
      if (roomIcon == null) {
        break missingId;
      }

      missingId = "roomId";
      TextView roomId = rootView.findViewById(R.id.roomId);
      if (roomId == null) {
        break missingId;
      }

      missingId = "roomName";
      TextView roomName = rootView.findViewById(R.id.roomName);
      if (roomName == null) {
        break missingId;
      }

      missingId = "roomTitle";
      TextView roomTitle = rootView.findViewById(R.id.roomTitle);
      if (roomTitle == null) {
        break missingId;
      }

      missingId = "sex";
      ImageView sex = rootView.findViewById(R.id.sex);
      if (sex == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the ConstraintLayout cast fails for any other
      // root type.
      return new SearchResultUserItemBinding((ConstraintLayout) rootView, cutLine, icon, id_,
          idTitle, name, roomIcon, roomId, roomName, roomTitle, sex);
    }
    // Only the first missing view in lookup order is named; for example, a missing roomName leaves
    // roomTitle and sex unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
