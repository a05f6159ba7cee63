/*
 * Gives typed access to the item_rich_link layout: a card container, a link image, and three text
 * views for the link type, title and subtitle. A concrete subclass passes these views in through
 * the constructor. The static methods either inflate R.layout.item_rich_link through
 * ViewDataBinding.inflateInternal or wrap an existing tree through ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemRichLinkBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageView linkImage;

    /**
     * linkSubtitle, linkTitle and linkType are all AppCompatTextView. If a subclass mixes them up,
     * the code still compiles and the casts succeed, but text shows in the wrong view.
     */
    @NonNull
    public final AppCompatTextView linkSubtitle;

    @NonNull
    public final AppCompatTextView linkTitle;

    @NonNull
    public final AppCompatTextView linkType;

    /**
     * Arguments follow alphabetical field order (card, linkImage, linkSubtitle, linkTitle,
     * linkType), and a subclass must keep that order when passing its mapped views.
     */
    public ItemRichLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout card, AppCompatImageView linkImage, AppCompatTextView linkSubtitle, AppCompatTextView linkTitle, AppCompatTextView linkType) {
        super(_bindingComponent, _root, _localFieldCount);
      this.card = card;
      this.linkImage = linkImage;
      this.linkSubtitle = linkSubtitle;
      this.linkTitle = linkTitle;
      this.linkType = linkType;
    }

    @NonNull
    public static ItemRichLinkBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRichLinkBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRichLinkBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRichLinkBinding>inflateInternal(inflater, R.layout.item_rich_link, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRichLinkBinding inflateStandalone(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root carries no layout params from a container until
        // it is added to one.
        return ViewDataBinding.<ItemRichLinkBinding>inflateInternal(inflater, R.layout.item_rich_link, null, false, component);
    }

    public static ItemRichLinkBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichLinkBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemRichLinkBinding)bind(component, view, R.layout.item_rich_link);
    }
}
