/*
 * Holds typed references to the two text views of the item_member_level_page_header_list layout,
 * and offers static ways to get an instance from an existing view or from an inflater. The
 * bindView overloads wrap a view through ViewDataBinding.bind, and the inflateView overloads
 * inflate the layout through inflateInternal. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * The concrete subclass sets both fields once in its constructor, and they are final after that.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemMemberLevelPageHeaderListBinding extends ViewDataBinding {

    @NonNull
    public final TextView subTitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the views that the subclass pulled from the inflated tree; the super call passes the
     * component, the root view and the count of observed local fields to ViewDataBinding, and the
     * subclass passes 0 for that count.
     */
    public ItemMemberLevelPageHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subTitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    public static ItemMemberLevelPageHeaderListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberLevelPageHeaderListBinding bindView(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast succeeds only when the library resolves this layout id to a binding of this
        // type; any other class raises ClassCastException.
        return (ItemMemberLevelPageHeaderListBinding) bind(component, view, R.layout.item_member_level_page_header_list);
    }

    @NonNull
    public static ItemMemberLevelPageHeaderListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberLevelPageHeaderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMemberLevelPageHeaderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot,
                                                                   @Nullable Object component) {
        return (ItemMemberLevelPageHeaderListBinding) inflateInternal(inflater, R.layout.item_member_level_page_header_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMemberLevelPageHeaderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root view comes back detached and
        // its layout_ attributes are not resolved against any parent.
        return (ItemMemberLevelPageHeaderListBinding) inflateInternal(inflater, R.layout.item_member_level_page_header_list, null, false, component);
    }
}
