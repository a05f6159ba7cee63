/*
 * Binds the web view layout as plain view binding, with no data-binding variables or dirty
 * tracking. inflate builds the view tree and always finishes through bind. bind looks up each
 * required child by id and builds the holder, and throws NullPointerException naming the first
 * missing id.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webviewContainer;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AdiHeadBar headBar,
      @NonNull WebView webView, @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.headBar = headBar;
    this.webView = webView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned View is the inflated root
    // rather than the parent, and addView attaches it afterwards. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as containerLayout, so rootView and containerLayout refer to the
      // same object; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so the error path can name the one that failed; headBar is
      // found by the toolbar id.
      id = R.id.toolbar;
      AdiHeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, containerLayout, headBar,
          webView, webviewContainer);
    }
    // Example: if the webView lookup returns null, id still holds R.id.webView, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
