/*
 * Exposes the views of the item_page_countdown layout as final fields: a countdown widget, its
 * frame, a title text with its own frame, a view flipper and a placeholder text. Callers reach
 * these views through the fields and set content on them directly. Static inflate and bind
 * factories route the layout id through ViewDataBinding, and the parameterless-component overloads
 * use DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;
import cn.lorvidex.confirmed.services.resource.widget.AdiViewFlipper;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public abstract class ItemPageCountdownBinding extends ViewDataBinding {

  /**
   * The six views arrive as countDown, countDownTimerContainer, countDownTitle,
   * countDownTitleContainer, countDownViewFlipper, placeholderText. The subclass reads them from
   * slots 4, 3, 6, 5, 2, 1 to match that order.
   */
  public ItemPageCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount, AdiCountDown countDown,
      FrameLayout countDownTimerContainer, EllipsizingTextView countDownTitle,
      FrameLayout countDownTitleContainer, AdiViewFlipper countDownViewFlipper,
      TextView placeholderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.countDownTimerContainer = countDownTimerContainer;
    this.countDownTitle = countDownTitle;
    this.countDownTitleContainer = countDownTitleContainer;
    this.countDownViewFlipper = countDownViewFlipper;
    this.placeholderText = placeholderText;
  }

  /**
   * Comes from the view with id countdownTimer, not an id named after the field.
   */
  @NonNull
  public final AdiCountDown countDown;

  @NonNull
  public final FrameLayout countDownTimerContainer;

  @NonNull
  public final EllipsizingTextView countDownTitle;

  @NonNull
  public final FrameLayout countDownTitleContainer;

  /**
   * Filled from the countdownViewFlipper id. The field's capital D differs from the id's lowercase
   * d.
   */
  @NonNull
  public final AdiViewFlipper countDownViewFlipper;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public static ItemPageCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPageCountdownBinding>inflateInternal(inflater, R.layout.item_page_countdown, null, false, component);
  }

  /**
   * For use where a container is known, so the root's XML layout params are resolved against
   * parent.
   */
  @NonNull
  public static ItemPageCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPageCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPageCountdownBinding>inflateInternal(inflater, R.layout.item_page_countdown, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated item_page_countdown root instead of inflating a new one.
   */
  public static ItemPageCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPageCountdownBinding)bind(component, view, R.layout.item_page_countdown);
  }
}
