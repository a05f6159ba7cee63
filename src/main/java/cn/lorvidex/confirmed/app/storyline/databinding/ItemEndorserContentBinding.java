/*
 * Abstract binding for an endorser list item: it holds the item's four views and one bindable
 * Event.Endorser variable, and offers the same inflate and bind factories as the other bindings. A
 * subclass implements setEndorser to store the value and schedule a rebind, and getEndorser reads
 * back the stored field.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEndorserItemLayout;
import cn.lorvidex.confirmed.app.storyline.widget.AdiTailTextView;
import cn.lorvidex.confirmed.services.entity.storyline.Event;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemEndorserContentBinding extends ViewDataBinding {
  @Bindable
  public Event.Endorser mEndorser;

  @NonNull
  public final AdiStorylineEndorserItemLayout cardItem;

  @NonNull
  public final AdiTailTextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final LottieAnimationView unread;

  /**
   * Stores the four views passed by a subclass once ViewDataBinding has been set up with the local
   * field count.
   */
  public ItemEndorserContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiStorylineEndorserItemLayout cardItem, AdiTailTextView description, TextView name,
      LottieAnimationView unread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItem = cardItem;
    this.description = description;
    this.name = name;
    this.unread = unread;
  }

  @NonNull
  public static ItemEndorserContentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEndorserContentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEndorserContentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_endorser_content, adding it to root when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemEndorserContentBinding>inflateInternal(inflater, R.layout.item_endorser_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEndorserContentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEndorserContentBinding>inflateInternal(inflater, R.layout.item_endorser_content, null, false, component);
  }

  public static ItemEndorserContentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEndorserContentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_endorser_content layout for this cast to hold.
    return (ItemEndorserContentBinding)bind(component, view, R.layout.item_endorser_content);
  }

  /**
   * The implementation shown stores the value in mEndorser, sets its dirty bit and requests a
   * rebind; null is accepted.
   */
  public abstract void setEndorser(@Nullable Event.Endorser endorser);

  @Nullable
  public Event.Endorser getEndorser() {
    // Returns the field as last set, which is null before any setEndorser call.
    return mEndorser;
  }
}
