/*
 * Binds a received image message into a chat row. It sizes the image for the message and grows the
 * bubble and content container to fit, then sets the status views, avatar, image, click handlers
 * and timestamp. It tints the bubble last. The bubble view found during bind is kept in a field so
 * that initThemeColor can tint that same view.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.Context;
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

import d.k.a.c.a.a_2;
import d.k.a.c.c.c_2;

import java.util.List;

public class DefaultReceiveImageHolderNew extends IHolder<DefaultImageMessage1> {
    /**
     * Assigned on every bind and read by initThemeColor. It is null until bind has run once.
     */
    private ViewGroup mBubbleView;

    /**
     * Reads mBubbleView, so bind calls this only after assigning that field.
     */
    private void initThemeColor(final BaseViewHolder helper) {
        ImageView progressBar = helper.getView(d.k.b.a_2.e_2.a3);
        progressBar.setBackground(a_2.c());

        ViewGroup bubbleView = mBubbleView;
        Drawable originalDrawable = bubbleView.getBackground();
        // The bubble's current background is tinted with the received-bubble color. mutate() on
        // the result stops the tint from reaching other drawables that share state loaded from the
        // same resource.
        Drawable bubbbleDrawable = DrawableCompatUtil.tintColor(originalDrawable, c_2.i().v().getLIVReceivedBubbleBackgroundColor()).mutate();
        bubbleView.setBackground(bubbbleDrawable);
    }


    @Override
    public void bind(BaseViewHolder helper, final DefaultImageMessage1 defaultImageMessage1, final IConfig iConfig, List<IMessage> messageList) {
        Context context = helper.convertView.getContext();
        //加载图片缩略图
        final ImageView imageView = (ImageView) helper.getView(d.k.b.a_2.e_2.Q);
        adjustImageViewBounds(imageView, defaultImageMessage1.getWidth(), defaultImageMessage1.getHeight());

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        mBubbleView = helper.getView(d.k.b.a_2.e_2.M);
        ViewGroup.LayoutParams bubbleLayoutParams = mBubbleView.getLayoutParams();

        // The image's layout params are read after adjustImageViewBounds has run. The bubble is
        // therefore 8dp wider and 10dp taller than the bounds set for this message. For example, a
        // 300px-wide image gets a bubble 300px plus the pixel value of 8dp.
        bubbleLayoutParams.width = layoutParams.width + SizeUtils.dp2px(mBubbleView.getContext(), 8);
        bubbleLayoutParams.height = layoutParams.height + SizeUtils.dp2px(mBubbleView.getContext(), 10);

        mBubbleView.setLayoutParams(bubbleLayoutParams);

        RelativeLayout mRlContentView = helper.getView(d.k.b.a_2.e_2.S);

        // The S container gets the same 8dp and 10dp allowance, so it matches the bubble's size.
        ViewGroup.LayoutParams layoutParams1 = mRlContentView.getLayoutParams();
        layoutParams1.width = layoutParams.width + SizeUtils.dp2px(mRlContentView.getContext(), 8);
        layoutParams1.height = layoutParams.height + SizeUtils.dp2px(mRlContentView.getContext(), 10);
        mRlContentView.setLayoutParams(layoutParams1);

        //判断消息是什么状态，显示发送状态
        switch (defaultImageMessage1.getMessageStatus()) {
            // Status 2 hides both G2 and S2, status 1 shows only G2, and status 3 shows only S2.
            // Any other status leaves both as the row last had them.
            case 2:
                helper.setVisible(d.k.b.a_2.e_2.G2, false).setVisible(d.k.b.a_2.e_2.S2, false);

                break;

            case 1:
                helper.setVisible(d.k.b.a_2.e_2.G2, true).setVisible(d.k.b.a_2.e_2.S2, false);

                break;
            case 3:
                helper.setVisible(d.k.b.a_2.e_2.G2, false).setVisible(d.k.b.a_2.e_2.S2, true);

                break;
        }

        //头像
        ImageView view = helper.getView(d.k.b.a_2.e_2.n2);
        showAvatar(defaultImageMessage1.getOperatorId(), view, defaultImageMessage1.isChat());

        //加载图片原图
        iConfig.loadDisplayFile(imageView, defaultImageMessage1.getPath(), d.k.b.a_2.d_2.A1);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = defaultImageMessage1.getPath();
                iConfig.onImageMessageClick(path);
            }
        });

        // Clicks here go to the message's own listener. When that listener is null, the click does
        // nothing.
        helper.setOnClickListener(d.k.b.a_2.e_2.S, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageMessageClickListener imageMessageClickListener = defaultImageMessage1.getImageMessageClickListener();
                if (imageMessageClickListener != null) {
                    imageMessageClickListener.onImageMessageClick(defaultImageMessage1.getPath());
                }
            }
        });

        // The position is read when the click happens, not at bind time.
        helper.setOnClickListener(d.k.b.a_2.e_2.S2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息失败重新接收
                iConfig.reReceiveMediaMessage(helper.getPosition(), defaultImageMessage1);
            }
        });


        //消息时间显示
        int currentPosition = helper.getPosition();
        MessageTimeView mtv = helper.getView(d.k.b.a_2.e_2.S3);
        // The first row always shows its time. Later rows show it only when their creation time is
        // more than 60 * 1000 after the row above, or when the message forces it. For example, a
        // gap of 30000 hides the time unless forced. The row above is taken from messageList at
        // currentPosition - 1, so the list must be indexed like the adapter positions.
        if (currentPosition == 0) {
            mtv.setVisibility(View.VISIBLE);
            mtv.setTime(TimeUtil.getFriendlyTimeSpanByNow(defaultImageMessage1.getCreateTime()));
        } else {
            IMessage preMessage = messageList.get(currentPosition - 1);
            if (defaultImageMessage1.getCreateTime() - preMessage.getCreateTime() > 60 * 1000
                    || defaultImageMessage1.isForceDisplayTimestamp()) {
                mtv.setVisibility(View.VISIBLE);
                mtv.setTime(TimeUtil.getFriendlyTimeSpanByNow(defaultImageMessage1.getCreateTime()));
            } else {
                mtv.setVisibility(View.GONE);
            }
        }
        helper.getView(d.k.b.a_2.e_2.Z2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iConfig.onClickBlank();
            }
        });

        //设置气泡颜色
        initThemeColor(helper);
    }

}
