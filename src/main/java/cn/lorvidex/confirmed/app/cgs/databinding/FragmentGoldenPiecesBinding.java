/*
 * Exposes the three views of the fragment_golden_pieces layout as final fields, a link text view,
 * a circular progress view and a plain TextView, plus static entry points to inflate or bind that
 * layout. Inflation with or without a parent ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_golden_pieces, and binding an existing view goes through ViewDataBinding.bind,
 * which chooses the concrete binding for that layout.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lorvidex.confirmed.app.cgs.R;

/**
 * Views of fragment_golden_pieces: the pieces progress ring, its text and the detail link.
 */
public abstract class FragmentGoldenPiecesBinding extends ViewDataBinding {
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView linkView;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCircleProgress progressBar;

  @NonNull
  public final android.widget.TextView progressText;

  /**
   * The three views must arrive in this order, which the subclass follows when it casts
   * bindings[1] to bindings[3]; _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  protected FragmentGoldenPiecesBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView linkView, cn.lorvidex.confirmed.services.resource.widget.AdiCircleProgress progressBar, android.widget.TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkView = linkView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static FragmentGoldenPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldenPiecesBinding>inflateInternal(inflater, R.layout.fragment_golden_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldenPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout detached, so no parent layout params
    // reach its root.
    return ViewDataBinding.<FragmentGoldenPiecesBinding>inflateInternal(inflater, R.layout.fragment_golden_pieces, null, false, component);
  }

  public static FragmentGoldenPiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldenPiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_golden_pieces layout.
    return (FragmentGoldenPiecesBinding)bind(component, view, R.layout.fragment_golden_pieces);
  }
}
