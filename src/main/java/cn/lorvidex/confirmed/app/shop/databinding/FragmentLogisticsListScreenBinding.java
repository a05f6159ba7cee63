/*
 * Holds the root, head bar and list of the logistics list screen, found by id without data
 * binding. Inflating goes through bind, which checks head_bar and then recycler_view, and throws
 * naming the first one that is missing.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public final class FragmentLogisticsListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdiHeadBar headBar;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentLogisticsListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdiHeadBar headBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headBar = headBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogisticsListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogisticsListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is this layout's own root for bind. When
        // attachToParent is true the view is added by hand, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_logistics_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogisticsListScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id holds the last id tried, so after a break it names the view that was missing; if
        // head_bar is absent, recycler_view is never looked up.
        missingId: {
            id = R.id.head_bar;
            AdiHeadBar headBar = ViewBindings.findChildViewById(rootView, id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentLogisticsListScreenBinding((ConstraintLayout) rootView, headBar,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
