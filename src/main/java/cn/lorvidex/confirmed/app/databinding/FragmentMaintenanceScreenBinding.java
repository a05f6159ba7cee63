/*
 * Holds the root, label, title and detail text views of the maintenance screen layout. It offers
 * static ways to inflate R.layout.fragment_maintenance_screen or to bind a view already built from
 * it. The entry points without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call ViewDataBinding's bind or inflateInternal and
 * cast the result to this type.
 */
package cn.lorvidex.confirmed.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.R;

public abstract class FragmentMaintenanceScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView maintenanceDetailText;

  @NonNull
  public final AppCompatTextView maintenanceLabelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView maintenanceTitleText;

  /**
   * Stores the arguments as given. Three share AppCompatTextView, so a subclass must keep the
   * detail, label, root, title order or the fields will name the wrong text.
   */
  public FragmentMaintenanceScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView maintenanceDetailText,
      AppCompatTextView maintenanceLabelText, ConstraintLayout rootLayout,
      AppCompatTextView maintenanceTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maintenanceDetailText = maintenanceDetailText;
    this.maintenanceLabelText = maintenanceLabelText;
    this.rootLayout = rootLayout;
    this.maintenanceTitleText = maintenanceTitleText;
  }

  /**
   * Attaches references to a view that already holds the maintenance layout; nothing is inflated.
   */
  public static FragmentMaintenanceScreenBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static FragmentMaintenanceScreenBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view coming from the maintenance layout, the layout id passed here.
    return (FragmentMaintenanceScreenBinding)bind(bindingComponent, view, R.layout.fragment_maintenance_screen);
  }

  @NonNull
  public static FragmentMaintenanceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout parameters.
    // inflateWithParent with a container and false provides them without attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMaintenanceScreenBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent during inflation, so parent must then
    // be non-null.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static FragmentMaintenanceScreenBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentMaintenanceScreenBinding)inflateInternal(inflater, R.layout.fragment_maintenance_screen, parent, attachToParent, bindingComponent);
  }

	@Deprecated
  @NonNull
  public static FragmentMaintenanceScreenBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Matches inflateWithParentAndComponent with a null parent and no attaching.
    return (FragmentMaintenanceScreenBinding)inflateInternal(inflater, R.layout.fragment_maintenance_screen, null, false, bindingComponent);
  }
}
