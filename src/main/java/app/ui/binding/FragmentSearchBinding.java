/*
 * Collects the five required children of R.layout.fragment_search, including a ClearEditText input
 * and an MViewPager, under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind resolves each child by ID in declaration order and constructs the binding only when
 * every one is present. A missing child stops the walk and raises a NullPointerException whose
 * message names that ID.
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
import com.obleza.liveroom.widgets.MViewPager;
import com.obleza.liveroom.widgets.customview.ClearEditText;

public final class FragmentSearchBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView cancelText;

   @NonNull
   public final ImageView inputBg;

   /**
    * Typed as ClearEditText; because findViewById is generic, a view of another class under this
    * ID throws ClassCastException in bind.
    */
   @NonNull
   public final ClearEditText inputEditText;

   @NonNull
   public final ImageView inputSearchIcon;

   @NonNull
   public final MViewPager viewPager;

   public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText, @NonNull ImageView inputBg, @NonNull ClearEditText inputEditText, @NonNull ImageView inputSearchIcon, @NonNull MViewPager viewPager) {
      this.rootView = rootView;
      this.cancelText = cancelText;
      this.inputBg = inputBg;
      this.inputEditText = inputEditText;
      this.inputSearchIcon = inputSearchIcon;
      this.viewPager = viewPager;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout parameters only; a true flag with a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.fragment_search, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentSearchBinding bind(@NonNull View rootView) {
      String missingId;
      // Each name is stored before its lookup. For example, if inputEditText is absent, cancelText
      // and inputBg were already found and the thrown message names inputEditText.
      missingId: {
         missingId = "cancelText";
         TextView cancelText = rootView.findViewById(R.id.cancelText);
         if (cancelText == null) {
            break missingId;
         }

         missingId = "inputBg";
         ImageView inputBg = rootView.findViewById(R.id.inputBg);
         if (inputBg == null) {
            break missingId;
         }

         missingId = "inputEditText";
         ClearEditText inputEditText = rootView.findViewById(R.id.inputEditText);
         if (inputEditText == null) {
            break missingId;
         }

         missingId = "inputSearchIcon";
         ImageView inputSearchIcon = rootView.findViewById(R.id.inputSearchIcon);
         if (inputSearchIcon == null) {
            break missingId;
         }

         missingId = "viewPager";
         MViewPager viewPager = rootView.findViewById(R.id.viewPager);
         if (viewPager == null) {
            break missingId;
         }

         // The root cast requires a ConstraintLayout at the top of the layout.
         return new FragmentSearchBinding((ConstraintLayout) rootView, cancelText, inputBg,
             inputEditText, inputSearchIcon, viewPager);
      }
      // Only reached through a break, so missingId holds the ID of the lookup that failed.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
