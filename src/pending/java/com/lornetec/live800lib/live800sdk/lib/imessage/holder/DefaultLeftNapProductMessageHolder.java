/*
 * Binds a product message that arrives on the left side into a recycled chat row. bind applies a
 * fixed bubble style with padding and width, shows or hides the timestamp, sets the name and
 * avatar, and installs a click handler that passes the product's JSON text to the config before
 * filling the content. bindMessageContent loads the product image and fills the top info, name,
 * description and extra info. bindPrice lays out the original and discount prices, and it strikes
 * through the original price whenever a discount price is shown.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapProductMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapProduct;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.R;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DefaultLeftNapProductMessageHolder extends IHolder<DefaultNapProductMessage> {

    /**
     * Converted from dp to pixels once, when the class is first loaded, and shared by every
     * instance.
     */
    private static int dp16 = DensityUtils.dp2px(16.0F);
    private static int dp14 = DensityUtils.dp2px(14.0F);

    /**
     * Four content padding values for the bubble: 16dp for the first three and 14dp for the last.
     */
    private static int[] bubblePadding = new int[]{dp16, dp16, dp16, dp14};


    private void bindMessageContent(BaseViewHolder holder, DefaultNapProductMessage message) {

        ImageView ivProduct = (ImageView) holder.getView(R.id.liv_product_img);
        TextView tvTopInfo = (TextView) holder.getView(R.id.liv_product_top_info);
        TextView tvProductName = (TextView) holder.getView(R.id.liv_product_name);
        TextView tvProductInfo = (TextView) holder.getView(R.id.liv_product_info);
        View viewDivider = holder.getView(R.id.liv_product_top_divider);
        TextView tvOriginalPrice = (TextView) holder.getView(R.id.liv_product_original_price);
        TextView tvDiscountPrice = (TextView) holder.getView(R.id.liv_product_discount_price);
        TextView tvAdditionalInfo = (TextView) holder.getView(R.id.liv_product_additional_info);

        NapProduct product = message.getProduct();

        // The image is always center-cropped, and a failed load shows a flat #f0f0f0 color.
        Glide.with(ivProduct.getContext())
                .load(product.getProductImg())
                .centerCrop()
                .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(ivProduct);

        // Only one of the top info text and the divider is visible at a time. With no top info the
        // divider takes its place; with top info the divider is removed.
        if (TextUtils.isEmpty(product.getTopInfo())) {
            tvTopInfo.setVisibility(View.GONE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            tvTopInfo.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.GONE);
            tvTopInfo.setText(product.getTopInfo());
        }

        // A non-empty name is shown in upper case with its configured font. An empty or null name
        // clears the text so the previous row's name does not remain.
        if (!TextUtils.isEmpty(product.getProductName())) {
            tvProductName.setText(product.getProductName().toUpperCase());
            tvProductName.setTypeface(LivTypeFace.getTypeface(product.getProductNameFont()));
        } else {
            tvProductName.setText("");
        }

        tvProductInfo.setText(product.getProductInfo());
        tvProductInfo.setTypeface(LivTypeFace.getTypeface(product.getProductInfoFont()));

        bindPrice(tvOriginalPrice, tvDiscountPrice, product);

        tvAdditionalInfo.setText(product.getAdditionalInfo());
    }

    /**
     * Both price views use the product's price font, so they look alike however many of them are
     * visible.
     */
    private void bindPrice(TextView tvOriginalPrice, TextView tvDiscountPrice, NapProduct product) {

        tvOriginalPrice.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));
        tvDiscountPrice.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));

        // With no original price the view is GONE and takes no space.
        if (TextUtils.isEmpty(product.getOriginalPrice())) {

            tvOriginalPrice.setVisibility(View.GONE);

        } else {

            tvOriginalPrice.setVisibility(View.VISIBLE);
            // The currency sign is placed directly before the price with no space, so a sign of
            // "$" and a price of "99" give "$99".
            String strOriginalPrice = String.format(Locale.CHINA, "%s%s",
                    product.getCurrencySign(),
                    product.getOriginalPrice());

            if (TextUtils.isEmpty(product.getDiscountPrice())) {
                tvOriginalPrice.setText(strOriginalPrice);
            } else {
                // Strike through the original price when a discount price is shown
                Spannable spannedString = new SpannableString(strOriginalPrice);
                spannedString.setSpan(new StrikethroughSpan(),
                        0, strOriginalPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvOriginalPrice.setText(spannedString);
            }
        }

        // With no discount price the view is cleared and made INVISIBLE, so it keeps its space in
        // the layout. In that case the original price is shown without a strike-through.
        if (TextUtils.isEmpty(product.getDiscountPrice())) {
            tvDiscountPrice.setText("");
            tvDiscountPrice.setVisibility(View.INVISIBLE);
        } else {
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(String.format(Locale.CHINA,
                    "%s%s",
                    product.getCurrencySign(),
                    product.getDiscountPrice()));
        }
    }

    /**
     * Uses the per-side padding array and a fixed bubble width of 264, which sets this bubble
     * apart from the other message types.
     */
    @Override
    public void bind(BaseViewHolder holder, DefaultNapProductMessage message, IConfig config, List<IMessage> allMessages) {

        LivLeftMessageLayout layout = (LivLeftMessageLayout) holder.getView(R.id.liv_left_message_layout);
        layout.getBubbleLayout().setMessageBubbleBorderWidth(0.0F);
        layout.getBubbleLayout().setMessageContentPadding(bubblePadding);
        layout.getBubbleLayout().setBubbleColor(Color.WHITE);
        layout.setBubbleLayoutWidth(264.0F);

        // shouldShowTime decides from the row's position and the message list. Both branches set
        // the visibility explicitly because rows are reused.
        if (super.shouldShowTime(holder.getPosition(), allMessages)) {
            layout.showMessageTime(true);
            layout.setMessageTime(message.getCreateTime());
        } else {
            layout.showMessageTime(false);
        }

        layout.setName(message.getMsgOwnerName());
        layout.bindLeftAvatar(message.getOperatorId(), true);

        // A new listener is set on each bind so that a click reports the product of the message
        // currently shown in this row.
        layout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                JSONObject object = message.getProduct().toJSONObject();
                config.onCustomMessageClicked(v,
                        !(object instanceof JSONObject) ? object.toString()
                        : NBSJSONObjectInstrumentation.toString(object));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The content is bound after the bubble is set up, and every content view is rewritten on
        // each call.
        bindMessageContent(holder, message);

    }
}
