/*
 * Wraps the mystery-box article row, a LinearLayout holding an image and three text views, as a
 * view binding without data variables. inflate loads the layout detached and then calls bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all four are
 * present. The first missing child stops the lookup and throws an exception that names that id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * View binding for item_mystery_box_actual_article: one article that a mystery box may hold.
 */
public final class ItemMysteryBoxActualArticleBinding implements ViewBinding {
    /**
     * The row's root view, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView probabilityText;

    private ItemMysteryBoxActualArticleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView productImage, @NonNull TextView productName,
            @NonNull TextView productPrice, @NonNull TextView probabilityText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.probabilityText = probabilityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false so that parent only supplies layout params. The
        // view is attached below instead, which keeps bind's input as the row root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_mystery_box_actual_article, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMysteryBoxActualArticleBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // A labeled block: any failed lookup breaks out to the throw below, while finding all four
        // views returns from inside the block.
        missingId:
        {
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.probability_text;
            TextView probabilityText = ViewBindings.findChildViewById(rootView, id);
            if (probabilityText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemMysteryBoxActualArticleBinding((LinearLayout) rootView, productImage,
                    productName, productPrice, probabilityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if product_price is absent, id still holds R.id.product_price and the
        // message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
