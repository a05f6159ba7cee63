/*
 * Binds a received voice message into a left-side chat row. The bar width grows with the clip
 * length along a sigmoid curve, clamped between a minimum and a maximum width. A duration label in
 * whole seconds appears when it is above zero, and a tap toggles playback. The VoicePlayer is
 * stored on the message: it is created on first bind and reused afterwards, so a clip still
 * playing when its row scrolls away and back is shown as playing again. Each bind re-attaches that
 * player to the current row's views and replaces its listener, which keeps the message's play flag
 * and the play icon in step.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ExposedApi;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.R;

import java.util.List;
import java.util.Locale;

public class LivLeftVoiceMessageHolder extends IHolder<DefaultVoiceMessage1> {

    /**
     * Both icons are tinted with the same received-voice playing colour; only the base drawable
     * differs.
     */
    private Drawable getVoicePlayingDrawable() {
        return DrawableCompatUtil.tintColor(R.drawable.liv_voice_playing_icon, LiveSdkManager.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
    }

    private Drawable getVoicePauseDrawable() {
        return DrawableCompatUtil.tintColor(R.drawable.liv_voice_pause_icon, LiveSdkManager.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
    }

    //按时长以 S 形曲线缩放语音条宽度
    private int getVoiceMessageWidthByDuration(int maxVoiceMessageWidth, long durationTime) {
        // A duration of zero or less skips the curve and returns the full maximum width.
        if(durationTime<=0){
            return maxVoiceMessageWidth;
        }
        // Computes 1 / (1 + e^(-0.1 * (d - 10))) with d in seconds, so 10 s gives exactly half the
        // maximum. In dp terms with a 160 dp maximum: 1 s gives about 0.29, roughly 46 dp; 30 s
        // gives about 0.88, roughly 141 dp.
        double durationWidth = 1 / (1 + Math.exp((-0.1) * (durationTime - 10)));
        if (durationWidth > 0 && durationWidth <= 1) {
            return (int) (maxVoiceMessageWidth * durationWidth);
        }
        return maxVoiceMessageWidth;
    }

    private void initVoicePlayer(final DefaultVoiceMessage1 defaultVoiceMessage, final IConfig iConfig, VoiceImageView voiceImageView, ImageView playImageView) {
        // Because the player lives on the message, it outlasts view recycling; a new one is
        // created with the file path only when none is stored yet.
        VoicePlayer voicePlayer = defaultVoiceMessage.getVoicePlayer();
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
            voicePlayer.setFilePath(defaultVoiceMessage.getPath());
            defaultVoiceMessage.setVoicePlayer(voicePlayer);
        }
        // The listener is replaced on every bind. Its callbacks update the ImageView the player
        // passes in, which shadows this method's voiceImageView parameter.
        voicePlayer.setVoiceListener(new VoicePlayer.VoiceListener() {
            @Override
            public void onStart(@ExposedApi ImageView voiceImageView) {
                defaultVoiceMessage.setPlay(true);
                if (voiceImageView != null) {
                    voiceImageView.setImageDrawable(getVoicePlayingDrawable());
                }
            }

            @Override
            public void onStop(@ExposedApi ImageView voiceImageView) {
                defaultVoiceMessage.setPlay(false);
                if (voiceImageView != null) {
                    voiceImageView.setImageDrawable(getVoicePauseDrawable());
                }
            }
        });
        voicePlayer.setTintColor(LiveSdkManager.getInstance().getConfig().getLIVReceivedVoiceMsgPlayingColor());
        voicePlayer.setTintEnable(true);

        int[] animationFrameResId = iConfig.getChatUIConfig().getVoiceMsgAnimationImages();
        int animationDuration = iConfig.getChatUIConfig().getVoiceMsgAnimationDuration();
        // Custom animation frames are applied only when the UI config gives a non-empty array and
        // a positive duration; otherwise setVoiceFrames is not called.
        if (animationFrameResId != null && animationFrameResId.length > 0 && animationDuration > 0) {
            voicePlayer.setVoiceFrames(iConfig.getChatUIConfig().getVoiceMsgAnimationImages(), iConfig.getChatUIConfig().getVoiceMsgAnimationDuration());
        }
        voicePlayer.setScaleFitType(VoiceImageView.ScaleFitType.FIT_RIGHT);

        // Rebinding is needed because a cached player was last bound to whichever row showed this
        // message before.
        voicePlayer.bindVoiceImageView(voiceImageView);
        voicePlayer.bindPlayImageView(playImageView);

        // Makes the icon and the animation match the player's actual state when a row is rebound
        // in the middle of playback.
        if (voicePlayer.isPlaying()) {
            playImageView.setImageDrawable(getVoicePlayingDrawable());
            voicePlayer.startAnimation();
        } else {
            playImageView.setImageDrawable(getVoicePauseDrawable());
            voicePlayer.stopAnimation();
        }
        voicePlayer.showDefault();
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultVoiceMessage1 defaultVoice, final IConfig iConfig, List<IMessage> messageList) {
        LivLeftMessageLayout livLeftMessageLayout = (LivLeftMessageLayout) holder.getView(R.id.messageLayout);
        livLeftMessageLayout.bindLeftAvatar(defaultVoice.getOperatorId(), true);
        livLeftMessageLayout.setName(defaultVoice.getMsgOwnerName());

        VoiceImageView voiceImage = (VoiceImageView) holder.getView(R.id.voiceImage);
        ImageView playImageView = (ImageView) holder.getView(R.id.playImage);
        RelativeLayout voiceLayout = (RelativeLayout) holder.getView(R.id.voiceLayout);

        initVoicePlayer(defaultVoice, iConfig, voiceImage, playImageView);

        // Integer division truncates to whole seconds: 4 999 ms gives 4, and anything under 1 000
        // ms gives 0. A zero here hides the label and, through the width method, gives the full
        // maximum width.
        final long time = defaultVoice.getDurationTime() / 1000;
        int minVoiceMessageWidth = DensityUtils.dipToPx(52);//dp
        int maxVoiceMessageWidth = DensityUtils.dipToPx(160);//dp
        // The curve result is raised to at least 52 dp, so the 1 s example of about 46 dp becomes
        // 52 dp.
        int width = Math.max(getVoiceMessageWidthByDuration(maxVoiceMessageWidth, time), minVoiceMessageWidth);
        voiceImage.getLayoutParams().width = width;

        TextView durationText = (TextView) holder.getView(R.id.durationText);
        durationText.setTextColor(LiveSdkManager.getInstance().getConfig().getLIVReceivedVoiceMsgDurationColor());
        if (time <= 0) {
            durationText.setVisibility(View.GONE);
        } else {
            durationText.setText(String.format(Locale.US, "%d'", time));
            durationText.setVisibility(View.VISIBLE);
        }

        int position = holder.getPosition();

        if (position == 0) {//第一条消息一定展示时间
            livLeftMessageLayout.showMessageTime(true);
            livLeftMessageLayout.setMessageTime(defaultVoice.getCreateTime());
        } else {
            IMessage prevMessage = messageList.get(position - 1);
            long prevTime = prevMessage.getCreateTime();
            long currentTime = defaultVoice.getCreateTime();

            // Same time-bar rule as the other holders: shown when the gap exceeds 60 000 ms or
            // when the message forces it.
            if (currentTime - prevTime > 60 * 1000 || defaultVoice.isForceDisplayTimestamp()) {
                livLeftMessageLayout.showMessageTime(true);
                livLeftMessageLayout.setMessageTime(defaultVoice.getCreateTime());
            } else {
                livLeftMessageLayout.showMessageTime(false);
            }
        }

        livLeftMessageLayout.setMessageStatus(defaultVoice.getMessageStatus(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend passes the truncated whole seconds, not the stored milliseconds.
                iConfig.reSendVoiceMessage(defaultVoice.getId(), defaultVoice.getPath(), time, defaultVoice);
            }
        });

        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is marked read on any tap, even when it has no path to play.
                defaultVoice.setRead(true);
                if (!TextUtils.isEmpty(defaultVoice.getPath())) {
                    // The player is set on the message by initVoicePlayer during bind, so it is
                    // present here. The play flag is set next to each player call, and the
                    // listener callbacks set it again when playback starts or stops.
                    VoicePlayer voicePlayer = defaultVoice.getVoicePlayer();
                    if (voicePlayer.isPlaying()) {
                        defaultVoice.setPlay(false);
                        voicePlayer.stop();
                    } else {
                        defaultVoice.setPlay(true);
                        voicePlayer.play();
                    }
                }
            }
        });
    }
}
