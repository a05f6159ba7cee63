/*
 * Binds a sent video message to its row. The content bubble is hidden and a rounded thumbnail is
 * shown, loaded from the message's path. The timestamp follows the same one-minute gap rule as the
 * other rows. Tapping the status resends the video with all its stored metadata, and tapping the
 * thumbnail hands the path and size to the config for playback.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.view.View;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVideoMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LivRightVideoMessageHolder extends IHolder<DefaultVideoMessage1> {
    @Override
    public void bind(BaseViewHolder holder, final DefaultVideoMessage1 message, final IConfig iConfig, List<IMessage> messages) {
        LivRightMessageLayout index = holder.getView(AppResources.id.liv_right_message_layout);
        RoundImageView videoIv = holder.getView(AppResources.id.video_iv);

        // Hides the bubble so the image is shown without it.
        index.showBubble(false);
        int position = holder.getPosition();

        // Shows the time for the first row, a gap above 60*1000 from the previous message, or a
        // forced timestamp. Position 0 short-circuits before messages.get(position - 1).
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
                // The resend carries path, thumbnail path, duration, width and height, so nothing
                // has to be recomputed.
                iConfig.reSendVideoMessage(message.getId(),
                        message.getPath(),
                        message.getThumbnailPath(),
                        message.getDurationTime(),
                        message.getWidth(),
                        message.getHeight(),
                        message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        videoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String path = message.getPath();
                // Only the path and dimensions reach the config, not the message object.
                iConfig.onVideoMessageClickListener(path, message.getWidth(), message.getHeight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The preview is loaded from the video path itself, with the default icon as a
        // placeholder.
        iConfig.loadDisplayFile(videoIv, message.getPath(), AppResources.drawable.liv_icon_default_px);
    }
}
