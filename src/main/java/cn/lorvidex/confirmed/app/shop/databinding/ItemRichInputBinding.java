/*
 * Gives typed access to the six named views of the item_rich_input layout: a card container, label
 * and title text views, an editable input with a separate underline view, and a LinearLayout used
 * as the submit button. A concrete subclass supplies these views through the constructor. The
 * static methods either inflate R.layout.item_rich_input through ViewDataBinding.inflateInternal
 * or wrap an existing tree through ViewDataBinding.bind. They use
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemRichInputBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatEditText input;

    /**
     * Typed only as View, so any widget class fits here, and callers get no widget-specific API on
     * it.
     */
    @NonNull
    public final View inputUnderline;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Typed as a LinearLayout rather than a button widget, so any click listener goes on this
     * container view.
     */
    @NonNull
    public final LinearLayout submitButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters come in alphabetical order of field name (card, input, inputUnderline, label,
     * submitButton, title). This differs from the slot order in the subclass's view map, so each
     * mapped slot must be passed at the position of its field.
     */
    public ItemRichInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout card, AppCompatEditText input, View inputUnderline, AppCompatTextView label, LinearLayout submitButton, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
      this.card = card;
      this.input = input;
      this.inputUnderline = inputUnderline;
      this.label = label;
      this.submitButton = submitButton;
      this.title = title;
    }

    @NonNull
    public static ItemRichInputBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRichInputBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRichInputBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRichInputBinding>inflateInternal(inflater, R.layout.item_rich_input, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRichInputBinding inflateStandalone(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRichInputBinding>inflateInternal(inflater, R.layout.item_rich_input, null, false, component);
    }

    public static ItemRichInputBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichInputBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemRichInputBinding)bind(component, view, R.layout.item_rich_input);
    }
}
