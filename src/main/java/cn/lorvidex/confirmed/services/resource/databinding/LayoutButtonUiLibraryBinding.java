/*
 * Abstract data binding for the button UI library layout, exposing its AdiButton and three
 * AdiCheckbox views as final fields. The inflate methods pass layout_button_ui_library to
 * ViewDataBinding.inflateInternal, and the bind methods pass it with an existing root to
 * ViewDataBinding.bind. Each result is cast to this type, and LayoutButtonUiLibraryBindingImpl is
 * the shown subclass that supplies the views. inflateDefault, inflateDefaultInto and bindDefault
 * add DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox;

public abstract class LayoutButtonUiLibraryBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton adiButton;

  @NonNull
  public final AdiCheckbox enableCheckbox;

  @NonNull
  public final AdiCheckbox rightArrowCheckbox;

  @NonNull
  public final AdiCheckbox rightTextCheckbox;

  /**
   * Each view argument is stored unchanged; the subclass takes the views from its mapped array and
   * passes 0 local fields.
   */
  public LayoutButtonUiLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiButton adiButton, AdiCheckbox enableCheckbox,
      AdiCheckbox rightArrowCheckbox, AdiCheckbox rightTextCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adiButton = adiButton;
    this.enableCheckbox = enableCheckbox;
    this.rightArrowCheckbox = rightArrowCheckbox;
    this.rightTextCheckbox = rightTextCheckbox;
  }

  @NonNull
  public static LayoutButtonUiLibraryBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponentDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutButtonUiLibraryBinding inflateDefaultInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the inflated view, which is added to root only when attachToRoot
    // is true.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUiLibraryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutButtonUiLibraryBinding) ViewDataBinding.<LayoutButtonUiLibraryBinding>inflateInternal(inflater, R.layout.layout_button_ui_library, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUiLibraryBinding inflateWithComponentDetached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and a false attach flag give a detached root with no container layout params.
    return (LayoutButtonUiLibraryBinding) ViewDataBinding.<LayoutButtonUiLibraryBinding>inflateInternal(inflater, R.layout.layout_button_ui_library, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutButtonUiLibraryBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Binds to a view already inflated from layout_button_ui_library.
    return (LayoutButtonUiLibraryBinding)bind(bindingComponent, root, R.layout.layout_button_ui_library);
  }

  public static LayoutButtonUiLibraryBinding bindDefault(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
