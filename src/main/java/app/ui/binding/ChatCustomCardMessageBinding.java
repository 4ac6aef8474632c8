/*
 * Gives typed access to the six child views of the chat_custom_card_message layout and to its
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up the children by id in field order and fails with a NullPointerException that names
 * the first one absent.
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

public final class ChatCustomCardMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout element with this id must be a TextView or a subclass;
   * bind casts it without checking.
   */
  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgTitle;

  /**
   * Stores the references unchanged and checks nothing; bind is the path that guarantees non-null
   * views from one tree.
   */
  public ChatCustomCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dividerLine, @NonNull TextView moreText, @NonNull TextView msgContent,
      @NonNull TextView msgDate, @NonNull ImageView msgImage, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.moreText = moreText;
    this.msgContent = msgContent;
    this.msgDate = msgDate;
    this.msgImage = msgImage;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCustomCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCustomCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens separately below, so
    // the inflater never attaches.
    View root = inflater.inflate(R.layout.chat_custom_card_message, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCustomCardMessageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported.
    String missingId;
    // Each lookup first records its field name in missingId, and a null result breaks out to the
    // throw. Example: if msgDate is absent, dividerLine, moreText and msgContent are found, the
    // break leaves with missingId set to msgDate, and the message ends with msgDate.
    missingId: {
      missingId = "dividerLine";
      TextView dividerLine = (TextView) rootView.findViewById(R.id.dividerLine);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "moreText";
      TextView moreText = (TextView) rootView.findViewById(R.id.moreText);
      if (moreText == null) {
        break missingId;
      }

      missingId = "msgContent";
      TextView msgContent = (TextView) rootView.findViewById(R.id.msgContent);
      if (msgContent == null) {
        break missingId;
      }

      missingId = "msgDate";
      TextView msgDate = (TextView) rootView.findViewById(R.id.msgDate);
      if (msgDate == null) {
        break missingId;
      }

      missingId = "msgImage";
      ImageView msgImage = (ImageView) rootView.findViewById(R.id.msgImage);
      if (msgImage == null) {
        break missingId;
      }

      missingId = "msgTitle";
      TextView msgTitle = (TextView) rootView.findViewById(R.id.msgTitle);
      if (msgTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ChatCustomCardMessageBinding((LinearLayout) rootView, dividerLine, moreText,
          msgContent, msgDate, msgImage, msgTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
