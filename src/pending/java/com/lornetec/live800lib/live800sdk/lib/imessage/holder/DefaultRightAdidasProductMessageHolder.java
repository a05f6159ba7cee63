/*
 * Renders a product card inside the right-side message layout. bind first styles the shared
 * layout: a 7dp end margin, the product background, zero border values, a white fill and a width
 * of 254. It then shows or hides the timestamp and installs a resend action and a bubble tap
 * action. Last, bindMessageContent fills the image, name and price from the message's product.
 * Each bind sets every styled property and both listeners again, so a reused view keeps no look or
 * click target from the message it showed before.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.AdidasProduct;
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.DefaultAdidasProductMessage;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivBubbleMessageLayout;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class DefaultRightAdidasProductMessageHolder extends IHolder<DefaultAdidasProductMessage> {
    /**
     * Four zeros passed to setMessageBubbleBorder on every bind. The array is static, so all
     * instances share it, and changing an element changes every product bubble.
     */
    private static int[] bubblePadding = new int[]{0, 0, 0, 0};

    @Override
    public void bind(BaseViewHolder holder, final DefaultAdidasProductMessage defaultAdidasProductMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivRightMessageLayout livRightMessageLayout = holder.getView(AppResources.id.liv_right_message_layout);
        LivBubbleMessageLayout livBubbleMessageLayout = livRightMessageLayout.getBubbleLayout();

        ((ViewGroup.MarginLayoutParams) livBubbleMessageLayout.getLayoutParams()).setMarginEnd(DensityUtils.dp2px(7f));
        // Compares against the bubble's current resource id, so a rebind that already has this
        // background skips setBubbleResource.
        if(AppResources.drawable.liv_product_custom_msg_bg != livBubbleMessageLayout.getBubbleResourceId()){
            livBubbleMessageLayout.setBubbleResource(AppResources.drawable.liv_product_custom_msg_bg, null);
        }

        livBubbleMessageLayout.setMessageBubbleBorder(bubblePadding);
        livBubbleMessageLayout.setBubbleColor(Color.WHITE);
        //对bubble宽度的处理
        livRightMessageLayout.setBubbleLayoutWidth(254f);

        // shouldShowTime is inherited and decides from the adapter position and the whole list.
        // Both branches set visibility, so a timestamp left from an earlier bind is hidden again.
        boolean isShowTime = shouldShowTime(holder.getPosition(), messageList);
        if (isShowTime) {
            livRightMessageLayout.showMessageTime(true);
            livRightMessageLayout.setMessageTime(defaultAdidasProductMessage.getCreateTime());
        } else {
            livRightMessageLayout.showMessageTime(false);
        }

        // The listener given with the status is the retry action: it resends this message through
        // iConfig under its id. It is created on each bind, so it captures the message currently
        // shown.
        livRightMessageLayout.setMessageStatus(defaultAdidasProductMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.reSendCustomMessage(defaultAdidasProductMessage.getId(), defaultAdidasProductMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        livRightMessageLayout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap on the bubble turns the product into a JSON string and hands it, with the
                // tapped view, to onCustomMessageClicked. What the tap then does is left to the
                // IConfig implementation.
                JSONObject productJson = defaultAdidasProductMessage.getProduct().toJSONObject();
                iConfig.onCustomMessageClicked(v, productJson instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(productJson) : productJson.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindMessageContent(holder, defaultAdidasProductMessage);
    }

    private void bindMessageContent(BaseViewHolder holder, DefaultAdidasProductMessage defaultAdidasProductMessage) {
        ImageView imgImage = holder.getView(AppResources.id.liv_adidas_product_img);
        TextView txtDescription = holder.getView(AppResources.id.liv_adidas_product_description);
        TextView txtPrice = holder.getView(AppResources.id.liv_adidas_product_price);
        AdidasProduct product = defaultAdidasProductMessage.getProduct();
        // Center-crops the picture into the view. If loading fails, Glide shows a flat
        // ColorDrawable parsed from the hex string instead.
        Glide.with(imgImage.getContext()).load(product.getPicUrl()).centerCrop().error(new ColorDrawable(Color.parseColor("#f0f0f0"))).into(imgImage);
        // Name and price are set without an empty check, so an empty or null value clears the text
        // left from an earlier bind.
        txtDescription.setText(product.getName());
        txtPrice.setText(product.getPrice());
    }
}
