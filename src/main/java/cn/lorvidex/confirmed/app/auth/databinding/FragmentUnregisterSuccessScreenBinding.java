/*
 * Abstract holder for the unregister-success layout that keeps its link text, content text and
 * head bar views. Its static inflate and bind methods create or attach the layout through
 * ViewDataBinding, using the default binding component when none is given. A concrete subclass
 * supplies the binding logic.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

/**
 * Declares no bindable variables, so callers only reach the three views.
 */
public abstract class FragmentUnregisterSuccessScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView linkText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AdiHeadBar toolbar;

  public FragmentUnregisterSuccessScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiLinkTextView linkText, AppCompatTextView contentText,
      AdiHeadBar toolbar) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
    this.contentText = contentText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentUnregisterSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentUnregisterSuccessScreenBinding>inflateInternal(inflater, R.layout.fragment_unregister_success_screen, null, false, component);
  }

  @NonNull
  public static FragmentUnregisterSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnregisterSuccessScreenBinding>inflateInternal(inflater, R.layout.fragment_unregister_success_screen, root, attachToRoot, component);
  }

  public static FragmentUnregisterSuccessScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnregisterSuccessScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout ID, hence the cast to
    // this type.
    return (FragmentUnregisterSuccessScreenBinding)bind(component, view, R.layout.fragment_unregister_success_screen);
  }
}
