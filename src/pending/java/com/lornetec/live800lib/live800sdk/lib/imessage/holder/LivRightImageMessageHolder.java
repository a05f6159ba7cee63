/*
 * Binds an image message the user sent into a right-side chat row. The time bar follows the
 * one-minute rule, and the status view can resend the image. The picture is sized from the
 * message's stored width and height, then loaded from its path with a default placeholder; tapping
 * it passes the path to the IConfig.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.view.View;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800sdk.R;

import java.util.List;

public class LivRightImageMessageHolder extends IHolder<DefaultImageMessage1> {

    @Override
    public void bind(BaseViewHolder holder, final DefaultImageMessage1 defaultImageMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivRightMessageLayout livRightMessageLayout = (LivRightMessageLayout) holder.getView(R.id.messageLayout);
        RoundImageView imageView = (RoundImageView) holder.getView(R.id.imageMessage);

        int position = holder.getPosition();

        // Position 0 always shows its time; any other position compares with messageList at
        // position minus one and shows the bar when the gap exceeds 60 000 ms or the message
        // forces it.
        if (position == 0) {//第一条消息一定展示时间
            livRightMessageLayout.showMessageTime(true);
            livRightMessageLayout.setMessageTime(defaultImageMessage.getCreateTime());
        } else {
            IMessage prevMessage = messageList.get(position - 1);
            long prevTime = prevMessage.getCreateTime();
            long currentTime = defaultImageMessage.getCreateTime();

            if (currentTime - prevTime > 60 * 1000 || defaultImageMessage.isForceDisplayTimestamp()) {
                livRightMessageLayout.showMessageTime(true);
                livRightMessageLayout.setMessageTime(defaultImageMessage.getCreateTime());
            } else {
                livRightMessageLayout.showMessageTime(false);
            }
        }

        // Resend passes the message id, its local path and the message itself.
        livRightMessageLayout.setMessageStatus(defaultImageMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iConfig.reSendImageMessage(defaultImageMessage.getId(), defaultImageMessage.getPath(), defaultImageMessage);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = defaultImageMessage.getPath();
                iConfig.onImageMessageClick(path);
            }
        });

        // Sizing comes first and uses the dimensions stored on the message, not those of the
        // picture once loaded.
        super.adjustImageViewBounds(imageView, defaultImageMessage.getWidth(), defaultImageMessage.getHeight());
        iConfig.loadDisplayFile(imageView, defaultImageMessage.getPath(), R.drawable.liv_default_image_thumb);
    }
}
