/*
 * Exposes the one RecyclerView of the item_page_event_journey layout as a final field. Static
 * factories inflate that layout or bind an existing root, and each passes the layout id to
 * ViewDataBinding, which selects the concrete class. The overloads without a component use
 * DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPageEventJourneyBinding extends ViewDataBinding {

  /**
   * Takes only the list view; the layout's root is not kept as a field here.
   */
  public ItemPageEventJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventJourneyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventJourneyRecyclerView = eventJourneyRecyclerView;
  }

  @NonNull
  public final RecyclerView eventJourneyRecyclerView;

  @NonNull
  public static ItemPageEventJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageEventJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPageEventJourneyBinding>inflateInternal(inflater, R.layout.item_page_event_journey, null, false, component);
  }

  @NonNull
  public static ItemPageEventJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageEventJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPageEventJourneyBinding>inflateInternal(inflater, R.layout.item_page_event_journey, parent, attachToParent, component);
  }

  public static ItemPageEventJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through; the cast relies on the view being an
   * item_page_event_journey root.
   */
  @Deprecated
  public static ItemPageEventJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPageEventJourneyBinding)bind(component, view, R.layout.item_page_event_journey);
  }
}
