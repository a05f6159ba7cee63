/*
 * Keeps the order-detail top layout in step with an OrderDetailScreenViewModel, so the
 * purchase-date text and the product name follow two LiveData values. A change only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the affected LiveData chains and writes the two TextViews. LiveData
 * slots 0 and 1 are registered during that pass, so later updates come back through onFieldChange.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

public class LayoutOrderDetailTopShowBindingImpl extends LayoutOrderDetailTopShowBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.product_image, 3);
  }

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  /**
   * The bits mean 0x1 createDate changed, 0x2 orderInfo changed, 0x4 view model replaced and 0x8
   * full invalidate. Starting at -1 sets every bit until the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public LayoutOrderDetailTopShowBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, indices 0 to 3, which the other constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutOrderDetailTopShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching LiveData slots 0 and 1 in onFieldChange and executeBindings.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.productName.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass fill both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both masks 0xd and 0xe, so the next pass re-reads both the date and the
        // product name.
        mDirtyFlags = 8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((OrderDetailScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderDetailScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 also lies in both masks, so a new model refreshes both texts and re-points both
      // LiveData registrations.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the first argument of updateLiveDataRegistration: 0 is createDate and 1 is
    // orderInfo. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCreateDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOrderInfo((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelCreateDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreateDate, int fieldId) {
    // Only a whole-value change marks the binding dirty; returning true tells ViewDataBinding to
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOrderInfo(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> ViewModelOrderInfo, int fieldId) {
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
      // Snapshot and clear happen in one locked step. A change that arrives while the views update
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCreateDateGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCreateDate = null;
    cn.lorvidex.confirmed.services.resource.entity.order.OrderUI viewModelOrderInfoGetValue = null;
    java.lang.String viewModelCreateDateResourcesGetStringViewModelCreateDate = null;
    cn.lorvidex.confirmed.services.resource.entity.order.OrderTopCoverUI viewModelOrderInfoGetValueTopCover = null;
    java.lang.String viewModelOrderInfoGetValueProductName = null;
    cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> viewModelOrderInfo = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd combines the createDate, view model and invalidate bits, so a lone orderInfo change
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.createDate
                    viewModelCreateDate = viewModel.getCreateDate();
                }
                // This runs even when the model is null and then passes a null LiveData, so slot 0
                // follows whichever model is current.
                updateLiveDataRegistration(0, viewModelCreateDate);


                if (viewModelCreateDate != null) {
                    // read viewModel.createDate.getValue()
                    viewModelCreateDateGetValue = viewModelCreateDate.getValue();
                }


                // read @string/order_purchase_date
                viewModelCreateDateResourcesGetStringViewModelCreateDate = mboundView1.getResources().getString(R.string.order_purchase_date, viewModelCreateDateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderInfo
                    viewModelOrderInfo = viewModel.getOrderInfo();
                }
                updateLiveDataRegistration(1, viewModelOrderInfo);


                if (viewModelOrderInfo != null) {
                    // read viewModel.orderInfo.getValue()
                    viewModelOrderInfoGetValue = viewModelOrderInfo.getValue();
                }


                // A null at any link of the chain (model, LiveData, value, topCover) leaves the
                // name null, and the TextView receives null.
                if (viewModelOrderInfoGetValue != null) {
                    // read viewModel.orderInfo.getValue().topCover
                    viewModelOrderInfoGetValueTopCover = viewModelOrderInfoGetValue.getTopCover();
                }


                if (viewModelOrderInfoGetValueTopCover != null) {
                    // read viewModel.orderInfo.getValue().topCover.productName
                    viewModelOrderInfoGetValueProductName = viewModelOrderInfoGetValueTopCover.getProductName();
                }
        }
    }
    // Example: a createDate update sets only 0x1. Since 0x1 & 0xd is nonzero and 0x1 & 0xe is
    // zero, only mboundView1 is written.
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCreateDateResourcesGetStringViewModelCreateDate);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, viewModelOrderInfoGetValueProductName);
    }
  }
}
