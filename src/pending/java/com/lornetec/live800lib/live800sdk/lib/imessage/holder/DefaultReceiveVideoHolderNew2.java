/*
 * Binds a received video message into a chat row whose spacing, avatar and bubble style all come
 * from ChatUIConfig. bind first decides whether the timestamp shows, because that flag feeds the
 * root layout's top margin. It then runs the layout helpers for the time row, avatar, name, root,
 * bubble background, paddings and video size. After that it sets the status views and avatar
 * visibility, wires click handlers, and loads the video path into the video view. A final block
 * restyles the bubble that setBubbleBackground set up: a rounded color shape when the video
 * background is hidden, otherwise a tint unless the original image colors are kept.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVideoMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.c.c.LiveSdk;
import d.k.b.R;

import java.util.List;

public class DefaultReceiveVideoHolderNew2 extends IHolder<DefaultVideoMessage1> {
    private ViewGroup mBubbleView;

    @Override
    public void bind(final BaseViewHolder helper, final DefaultVideoMessage1 defaultVideoMessage, final IConfig iConfig, List<IMessage> messages) {
        int pos = helper.getPosition();
        boolean hasTimeView = false;
        helper.getView(R.id.Z2).getContext();
        TextView timeView = helper.getView(R.id.Q3);
        // The first row always shows its time; a later row hides it when within 60000 of the
        // previous message unless forced. hasTimeView records the outcome so the root's top margin
        // can account for the time row.
        if (pos == 0) {
            // 处理文本第一条
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage.getCreateTime()));
            hasTimeView = true;
        } else {
            IMessage prev = messages.get(pos - 1);
            // 只处理时间间隔
            if ((defaultVideoMessage.getCreateTime() - prev.getCreateTime() <= 60000) && !defaultVideoMessage.isForceDisplayTimestamp()) {
                timeView.setVisibility(View.GONE);
                hasTimeView = false;
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage.getCreateTime()));
                hasTimeView = true;
            }
        }

        // This config drives every helper below. They run in this order so that
        // setBubbleBackground sets the bubble before the final block of bind tints or replaces it.
        // The root helper is given hasTimeView and false for its revoke flag.
        ChatUIConfig chatUIConfig = iConfig.getChatUIConfig();
        //设置时间部分布局
        setTimeViewLayoutParams(helper, chatUIConfig);

        //设置头像部分布局
        setAvatarLayoutParams(helper, chatUIConfig);
        //设置名字部分布局
        setNameViewLayoutParams(helper, chatUIConfig);

        //设置信息体主要布局
        setRootViewLayoutParams(helper, chatUIConfig, hasTimeView, false);

        //设置会话气泡背景
        setBubbleBackground(helper, chatUIConfig);

        //设置相对布局边距
        setMessageRelativeLayoutPadding(helper, chatUIConfig);

        //设置相对布局边距
        setMessageContentRelativeLayoutPadding(helper, chatUIConfig);

        //设置收到的视频消息内容展示布局
        setImageViewLayoutParams(helper);

        // Status 1 shows G2 and hides S2, status 2 hides both, and status 3 shows S2 and hides G2;
        // any other value leaves both as the reused row last had them.
        switch (defaultVideoMessage.getMessageStatus()) {
            case 1:
                helper.setVisible(R.id.G2, true);
                helper.setVisible(R.id.S2, false);
                break;
            case 2:
                helper.setVisible(R.id.G2, false);
                helper.setVisible(R.id.S2, false);
                break;
            case 3:
                helper.setVisible(R.id.G2, false);
                helper.setVisible(R.id.S2, true);
                break;
        }

        ImageView avatarView = helper.getView(R.id.n2);
        // With avatars disabled the view is hidden and no avatar load is made;
        // setAvatarLayoutParams has already skipped sizing it in that case.
        if (chatUIConfig.isAvatarEnable()) {
            avatarView.setVisibility(View.VISIBLE);
            LiveSdk.getInstance().getAvatarLoader().showOperatorAvatar(defaultVideoMessage.getOperatorId(), avatarView, R.drawable.e1);
        } else {
            avatarView.setVisibility(View.GONE);
        }

        // Here the tap target is the video view itself, which passes the path and the message's
        // own width and height.
        helper.setOnClickListener(R.id.Q, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String path = defaultVideoMessage.getPath();
                iConfig.onVideoMessageClickListener(path, defaultVideoMessage.getWidth(), defaultVideoMessage.getHeight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        helper.setOnClickListener(R.id.S2, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read at tap time, so the call uses the row's current place in
                // the list.
                iConfig.reReceiveMediaMessage(helper.getPosition(), defaultVideoMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        final RelativeLayout zContentLayout = helper.getView(R.id.Z2);
        zContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Loads the video's own path rather than a thumbnail, with A1 as the placeholder drawable.
        iConfig.loadDisplayFile((ImageView) helper.getView(R.id.Q), defaultVideoMessage.getPath(), R.drawable.A1);
        View view = helper.getView(R.id.A);
        boolean isMsgBgImageUseOriginal = chatUIConfig.isMsgBgImageUseOriginal();
        // When the video background is hidden, the bubble cleared in setBubbleBackground gets a
        // shape with 5 dp corners in the sent-bubble theme color. It is also shifted right by the
        // bubble angle width, the same width setMessageRelativeLayoutPadding turns into a margin
        // in this case.
        if (chatUIConfig.isVideoMsgBgHidden()) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(zContentLayout.getContext(), 5.0f));
            gradientDrawable.setColor(LiveSdk.getInstance().getThemeConfig().getLIVSentBubbleBackgroundColor());
            view.setBackground(gradientDrawable);

            //设置会话气泡的外边距
            int bubblePaddingLeft = chatUIConfig.getLIVMsgBgImageAngleWidth();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams3.setMargins(SizeUtils.dp2px(view.getContext(), bubblePaddingLeft), 0, 0, 0);
            view.setLayoutParams(layoutParams3);
        } else if (!isMsgBgImageUseOriginal) {
            Drawable tmp = DrawableCompatUtil.tintColor(view.getBackground(), LiveSdk.getInstance().getThemeConfig().getLIVSentBubbleBackgroundColor()).mutate();
            view.setBackground(tmp);
        }
    }

    /**
     * 设置时间布局
     *
     * @param helper
     * @param chatUIConfig
     */
    private void setTimeViewLayoutParams(final BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        // Only the top margin of the time row changes, taken from LIVTimeMarginTop in dp.
        int timeMarginTop = chatUIConfig.getLIVTimeMarginTop();
        LinearLayout timeView = helper.getView(R.id.P3);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(timeView.getContext(), timeMarginTop);
        timeView.setLayoutParams(layoutParams);
    }

    /**
     * 设置收到的信息体的头像布局
     *
     * @param helper
     * @param chatUIConfig
     */
    @UiThread
    private void setAvatarLayoutParams(final BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        // Nothing is sized when avatars are disabled; bind hides the view later.
        if (!chatUIConfig.isAvatarEnable()) {
            return;
        }

        int bubblePadding = chatUIConfig.getLIVScreenAvatarSpacing();

        int angleWidth = chatUIConfig.getLIVAvatarWidth();
        int angleHeight = chatUIConfig.getLIVAvatarCornerRadius();
        int bubbleMsgMargin = chatUIConfig.getLIVAvatarMsgSpacing();
        int avatarMsgTopMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        RoundRectImageView imageViewAvatar = helper.getView(R.id.n2);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageViewAvatar.getLayoutParams();
        // The avatar is square, LIVAvatarWidth on both sides, and rounded by
        // LIVAvatarCornerRadius. Its margins set the gap to the screen edge on the left, the Y
        // offset on top, and the gap to the message on the right.
        params.width = SizeUtils.dp2px(imageViewAvatar.getContext(), angleWidth);
        params.height = SizeUtils.dp2px(imageViewAvatar.getContext(), angleWidth);
        imageViewAvatar.setRoundPx(SizeUtils.dp2px(imageViewAvatar.getContext(), angleHeight));
        params.leftMargin = SizeUtils.dp2px(imageViewAvatar.getContext(), bubblePadding);
        params.topMargin = SizeUtils.dp2px(imageViewAvatar.getContext(), avatarMsgTopMargin);
        params.rightMargin = SizeUtils.dp2px(imageViewAvatar.getContext(), bubbleMsgMargin);
    }

    private void setNameViewLayoutParams(final BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        TextView nameView = helper.getView(R.id.e2);
        int nameTopMargin = chatUIConfig.getLIVTimeNameVSpacing();
        // The name is indented by the bubble angle width and gets LIVTimeNameVSpacing as its top
        // margin.
        int nameLeftMargin = chatUIConfig.getLIVMsgBgImageAngleWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(nameView.getContext(), nameTopMargin);
        layoutParams.leftMargin = SizeUtils.dp2px(nameView.getContext(), nameLeftMargin);
        nameView.setLayoutParams(layoutParams);
    }

    /**
     * 设置收到的信息体的根布局
     *
     * @param helper
     * @param chatUIConfig
     */
    private void setRootViewLayoutParams(final BaseViewHolder helper, ChatUIConfig chatUIConfig, boolean hasTimeView, boolean isRevoke) {
        final RelativeLayout zContentLayout = helper.getView(R.id.Z2);
        int bubbleMargin = chatUIConfig.getLIVMsgBodyMarginBottom();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zContentLayout.getLayoutParams();

        //设置根部位移左边距
        int bubbleAvatarMargin = chatUIConfig.getLIVAvatarMsgSpacing();
        int avatarMargin = chatUIConfig.getLIVAvatarWidth();
        int avatarPaddingLeft = chatUIConfig.getLIVScreenAvatarSpacing();
        int avatarMsgTopMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        int nameTopMargin = chatUIConfig.getLIVTimeNameVSpacing();
        int timeTopMargin = chatUIConfig.getLIVTimeMarginTop();
        int leftMagin = 0;
        if (chatUIConfig.isAvatarEnable()) {
            // The left margin clears the screen spacing, the avatar and the avatar-to-message gap.
            // With a spacing of 10, an avatar of 40 and a gap of 8, that is 58 dp, or 18 dp
            // without an avatar.
            leftMagin = bubbleAvatarMargin + avatarMargin + avatarPaddingLeft;
        } else {
            leftMagin = bubbleAvatarMargin + avatarPaddingLeft;
        }
        layoutParams.leftMargin = SizeUtils.dp2px(zContentLayout.getContext(), leftMagin);
        layoutParams.bottomMargin = SizeUtils.dp2px(zContentLayout.getContext(), bubbleMargin);
        int totalHeightFront = 0;
        // A shown time row adds 20 dp plus its own top margin above the content.
        if (hasTimeView) {
            totalHeightFront += SizeUtils.dp2px(zContentLayout.getContext(), 20 + timeTopMargin);
        }

        // bind always passes false here, so this branch adds nothing for this holder.
        if (isRevoke) {
            totalHeightFront += SizeUtils.dp2px(zContentLayout.getContext(), 20);
        }
        totalHeightFront += SizeUtils.dp2px(zContentLayout.getContext(), nameTopMargin);
        // A negative avatar Y offset sets a minimum top margin equal to its absolute value. For
        // example, with the time row shown, a time margin of 10 and a name spacing of 5, the sum
        // is 35 dp. An offset of -50 raises it to 50 dp, an offset of -20 keeps 35 dp, and a
        // positive offset is ignored.
        layoutParams.topMargin = avatarMsgTopMargin < 0 && totalHeightFront < SizeUtils.dp2px(zContentLayout.getContext(), Math.abs(avatarMsgTopMargin)) ? SizeUtils.dp2px(zContentLayout.getContext(), Math.abs(avatarMsgTopMargin)) : totalHeightFront;
        zContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置收到的会话气泡背景
     *
     * @param helper
     * @param chatUIConfig
     */
    private void setBubbleBackground(final BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        int bubblePic = chatUIConfig.getLIVMsgBgImageForReceiving();
        boolean isVideoMsgBgHidden = chatUIConfig.isVideoMsgBgHidden();
        RelativeLayout relativeLayoutBubble = helper.getView(R.id.A);
        // Clearing the background here lets the final block in bind put in the rounded color shape
        // instead.
        if (isVideoMsgBgHidden) {
            relativeLayoutBubble.setBackground(null);
        } else {
            // Otherwise the receiving bubble image resource from the config is applied, and bind
            // may tint it afterwards.
            relativeLayoutBubble.setBackgroundResource(bubblePic);
        }
    }

    /**
     * 设置相对布局边距
     */
    private void setMessageRelativeLayoutPadding(BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        RelativeLayout relativeLayoutMessage = helper.getView(R.id.W1);
        Context context = relativeLayoutMessage.getContext();

        //设置内部视频消息内边距
        //设置气泡左部外边距宽度
        int bubblePaddingLeft = chatUIConfig.getLIVMsgBgImageAngleWidth();
        // The array is read as left, top, right and bottom in dp. A null array leaves the padding
        // unchanged, and one shorter than four entries would throw.
        int[] videoMsgViewMargin = chatUIConfig.getLIVVideoMsgViewMargin();
        boolean isVideoMsgBgHidden = chatUIConfig.isVideoMsgBgHidden();
        //arrays长度为4，顺序分别为左、上、右、下
        if (videoMsgViewMargin != null) {
            // While the bubble image shows, its angle width is added to the left padding so the
            // content clears it. For example, margins of {5,5,5,5} with an angle width of 6 give a
            // left padding of 11 dp.
            relativeLayoutMessage.setPadding(SizeUtils.dp2px(context, videoMsgViewMargin[0] + (isVideoMsgBgHidden ? 0 : bubblePaddingLeft)),
                    SizeUtils.dp2px(context, videoMsgViewMargin[1]),
                    SizeUtils.dp2px(context, videoMsgViewMargin[2]),
                    SizeUtils.dp2px(context, videoMsgViewMargin[3]));
        }

        // With the background hidden, the angle width becomes a left margin instead, so the
        // content keeps the same offset without the image.
        if (isVideoMsgBgHidden) {
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) relativeLayoutMessage.getLayoutParams();
            layoutParams3.setMargins(SizeUtils.dp2px(relativeLayoutMessage.getContext(), bubblePaddingLeft), 0, 0, 0);
            relativeLayoutMessage.setLayoutParams(layoutParams3);
        }
    }

    /**
     * 设置相对布局边距
     */
    private void setMessageContentRelativeLayoutPadding(BaseViewHolder helper, ChatUIConfig chatUIConfig) {
        RelativeLayout relativeLayoutMessage = helper.getView(R.id.U1);
        Context context = relativeLayoutMessage.getContext();

        //设置内部视频消息内容内边距
        int[] videoMsgContentViewMargin = chatUIConfig.getLIVVideoMsgContentViewMargin();
        //arrays长度为4，顺序分别为左、上、右、下
        if (videoMsgContentViewMargin != null) {
            // Uses the same left, top, right, bottom dp order as the outer view, for the inner
            // content view, with no angle width added; a null array leaves the padding as it is.
            relativeLayoutMessage.setPadding(SizeUtils.dp2px(context, videoMsgContentViewMargin[0]),
                    SizeUtils.dp2px(context, videoMsgContentViewMargin[1]),
                    SizeUtils.dp2px(context, videoMsgContentViewMargin[2]),
                    SizeUtils.dp2px(context, videoMsgContentViewMargin[3]));
        }
    }


    private void setImageViewLayoutParams(final BaseViewHolder helper) {
        //设置视频展示尺寸
        final ImageView videoView = helper.getView(R.id.Q);
        ViewGroup.LayoutParams imageParams = videoView.getLayoutParams();
        //TODO 展示尺寸在此控制
        imageParams.height = SizeUtils.dp2px(videoView.getContext(), 125);
        imageParams.width = SizeUtils.dp2px(videoView.getContext(), 167);
        videoView.setLayoutParams(imageParams);
    }
}
