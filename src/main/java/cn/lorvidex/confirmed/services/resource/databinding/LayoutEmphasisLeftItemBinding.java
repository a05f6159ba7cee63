/*
 * Declares typed handles for the emphasis-left item layout and static entry points that create a
 * binding for it or attach one to an existing view. The fields are final and set once by the
 * constructor, which a concrete subclass calls with views it has already located. Overloads that
 * take no component fill in DataBindingUtil's default and forward to the deprecated overloads.
 * Those overloads end in inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_emphasis_left_item and return this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

/**
 * Holds one final handle per identified view, and only the constructor writes them; rebinding
 * logic lives in a subclass such as LayoutEmphasisLeftItemBindingImpl.
 */
public abstract class LayoutEmphasisLeftItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView leftSubtitle;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final AdiLinkTextView linkText;
    @NonNull
    public final Barrier rightBarrier;
    @NonNull
    public final View rightClickView;
    @NonNull
    public final TextView rightSubtitle;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final TextView rightTitleAbove;
    @NonNull
    public final TextView rightTitleBelow;
    @NonNull
    public final AdiCheckbox toggle;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final Guideline verticalCenterGuide;

    /**
     * Parameters after the local field count follow the fields' alphabetical order, and a subclass
     * must pass views in exactly this order; swapping two same-typed arguments, such as two
     * TextViews or two Guidelines, would still compile but point the handles at the wrong views.
     */
    public LayoutEmphasisLeftItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline bottomGuide, View bottomLine, ImageView iconRight,
            TextView leftSubtitle, TextView leftTitle, AdiLinkTextView linkText,
            Barrier rightBarrier, View rightClickView, TextView rightSubtitle, TextView rightTitle,
            TextView rightTitleAbove, TextView rightTitleBelow, AdiCheckbox toggle,
            Guideline topGuide, Guideline verticalCenterGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuide = bottomGuide;
        this.bottomLine = bottomLine;
        this.iconRight = iconRight;
        this.leftSubtitle = leftSubtitle;
        this.leftTitle = leftTitle;
        this.linkText = linkText;
        this.rightBarrier = rightBarrier;
        this.rightClickView = rightClickView;
        this.rightSubtitle = rightSubtitle;
        this.rightTitle = rightTitle;
        this.rightTitleAbove = rightTitleAbove;
        this.rightTitleBelow = rightTitleBelow;
        this.toggle = toggle;
        this.topGuide = topGuide;
        this.verticalCenterGuide = verticalCenterGuide;
    }

    @NonNull
    public static LayoutEmphasisLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload with the default component, which
        // inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmphasisLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is filled in; root and attachToRoot reach inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEmphasisLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutEmphasisLeftItemBinding>inflateInternal(inflater, R.layout.layout_emphasis_left_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutEmphasisLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent combined with attachToRoot false yields a detached root view, which the
        // caller must add to a hierarchy itself.
        return ViewDataBinding.<LayoutEmphasisLeftItemBinding>inflateInternal(inflater, R.layout.layout_emphasis_left_item, null, false, bindingComponent);
    }

    public static LayoutEmphasisLeftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmphasisLeftItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // ViewDataBinding.bind is declared with the base binding type, so the result is cast to
        // this layout's class.
        return (LayoutEmphasisLeftItemBinding)bind(bindingComponent, view, R.layout.layout_emphasis_left_item);
    }
}
