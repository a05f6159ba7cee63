/*
 * Abstract holder for an account-list item showing a profile image, name, email and member id,
 * followed by two discount blocks, normal and special. Both blocks have the same shape: a
 * ConstraintLayout container, a discount text, an image, a name, two tip texts and a
 * ContentLoadingProgressBar. The constructor takes all 23 views in a fixed order and stores them
 * in final non-null fields. The static inflate and bind overloads add DataBindingUtil's default
 * component where none is given and pass R.layout.item_account_list_employee_info to the base
 * class.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemAccountListEmployeeInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView email;

  /**
   * Typed as a plain View, like line3, line4 and line5, so any view class in the layout fits.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final AppCompatTextView memberId;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The item's outermost view; the implementation passes bindings[0], the root slot, here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView normalDiscount;

  @NonNull
  public final AppCompatImageView normalDiscountImg;

  @NonNull
  public final ConstraintLayout normalDiscountLayout;

  @NonNull
  public final AppCompatTextView normalDiscountName;

  /**
   * ContentLoadingProgressBar shows only after a short delay and, once shown, stays up for a
   * minimum time, so brief loads do not flash it.
   */
  @NonNull
  public final ContentLoadingProgressBar normalDiscountProgress;

  @NonNull
  public final AppCompatTextView normalDiscountTips1;

  @NonNull
  public final AppCompatTextView normalDiscountTips2;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView specialDiscount;

  @NonNull
  public final AppCompatImageView specialDiscountImg;

  @NonNull
  public final ConstraintLayout specialDiscountLayout;

  @NonNull
  public final AppCompatTextView specialDiscountName;

  @NonNull
  public final ContentLoadingProgressBar specialDiscountProgress;

  @NonNull
  public final AppCompatTextView specialDiscountTips1;

  @NonNull
  public final AppCompatTextView specialDiscountTips2;

  /**
   * The parameter order is the contract with the implementation, which passes views by array
   * index. Swapping two views of the same type would still compile but would put the wrong view in
   * a field.
   */
  public ItemAccountListEmployeeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView email, View line1, View line3, View line4, View line5,
      AppCompatTextView memberId, AppCompatTextView name, ConstraintLayout rootLayout,
      AppCompatTextView normalDiscount, AppCompatImageView normalDiscountImg,
      ConstraintLayout normalDiscountLayout, AppCompatTextView normalDiscountName,
      ContentLoadingProgressBar normalDiscountProgress, AppCompatTextView normalDiscountTips1,
      AppCompatTextView normalDiscountTips2, AppCompatImageView profileImage,
      AppCompatTextView specialDiscount, AppCompatImageView specialDiscountImg,
      ConstraintLayout specialDiscountLayout, AppCompatTextView specialDiscountName,
      ContentLoadingProgressBar specialDiscountProgress, AppCompatTextView specialDiscountTips1,
      AppCompatTextView specialDiscountTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.memberId = memberId;
    this.name = name;
    this.rootLayout = rootLayout;
    this.normalDiscount = normalDiscount;
    this.normalDiscountImg = normalDiscountImg;
    this.normalDiscountLayout = normalDiscountLayout;
    this.normalDiscountName = normalDiscountName;
    this.normalDiscountProgress = normalDiscountProgress;
    this.normalDiscountTips1 = normalDiscountTips1;
    this.normalDiscountTips2 = normalDiscountTips2;
    this.profileImage = profileImage;
    this.specialDiscount = specialDiscount;
    this.specialDiscountImg = specialDiscountImg;
    this.specialDiscountLayout = specialDiscountLayout;
    this.specialDiscountName = specialDiscountName;
    this.specialDiscountProgress = specialDiscountProgress;
    this.specialDiscountTips1 = specialDiscountTips1;
    this.specialDiscountTips2 = specialDiscountTips2;
  }

  @NonNull
  public static ItemAccountListEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountListEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Version with an explicit parent; the default component is added before the deprecated
    // overload is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountListEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id, so all of them produce a binding for
    // the same layout.
    return ViewDataBinding.<ItemAccountListEmployeeInfoBinding>inflateInternal(inflater, R.layout.item_account_list_employee_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountListEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListEmployeeInfoBinding>inflateInternal(inflater, R.layout.item_account_list_employee_info, null, false, component);
  }

  public static ItemAccountListEmployeeInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountListEmployeeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the base class to return a binding for item_account_list_employee_info.
    return (ItemAccountListEmployeeInfoBinding)bind(component, view, R.layout.item_account_list_employee_info);
  }
}
