/*
 * Binds an image message on the left side of the chat into a LivLeftMessageLayout row. It sets the
 * avatar, an optional time header, the owner name, the send status with a resend click, and an
 * image that reports clicks with its path. The time header shows for the first row, after a gap of
 * more than one minute from the previous message, or when the message forces it. The image view is
 * sized from the message's reported width and height before the config loads the file at the
 * message path with a placeholder drawable.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.view.View;
import android.widget.ImageView;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LivLeftImageMessageHolder extends IHolder<DefaultImageMessage1>{

    @Override
    public void bind(BaseViewHolder holder,
                     final DefaultImageMessage1 message, final IConfig iConfig,
                     List<IMessage> messagesList) {
        LivLeftMessageLayout messageLayout = (LivLeftMessageLayout) holder.getView(AppResources.Id.messageLayout);
        ImageView ivContent = (RoundImageView) holder.getView(AppResources.Id.imageContent);

        //左侧昵称头像时间处理
        messageLayout.bindLeftAvatar(message.getOperatorId(), message.isChat());

        //展示时间
        int position = holder.getPosition();
        // Position 0 short-circuits the check before the previous message is read, so index -1 is
        // never used.
        if (position == 0 || (
                message.getCreateTime() - messagesList.get(position - 1).getCreateTime()
                        > 1000 * 60) || (message.isForceDisplayTimestamp() == true)) {
            messageLayout.showMessageTime(true);
            messageLayout.setMessageTime(message.getCreateTime());
        } else {
            messageLayout.showMessageTime(false);
        }
        //展示昵称
        messageLayout.setName(message.getMsgOwnerName());
        //状态
        messageLayout.setMessageStatus(message.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Resend receives the message id, its path and the message itself, which were
                // captured when the row was bound.
                iConfig.reSendImageMessage(message.getId(), message.getPath(), message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //点击图片
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The path is read from the bound message when the click happens.
                String imagePath = message.getPath();
                iConfig.onImageMessageClick(imagePath);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A width or height of zero or less falls back to the 130 x 174 dp box in
        // adjustImageViewBounds; sizing runs before the load request is made.
        super.adjustImageViewBounds(ivContent,message.getWidth(),message.getHeight());
        iConfig.loadDisplayFile(ivContent,message.getPath(), AppResources.DrawableIds.imagePlaceholder);
    }

}
