/*
 * Holds the ten views of the golden-ticket pieces detail layout and the view model variable that
 * the concrete subclass binds into them. Callers get an instance from an inflate or bind overload
 * and then call setViewModel; getViewModel returns whatever is in mViewModel, which is null until
 * a view model is set. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_golden_ticket_pieces_detail_screen, and every bind overload goes through
 * ViewDataBinding.bind with the same layout id.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lorvidex.confirmed.app.cgs.R;

/**
 * Views of fragment_golden_ticket_pieces_detail_screen, with its view model variable (countdown, next round date, CTA state).
 */
public abstract class FragmentGoldenTicketPiecesDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton ctaButton;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCountDown countdownTimer;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar adiHeadBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentRecyclerview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gtPiecesRecyclerview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nextRound;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nextStartingDateText;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  protected cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel mViewModel;

  public abstract void setViewModel(@Nullable cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel viewModel);

  @Nullable
  public cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel getViewModel() {
    // Returns null before the first setViewModel call, and afterwards the last value stored.
    return mViewModel;
  }

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the ten
   * views must arrive in this parameter order, since each is assigned to the field of the matching
   * position.
   */
  protected FragmentGoldenTicketPiecesDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton ctaButton, cn.lorvidex.confirmed.services.resource.widget.AdiCountDown countdownTimer, cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar adiHeadBar, androidx.recyclerview.widget.RecyclerView contentRecyclerview, androidx.recyclerview.widget.RecyclerView gtPiecesRecyclerview, androidx.appcompat.widget.AppCompatTextView nextRound, androidx.appcompat.widget.AppCompatTextView nextStartingDateText, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView subTitle, androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.countdownTimer = countdownTimer;
    this.adiHeadBar = adiHeadBar;
    this.contentRecyclerview = contentRecyclerview;
    this.gtPiecesRecyclerview = gtPiecesRecyclerview;
    this.nextRound = nextRound;
    this.nextStartingDateText = nextStartingDateText;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentGoldenTicketPiecesDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketPiecesDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding created for its root
    // view; attachToRoot true also adds that view to root.
    return ViewDataBinding.<FragmentGoldenTicketPiecesDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket_pieces_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldenTicketPiecesDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketPiecesDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout detached, so no parent layout params
    // reach its root.
    return ViewDataBinding.<FragmentGoldenTicketPiecesDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket_pieces_detail_screen, null, false, component);
  }

  public static FragmentGoldenTicketPiecesDetailScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldenTicketPiecesDetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_golden_ticket_pieces_detail_screen
    // layout.
    return (FragmentGoldenTicketPiecesDetailScreenBinding)bind(component, view, R.layout.fragment_golden_ticket_pieces_detail_screen);
  }
}
