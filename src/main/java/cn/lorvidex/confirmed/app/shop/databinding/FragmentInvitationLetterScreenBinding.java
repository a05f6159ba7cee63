/*
 * Holds typed references to the views of the fragment_invitation_letter_screen layout and a
 * bindable ProductDetailScreenViewModel slot. It also offers static factories that inflate this
 * layout or attach to an existing root. The bind and inflate overloads without a component
 * argument forward DataBindingUtil's default component to deprecated variants. Those variants call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result. Storing a model
 * is left to a subclass through the abstract setViewModel, while getViewModel reads the field
 * back.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentInvitationLetterScreenBinding extends ViewDataBinding {
    @NonNull
    public final AdiListItemView addressListItem;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AdiHeadBar btnBack;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AdiButton confirmButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final LinearLayoutCompat contentsLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AdiListItemView invitationListItem;
    @NonNull
    public final AdiLinkTextView linkTv;
    @NonNull
    public final AdiListItemView nameListItem;
    @NonNull
    public final AppCompatImageView shareImage;
    /**
     * Filled from the last constructor argument, which comes after the two text views.
     */
    @NonNull
    public final LinearLayoutCompat signagures;
    @NonNull
    public final AppCompatImageView signature;
    @NonNull
    public final ScrollView svContainer;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Starts null, since the constructor never assigns it; the abstract setViewModel is how a
     * subclass writes it.
     */
    @Bindable
    public ProductDetailScreenViewModel mViewModel;

    /**
     * The parameter order differs from the field order and several types repeat, so position alone
     * decides which view lands in each field. The four AdiListItemView arguments fill address,
     * invitation, date and name in turn. The four AppCompatImageView arguments fill background,
     * close, share and signature. The two AppCompatTextView arguments fill tvTitle and then
     * contentText.
     */
    public FragmentInvitationLetterScreenBinding(Object obj, View view, int i, AdiListItemView adiListItemView, AdiHeadBar adiHeadBar, AdiLinkTextView adiLinkTextView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, FrameLayout frameLayout, AdiListItemView adiListItemView2, AdiListItemView adiListItemView3, ScrollView scrollView, AdiButton adiButton, AdiListItemView adiListItemView4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayoutCompat linearLayoutCompat2) {
        super(obj, view, i);
        this.addressListItem = adiListItemView;
        this.btnBack = adiHeadBar;
        this.linkTv = adiLinkTextView;
        this.constraintLayout = constraintLayout;
        this.backgroundImage = appCompatImageView;
        this.closeImage = appCompatImageView2;
        this.contentsLayout = linearLayoutCompat;
        this.shareImage = appCompatImageView3;
        this.signature = appCompatImageView4;
        this.frameLayout = frameLayout;
        this.invitationListItem = adiListItemView2;
        // dateListItem is declared below the constructor, but as a blank final it still has to be
        // assigned here exactly once.
        this.dateListItem = adiListItemView3;
        this.svContainer = scrollView;
        this.confirmButton = adiButton;
        this.nameListItem = adiListItemView4;
        this.tvTitle = appCompatTextView;
        this.contentText = appCompatTextView2;
        this.signagures = linearLayoutCompat2;
    }

    /**
     * Declared after the constructor; it has no initializer, so its position in the class does not
     * change when it gets its value.
     */
    @NonNull
    public final AdiListItemView dateListItem;

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static FragmentInvitationLetterScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvitationLetterScreenBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentInvitationLetterScreenBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_invitation_letter_screen);
    }

    @NonNull
    public static FragmentInvitationLetterScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvitationLetterScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInvitationLetterScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentInvitationLetterScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_invitation_letter_screen, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentInvitationLetterScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentInvitationLetterScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_invitation_letter_screen, null, false, obj);
    }

    /**
     * Returns whatever was last stored in mViewModel, which may be null.
     */
    @Nullable
    public ProductDetailScreenViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable ProductDetailScreenViewModel productDetailScreenViewModel);
}
