/*
 * Abstract binding for the return-state layout. It holds four bindable values (the order state,
 * the current step, a visibility flag and a description text) plus the steps view and two text
 * views. The concrete subclass passes the views in from its mapped array, and implements the
 * setters so each one marks its own dirty bit. The static inflate and bind factories are tied to
 * R.layout.item_return_state, and the simpler overloads fall back to the default binding
 * component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState;
import cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsView;

public abstract class ItemReturnStateBinding extends ViewDataBinding {
  /**
   * The subclass turns this state into a string resource for stateText.
   */
  @Bindable
  public ReturnOrderState mState;

  /**
   * This is boxed, so it may be null. The subclass passes it unchanged to the steps view's setter.
   */
  @Bindable
  public Integer mCurrentStep;

  /**
   * The subclass unboxes this with safeUnbox, so null counts as false and hides descriptionText.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public String mText;

  @NonNull
  public final AdiAfterSaleStepsView stepsView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * The three views come from the subclass's mapped array, using slots 3, 2 and 1.
   */
  public ItemReturnStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiAfterSaleStepsView stepsView, AppCompatTextView descriptionText, AppCompatTextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsView = stepsView;
    this.descriptionText = descriptionText;
    this.stateText = stateText;
  }

  @NonNull
  public static ItemReturnStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the parent or the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ItemReturnStateBinding>inflateInternal(inflater, R.layout.item_return_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<ItemReturnStateBinding>inflateInternal(inflater, R.layout.item_return_state, null, false, component);
  }

  public static ItemReturnStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_return_state.
    return (ItemReturnStateBinding)bind(component, view, R.layout.item_return_state);
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  /**
   * Implementations set their own dirty bit so that only descriptionText's visibility is
   * recomputed.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public ReturnOrderState getState() {
    return mState;
  }

  public abstract void setState(@Nullable ReturnOrderState state);

  @Nullable
  public Integer getCurrentStep() {
    return mCurrentStep;
  }

  public abstract void setCurrentStep(@Nullable Integer currentStep);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);
}
