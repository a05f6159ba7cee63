/*
 * Gives typed access to the six named views of the item_lookbook2 layout: a cover image, a play
 * icon, a video view, a DanmakuSurfaceView, and a placeholder frame with its own cover image. The
 * layout declares no binding variables, so the class only holds view references set once in the
 * constructor. Instances come from the inflate overloads, which build the layout, or from bind,
 * which wraps a view already inflated. Both routes delegate to ViewDataBinding with this layout's
 * resource id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

import org.succlz123.hohoplayer.widget.videoview.VideoView;

public abstract class ItemLookbook2Binding extends ViewDataBinding {
  @NonNull
  public final DanmakuSurfaceView danmaku;

  @NonNull
  public final AppCompatImageView lookbookCoverImage;

  @NonNull
  public final FrameLayout lookbookPlaceHolder;

  @NonNull
  public final AppCompatImageView lookbookPlaceHolderCover;

  @NonNull
  public final VideoView lookbookVideoView;

  @NonNull
  public final AppCompatImageView playIconImage;

  /**
   * Views are assigned in the order received; the subclass decides which mapped slot fills each
   * argument.
   */
  public ItemLookbook2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      DanmakuSurfaceView danmaku, AppCompatImageView lookbookCoverImage,
      FrameLayout lookbookPlaceHolder, AppCompatImageView lookbookPlaceHolderCover,
      VideoView lookbookVideoView, AppCompatImageView playIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmaku = danmaku;
    this.lookbookCoverImage = lookbookCoverImage;
    this.lookbookPlaceHolder = lookbookPlaceHolder;
    this.lookbookPlaceHolderCover = lookbookPlaceHolderCover;
    this.lookbookVideoView = lookbookVideoView;
    this.playIconImage = playIconImage;
  }

  /**
   * Uses the default component and reaches the overload that inflates with no parent.
   */
  @NonNull
  public static ItemLookbook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag through with the default component.
   */
  @NonNull
  public static ItemLookbook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLookbook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLookbook2Binding>inflateInternal(inflater, R.layout.item_lookbook2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLookbook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLookbook2Binding>inflateInternal(inflater, R.layout.item_lookbook2, null, false, component);
  }

  /**
   * The view must be the root of an item_lookbook2 inflation, since the result is cast to this
   * type.
   */
  public static ItemLookbook2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookbook2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLookbook2Binding)bind(component, view, R.layout.item_lookbook2);
  }
}
