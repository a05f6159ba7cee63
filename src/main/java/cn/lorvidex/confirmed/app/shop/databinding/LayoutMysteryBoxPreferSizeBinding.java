/*
 * Wraps a layout whose root view is itself an AdiListItemView with no child references, so the
 * binding only holds and returns that root. Both inflate overloads inflate the layout detached,
 * add it to the parent if asked, then hand it to bind, which casts the root.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public final class LayoutMysteryBoxPreferSizeBinding implements ViewBinding {

    @NonNull
    public final AdiListItemView rootView;

    public LayoutMysteryBoxPreferSizeBinding(@NonNull AdiListItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AdiListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMysteryBoxPreferSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMysteryBoxPreferSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand afterwards; parent has to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mystery_box_prefer_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMysteryBoxPreferSizeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view whose type is not AdiListItemView makes this cast throw ClassCastException.
        return new LayoutMysteryBoxPreferSizeBinding((AdiListItemView) rootView);
    }
}
