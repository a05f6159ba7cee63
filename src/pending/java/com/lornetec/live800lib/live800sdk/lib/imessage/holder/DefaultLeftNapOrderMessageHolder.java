/*
 * Binds an order message that arrives on the left side into a recycled chat row. bind styles the
 * bubble, shows or hides the timestamp, sets the name and avatar, and installs a click handler
 * that passes the order's JSON text to the config before filling the content. bindMessageContent
 * writes the formatted order number and time, loads the product image, and hands up to three
 * entries of the order's field list to bindSingeField. Each value view's original start margin and
 * text colors are cached in view tags on its first bind so that later binds of the same recycled
 * view can restore them.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.util.ColorUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapOrderMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapField;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapOrder;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.R;
import com.lornetec.third.glide.DrawableRequestBuilder;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class DefaultLeftNapOrderMessageHolder extends IHolder<DefaultNapOrderMessage> {

    /**
     * Takes every view from the holder on each call, so all content left by an earlier message in
     * the reused row is replaced.
     */
    private void bindMessageContent(BaseViewHolder holder, DefaultNapOrderMessage message) {

        TextView tvOrderNum = (TextView) holder.getView(R.id.liv_order_id);
        TextView tvOrderDate = (TextView) holder.getView(R.id.liv_order_time);
        ImageView ivProduct = (ImageView) holder.getView(R.id.liv_order_product_img);
        TextView tvKey1 = (TextView) holder.getView(R.id.liv_order_field_name_1);
        TextView tvValue1 = (TextView) holder.getView(R.id.liv_order_field_value_1);
        TextView tvKey2 = (TextView) holder.getView(R.id.liv_order_field_name_2);
        TextView tvValue2 = (TextView) holder.getView(R.id.liv_order_field_value_2);
        TextView tvKey3 = (TextView) holder.getView(R.id.liv_order_field_name_3);
        TextView tvValue3 = (TextView) holder.getView(R.id.liv_order_field_value_3);

        NapOrder order = message.getOrder();

        // The order id and the order time are placed into the liv_order_id_format and
        // liv_order_time_format string resources, so the wording around them comes from resources.
        tvOrderNum.setText(tvOrderNum.getResources().getString(R.string.liv_order_id_format, order.getOrderId()));
        tvOrderDate.setText(tvOrderDate.getResources().getString(R.string.liv_order_time_format, order.getOrderTime()));

        DrawableRequestBuilder requestBuilder = Glide.with(ivProduct.getContext())
                .load(order.getProductImg());

        // Exactly "contain" selects fitCenter. Any other value, including null, selects
        // centerCrop, and a failed load shows a flat #f0f0f0 color.
        if ("contain".equals(order.getImgScaleType())) {
            requestBuilder = requestBuilder.fitCenter();
        } else {
            requestBuilder = requestBuilder.centerCrop();
        }
        requestBuilder.error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(ivProduct);

        List<NapField> fields = order.getFields();

        // All six field views are made INVISIBLE first because the row is recycled. Unused rows
        // keep their space rather than collapsing.
        tvKey1.setVisibility(View.INVISIBLE);
        tvValue1.setVisibility(View.INVISIBLE);

        tvKey2.setVisibility(View.INVISIBLE);
        tvValue2.setVisibility(View.INVISIBLE);

        tvKey3.setVisibility(View.INVISIBLE);
        tvValue3.setVisibility(View.INVISIBLE);

        // A null field list leaves every row hidden; it is handled the same as an empty list.
        if (fields == null) {
            return;
        }

        // At most three fields are shown. With four entries, the fourth is ignored; with one
        // entry, rows 2 and 3 stay hidden.
        if (fields.size() > 0) {
            bindSingeField(tvKey1, tvValue1, fields.get(0));
        }

        if (fields.size() > 1) {
            bindSingeField(tvKey2, tvValue2, fields.get(1));
        }

        if (fields.size() > 2) {
            bindSingeField(tvKey3, tvValue3, fields.get(2));
        }
    }

    /**
     * Fills one name/value pair. A null element hides both views so that a gap in the list shows
     * as an empty row.
     */
    private void bindSingeField(TextView tvKey, TextView tvValue, NapField napField) {

        if (napField == null) {
            tvKey.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(View.INVISIBLE);
            return;
        }

        tvKey.setVisibility(View.VISIBLE);
        tvKey.setText(napField.fieldName);
        // With an empty field name the value's start margin is set to 0 so the value starts at the
        // row's start; otherwise the layout's original start margin is used.
        ViewGroup.MarginLayoutParams valueParams = (ViewGroup.MarginLayoutParams) tvValue.getLayoutParams();
        // The view's own id is used as the tag key. The margin is cached only when no tag exists
        // yet, which keeps the layout's value rather than a 0 set by an earlier bind.
        Object defaultMargin = tvValue.getTag(R.id.liv_order_field_value_1);
        if (defaultMargin == null) {
            defaultMargin = valueParams.getMarginStart();
            tvValue.setTag(R.id.liv_order_field_value_1, defaultMargin);
        }
        valueParams.setMarginStart(TextUtils.isEmpty(napField.fieldName) ? 0 : (Integer) defaultMargin);
        // Reassigning the params makes the view lay itself out again with the new margin.
        tvValue.setLayoutParams(valueParams);

        tvValue.setVisibility(View.VISIBLE);
        tvValue.setText(napField.value);
        // The value color changes only for a valid color string; otherwise the layout's original
        // text color is used.
        Object defaultColors = tvValue.getTag(R.id.liv_order_field_value_2);
        if (defaultColors == null) {
            defaultColors = tvValue.getTextColors();
            tvValue.setTag(R.id.liv_order_field_value_2, defaultColors);
        }
        if (ColorUtils.isValidColor(napField.valueColor)) {
            tvValue.setTextColor(ColorUtils.toColorInt(napField.valueColor));
        } else {
            tvValue.setTextColor((ColorStateList) defaultColors);
        }

        // The typeface is set from valueFont on every bind so a font from an earlier message does
        // not remain.
        tvValue.setTypeface(LivTypeFace.getTypeface(napField.valueFont));
    }

    /**
     * Gives the bubble no border, 16 content padding and a white fill before binding this
     * message's data.
     */
    @Override
    public void bind(BaseViewHolder holder, DefaultNapOrderMessage message, IConfig config, List<IMessage> allMessages) {

        LivLeftMessageLayout layout = (LivLeftMessageLayout) holder.getView(R.id.liv_left_message_layout);
        layout.getBubbleLayout().setMessageBubbleBorderWidth(0.0F);
        layout.getBubbleLayout().setMessageContentPadding(16.0F);
        layout.getBubbleLayout().setBubbleColor(Color.WHITE);

        // shouldShowTime uses this row's position and the full list. Both branches set the time
        // visibility, so a reused row cannot keep an old timestamp.
        if (super.shouldShowTime(holder.getPosition(), allMessages)) {
            layout.showMessageTime(true);
            layout.setMessageTime(message.getCreateTime());
        } else {
            layout.showMessageTime(false);
        }

        layout.setName(message.getMsgOwnerName());
        layout.bindLeftAvatar(message.getOperatorId(), true);

        // The listener is replaced on each bind and captures this bind's message and config, so a
        // click reports the order currently shown.
        layout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The order is converted to JSON only when the bubble is clicked, and its string
                // form goes to onCustomMessageClicked.
                JSONObject object = message.getOrder().toJSONObject();
                config.onCustomMessageClicked(v,
                        !(object instanceof JSONObject) ? object.toString()
                        : NBSJSONObjectInstrumentation.toString(object));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindMessageContent(holder, message);

    }
}
