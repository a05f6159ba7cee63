/*
 * Abstract binding for the cart detail bottom sheet layout. It holds the list, head bar, loading
 * layout, pay button and tips layout as final fields. Its static inflate and bind factories hand
 * R.layout.fragment_cart_detail_bottom_sheet_dialog to ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default one. The overloads that take an Object component are
 * deprecated.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout;

public abstract class FragmentCartDetailBottomSheetDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cartList;
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final AdiLoadingLayout loadingLayout;
    @NonNull
    public final AdiButton payButton;
    @NonNull
    public final AdiTipsLayout tipsLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because
     * nothing is observed.
     */
    public FragmentCartDetailBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView cartList
        , AdiHeadBar headBar
        , AdiLoadingLayout loadingLayout
        , AdiButton payButton
        , AdiTipsLayout tipsLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cartList = cartList;
        this.headBar = headBar;
        this.loadingLayout = loadingLayout;
        this.payButton = payButton;
        this.tipsLayout = tipsLayout;
    }

    @NonNull
    public static FragmentCartDetailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCartDetailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCartDetailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns it as this binding type. The component argument may be
        // null.
        return ViewDataBinding.<FragmentCartDetailBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_cart_detail_bottom_sheet_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCartDetailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentCartDetailBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_cart_detail_bottom_sheet_dialog, null, false, bindingComponent);
    }
    public static FragmentCartDetailBottomSheetDialogBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCartDetailBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the base bind call is cast to this type for this layout id.
        return (FragmentCartDetailBottomSheetDialogBinding) bind(bindingComponent, view, R.layout.fragment_cart_detail_bottom_sheet_dialog);
    }
}
