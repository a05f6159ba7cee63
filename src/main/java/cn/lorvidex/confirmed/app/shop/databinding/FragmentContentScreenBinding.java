/*
 * Declares the typed view holder for the fragment_content_screen layout. It exposes the head bar,
 * toolbar, tips area, recycler view, terms-and-conditions checkbox and text, and action button as
 * final fields. The viewModel field is filled through the abstract setViewModel that a subclass
 * implements and read back with getViewModel. The shorter inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind with this layout id and cast the result.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.content.ContentScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiToolbar;
import cn.lorvidex.confirmed.services.resource.widget.TipsLayout;

public abstract class FragmentContentScreenBinding extends ViewDataBinding {

    @NonNull
    public final AdiButton button;
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatCheckBox tncCheckBox;
    @NonNull
    public final RelativeLayout tandcLayout;
    @NonNull
    public final TextView tandcText;
    @NonNull
    public final TipsLayout tipsLayout;
    @NonNull
    public final AdiToolbar toolBar;
    /**
     * A ConstraintLayout helper rather than a drawn view; it lines up other views against the edge
     * of a group of views.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * Set only by the subclass's setViewModel, so the getter returns null before a model is set.
     */
    @Bindable
    public ContentScreenViewModel viewModel;

    /**
     * The parameter order must match the order in which a subclass passes its looked-up views.
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields.
     */
    public FragmentContentScreenBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        AdiButton button,
                                        AdiHeadBar headBar,
                                        View line,
                                        RecyclerView recyclerView,
                                        AppCompatCheckBox tncCheckBox,
                                        RelativeLayout tandcLayout,
                                        TextView tandcText,
                                        TipsLayout tipsLayout,
                                        AdiToolbar toolBar,
                                        Barrier barrier) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.headBar = headBar;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tncCheckBox = tncCheckBox;
        this.tandcLayout = tandcLayout;
        this.tandcText = tandcText;
        this.tipsLayout = tipsLayout;
        this.toolBar = toolBar;
        this.barrier = barrier;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ContentScreenViewModel viewModel);

    @Nullable
    public ContentScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentContentScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; with false, root is only used, if
        // present, for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        return (FragmentContentScreenBinding) inflateInternal(inflater, R.layout.fragment_content_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentContentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContentScreenBinding) inflateInternal(inflater, R.layout.fragment_content_screen, null, false, bindingComponent);
    }

    public static FragmentContentScreenBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with this layout id and casts the returned binding.
        return (FragmentContentScreenBinding) bind(bindingComponent, view, R.layout.fragment_content_screen);
    }
}
