/*
 * Gives typed access to the item_rich_image layout's image view and title text view, which a
 * concrete subclass passes in through the constructor. The inflate methods create a new tree
 * through ViewDataBinding.inflateInternal with R.layout.item_rich_image. The bind methods wrap an
 * existing tree through ViewDataBinding.bind, and overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The layout's root view has no field here.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemRichImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Expects image before title. The two have different widget types, so a subclass that swapped
     * the mapped views would fail its casts with a ClassCastException.
     */
    public ItemRichImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
      this.title = title;
    }

    @NonNull
    public static ItemRichImageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRichImageBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRichImageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRichImageBinding>inflateInternal(inflater, R.layout.item_rich_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRichImageBinding inflateStandalone(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses the same layout id as inflateViewWithComponent, but with no parent and no
        // attaching, so the result can be added to any container later.
        return ViewDataBinding.<ItemRichImageBinding>inflateInternal(inflater, R.layout.item_rich_image, null, false, component);
    }

    public static ItemRichImageBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichImageBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemRichImageBinding)bind(component, view, R.layout.item_rich_image);
    }
}
