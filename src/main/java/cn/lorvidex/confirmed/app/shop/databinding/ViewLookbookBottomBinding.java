/*
 * Declares the five views of the lookbook bottom layout as a data-binding base that has no
 * bindable variables. The static inflate and bind methods resolve a binding component and hand off
 * to ViewDataBinding. ViewDataBinding picks the concrete subclass from the layout id
 * view_lookbook_bottom. The constructor only stores the views, which must already be mapped by
 * that subclass. It passes the local field count up to the base class.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.ui.widget.ExpandLinearLayout;

public abstract class ViewLookbookBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bulletIcon;

  @NonNull
  public final AppCompatTextView bulletTitle;

  @NonNull
  public final ExpandLinearLayout expandLayout;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The subclass casts each view out of its bindings array before this constructor runs. Nothing
   * is looked up here.
   */
  public ViewLookbookBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bulletIcon, AppCompatTextView bulletTitle, ExpandLinearLayout expandLayout,
      AppCompatImageView moreIcon, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletIcon = bulletIcon;
    this.bulletTitle = bulletTitle;
    this.expandLayout = expandLayout;
    this.moreIcon = moreIcon;
    this.icon = icon;
  }

  @NonNull
  public static ViewLookbookBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so both short overloads behave like the deprecated ones
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLookbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLookbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_lookbook_bottom and returns the binding created for that
    // layout id.
    return ViewDataBinding.<ViewLookbookBottomBinding>inflateInternal(inflater, R.layout.view_lookbook_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLookbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLookbookBottomBinding>inflateInternal(inflater, R.layout.view_lookbook_bottom, null, false, component);
  }

  public static ViewLookbookBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLookbookBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already-inflated view. The cast fails if the view was not inflated from
    // view_lookbook_bottom.
    return (ViewLookbookBottomBinding)bind(component, view, R.layout.view_lookbook_bottom);
  }
}
