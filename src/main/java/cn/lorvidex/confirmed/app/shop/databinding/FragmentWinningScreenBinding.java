/*
 * Abstract binding for the fragment_winning_screen layout. It holds final references to six
 * numbered images, a logo, a line, a title and a head bar, plus a bindable click listener. The
 * static inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete subclass that implements setListener.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentWinningScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  /**
   * Read through getListener. It is assigned only by the subclass's setListener.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observed fields in the concrete subclass. The views arrive
   * already cast from their binding slots.
   */
  public FragmentWinningScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fifthImage, AppCompatImageView firstImage, AppCompatImageView fourthImage,
      AdiHeadBar headBar, AppCompatImageView logo, View line, AppCompatTextView title,
      AppCompatImageView secondImage, AppCompatImageView sixthImage, AppCompatImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.headBar = headBar;
    this.logo = logo;
    this.line = line;
    this.title = title;
    this.secondImage = secondImage;
    this.sixthImage = sixthImage;
    this.thirdImage = thirdImage;
  }

  /**
   * Implementations store the listener and request a rebind so it reaches the views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentWinningScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set globally through DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_winning_screen and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWinningScreenBinding>inflateInternal(inflater, R.layout.fragment_winning_screen, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<FragmentWinningScreenBinding>inflateInternal(inflater, R.layout.fragment_winning_screen, null, false, bindingComponent);
  }

  public static FragmentWinningScreenBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWinningScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view. The cast holds only for a view inflated from
    // fragment_winning_screen.
    return (FragmentWinningScreenBinding)bind(bindingComponent, view, R.layout.fragment_winning_screen);
  }
}
