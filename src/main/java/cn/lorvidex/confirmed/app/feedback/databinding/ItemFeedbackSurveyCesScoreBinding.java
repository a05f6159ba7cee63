/*
 * Base binding for item_feedback_survey_ces_score, exposing the score bar, a placeholder view and
 * one bindable CesItem variable. The item is set through setCesItem, whose shown implementation
 * marks the binding dirty and schedules a pass. That pass copies the item's callback onto the
 * score bar and sets the placeholder's visibility. getCesItem returns the last value stored. The
 * inflate and bind factories route through ViewDataBinding with
 * R.layout.item_feedback_survey_ces_score.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.feedback.R;
import cn.lorvidex.confirmed.app.feedback.ces.CesItem;
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar;

public abstract class ItemFeedbackSurveyCesScoreBinding extends ViewDataBinding {
  @Bindable
  public CesItem mCesItem;

  @NonNull
  public final AdiCesScoreBar cesScoreBar;

  @NonNull
  public final View placeholder;

  public ItemFeedbackSurveyCesScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiCesScoreBar cesScoreBar, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cesScoreBar = cesScoreBar;
    this.placeholder = placeholder;
  }

  /**
   * The shown implementation stores the item, sets dirty bit 0x1, notifies BR.cesItem and requests
   * a rebind.
   */
  public abstract void setCesItem(@Nullable CesItem cesItem);

  @Nullable
  public CesItem getCesItem() {
    return mCesItem;
  }

  @NonNull
  public static ItemFeedbackSurveyCesScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackSurveyCesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackSurveyCesScoreBinding>inflateInternal(inflater, R.layout.item_feedback_survey_ces_score, null, false, component);
  }

  @NonNull
  public static ItemFeedbackSurveyCesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackSurveyCesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackSurveyCesScoreBinding>inflateInternal(inflater, R.layout.item_feedback_survey_ces_score, root, attachToRoot, component);
  }

  /**
   * Requires the view's root tag to match this layout; otherwise the mapper throws.
   */
  public static ItemFeedbackSurveyCesScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackSurveyCesScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFeedbackSurveyCesScoreBinding)bind(component, view, R.layout.item_feedback_survey_ces_score);
  }
}
