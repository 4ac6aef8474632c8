/*
 * Binds the single RecyclerView of the room options dialog layout, inflated from
 * R.layout.dialog_room_more_opt inside a FrameLayout root. With only one required child, bind
 * checks it directly instead of using a labeled block. It throws a NullPointerException naming
 * recyclerView if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMoreOptBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   public DialogRoomMoreOptBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogRoomMoreOptBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogRoomMoreOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is deferred, so the parent only supplies layout parameters; attachToParent true
      // with a null parent fails at addView.
      View root = inflater.inflate(R.layout.dialog_room_more_opt, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogRoomMoreOptBinding bind(@NonNull View rootView) {
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
      }
      // The root must be a FrameLayout for this cast to succeed.
      return new DialogRoomMoreOptBinding((FrameLayout) rootView, recyclerView);
   }
}
