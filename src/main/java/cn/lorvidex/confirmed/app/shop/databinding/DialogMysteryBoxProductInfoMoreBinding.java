/*
 * Holds direct references to the views of the dialog_mystery_box_product_info_more layout, a
 * ConstraintLayout with name, color, article id and probability text views, their labels, a copy
 * icon and a barrier. The inflate methods create the layout and pass its root to bind. bind looks
 * up each child by id and fails at once with the resource name of the first missing view. No
 * content is set here; the class only stores the references.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * The type Dialog mystery box product info more binding.
 */
public final class DialogMysteryBoxProductInfoMoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout, also returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The Article id view.
     */
    @NonNull
    public final AppCompatTextView articleId;

    /**
     * The Article id label view.
     */
    @NonNull
    public final AppCompatTextView articleIdLabel;

    /**
     * The Color view.
     */
    @NonNull
    public final AppCompatTextView color;

    /**
     * The Color label view.
     */
    @NonNull
    public final AppCompatTextView colorLabel;

    /**
     * The Copy button view.
     */
    @NonNull
    public final AppCompatImageView copyButton;

    /**
     * The Line view.
     */
    @NonNull
    public final Barrier line;

    /**
     * The Name view.
     */
    @NonNull
    public final AppCompatTextView name;

    /**
     * The Name label view.
     */
    @NonNull
    public final AppCompatTextView nameLabel;

    /**
     * The Probability view.
     */
    @NonNull
    public final AppCompatTextView probability;

    /**
     * The Probability label view.
     */
    @NonNull
    public final AppCompatTextView probabilityLabel;

    /**
     * Stores the given views as they are, without checks; bind is the path that ensures none of
     * them is null.
     */
    public DialogMysteryBoxProductInfoMoreBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView articleId,
            @NonNull AppCompatTextView articleIdLabel,
            @NonNull AppCompatTextView color,
            @NonNull AppCompatTextView colorLabel,
            @NonNull AppCompatImageView copyButton,
            @NonNull Barrier line,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView nameLabel,
            @NonNull AppCompatTextView probability,
            @NonNull AppCompatTextView probabilityLabel
    ) {
        this.root = root;
        this.articleId = articleId;
        this.articleIdLabel = articleIdLabel;
        this.color = color;
        this.colorLabel = colorLabel;
        this.copyButton = copyButton;
        this.line = line;
        this.name = name;
        this.nameLabel = nameLabel;
        this.probability = probability;
        this.probabilityLabel = probabilityLabel;
    }

    /**
     * Bind dialogMysteryBoxProductInfoMoreBinding.
     *
     * @param rootView the root view
     * @return the dialogMysteryBoxProductInfoMoreBinding
     */
    @NonNull
    public static DialogMysteryBoxProductInfoMoreBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it identifies the
        // view that was not found.
        int id;
        // Each lookup breaks out of this labelled block on null. The block returns only when all
        // ten lookups succeed, so reaching the code after it means a view is missing.
        missingId:
        {
            id = R.id.article_id;
            AppCompatTextView articleId = ViewBindings.findChildViewById(rootView, id);
            if (articleId == null) {
                break missingId;
            }

            id = R.id.article_id_label;
            AppCompatTextView articleIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (articleIdLabel == null) {
                break missingId;
            }

            id = R.id.color;
            AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.color_label;
            AppCompatTextView colorLabel = ViewBindings.findChildViewById(rootView, id);
            if (colorLabel == null) {
                break missingId;
            }

            // The copyButton field is looked up under R.id.copy.
            id = R.id.copy;
            AppCompatImageView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.line;
            Barrier line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_label;
            AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.probability;
            AppCompatTextView probability = ViewBindings.findChildViewById(rootView, id);
            if (probability == null) {
                break missingId;
            }

            id = R.id.probability_label;
            AppCompatTextView probabilityLabel = ViewBindings.findChildViewById(rootView, id);
            if (probabilityLabel == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so rootView must be the
            // ConstraintLayout at the top of this layout, or a ClassCastException is thrown.
            return new DialogMysteryBoxProductInfoMoreBinding((ConstraintLayout) rootView, articleId,
                    articleIdLabel, color, colorLabel, copyButton, line, name, nameLabel, probability,
                    probabilityLabel);
        }
        // getResourceName turns the numeric id into its full resource name for the message; a
        // missing color view, for example, is reported by the name of R.id.color.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate dialogMysteryBoxProductInfoMoreBinding.
     *
     * @param inflater the inflater
     * @return the dialogMysteryBoxProductInfoMoreBinding
     */
    @NonNull
    public static DialogMysteryBoxProductInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so root layout parameters that need a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialogMysteryBoxProductInfoMoreBinding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialogMysteryBoxProductInfoMoreBinding
     */
    @NonNull
    public static DialogMysteryBoxProductInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand, so bind receives the new root rather
        // than the parent. Passing true for attachToParent with a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_mystery_box_product_info_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
