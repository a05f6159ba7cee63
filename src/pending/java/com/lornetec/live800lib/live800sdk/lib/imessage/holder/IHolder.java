/*
 * Base for chat-row binders. Each subclass fills a reused row from one message through bind, and
 * the shared helpers here size avatars, set margins for the message body, name and time views,
 * decide when a time header appears, show evaluation and send-status views, and scale image views.
 * Layout values come from ChatUIConfig in dp and are turned into pixels with DensityUtils before
 * they are written into margin layout parameters. The left and right helpers mirror each other:
 * the avatar helpers return whether the avatar is shown, and the content helpers read the same
 * config flag to decide whether the avatar width counts toward the body's side margin.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.EvaluationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IRobotMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.EvaluationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;

import java.util.List;

public abstract class IHolder<T extends IMessage> {
    /**
     * messagesList is the full list being shown, so an implementation can compare a message with
     * the one before it, for example to decide on a time header.
     */
    public abstract void bind(BaseViewHolder viewHolder, T message,
                              IConfig iConfig, List<IMessage> messagesList);

    /**
     * Returns true only when ChatUIConfig enables received-side avatars; otherwise the avatar is
     * set to GONE, so it takes no space.
     */
    public boolean setLeftAvatarLayoutParams(RoundRectImageView avatarImage,
                                             ChatUIConfig chatUIConfig){
        boolean isDirectLeftAvatar = false;
        // 是否显示机器人/坐席的头像：true-显示,false-不显示
        if(chatUIConfig.isAvatarEnable()) {
            isDirectLeftAvatar = true;
            avatarImage.setVisibility(View.VISIBLE);
            //距离XML整个view屏幕边缘距离
            int livScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
            //头像width
            int LIVAvatarWidth = chatUIConfig.getLIVAvatarWidth();
            //头像圆角半径
            int livAvatarCornerRadius = chatUIConfig.getLIVAvatarCornerRadius();
            //头像距离messagebody的距离
            int livAvatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
            //头像相对消息背景顶部的偏移，可为负值
            int livAvatarTopAlignMsgBgYOffset = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();

            ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams)avatarImage.getLayoutParams());
            lp.width = DensityUtils.dpToPx(LIVAvatarWidth);
            lp.height = DensityUtils.dpToPx(LIVAvatarWidth);
            avatarImage.setRoundPx(DensityUtils.dpToPx(livAvatarCornerRadius));
            lp.leftMargin = DensityUtils.dpToPx(livScreenAvatarSpacing);
            // This offset may be negative, which moves the avatar above the top of the message
            // background.
            lp.topMargin = DensityUtils.dpToPx(livAvatarTopAlignMsgBgYOffset);
            lp.rightMargin = DensityUtils.dpToPx(livAvatarMsgSpacing);
        } else {
            avatarImage.setVisibility(View.GONE);
        }
        return isDirectLeftAvatar;
    }

    public void setLeftMessageContentLayoutParams(
            ViewGroup messageContentLayout,ChatUIConfig chatUIConfig,boolean showTime,boolean showName){

        //底部留白
        int LIVMsgBodyMarginBottom=chatUIConfig.getLIVMsgBodyMarginBottom();

        ViewGroup.MarginLayoutParams margin = ((ViewGroup.MarginLayoutParams)messageContentLayout.getLayoutParams());
        //距离头像margin
        int leftMargin = chatUIConfig.getLIVAvatarMsgSpacing();
        //头像width
        int livAvatarWidth = chatUIConfig.getLIVAvatarWidth();
        //屏幕边缘距离头像左边缘margin
        int livScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        //可为负值
        int livAvatarTopAlignMsgBgYOffset = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        int livTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int livTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();

        // With the avatar shown the body clears screen spacing, avatar width and avatar-to-body
        // spacing; for example, 10 + 8 + 40 = 58 dp, or 10 + 8 = 18 dp without the avatar.
        int marginLeftTotal = livScreenAvatarSpacing;
        if(chatUIConfig.isAvatarEnable()){
            marginLeftTotal = livScreenAvatarSpacing + leftMargin + livAvatarWidth;
        } else {
            marginLeftTotal = livScreenAvatarSpacing + leftMargin;
        }
        margin.leftMargin = DensityUtils.dpToPx(marginLeftTotal);
        margin.bottomMargin = DensityUtils.dpToPx(LIVMsgBodyMarginBottom);
        // Each header row above the body adds room: time adds its top margin plus 20 dp, and name
        // adds 20 dp. For example, with time margin 10, both shown and spacing 5 at density 2, the
        // total is 60 + 40 + 10 = 110 px.
        int topMargin = 0;
        if (showTime) {
            topMargin += DensityUtils.dpToPx(livTimeMarginTop + 20);
        }
        if (showName) {
            topMargin += DensityUtils.dpToPx(20);
        }
        topMargin += DensityUtils.dpToPx(livTimeNameVSpacing);
        // With a negative avatar offset the top margin is raised to at least its size. For
        // example, offset -30 dp with no time or name and 5 dp spacing gives 30 dp instead of 5
        // dp.
        if (livAvatarTopAlignMsgBgYOffset < 0 && topMargin < DensityUtils.dpToPx(Math.abs(livAvatarTopAlignMsgBgYOffset))) {
            topMargin = DensityUtils.dpToPx(Math.abs(livAvatarTopAlignMsgBgYOffset));
        }
        margin.topMargin = topMargin;
        messageContentLayout.setLayoutParams(margin);
    }

    public void setLeftNameViewLayoutParams(TextView tvName,ChatUIConfig chatUIConfig){
        int livTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int livMsgBgImageAngleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();

        ViewGroup.MarginLayoutParams nameViewLp = ((ViewGroup.MarginLayoutParams)tvName.getLayoutParams());
        nameViewLp.topMargin = DensityUtils.dpToPx(livTimeNameVSpacing);
        // The name is indented by the bubble image's angle width rather than from the bubble's
        // edge.
        nameViewLp.leftMargin = DensityUtils.dpToPx(livMsgBgImageAngleWidth);
        tvName.setLayoutParams(nameViewLp);
    }

    /**
     * Mirror of the left-avatar helper, but it is driven by isAvatarEnableForSending and uses
     * right instead of left margins.
     */
    public boolean setRightAvatarLayoutParams(RoundRectImageView avatarRightImage,
                                              ChatUIConfig chatUIConfig){
        boolean isDirectRightAvatar = false;
        // 是否显示发送方的头像：true-显示,false-不显示
        if(chatUIConfig.isAvatarEnableForSending()) {
            isDirectRightAvatar = true;
            avatarRightImage.setVisibility(View.VISIBLE);
            //距离XML整个view屏幕边缘距离
            int livScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
            //头像width
            int LIVAvatarWidth = chatUIConfig.getLIVAvatarWidth();
            //头像圆角半径
            int livAvatarCornerRadius = chatUIConfig.getLIVAvatarCornerRadius();
            //头像距离messagebody的距离
            int livAvatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
            //头像相对消息背景顶部的偏移，可为负值
            int livAvatarTopAlignMsgBgYOffset = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();

            ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams)avatarRightImage.getLayoutParams());
            lp.width = DensityUtils.dpToPx(LIVAvatarWidth);
            lp.height = DensityUtils.dpToPx(LIVAvatarWidth);
            avatarRightImage.setRoundPx(DensityUtils.dpToPx(livAvatarCornerRadius));
            lp.rightMargin = DensityUtils.dpToPx(livScreenAvatarSpacing);
            lp.topMargin = DensityUtils.dpToPx(livAvatarTopAlignMsgBgYOffset);
            lp.leftMargin = DensityUtils.dpToPx(livAvatarMsgSpacing);
        } else {
            avatarRightImage.setVisibility(View.GONE);
        }
        return isDirectRightAvatar;
    }

    public void setRightMessageContentLayoutParams(
            ViewGroup messageContentLayout,ChatUIConfig chatUIConfig,boolean showTime,boolean showName){

        //底部留白
        int LIVMsgBodyMarginBottom=chatUIConfig.getLIVMsgBodyMarginBottom();

        ViewGroup.MarginLayoutParams margin = ((ViewGroup.MarginLayoutParams)messageContentLayout.getLayoutParams());
        int rightMargin = chatUIConfig.getLIVAvatarMsgSpacing();
        int livAvatarWidth = chatUIConfig.getLIVAvatarWidth();
        int livScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        int livAvatarTopAlignMsgBgYOffset = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        int livTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int livTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();

        // Same arithmetic as the left side, using the sending-side avatar flag and the right
        // margin.
        int marginRightTotal = livScreenAvatarSpacing;
        if(chatUIConfig.isAvatarEnableForSending()){
            marginRightTotal = livScreenAvatarSpacing + rightMargin + livAvatarWidth;
        } else {
            marginRightTotal = livScreenAvatarSpacing + rightMargin;
        }
        margin.rightMargin = DensityUtils.dpToPx(marginRightTotal);
        margin.bottomMargin = DensityUtils.dpToPx(LIVMsgBodyMarginBottom);
        int topMargin = 0;
        if (showTime) {
            topMargin += DensityUtils.dpToPx(livTimeMarginTop + 20);
        }
        if (showName) {
            topMargin += DensityUtils.dpToPx(20);
        }
        topMargin += DensityUtils.dpToPx(livTimeNameVSpacing);
        if (livAvatarTopAlignMsgBgYOffset < 0 && topMargin < DensityUtils.dpToPx(Math.abs(livAvatarTopAlignMsgBgYOffset))) {
            topMargin = DensityUtils.dpToPx(Math.abs(livAvatarTopAlignMsgBgYOffset));
        }
        margin.topMargin = topMargin;
        messageContentLayout.setLayoutParams(margin);
    }

    public void setRightNameViewLayoutParams(TextView tvName,ChatUIConfig chatUIConfig){
        int livTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int livMsgBgImageAngleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();

        ViewGroup.MarginLayoutParams nameViewLp = ((ViewGroup.MarginLayoutParams)tvName.getLayoutParams());
        nameViewLp.topMargin = DensityUtils.dpToPx(livTimeNameVSpacing);
        // Mirror of the left name helper: the angle-width indent goes on the right.
        nameViewLp.rightMargin = DensityUtils.dpToPx(livMsgBgImageAngleWidth);
        tvName.setLayoutParams(nameViewLp);
    }

    public void setTimeViewLayoutParams(ViewGroup timeLy,ChatUIConfig chatUIConfig){
        int livTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();
        ViewGroup.MarginLayoutParams timeLp = ((ViewGroup.MarginLayoutParams)timeLy.getLayoutParams());

        // bindTime sets this same top margin itself whenever it shows the time and iConfig is not
        // null.
        timeLp.topMargin = DensityUtils.dpToPx(livTimeMarginTop);
        timeLy.setLayoutParams(timeLp);
    }

    /**
     * Returns true when the time header is shown. position indexes messageList and must be in
     * range when it is above zero. The gap must be strictly greater than 60000: createTimes 0 and
     * 60000 hide the header, and 0 and 60001 show it.
     */
    public boolean bindTime(int position, ViewGroup timeLayout, TextView tvTime,
                            IMessage message, List<IMessage> messageList, IConfig iConfig) {
        final long TIME_INTERVAL = 60 * 1000;
        if(position > 0) {
            if((message.getCreateTime() - messageList.get(position-1).getCreateTime() > TIME_INTERVAL)){
                timeLayout.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtil.getFriendlyTimeSpanByNow(message.getCreateTime()));
                if(ChatConfig.getInstance().timeBackgroundEnabled) {//时间条带背景
                    timeLayout.setBackgroundResource(AppResources.DrawableIds.timeBackground);
                } else {//时间条不带背景
                    timeLayout.setBackground(null);
                }
            } else {
                // Returning here skips the margin update below, which only matters for a visible
                // header.
                timeLayout.setVisibility(View.GONE);
                return false;
            }
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.getFriendlyTimeSpanByNow(message.getCreateTime()));
            if(ChatConfig.getInstance().timeBackgroundEnabled) {//时间条带背景
                timeLayout.setBackgroundResource(AppResources.DrawableIds.timeBackground);
            } else {//时间条不带背景
                timeLayout.setBackground(null);
            }
        }

        if(iConfig != null){
            ChatUIConfig chatUIConfig = iConfig.getChatUIConfig();
            int livTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();
            // The cast requires the time layout to sit inside a RelativeLayout; with a null
            // iConfig the margin is left as it was.
            RelativeLayout.LayoutParams timeLp = ((RelativeLayout.LayoutParams) timeLayout.getLayoutParams());
            timeLp.topMargin = DensityUtils.dpToPx(livTimeMarginTop);
            timeLayout.setLayoutParams(timeLp);
        }

        return true;
    }


    /**
     * 根据机器人评价评价信息
     * @param evaluationView      评价视图
     * @param IRobotMessage       机器人的message
     * @param marginLeft          左边边距，如果有头像：
     *                            头像到左边边距+头像宽度+头像到消息宾体间距，若无头像，即为：
     *                            屏幕到消息宾体间距
     * @param evaluationListener  评价按钮的监听器，针对机器人类型可不传
     */
    public void bindEvaluationView(EvaluationView evaluationView, IRobotMessage IRobotMessage,
                                   float marginLeft, EvaluationListener evaluationListener) {

        // Null inputs leave the view exactly as it was bound last time.
        if (evaluationView == null || IRobotMessage == null) return;

        //是否需要显示评价
        if (!IRobotMessage.isNeedEvaluate()) {
            evaluationView.setVisibility(View.GONE);
            return;
        }
        //显示评价视图
        evaluationView.setVisibility(View.VISIBLE);

        //评价信息
        switch (IRobotMessage.getEvaluateStatus()) {
            case RESOLVED://已解决
                evaluationView.setViewStatus(2);
                break;
            case UNRESOLVED://未解决
                evaluationView.setViewStatus(3);
                break;
            default://未评价
                evaluationView.setViewStatus(1);
                break;
        }

        //设置messageId
        evaluationView.setIMessage(IRobotMessage);
        evaluationView.setMessageId(IRobotMessage.getId());

        //设置评价按钮的监听器
        if (evaluationListener != null) {
            // With a null listener the view keeps whatever listener it was given before.
            evaluationView.setEvaluationListener(evaluationListener);
        }
        
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)evaluationView.getLayoutParams();
        // Start margin follows layout direction, so it is the left margin in left-to-right
        // layouts; the fraction of marginLeft is dropped.
        lp.setMarginStart((int) marginLeft);
    }



    /**
     * 根据消息的状态，设置发送栏目的状态
     */
    public void setProgressAndErrorIconByMessageStatus(IMessage iMessage,View progressImage,View ivStatus){
        // Codes 1 and 5 show only the progress view, 3 and 7 show only the status icon, and every
        // other code hides both.
        switch (iMessage.getMessageStatus()) {
            case 1://发送中
            case 5:
                progressImage.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                break;
            case 3://发送失败
            case 7:
                progressImage.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                break;
            default:
                progressImage.setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 图片消息改变组件大小
     */
    public final void adjustImageViewBounds(ImageView imageView,float origWidth,float origHeight) {
        if(imageView == null) return;

        // Bounds come from the ImageView's own minimum and maximum size settings.
        float minWidth = imageView.getMinimumWidth();
        float minHeight = imageView.getMinimumHeight();
        float maxWidth = imageView.getMaxWidth();
        float maxHeight = imageView.getMaxHeight();

        float w = 0.0F;
        float h = 0.0F;
        // An unknown or non-positive size falls back to a fixed 130 x 174 dp box.
        if(origWidth <= 0.0F || origHeight <= 0.0F) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = DensityUtils.dpToPx(130);
            lp.height = DensityUtils.dpToPx(174);
            imageView.requestLayout();
            return;
        }

        // Scales up by the larger ratio so both sides reach their minimums, then caps each side at
        // its maximum. For example, min 100 x 100 and original 50 x 80 give ratios 2 and 1.25;
        // scaling by 2 gives 100 x 160.
        if(origWidth < minWidth || origHeight < minHeight) {
            w = minWidth / origWidth;
            h = minHeight / origHeight;
            w = Math.max(w, h);
            origWidth *= w;
            origHeight *= w;
            origWidth = Math.min(origWidth, maxWidth);
            origHeight = Math.min(origHeight, maxHeight);
        } else if(origWidth > maxWidth || origHeight > maxHeight) {
            w = maxWidth / origWidth;
            h = maxHeight / origHeight;
            w = Math.min(w, h);
            origWidth *= w;
            origHeight *= w;
            origWidth = Math.max(origWidth, minWidth);
            origHeight = Math.max(origHeight, minHeight);
        }
        // A size already within bounds is used as-is as pixels, and fractions are dropped by the
        // int cast.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = (int)origWidth;
        lp.height = (int)origHeight;
        imageView.requestLayout();
    }

    //是否要显示消息头部的时间
    public boolean shouldShowTime(int position,List<IMessage> data) {
        // Same one-minute rule as bindTime, but out-of-range positions and empty or null lists
        // return false instead of throwing.
        if (position < 0 || data == null ||data.isEmpty()) return false;
        if (position == 0) return true;
        if (position >= data.size()) return false;
        return (data.get(position).getCreateTime()
                - data.get(position - 1).getCreateTime()
                > 1000 * 60);
    }


    //展示头像
    public final void showAvatar(Long ownerId, ImageView avatarImageView,
                            boolean isLeft) {
        // isLeft selects the operator avatar loaded by ownerId; otherwise the robot avatar is
        // shown and ownerId is not used.
        if (isLeft) {
            int operatorAvatarStyle = ChatConfig.getInstance().operatorAvatarStyle;
            LiveSdkManager.getInstance().getImageLoader().showOperatorAvatar(ownerId, avatarImageView,
                    operatorAvatarStyle);
        } else {
            int robotAvatarStyle = ChatConfig.getInstance().robotAvatarStyle;
            LiveSdkManager.getInstance().getImageLoader().showRobotAvatar(avatarImageView,
                    robotAvatarStyle);
        }
    }

}
