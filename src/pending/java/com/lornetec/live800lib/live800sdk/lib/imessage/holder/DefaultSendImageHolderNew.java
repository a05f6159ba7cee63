/*
 * Binds a sent image message into a chat row. It sizes the image, derives the bubble and container
 * sizes from it, loads the picture and the visitor avatar, shows the send status, and wires click
 * handlers for viewing, resending and blank taps. The bubble view is kept in a field so that
 * initThemeColor, called at the end of bind, tints the same view; bind must assign it first.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.ImageMessageClickListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.MessageTimeView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.c.a.TailDrawables;
import d.k.a.c.c.LiveSdk;
import d.k.b.R;

import java.util.List;

public class DefaultSendImageHolderNew extends IHolder<DefaultImageMessage1> {

    /**
     * Reassigned on every bind and read by initThemeColor, so it holds the bubble of the row bound
     * most recently.
     */
    private ViewGroup mBubbleView;

    @Override
    public void bind(BaseViewHolder holder, final DefaultImageMessage1 defaultImageMessage1, final IConfig iConfig, final List<IMessage> allMessages) {
        holder.convertView.getContext();

        ImageView imageView = (RoundImageView) holder.getView(R.id.imageView);


        mBubbleView = (ViewGroup) holder.getView(R.id.bubbleView);

        // 设置图片的大小
        adjustImageViewBounds(imageView, defaultImageMessage1.getWidth(), defaultImageMessage1.getHeight());

        // 修改气泡大小
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image view's layout params are read after adjustImageViewBounds, so the bubble
        // follows whatever size that call leaves. The bubble adds 8dp across and 10dp down: a
        // 300x200 px image at density 2 gives a 316x220 px bubble.
        ViewGroup.LayoutParams bubbleParams = mBubbleView.getLayoutParams();
        bubbleParams.width = layoutParams.width + SizeUtils.dp2px(mBubbleView.getContext(), 8);
        bubbleParams.height = layoutParams.height + SizeUtils.dp2px(mBubbleView.getContext(), 10);
        mBubbleView.setLayoutParams(bubbleParams);

        RelativeLayout bubbleContainer = (RelativeLayout) holder.getView(R.id.bubbleContainer);
        ViewGroup.LayoutParams containerParams = bubbleContainer.getLayoutParams();
        // The container gets the same size as the bubble.
        containerParams.width = layoutParams.width + SizeUtils.dp2px(bubbleContainer.getContext(), 8);
        containerParams.height = layoutParams.height + SizeUtils.dp2px(bubbleContainer.getContext(), 10);
        bubbleContainer.setLayoutParams(containerParams);


        // Loading is handed to the config, with the default picture as the placeholder resource.
        iConfig.loadDisplayFile(imageView, defaultImageMessage1.getPath(), R.drawable.lsdk_default_pic);
        //设置头像
        ImageView avatarView = (ImageView) holder.getView(R.id.avatarView);
        // Sent messages show the visitor avatar rather than an operator's.
        LiveSdk.getInstance().getImageLoader().showVisitorAvatar(avatarView, R.drawable.lsdk_icon_msg_visitor);

        // 触发显示大图
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String path = defaultImageMessage1.getPath();
                iConfig.onImageMessageClick(path);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //根据发送文件状态不同，显示不同状态的发送情况
        switch (defaultImageMessage1.getMessageStatus()) {
            // Sent images use statuses 4 to 7: 5 shows the sending view, 7 shows the resend view,
            // and 4 and 6 hide both. Any other value leaves both views as the last bind set them.
            case 4:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, false);
                break;
            case 5:
                holder.setVisible(R.id.sendingView, true).setVisible(R.id.resendView, false);
                break;
            case 6:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, false);
                break;
            case 7:
                holder.setVisible(R.id.sendingView, false).setVisible(R.id.resendView, true);
                break;
        }

        // Tapping the container goes to the message's own listener, if one is set, while tapping
        // the image itself goes to the config; the two paths are separate.
        holder.setOnClickListener(R.id.bubbleContainer, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ImageMessageClickListener listener = defaultImageMessage1.getImageMessageClickListener();
                if (listener != null) {
                    listener.onImageMessageClick(defaultImageMessage1.getPath());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.setOnClickListener(R.id.resendView, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The message is removed from the shared list before the resend request, and the
                // config then receives the same object along with its id and path.
                allMessages.remove(defaultImageMessage1);
                iConfig.reSendImageMessage(defaultImageMessage1.getId(), defaultImageMessage1.getPath(), defaultImageMessage1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 显示消息收发时间间隔
        int position = holder.getPosition();
        MessageTimeView messageTimeView = (MessageTimeView) holder.getView(R.id.timeView);
        // A timestamp shows for the first row, after a gap of more than 60000 ms from the previous
        // message, or when the message forces it. position == 0 is tested first so index -1 is
        // never read.
        if (position == 0 || defaultImageMessage1.getCreateTime() - allMessages.get(position - 1).getCreateTime() > 60000 || defaultImageMessage1.isForceDisplayTimestamp()) {
            messageTimeView.setVisibility(View.VISIBLE);
            String time = TimeUtil.getFriendlyTimeSpanByNow(defaultImageMessage1.getCreateTime());
            messageTimeView.setTime(time);
        } else {
            messageTimeView.setVisibility(View.GONE);
        }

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

        initThemeColor(holder);
    }


    /**
     * Sets the sent tail behind the arrow and tints the bubble's current background with the sent
     * bubble color. It depends on mBubbleView having been assigned earlier in bind.
     */
    private void initThemeColor(BaseViewHolder holder) {
        holder.getView(R.id.arrowView).setBackground(TailDrawables.getSentTail());
        Drawable drawable = DrawableCompatUtil.tintColor(mBubbleView.getBackground(),
                LiveSdk.getInstance().getConfig().getLIVSentBubbleBackgroundColor()).mutate();
        mBubbleView.setBackground(drawable);
    }
}
