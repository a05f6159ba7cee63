/*
 * Renders a gift-card message inside the right-side message layout. bind removes the bubble
 * border, sets a content padding of 16 and a white fill, and sets a minimum screen spacing of 38.
 * It then toggles the timestamp and installs the resend and card-tap listeners. bindMessageContent
 * loads the card image and fills up to three name/value rows through bindSingeField. The two weak
 * maps remember, per value TextView, the start margin and text colors it had before this holder
 * first changed them. Later binds use them to restore the view when a field has no name or an
 * unusable color.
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
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapGiftCardMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapField;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapGiftCard;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableRequestBuilder;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class DefaultRightNapGiftCardMessageHolder extends IHolder<DefaultNapGiftCardMessage> {
    /**
     * Maps each value view to the start margin it had when first seen. WeakHashMap keys do not
     * keep a view alive once nothing else refers to it. The map is an instance field, so each
     * holder instance keeps its own cache.
     */
    private final Map<TextView, Integer> defaultValueMargins = new WeakHashMap<TextView, Integer>();
    /**
     * Uses the same keys and stores the view's original ColorStateList. It is restored when a
     * field's color string is rejected.
     */
    private final Map<TextView, ColorStateList> defaultValueColors = new WeakHashMap<TextView, ColorStateList>();

    @Override
    public void bind(BaseViewHolder holder, final DefaultNapGiftCardMessage defaultNapGiftCardMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivRightMessageLayout livRightMessageLayout = holder.getView(AppResources.id.liv_right_message_layout);

        livRightMessageLayout.getBubbleLayout().setMessageBubbleBorderWidth(0);
        livRightMessageLayout.getBubbleLayout().setMessageContentPadding(16f);
        livRightMessageLayout.getBubbleLayout().setBubbleColor(Color.WHITE);
        livRightMessageLayout.setLIVMsgScreenMinSpacing(38);

        // Both branches set the time row's visibility, so a reused row never keeps a timestamp
        // from a previous message.
        boolean isShowTime = shouldShowTime(holder.getPosition(), messageList);
        if (isShowTime) {
            livRightMessageLayout.showMessageTime(true);
            livRightMessageLayout.setMessageTime(defaultNapGiftCardMessage.getCreateTime());
        } else {
            livRightMessageLayout.showMessageTime(false);
        }

        // The retry listener resends this exact message by id. It is rebuilt each bind so it
        // captures the current message object.
        livRightMessageLayout.setMessageStatus(defaultNapGiftCardMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.reSendCustomMessage(defaultNapGiftCardMessage.getId(), defaultNapGiftCardMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        livRightMessageLayout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap on the bubble sends the gift card as a JSON string, with the tapped view,
                // to onCustomMessageClicked.
                JSONObject giftCardJson = defaultNapGiftCardMessage.getGiftCard().toJSONObject();
                iConfig.onCustomMessageClicked(v, giftCardJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(giftCardJson) : giftCardJson.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindMessageContent(holder, defaultNapGiftCardMessage);
    }

    private void bindMessageContent(BaseViewHolder holder, DefaultNapGiftCardMessage giftCardMessage) {
        ImageView imgGiftIcon = holder.getView(AppResources.id.liv_nap_gift_card_img);
        TextView txtFiledName1 = holder.getView(AppResources.id.liv_nap_gift_card_field_name1);
        TextView txtFiledValue1 = holder.getView(AppResources.id.liv_nap_gift_card_field_value1);
        TextView txtFiledName2 = holder.getView(AppResources.id.liv_nap_gift_card_field_name2);
        TextView txtFiledValue2 = holder.getView(AppResources.id.liv_nap_gift_card_field_value2);
        TextView txtFiledName3 = holder.getView(AppResources.id.liv_nap_gift_card_field_name3);
        TextView txtFiledValue3 = holder.getView(AppResources.id.liv_nap_gift_card_field_value3);

        NapGiftCard giftCard = giftCardMessage.getGiftCard();
        //加载图片
        DrawableRequestBuilder<String> requestBuilder = Glide.with(imgGiftIcon.getContext()).load(giftCard.getGiftCardImg());
        // Only the exact value "contain" selects fitCenter; any other value, including null, gets
        // centerCrop. Calling equals on the literal keeps a null scale type from throwing.
        if ("contain".equals(giftCard.getImgScaleType())) {
            requestBuilder.fitCenter();
        } else {
            requestBuilder.centerCrop();
        }
        // If loading fails, a flat ColorDrawable parsed from the hex string is shown in place of
        // the image.
        requestBuilder.error(new ColorDrawable(Color.parseColor("#f0f0f0"))).into(imgGiftIcon);

        List<NapField> fieldList = giftCard.getFields();
        //默认隐藏
        txtFiledName1.setVisibility(View.INVISIBLE);
        txtFiledValue1.setVisibility(View.INVISIBLE);
        txtFiledName2.setVisibility(View.INVISIBLE);
        txtFiledValue2.setVisibility(View.INVISIBLE);
        txtFiledName3.setVisibility(View.INVISIBLE);
        txtFiledValue3.setVisibility(View.INVISIBLE);
        // All six views were hidden just above on every bind, so a card with fewer fields does not
        // show rows left from a previous one. A null list returns with all three rows hidden.
        if (fieldList == null) {
            return;
        }
        // A row is bound only when the list reaches it. For example, with two fields rows one and
        // two are filled and row three stays invisible. Entries past the third are never shown.
        // INVISIBLE keeps the rows' space in the layout.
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
     * Shows one field as a name/value pair, setting the value's start margin, color and font from
     * the field and the cached defaults. A null entry hides both views of the row.
     */
    private void bindSingeField(TextView txtFieldName, TextView txtFieldValue, NapField field) {
        if (field == null) {
            txtFieldName.setVisibility(View.INVISIBLE);
            txtFieldValue.setVisibility(View.INVISIBLE);
        } else {
            ViewGroup.MarginLayoutParams valueParams = (ViewGroup.MarginLayoutParams) txtFieldValue.getLayoutParams();
            // Captures the defaults once per view and before any margin or color is changed here.
            // Otherwise a later bind could record 0 or a field's color as the default.
            if (!defaultValueMargins.containsKey(txtFieldValue)) {
                defaultValueMargins.put(txtFieldValue, valueParams.getMarginStart());
                defaultValueColors.put(txtFieldValue, txtFieldValue.getTextColors());
            }
            //填字段名
            txtFieldName.setVisibility(View.VISIBLE);
            txtFieldName.setText(field.fieldName);
            // The cached margin is what lets a named field undo an earlier zero. Example: with a
            // layout margin of 12px, a field with an empty name sets 0, and the next named field
            // on the same view sets 12 again.
            if (TextUtils.isEmpty(field.fieldName)) {
                //当fieldName为空时，间距设为0
                valueParams.setMarginStart(0);
            } else {
                // The entry was stored above if it was absent, so get returns an Integer here and
                // the unboxing does not meet null.
                valueParams.setMarginStart(defaultValueMargins.get(txtFieldValue));
            }

            //填字段值
            txtFieldValue.setVisibility(View.VISIBLE);
            txtFieldValue.setText(field.value);
            // A string that ColorParser does not accept as a color restores the view's default
            // text color.
            if (ColorParser.isColor(field.valueColor)) {
                txtFieldValue.setTextColor(ColorParser.parseColor(field.valueColor));
            } else {
                txtFieldValue.setTextColor(defaultValueColors.get(txtFieldValue));
            }
            // The font is set on every bind from the field's valueFont, so a reused view does not
            // keep a font from an earlier field.
            txtFieldValue.setTypeface(LivTypeFace.getTypeface(field.valueFont));
        }
    }
}
