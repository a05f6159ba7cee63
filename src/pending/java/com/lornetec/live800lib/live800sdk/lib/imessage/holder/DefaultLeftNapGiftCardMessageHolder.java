/*
 * Binds a gift-card message that arrives on the left side into a recycled chat row. bind styles
 * the bubble and decides whether to show the timestamp. It then sets the sender name and avatar
 * and installs a click handler that passes the card's JSON text to the config, and finally fills
 * the content. bindMessageContent loads the card image and hands up to three entries of the card's
 * field list to bindSingeField, which fills one key/value row. Each value view keeps its layout's
 * original start margin and text colors in view tags from its first bind, so later binds of the
 * same recycled view can restore them.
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
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapGiftCardMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapField;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapGiftCard;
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

public class DefaultLeftNapGiftCardMessageHolder extends IHolder<DefaultNapGiftCardMessage> {


    /**
     * Takes the views from the holder on every call, so it always writes over whatever an earlier
     * message left in the recycled row.
     */
    private void bindMessageContent(BaseViewHolder holder, DefaultNapGiftCardMessage message) {

        ImageView ivGiftCard = (ImageView) holder.getView(R.id.liv_gift_card_img);
        TextView tvKey1 = (TextView) holder.getView(R.id.liv_gift_card_field_name_1);
        TextView tvValue1 = (TextView) holder.getView(R.id.liv_gift_card_field_value_1);
        TextView tvKey2 = (TextView) holder.getView(R.id.liv_gift_card_field_name_2);
        TextView tvValue2 = (TextView) holder.getView(R.id.liv_gift_card_field_value_2);
        TextView tvKey3 = (TextView) holder.getView(R.id.liv_gift_card_field_name_3);
        TextView tvValue3 = (TextView) holder.getView(R.id.liv_gift_card_field_value_3);

        NapGiftCard giftCard = message.getGiftCard();

        // The image scale follows the card: exactly "contain" selects fitCenter, and any other
        // value, including null, selects centerCrop, because "contain".equals(null) is false.
        DrawableRequestBuilder requestBuilder = Glide.with(ivGiftCard.getContext())
                .load(giftCard.getGiftCardImg());

        if ("contain".equals(giftCard.getImgScaleType())) {
            requestBuilder = requestBuilder.fitCenter();
        } else {
            requestBuilder = requestBuilder.centerCrop();
        }

        // If the load fails, the image view shows a flat #f0f0f0 color instead of the previous
        // row's image.
        requestBuilder.error(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .into(ivGiftCard);

        List<NapField> fields = giftCard.getFields();

        // All six views are hidden before any field is bound because the row is reused. INVISIBLE
        // rather than GONE keeps each unused row's space, so a card with two fields still reserves
        // the third row.
        tvKey1.setVisibility(View.INVISIBLE);
        tvValue1.setVisibility(View.INVISIBLE);

        tvKey2.setVisibility(View.INVISIBLE);
        tvValue2.setVisibility(View.INVISIBLE);

        tvKey3.setVisibility(View.INVISIBLE);
        tvValue3.setVisibility(View.INVISIBLE);

        // A null field list leaves all three rows hidden, the same as an empty list.
        if (fields == null) {
            return;
        }

        // Only the first three fields are shown and any further entries are ignored. With a list
        // of size 2, rows 1 and 2 are filled and row 3 stays hidden.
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
     * Shows one field as a name view and a value view. A null element in the list hides both
     * views, just as a missing field does.
     */
    private void bindSingeField(TextView tvKey, TextView tvValue, NapField napField) {

        if (napField == null) {
            tvKey.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(View.INVISIBLE);
            return;
        }

        tvKey.setVisibility(View.VISIBLE);
        tvKey.setText(napField.fieldName);
        ViewGroup.MarginLayoutParams valueParams = (ViewGroup.MarginLayoutParams) tvValue.getLayoutParams();
        // The value view's own id doubles as a tag key. The start margin is stored only while the
        // tag is empty, so it remains the layout's value even after a later bind sets the margin
        // to 0.
        if (tvValue.getTag(R.id.liv_gift_card_field_value_1) == null) {
            tvValue.setTag(R.id.liv_gift_card_field_value_1, valueParams.getMarginStart());
        }
        // An empty or null field name pulls the value to the row's start by setting its start
        // margin to 0; any other name restores the cached margin.
        if (TextUtils.isEmpty(napField.fieldName)) {
            valueParams.setMarginStart(0);
        } else {
            valueParams.setMarginStart((Integer) tvValue.getTag(R.id.liv_gift_card_field_value_1));
        }

        tvValue.setVisibility(View.VISIBLE);
        tvValue.setText(napField.value);
        // The color is applied only when the string is valid; otherwise the view's original text
        // color is used.
        if (tvValue.getTag(R.id.liv_gift_card_field_value_2) == null) {
            // The colors are stored only on the first bind, so a custom color set by an earlier
            // message is never taken as the default.
            tvValue.setTag(R.id.liv_gift_card_field_value_2, tvValue.getTextColors());
        }
        if (ColorUtils.isValidColor(napField.valueColor)) {
            tvValue.setTextColor(ColorUtils.toColorInt(napField.valueColor));
        } else {
            tvValue.setTextColor((ColorStateList) tvValue.getTag(R.id.liv_gift_card_field_value_2));
        }

        // The font is picked from the field's valueFont through LivTypeFace on every bind, so a
        // font from an earlier message does not carry over.
        tvValue.setTypeface(LivTypeFace.getTypeface(napField.valueFont));
    }

    /**
     * Styles the bubble with no border, 16 content padding, a white fill and a minimum screen
     * spacing of 38, before the per-message data is applied.
     */
    @Override
    public void bind(BaseViewHolder holder, DefaultNapGiftCardMessage message, IConfig config, List<IMessage> allMessages) {

        LivLeftMessageLayout layout = (LivLeftMessageLayout) holder.getView(R.id.liv_left_message_layout);
        layout.getBubbleLayout().setMessageBubbleBorderWidth(0.0F);
        layout.getBubbleLayout().setMessageContentPadding(16.0F);
        layout.getBubbleLayout().setBubbleColor(Color.WHITE);
        layout.setLIVMsgScreenMinSpacing(38);

        // shouldShowTime decides from this row's position and the full message list. Both branches
        // set the time visibility explicitly, so a recycled row never keeps a stale timestamp.
        if (super.shouldShowTime(holder.getPosition(), allMessages)) {
            layout.showMessageTime(true);
            layout.setMessageTime(message.getCreateTime());
        } else {
            layout.showMessageTime(false);
        }

        layout.setName(message.getMsgOwnerName());
        layout.bindLeftAvatar(message.getOperatorId(), true);

        // A new listener is set on each bind and captures this bind's message and config, so a
        // reused row reports the card it currently shows.
        layout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The gift card is turned to JSON at click time, and its string form is what the
                // config receives along with the clicked view.
                JSONObject object = message.getGiftCard().toJSONObject();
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
