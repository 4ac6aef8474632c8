/*
 * Wraps the views of the room management layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds R.layout.activity_room_manage and
 * hands the root to bind. bind looks up each required child by ID and passes them all to the
 * constructor at once. It fails fast with a NullPointerException naming the first ID it cannot
 * find, so a binding returned by bind holds a non-null view in every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class ActivityRoomManageBinding implements ViewBinding {

   /**
    * Top view of the inflated layout, cast to LinearLayout in bind; getRoot returns this same
    * object.
    */
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RelativeLayout chooseHead;

   @NonNull
   public final ImageView roomManageHead;

   @NonNull
   public final TextView roomManageName;

   @NonNull
   public final RelativeLayout roomManageNextFour;

   @NonNull
   public final RelativeLayout roomManageNextOne;

   @NonNull
   public final RelativeLayout roomManageNextThree;

   @NonNull
   public final RelativeLayout roomManageNextTwo;

   @NonNull
   public final RelativeLayout roomManageNextZero;

   @NonNull
   public final TextView roomManagePassword;

   /**
    * Looked up under R.id.roomManagePasswordline, and that spelling is what the error message
    * reports if the view is absent.
    */
   @NonNull
   public final View roomManagePasswordLine;

   @NonNull
   public final RecyclerView roomManageRecycle;

   @NonNull
   public final Switch roomManageSwitch;

   /**
    * Looked up under R.id.roomManageTiele; if that view is missing, the error names that ID rather
    * than the field name.
    */
   @NonNull
   public final TextView roomManageTitle;

   /**
    * Child found under R.id.root; it is a separate field from rootView, which holds the view that
    * bind was given.
    */
   @NonNull
   public final LinearLayout rootContent;

   @NonNull
   public final ToolbarView toolbar;

   @NonNull
   public final ImageView xjIcon;

   /**
    * Only stores the references and checks none of them; bind is the path that guarantees each
    * argument was found.
    */
   public ActivityRoomManageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout chooseHead, @NonNull ImageView roomManageHead, @NonNull TextView roomManageName, @NonNull RelativeLayout roomManageNextFour, @NonNull RelativeLayout roomManageNextOne, @NonNull RelativeLayout roomManageNextThree, @NonNull RelativeLayout roomManageNextTwo, @NonNull RelativeLayout roomManageNextZero, @NonNull TextView roomManagePassword, @NonNull View roomManagePasswordLine, @NonNull RecyclerView roomManageRecycle, @NonNull Switch roomManageSwitch, @NonNull TextView roomManageTitle, @NonNull LinearLayout rootContent, @NonNull ToolbarView toolbar, @NonNull ImageView xjIcon) {
      this.rootView = rootView;
      this.chooseHead = chooseHead;
      this.roomManageHead = roomManageHead;
      this.roomManageName = roomManageName;
      this.roomManageNextFour = roomManageNextFour;
      this.roomManageNextOne = roomManageNextOne;
      this.roomManageNextThree = roomManageNextThree;
      this.roomManageNextTwo = roomManageNextTwo;
      this.roomManageNextZero = roomManageNextZero;
      this.roomManagePassword = roomManagePassword;
      this.roomManagePasswordLine = roomManagePasswordLine;
      this.roomManageRecycle = roomManageRecycle;
      this.roomManageSwitch = roomManageSwitch;
      this.roomManageTitle = roomManageTitle;
      this.rootContent = rootContent;
      this.toolbar = toolbar;
      this.xjIcon = xjIcon;
   }

   /**
    * Returns the top view of the layout, the one to attach to a window or parent as content.
    */
   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * With no parent, the inflated root gets no layout parameters from a container and stays
    * detached.
    */
   @NonNull
   public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attach set to false lets the inflater build the root's layout
      // parameters for that parent type, while the check below decides whether to attach.
      View root = inflater.inflate(R.layout.activity_room_manage, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityRoomManageBinding bind(@NonNull View rootView) {
      // Each lookup first records its ID name here, so a break out of the labeled block carries
      // the name of the view that was missing.
      String missingId;
      // The lookups run in a fixed order and stop at the first null, so only one missing ID is
      // reported even if several are absent.
      missingId: {
         missingId = "chooseHead";
         RelativeLayout chooseHead = rootView.findViewById(R.id.chooseHead);
         if (chooseHead == null) {
            break missingId;
         }

         missingId = "roomManageHead";
         ImageView roomManageHead = rootView.findViewById(R.id.roomManageHead);
         if (roomManageHead == null) {
            break missingId;
         }

         missingId = "roomManageName";
         TextView roomManageName = rootView.findViewById(R.id.roomManageName);
         if (roomManageName == null) {
            break missingId;
         }

         missingId = "roomManageNextFour";
         RelativeLayout roomManageNextFour = rootView.findViewById(R.id.roomManageNextFour);
         if (roomManageNextFour == null) {
            break missingId;
         }

         missingId = "roomManageNextOne";
         RelativeLayout roomManageNextOne = rootView.findViewById(R.id.roomManageNextOne);
         if (roomManageNextOne == null) {
            break missingId;
         }

         missingId = "roomManageNextThree";
         RelativeLayout roomManageNextThree = rootView.findViewById(R.id.roomManageNextThree);
         if (roomManageNextThree == null) {
            break missingId;
         }

         missingId = "roomManageNextTwo";
         RelativeLayout roomManageNextTwo = rootView.findViewById(R.id.roomManageNextTwo);
         if (roomManageNextTwo == null) {
            break missingId;
         }

         missingId = "roomManageNextZero";
         RelativeLayout roomManageNextZero = rootView.findViewById(R.id.roomManageNextZero);
         if (roomManageNextZero == null) {
            break missingId;
         }

         missingId = "roomManagePassword";
         TextView roomManagePassword = rootView.findViewById(R.id.roomManagePassword);
         if (roomManagePassword == null) {
            break missingId;
         }

         missingId = "roomManagePasswordline";
         View roomManagePasswordLine = rootView.findViewById(R.id.roomManagePasswordline);
         if (roomManagePasswordLine == null) {
            break missingId;
         }

         missingId = "roomManageRecycle";
         RecyclerView roomManageRecycle = rootView.findViewById(R.id.roomManageRecycle);
         if (roomManageRecycle == null) {
            break missingId;
         }

         missingId = "roomManageSwitch";
         Switch roomManageSwitch = rootView.findViewById(R.id.roomManageSwitch);
         if (roomManageSwitch == null) {
            break missingId;
         }

         missingId = "roomManageTiele";
         TextView roomManageTitle = rootView.findViewById(R.id.roomManageTiele);
         if (roomManageTitle == null) {
            break missingId;
         }

         missingId = "root";
         LinearLayout rootContent = rootView.findViewById(R.id.root);
         if (rootContent == null) {
            break missingId;
         }

         missingId = "toolbar";
         ToolbarView toolbar = rootView.findViewById(R.id.toolbar);
         if (toolbar == null) {
            break missingId;
         }

         missingId = "xjIcon";
         ImageView xjIcon = rootView.findViewById(R.id.xjIcon);
         if (xjIcon == null) {
            break missingId;
         }

         // All sixteen children were found; the root cast throws ClassCastException if the view
         // passed in is not a LinearLayout.
         return new ActivityRoomManageBinding((LinearLayout) rootView, chooseHead, roomManageHead,
             roomManageName, roomManageNextFour, roomManageNextOne, roomManageNextThree,
             roomManageNextTwo, roomManageNextZero, roomManagePassword, roomManagePasswordLine,
             roomManageRecycle, roomManageSwitch, roomManageTitle, rootContent, toolbar, xjIcon);
      }
      // Reached only by a break. For example, if roomManageSwitch is absent, the message reads
      // "Missing required view with ID: roomManageSwitch" and the IDs after it are never checked.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
