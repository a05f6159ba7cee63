/*
 * Declares the binding for the fragment_plp_filter_screen layout: a @Bindable
 * PlpFilterScreenViewModel variable, the three views as final fields, and static factories that
 * inflate or bind that layout. The overloads marked deprecated take an explicit binding component
 * and call ViewDataBinding directly; the others pass DataBindingUtil.getDefaultComponent() to
 * them. setViewModel is abstract, so a subclass such as FragmentPlpFilterScreenBindingImpl decides
 * how a new view model marks bindings dirty.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

public abstract class FragmentPlpFilterScreenBinding extends androidx.databinding.ViewDataBinding {

        // variables
        @androidx.databinding.Bindable
        public cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel mViewModel;
        // getters
        @androidx.annotation.Nullable
        public cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel getViewModel() {
            // Returns the reference last stored in mViewModel, which is null until a view model is
            // set.
            return mViewModel;
        }
        // setters
        public abstract void setViewModel(@androidx.annotation.Nullable cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel ViewModel);

        /**
         * _localFieldCount is the number of observable slots the subclass will watch; the
         * constructor only stores the three views and expects them already found and cast.
         */
        public FragmentPlpFilterScreenBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent, @androidx.annotation.NonNull android.view.View _root, int _localFieldCount
                , @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar, @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat filterContainer) {
            super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headBar = headBar;
        this.filterContainer = filterContainer;
        }
        @androidx.annotation.NonNull
        public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
        public final cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar;
        @androidx.annotation.NonNull
        public final androidx.appcompat.widget.LinearLayoutCompat filterContainer;


    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add binding.getRoot() to a view tree itself.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_filter_screen, null, false, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // When attachToRoot is true and root is given, the inflated tree is added to root as well
        // as returned in the binding.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_filter_screen, root, attachToRoot, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Binds a view tree already inflated from fragment_plp_filter_screen instead of inflating
        // a new one, then casts the result to this type.
        return (cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_filter_screen);
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Delegates with whatever default component DataBindingUtil holds at the time of the call,
        // so setting a default later affects only later bindings.
        return inflateFrom(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same delegation for the parent-aware overload; root and attachToRoot pass through
        // unchanged.
        return inflateFrom(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }    
}
