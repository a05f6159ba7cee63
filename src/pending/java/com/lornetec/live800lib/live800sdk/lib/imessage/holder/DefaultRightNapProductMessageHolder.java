/*
 * Renders a product message inside the right-side message layout. bind removes the bubble border,
 * applies four static paddings, sets a white fill and a width of 264, toggles the timestamp, and
 * installs the resend and product-tap listeners. bindMessageContent fills the image, the top info
 * or its placeholder, the upper-cased name, the info text and the additional info. It hands the
 * two price views to bindPrice, which picks one of three layouts from which prices are present.
 * Empty values are written as "" or hidden rather than skipped, so a reused view does not show the
 * previous product's text.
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
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DefaultRightNapProductMessageHolder extends IHolder<DefaultNapProductMessage> {
    /**
     * Converted from dp to pixels once, when the class loads, with whatever density DensityUtils
     * reads at that moment. The values are shared by all instances.
     */
    private static int dp16 = DensityUtils.dp2px(16f);
    private static int dp14 = DensityUtils.dp2px(14f);
    /**
     * Pixel paddings, three of 16dp and one of 14dp, passed as-is to setMessageContentPadding on
     * each bind.
     */
    private static int[] bubblePadding = new int[]{dp16, dp16, dp16, dp14};

    @Override
    public void bind(BaseViewHolder holder, final DefaultNapProductMessage defaultNapProductMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivRightMessageLayout livRightMessageLayout = holder.getView(AppResources.id.liv_right_message_layout);

        livRightMessageLayout.getBubbleLayout().setMessageBubbleBorderWidth(0);
        livRightMessageLayout.getBubbleLayout().setMessageContentPadding(bubblePadding);
        livRightMessageLayout.getBubbleLayout().setBubbleColor(Color.WHITE);
        //对bubble宽度的处理
        livRightMessageLayout.setBubbleLayoutWidth(264f);

        // Both branches set visibility, so a reused row never keeps a stale timestamp.
        boolean isShowTime = shouldShowTime(holder.getPosition(), messageList);
        if (isShowTime) {
            livRightMessageLayout.showMessageTime(true);
            livRightMessageLayout.setMessageTime(defaultNapProductMessage.getCreateTime());
        } else {
            livRightMessageLayout.showMessageTime(false);
        }

        // The retry listener resends this message by id. It is rebuilt each bind so it refers to
        // the current message.
        livRightMessageLayout.setMessageStatus(defaultNapProductMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.reSendCustomMessage(defaultNapProductMessage.getId(), defaultNapProductMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        livRightMessageLayout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A bubble tap passes the product as a JSON string, with the tapped view, to
                // onCustomMessageClicked.
                JSONObject productJson = defaultNapProductMessage.getProduct().toJSONObject();
                iConfig.onCustomMessageClicked(v, productJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(productJson) : productJson.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindMessageContent(holder, defaultNapProductMessage);
    }

    private void bindMessageContent(BaseViewHolder holder, DefaultNapProductMessage defaultNapProductMessage) {
        ImageView imgProductImg = holder.getView(AppResources.id.liv_nap_product_img);
        TextView txtTopInfo = holder.getView(AppResources.id.liv_adidas_product_top_info);
        TextView txtProductName = holder.getView(AppResources.id.liv_adidas_product_name);
        TextView txtProductInfo = holder.getView(AppResources.id.liv_adidas_product_info);
        View topInfoPlaceHolderTextView = holder.getView(AppResources.id.liv_adidas_top_info_place_holder);
        TextView txtOriginalPrice = holder.getView(AppResources.id.liv_adidas_product_original_price);
        TextView txtDiscountPrice = holder.getView(AppResources.id.liv_adidas_product_discount_price);
        TextView txtAdditionalInfo = holder.getView(AppResources.id.liv_adidas_additional_info);

        NapProduct product = defaultNapProductMessage.getProduct();
        //图片
        Glide.with(imgProductImg.getContext()).load(product.getProductImg()).centerCrop().error(new ColorDrawable(Color.parseColor("#f0f0f0"))).into(imgProductImg);
        //顶部标题或占位
        if (TextUtils.isEmpty(product.getTopInfo())) {
            // An empty or null top info hides the text with GONE and shows the placeholder view in
            // its place. The other branch swaps them back, so both views are set on every bind.
            txtTopInfo.setVisibility(View.GONE);
            topInfoPlaceHolderTextView.setVisibility(View.VISIBLE);
        } else {
            txtTopInfo.setVisibility(View.VISIBLE);
            topInfoPlaceHolderTextView.setVisibility(View.GONE);
            txtTopInfo.setText(product.getTopInfo());
        }
        //产品名称
        if (!TextUtils.isEmpty(product.getProductName())) {
            //大写
            txtProductName.setText(product.getProductName().toUpperCase());
            // toUpperCase with no argument uses the device's default locale. The name font is
            // applied only in this branch.
            txtProductName.setTypeface(LivTypeFace.getTypeface(product.getProductNameFont()));
        } else {
            // An empty name clears text left from an earlier bind, but the typeface set by that
            // bind stays.
            txtProductName.setText("");
        }
        //产品简介
        txtProductInfo.setText(product.getProductInfo());
        // The info text and its font are set without an empty check, so empty info simply clears
        // the view.
        txtProductInfo.setTypeface(LivTypeFace.getTypeface(product.getProductInfoFont()));
        //价格部分
        bindPrice(txtOriginalPrice, txtDiscountPrice, product);
        //附加信息
        txtAdditionalInfo.setText(product.getAdditionalInfo());
    }

    /**
     * Chooses the price layout. Original missing hides it. Original alone is shown plainly. Both
     * present puts the original in strikethrough beside the discount. Both views use the product's
     * price font.
     */
    private void bindPrice(TextView txtOriginalPrice, TextView txtDiscountPrice, NapProduct product) {
        //特殊字体
        txtOriginalPrice.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));
        txtDiscountPrice.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));

        //原价，有几种状态，
        //1、原价不存在，则隐藏txtOriginalPrice。
        //2、原价存在，折扣价不存在，则将其显示在txtOriginalPrice中，无划线
        //3、原价存在，折扣价存在，则将原价显示在txtOriginalPrice中，启用划线
        if (TextUtils.isEmpty(product.getOriginalPrice())) {
            //1、
            txtOriginalPrice.setVisibility(View.GONE);
        } else {
            txtOriginalPrice.setVisibility(View.VISIBLE);
            // "%s%s" only joins the currency sign and the amount; Locale.CHINA has no effect on
            // string arguments. Example: sign "$" and original "100" give "$100". A null sign
            // would print as "null".
            String originPriceStr = String.format(Locale.CHINA, "%s%s", product.getCurrencySign(), product.getOriginalPrice());
            if (TextUtils.isEmpty(product.getDiscountPrice())) {
                //2、
                txtOriginalPrice.setText(originPriceStr);
            } else {
                //3、
                Spannable spannable = new SpannableString(originPriceStr);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The strikethrough spans index 0 to the full length, so the whole "$100" is
                // struck. The exclusive flags keep text added at either edge from being struck.
                spannable.setSpan(strikethroughSpan, 0, originPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtOriginalPrice.setText(spannable);
            }
        }
        //折扣价
        if (TextUtils.isEmpty(product.getDiscountPrice())) {
            // Clearing the text and using INVISIBLE, rather than GONE as for the original price,
            // keeps the discount view's space. Example: original "100" with no discount shows
            // "$100" plainly and a blank discount slot.
            txtDiscountPrice.setText("");
            txtDiscountPrice.setVisibility(View.INVISIBLE);
        } else {
            txtDiscountPrice.setVisibility(View.VISIBLE);
            // The discount is formatted like the original. Example: "$" with "80" gives "$80",
            // shown next to the struck "$100".
            txtDiscountPrice.setText(String.format(Locale.CHINA, "%s%s", product.getCurrencySign(), product.getDiscountPrice()));
        }
    }
}
