package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.liveroom.R;

import f.b.h0;
import f.b.i0;

/**
 * The root of this item layout is a single TextView, which has no children.
 */
public final class PopupRoomGiftMicSeatSelectItemBinding implements f.d0.c_2 {
  @h0
  public final TextView rootView;

  @h0
  public final TextView name;

  public PopupRoomGiftMicSeatSelectItemBinding(@h0 TextView rootView, @h0 TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @h0
  public TextView a() {
    return rootView;
  }

  @h0
  public static PopupRoomGiftMicSeatSelectItemBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0
  public static PopupRoomGiftMicSeatSelectItemBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_room_gift_mic_seat_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0
  public static PopupRoomGiftMicSeatSelectItemBinding bind(@h0 View rootView) {
    // A TextView's findViewById checks only the view itself. So this succeeds only if rootView
    // carries R.id.name, and then name and rootView are the same object.
    TextView name = rootView.findViewById(R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("name"));
    }

    return new PopupRoomGiftMicSeatSelectItemBinding((TextView) rootView, name);
  }
}
