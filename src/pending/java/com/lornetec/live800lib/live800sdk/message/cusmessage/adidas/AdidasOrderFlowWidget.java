/*
 * Floating card that previews one order: its picture, title, formatted order id and total price,
 * plus a close icon and a send button. The constructors inflate the layout into this frame and
 * cache the child views. bind then fills those views from an order and wires the two clicks. Close
 * only hides the card. Send hands the card and its order to the listener set through
 * setOnSendButtonClickListener and leaves the card visible.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage.adidas;

import annotations.ExposedApi;
import annotations.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

public class AdidasOrderFlowWidget extends FrameLayout {

    private TextView orderIdTv;
    private TextView orderTopTv;
    private ImageView productIv;
    private ImageView closeIv;
    private TextView totalPriceTv;
    private Button sendBtn;

    private OnSendButtonClickListener onSendButtonClickListener;

    public AdidasOrderFlowWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdidasOrderFlowWidget(@NonNull Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdidasOrderFlowWidget(@NonNull Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this frame as parent and attaches the result, so the lookups search this
     * view's new children. bind relies on every one of these ids being present in the layout.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(AppResources.Layout2.adidas_order_flow_widget, this);
        orderIdTv = root.findViewById(AppResources.Id.order_id_tv);
        orderTopTv = root.findViewById(AppResources.Id.title_tv);
        productIv = root.findViewById(AppResources.Id.product_iv);
        closeIv = root.findViewById(AppResources.Id.order_close_iv);
        totalPriceTv = root.findViewById(AppResources.Id.total_price_tv);
        sendBtn = root.findViewById(AppResources.Id.order_send_btn);
    }

    /**
     * Each call replaces both click handlers, so clicks always act on the order from the latest
     * bind. The picture is loaded through Glide, centre-cropped, with a solid colour drawable
     * shown when loading fails.
     */
    public void bind(Activity activity, final AdidasOrder order) {

        Glide.with(activity)
                .load(order.getImgUrl())
                .centerCrop()
                .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(productIv);

        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler body for click instrumentation, so
                // any new handler logic belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The listener is read at click time, so it may be set before or after bind. With
                // none set, a click does nothing beyond the tracking calls.
                if (onSendButtonClickListener != null) {
                    onSendButtonClickListener.onClicked(AdidasOrderFlowWidget.this, order);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Resources resources = getResources();
        // The id and the total are inserted into string-resource format patterns, so their wording
        // and placement come from resources, not from this class.
        orderIdTv.setText(resources.getString(AppResources.StringRes.order_id_format, order.getOrderId()));
        orderTopTv.setText(order.getTitle());
        totalPriceTv.setText(resources.getString(AppResources.StringRes.total_price_format, order.getTotalPrice()));
    }

    public interface OnSendButtonClickListener {
        void onClicked(AdidasOrderFlowWidget orderFlowWidget, AdidasOrder order);
    }

    public void setOnSendButtonClickListener(OnSendButtonClickListener onSendButtonClickListener) {
        this.onSendButtonClickListener = onSendButtonClickListener;
    }
}
