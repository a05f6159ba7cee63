/*
 * Declares six typed view fields for the item_page_link_card_single layout and the static ways to
 * obtain them: inflate a new tree, or bind a view that already holds the layout. Overloads without
 * a component add DataBindingUtil's default component and forward to the deprecated variants.
 * Those pass this layout to inflateInternal or bind and cast the result.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPageLinkCardSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardTitleText;

  /**
   * The implementation fills this with the root view from slot 0.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final ImageView linkCardImage;

  public ItemPageLinkCardSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardTitleText, LinearLayout container, ImageView icon, TextView label1,
      LinearLayout labelLayout, ImageView linkCardImage) {
    // The fields are final, so each keeps the view passed here for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitleText = cardTitleText;
    this.container = container;
    this.icon = icon;
    this.label1 = label1;
    this.labelLayout = labelLayout;
    this.linkCardImage = linkCardImage;
  }

  @NonNull
  public static ItemPageLinkCardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and false, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPageLinkCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through, so true adds the view to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPageLinkCardSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageLinkCardSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for this layout's binding over the given view and casts it to this type.
    return (ItemPageLinkCardSingleBinding)bind(component, view, R.layout.item_page_link_card_single);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPageLinkCardSingleBinding)inflateInternal(inflater, R.layout.item_page_link_card_single, root,
        attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPageLinkCardSingleBinding)inflateInternal(inflater, R.layout.item_page_link_card_single, null, false, component);
  }
}
