/*
 * Declares the typed view fields of the shoes-wall title layout for data binding, together with
 * the static factories that create instances. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout view_poster_my_shoes_wall_title. Every bind overload
 * ends in ViewDataBinding.bind for that same layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). Subclasses supply the concrete views through the
 * constructor.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewPosterMyShoesWallTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView archiveRoom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView myShoesNumber;

  @NonNull
  public final AppCompatTextView myShoesWall;

  @NonNull
  public final AppCompatTextView totalShoesNumber;

  /**
   * Each field is assigned once here from views mapped by the subclass. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  public ViewPosterMyShoesWallTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView archiveRoom, ConstraintLayout rootLayout,
      AppCompatImageView divider, Guideline guideline, AppCompatTextView myShoesNumber,
      AppCompatTextView myShoesWall, AppCompatTextView totalShoesNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveRoom = archiveRoom;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.myShoesNumber = myShoesNumber;
    this.myShoesWall = myShoesWall;
    this.totalShoesNumber = totalShoesNumber;
  }

  @NonNull
  public static ViewPosterMyShoesWallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterMyShoesWallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The ViewDataBinding returned by inflateInternal is cast to this type, so the binding created
    // for this layout must be a subclass of it.
    return (ViewPosterMyShoesWallTitleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_poster_my_shoes_wall_title, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPosterMyShoesWallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterMyShoesWallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent and attachToParent are handed on unchanged to inflateInternal, which performs any
    // attaching.
    return (ViewPosterMyShoesWallTitleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_poster_my_shoes_wall_title, parent, attachToParent, bindingComponent);
  }

  public static ViewPosterMyShoesWallTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPosterMyShoesWallTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses ViewDataBinding.bind with this layout id, then casts the result to this type.
    return (ViewPosterMyShoesWallTitleBinding)bind(bindingComponent, view, R.layout.view_poster_my_shoes_wall_title);
  }
}
