/*
 * Declares the typed view references for the endorser introduction detail dialog, plus the static
 * factory methods that create the binding. The concrete DialogEndorserIntroduceDetailBindingImpl
 * fills the final fields once, in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the dialog_endorser_introduce_detail layout, and every bind
 * overload ends in ViewDataBinding.bind. The shorter overloads supply DataBindingUtil's default
 * component when none is given.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class DialogEndorserIntroduceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdiStorylineTextView closeButton;

  @NonNull
  public final AdiPrinterTextView descTextView;

  @NonNull
  public final AdiStorylineExpandLayout expandedLayout;

  @NonNull
  public final AdiPrinterTextView nameTextView;

  @NonNull
  public final Space space;

  @NonNull
  public final AdiPrinterTextView subTitleTextView;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks. The
   * subclass decides which mapped view feeds each of the remaining parameters.
   */
  public DialogEndorserIntroduceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiStorylineTextView closeButton, AdiPrinterTextView descTextView,
      AdiStorylineExpandLayout expandedLayout, AdiPrinterTextView nameTextView, Space space,
      AdiPrinterTextView subTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descTextView = descTextView;
    this.expandedLayout = expandedLayout;
    this.nameTextView = nameTextView;
    this.space = space;
    this.subTitleTextView = subTitleTextView;
  }

  @NonNull
  public static DialogEndorserIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag is handed to inflateInternal unchanged, so inflating against the parent and
    // attaching happen in one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEndorserIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndorserIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEndorserIntroduceDetailBinding>inflateInternal(inflater, R.layout.dialog_endorser_introduce_detail, root, attachToRoot, component);
  }

  public static DialogEndorserIntroduceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndorserIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogEndorserIntroduceDetailBinding>inflateInternal(inflater, R.layout.dialog_endorser_introduce_detail, null, false, component);
  }

  @Deprecated
  public static DialogEndorserIntroduceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind selects the binding class by this layout resource ID, so the view must come from
    // dialog_endorser_introduce_detail.
    return (DialogEndorserIntroduceDetailBinding) bind(component, view, R.layout.dialog_endorser_introduce_detail);
  }
}
