/*
 * Declares the binding for the fragment_plp_page_screen layout with no bindable variable: eight
 * views held as final fields, plus static factories that inflate or bind that layout. The
 * deprecated overloads take an explicit binding component and call ViewDataBinding directly with
 * the layout id; the other three pass DataBindingUtil.getDefaultComponent() to them. The root
 * CoordinatorLayout is not among these fields; FragmentPlpPageScreenBindingImpl keeps it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

public abstract class FragmentPlpPageScreenBinding extends androidx.databinding.ViewDataBinding {

        /**
         * The eight views are stored in the order given; shareImage and headerImage share the
         * AppCompatImageView type, so swapping those two arguments compiles yet puts each view in
         * the other's field.
         */
        public FragmentPlpPageScreenBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent, @androidx.annotation.NonNull android.view.View _root, int _localFieldCount
                , @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView shareImage, @androidx.annotation.NonNull cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout loadingLayout, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader refreshHeader, @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView headerImage, @androidx.annotation.NonNull cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout tipsLayout) {
            // _localFieldCount reserves observable slots in ViewDataBinding;
            // FragmentPlpPageScreenBindingImpl passes zero.
            super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.shareImage = shareImage;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        // refreshLayout and refreshHeader come from separate slots and are stored separately;
        // nothing here attaches one to the other.
        this.refreshLayout = refreshLayout;
        this.headerImage = headerImage;
        this.tipsLayout = tipsLayout;
        }
        /**
         * Each field is final and set once in the constructor, so the views cannot be replaced
         * after binding.
         */
        @androidx.annotation.NonNull
        public final com.google.android.material.appbar.AppBarLayout appBar;
        @androidx.annotation.NonNull
        public final androidx.appcompat.widget.AppCompatImageView shareImage;
        @androidx.annotation.NonNull
        public final cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout loadingLayout;
        @androidx.annotation.NonNull
        public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
        public final cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader refreshHeader;
        @androidx.annotation.NonNull
        public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
        @androidx.annotation.NonNull
        public final androidx.appcompat.widget.AppCompatImageView headerImage;
        @androidx.annotation.NonNull
        public final cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout tipsLayout;


    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent, so the caller attaches binding.getRoot() itself.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_page_screen, null, false, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // With a root and attachToRoot true, the inflated tree is also added to root.
        return androidx.databinding.ViewDataBinding.<cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding>inflateInternal(layoutInflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_page_screen, root, attachToRoot, bindingComponent);
    }
    /** Deprecated variant. */
    @androidx.annotation.NonNull
    @Deprecated

    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Binds a view already inflated from fragment_plp_page_screen rather than inflating a new
        // tree.
        return (cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.fragment_plp_page_screen);
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Uses whatever default component DataBindingUtil holds at call time.
        return inflateFrom(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding inflateFrom(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged.
        return inflateFrom(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        // Same as the view-only bindView above, but with the default component filled in.
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }    
}
