/*
 * Base binding for the poster layout, holding an image view, a RecyclerView named listSize, two
 * text views (textSold and textTitle) and a footer. The footer is not a plain view but a
 * ViewPosterFooterBinding, which gives access to that layout's QR image through footer.qrImage.
 * The inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.view_poster_gt_pieces, supplying the default binding component when none is given.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewPosterGtPiecesBinding extends ViewDataBinding {
  /**
   * footer.getRoot() is the footer's ConstraintLayout; its child views are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final ViewPosterFooterBinding footer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView listSize;

  @NonNull
  public final AppCompatTextView textSold;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * The constructor takes listSize before imageView, unlike the field order, so a subclass must
   * pass them positionally in this order.
   */
  public ViewPosterGtPiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPosterFooterBinding footer, RecyclerView listSize, AppCompatImageView imageView,
      AppCompatTextView textSold, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.imageView = imageView;
    this.listSize = listSize;
    this.textSold = textSold;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ViewPosterGtPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPosterGtPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterGtPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPosterGtPiecesBinding>inflateInternal(inflater, R.layout.view_poster_gt_pieces, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPosterGtPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPosterGtPiecesBinding>inflateInternal(inflater, R.layout.view_poster_gt_pieces, null, false, component);
  }

  public static ViewPosterGtPiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPosterGtPiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_poster_gt_pieces.
    return (ViewPosterGtPiecesBinding)bind(component, view, R.layout.view_poster_gt_pieces);
  }
}
