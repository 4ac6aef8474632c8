/*
 * Binds the room search card layout by holding its ConstraintLayout root and eleven child views,
 * each found once by id. inflate loads the layout and passes the root to bind. bind looks the
 * views up in a fixed order and stops at the first one that is absent, throwing with its name. A
 * binding object therefore exists only when every lookup succeeded, unless a caller uses the
 * public constructor directly.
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

public final class CardRoomSearchBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cutLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView roomHostIcon;

  @NonNull
  public final TextView roomHostId;

  @NonNull
  public final TextView roomHostName;

  @NonNull
  public final ImageView roomHostSex;

  @NonNull
  public final TextView roomHostTitle;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomIdTitle;

  /**
   * Stores the references as given, with no null checks. Only bind verifies that each view exists
   * before calling this.
   */
  public CardRoomSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View cutLine,
      @NonNull ImageView icon, @NonNull ImageView lock, @NonNull TextView name,
      @NonNull ImageView roomHostIcon, @NonNull TextView roomHostId, @NonNull TextView roomHostName,
      @NonNull ImageView roomHostSex, @NonNull TextView roomHostTitle, @NonNull TextView roomId,
      @NonNull TextView roomIdTitle) {
    this.rootView = rootView;
    this.cutLine = cutLine;
    this.icon = icon;
    this.lock = lock;
    this.name = name;
    this.roomHostIcon = roomHostIcon;
    this.roomHostId = roomHostId;
    this.roomHostName = roomHostName;
    this.roomHostSex = roomHostSex;
    this.roomHostTitle = roomHostTitle;
    this.roomId = roomId;
    this.roomIdTitle = roomIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root rather than the parent, which is
    // what bind needs. Adding the root by hand afterwards keeps that root, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.card_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoomSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "cutLine";
      // cutLine is typed as a plain View, so it needs no cast, and any widget type with this id is
      // accepted.
      View cutLine = rootView.findViewById(R.id.cutLine);
      if (cutLine == null) {
        break missingId;
      }

      missingId = "icon";
      // The icon id is read from the androidx.media R class, not the app's own R. The lookup
      // succeeds only if the layout's icon view has that id's value.
      ImageView icon = (ImageView) rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "lock";
      ImageView lock = (ImageView) rootView.findViewById(R.id.lock);
      if (lock == null) {
        break missingId;
      }

      missingId = "name";
      // Each cast throws ClassCastException, not the exception below, if the view with that id is
      // of another type.
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "roomHostIcon";
      ImageView roomHostIcon = (ImageView) rootView.findViewById(R.id.roomHostIcon);
      if (roomHostIcon == null) {
        break missingId;
      }

      missingId = "roomHostId";
      TextView roomHostId = (TextView) rootView.findViewById(R.id.roomHostId);
      if (roomHostId == null) {
        break missingId;
      }

      missingId = "roomHostName";
      TextView roomHostName = (TextView) rootView.findViewById(R.id.roomHostName);
      if (roomHostName == null) {
        break missingId;
      }

      missingId = "roomHostSex";
      ImageView roomHostSex = (ImageView) rootView.findViewById(R.id.roomHostSex);
      if (roomHostSex == null) {
        break missingId;
      }

      missingId = "roomHostTitle";
      TextView roomHostTitle = (TextView) rootView.findViewById(R.id.roomHostTitle);
      if (roomHostTitle == null) {
        break missingId;
      }

      missingId = "roomId";
      TextView roomId = (TextView) rootView.findViewById(R.id.roomId);
      if (roomId == null) {
        break missingId;
      }

      missingId = "roomIdTitle";
      TextView roomIdTitle = (TextView) rootView.findViewById(R.id.roomIdTitle);
      if (roomIdTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new CardRoomSearchBinding((ConstraintLayout) rootView, cutLine, icon, lock, name,
          roomHostIcon, roomHostId, roomHostName, roomHostSex, roomHostTitle, roomId, roomIdTitle);
    }
    // Reached only through a break. For example, if roomHostSex is absent, cutLine through
    // roomHostName were found, the message reads "Missing required view with ID: roomHostSex", and
    // roomHostTitle, roomId and roomIdTitle are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
