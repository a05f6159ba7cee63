/*
 * Gives typed access to a DanmakuSurfaceView and five AdiLinkTextView buttons (send, pause,
 * resume, show, hide) in the layout_danmu_ui_library layout. A caller gets an instance either by
 * binding a view already inflated from that layout or by inflating the layout. Each overload
 * without a component uses DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload, which names the layout id and casts the result. The subclass supplies all six views in
 * its constructor, and the fields are final from then on.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

public abstract class LayoutDanmuUiLibraryBinding extends ViewDataBinding {

    @NonNull
    public final DanmakuSurfaceView danmakuView;

    @NonNull
    public final AdiLinkTextView hideButton;

    @NonNull
    public final AdiLinkTextView pauseButton;

    @NonNull
    public final AdiLinkTextView resumeButton;

    @NonNull
    public final AdiLinkTextView sendButton;

    @NonNull
    public final AdiLinkTextView showButton;

    /**
     * The view parameters follow the field names in alphabetical order rather than the layout's
     * order, so each view must be matched to its name and not its position.
     */
    public LayoutDanmuUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, DanmakuSurfaceView danmakuView, AdiLinkTextView hideButton, AdiLinkTextView pauseButton, AdiLinkTextView resumeButton, AdiLinkTextView sendButton, AdiLinkTextView showButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.danmakuView = danmakuView;
        this.hideButton = hideButton;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.sendButton = sendButton;
        this.showButton = showButton;
    }

    public static LayoutDanmuUiLibraryBinding bindView(@NonNull View view) {
        // The default component is whatever DataBindingUtil currently holds, which can be null.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDanmuUiLibraryBinding bindView(@NonNull View view,
                                                       @Nullable Object component) {
        return (LayoutDanmuUiLibraryBinding) bind(component, view, R.layout.layout_danmu_ui_library);
    }

    @NonNull
    public static LayoutDanmuUiLibraryBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDanmuUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDanmuUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        return (LayoutDanmuUiLibraryBinding) inflateInternal(inflater, R.layout.layout_danmu_ui_library, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDanmuUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // With no parent and attachToRoot false the returned root is not attached, and the caller
        // must add it to a hierarchy.
        return (LayoutDanmuUiLibraryBinding) inflateInternal(inflater, R.layout.layout_danmu_ui_library, null, false, component);
    }
}
