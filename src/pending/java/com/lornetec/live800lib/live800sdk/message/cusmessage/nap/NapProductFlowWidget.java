/*
 * Shows a NapProduct as a dismissible panel with an image, an upper-cased name, info text, prices
 * and a send button. bind loads the image, fills the name and info, passes the prices to
 * bindPrice, and wires both buttons to the given product. Closing hides the widget and notifies an
 * optional close listener; sending hides it and passes the product to an optional send listener.
 * Unlike the order and gift-card widgets, this one keeps no per-view state between binds.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage.nap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class NapProductFlowWidget extends RelativeLayout {
    private ImageView productIv;
    private TextView productTopTv;
    private ImageView closeIv;
    private TextView productNameTv;
    private TextView productInfoTv;
    private TextView originalPriceTv;
    private TextView discountPriceTv;
    private Button sendBtn;

    private OnSendButtonClickListener onSendButtonClickListener;

    public void setOnSendButtonClickListener(
            OnSendButtonClickListener onSendButtonClickListener) {
        this.onSendButtonClickListener = onSendButtonClickListener;
    }

    /**
     * Optional. When unset, closing only hides the widget.
     */
    private OnCloseListener onCloseListener;

    public void setOnCloseListener(
            OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnSendButtonClickListener {
        void onClicked(NapProductFlowWidget widget, NapProduct product);
    }

    public interface OnCloseListener {
        void onClose(NapProductFlowWidget widget);
    }

    public NapProductFlowWidget(Context context) {
        super(context);
        init(context);
    }

    public NapProductFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NapProductFlowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this widget as root attaches the layout, so the lookups below search its
        // children.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.nap_product_flow_widget, this);
        productIv = (ImageView) view.findViewById(AppResources.Id.product_iv);
        productTopTv = (TextView) view.findViewById(AppResources.Id.product_top_tv);
        closeIv = (ImageView) view.findViewById(AppResources.Id.product_close_iv);
        productNameTv = (TextView) view.findViewById(AppResources.Id.product_name_tv);
        productInfoTv = (TextView) view.findViewById(AppResources.Id.product_info_tv);
        originalPriceTv = (TextView) view.findViewById(AppResources.Id.product_original_price_tv);
        discountPriceTv = (TextView) view.findViewById(AppResources.Id.product_discount_price_tv);
        sendBtn = (Button) view.findViewById(AppResources.Id.product_send_btn);
    }

    private void bindPrice(TextView originalPriceTv, TextView discountPriceTv, NapProduct product) {
        // Both price views take the price font before any text is set.
        originalPriceTv.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));
        discountPriceTv.setTypeface(LivTypeFace.getTypeface(product.getPriceFont()));
        // With no original price, the view is GONE and frees its space, whereas an empty discount
        // below is only INVISIBLE.
        if (TextUtils.isEmpty(product.getOriginalPrice())) {
            originalPriceTv.setVisibility(GONE);
        } else {
            originalPriceTv.setVisibility(VISIBLE);
            // Sign and price are joined with no separator, so sign "$" and price "120" give
            // "$120".
            String originalPriceWithCurrencySign = String.format(
                    Locale.CHINA, "%s%s", product.getCurrencySign(), product.getOriginalPrice());
            // The original price is struck through only when a discount exists. For example,
            // original "120" and discount "99" show a struck "$120" beside "$99"; with no
            // discount, a plain "$120" appears alone.
            if (TextUtils.isEmpty(product.getDiscountPrice())) {
                originalPriceTv.setText(originalPriceWithCurrencySign);
            } else {
                Spannable spannableString = new SpannableString(originalPriceWithCurrencySign);
                spannableString.setSpan(new StrikethroughSpan(), 0, originalPriceWithCurrencySign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceTv.setText(spannableString);
            }
        }
        if (TextUtils.isEmpty(product.getDiscountPrice())) {
            // The text is also cleared, so the hidden view holds nothing from an earlier product.
            discountPriceTv.setText("");
            discountPriceTv.setVisibility(INVISIBLE);
        } else {
            discountPriceTv.setVisibility(VISIBLE);
            discountPriceTv.setText(String.format(Locale.CHINA, "%s%s",
                    product.getCurrencySign(), product.getDiscountPrice()));
        }
    }

    public void bind(Activity activity, final NapProduct product) {
        // Product images are always centre-cropped. A failed load shows a light grey fill.
        Glide.with(activity)
                .load(product.getProductImg())
                .centerCrop()
                .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(productIv);
        if (!TextUtils.isEmpty(product.getProductName())) {
            // The name is upper-cased in the default locale, and its font is applied only when a
            // name is present.
            productNameTv.setText(product.getProductName().toUpperCase());
            productNameTv.setTypeface(LivTypeFace.getTypeface(product.getProductNameFont()));
        } else {
            // An empty name clears earlier text but keeps whatever typeface a previous bind set.
            productNameTv.setText("");
        }
        productInfoTv.setText(product.getProductInfo());
        productInfoTv.setTypeface(LivTypeFace.getTypeface(product.getProductInfoFont()));
        bindPrice(originalPriceTv, discountPriceTv, product);
        // Both listeners capture the product from this call, and rebinding replaces them.
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                setVisibility(GONE);
                if (onCloseListener != null) {
                    onCloseListener.onClose(NapProductFlowWidget.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // As with close, the widget hides itself before the listener is called.
                setVisibility(GONE);
                if (onSendButtonClickListener != null) {
                    onSendButtonClickListener.onClicked(NapProductFlowWidget.this, product);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
