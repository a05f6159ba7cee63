/*
 * Holds typed references to the views of the fragment_feedback_screen layout and a bindable
 * feedback view model slot. It also offers static factories that either inflate that layout or
 * attach to a root that is already inflated. Each bind and inflate overload without a component
 * argument forwards DataBindingUtil's default component to a deprecated overload. That overload
 * calls ViewDataBinding.bind or inflateInternal with this layout id and casts the result. The
 * subclass decides how setViewModel stores a new model, and getViewModel just reads the field
 * back.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.feedback.FeedbackScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

public abstract class FragmentFeedbackScreenBinding extends ViewDataBinding {
    @NonNull
    public final AdiButton commitButton;
    /**
     * Not final, so setViewModel can replace it after construction; it starts null because the
     * constructor never assigns it.
     */
    @Bindable
    public FeedbackScreenViewModel mViewModel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AdiTextFields textView;
    @NonNull
    public final AdiHeadBar toolBar;
    @NonNull
    public final LinearLayout typeContainer;

    /**
     * The implementing subclass fills these arguments from its id slots 5, 2, 4, 1 and 3 in turn,
     * so this parameter order must stay in step with those casts.
     */
    public FragmentFeedbackScreenBinding(Object obj, View view, int i, AdiButton adiButton, NestedScrollView nestedScrollView, AdiTextFields adiTextFields, AdiHeadBar adiHeadBar, LinearLayout linearLayout) {
        super(obj, view, i);
        this.commitButton = adiButton;
        this.scrollView = nestedScrollView;
        this.textView = adiTextFields;
        this.toolBar = adiHeadBar;
        this.typeContainer = linearLayout;
    }

    public static FragmentFeedbackScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackScreenBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentFeedbackScreenBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_feedback_screen);
    }

    @NonNull
    public static FragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentFeedbackScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_feedback_screen, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return (FragmentFeedbackScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_feedback_screen, null, false, obj);
    }

    @Nullable
    public FeedbackScreenViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable FeedbackScreenViewModel feedbackScreenViewModel);
}
