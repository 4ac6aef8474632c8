/*
 * Gives typed access to the toolbar and web view of the activity_webview layout, built either by
 * inflating the layout or by binding an already inflated root. Both views are resolved once in
 * bind and held in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.web.SimpleWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SimpleWebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull SimpleWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records the id name, so a break jumps to the throw with the name of the
    // first view not found, checking toolbar before webView.
    missingId: {
      id = R.id.toolbar;
      missingId = "toolbar";
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      missingId = "webView";
      SimpleWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, toolbar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
