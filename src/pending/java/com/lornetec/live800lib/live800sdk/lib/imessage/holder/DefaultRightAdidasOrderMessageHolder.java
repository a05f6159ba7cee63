/*
 * Binds a sent order card in a right-aligned chat row. It configures the bubble with a fixed end
 * margin, the right bubble image, a zero border, white fill and a fixed width. It shows the time
 * by the shared shouldShowTime rule and wires resend and card-tap handlers, then fills the order
 * image, id, title and price. Taps hand the order as a JSON string to IConfig.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.res.Resources;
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
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.AdidasOrder;
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.DefaultAdidasOrderMessage;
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

public class DefaultRightAdidasOrderMessageHolder extends IHolder<DefaultAdidasOrderMessage> {
  /**
   * Static all-zero border shared by every instance and passed to each bubble on bind.
   */
  private static int[] bubblePadding = new int[]{0, 0, 0, 0};

  @Override public void bind(BaseViewHolder holder, DefaultAdidasOrderMessage defaultAdidasOrderMessage, final IConfig iConfig,
      List<IMessage> messageList) {
    final LivRightMessageLayout rootView = holder.getView(AppResources.Id.rootView);

    LivBubbleMessageLayout bubbleLayout = rootView.getBubbleLayout();
    ViewGroup.MarginLayoutParams bubbleLayoutParams = (ViewGroup.MarginLayoutParams) bubbleLayout.getLayoutParams();
    // The 7dp end margin is converted with DensityUtils and written straight into the existing
    // layout params.
    bubbleLayoutParams.setMarginEnd(DensityUtils.dp2px(7.0F));

    int bubbleBackgroundId = AppResources.DrawableIds.rightBubble;

    // The bubble resource is reset only when it differs from the one the recycled layout already
    // holds.
    if (bubbleBackgroundId != bubbleLayout.getBubbleResourceId()) {
      bubbleLayout.setBubbleResource(bubbleBackgroundId, null);
    }
    bubbleLayout.setMessageBubbleBorder(bubblePadding);
    bubbleLayout.setBubbleColor(Color.WHITE);
    // Fixed card width applied on every bind, regardless of content length.
    rootView.setBubbleLayoutWidth(254.0F);
    // Uses the base holder's timestamp rule with this row's position against the full message
    // list.
    if (super.shouldShowTime(holder.getPosition(), messageList)) {
      rootView.showMessageTime(true);
      rootView.setMessageTime(defaultAdidasOrderMessage.getCreateTime());
    } else {
      rootView.showMessageTime(false);
    }
    // The status drives the row's indicator, and the resend listener resends by message id when
    // tapped.
    rootView.setMessageStatus(defaultAdidasOrderMessage.getMessageStatus(), new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        iConfig.reSendCustomMessage(defaultAdidasOrderMessage.getId(), defaultAdidasOrderMessage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    rootView.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The order is serialized to JSON at tap time, so the string reflects the order's state
        // when clicked, not when bound.
        JSONObject object = defaultAdidasOrderMessage.getOrder().toJSONObject();
        iConfig.onCustomMessageClicked(v,
            !(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString(object));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    bindMessageContent(holder, defaultAdidasOrderMessage);
  }

  /**
   * Fills the card's views from the message's order: the image loads asynchronously and the id and
   * total price go through string resources.
   */
  private void bindMessageContent(BaseViewHolder holder, DefaultAdidasOrderMessage defaultAdidasOrderMessage) {
    TextView orderIdView = holder.getView(AppResources.Id.orderIdView);
    TextView titleView = holder.getView(AppResources.Id.titleView);
    ImageView imageView = holder.getView(AppResources.Id.imageView);
    TextView priceView = holder.getView(AppResources.Id.priceView);
    AdidasOrder order = defaultAdidasOrderMessage.getOrder();

    // A light grey placeholder is shown when the image fails to load, keeping the card's image
    // area filled.
    ColorDrawable failedDrawable = new ColorDrawable(Color.parseColor("#f0f0f0"));
    //noinspection ConstantConditions
    Glide.with(imageView.getContext())
        .load(order.getImgUrl())
        .centerCrop()
        .error(failedDrawable)
        .into(imageView);

    // The id and total price are inserted into localized format strings rather than shown raw,
    // while the title is set as is.
    Resources resources = imageView.getContext().getResources();
    orderIdView.setText(resources.getString(AppResources.StringRes.orderIdFormat, order.getOrderId()));
    titleView.setText(order.getTitle());
    priceView.setText(resources.getString(AppResources.StringRes.totalPriceFormat, order.getTotalPrice()));
  }
}
