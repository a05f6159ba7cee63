/*
 * View binding for a header bar: a ConstraintLayout root with back, close, like, more and share
 * image buttons and an EllipsizingTextView title. inflate always inflates detached, adds the root
 * to parent when attach is set, and hands it to bind. bind resolves the six children in a fixed
 * chain in which each lookup runs only if the previous one found its view, so a single null skips
 * the rest. It then either builds the binding or throws naming the first id that was not found.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public final class LayoutAdiHeadBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView likeButton;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final EllipsizingTextView titleView;

    public LayoutAdiHeadBarBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView backButton,
        @NonNull AppCompatImageView closeButton,
        @NonNull AppCompatImageView likeButton,
        @NonNull AppCompatImageView moreButton,
        @NonNull AppCompatImageView shareButton,
        @NonNull EllipsizingTextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    // inflate
    @NonNull
    public static LayoutAdiHeadBarBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdiHeadBarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // attachToRoot is false, so the returned view is the layout's root rather than parent. As
        // a result, attach true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_adi_head_bar, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    // bind
    @NonNull
    public static LayoutAdiHeadBarBinding bind(@NonNull View root) {
        int viewId;
        AppCompatImageView backButton;
        AppCompatImageView closeButton;
        AppCompatImageView likeButton;
        AppCompatImageView moreButton;
        AppCompatImageView shareButton;
        EllipsizingTextView titleView;

        // viewId is set just before each lookup and never after, so on failure it names the
        // missing view. For example, if like_btn is absent, viewId stays R.id.like_btn,
        // moreButton, shareButton and titleView are set to null, and the message carries the
        // resource name of like_btn.
        viewId = R.id.back_btn;
        backButton = ViewBindings.findChildViewById(root, viewId);
        if (backButton != null) {
            viewId = R.id.close_btn;
            closeButton = ViewBindings.findChildViewById(root, viewId);
        } else {
            closeButton = null;
        }
        if (closeButton != null) {
            viewId = R.id.like_btn;
            likeButton = ViewBindings.findChildViewById(root, viewId);
        } else {
            likeButton = null;
        }
        if (likeButton != null) {
            viewId = R.id.more_btn;
            moreButton = ViewBindings.findChildViewById(root, viewId);
        } else {
            moreButton = null;
        }
        if (moreButton != null) {
            viewId = R.id.share_btn;
            shareButton = ViewBindings.findChildViewById(root, viewId);
        } else {
            shareButton = null;
        }
        if (shareButton != null) {
            viewId = R.id.title_view;
            titleView = ViewBindings.findChildViewById(root, viewId);
        } else {
            titleView = null;
        }
        if (titleView != null) {
            // Reached only when all six lookups succeeded. The root must be a ConstraintLayout, or
            // this cast throws.
            return new LayoutAdiHeadBarBinding(
                (ConstraintLayout) root,
                backButton, closeButton, likeButton,
                moreButton, shareButton, titleView
            );
        }
        // getResourceName turns the numeric id into a package:type/name string, which is then
        // appended to the exception message.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
