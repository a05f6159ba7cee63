/*
 * Declares typed handles to the four widgets of the logistics bottom-sheet layout and a bindable
 * view-model slot, plus static entry points that inflate that layout or attach to a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the overloads that take one. Those overloads hand
 * R.layout.fragment_logistics_bottom_sheet_dialog to ViewDataBinding. Storing the view model and
 * pushing values into the widgets is left to a subclass such as
 * FragmentLogisticsBottomSheetDialogBindingImpl.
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

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;

public abstract class FragmentLogisticsBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final AdiButton button;

    @NonNull
    public final AdiHeadBar headBar;

    @NonNull
    public final AdiLineInputFields companyField;

    @NonNull
    public final AdiLineInputFields numberField;

    /**
     * Read directly by getViewModel and by the subclass when it rebinds; assign it through
     * setViewModel so the change is also marked for rebinding.
     */
    @Bindable
    public LogisticsBottomSheetDialogViewModel viewModel;

    /**
     * The widget arguments come from the subclass, which picks them out of its mapped view array;
     * _localFieldCount is the number of observable slots handed to ViewDataBinding, two in
     * FragmentLogisticsBottomSheetDialogBindingImpl.
     */
    public FragmentLogisticsBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        AdiButton button, AdiHeadBar headBar, AdiLineInputFields companyField, AdiLineInputFields numberField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.headBar = headBar;
        this.companyField = companyField;
        this.numberField = numberField;
    }

    public abstract void setViewModel(@Nullable LogisticsBottomSheetDialogViewModel viewModel);

    @Nullable
    public LogisticsBottomSheetDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentLogisticsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogisticsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLogisticsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, and both are keyed on the same
        // layout id.
        return ViewDataBinding.<FragmentLogisticsBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_logistics_bottom_sheet_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLogisticsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return ViewDataBinding.<FragmentLogisticsBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_logistics_bottom_sheet_dialog, null, false, component);
    }

    public static FragmentLogisticsBottomSheetDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogisticsBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentLogisticsBottomSheetDialogBinding)bind(component, view, R.layout.fragment_logistics_bottom_sheet_dialog);
    }
}
