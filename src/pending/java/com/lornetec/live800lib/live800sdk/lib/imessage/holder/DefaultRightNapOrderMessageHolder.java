/*
 * Renders an order message inside the right-side message layout. bind removes the bubble border,
 * sets a content padding of 16 and a white fill, toggles the timestamp, and installs the resend
 * and order-tap listeners. bindMessageContent then fills in the order number and time through
 * formatted string resources and loads the product image. It also fills up to three name/value
 * rows through bindSingeField. Each value view's original start margin and text colors are saved
 * as view tags on first use, so later binds can restore them when a field has no name or no usable
 * color.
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

import com.lornetec.live800lib.util.ColorParser;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapOrderMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapField;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapOrder;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableRequestBuilder;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class DefaultRightNapOrderMessageHolder extends IHolder<DefaultNapOrderMessage> {
    @Override
    public void bind(BaseViewHolder holder, final DefaultNapOrderMessage defaultNapOrderMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivRightMessageLayout livRightMessageLayout = holder.getView(AppResources.id.liv_right_message_layout);
        livRightMessageLayout.getBubbleLayout().setMessageBubbleBorderWidth(0);
        livRightMessageLayout.getBubbleLayout().setMessageContentPadding(16f);
        livRightMessageLayout.getBubbleLayout().setBubbleColor(Color.WHITE);

        // shouldShowTime is inherited and decides from position and list. Setting visibility in
        // both branches clears a timestamp left by a reused row.
        boolean isShowTime = shouldShowTime(holder.getPosition(), messageList);
        if (isShowTime) {
            livRightMessageLayout.showMessageTime(true);
            livRightMessageLayout.setMessageTime(defaultNapOrderMessage.getCreateTime());
        } else {
            livRightMessageLayout.showMessageTime(false);
        }

        // The retry listener resends this message by id through iConfig. It is created per bind,
        // so it always refers to the message now shown.
        livRightMessageLayout.setMessageStatus(defaultNapOrderMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.reSendCustomMessage(defaultNapOrderMessage.getId(), defaultNapOrderMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        livRightMessageLayout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap on the bubble passes the order as a JSON string, with the tapped view, to
                // onCustomMessageClicked.
                JSONObject orderJson = defaultNapOrderMessage.getOrder().toJSONObject();
                iConfig.onCustomMessageClicked(v, orderJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(orderJson) : orderJson.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindMessageContent(holder, defaultNapOrderMessage);
    }

    private void bindMessageContent(BaseViewHolder holder, DefaultNapOrderMessage defaultNapOrderMessage) {
        TextView txtOrderNo = holder.getView(AppResources.id.liv_nap_order_no);
        TextView txtOrderTime = holder.getView(AppResources.id.liv_nap_order_time);
        ImageView imgProductImg = holder.getView(AppResources.id.liv_nap_order_image);

        TextView txtFiledName1 = holder.getView(AppResources.id.liv_nap_order_field_name1);
        TextView txtFiledValue1 = holder.getView(AppResources.id.liv_nap_order_field_value1);
        TextView txtFiledName2 = holder.getView(AppResources.id.liv_nap_order_field_name2);
        TextView txtFiledValue2 = holder.getView(AppResources.id.liv_nap_order_field_value2);
        TextView txtFiledName3 = holder.getView(AppResources.id.liv_nap_order_field_name3);
        TextView txtFiledValue3 = holder.getView(AppResources.id.liv_nap_order_field_value3);

        NapOrder order = defaultNapOrderMessage.getOrder();
        // The order id and order time are format arguments to string resources, so the surrounding
        // wording comes from resources, not from this code.
        txtOrderNo.setText(txtOrderNo.getResources().getString(AppResources.string.liv_nap_order_no_text, order.getOrderId()));
        txtOrderTime.setText(txtOrderTime.getResources().getString(AppResources.string.liv_nap_order_time_text, order.getOrderTime()));
        //加载图片
        DrawableRequestBuilder<String> requestBuilder = Glide.with(imgProductImg.getContext()).load(order.getProductImg());
        // Only the exact string "contain" gives fitCenter; every other value, null included, gives
        // centerCrop. The literal-first equals keeps null from throwing.
        if ("contain".equals(order.getImgScaleType())) {
            requestBuilder.fitCenter();
        } else {
            requestBuilder.centerCrop();
        }
        // A failed load shows a flat ColorDrawable parsed from the hex string.
        requestBuilder.error(new ColorDrawable(Color.parseColor("#f0f0f0"))).into(imgProductImg);

        List<NapField> fieldList = order.getFields();
        //默认隐藏
        txtFiledName1.setVisibility(View.INVISIBLE);
        txtFiledValue1.setVisibility(View.INVISIBLE);
        txtFiledName2.setVisibility(View.INVISIBLE);
        txtFiledValue2.setVisibility(View.INVISIBLE);
        txtFiledName3.setVisibility(View.INVISIBLE);
        txtFiledValue3.setVisibility(View.INVISIBLE);
        // The six field views were all made invisible just above, so fewer fields than the last
        // order had leave the extra rows hidden. A null list ends here with every row hidden.
        if (fieldList == null) {
            return;
        }
        // Rows are filled in order only while the list has entries. For example, one field fills
        // row one and leaves rows two and three invisible. Entries beyond the third are ignored.
        if (fieldList.size() > 0) {
            bindSingeField(txtFiledName1, txtFiledValue1, fieldList.get(0));
        }
        if (fieldList.size() > 1) {
            bindSingeField(txtFiledName2, txtFiledValue2, fieldList.get(1));
        }
        if (fieldList.size() > 2) {
            bindSingeField(txtFiledName3, txtFiledValue3, fieldList.get(2));
        }
    }

    /**
     * Shows one field as a name/value pair. It sets the value's start margin, color and font using
     * defaults stored on the value view itself. A null entry hides the row.
     */
    private void bindSingeField(TextView txtFieldName, TextView txtFieldValue, NapField field) {
        if (field == null) {
            txtFieldName.setVisibility(View.INVISIBLE);
            txtFieldValue.setVisibility(View.INVISIBLE);
        } else {
            //填字段名
            txtFieldName.setVisibility(View.VISIBLE);
            txtFieldName.setText(field.fieldName);
            ViewGroup.MarginLayoutParams valueParams = (ViewGroup.MarginLayoutParams) txtFieldValue.getLayoutParams();
            // Defaults are stored as view tags. Two existing id resources serve only as tag keys,
            // because setTag with an int key requires a resource id. The null check on the first
            // key captures the margin and colors once per view, before this method changes them,
            // so the saved values are the layout's own.
            if (txtFieldValue.getTag(AppResources.id.liv_nap_order_field_name1) == null) {
                txtFieldValue.setTag(AppResources.id.liv_nap_order_field_name1, valueParams.getMarginStart());
                txtFieldValue.setTag(AppResources.id.liv_nap_order_field_value1, txtFieldValue.getTextColors());
            }
            if (TextUtils.isEmpty(field.fieldName)) {
                //当fieldName为空时，间距设为0
                valueParams.setMarginStart(0);
            } else {
                // The cast holds because the tag was set from an int margin, autoboxed to Integer,
                // on the first bind of this view. Example: a layout margin of 12px zeroed by an
                // unnamed field comes back as 12 here.
                valueParams.setMarginStart((Integer) txtFieldValue.getTag(AppResources.id.liv_nap_order_field_name1));
            }

            //填字段值
            txtFieldValue.setVisibility(View.VISIBLE);
            txtFieldValue.setText(field.value);
            // A string that ColorParser rejects restores the view's original text color.
            if (ColorParser.isColor(field.valueColor)) {
                txtFieldValue.setTextColor(ColorParser.parseColor(field.valueColor));
            } else {
                // This is the ColorStateList captured on the first bind, so a field with a
                // rejected color gets the layout's own colors back.
                txtFieldValue.setTextColor((ColorStateList) txtFieldValue.getTag(AppResources.id.liv_nap_order_field_value1));
            }
            // The font is set from the field on every bind, so a reused view does not keep an
            // earlier field's font.
            txtFieldValue.setTypeface(LivTypeFace.getTypeface(field.valueFont));
        }
    }
}
