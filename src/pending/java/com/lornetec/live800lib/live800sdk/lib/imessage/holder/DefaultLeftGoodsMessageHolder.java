/*
 * Binds a left-side goods message. The time header, name and avatar come from IHolder helpers, and
 * the product image is loaded through config. A description line and a styled price line follow:
 * the current price appears in the price colour and, when the original price parses to a positive
 * number, a struck-through original price comes after it. One GoodsClickListener per holder is
 * shared by every bound bubble. Each bubble carries its message as a tag keyed by its own view id,
 * and the listener reads it back on click to build a LIVProductInfo for
 * config.onClickGoodsMessage. The listener's config comes from the first bind that finds it null.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultGoodsMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.lornetec.live800lib.live800sdk.message.chat.LIVProductInfo;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class DefaultLeftGoodsMessageHolder extends IHolder<DefaultGoodsMessage> {
  /**
   * A single listener serves every row of this holder; which message was clicked comes from the
   * view tag, not from the listener.
   */
  private GoodsClickListener goodsClickListener = new GoodsClickListener();

  /**
   * 绑定点击监听
   */
  private void bindClickListener(final RelativeLayout clickLayout, final DefaultGoodsMessage message) {
    // The tag key is the view's own id, and onClick reads it back with view.getId(), so both sides
    // must use the same key.
    clickLayout.setTag(clickLayout.getId(), message);
    clickLayout.setOnClickListener(goodsClickListener);
  }

  /**
   * 绑定商品描述文本和产品编号文本
   */
  private void bindGoodsDesc(TextView tvGoodsDesc, String description, String code) {
    //商品描述和产品编码
    String desc = (TextUtils.isEmpty(description) ? "" : description) + " " + (TextUtils.isEmpty(code) ? "" : code);

    tvGoodsDesc.setText(desc);
  }

  /**
   * 绑定商品价格文本
   */
  private void bindGoodsPrice(TextView tvGoodsPrice, String strPriceNow, String strPriceNew) {
    //字体颜色值获取
    Resources resources = tvGoodsPrice.getContext().getResources();
    SpannableStringBuilder goodsPriceText = new SpannableStringBuilder();

    //以人民币显示现价
    float priceNow = -1f;
    float priceNew = -1f;
    try {
      priceNow = Float.parseFloat(strPriceNow);
    } catch (Exception ignored) {
    }
    if (priceNow > 0f) {
      strPriceNow = String.format(Locale.CHINA, "\u00a5%.2f", priceNow);
    }

    SpannableString nowString = new SpannableString(strPriceNow);
    int colorPrice = resources.getColor(AppResources.ColorResources.goodsPriceColor);
    nowString.setSpan(new ForegroundColorSpan(colorPrice), 0, nowString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    goodsPriceText.append(nowString);

    //特价商品
    try {
      priceNew = Float.parseFloat(strPriceNew);
    } catch (Exception ignored) {
    }
    // The original price is added only when it parses to a positive number; otherwise neither it
    // nor the separating space is appended.
    if (priceNew > 0f) {
      goodsPriceText.append(" ");
      String strNewPrice = String.format(Locale.CHINA, "\u00a5%.2f", priceNew);
      SpannableString newString = new SpannableString(strNewPrice);
      newString.setSpan(new StrikethroughSpan(), 0, strNewPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      int colorNewPrice = resources.getColor(AppResources.ColorResources.goodsOriginalPriceColor);
      newString.setSpan(new ForegroundColorSpan(colorNewPrice), 0, strNewPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      goodsPriceText.append(newString);
    }

    tvGoodsPrice.setText(goodsPriceText);
  }

  /**
   * 消息气泡点击事件
   */
  @NBSInstrumented
  public static class GoodsClickListener implements View.OnClickListener {
    private IConfig config;

    /**
     * Private constructor, so the only instance is the one each holder creates for itself.
     */
    private GoodsClickListener() {
    }

    public IConfig getConfig() {
      return config;
    }

    public void setConfig(IConfig config) {
      this.config = config;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object tag = view.getTag(view.getId());
        if (tag instanceof DefaultGoodsMessage) {
            DefaultGoodsMessage goodsMessage = (DefaultGoodsMessage) tag;
            //使用LIVProductInfo承载商品数据，传给APP开发者
            if (config != null) {
                LIVProductInfo productInfo = new LIVProductInfo();
                productInfo.setCode(goodsMessage.getCode());
                // The description becomes the product name, and the current price becomes the
                // price; the original price is not passed on.
                productInfo.setName(goodsMessage.getDescription());
                productInfo.setPicUrl(goodsMessage.getPreviewImageUrl());
                productInfo.setPrice(goodsMessage.getPrice());
                productInfo.setDetailUrl(goodsMessage.getTargetUrl());
                config.onClickGoodsMessage(view, productInfo);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
  }

  @Override
  public void bind(BaseViewHolder holder, DefaultGoodsMessage data, IConfig config, List<IMessage> messageList) {
    ViewGroup rlMsgTime = (ViewGroup) holder.getView(AppResources.Id.msgTimeLayout);
    TextView tvMsgTime = (TextView) holder.getView(AppResources.Id.msgTime);
    TextView tvLeftMessageName = (TextView) holder.getView(AppResources.Id.leftMessageName);
    RoundRectImageView leftMessageAvatar = (RoundRectImageView) holder.getView(AppResources.Id.leftMessageAvatar);
    RelativeLayout rlMsgBubbleLayout = (RelativeLayout) holder.getView(AppResources.Id.goodsBubbleLayout);
    ImageView ivProductImg = (ImageView) holder.getView(AppResources.Id.goodsImage);
    TextView tvGoodsDesc = (TextView) holder.getView(AppResources.Id.goodsDesc);
    TextView tvGoodsPrice = (TextView) holder.getView(AppResources.Id.goodsPrice);

    super.setTimeViewLayoutParams(rlMsgTime, config.getChatUIConfig());
    super.bindTime(holder.getPosition(), rlMsgTime, tvMsgTime, data, messageList, config);
    super.setLeftNameViewLayoutParams(tvLeftMessageName, config.getChatUIConfig());
    super.setLeftAvatarLayoutParams(leftMessageAvatar, config.getChatUIConfig());
    super.showAvatar(data.getOperatorId(), leftMessageAvatar, true);

    config.loadDisplayFile(ivProductImg, data.getPreviewImageUrl(), AppResources.DrawableIds.goodsDefaultImage);

    bindGoodsDesc(tvGoodsDesc, data.getDescription(), data.getCode());
    bindGoodsPrice(tvGoodsPrice, data.getPrice(), data.getOriginalPrice());
    bindClickListener(rlMsgBubbleLayout, data);

    // Only the first bind that finds the config unset supplies it; later binds keep that first
    // config.
    if (goodsClickListener.getConfig() == null) {
      goodsClickListener.setConfig(config);
    }
  }
}
