/*
 * Binds the product card layout: an auto-playing view pager with a gallery indicator, a product
 * name, a label container, a countdown timer in its container, and the shared footer. Both inflate
 * overloads create item_cfy_product and pass the root to bind. bind looks up all seven children in
 * a fixed order and fails on the first absent one with a NullPointerException that names its id.
 * The footer root is wrapped by ItemCfyCardBottomBinding.bind, so footer views are reached through
 * a nested holder. The surprise dialog's binding also builds this holder by calling bind on its
 * included product view.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.app.cgs.view.AutoPlayViewPager;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;
import cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator;

public final class ItemCfyProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdiCountDown countdownTimer;

  @NonNull
  public final FrameLayout countdownTimerContainer;

  /**
   * This is a nested holder built from the footer_layout view, not a view itself; reach its
   * children as footerLayout.content and so on.
   */
  @NonNull
  public final ItemCfyCardBottomBinding footerLayout;

  @NonNull
  public final ViewPagerGalleryIndicator indicator;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final EllipsizingTextView productName;

  /**
   * The pager and indicator are kept as separate fields; nothing in this holder links them
   * together.
   */
  @NonNull
  public final AutoPlayViewPager viewPager;

  public ItemCfyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdiCountDown countdownTimer, @NonNull FrameLayout countdownTimerContainer,
      @NonNull ItemCfyCardBottomBinding footerLayout,
      @NonNull ViewPagerGalleryIndicator indicator, @NonNull FrameLayout labelLayout,
      @NonNull EllipsizingTextView productName, @NonNull AutoPlayViewPager viewPager) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
    this.countdownTimerContainer = countdownTimerContainer;
    this.footerLayout = footerLayout;
    this.indicator = indicator;
    this.labelLayout = labelLayout;
    this.productName = productName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cfy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfyProductBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block while id still names the missing child, which
    // becomes the message below.
    missingId: {
      id = R.id.countdownTimer;
      AdiCountDown countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.countdownTimerContainer;
      FrameLayout countdownTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerContainer == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A footer missing its own child throws
      // from inside it, naming that child, and the indicator, label and pager checks are never
      // reached.
      ItemCfyCardBottomBinding binding_footerLayout = ItemCfyCardBottomBinding.bind(footerLayout);

      id = R.id.indicator;
      ViewPagerGalleryIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label_layout;
      FrameLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      EllipsizingTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoPlayViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemCfyProductBinding((ConstraintLayout) rootView, countdownTimer,
          countdownTimerContainer, binding_footerLayout, indicator, labelLayout, productName,
          viewPager);
    }
    // For example, if product_name is absent, id is R.id.product_name, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
