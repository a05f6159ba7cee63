/*
 * Declares the view fields and factory methods of the order detail screen binding and holds the
 * bound OrderDetailScreenViewModel in mViewModel. Each static bind and inflate overload resolves
 * the fragment_order_detail_screen layout through ViewDataBinding. Overloads without a component
 * argument pass DataBindingUtil's default component. A concrete subclass supplies setViewModel and
 * the view lookup, and passes each view found to the constructor, which stores it in a final
 * field.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentOrderDetailScreenBinding extends ViewDataBinding {
    /**
     * Holds the last model given to setViewModel; getViewModel reads it back, and it is null until
     * set.
     */
    @Bindable
    public OrderDetailScreenViewModel mViewModel;
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final View spacerView;
    @NonNull
    public final AdiCesScoreBar scoreBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final PrimaryCountDownView countDownView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    /**
     * This is a nested binding for the order info section, so its views are reached through this
     * object rather than directly on this class.
     */
    @NonNull
    public final LayoutOrderInfoBinding orderInfo;
    @NonNull
    public final AdiButton actionButton;
    @NonNull
    public final View shadowView;
    /**
     * Like orderInfo, this is a nested binding, here for the payment section; priceSection below
     * works the same way.
     */
    @NonNull
    public final LayoutOrderPaymentBinding payment;
    @NonNull
    public final AdiListItemView listItemView;
    @NonNull
    public final LayoutOrderPriceBinding priceSection;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AdiSnackBar snackBar;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AdiTipsLayout tipsLayout;

    public FragmentOrderDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AdiHeadBar headBar, View spacerView, AdiCesScoreBar scoreBar,
                                            TextView statusText, PrimaryCountDownView countDownView,
                                            AppCompatImageView closeIcon, AppCompatImageView shareIcon,
                                            LayoutOrderInfoBinding orderInfo, AdiButton actionButton, View shadowView,
                                            LayoutOrderPaymentBinding payment, AdiListItemView listItemView,
                                            LayoutOrderPriceBinding priceSection, RecyclerView recyclerView,
                                            NestedScrollView scrollView, AppCompatTextView subtitleText,
                                            AppCompatTextView headerText, AdiSnackBar snackBar,
                                            AppCompatTextView footerText, AdiTipsLayout tipsLayout) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks. The
        // rest only stores the views it receives and checks none of them for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.headBar = headBar;
        this.spacerView = spacerView;
        this.scoreBar = scoreBar;
        this.statusText = statusText;
        this.countDownView = countDownView;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.orderInfo = orderInfo;
        this.actionButton = actionButton;
        this.shadowView = shadowView;
        this.payment = payment;
        this.listItemView = listItemView;
        this.priceSection = priceSection;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.snackBar = snackBar;
        this.footerText = footerText;
        this.tipsLayout = tipsLayout;
    }

    public static FragmentOrderDetailScreenBinding bind(@NonNull View view) {
        // Binds an already inflated view; the cast in the overload below assumes it came from
        // fragment_order_detail_screen.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (FragmentOrderDetailScreenBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order_detail_screen);
    }

    @NonNull
    public static FragmentOrderDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the returned root gets no layout params from a
        // container until the caller adds it.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root right
        // away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload produces this screen.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This matches the four-argument inflate with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail_screen, null, false, component);
    }

    @Nullable
    public OrderDetailScreenViewModel getViewModel() {
        // Returns the field directly, so the result is null until a model is set.
        return mViewModel;
    }

    /**
     * Left to the concrete binding class, which decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable OrderDetailScreenViewModel viewModel);
}
