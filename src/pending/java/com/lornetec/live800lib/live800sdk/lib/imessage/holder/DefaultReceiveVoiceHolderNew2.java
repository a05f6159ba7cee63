/*
 * Binds a received voice message into one chat row. It sizes the voice strip from the message
 * length, wires tap-to-play, decides whether a timestamp shows, lays out the avatar, name, root
 * and bubble from ChatUIConfig, and toggles the sending and resend indicators by status. The
 * VoicePlayer is stored on the message rather than on the row, so each bind re-attaches it to the
 * current views and restores the playing or paused icon. The timestamp decision must come before
 * setRootViewLayoutParams, which uses it for the top margin. The theme tint runs last because it
 * tints the background that setBubbleBackground has just set.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ExposedApi;
import annotation.UiThread;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVoiceMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.VoicePlayer;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.EvaluationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.VoiceImageView;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class DefaultReceiveVoiceHolderNew2 extends IHolder<DefaultVoiceMessage1> {
  @Override public void bind(final com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, final DefaultVoiceMessage1 defaultVoiceMessage,
      final com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig iConfig, List<IMessage> messageList) {
    helper.convertView.getContext();
    VoiceImageView voicePlayView = helper.getView(AppResources.Id.voiceView);
    ImageView playView = helper.getView(AppResources.Id.playView);
    // Runs before the click listener is set up, because it creates the message's VoicePlayer if
    // absent, and the tap handler reads that player back without a null check.
    initVoicePlayer(defaultVoiceMessage, iConfig, voicePlayView, playView);
    ChatUIConfig chatUIConfig = iConfig.getChatUIConfig();
    //notice: id要与布局中id一致，否则会崩溃
    ViewGroup bubbleView = helper.getView(AppResources.Id.bubbleView);
    ViewGroup.LayoutParams voiceLayoutParams = voicePlayView.getLayoutParams();

    // Integer division truncates, so 2500 becomes 2 and anything below 1000 becomes 0, which both
    // hides the duration label and gives the full-width case below.
    long duration = defaultVoiceMessage.getDurationTime() / 1000;
    int minWidth = DensityUtils.dp2px(52.0F);//最小宽度
    int maxWidth = DensityUtils.dp2px(160.0F);//最大宽度
    // Worked numbers with max 160dp and min 52dp: 1 and 2 seconds give about 46dp and 50dp, so the
    // minimum applies; 3 seconds gives about 53dp; 10 seconds gives 80dp; a zero duration returns
    // the full 160dp.
    int currWidth = getVoiceMessageWidthByDuration(maxWidth, duration);
    voiceLayoutParams.width = Math.max(currWidth, minWidth);

    TextView tvDuration = helper.getView(AppResources.Id.durationView);
    // A zero duration has nothing useful to show, so the label is removed from layout instead of
    // reading 0'.
    if (duration <= 0) {
      tvDuration.setVisibility(View.GONE);
    } else {
      tvDuration.setVisibility(View.VISIBLE);
      // Locale.US keeps ASCII digits whatever the device language, so 12 renders as 12'.
      tvDuration.setText(String.format(Locale.US, "%d'", duration));
    }

    // Tapping the message marks it read and hides the unread mark even when there is no audio
    // path; playback is toggled only when a path exists.
    helper.setOnClickListener(AppResources.Id.messageView, new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        defaultVoiceMessage.setRead(true);
        helper.setVisible(AppResources.Id.unreadView, false);
        if (!TextUtils.isEmpty(defaultVoiceMessage.getPath())) {
          VoicePlayer voicePlayer = defaultVoiceMessage.getVoicePlayer();
          // The choice follows the player's own state, not the message's play flag, so the flag is
          // overwritten to match the action taken.
          if (voicePlayer.isPlaying()) {
            defaultVoiceMessage.setPlay(false);
            voicePlayer.stop();
          } else {
            defaultVoiceMessage.setPlay(true);
            voicePlayer.play();
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    final int position = helper.getPosition();
    RelativeLayout rootView = helper.getView(AppResources.Id.rootView);
    TextView timeTextView = helper.getView(AppResources.Id.timeTextView);
    boolean shouldShowTimestamp = defaultVoiceMessage.isForceDisplayTimestamp();
    // Shows the time for the first row, when this message is more than 60000 after the previous
    // one in messageList, or when forced. For example, 90000 after the previous message shows it,
    // but exactly 60000 does not. The position == 0 test comes first so get(position - 1) is never
    // called with -1, and the check relies on position indexing messageList.
    if (position == 0 || defaultVoiceMessage.getCreateTime() - messageList.get(position - 1).getCreateTime() > 60 * 1000
            || shouldShowTimestamp) {
      // Reassigned so the flag reflects what is actually displayed, because
      // setRootViewLayoutParams reserves vertical space from it.
      shouldShowTimestamp = true;
      timeTextView.setVisibility(View.VISIBLE);
      timeTextView.setText(TimeUtil.getFriendlyTimeSpanByNow(defaultVoiceMessage.getCreateTime()));
      // The background is cleared explicitly when disabled, so a recycled row does not keep one
      // from an earlier bind.
      if (ChatConfig.getInstance().showTimeBackground) {
        int timeTextViewResId = AppResources.DrawableIds.timeBackground;
        timeTextView.setBackgroundResource(timeTextViewResId);
      } else {
        timeTextView.setBackground(null);
      }
    } else {
      timeTextView.setVisibility(View.GONE);
      shouldShowTimestamp = false;
    }

    // 设置时间的布局属性
    setTimeViewLayoutParams(helper, chatUIConfig);
    //设置头像布局属性
    setAvatarLayoutParams(helper, chatUIConfig);
    //设置客服昵称布局属性
    setNameViewLayoutParams(helper, chatUIConfig);
    //设置rootView的布局属性（主内容显示在头像右边）
    setRootViewLayoutParams(helper, chatUIConfig, shouldShowTimestamp, false);
    //设置语音消息气泡的背景
    setBubbleBackground(helper, chatUIConfig);
    //设置messageView相关布局距离
    setMessageRelativeLayoutPadding(helper, chatUIConfig);
    //设置contentView相关布局距离
    setMessageContentRelativeLayoutPadding(helper, chatUIConfig);

    // Shows or hides the evaluation view for this message; done before the status switch, which is
    // independent of it.
    bindEvaluation(helper, iConfig, defaultVoiceMessage);

    // 根据消息状态切换发送中/重新接收视图
    int status = defaultVoiceMessage.getMessageStatus();
    // Status 5 shows only the sending view, 7 shows only the resend view, and 4 and 6 hide both;
    // any other value changes neither view.
    switch (status) {
      case 6:
        helper.setVisible(AppResources.Id.sendingView, false).setVisible(AppResources.Id.resendView, false);
        break;
      case 7:
        helper.setVisible(AppResources.Id.sendingView, false).setVisible(AppResources.Id.resendView, true);
        break;
      case 5:
        helper.setVisible(AppResources.Id.sendingView, true).setVisible(AppResources.Id.resendView, false);
        break;
      case 4:
        helper.setVisible(AppResources.Id.sendingView, false).setVisible(AppResources.Id.resendView, false);
        break;
    }

    ImageView avatarView = helper.getView(AppResources.Id.avatarView);
    // The visibility is set on both branches so a recycled row never keeps the previous message's
    // avatar state.
    if (chatUIConfig.isAvatarEnable()) {//设置头像
      avatarView.setVisibility(View.VISIBLE);
      showAvatar(defaultVoiceMessage.getOperatorId(), avatarView, true);
    } else {
      avatarView.setVisibility(View.GONE);
    }

    // The position is read when the click happens, not captured at bind time, so it stays correct
    // if rows shift after binding.
    helper.setOnClickListener(AppResources.Id.resendView, new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        iConfig.reReceiveMediaMessage(helper.getPosition(), defaultVoiceMessage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // A tap on the row outside the message view is reported as a blank-area click.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        iConfig.onClickBlank();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // Must stay after setBubbleBackground, since it tints whatever background drawable the bubble
    // currently holds.
    initThemeColor(helper,chatUIConfig,bubbleView,tvDuration);
  }

  /**
   * Applies avatar size, corner radius and margins, converting each config value from dp to px.
   * Width and height both come from the avatar width, so the avatar is square. When avatars are
   * disabled it returns early, leaving the params untouched; the view is hidden by bind in that
   * case.
   */
  @UiThread
  private void setAvatarLayoutParams(com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, ChatUIConfig chatUIConfig){
    //未开启头像时不处理
    if(!chatUIConfig.isAvatarEnable()){
      return;
    }
    int avatarMarginLeft = chatUIConfig.getLIVScreenAvatarSpacing();
    int avatarWidth = chatUIConfig.getLIVAvatarWidth();
    int avatarCorner = chatUIConfig.getLIVAvatarCornerRadius();
    int avatarHMargin = chatUIConfig.getLIVAvatarMsgSpacing();
    int avatarVMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();

    RoundRectImageView imageView = helper.getView(AppResources.Id.avatarView);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
    layoutParams.width = SizeUtils.dp2px(imageView.getContext(), avatarWidth);
    layoutParams.height = SizeUtils.dp2px(imageView.getContext(),avatarWidth);
    imageView.setRoundPx(SizeUtils.dp2px(imageView.getContext(),avatarCorner));
    layoutParams.leftMargin = SizeUtils.dp2px(imageView.getContext(),avatarMarginLeft);
    layoutParams.topMargin = SizeUtils.dp2px(imageView.getContext(),avatarVMargin);
    layoutParams.rightMargin = SizeUtils.dp2px(imageView.getContext(),avatarHMargin);
  }

  /**
   * Sets the name's top margin from the time-to-name spacing and its left margin from the bubble's
   * angle width, both converted from dp.
   */
  private void setNameViewLayoutParams(com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, ChatUIConfig chatUIConfig){
    TextView textView = helper.getView(AppResources.Id.nameView);
    int nameViewVMargin = chatUIConfig.getLIVTimeNameVSpacing();
    int nameViewHMargin = chatUIConfig.getLIVMsgBgImageAngleWidth();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
    layoutParams.topMargin = SizeUtils.dp2px(textView.getContext(),nameViewVMargin);
    layoutParams.leftMargin = SizeUtils.dp2px(textView.getContext(),nameViewHMargin);
    textView.setLayoutParams(layoutParams);
  }

  /**
   * Positions the message body to the right of the avatar and reserves top space for the
   * timestamp, welcome tip and name gap. bind always passes false for isWellcomeTipShow, so that
   * branch is not taken from this file.
   */
  private void setRootViewLayoutParams(BaseViewHolder helper, ChatUIConfig chatUIConfig, boolean shouldShowTimestamp,boolean isWellcomeTipShow){
    RelativeLayout rootView = helper.getView(AppResources.Id.rootView);
    //指定消息之间的距离边距
    int bottomMargin = chatUIConfig.getLIVMsgBodyMarginBottom();//消息之间距离
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
    int avatarHMargin = chatUIConfig.getLIVAvatarMsgSpacing();
    int avatarWidth = chatUIConfig.getLIVAvatarWidth();
    int avatarMarginLeft = chatUIConfig.getLIVScreenAvatarSpacing();
    int avatarVMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();//气泡顶部避让头像顶部的距离，如果为负数说明气泡名字需要顶格
    int nameTimeGap = chatUIConfig.getLIVTimeNameVSpacing();//昵称与时间之间的间距
    int timeMarginTop = chatUIConfig.getLIVTimeMarginTop();
    // Example in dp: screen spacing 10, avatar 40 and spacing 8 give a left margin of 58 with
    // avatars on, and 18 with them off.
    int leftMargin = chatUIConfig.isAvatarEnable()?avatarHMargin + avatarWidth:avatarHMargin;
    layoutParams.leftMargin = SizeUtils.dp2px(rootView.getContext(), leftMargin + avatarMarginLeft);//左边距
    layoutParams.bottomMargin = SizeUtils.dp2px(rootView.getContext(), bottomMargin);//消息底部距

    // Each term is converted to px separately and summed, so rounding happens per term. Example:
    // time margin 10 with a gap of 5 gives dp2px(30) plus dp2px(5).
    int topMargin = 0;// 不显示时间时从0开始累加
    if(shouldShowTimestamp){// 显示时间时增加时间上边距再加20dp
      topMargin += SizeUtils.dp2px(rootView.getContext(),timeMarginTop + 20);
    }
    if(isWellcomeTipShow){// 显示欢迎语时增加20dp
      topMargin += SizeUtils.dp2px(rootView.getContext(), 20);
    }
    topMargin += SizeUtils.dp2px(rootView.getContext(), nameTimeGap);
    boolean isNameTop = false;
    // A negative offset means the bubble aligns to the avatar's top. The top margin is then raised
    // to at least its absolute value, so with an offset of -40 and a computed margin of 5dp the
    // result is 40dp.
    if(avatarVMargin < 0){// 气泡需要顶格
      isNameTop = true;
    }
    if(isNameTop){
      if(topMargin < SizeUtils.dp2px(rootView.getContext(), Math.abs(avatarVMargin))){
        topMargin = SizeUtils.dp2px(rootView.getContext(), Math.abs(avatarVMargin));
      }
    }
    layoutParams.topMargin = topMargin;
    rootView.setLayoutParams(layoutParams);
  }

  /**
   * Uses the config's receiving-side bubble image; initThemeColor may tint it afterwards.
   */
  private void setBubbleBackground(BaseViewHolder helper, ChatUIConfig chatUIConfig){
    int backgroundResId = chatUIConfig.getLIVMsgBgImageForReceiving();
    RelativeLayout layout = helper.getView(AppResources.Id.bubbleView);
    layout.setBackgroundResource(backgroundResId);
  }

  /**
   * Applies the configured padding as left, top, right, bottom in dp, adding the bubble's angle
   * width to the left side only. A null array leaves the existing padding, and a non-null array
   * needs at least four entries.
   */
  private void setMessageRelativeLayoutPadding(BaseViewHolder helper, ChatUIConfig chatUIConfig){
    RelativeLayout relativeLayout = helper.getView(AppResources.Id.messageView);
    Context context = relativeLayout.getContext();
    int angleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();
    int[] margins = chatUIConfig.getLIVVoiceMsgViewMargin();
    if(margins != null){
      relativeLayout.setPadding(SizeUtils.dp2px(context,margins[0]+angleWidth),SizeUtils.dp2px(context,margins[1]),SizeUtils.dp2px(context,margins[2]),SizeUtils.dp2px(context,margins[3]));
    }
  }

  /**
   * Same dp-to-px padding for the inner content view, without the angle-width offset; null keeps
   * the current padding.
   */
  private void setMessageContentRelativeLayoutPadding(BaseViewHolder helper, ChatUIConfig chatUIConfig){
    RelativeLayout relativeLayout = helper.getView(AppResources.Id.contentView);
    Context context = relativeLayout.getContext();
    int[] margins = chatUIConfig.getLIVVoiceMsgContentViewMargin();
    if(margins != null){
      relativeLayout.setPadding(SizeUtils.dp2px(context,margins[0]),SizeUtils.dp2px(context,margins[1]),SizeUtils.dp2px(context,margins[2]),SizeUtils.dp2px(context,margins[3]));
    }
  }

  /** 根据语音时长,计算控件的宽度。 */
  private int getVoiceMessageWidthByDuration(int maxWidth, long duration) {
    // A non-positive duration gives full width rather than the minimum, so untimed clips get the
    // widest bubble.
    if (duration <= 0) {
      return maxWidth;
    }
    double sigmoid;
    // y = 1 / (1 + e^(-0.1 * (x - 10)))
    sigmoid = 1 / (1 + Math.exp(-0.1 * (duration - 10)));
    // For any finite duration the logistic value lies in (0, 1], and very long clips round to
    // exactly 1.0. So the else branch guards only non-finite results.
    if (sigmoid > 0.0 && sigmoid <= 1.0) {
      // Truncated to int; for example 160dp in px times 0.5 at 10 seconds gives half the maximum.
      return (int) (maxWidth * sigmoid);
    } else {
      return maxWidth;
    }
  }

  /**
   * Creates or reuses the message's player and replaces its listener so callbacks update this
   * message's play flag and icon. It applies the tint and animation frames, binds the current
   * row's views, and then sets the icon and animation from the player's state. View binding must
   * precede the state restore so the animation runs on this row's views.
   */
  private void initVoicePlayer(final DefaultVoiceMessage1 defaultVoiceMessage, IConfig iConfig, VoiceImageView voicePlayView, ImageView playView) {
    VoicePlayer voicePlayer = defaultVoiceMessage.getVoicePlayer();
    // Created once per message, and the file path is set only at creation. Storing the player on
    // the message lets it survive row recycling.
    if (voicePlayer == null) {
      voicePlayer = new VoicePlayer();
      voicePlayer.setFilePath(defaultVoiceMessage.getPath());
      defaultVoiceMessage.setVoicePlayer(voicePlayer);
    }
    // The listener is replaced on every bind, and it updates whichever ImageView the player passes
    // back. A null view only updates the flag.
    voicePlayer.setVoiceListener(new VoicePlayer.VoiceListener() {
      @Override public void onStart(@ExposedApi ImageView player) {
        defaultVoiceMessage.setPlay(true);
        if (player != null){
          player.setImageDrawable(getVoicePlayingDrawable());
        }
      }

      @Override public void onStop(@ExposedApi ImageView player) {
        defaultVoiceMessage.setPlay(false);
        if (player != null){
          player.setImageDrawable(getVoicePauseDrawable());
        }
      }
    });
    // 设置播放图标及语音动画的颜色
    voicePlayer.setTintColor(LiveSdkManager.getInstance().getUiConfig().getLIVReceivedVoiceMsgPlayingColor());
    // 设置是否允许修改图标及语音动画的颜色
    voicePlayer.setTintEnable(true);

    int[] frameResourceIDs = iConfig.getChatUIConfig().getVoiceMsgAnimationImages();
    int duration = iConfig.getChatUIConfig().getVoiceMsgAnimationDuration();
    // Frames are set only when at least one frame and a positive duration are configured;
    // otherwise no frames are set here.
    if (frameResourceIDs != null && frameResourceIDs.length > 0 && duration > 0){
      voicePlayer.setVoiceFrames(iConfig.getChatUIConfig().getVoiceMsgAnimationImages(), iConfig.getChatUIConfig().getVoiceMsgAnimationDuration());
    }
    // 声音动画适配位置
    voicePlayer.setScaleFitType(VoiceImageView.ScaleFitType.FIT_LEFT);
    // 绑定播放 View
    voicePlayer.bindVoiceImageView(voicePlayView);
    // 绑定开始按钮 View
    voicePlayer.bindPlayImageView(playView);

    // 设置播放状态
    if (voicePlayer.isPlaying()) {
      // Restores the playing icon and animation when a row is rebound while its audio is still
      // playing.
      playView.setImageDrawable(getVoicePlayingDrawable());
      voicePlayer.startAnimation();
    } else {
      // Otherwise it shows the pause icon and stops any animation left on a reused view.
      playView.setImageDrawable(getVoicePauseDrawable());
      voicePlayer.stopAnimation();
    }
    voicePlayer.showDefault();
  }

  /**
   * Builds a new tinted drawable on each call, using the received-message playing color also
   * applied to the player.
   */
  private Drawable getVoicePauseDrawable() {
    return DrawableCompatUtil.tintColor(AppResources.DrawableIds.voicePauseIcon, LiveSdkManager.getInstance().getUiConfig().getLIVReceivedVoiceMsgPlayingColor());
  }

  /**
   * Same tint color as the pause icon, so both states match the configured received-voice color.
   */
  private Drawable getVoicePlayingDrawable() {
    return DrawableCompatUtil.tintColor(AppResources.DrawableIds.voicePlayingIcon, LiveSdkManager.getInstance().getUiConfig().getLIVReceivedVoiceMsgPlayingColor());
  }

  /**
   * Sets the time container's top margin from the config in dp; setRootViewLayoutParams adds the
   * same value when reserving space.
   */
  private void setTimeViewLayoutParams(com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, ChatUIConfig chatUIConfig){
    int marginTop = chatUIConfig.getLIVTimeMarginTop();
    LinearLayout textView = helper.getView(AppResources.Id.timeView);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
    layoutParams.topMargin = SizeUtils.dp2px(textView.getContext(),marginTop);
    textView.setLayoutParams(layoutParams);
  }

  /**
   * Shows the evaluation view only for messages flagged for evaluation, indenting its start by the
   * bubble angle width.
   */
  private void bindEvaluation(com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, IConfig iConfig, DefaultVoiceMessage1 message){
    boolean isShowEvaluation = message.isEvaluation();
    EvaluationView evaluationView = helper.getView(AppResources.Id.evaluationView);
    if(isShowEvaluation){
      evaluationView.setVisibility(View.VISIBLE);
      int avatarFixVal = iConfig.getChatUIConfig().getLIVMsgBgImageAngleWidth();
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) evaluationView.getLayoutParams();
      layoutParams.setMarginStart(DensityUtils.dp2px(avatarFixVal));
      evaluationView.setLayoutParams(layoutParams);
      // A null listener leaves whatever listener the view already has.
      if(message.getEvaluationListener() != null){
        evaluationView.setEvaluationListener(message.getEvaluationListener());
      }
    } else {
      evaluationView.setVisibility(View.GONE);
    }
  }

  /**
   * Colors the duration text, then tints the bubble background unless the config asks for the
   * original image. mutate keeps the tint from reaching other users of the same drawable state.
   */
  private void initThemeColor(com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder helper, ChatUIConfig chatUIConfig,ViewGroup bubbleView,TextView tvDuration){
    int durationFontColor = LiveSdkManager.getInstance().getUiConfig().getLIVReceivedVoiceMsgDurationColor();
    tvDuration.setTextColor(durationFontColor);
    if(!chatUIConfig.isMsgBgImageUseOriginal()){
      int resId = LiveSdkManager.getInstance().getUiConfig().getLIVReceivedBubbleBackgroundColor();
      Drawable drawable = bubbleView.getBackground();
      bubbleView.setBackground(DrawableCompatUtil.tintColor(drawable,resId).mutate());
    }
  }
}
