/*
 * Binds a sent voice message to its row. The bubble width grows with the clip length along a
 * logistic curve, clamped between 52 and 160 dp. Each message keeps its own VoicePlayer, which is
 * created on first bind and rebound to the current views on every bind. That lets playback state
 * and the icon survive view reuse. Tapping the bubble marks the message read and toggles playback,
 * and tapping the status resends the clip.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ExposedApi;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVoiceMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.VoicePlayer;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.VoiceImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class LivRightVoiceMessageHolder extends IHolder<DefaultVoiceMessage1> {
    /**
     * Scales max by 1 / (e^(-0.1(duration - 10)) + 1). For example, 10 gives 0.5 × max, 1 gives
     * about 0.29 × max and 30 gives about 0.88 × max. A duration of zero or less returns the full
     * max.
     */
    private int getVoiceMessageWidthByDuration(int max, long duration) {
        if (duration <= 0) {
            return max;
        }
        double x = duration - 10;
        double width = 1 / (Math.exp(-0.1 * x) + 1);
        // The curve stays above 0, so this guard only falls through to max where the product would
        // not lie in (0, 1].
        if (width > 0 && width <= 1) {
            return (int) (max * width);
        }

        return max;
    }

    private void initVoicePlayer(final DefaultVoiceMessage1 message, final IConfig iConfig, VoiceImageView voiceImageView, ImageView playIv) {
        // The player is stored on the message, so later binds reuse it, along with its playing
        // state, instead of creating a new one.
        VoicePlayer voicePlayer = message.getVoicePlayer();
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
            voicePlayer.setFilePath(message.getPath());
            message.setVoicePlayer(voicePlayer);
        }
        // The listener is replaced on every bind so callbacks update this message's play flag and
        // swap the play icon between the tinted playing and paused drawables.
        voicePlayer.setVoiceListener(new VoicePlayer.VoiceListener() {
            @Override
            public void onStart(@ExposedApi ImageView playImageView) {
                message.setPlay(true);
                if (playImageView != null) {
                    playImageView.setImageDrawable(getVoicePlayingDrawable());
                }
            }

            @Override
            public void onStop(@ExposedApi ImageView playImageView) {
                message.setPlay(false);
                if (playImageView != null) {
                    playImageView.setImageDrawable(getVoicePauseDrawable());
                }
            }
        });
        voicePlayer.setTintColor(LiveSdkManager.getInstance().getUiConfig().getLIVSentVoiceMsgPlayingColor());
        voicePlayer.setTintEnable(true);

        int[] voiceFrames = iConfig.getChatUIConfig().getVoiceMsgAnimationImages();
        int duration = iConfig.getChatUIConfig().getVoiceMsgAnimationDuration();
        // Custom animation frames are used only when the config gives a non-empty frame array and
        // a positive duration. Otherwise the player keeps its own frames.
        if (voiceFrames != null && voiceFrames.length > 0 && duration > 0) {
            voicePlayer.setVoiceFrames(iConfig.getChatUIConfig().getVoiceMsgAnimationImages(), iConfig.getChatUIConfig().getVoiceMsgAnimationDuration());

        }
        voicePlayer.setScaleFitType(VoiceImageView.ScaleFitType.FIT_RIGHT);
        // The player is rebound to the views this row now holds, so a reused row is driven by the
        // right player.
        voicePlayer.bindVoiceImageView(voiceImageView);
        voicePlayer.bindPlayImageView(playIv);

        // Restores the icon and animation to match the player after rebinding. For example, a clip
        // still playing when its row scrolls back keeps animating.
        if (voicePlayer.isPlaying()) {
            playIv.setImageDrawable(getVoicePlayingDrawable());
            voicePlayer.startAnimation();
        } else {
            playIv.setImageDrawable(getVoicePauseDrawable());
            voicePlayer.stopAnimation();
        }
        // Called after the play state is applied.
        voicePlayer.showDefault();
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultVoiceMessage1 message,
                     final IConfig iConfig, List<IMessage> messages) {
        LivRightMessageLayout index = holder.getView(AppResources.id.liv_right_message_layout);
        final VoiceImageView voiceIv = holder.getView(AppResources.id.liv_voice_iv);
        final ImageView playIv = holder.getView(AppResources.id.play_iv);
        RelativeLayout chatRl = holder.getView(AppResources.id.liv_rl_chat);

        // Must run first, because the bubble's click listener reads the player that this call
        // guarantees exists.
        initVoicePlayer(message, iConfig, voiceIv, playIv);

        // Integer division drops the remainder, so a duration of 2500 gives 2 and anything under
        // 1000 gives 0.
        final long time = message.getDurationTime() / 1000;

        //根据音频时长分配气泡单位宽度
        int minVoiceWidth = DensityUtils.dip2px(52.0F);
        int maxVoiceWidth = DensityUtils.dip2px(160.0F);
        //计算公式为：1 / (e^(-0.1(x-10)) + 1) ，x 代表 time
        int width = getVoiceMessageWidthByDuration(maxVoiceWidth, time);
        // Raises short clips to the minimum width. For example, a 1 unit clip computes about 46 dp
        // of a 160 dp max and is shown at 52 dp.
        width = Math.max(width, minVoiceWidth);

        ViewGroup.LayoutParams params = voiceIv.getLayoutParams();
        // The width is written into the view's existing layout params object.
        params.width = width;

        TextView tvDuration = holder.getView(AppResources.id.tv_duration);
        tvDuration.setTextColor(LiveSdkManager.getInstance().getUiConfig().getLIVSentVoiceMsgDurationColor());

        // A zero duration hides the label, even though the width function gives such a clip the
        // full max width.
        if (time <= 0) {
            tvDuration.setVisibility(View.GONE);
        } else {
            tvDuration.setVisibility(View.VISIBLE);
            // Locale.US keeps ASCII digits, so 2 is shown as 2'.
            tvDuration.setText(String.format(Locale.US, "%d'", time));
        }

        int position = holder.getPosition();
        if (position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > 60 * 1000
                || message.isForceDisplayTimestamp()) {
            index.showMessageTime(true);
            index.setMessageTime(message.getCreateTime());
        } else {
            index.showMessageTime(false);
        }

        index.setMessageStatus(message.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Resends using the whole-unit time computed above, not the raw duration.
                iConfig.reSendVoiceMessage(message.getId(), message.getPath(), time, message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        chatRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The message is marked read on every tap, even when there is no file to play.
                message.setRead(true);
                String filePath = message.getPath();

                if (!TextUtils.isEmpty(filePath)) {
                    final VoicePlayer voicePlayer = message.getVoicePlayer();
                    // Toggles playback. The player is non-null here because initVoicePlayer ran
                    // during bind.
                    if (voicePlayer.isPlaying()) {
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
    }

    /**
     * Builds a new tinted drawable on each call, using the sent-message playing color.
     */
    private Drawable getVoicePlayingDrawable() {
        Drawable voicePlayingDrawable
                = DrawableCompatUtil.tintColor(AppResources.drawable.liv_btn_voice_right_play,
                LiveSdkManager.getInstance().getUiConfig().getLIVSentVoiceMsgPlayingColor());
        return voicePlayingDrawable;
    }


    /**
     * Uses the same playing color as the playing drawable, applied to the paused icon resource.
     */
    private Drawable getVoicePauseDrawable() {
        Drawable voicePauseDrawable = DrawableCompatUtil.tintColor(AppResources.drawable.liv_btn_voice_right_play3,
                LiveSdkManager.getInstance().getUiConfig().getLIVSentVoiceMsgPlayingColor());
        return voicePauseDrawable;
    }
}
