/*
 * Abstract binding for the checkout hype screen layout. It exposes one bindable variable, a
 * CheckoutScreenViewModel, through getViewModel and an abstract setViewModel. It also holds final
 * references to the layout's views. Three of those references are bindings of included layouts
 * (address, payment and price) rather than plain views. The static inflate and bind factories pass
 * R.layout.fragment_checkout_hype_screen to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiTag;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentCheckoutHypeScreenBinding extends ViewDataBinding {

    @Bindable
    public CheckoutScreenViewModel mViewModel;
    /**
     * A subclass must implement this to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CheckoutScreenViewModel viewModel);
    @Nullable
    public CheckoutScreenViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is a binding object, not a View; its own views are reached through its fields.
     */
    @NonNull
    public final LayoutOrderAddressBinding addressLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AdiLinkTextView linkText;
    @NonNull
    public final PrimaryCountDownView countDownView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final AdiButton submitButton;
    /**
     * Binding of the included payment layout, reached the same way as addressLayout.
     */
    @NonNull
    public final LayoutOrderPaymentBinding paymentLayout;
    @NonNull
    public final AdiListItemView listItem;
    /**
     * Binding of the included price layout.
     */
    @NonNull
    public final LayoutOrderPriceBinding priceLayout;
    @NonNull
    public final AdiTag productTag;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final EllipsizingTextView productName;
    @NonNull
    public final TextView productDisplayTitle;
    @NonNull
    public final AdiSnackBar snackBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView approveTitle;
    @NonNull
    public final RelativeLayout productLayout;

    /**
     * Parameter order differs from the field order (constraintLayout is third here), so callers
     * must follow this parameter list. Each argument is stored in the field of the same name.
     */
    public FragmentCheckoutHypeScreenBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutOrderAddressBinding addressLayout
        , FrameLayout frameLayout
        , ConstraintLayout constraintLayout
        , AdiLinkTextView linkText
        , PrimaryCountDownView countDownView
        , View dividerTop
        , View dividerMiddle
        , View dividerBottom
        , View dividerEnd
        , AdiButton submitButton
        , LayoutOrderPaymentBinding paymentLayout
        , AdiListItemView listItem
        , LayoutOrderPriceBinding priceLayout
        , AppCompatImageView productImage
        , EllipsizingTextView productName
        , TextView productDisplayTitle
        , AppCompatCheckBox checkBox
        , TextView approveTitle
        , AdiSnackBar snackBar
        , RelativeLayout productLayout
        , AdiTag productTag
        , RecyclerView recyclerView
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.addressLayout = addressLayout;
        this.frameLayout = frameLayout;
        this.linkText = linkText;
        this.countDownView = countDownView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.submitButton = submitButton;
        this.paymentLayout = paymentLayout;
        this.listItem = listItem;
        this.priceLayout = priceLayout;
        this.productTag = productTag;
        this.productImage = productImage;
        this.productName = productName;
        this.productDisplayTitle = productDisplayTitle;
        this.snackBar = snackBar;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.checkBox = checkBox;
        this.approveTitle = approveTitle;
        this.productLayout = productLayout;
    }

    @NonNull
    public static FragmentCheckoutHypeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckoutHypeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCheckoutHypeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout and returns it typed as this binding. The component argument may be
        // null.
        return ViewDataBinding.<FragmentCheckoutHypeScreenBinding>inflateInternal(inflater, R.layout.fragment_checkout_hype_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCheckoutHypeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentCheckoutHypeScreenBinding>inflateInternal(inflater, R.layout.fragment_checkout_hype_screen, null, false, bindingComponent);
    }
    public static FragmentCheckoutHypeScreenBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCheckoutHypeScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the base bind call is cast to this type for this layout id.
        return (FragmentCheckoutHypeScreenBinding)bind(bindingComponent, view, R.layout.fragment_checkout_hype_screen);
    }
}
