/*
 * Shows a NapOrder as a dismissible panel with a product image, up to three title/value rows and a
 * send button. Each constructor inflates the layout and looks up the child views, and bind loads
 * the image, attaches click handlers for this order and fills the rows. Each value view's original
 * margin start is kept in its tag and its original text colours in a map, both captured on first
 * bind, so later binds can undo changes made by earlier ones. Sending hides the widget and passes
 * the order to the listener; closing only hides it.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage.nap;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.ColorParser;
import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableRequestBuilder;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NapOrderFlowWidget extends RelativeLayout {
    private ImageView orderIv;
    private TextView orderTopTv;
    private ImageView closeIv;
    private TextView field1TitleTv;
    private TextView field1ValueTv;
    private TextView field2TitleTv;
    private TextView field2ValueTv;
    private TextView field3TitleTv;
    private TextView field3ValueTv;
    private Button sendBtn;
    /**
     * Text colours from the layout, recorded before any field colour is applied.
     */
    private final Map<TextView, ColorStateList> valueColors = new HashMap<TextView, ColorStateList>();

    private OnSendButtonClickListener onSendButtonClickListener;

    public void setOnSendButtonClickListener(
            OnSendButtonClickListener onSendButtonClickListener) {
        this.onSendButtonClickListener = onSendButtonClickListener;
    }

    public interface OnSendButtonClickListener {
        /**
         * Called after the widget is hidden. The order is the one captured by the latest bind.
         */
        void onClicked(NapOrderFlowWidget widget, NapOrder order);
    }

    public NapOrderFlowWidget(Context context) {
        super(context);
        init(context);
    }

    public NapOrderFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NapOrderFlowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached to this widget, so view is the widget itself and the child
        // lookups search under it.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.nap_order_flow_widget, this);
        orderIv = (ImageView) view.findViewById(AppResources.Id.order_iv);
        orderTopTv = (TextView) view.findViewById(AppResources.Id.order_top_tv);
        closeIv = (ImageView) view.findViewById(AppResources.Id.order_close_iv);
        field1TitleTv = (TextView) view.findViewById(AppResources.Id.order_field1_title_tv);
        field1ValueTv = (TextView) view.findViewById(AppResources.Id.order_field1_value_tv);
        field2TitleTv = (TextView) view.findViewById(AppResources.Id.order_field2_title_tv);
        field2ValueTv = (TextView) view.findViewById(AppResources.Id.order_field2_value_tv);
        field3TitleTv = (TextView) view.findViewById(AppResources.Id.order_field3_title_tv);
        field3ValueTv = (TextView) view.findViewById(AppResources.Id.order_field3_value_tv);
        sendBtn = (Button) view.findViewById(AppResources.Id.order_send_btn);
    }

    private void bindFields(List<NapField> fields) {
        // Every slot is hidden up front, so rows left unfilled by a shorter list show nothing from
        // a previous order. INVISIBLE preserves layout space.
        field1TitleTv.setVisibility(INVISIBLE);
        field1ValueTv.setVisibility(INVISIBLE);
        field2TitleTv.setVisibility(INVISIBLE);
        field2ValueTv.setVisibility(INVISIBLE);
        field3TitleTv.setVisibility(INVISIBLE);
        field3ValueTv.setVisibility(INVISIBLE);
        if (fields == null) {
            return;
        }
        // At most three rows are displayed. Two entries fill slots 1 and 2 and leave slot 3
        // hidden; a fourth entry is ignored.
        if (fields.size() > 0) {
            bindSingeField(field1TitleTv, field1ValueTv, fields.get(0));
        }
        if (fields.size() > 1) {
            bindSingeField(field2TitleTv, field2ValueTv, fields.get(1));
        }
        if (fields.size() > 2) {
            bindSingeField(field3TitleTv, field3ValueTv, fields.get(2));
        }
    }

    private void bindSingeField(TextView titleTv, TextView valueTv, NapField field) {
        if (field == null) {
            titleTv.setVisibility(INVISIBLE);
            valueTv.setVisibility(INVISIBLE);
            return;
        }
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(field.fieldName);
        // The value view's layout parameters must be MarginLayoutParams for this cast.
        MarginLayoutParams valueLp = (MarginLayoutParams) valueTv.getLayoutParams();
        // The layout's margin start is stored in the view tag on first bind. Later binds read it
        // back instead of the possibly zeroed live value.
        if (valueTv.getTag() == null) {
            valueTv.setTag(valueLp.getMarginStart());
        }
        // With an empty title, the value moves to margin 0. For example, if the layout gives 16,
        // an empty name yields 0, and a later named field gets 16 back from the tag.
        valueLp.setMarginStart(TextUtils.isEmpty(field.fieldName) ? 0 : (Integer) valueTv.getTag());
        // Reassigning the parameters makes the view request a new layout, so the changed margin is
        // applied.
        valueTv.setLayoutParams(valueLp);
        valueTv.setVisibility(VISIBLE);
        valueTv.setText(field.value);
        // An empty or invalid colour gives the value its original text colour.
        if (!valueColors.containsKey(valueTv)) {
            valueColors.put(valueTv, valueTv.getTextColors());
        }
        // A valid colour is applied; otherwise the colours recorded on first bind are restored,
        // clearing any colour from a previous order.
        if (ColorParser.isValidColor(field.valueColor)) {
            valueTv.setTextColor(ColorParser.parseColor(field.valueColor));
        } else {
            valueTv.setTextColor(valueColors.get(valueTv));
        }
        valueTv.setTypeface(LivTypeFace.getTypeface(field.valueFont));
    }

    public void bind(Activity activity, final NapOrder order) {
        // "contain" fits the whole image inside the view, and any other scale type crops it to
        // fill. A failed load shows a light grey fill.
        DrawableRequestBuilder<String> builder = Glide.with(activity)
                .load(order.getProductImg());
        ("contain".equals(order.getImgScaleType())
                ? builder.fitCenter()
                : builder.centerCrop())
                .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(orderIv);
        // Rebinding replaces these listeners, so clicks always refer to the latest order.
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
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
                // The widget is hidden first and only then is the listener notified.
                setVisibility(GONE);
                if (onSendButtonClickListener != null) {
                    onSendButtonClickListener.onClicked(NapOrderFlowWidget.this, order);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        bindFields(order.getFields());
    }
}
