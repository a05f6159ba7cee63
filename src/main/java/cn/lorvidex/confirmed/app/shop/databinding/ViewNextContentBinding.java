/*
 * Declares the views of the next-content card together with a bindable EditorialSubScreenViewModel
 * field. A subclass fills in that field through setViewModel. The static inflate and bind methods
 * resolve a binding component. ViewDataBinding then creates the concrete binding from the layout
 * id view_next_content. The constructor stores six views that a subclass has already cast from its
 * bindings array. getViewModel returns whatever was last set, which may be null.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel;

public abstract class ViewNextContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView nextViewText;

  /**
   * Read by the subclass during executeBindings to fill the cover, the title and the label.
   */
  @Bindable
  public EditorialSubScreenViewModel mViewModel;

  public ViewNextContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover, View divider, TextView nextText, TextView title, TextView label,
      TextView nextViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.divider = divider;
    this.nextText = nextText;
    this.title = title;
    this.label = label;
    this.nextViewText = nextViewText;
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditorialSubScreenViewModel viewModel);

  @Nullable
  public EditorialSubScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNextContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_next_content and returns the binding registered for it.
    return ViewDataBinding.<ViewNextContentBinding>inflateInternal(inflater, R.layout.view_next_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewNextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNextContentBinding>inflateInternal(inflater, R.layout.view_next_content, null, false, component);
  }

  public static ViewNextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNextContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from view_next_content.
    return (ViewNextContentBinding)bind(component, view, R.layout.view_next_content);
  }
}
