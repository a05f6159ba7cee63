/*
 * Exposes the seven views of the item_page_event_journey_single layout as final fields. These are
 * two LinearLayouts, a countdown widget, leading and trailing images, and title and subtitle
 * texts, which callers fill through the fields. Static factories inflate the layout or wrap an
 * existing root through ViewDataBinding, using DataBindingUtil's default component unless a
 * component is passed to the deprecated overloads.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;

public abstract class ItemPageEventJourneySingleBinding extends ViewDataBinding {

  /**
   * The concrete subclass must pass the views in the order container, countDown, leadingImage,
   * trailingImage, textContainer, titleText, subtitleText. Swapping two of the same type would
   * compile but bind the wrong view.
   */
  public ItemPageEventJourneySingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AdiCountDown countDown, ImageView leadingImage,
      ImageView trailingImage, LinearLayout textContainer, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countDown = countDown;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.textContainer = textContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * A LinearLayout that is a separate field from the root; the root itself has no field in this
   * class.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AdiCountDown countDown;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  /**
   * Holds titleText and subtitleText only if the layout nests them there. Nothing in this class
   * enforces that.
   */
  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public static ItemPageEventJourneySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageEventJourneySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPageEventJourneySingleBinding>inflateInternal(inflater, R.layout.item_page_event_journey_single, null, false, component);
  }

  /**
   * Pass the RecyclerView or other container as parent with attachToParent false, so the row gets
   * proper layout params without being added twice.
   */
  @NonNull
  public static ItemPageEventJourneySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageEventJourneySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPageEventJourneySingleBinding>inflateInternal(inflater, R.layout.item_page_event_journey_single, parent, attachToParent, component);
  }

  /**
   * Expects the root view of an inflated item_page_event_journey_single. The result reuses its
   * views.
   */
  public static ItemPageEventJourneySingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageEventJourneySingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPageEventJourneySingleBinding)bind(component, view, R.layout.item_page_event_journey_single);
  }
}
