/*
 * Feeds one AdiCountDownView from the checkout model's countdown, or from the order-detail model's
 * countdown when no checkout model is set. On a full invalidate it also sets the view's time
 * colour. The setters and both LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, then picks the source model and registers only
 * that model's LiveData. It then pushes the unboxed value through CountDownBind.setCountdown.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDownView;
import cn.lorvidex.confirmed.services.resource.widget.CountDownBind;

import cn.lorvidex.confirmed.app.shop.BR;

public class LayoutOrderCountdownBindingImpl extends LayoutOrderCountdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the root and the countdown view come from tags, giving the 2
        // slots passed to mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutOrderCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutOrderCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the checkout countdown LiveData and slot 1 the order countdown LiveData.
        super(bindingComponent, root, 2
            , (AdiCountDownView) bindings[1]
            );
        this.countDownView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; mask 0x1f covers it together with 0x1 and 0x2
                // (LiveData changes), 0x4 (order model set) and 0x8 (checkout model set).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The checkout model is matched by BR.checkoutViewModel, not BR.viewModel; any id other
        // than these two returns false.
        if (BR.orderViewModel == variableId) {
            setOrderViewModel((OrderDetailScreenViewModel) variable);
        }
        else if (BR.checkoutViewModel == variableId) {
            setViewModel((CheckoutScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkoutViewModel);
        super.requestRebind();
    }
    @Override
    public void setOrderViewModel(@Nullable OrderDetailScreenViewModel OrderViewModel) {
        this.orderViewModel = OrderViewModel;
        synchronized(this) {
            // Like 0x8 in setViewModel, 0x4 lies in 0x1f, so either setter re-chooses the source
            // and re-pushes the countdown value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownText((MutableLiveData<Long>) object, fieldId);
            case 1 :
                return onChangeOrderViewModelCountDownText((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCountDownText(MutableLiveData<Long> ViewModelCountDownText, int fieldId) {
        // Only BR._all counts as a change; returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderViewModelCountDownText(MutableLiveData<Long> OrderViewModelCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailScreenViewModel orderViewModel = this.orderViewModel;
        LiveData<Long> orderViewModelCountDownText = null;
        CheckoutScreenViewModel viewModel = this.viewModel;
        Long orderViewModelCountDownTextValue = null;
        Long viewModelCountDownTextValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelIsNullViewModelCountDownTextValueOrderViewModelCountDownTextValue = 0;
        boolean viewModelIsNull = false;
        LiveData<Long> viewModelCountDownText = null;

        // Any bit in 0x1f leads to this choice, so exactly one of the two read blocks below runs
        // on each pass that pushes the countdown.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel == null
            viewModelIsNull = (viewModel) == (null);
            // the order view model's countdown is only read while no checkout view model is set
            if(viewModelIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // Example: with a checkout model set, 0x20 is added, its LiveData goes into slot 0 and its
        // value is read, while the order model's LiveData is not read on this pass.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCountDownText()
                viewModelCountDownText = viewModel.getCountDownText();
            }
            updateLiveDataRegistration(0, viewModelCountDownText);

            if (viewModelCountDownText != null) {
                // read viewModel.countDownText.getValue()
                viewModelCountDownTextValue = viewModelCountDownText.getValue();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (orderViewModel != null) {
                // read orderViewModel.getCountDownText()
                orderViewModelCountDownText = orderViewModel.getCountDownText();
            }
            updateLiveDataRegistration(1, orderViewModelCountDownText);

            if (orderViewModelCountDownText != null) {
                // read orderViewModel.countDownText.getValue()
                orderViewModelCountDownTextValue = orderViewModelCountDownText.getValue();
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // safeUnbox maps a null Long to 0. Example: viewModel null and orderViewModel null
            // leaves orderViewModelCountDownTextValue null, so setCountdown receives 0.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsNullViewModelCountDownTextValueOrderViewModelCountDownTextValue = ViewDataBinding.safeUnbox((viewModelIsNull) ? (orderViewModelCountDownTextValue) : (viewModelCountDownTextValue));
            CountDownBind.setCountdown(this.countDownView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNullViewModelCountDownTextValueOrderViewModelCountDownTextValue);
        }
        // The colour depends only on a resource, so it is applied just on the full invalidate from
        // the constructor, not on model or value changes.
        if ((dirtyFlags & 0x10L) != 0) {
            CountDownBind.setTimeColor(this.countDownView, ViewDataBinding.getColorFromResource(this.countDownView, R.color.main_white));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
