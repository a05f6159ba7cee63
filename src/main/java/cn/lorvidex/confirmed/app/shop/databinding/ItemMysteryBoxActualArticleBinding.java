package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * View binding for item_mystery_box_actual_article: one article that a mystery box may hold.
 */
public final class ItemMysteryBoxActualArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView productName;

    @NonNull
    public final AppCompatTextView productPrice;

    @NonNull
    public final AppCompatTextView probabilityText;

    private ItemMysteryBoxActualArticleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productName,
            @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView probabilityText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.probabilityText = probabilityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mystery_box_actual_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.product_image;
            AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_name;
            AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_price;
            AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.probability_text;
            AppCompatTextView probabilityText = ViewBindings.findChildViewById(rootView, id);
            if (probabilityText == null) {
                break missingId;
            }

            return new ItemMysteryBoxActualArticleBinding((ConstraintLayout) rootView, productImage,
                    productName, productPrice, probabilityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
