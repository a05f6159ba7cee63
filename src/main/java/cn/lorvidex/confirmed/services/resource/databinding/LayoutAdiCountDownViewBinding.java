/*
 * View binding for a countdown row: a LinearLayoutCompat root with hour, minute and second text
 * views and two separator text views. inflate always inflates detached, adds the root to parent
 * itself when asked, and both inflate overloads end in bind. bind looks up the five children in a
 * fixed chain, each lookup running only when the one before it succeeded. It either returns a
 * binding holding all five or throws with the name of the first id that was not found.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class LayoutAdiCountDownViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView hourView;
    @NonNull
    public final AppCompatTextView minuteView;
    @NonNull
    public final AppCompatTextView secondView;
    @NonNull
    public final AppCompatTextView symbol1View;
    @NonNull
    public final AppCompatTextView symbol2View;

    public LayoutAdiCountDownViewBinding(
        @NonNull LinearLayoutCompat rootLayout,
        @NonNull AppCompatTextView hourView,
        @NonNull AppCompatTextView minuteView,
        @NonNull AppCompatTextView secondView,
        @NonNull AppCompatTextView symbol1View,
        @NonNull AppCompatTextView symbol2View
    ) {
        this.rootLayout = rootLayout;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.symbol1View = symbol1View;
        this.symbol2View = symbol2View;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    // inflate
    @NonNull
    public static LayoutAdiCountDownViewBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdiCountDownViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // bind needs for its cast. Attaching is then done by hand, so attach true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.layout_adi_count_down_view, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    // bind
    @NonNull
    public static LayoutAdiCountDownViewBinding bind(@NonNull View root) {
        int viewId;
        AppCompatTextView hourView;
        AppCompatTextView minuteView;
        AppCompatTextView secondView;
        AppCompatTextView symbol1View;
        AppCompatTextView symbol2View;

        // viewId is updated just before each lookup and never after, so after a failed lookup it
        // still names the missing view. For example, if minuteView is absent, viewId stays
        // R.id.minuteView, the later steps set their views to null, and the exception names
        // minuteView.
        viewId = R.id.hourView;
        hourView = ViewBindings.findChildViewById(root, viewId);
        if (hourView != null) {
            viewId = R.id.minuteView;
            minuteView = ViewBindings.findChildViewById(root, viewId);
        } else {
            minuteView = null;
        }
        if (minuteView != null) {
            viewId = R.id.secondView;
            secondView = ViewBindings.findChildViewById(root, viewId);
        } else {
            secondView = null;
        }
        if (secondView != null) {
            viewId = R.id.symbol_1;
            symbol1View = ViewBindings.findChildViewById(root, viewId);
        } else {
            symbol1View = null;
        }
        if (symbol1View != null) {
            viewId = R.id.symbol_2;
            symbol2View = ViewBindings.findChildViewById(root, viewId);
        } else {
            symbol2View = null;
        }
        if (symbol2View != null) {
            // The root is cast to LinearLayoutCompat, so a layout with a different root type fails
            // here with a ClassCastException.
            return new LayoutAdiCountDownViewBinding(
                (LinearLayoutCompat) root,
                hourView, minuteView, secondView,
                symbol1View, symbol2View
            );
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
