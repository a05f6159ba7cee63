/*
 * Declares the view fields and the click listener variable for the golden ticket pieces winning
 * layout, plus static inflate and bind methods that build a binding for it. A subclass fills the
 * final view fields through the constructor and implements setClickListener, and getClickListener
 * reads back mClickListener. Each inflate overload ends in inflateInternal with
 * fragment_golden_ticket_pieces_winning. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentGoldenTicketPiecesWinningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView confirmedImage;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView winningGif;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * are stored exactly as passed.
   */
  public FragmentGoldenTicketPiecesWinningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView confirmedImage, AppCompatImageView shareButton,
      AdiHeadBar headBar, AppCompatImageView logoImage, AppCompatTextView nameText,
      AppCompatImageView closeButton, AppCompatImageView backButton,
      AppCompatImageView winningGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedImage = confirmedImage;
    this.shareButton = shareButton;
    this.headBar = headBar;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.winningGif = winningGif;
  }

  /**
   * FragmentGoldenTicketPiecesWinningBindingImpl stores the listener in mClickListener, sets a
   * dirty bit and requests a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentGoldenTicketPiecesWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoldenTicketPiecesWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; if false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketPiecesWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldenTicketPiecesWinningBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket_pieces_winning, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketPiecesWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is left detached.
    return ViewDataBinding.<FragmentGoldenTicketPiecesWinningBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket_pieces_winning, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated. The cast holds only if the view comes from
   * fragment_golden_ticket_pieces_winning.
   */
  public static FragmentGoldenTicketPiecesWinningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldenTicketPiecesWinningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGoldenTicketPiecesWinningBinding)bind(component, view, R.layout.fragment_golden_ticket_pieces_winning);
  }
}
