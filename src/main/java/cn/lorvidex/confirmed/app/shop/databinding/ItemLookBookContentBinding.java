/*
 * Abstract binding for the look-book content item layout. Unlike the other item bindings, it holds
 * its root ConstraintLayout as a parent field alongside a center guideline, description and page
 * texts, and two images. Static inflate and bind overloads without a component forward
 * DataBindingUtil's default component to deprecated overloads. Those overloads inflate or bind
 * R.layout.item_look_book_content. ItemLookBookContentBindingImpl maps the views and supplies all
 * six, including the root, to the constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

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

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemLookBookContentBinding extends ViewDataBinding {
  /**
   * Guideline with id center_line, at slot 2. It positions other views and draws nothing.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * The layout's root, taken from slot 0. It is declared here, so the subclass needs no field of
   * its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Text view with id desc, at slot 3.
   */
  @NonNull
  public final AppCompatTextView descText;

  /**
   * Image view with id icon, at slot 4.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Image view with id image, at slot 1.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Text view with id page, at slot 5.
   */
  @NonNull
  public final AppCompatTextView pageText;

  public ItemLookBookContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, ConstraintLayout rootLayout, AppCompatTextView descText,
      AppCompatImageView iconImage, AppCompatImageView imageView, AppCompatTextView pageText) {
    // The base class is set up before the six views, root included, are stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.rootLayout = rootLayout;
    this.descText = descText;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.pageText = pageText;
  }

  @NonNull
  public static ItemLookBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_look_book_content under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemLookBookContentBinding>inflateInternal(inflater, R.layout.item_look_book_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLookBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached.
    return ViewDataBinding.<ItemLookBookContentBinding>inflateInternal(inflater, R.layout.item_look_book_content, null, false, component);
  }

  public static ItemLookBookContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookBookContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from item_look_book_content and casts it to this type.
    return (ItemLookBookContentBinding)bind(component, view, R.layout.item_look_book_content);
  }
}
