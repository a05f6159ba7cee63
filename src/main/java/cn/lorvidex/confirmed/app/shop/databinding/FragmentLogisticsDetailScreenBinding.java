/*
 * Holds the root and seven child views of the logistics detail screen, found by id without any
 * data binding. Both inflate overloads inflate R.layout.fragment_logistics_detail_screen without
 * attaching it, then pass the new root to bind. bind looks up each child in a fixed order and
 * either builds the holder or throws, naming the first id it could not find.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public final class FragmentLogisticsDetailScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView copyText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AdiHeadBar headBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView transCodeView;

    @NonNull
    public final AppCompatTextView transCodeLabelView;

    /**
     * Stores the views as given; bind is the path that checks that none of them is missing.
     */
    public FragmentLogisticsDetailScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView copyText, @NonNull View divider1, @NonNull View divider2,
            @NonNull AdiHeadBar headBar, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView transCodeView,
            @NonNull AppCompatTextView transCodeLabelView) {
        this.rootView = rootView;
        this.copyText = copyText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.headBar = headBar;
        this.recyclerView = recyclerView;
        this.transCodeView = transCodeView;
        this.transCodeLabelView = transCodeLabelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogisticsDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogisticsDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so root is the layout's own root, which bind
        // expects, and not the parent; the parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.fragment_logistics_detail_screen, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogisticsDetailScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before each lookup, so on a break it holds the id that failed. For
        // example, if divider2 is absent, copy_text and divider1 are found and the exception
        // message names divider2.
        missingId: {
            id = R.id.copy_text;
            AppCompatTextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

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

            id = R.id.transCode;
            AppCompatTextView transCodeView = ViewBindings.findChildViewById(rootView, id);
            if (transCodeView == null) {
                break missingId;
            }

            id = R.id.trans_code_label;
            AppCompatTextView transCodeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (transCodeLabelView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentLogisticsDetailScreenBinding((ConstraintLayout) rootView, copyText,
                    divider1, divider2, headBar, recyclerView, transCodeView, transCodeLabelView);
        }
        // Turns the failing id into its resource name for the exception message; ids after it are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
