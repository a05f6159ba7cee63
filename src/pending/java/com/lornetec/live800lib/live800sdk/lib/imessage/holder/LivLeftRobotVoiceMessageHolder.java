/*
 * Binds a robot voice message into a left-aligned chat row. Each message keeps a VoicePlayer that
 * is created on the first bind and reused on later binds. Every bind points that player at the
 * row's current views, sets its listener, tint, animation frames and scale type, and restores the
 * play/pause icon from the player's playing state. The bubble width grows with the clip length
 * along a logistic curve, between 52 dp and 160 dp. A tap on the bubble marks the message read and
 * toggles playback on the cached player. The row also shows a duration label, a timestamp and
 * related questions.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ExposedApi;
import annotation.NonNull;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultRobotVoiceMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.VoicePlayer;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.VoiceImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class LivLeftRobotVoiceMessageHolder extends IHolder<DefaultRobotVoiceMessage> {

    /**
     * Shows the related-questions panel only when the message has at least one related issue, and
     * otherwise sets it to GONE. Item clicks forward the item's tag to IConfig.
     */
    private void bindRelatedQuestions(RelatedIssuesView2 tv_info, final DefaultRobotVoiceMessage message, final IConfig iConfig) {
        List<String> infoData = message.getRelatedIssuesData();
        if (infoData != null && infoData.size() > 0) {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setDescText(message.getRelatedQuestionTips());
            tv_info.bindData(message.getRelatedIssuesData(), new RelatedIssuesView2.IssuesClickListener() {
                @Override
                public void onClick(@NonNull View v, int position, String tag) {
                    iConfig.onRelatedIssuesListenerClickItem(tag);
                }
            });
        } else {
            tv_info.setVisibility(View.GONE);
        }
        // 重新设置布局样式
        tv_info.setLayoutParams(tv_info.getLayoutParams());
    }

    /**
     * Scales defaultWidth by k = 1/(e^(-(x-10)/10)+1), with x in seconds. x = 10 gives k = 0.5, so
     * 160 dp becomes 80 dp. x = 30 gives k ≈ 0.88, about 141 dp. x = 1 gives k ≈ 0.29, about 46
     * dp, which the caller then raises to its minimum. A zero or negative duration returns
     * defaultWidth unchanged.
     */
    private int getVoiceMessageWidthByDuration(int defaultWidth, long durationSecond) {
        if (durationSecond <= 0) {
            return defaultWidth;
        }
        int realWidth = defaultWidth;
        // 弯曲率公式为: k = 1 / (e ^ (-(x - 10) / 10) + 1)，x 为时间
        double k = 1 / ((Math.exp((durationSecond - 10) * -0.1)) + 1);
        // For finite durations k lies strictly between 0 and 1, so the width is always scaled
        // here.
        if (k > 0 && k <= 1) {
            realWidth = (int)(realWidth * k);
        }
        return realWidth;
    }

    /**
     * Tints the playing icon with the SDK's received-voice playing colour, read from
     * LiveSdkManager each time it is called.
     */
    private Drawable getVoicePlayingDrawable() {
        return DrawableCompatUtil.tintColor(
                AppResources.DrawableIds.ic_voice_playing,
                LiveSdkManager.getInstance().getSdkConfig().getLIVReceivedVoiceMsgPlayingColor()
        );
    }

    /**
     * The pause icon uses the same received-voice playing colour as the playing icon.
     */
    private Drawable getVoicePauseDrawable() {
        return DrawableCompatUtil.tintColor(
                AppResources.DrawableIds.ic_voice_pause,
                LiveSdkManager.getInstance().getSdkConfig().getLIVReceivedVoiceMsgPlayingColor()
        );
    }

    /**
     * Wires the message's cached player to this row's views. The listener, tint, frames and bound
     * views are reset on every bind because a recycled row may now show a different message.
     */
    private void initVoicePlayer(final DefaultRobotVoiceMessage message, final IConfig iConfig, VoiceImageView iv_voice, ImageView iv_play_bar) {
        VoicePlayer voicePlayer = message.getVoicePlayer();
        // The player is created once per message with the message's file path and stored on the
        // message, so playback state survives scrolling and rebinding.
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
            voicePlayer.setFilePath(message.getPath());
            message.setVoicePlayer(voicePlayer);
        }
        // Keeps the message's play flag in step with the player and swaps the bound play icon; a
        // null image view skips only the icon change.
        voicePlayer.setVoiceListener(new VoicePlayer.VoiceListener() {
            @Override
            public void onStart(@ExposedApi ImageView imageView) {
                message.setPlay(true);
                if (imageView != null) {
                    imageView.setImageDrawable(getVoicePlayingDrawable());
                }
            }

            @Override
            public void onStop(@ExposedApi ImageView imageView) {
                message.setPlay(false);
                if (imageView != null) {
                    imageView.setImageDrawable(getVoicePauseDrawable());
                }
            }
        });
        voicePlayer.setTintColor(LiveSdkManager.getInstance().getSdkConfig().getLIVReceivedVoiceMsgPlayingColor());
        voicePlayer.setTintEnable(true);
        int[] frames = iConfig.getChatUIConfig().getVoiceMsgAnimationImages();
        int frameDuration = iConfig.getChatUIConfig().getVoiceMsgAnimationDuration();
        // Custom animation frames are applied only when the config gives a non-empty frame array
        // and a positive frame duration.
        if (frames != null && frames.length > 0 && frameDuration > 0) {
            voicePlayer.setVoiceFrames(iConfig.getChatUIConfig().getVoiceMsgAnimationImages(), iConfig.getChatUIConfig().getVoiceMsgAnimationDuration());
        }
        voicePlayer.setScaleFitType(VoiceImageView.ScaleFitType.FIT_RIGHT);
        voicePlayer.bindVoiceImageView(iv_voice);
        voicePlayer.bindPlayImageView(iv_play_bar);
        // Restores the icon and animation from the player's current state, so a clip that is still
        // playing keeps animating after the row is rebound.
        if (voicePlayer.isPlaying()) {
            iv_play_bar.setImageDrawable(getVoicePlayingDrawable());
            voicePlayer.startAnimation();
        } else {
            iv_play_bar.setImageDrawable(getVoicePauseDrawable());
            voicePlayer.stopAnimation();
        }
        voicePlayer.showDefault();
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultRobotVoiceMessage message, final IConfig iConfig, List<IMessage> list) {

        // 设置左侧布局
        LivLeftMessageLayout leftMessageLayout = (LivLeftMessageLayout) holder.getView(AppResources.Id.message_layout);
        leftMessageLayout.bindLeftAvatar(message.getOperatorId(), false);
        leftMessageLayout.setName(message.getMsgOwnerName());
        final VoiceImageView iv_voice = (VoiceImageView) holder.getView(AppResources.Id.iv_voice);
        final ImageView iv_play_bar = (ImageView) holder.getView(AppResources.Id.iv_play_bar);
        RelativeLayout rl_voice = (RelativeLayout) holder.getView(AppResources.Id.rl_voice);

        initVoicePlayer(message, iConfig, iv_voice, iv_play_bar);

        // Integer division truncates to whole seconds, so 1 500 ms shows as 1 and anything under 1
        // 000 ms becomes 0.
        long duration = message.getDurationTime() / 1000;
        int minVoiceWidth = DensityUtils.dp2px(52);
        int maxVoiceWidth = DensityUtils.dp2px(160);
        int realVoiceWidth = getVoiceMessageWidthByDuration(maxVoiceWidth, duration);
        // Clamps the curve result so that short clips are never narrower than 52 dp.
        realVoiceWidth = Math.max(realVoiceWidth, minVoiceWidth);
        iv_voice.getLayoutParams().width = realVoiceWidth;

        TextView tv_duration = (TextView) holder.getView(AppResources.Id.tv_duration);
        tv_duration.setTextColor(LiveSdkManager.getInstance().getSdkConfig().getLIVReceivedVoiceMsgDurationColor());
        // A duration below one second hides the label instead of showing 0'.
        if (duration <= 0) {
            tv_duration.setVisibility(View.GONE);
        } else {
            tv_duration.setVisibility(View.VISIBLE);
            // Locale.US keeps the digits ASCII, giving labels such as 12'.
            tv_duration.setText(String.format(Locale.US, "%d'", duration));
        }

        // 设置时间
        int position = holder.getPosition();
        // Shows the time for the first row, when more than 60 000 ms passed since the previous
        // entry, or when the message forces it. The position-0 check runs first, so
        // list.get(position - 1) is never called for the first row.
        if (position == 0 || (message.getCreateTime() - list.get(position - 1).getCreateTime() > 60 * 1000) || message.isForceDisplayTimestamp()) {
            leftMessageLayout.showMessageTime(true);
            leftMessageLayout.setMessageTime(message.getCreateTime());
        } else {
            leftMessageLayout.showMessageTime(false);
        }

        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                message.setRead(true);

                // With an empty path the tap only marks the message read. Otherwise it relies on
                // the player that initVoicePlayer stored on this message during bind.
                if (!TextUtils.isEmpty(message.getPath())) {
                    VoicePlayer voicePlayer = message.getVoicePlayer();
                    // Toggles playback, setting the message flag before calling stop or play.
                    if (voicePlayer.isPlaying()) {
                        // 停止播放语音消息
                        message.setPlay(false);
                        voicePlayer.stop();
                    } else {
                        message.setPlay(true);
                        voicePlayer.play();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //相关问题
        bindRelatedQuestions((RelatedIssuesView2) holder.getView(AppResources.Id.related_issues_view), message, iConfig);
    }
}
