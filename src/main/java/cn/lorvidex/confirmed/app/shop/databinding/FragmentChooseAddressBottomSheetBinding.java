/*
 * Declares the abstract binding for a choose-address bottom sheet. It holds final references to
 * the sheet's views and a bindable ChooseAddressBottomSheetViewModel, and leaves setViewModel
 * abstract. The static inflate overloads all lead to inflateInternal with
 * fragment_choose_address_bottom_sheet. The bind overloads lead to ViewDataBinding's bind for the
 * same layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetViewModel;

public abstract class FragmentChooseAddressBottomSheetBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ChooseAddressBottomSheetViewModel mViewModel;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titlePrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleSecondary;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabelFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabelSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textHint;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton rushToBuyButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox regulationCheckBox;
    @NonNull
    public final android.widget.TextView regulationsText;
    @NonNull
    public final android.widget.RelativeLayout tandcLayout;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the concrete
     * binding may register. Each view argument is stored once in a final field.
     */
    public FragmentChooseAddressBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titlePrimary
        , androidx.appcompat.widget.AppCompatTextView titleSecondary
        , android.widget.LinearLayout linearContainer
        , androidx.appcompat.widget.AppCompatTextView textDiscount
        , androidx.appcompat.widget.AppCompatTextView textAction
        , androidx.appcompat.widget.AppCompatTextView textLabelFirst
        , androidx.appcompat.widget.AppCompatTextView textLabelSecond
        , androidx.appcompat.widget.AppCompatTextView textHint
        , android.widget.ImageView icon
        , cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton rushToBuyButton
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.view.View divider
        , cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.view.View bottomDivider
        , androidx.appcompat.widget.AppCompatTextView tipsText
        , androidx.appcompat.widget.AppCompatCheckBox regulationCheckBox
        , android.widget.TextView regulationsText
        , android.widget.RelativeLayout tandcLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlePrimary = titlePrimary;
        this.titleSecondary = titleSecondary;
        this.linearContainer = linearContainer;
        this.textDiscount = textDiscount;
        this.textAction = textAction;
        this.textLabelFirst = textLabelFirst;
        this.textLabelSecond = textLabelSecond;
        this.textHint = textHint;
        this.icon = icon;
        this.rushToBuyButton = rushToBuyButton;
        this.constraintRoot = constraintRoot;
        this.divider = divider;
        this.headBar = headBar;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.tipsText = tipsText;
        this.regulationCheckBox = regulationCheckBox;
        this.regulationsText = regulationsText;
        this.tandcLayout = tandcLayout;
    }

    /**
     * Left abstract, so each concrete binding decides how the model is stored and which views it
     * refreshes.
     */
    public abstract void setViewModel(@Nullable ChooseAddressBottomSheetViewModel viewModel);

    @Nullable
    public ChooseAddressBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChooseAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_choose_address_bottom_sheet, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentChooseAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here, passing the fixed layout id together with the caller's
        // root, attach flag and component.
        return inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_choose_address_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that already exists instead of inflating one, using the default component.
     */
    public static FragmentChooseAddressBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseAddressBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_choose_address_bottom_sheet, so a
        // view from another layout would not yield this type.
        return (FragmentChooseAddressBottomSheetBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.fragment_choose_address_bottom_sheet);
    }
}
