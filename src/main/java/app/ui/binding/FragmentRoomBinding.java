/*
 * Gives typed access to the ten required children of R.layout.fragment_room, among them a
 * TabLayout and a ViewPager, rooted in a ConstraintLayout. Callers get an instance from inflate,
 * which inflates the layout and delegates to bind, or call bind directly on a view inflated
 * elsewhere. bind walks the IDs in a fixed order, recording each name before its lookup, and
 * throws a NullPointerException with the first name not found. Only when all ten resolve does it
 * call the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;

public final class FragmentRoomBinding implements ViewBinding {

   /**
    * The view that bind received, cast to ConstraintLayout; getRoot returns it.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView enterMyRoom;

   @NonNull
   public final TextView myRoom;

   @NonNull
   public final ImageView myRoomIcon;

   @NonNull
   public final TextView myRoomId;

   @NonNull
   public final TextView myRoomName;

   @NonNull
   public final ImageView search;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView top;

   @NonNull
   public final ViewPager viewPager;

   /**
    * Stores the references unchecked and keeps null arguments as given, so bind is the path that
    * proves each view exists.
    */
   public FragmentRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enterMyRoom, @NonNull TextView myRoom, @NonNull ImageView myRoomIcon, @NonNull TextView myRoomId, @NonNull TextView myRoomName, @NonNull ImageView search, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ImageView top, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.enterMyRoom = enterMyRoom;
      this.myRoom = myRoom;
      this.myRoomIcon = myRoomIcon;
      this.myRoomId = myRoomId;
      this.myRoomName = myRoomName;
      this.search = search;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.top = top;
      this.viewPager = viewPager;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root is built with no container layout parameters and is left
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to shape the root's layout parameters; the flag below decides
      // whether the root is attached.
      View root = inflater.inflate(R.layout.fragment_room, parent, false);
      // A true flag with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentRoomBinding bind(@NonNull View rootView) {
      String missingId;
      // A break from this labeled block skips the return and lands on the throw, carrying
      // whichever ID was assigned last.
      missingId: {
         missingId = "enterMyRoom";
         TextView enterMyRoom = rootView.findViewById(R.id.enterMyRoom);
         if (enterMyRoom == null) {
            break missingId;
         }

         missingId = "myRoom";
         TextView myRoom = rootView.findViewById(R.id.myRoom);
         if (myRoom == null) {
            break missingId;
         }

         missingId = "myRoomIcon";
         ImageView myRoomIcon = rootView.findViewById(R.id.myRoomIcon);
         if (myRoomIcon == null) {
            break missingId;
         }

         missingId = "myRoomId";
         TextView myRoomId = rootView.findViewById(R.id.myRoomId);
         if (myRoomId == null) {
            break missingId;
         }

         missingId = "myRoomName";
         TextView myRoomName = rootView.findViewById(R.id.myRoomName);
         if (myRoomName == null) {
            break missingId;
         }

         missingId = "search";
         ImageView search = rootView.findViewById(R.id.search);
         if (search == null) {
            break missingId;
         }

         missingId = "tabLayout";
         TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
         if (tabLayout == null) {
            break missingId;
         }

         missingId = "titleText";
         TextView titleText = rootView.findViewById(R.id.titleText);
         if (titleText == null) {
            break missingId;
         }

         missingId = "top";
         ImageView top = rootView.findViewById(R.id.top);
         if (top == null) {
            break missingId;
         }

         missingId = "viewPager";
         ViewPager viewPager = rootView.findViewById(R.id.viewPager);
         if (viewPager == null) {
            break missingId;
         }

         // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
         // top view is not a ConstraintLayout.
         return new FragmentRoomBinding((ConstraintLayout) rootView, enterMyRoom, myRoom, myRoomIcon,
             myRoomId, myRoomName, search, tabLayout, titleText, top, viewPager);
      }
      // For example, with tabLayout absent the message ends in tabLayout, and titleText, top and
      // viewPager are never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
