/*
 * Holds the six required children of the gift panel item layout, R.layout.room_gift_panel_item,
 * under a ConstraintLayout root. inflate builds the tree, and bind resolves each child by ID in
 * order. bind records the name before every lookup, so a miss throws a NullPointerException naming
 * that ID; only a full set reaches the constructor.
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

public final class RoomGiftPanelItemBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView coin;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final ImageView iconBg;

   /**
    * Typed as a plain View, so any view class under R.id.iconRing is accepted.
    */
   @NonNull
   public final View iconRing;

   @NonNull
   public final TextView name;

   @NonNull
   public final TextView price;

   public RoomGiftPanelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coin, @NonNull ImageView icon, @NonNull ImageView iconBg, @NonNull View iconRing, @NonNull TextView name, @NonNull TextView price) {
      this.rootView = rootView;
      this.coin = coin;
      this.icon = icon;
      this.iconBg = iconBg;
      this.iconRing = iconRing;
      this.name = name;
      this.price = price;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RoomGiftPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RoomGiftPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to the flag below; with attachToParent true, parent must be non-null.
      View root = inflater.inflate(R.layout.room_gift_panel_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RoomGiftPanelItemBinding bind(@NonNull View rootView) {
      String missingId;
      missingId: {
         missingId = "coin";
         ImageView coin = rootView.findViewById(R.id.coin);
         if (coin == null) {
            break missingId;
         }

         missingId = "icon";
         // This ID comes from androidx.media.R rather than the app's R class, so the lookup
         // matches a view whose id is that library-declared icon resource.
         ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
         if (icon == null) {
            break missingId;
         }

         missingId = "iconBg";
         ImageView iconBg = rootView.findViewById(R.id.iconBg);
         if (iconBg == null) {
            break missingId;
         }

         missingId = "iconRing";
         View iconRing = rootView.findViewById(R.id.iconRing);
         if (iconRing == null) {
            break missingId;
         }

         missingId = "name";
         TextView name = rootView.findViewById(R.id.name);
         if (name == null) {
            break missingId;
         }

         missingId = "price";
         TextView price = rootView.findViewById(R.id.price);
         if (price == null) {
            break missingId;
         }

         // Reached only when all six views are found; the cast needs a ConstraintLayout root.
         return new RoomGiftPanelItemBinding((ConstraintLayout) rootView, coin, icon, iconBg,
             iconRing, name, price);
      }
      // For example, a layout without price passes the first five lookups and throws with a
      // message ending in price.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
