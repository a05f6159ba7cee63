/*
 * Declares the data-binding base type for the invoice dialog, exposing twelve views and two
 * bindable variables: the hosting InvoiceDialogFragment and its InvoiceDialogViewModel. The
 * inflate and bind overloads fill in the default binding component when none is given and delegate
 * to ViewDataBinding with R.layout.dialog_invoice. The getters return the stored variables
 * directly. The setters are abstract, so a concrete subclass decides how setting a variable marks
 * bindings for re-execution.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment;
import cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

/**
 * Unlike the other dialog bindings here, this one carries variables, so layout expressions can
 * read the fragment and view model.
 */
public abstract class DialogInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AdiLineInputFields titleInput;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AdiLinkTextView helpLink;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final AdiLineInputFields addressInput;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AdiButton saveButton;

  @NonNull
  public final AdiLineInputFields postcodeInput;

  @NonNull
  public final TextView errorText;

  /**
   * Null until setFragment is called; getFragment returns it as is.
   */
  @Bindable
  public InvoiceDialogFragment mFragment;

  /**
   * Null until setViewModel is called; getViewModel returns it without any check.
   */
  @Bindable
  public InvoiceDialogViewModel mViewModel;

  /**
   * The view parameters follow no single naming order, so a subclass must match this exact
   * sequence when passing its views.
   */
  public DialogInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, AdiLineInputFields titleInput, AppCompatButton cancelButton,
      AdiLinkTextView helpLink, AppCompatTextView titleText, View divider, Barrier buttonBarrier,
      AdiLineInputFields addressInput, AppCompatButton confirmButton, AdiButton saveButton,
      AdiLineInputFields postcodeInput, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleInput = titleInput;
    this.cancelButton = cancelButton;
    this.helpLink = helpLink;
    this.titleText = titleText;
    this.divider = divider;
    this.buttonBarrier = buttonBarrier;
    this.addressInput = addressInput;
    this.confirmButton = confirmButton;
    this.saveButton = saveButton;
    this.postcodeInput = postcodeInput;
    this.errorText = errorText;
  }

  /**
   * Uses the default component and no parent; the variables stay null until they are set.
   */
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_invoice and builds the binding; parent may be null only when
    // attachToParent is false.
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, null, false, component);
  }

  /**
   * Gets the binding for an existing view with the default component; the view must come from
   * dialog_invoice for the cast to hold.
   */
  public static DialogInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInvoiceBinding)bind(component, view, R.layout.dialog_invoice);
  }

  @Nullable
  public InvoiceDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * Left to a subclass, which is expected to store the value in mFragment so getFragment sees it.
   */
  public abstract void setFragment(@Nullable InvoiceDialogFragment fragment);

  @Nullable
  public InvoiceDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to a subclass in the same way, which is expected to store the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable InvoiceDialogViewModel viewModel);
}
