/*
 * Holds typed references to the title, content text and image views of a custom chat message
 * layout. inflate builds R.layout.chat_custom_normal_message and passes the root to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one
 * missing; otherwise it builds the binding with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ChatCustomNormalMessageBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView msgContent;

   @NonNull
   public final ImageView msgImage;

   @NonNull
   public final TextView msgTitle;

   public ChatCustomNormalMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView msgContent, @NonNull ImageView msgImage, @NonNull TextView msgTitle) {
      this.rootView = rootView;
      this.msgContent = msgContent;
      this.msgImage = msgImage;
      this.msgTitle = msgTitle;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ChatCustomNormalMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ChatCustomNormalMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given only for layout parameters; attaching happens below and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.chat_custom_normal_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ChatCustomNormalMessageBinding bind(@NonNull View rootView) {
      String missingId;
      // missingId is set before each lookup so the break carries the name. For example, if
      // msgImage is absent, msgContent was already found and the message ends with msgImage.
      missingId: {
         missingId = "msgContent";
         TextView msgContent = rootView.findViewById(R.id.msgContent);
         if (msgContent == null) {
            break missingId;
         }

         missingId = "msgImage";
         ImageView msgImage = rootView.findViewById(R.id.msgImage);
         if (msgImage == null) {
            break missingId;
         }

         missingId = "msgTitle";
         TextView msgTitle = rootView.findViewById(R.id.msgTitle);
         if (msgTitle == null) {
            break missingId;
         }

         // The cast requires the layout's top view to be a LinearLayout, or a ClassCastException
         // follows.
         return new ChatCustomNormalMessageBinding((LinearLayout) rootView, msgContent, msgImage,
             msgTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
