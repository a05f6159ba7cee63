/*
 * Floating card that previews one product: its picture, name and price, plus a close icon and a
 * send button. The constructors inflate the layout into this frame and cache the child views. bind
 * fills them from a product and wires the two clicks. Both clicks hide the card first. Close then
 * notifies the close listener, and send passes the card and its product to the send listener;
 * either listener may be absent.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage.adidas;

import annotations.ExposedApi;
import annotations.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdidasProductFlowWidget extends FrameLayout {

    private ImageView productIv;
    private TextView productTopTv;
    private ImageView closeIv;
    private TextView priceTv;
    private Button sendBtn;

    private OnSendButtonClickListener onSendButtonClickListener;
    private OnCloseListener onCloseListener;

    public AdidasProductFlowWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdidasProductFlowWidget(@NonNull Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdidasProductFlowWidget(@NonNull Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this frame as parent, so the cached views are its children. bind depends on
     * each lookup finding its view.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(AppResources.Layout2.adidas_product_flow_widget, this);
        productIv = root.findViewById(AppResources.Id.product_iv);
        productTopTv = root.findViewById(AppResources.Id.title_tv);
        closeIv = root.findViewById(AppResources.Id.product_close_iv);
        priceTv = root.findViewById(AppResources.Id.price_tv);
        sendBtn = root.findViewById(AppResources.Id.product_send_btn);
    }

    /**
     * Each call replaces both click handlers, so clicks act on the product from the latest bind.
     * Glide loads the picture centre-cropped, with a solid colour drawable shown when loading
     * fails.
     */
    public void bind(Activity activity, final AdidasProduct product) {

        Glide.with(activity)
                .load(product.getPicUrl())
                .centerCrop()
                .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(productIv);

        productTopTv.setText(product.getName());

        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Hiding happens before the callback, so the close listener sees the card already
                // GONE and may show it again.
                setVisibility(GONE);
                if (onCloseListener != null) {
                    onCloseListener.onClose(AdidasProductFlowWidget.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The price is shown exactly as getPrice returns it, with no format resource.
        priceTv.setText(product.getPrice());

        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sending also hides this card before the listener runs, unlike the order card,
                // which stays visible.
                setVisibility(GONE);
                // Listeners are read at click time, so they may be set before or after bind. With
                // none set, only the hide and the tracking calls happen.
                if (onSendButtonClickListener != null) {
                    onSendButtonClickListener.onClicked(AdidasProductFlowWidget.this, product);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public interface OnSendButtonClickListener {
        void onClicked(AdidasProductFlowWidget productFlowWidget, AdidasProduct product);
    }

    public interface OnCloseListener {
        void onClose(AdidasProductFlowWidget productFlowWidget);
    }

    public void setOnSendButtonClickListener(OnSendButtonClickListener onSendButtonClickListener) {
        this.onSendButtonClickListener = onSendButtonClickListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
