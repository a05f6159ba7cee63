/*
 * Binds a received voice message into a chat row. It sets up the message's cached VoicePlayer and
 * icons, writes the duration in whole seconds, and sizes the voice strip, evaluation view,
 * related-issues view and bubble once the views have been measured. Two nested size callbacks run
 * in order: first the duration text, then the content view. This way the bubble is sized only
 * after the strip width and related issues are in place. Click handlers toggle playback and mark
 * the message read, ask the config to fetch the media again, or report a blank-area tap, and theme
 * colors are applied last.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.Nullable;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.RelatedIssuesListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVoiceMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.VoicePlayer;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.EvaluationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.MessageTimeView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.VoiceImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.b.DensityUtil;
import d.k.a.c.a.TailDrawables;
import d.k.a.c.c.LiveSdk;
import d.k.b.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DefaultReceiveVoiceHolderNew extends IHolder<DefaultVoiceMessage1> {
    @Override
    public void bind(final BaseViewHolder holder, final DefaultVoiceMessage1 defaultVoiceMessage, final IConfig iConfig, List<IMessage> allMessages) {
        final VoiceImageView voiceImageView = (VoiceImageView) holder.getView(R.id.voiceImage);
        ImageView playImageView = (ImageView) holder.getView(R.id.playImage);

        //设置语音icon色值并且初始化语音播放组件
        initVoicePlayer(defaultVoiceMessage, iConfig, voiceImageView, playImageView);

        holder.getView(R.id.extraView);

        // Integer division drops the remainder, so 4500 ms becomes 4 seconds and anything under
        // 1000 ms becomes 0. This value feeds both the label and the strip width.
        final long time = defaultVoiceMessage.getDurationTime() / 1000;

        final TextView durationTextView = ((TextView) holder.getView(R.id.durationText));
        // Locale.US keeps the digits ASCII whatever the device locale; 4 seconds shows as 4'.
        durationTextView.setText(String.format(Locale.US, "%d'", time));

        // Captured by the inner size callback and also passed to initThemeColor at the end of
        // bind.
        final ViewGroup mBubbleView = (ViewGroup) holder.getView(R.id.bubbleView);
        // 获取语音气泡的宽高，并修改气泡的大小
        SizeUtils.forceGetViewSize(durationTextView, new SizeUtils.GetSizeListener() {
            @Override
            public void onGetSize(int measuredWidth, int measuredHeight) {

                // The strip is kept between 52dp and 160dp, both converted to pixels for the
                // current screen density.
                final int minVoiceMsgWidth = DensityUtil.dpToPx(52);//最小语音长度
                final int maxVoiceMsgWidth = DensityUtil.dpToPx(160);//最大语音长度
                // Width handed to the related-issues list: the longest possible strip, plus the
                // duration label's measured width, plus 33dp.
                final int totalWidth = maxVoiceMsgWidth + measuredWidth + DensityUtil.dpToPx(33);
                VoiceImageView voiceImageView = (VoiceImageView) holder.getView(R.id.voiceImage);
                //音频长度
                int messageWidth = getVoiceMessageWidthByDuration(maxVoiceMsgWidth, time);
                ViewGroup.LayoutParams layoutParams2 = voiceImageView.getLayoutParams();

                // Short clips compute a width below the minimum (0 seconds gives about 27% of
                // 160dp, roughly 43dp), so the max raises them to 52dp.
                layoutParams2.width = Math.max(messageWidth, minVoiceMsgWidth);
                voiceImageView.setLayoutParams(layoutParams2);

                boolean hasEvaluation = defaultVoiceMessage.isEvaluation();
                EvaluationView evaluationView = (EvaluationView) holder.getView(R.id.evaluationView);
                // Visibility is set in both branches because a recycled row still carries the
                // state of the message it showed before.
                if (hasEvaluation) {
                    evaluationView.setVisibility(View.VISIBLE);
                } else {
                    evaluationView.setVisibility(View.GONE);
                }
                // The view's listener is only replaced when the message carries one.
                if (defaultVoiceMessage.getEvaluationListener() != null) {
                    evaluationView.setEvaluationListener(defaultVoiceMessage.getEvaluationListener());
                }
                //初始化相关问题
                ArrayList<String> relatedIssuesData = defaultVoiceMessage.getRelatedIssuesData();
                RelatedIssuesView relatedIssuesView = (RelatedIssuesView) holder.getView(R.id.relatedIssuesView);
                RelatedIssuesListener relatedIssuesListener = defaultVoiceMessage.getRelatedIssuesListener();
                // Both the data and the listener are required; if either is null the list is
                // hidden.
                if (relatedIssuesData == null || relatedIssuesListener == null) {
                    relatedIssuesView.setVisibility(View.GONE);
                } else {
                    relatedIssuesView.initRelatedIssuesAdapter(relatedIssuesData, relatedIssuesListener, defaultVoiceMessage.getRelatedQuestionTips(), totalWidth);

                }

                // 修改气泡大小
                final View contentView = holder.getView(R.id.contentView);
                // Measured only after the strip width and related issues are set, so contentWidth
                // and contentHeight include them.
                SizeUtils.forceGetViewSize(contentView, new SizeUtils.GetSizeListener() {
                    @Override
                    public void onGetSize(int contentWidth, int contentHeight) {
                        ViewGroup.LayoutParams layoutParams;
                        layoutParams = mBubbleView.getLayoutParams();
                        // The bubble is the content plus 22dp across and 24dp down; content of
                        // 200x60 px at density 2 gives a 244x108 px bubble.
                        layoutParams.width = contentWidth + SizeUtils.dp2px(mBubbleView.getContext(), 22);
                        layoutParams.height = contentHeight + SizeUtils.dp2px(mBubbleView.getContext(), 24);
                        mBubbleView.setLayoutParams(layoutParams);

                        RelativeLayout bubbleContainer = (RelativeLayout) holder.getView(R.id.bubbleContainer);
                        layoutParams = bubbleContainer.getLayoutParams();
                        // The container gets the same size as the bubble so the two stay in step.
                        layoutParams.width = contentWidth + SizeUtils.dp2px(bubbleContainer.getContext(), 22);
                        layoutParams.height = contentHeight + SizeUtils.dp2px(bubbleContainer.getContext(), 24);
                        bubbleContainer.setLayoutParams(layoutParams);

                    }
                });
            }
        });
        //如果未曾阅读过这条消息，则设置阅读标志去掉
        holder.setOnClickListener(R.id.voiceLayout, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Marking the message read and hiding the unread dot happen on every tap, even
                // when there is no file to play.
                defaultVoiceMessage.setRead(true);
                holder.setVisible(R.id.unreadView, false);
                iConfig.onVoiceMessageClick(defaultVoiceMessage.getId());
                String path = defaultVoiceMessage.getPath();
                // An empty or null path skips playback, but the click has already been reported to
                // the config above.
                if (!TextUtils.isEmpty(path)) {
                    VoicePlayer voicePlayer = defaultVoiceMessage.getVoicePlayer();
                    // This is the player cached on the message by initVoicePlayer, so a tap
                    // toggles whatever this message is already doing, even after the row was
                    // rebound.
                    if (voicePlayer.isPlaying()) {
                        defaultVoiceMessage.setPlay(false);
                        // 正在播放，则暂停播放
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

        //根据发送文件状态不同，显示不同状态的发送情况
        int messageStatus = defaultVoiceMessage.getMessageStatus();
        // Only statuses 0 to 3 are handled: 1 shows the sending view, 3 shows the resend view, and
        // 0 and 2 hide both. Any other value leaves both views as they were.
        switch (messageStatus) {
            case 0:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, false);

                break;
            case 1:
                holder.setVisible(R.id.sendingView, true).setVisible(R.id.resendView, false);
                break;
            case 2:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, false);

                break;
            case 3:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, true);

                break;
        }

        // 显示消息收发时间间隔
        int position = holder.getPosition();
        MessageTimeView messageTimeView = (MessageTimeView) holder.getView(R.id.timeView);
        // A timestamp shows for the first row, when more than 60000 ms passed since the previous
        // message in allMessages, or when the message forces it. Testing position == 0 first keeps
        // get(position - 1) from being called with -1. Example: messages created 45000 ms apart
        // hide the second row's time.
        if (position == 0 || defaultVoiceMessage.getCreateTime() - allMessages.get(position - 1).getCreateTime() > 60000 || defaultVoiceMessage.isForceDisplayTimestamp()) {
            messageTimeView.setVisibility(View.VISIBLE);
            String timeText = TimeUtil.getFriendlyTimeSpanByNow(defaultVoiceMessage.getCreateTime());
            messageTimeView.setTime(timeText);
        } else {
            messageTimeView.setVisibility(View.GONE);
        }
        // Restores the unread dot from the message flag on every bind, since the click handler
        // changes it only on the row that was tapped.
        if (defaultVoiceMessage.isRead()) {
            holder.setVisible(R.id.unreadView, false);
        } else {
            holder.setVisible(R.id.unreadView, true);
        }
        //重发操作
        holder.setOnClickListener(R.id.resendView, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read when the click happens, not at bind time, so it reflects
                // where the row sits when tapped.
                int position = holder.getPosition();
                iConfig.reReceiveMediaMessage(position, defaultVoiceMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //设置头像
        ImageView imageView = (ImageView) holder.getView(R.id.avatarView);
        // Received messages show the operator's avatar, looked up by operator id, with the robot
        // icon as the placeholder resource.
        LiveSdk.getInstance().getImageLoader().showOperatorAvatar(defaultVoiceMessage.getOperatorId(), imageView, R.drawable.lsdk_icon_msg_robot);

        //留白区域
        holder.getView(R.id.blankView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        initThemeColor(holder, mBubbleView, durationTextView);
    }

    /**
     * Applies the received-message colors from the SDK config: the duration text color, the
     * received tail behind the arrow, and a tinted version of the bubble's current background.
     * mutate() is called on the tinted drawable so its state is not shared with other drawables
     * from the same resource.
     */
    private void initThemeColor(BaseViewHolder holder, ViewGroup mBubbleView, TextView durationTextView) {
        durationTextView.setTextColor(LiveSdk.getInstance().getConfig().getLIVReceivedVoiceMsgDurationColor());
        holder.getView(R.id.arrowView).setBackground(TailDrawables.getReceivedTail());
        mBubbleView.setBackground(DrawableCompatUtil.tintColor(mBubbleView.getBackground(), LiveSdk.getInstance().getConfig().getLIVReceivedBubbleBackgroundColor()).mutate());
    }

    /**
     * Both icons use the same received playing color and differ only in their drawable resource.
     */
    private Drawable getVoicePlayingDrawable() {
        return DrawableCompatUtil.tintColor(R.drawable.lsdk_icon_voice_playing,
                LiveSdk.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
    }

    private Drawable getVoicePauseDrawable() {
        return DrawableCompatUtil.tintColor(R.drawable.lsdk_icon_voice_pause,
                LiveSdk.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
    }

    /**
     * Reuses the VoicePlayer stored on the message, creating one with the message's path on first
     * bind, so playback state outlives row recycling. Every bind resets the listener, tint, frames
     * and bound image views so the player drives this row's views.
     */
    private void initVoicePlayer(final DefaultVoiceMessage1 defaultVoiceMessage, IConfig config,
                                 VoiceImageView voiceImageView, final ImageView playImageView) {
        VoicePlayer voicePlayer = defaultVoiceMessage.getVoicePlayer();
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
            voicePlayer.setFilePath(defaultVoiceMessage.getPath());
            defaultVoiceMessage.setVoicePlayer(voicePlayer);
        }
        voicePlayer.setVoiceListener(new VoicePlayer.VoiceListener() {
            @Override
            public void onStart(@Nullable ImageView imageView) {
                defaultVoiceMessage.setPlay(true);
                // The player may report no image view, in which case only the message's play flag
                // is updated.
                if (imageView != null) {
                    imageView.setImageDrawable(getVoicePlayingDrawable());
                }
            }

            @Override
            public void onStop(@Nullable ImageView imageView) {
                defaultVoiceMessage.setPlay(false);
                if (imageView != null) {
                    imageView.setImageDrawable(getVoicePauseDrawable());
                }
            }
        });
        voicePlayer.setTintColor(LiveSdk.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
        voicePlayer.setTintEnable(true);
        int[] voiceImage = config.getChatUIConfig().getVoiceMsgAnimationImages();
        int duration = config.getChatUIConfig().getVoiceMsgAnimationDuration();
        // Custom animation frames are applied only when the config gives a non-empty frame list
        // and a positive duration; otherwise setVoiceFrames is not called.
        if (voiceImage != null && voiceImage.length > 0 && duration > 0) {
            voicePlayer.setVoiceFrames(config.getChatUIConfig().getVoiceMsgAnimationImages(), config.getChatUIConfig().getVoiceMsgAnimationDuration());
        }
        voicePlayer.setScaleFitType(VoiceImageView.ScaleFitType.FIT_LEFT);
        voicePlayer.bindVoiceImageView(voiceImageView);
        voicePlayer.bindPlayImageView(playImageView);
        // Restores the icon and animation from the player's state, so a clip still playing when
        // its row was recycled shows as playing in the new row.
        if (voicePlayer.isPlaying()) {
            playImageView.setImageDrawable(getVoicePlayingDrawable());
            voicePlayer.startAnimation();
        } else {
            playImageView.setImageDrawable(getVoicePauseDrawable());
            voicePlayer.stopAnimation();
        }
        voicePlayer.showDefault();
    }

    /**
     * 根据语音长度计算播放布局的宽度
     */
    private int getVoiceMessageWidthByDuration(int maxVoiceMsgWidth, long time) {
        // A logistic curve centered on 10 seconds: 0 s gives 0.269, 10 s gives 0.5, 30 s gives
        // 0.881, and long clips approach 1. With a 160dp maximum these come to about 43, 80 and
        // 141dp before the caller applies the 52dp floor.
        double v = 1 / (1 + Math.exp((time - 10) * -0.1));
        int messageWidth;
        // For ordinary durations v stays in (0, 1]. v is 0 only when exp overflows for a very
        // negative time, and the else branch then uses the full width.
        if (v > 0.0 && v <= 1.0) {
            messageWidth = (int) (maxVoiceMsgWidth * v);
        } else {
            messageWidth = maxVoiceMsgWidth;
        }
        return messageWidth;
    }
}
