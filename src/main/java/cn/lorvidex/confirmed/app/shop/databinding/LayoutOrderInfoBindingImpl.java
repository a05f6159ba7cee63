/*
 * Drives the order-information layout from an OrderDetailScreenViewModel: delivery details, order
 * id, a time label, the payment cell's visibility, the invoice button's visibility and click, and
 * a copy action on the order-id cell. Each of the five LiveData slots, and the model setter, sets
 * its own bit in mDirtyFlags. executeBindings snapshots those bits, recomputes only the
 * expressions whose masks they hit, and writes the views. Whether a payment method is present
 * decides whether showCountdown is read at all. Invoice clicks go through mCallback27 to
 * _internalCallbackOnClick, which calls the current model.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryListKt;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutOrderInfoBindingImpl extends LayoutOrderInfoBinding implements OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList mboundView1;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList mboundView2;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList mboundView4;

  @NonNull
  public final android.view.View mboundView5;

    /**
     * Created once in the constructor and never replaced, so it is attached to invoiceButton only
     * on a full invalidate.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    /**
     * The bits mean 0x1 orderInfo, 0x2 showCountdown, 0x4 invoiceVisible, 0x8 fullyTime, 0x10
     * paymentMethod, 0x20 view model replaced and 0x40 full invalidate. -1 sets every bit until
     * the constructor resets it.
     */
    public long mDirtyFlags = -1L;

  public LayoutOrderInfoBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, which the other constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LayoutOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields for LiveData slots 0 to 4; paymentContent comes from slot 3 and
    // invoiceButton from slot 6.
    super(bindingComponent, root, 5
        , (cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList) bindings[3]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[6]
        );
    this.paymentContent.setTag(null);
    this.invoiceButton.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback27 = new OnClickListener(this, 1);
    invalidateAll();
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
    if (BR.viewModel == variableId) {
      setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask in executeBindings, and it is the only bit that installs the
        // click listener.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match updateLiveDataRegistration: 0 orderInfo, 1 showCountdown (read through
    // isShowCountdown), 2 invoiceVisible, 3 fullyTime, 4 paymentMethod.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrderInfo((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI>) object, fieldId);
      case 1 :
        return onChangeViewModelCountdown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelInvoiceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelFullyTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelPaymentMethod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOrderInfo(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> ViewModelOrderInfo, int fieldId) {
    // Only whole-value changes count; returning true asks ViewDataBinding for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountdown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCountdown, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelInvoiceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInvoiceVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFullyTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFullyTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPaymentMethod(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentMethod, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every mask, so a new model recomputes all expressions and re-registers each
      // LiveData the pass reaches.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock, so updates that arrive during the pass
      // set new bits and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelOrderInfoGetValueOrderId = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelFullyTime = null;
    cn.lorvidex.confirmed.services.resource.entity.order.OrderUI viewModelOrderInfoGetValue = null;
    java.lang.String viewModelOrderInfoGetValueAddressDeliveryDetails = null;
    Function0<Unit> viewModelOnCopy = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethod = null;
    cn.lorvidex.confirmed.services.resource.entity.order.OrderAddressUI viewModelOrderInfoGetValueAddress = null;
    boolean viewModelPaymentMethodFlagViewModelPaymentMethodJavaLangObjectNull = false;
    boolean viewModelPaymentMethodGetValueIsEmpty = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInvoiceVisible = null;
    java.lang.String viewModelPaymentMethodGetValue = null;
    int viewModelInvoiceVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelInvoiceVisibleGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvoiceVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCountdown = null;
    boolean viewModelPaymentMethodNullOrEmpty = false;
    // Starts true so the payment cell stays hidden whenever no payment method is present.
    boolean countdownCellHidden = true;
    int countdownCellVisibility = 0;
    androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> viewModelOrderInfo = null;
    java.lang.Boolean viewModelShowCountdownGetValue = null;
    java.lang.String viewModelFullyTimeGetValue = null;
    cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountdownGetValue = false;

    // 0x7f covers all seven change bits. Bits from 0x80 upward are set only on the local copy, to
    // record which branch a value took.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderInfo
                    viewModelOrderInfo = viewModel.getOrderInfo();
                }
                updateLiveDataRegistration(0, viewModelOrderInfo);


                if (viewModelOrderInfo != null) {
                    // read viewModel.orderInfo.getValue()
                    viewModelOrderInfoGetValue = viewModelOrderInfo.getValue();
                }


                if (viewModelOrderInfoGetValue != null) {
                    // read viewModel.orderInfo.getValue().address
                    viewModelOrderInfoGetValueAddress = viewModelOrderInfoGetValue.getAddress();
                    // read viewModel.orderInfo.getValue().orderId
                    viewModelOrderInfoGetValueOrderId = viewModelOrderInfoGetValue.getOrderId();
                }


                if (viewModelOrderInfoGetValueAddress != null) {
                    // read viewModel.orderInfo.getValue().address.deliveryDetails
                    viewModelOrderInfoGetValueAddressDeliveryDetails = viewModelOrderInfoGetValueAddress.getDeliveryDetails();
                }
        }
        // onCopy is a plain property, not LiveData, so it is refreshed only on a model change or
        // full invalidate (0x60).
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onCopy
                    viewModelOnCopy = viewModel.getOnCopy();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.invoiceVisible
                    viewModelInvoiceVisible = viewModel.getInvoiceVisible();
                }
                updateLiveDataRegistration(2, viewModelInvoiceVisible);


                // The possibly null value is unboxed with safeUnbox, which turns null into false,
                // so a missing value gives GONE for the invoice views.
                if (viewModelInvoiceVisible != null) {
                    // read viewModel.invoiceVisible.getValue()
                    viewModelInvoiceVisibleGetValue = viewModelInvoiceVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.invoiceVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelInvoiceVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInvoiceVisibleGetValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelInvoiceVisibleGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.invoiceVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelInvoiceVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInvoiceVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullyTime
                    viewModelFullyTime = viewModel.getFullyTime();
                }
                updateLiveDataRegistration(3, viewModelFullyTime);


                if (viewModelFullyTime != null) {
                    // read viewModel.fullyTime.getValue()
                    viewModelFullyTimeGetValue = viewModelFullyTime.getValue();
                }
        }
        // 0x72 joins paymentMethod (0x10) and showCountdown (0x2) with 0x20 and 0x40, because both
        // feed the payment cell's visibility.
        if ((dirtyFlags & 0x72L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentMethod
                    viewModelPaymentMethod = viewModel.getPaymentMethod();
                }
                updateLiveDataRegistration(4, viewModelPaymentMethod);


                if (viewModelPaymentMethod != null) {
                    // read viewModel.paymentMethod.getValue()
                    viewModelPaymentMethodGetValue = viewModelPaymentMethod.getValue();
                }


                // read viewModel.paymentMethod.getValue() == null
                viewModelPaymentMethodFlagViewModelPaymentMethodJavaLangObjectNull = (viewModelPaymentMethodGetValue) == (null);
            // 0x2000 marks a non-null method, so the isEmpty call below runs only on a real
            // string.
            if((dirtyFlags & 0x72L) != 0) {
                if(viewModelPaymentMethodFlagViewModelPaymentMethodJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
    }
    if ((dirtyFlags & 0x2000L) != 0) {

            if (viewModelPaymentMethodGetValue != null) {
                // read viewModel.paymentMethod.getValue().isEmpty()
                viewModelPaymentMethodGetValueIsEmpty = viewModelPaymentMethodGetValue.isEmpty();
            }
    }
    // A null method counts as empty, so the 0x1000 branch covers both null and the empty string.
    if ((dirtyFlags & 0x72L) != 0) {

            // read viewModel.paymentMethod.getValue() == null ? true : viewModel.paymentMethod.getValue().isEmpty()
            viewModelPaymentMethodNullOrEmpty = ((viewModelPaymentMethodFlagViewModelPaymentMethodJavaLangObjectNull) ? (true) : (viewModelPaymentMethodGetValueIsEmpty));
        // 0x800 records that a method is present, and it gates the showCountdown read below.
        if((dirtyFlags & 0x72L) != 0) {
            if(viewModelPaymentMethodNullOrEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    // the countdown flag is only read when a payment method is present
    if ((dirtyFlags & 0x800L) != 0) {

            if (viewModel != null) {
                // read viewModel.showCountdown
                viewModelShowCountdown = viewModel.isShowCountdown();
            }
            // Slot 1 is re-registered only in this branch, that is, only after a present payment
            // method has been seen.
            updateLiveDataRegistration(1, viewModelShowCountdown);


            if (viewModelShowCountdown != null) {
                // read viewModel.showCountdown.getValue()
                viewModelShowCountdownGetValue = viewModelShowCountdown.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountdownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCountdownGetValue);
    }
    if ((dirtyFlags & 0x72L) != 0) {

            // Example: with method "X" and showCountdown true, hidden is true and the cell is
            // GONE. With showCountdown false or null, the cell is VISIBLE. A null or empty method
            // keeps the initial true and gives GONE.
            if (!viewModelPaymentMethodNullOrEmpty) {
                countdownCellHidden = androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountdownGetValue;
            }
        if((dirtyFlags & 0x72L) != 0) {
            if(countdownCellHidden) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


            // read countdownCellHidden ? View.GONE : View.VISIBLE
            countdownCellVisibility = ((countdownCellHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x72L) != 0) {

        // This runs on any 0x72 change, including a showCountdown change on its own.
        this.paymentContent.setVisibility(countdownCellVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // Both views share one visibility value, which is VISIBLE only when invoiceVisible holds
        // true.
        this.invoiceButton.setVisibility(viewModelInvoiceVisibleViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(viewModelInvoiceVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Only the 0x40 bit reaches here. mCallback27 is final and reads mViewModel at click time,
        // so a new model does not need the listener reinstalled.
        ViewKt.onClickForBind(this.invoiceButton, mCallback27);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Both values come from orderInfo; a null at any step of the chain passes null to the
        // setters.
        AdiCellSecondaryListKt.setLabel(this.mboundView1, viewModelOrderInfoGetValueAddressDeliveryDetails);
        AdiCellSecondaryListKt.setCaption(this.mboundView4, viewModelOrderInfoGetValueOrderId);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // A null fullyTime LiveData or a null value passes null as the label.
        AdiCellSecondaryListKt.setLabel(this.mboundView2, viewModelFullyTimeGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Set on mboundView4, the cell whose caption shows the order id.
        AdiCellSecondaryListKt.setOnLabelClick(this.mboundView4, viewModelOnCopy);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;



    // The model is copied from mViewModel once, and a click with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.showInvoicePage();
    }
  }
}
