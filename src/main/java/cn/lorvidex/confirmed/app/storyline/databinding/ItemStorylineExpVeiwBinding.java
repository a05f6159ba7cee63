/*
 * Holds typed references to the seven views of the item_storyline_exp_veiw layout, and provides
 * static factories that either inflate that layout or wrap views already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both keyed by the same layout id. Overloads without a component argument
 * fill in DataBindingUtil's default component before delegating. The concrete subclass resolves
 * the views and passes them to the constructor.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiProgressBar;

public abstract class ItemStorylineExpVeiwBinding extends ViewDataBinding {
  @NonNull
  public final TextView storylineTitle;

  @NonNull
  public final TextView storylineSubtitle;

  @NonNull
  public final TextView storylineDate;

  @NonNull
  public final AdiProgressBar progressBar;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final TextView realtimeExp;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Receives views the subclass has already resolved. _localFieldCount goes straight to
   * ViewDataBinding and is 0 in the shown subclass, which observes no fields.
   */
  public ItemStorylineExpVeiwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storylineTitle, TextView storylineSubtitle, TextView storylineDate,
      AdiProgressBar progressBar, FrameLayout cardContainer, TextView realtimeExp,
      LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storylineTitle = storylineTitle;
    this.storylineSubtitle = storylineSubtitle;
    this.storylineDate = storylineDate;
    this.progressBar = progressBar;
    this.cardContainer = cardContainer;
    this.realtimeExp = realtimeExp;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemStorylineExpVeiwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument component overload
    // further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStorylineExpVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. With attachToRoot false, a non-null root only lends layout
    // parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorylineExpVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library build the matching binding class. The generic return type of
    // inflateInternal supplies the cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_exp_veiw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStorylineExpVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemStorylineExpVeiwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_exp_veiw, null, false, component);
  }

  public static ItemStorylineExpVeiwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorylineExpVeiwBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The layout id tells the library which binding class to build
    // around it.
    return (ItemStorylineExpVeiwBinding)bind(component, view, R.layout.item_storyline_exp_veiw);
  }
}
