/*
 * Declares the binding for the fragment_plp_onsale_screen layout: a @Bindable ShopScreenViewModel
 * variable, seven views kept as final fields, and static factories that inflate or bind that
 * layout. The deprecated overloads take an explicit binding component and call ViewDataBinding
 * directly with the layout id; the other three pass DataBindingUtil.getDefaultComponent() to them.
 * setViewModel is abstract and FragmentPlpOnsaleScreenBindingImpl supplies it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

public abstract class FragmentPlpOnsaleScreenBinding extends androidx.databinding.ViewDataBinding {

        // variables
        @androidx.databinding.Bindable
        public cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel mViewModel;
        // getters
        @androidx.annotation.Nullable
        public cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel getViewModel() {
            // Returns the stored ShopScreenViewModel, or null if none has been set; the value is
            // read directly from the public mViewModel field.
            return mViewModel;
        }
        // setters
        public abstract void setViewModel(@androidx.annotation.Nullable cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel ViewModel);

        /**
         * Subclasses pass the seven views already located and cast, in this parameter order;
         * swapping two arguments of the same type, such as the two ConstraintLayouts or the two
         * plain Views, still compiles but stores each in the other's field.
         */
        public FragmentPlpOnsaleScreenBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent, @androidx.annotation.NonNull android.view.View _root, int _localFieldCount
                , @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView collectionAllButton, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout headerActionBar, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout actionBarContainer, @androidx.annotation.NonNull android.view.View line, @androidx.annotation.NonNull android.view.View linePortrait, @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout, @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager) {
            // _localFieldCount tells ViewDataBinding how many observable slots to reserve before
            // any view is stored.
            super(_bindingComponent, _root, _localFieldCount);
        this.collectionAllButton = collectionAllButton;
        this.headerActionBar = headerActionBar;
        this.actionBarContainer = actionBarContainer;
        this.line = line;
        this.linePortrait = linePortrait;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        }
        @androidx.annotation.NonNull
        public final androidx.appcompat.widget.AppCompatImageView collectionAllButton;
        @androidx.annotation.NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout headerActionBar;
        @androidx.annotation.NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout actionBarContainer;
        @androidx.annotation.NonNull
        public final android.view.View line;
        @androidx.annotation.NonNull
        public final android.view.View linePortrait;
        @androidx.annotation.NonNull
        public final com.google.android.material.tabs.TabLayout tabLayout;
        /**
         * The pager is the androidx.viewpager ViewPager, not ViewPager2, so adapters for it must
         * be PagerAdapter subclasses.
         */
        @androidx.annotation.NonNull
        public final androidx.viewpager.widget.ViewPager viewPager;


    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Inflates without a parent, so the returned root is detached and the caller must attach
        // binding.getRoot() itself.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_onsale_screen, null, false, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // With a root and attachToRoot true, the inflated tree is also added to root; the binding
        // is returned either way.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_onsale_screen, root, attachToRoot, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Binds a view already inflated from fragment_plp_onsale_screen rather than inflating a
        // new tree.
        return (cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_onsale_screen);
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Uses the default component held by DataBindingUtil at call time.
        return inflateFrom(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged to the deprecated overload, with the
        // default component added.
        return inflateFrom(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        // Same as the view-only bindView above, but with the default component filled in.
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }    
}
