/*
 * Binds a left-side coupon message onto a LivLeftMessageLayout. The bubble is restyled on each
 * bind with no border, a white colour and fixed padding. The time is shown only when
 * shouldShowTime allows it for this position, and the name and avatar are bound from the message.
 * bindMessageContent then fills the coupon image, info texts with their typefaces, and the expiry
 * line. Tapping the bubble passes the coupon, serialised as a JSON string, to
 * iConfig.onCustomMessageClicked.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.LivTypeFace;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.DefaultNapCouponMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapCoupon;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

/**
 * 优惠券消息
 */
public class DefaultLeftNapCouponMessageHolder extends IHolder<DefaultNapCouponMessage> {

  /**
   * Paddings of 16, 16, 16 and 8 dp are converted to pixels once, when the class loads, and shared
   * by every binding.
   */
  private static int dp16 = DensityUtils.dpToPx(16);
  private static int dp8 = DensityUtils.dpToPx(8);
  private static int[] bubblePadding = { dp16, dp16, dp16, dp8 };

  private void bindMessageContent(BaseViewHolder holder, DefaultNapCouponMessage defaultNapCouponMessage) {
    ImageView couponImg = (ImageView) holder.getView(AppResources.Id.icon);
    TextView couponInfo = (TextView) holder.getView(AppResources.Id.info);
    TextView couponAdditionalInfo = (TextView) holder.getView(AppResources.Id.additionInfo);
    TextView couponExpireDate = (TextView) holder.getView(AppResources.Id.expireDate);

    NapCoupon coupon = defaultNapCouponMessage.getCoupon();
    // When the coupon image fails to load, a flat colour drawable is shown in its place.
    Glide.with(couponImg.getContext())
        .load(coupon.getCouponImg())
        .error(new ColorDrawable(Color.parseColor("#f0f0f0")))
        .into(couponImg);
    couponInfo.setText(coupon.getInfo());
    // Each text's typeface is looked up from the font key the coupon carries for it.
    couponInfo.setTypeface(LivTypeFace.getTypeface(coupon.getInfoFont()));
    couponAdditionalInfo.setText(coupon.getAdditionalInfo());
    couponAdditionalInfo.setTypeface(LivTypeFace.getTypeface(coupon.getAdditionalInfoFont()));
    // The expiry date is inserted into a string resource as its format argument.
    couponExpireDate.setText(
        couponExpireDate.getResources().getString(AppResources.StringRes.coupon_msg_expire_warning, coupon.getExpireDate()));
  }

  @Override
  public void bind(BaseViewHolder holder, final DefaultNapCouponMessage defaultNapCouponMessage, final IConfig iConfig,
      List<IMessage> messageList) {
    LivLeftMessageLayout messageLayout = (LivLeftMessageLayout) holder.getView(AppResources.Id.message_layout);
    messageLayout.getBubbleLayout().setMessageBubbleBorderWidth(0);
    messageLayout.getBubbleLayout().setMessageContentPadding(bubblePadding);
    messageLayout.getBubbleLayout().setBubbleColor(Color.WHITE);
    // The time is hidden explicitly in the other branch, so a time shown by an earlier binding of
    // this layout does not remain.
    if (shouldShowTime(holder.getPosition(), messageList)) {
        messageLayout.showMessageTime(true);
      messageLayout.setMessageTime(defaultNapCouponMessage.getCreateTime());
    } else {
      messageLayout.showMessageTime(false);
    }
      messageLayout.setName(defaultNapCouponMessage.getMsgOwnerName());
      messageLayout.bindLeftAvatar(defaultNapCouponMessage.getOperatorId(), true);

    // A new listener is attached on each bind and captures this message, so a click reports the
    // coupon currently bound.
    messageLayout.getBubbleLayout().setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The coupon is turned into JSON at click time, so it reflects the coupon's state when
        // tapped, and it is passed on as a string.
        JSONObject couponJson = defaultNapCouponMessage.getCoupon().toJSONObject();
        iConfig.onCustomMessageClicked(v,
            !(couponJson instanceof JSONObject) ? couponJson.toString()
                : NBSJSONObjectInstrumentation.toString(couponJson));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    bindMessageContent(holder, defaultNapCouponMessage);
  }
}
