/*
 * Binds a received video message into a left-side chat row that is shown without a bubble. The
 * thumbnail is loaded from the message path with a default placeholder. The time bar follows the
 * same one-minute rule as the other holders. The status and resend actions and tap-to-play are
 * forwarded to the IConfig.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.view.View;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVideoMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.R;

import java.util.List;

public class LivLeftVideoMessageHolder extends IHolder<DefaultVideoMessage1> {

    @Override
    public void bind(BaseViewHolder holder, final DefaultVideoMessage1 defaultVideoMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivLeftMessageLayout livLeftMessageLayout = (LivLeftMessageLayout) holder.getView(R.id.messageLayout);
        RoundImageView imageView = (RoundImageView) holder.getView(R.id.messageImage);
        livLeftMessageLayout.showBubble(false);
        // The second argument is fixed to true here, while the text holder passes the message's
        // own chat flag.
        livLeftMessageLayout.bindLeftAvatar(defaultVideoMessage.getOperatorId(), true);

        int position = holder.getPosition();

        // Position 0 has no earlier message. Other positions read messageList at position minus
        // one, so adapter positions must match list indices; the bar shows when the gap exceeds 60
        // 000 ms or the message forces it.
        if (position == 0) {//第一条消息一定展示时间
            livLeftMessageLayout.showMessageTime(true);
            livLeftMessageLayout.setMessageTime(defaultVideoMessage.getCreateTime());
        } else {
            IMessage prevMessage = messageList.get(position - 1);
            long prevTime = prevMessage.getCreateTime();
            long currentTime = defaultVideoMessage.getCreateTime();

            if (currentTime - prevTime > 60 * 1000 || defaultVideoMessage.isForceDisplayTimestamp()) {
                livLeftMessageLayout.showMessageTime(true);
                livLeftMessageLayout.setMessageTime(defaultVideoMessage.getCreateTime());
            } else {
                livLeftMessageLayout.showMessageTime(false);
            }
        }

        livLeftMessageLayout.setName(defaultVideoMessage.getMsgOwnerName());
        livLeftMessageLayout.setMessageStatus(defaultVideoMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend hands back the path, thumbnail path, duration, width and height stored on
                // the message, plus the message itself.
                iConfig.reSendVideoMessage(defaultVideoMessage.getId(), defaultVideoMessage.getPath(), defaultVideoMessage.getThumbnailPath(), defaultVideoMessage.getDurationTime(), defaultVideoMessage.getWidth(), defaultVideoMessage.getHeight(), defaultVideoMessage);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = defaultVideoMessage.getPath();
                // Tapping the thumbnail gives the config the video path and the message's stored
                // dimensions.
                iConfig.onVideoMessageClickListener(path, defaultVideoMessage.getWidth(), defaultVideoMessage.getHeight());
            }
        });
        // The preview is loaded from the video path itself, not from getThumbnailPath, with the
        // default video drawable as placeholder.
        iConfig.loadDisplayFile(imageView, defaultVideoMessage.getPath(), R.drawable.liv_default_video_thumb);

    }
}
