/*
 * Gives typed access to the thirteen child views of the storyline home agreement layout and to one
 * bindable view-model slot, and supplies static factories for that layout. Every inflate and bind
 * overload ends in a runtime call keyed by R.layout.layout_storyline_home_agreement, and fills in
 * DataBindingUtil.getDefaultComponent() when the caller passes no component. The view fields are
 * final and are set once by the constructor, which a subclass calls; that subclass also provides
 * setViewModel.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class LayoutStorylineHomeAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AdiStorylineTextView confirmedButton;

  @NonNull
  public final AdiPrinterTextView agreementContent;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final AdiStorylineTextView refuseButton;

  @NonNull
  public final AdiStorylineTextView signingButton;

  @NonNull
  public final AdiPrinterTextView subtitle;

  @NonNull
  public final AdiPrinterTextView title;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final AdiStorylineExpandLayout expandedLayout;

  @NonNull
  public final RelativeLayout signContainer;

  @NonNull
  public final AppCompatImageView signatureImage;

  @NonNull
  public final AppCompatImageView watermark;

  /**
   * Holds whatever model was last passed to setViewModel; it stays null until then, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public StorylineHomeScreenViewModel mViewModel;

  /**
   * Stores each view it is given in its matching field and passes _localFieldCount through to
   * ViewDataBinding. Three parameters share AdiStorylineTextView and three share
   * AdiPrinterTextView, so a caller that swaps two of them still compiles but points a field at
   * the wrong view.
   */
  public LayoutStorylineHomeAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiStorylineTextView confirmedButton, AdiPrinterTextView agreementContent,
      LinearLayout contentContainer, ScrollView contentScrollView, AdiStorylineTextView refuseButton,
      AdiStorylineTextView signingButton, AdiPrinterTextView subtitle, AdiPrinterTextView title,
      View bottomBar, AdiStorylineExpandLayout expandedLayout, RelativeLayout signContainer,
      AppCompatImageView signatureImage, AppCompatImageView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedButton = confirmedButton;
    this.agreementContent = agreementContent;
    this.contentContainer = contentContainer;
    this.contentScrollView = contentScrollView;
    this.refuseButton = refuseButton;
    this.signingButton = signingButton;
    this.subtitle = subtitle;
    this.title = title;
    this.bottomBar = bottomBar;
    this.expandedLayout = expandedLayout;
    this.signContainer = signContainer;
    this.signatureImage = signatureImage;
    this.watermark = watermark;
  }

  /**
   * The concrete binding implements this; setVariable with the view-model variable id also routes
   * here.
   */
  public abstract void setViewModel(@Nullable StorylineHomeScreenViewModel viewModel);

  @Nullable
  public StorylineHomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutStorylineHomeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so the layout is inflated
    // without a parent and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStorylineHomeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStorylineHomeAgreementBinding>inflateInternal(inflater, R.layout.layout_storyline_home_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the new tree detached, with no container to resolve its
    // root layout parameters against.
    return ViewDataBinding.<LayoutStorylineHomeAgreementBinding>inflateInternal(inflater, R.layout.layout_storyline_home_agreement, null, false, component);
  }

  public static LayoutStorylineHomeAgreementBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere from the same layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorylineHomeAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the inherited static bind and casts the
    // result to this type.
    return (LayoutStorylineHomeAgreementBinding)bind(component, view, R.layout.layout_storyline_home_agreement);
  }
}
