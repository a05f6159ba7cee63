/*
 * Binds a received image message into a chat row whose layout comes from the ChatUIConfig held by
 * iConfig. bind first decides whether the timestamp shows, because setRootViewLayoutParams needs
 * that answer. It then runs private helpers that each set margins, sizes or padding on one view
 * from config values given in dp. After that it sets the status views, the avatar and the click
 * handlers, and loads the image. The bubble background is settled in two steps:
 * setBubbleBackground sets it first, and the end of bind then replaces or tints it.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.j0;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;

import d.k.a.c.c.c_2;
import d.k.b.a_2;

import java.util.List;

/**
 * 接收 图片消息
 */
public class DefaultReceiveImageHolderNew2 extends IHolder<DefaultImageMessage1> {

    /**
     * 配置和改变 头像布局
     *
     * @param b_holder holder布局
     * @param config   配置
     */
    private void setAvatarLayoutParams(BaseViewHolder b_holder, @j0 ChatUIConfig config) {
        // With avatars disabled no sizing is applied here; bind hides the avatar view separately.
        if (!config.isAvatarEnable()) return;
        int livScreenAvatarSpacing = config.getLIVScreenAvatarSpacing();
        int livAvatarWidth = config.getLIVAvatarWidth();
        int livAvatarCornerRadius = config.getLIVAvatarCornerRadius();
        int livAvatarMsgSpacing = config.getLIVAvatarMsgSpacing();
        int livAvatarTopAlignMsgBgYOffset = config.getLIVAvatarTopAlignMsgBgYOffset();

        RoundRectImageView iv_icon = (RoundRectImageView) b_holder.getView(a_2.e_2.n2);

        // The view's own LayoutParams object is changed in place. The margins cover the gap to the
        // screen edge, the vertical offset and the gap to the message.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_icon.getLayoutParams();
        // The avatar is square, with both sides taken from LIVAvatarWidth.
        layoutParams.width = SizeUtils.dp2px(iv_icon.getContext(), livAvatarWidth);
        layoutParams.height = SizeUtils.dp2px(iv_icon.getContext(), livAvatarWidth);
        iv_icon.setRoundPx(SizeUtils.dp2px(iv_icon.getContext(), livAvatarCornerRadius));
        layoutParams.leftMargin = SizeUtils.dp2px(iv_icon.getContext(), livScreenAvatarSpacing);
        layoutParams.topMargin = SizeUtils.dp2px(iv_icon.getContext(), livAvatarTopAlignMsgBgYOffset);
        //动态变更布局右边 气泡的左边距
        layoutParams.rightMargin = SizeUtils.dp2px(iv_icon.getContext(), livAvatarMsgSpacing);
    }


    /**
     * 配置和改变 设置气泡背景
     *
     * @param b_holder holder 布局
     * @param config   配置
     */
    private void setBubbleBackground(BaseViewHolder b_holder, ChatUIConfig config) {
        int livMsgBgImageForReceiving = config.getLIVMsgBgImageForReceiving();
        boolean imageMsgBgHidden = config.isImageMsgBgHidden();
        RelativeLayout rl_msg = (RelativeLayout) b_holder.getView(a_2.e_2.A);
        // With the image background hidden, the A view loses its background here, but bind later
        // gives it a rounded color fill. Otherwise the receiving bubble resource set here is what
        // bind may tint afterwards, so this must run before that step.
        if (imageMsgBgHidden) {
            rl_msg.setBackground(null);
        } else {
            rl_msg.setBackgroundResource(livMsgBgImageForReceiving);
        }
    }

    /**
     * 配置和改变  图片距离气泡边的间距
     *
     * @param b_holder holder布局
     * @param config   配置
     */
    private void setMessageContentRelativeLayoutPadding(BaseViewHolder b_holder, ChatUIConfig config) {
        RelativeLayout container = (RelativeLayout) b_holder.getView(a_2.e_2.U1);
        Context context = container.getContext();

        // The four entries become left, top, right and bottom padding in dp, so the array needs at
        // least four elements.
        int[] messageContentPadding = config.getLIVImageMsgContentViewMargin();
        container.setPadding(
                SizeUtils.dp2px(context, messageContentPadding[0]),
                SizeUtils.dp2px(context, messageContentPadding[1]),
                SizeUtils.dp2px(context, messageContentPadding[2]),
                SizeUtils.dp2px(context, messageContentPadding[3]));
    }

    /**
     * 配置和改变 图片消息文字距离气泡边的间距
     *
     * @param b_holder holder布局
     * @param config   配置
     */
    private void setMessageRelativeLayoutPadding(BaseViewHolder b_holder, ChatUIConfig config) {
        RelativeLayout container = (RelativeLayout) b_holder.getView(a_2.e_2.W1);
        Context context = container.getContext();
        int livMsgBgImageAngleWidth = config.getLIVMsgBgImageAngleWidth();
        int[] messageViewPadding = config.getLIVImageMsgViewMargin();
        boolean imageMsgBgHidden = config.isImageMsgBgHidden();
        // With the bubble shown, its angle width is added to the left padding. For example, left
        // 10 and angle width 6 give 16dp. With the bubble hidden, the padding stays 10dp and the
        // 6dp becomes a left margin below instead.
        container.setPadding(
                SizeUtils.dp2px(context, messageViewPadding[0] + (imageMsgBgHidden ? 0 : livMsgBgImageAngleWidth)),
                SizeUtils.dp2px(context, messageViewPadding[1]),
                SizeUtils.dp2px(context, messageViewPadding[2]),
                SizeUtils.dp2px(context, messageViewPadding[3]));
        if (imageMsgBgHidden) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // setMargins also sets the top, right and bottom margins to zero.
            layoutParams.setMargins(SizeUtils.dp2px(container.getContext(), livMsgBgImageAngleWidth), 0, 0, 0);
            container.setLayoutParams(layoutParams);


        }
    }


    /**
     * 配置和改变 名字文本布局
     *
     * @param b_holder holder布局
     * @param config   配置
     */
    private void setNameViewLayoutParams(BaseViewHolder b_holder, @j0 ChatUIConfig config) {
        TextView clickedView = (TextView) b_holder.getView(a_2.e_2.e2);
        int livTimeNameVSpacing = config.getLIVTimeNameVSpacing();
        int livMsgBgImageAngleWidth = config.getLIVMsgBgImageAngleWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clickedView.getLayoutParams();
        // The name view gets LIVTimeNameVSpacing as its top margin and the bubble angle width as
        // its left margin.
        layoutParams.topMargin = SizeUtils.dp2px(clickedView.getContext(), livTimeNameVSpacing);
        layoutParams.leftMargin = SizeUtils.dp2px(clickedView.getContext(), livMsgBgImageAngleWidth);
        clickedView.setLayoutParams(layoutParams);
    }


    /**
     * 配置和改变 rootView
     *
     * @param b_holder    holder布局
     * @param config      配置
     * @param isTimeShown 时间控件是否显示
     * @param isMine      发送方
     */
    private void setRootViewLayoutParams(BaseViewHolder b_holder, ChatUIConfig config, boolean isTimeShown, boolean isMine) {
        RelativeLayout rl_root = (RelativeLayout) b_holder.getView(a_2.e_2.Z2);
        int livMsgBodyMarginBottom = config.getLIVMsgBodyMarginBottom();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_root.getLayoutParams();
        int livAvatarMsgSpacing = config.getLIVAvatarMsgSpacing();
        int livAvatarWidth = config.getLIVAvatarWidth();
        int livScreenAvatarSpacing = config.getLIVScreenAvatarSpacing();
        int livAvatarTopAlignMsgBgYOffset = config.getLIVAvatarTopAlignMsgBgYOffset();
        int livTimeNameVSpacing = config.getLIVTimeNameVSpacing();
        int livTimeMarginTop = config.getLIVTimeMarginTop();
        int top = 0;
        // When the avatar shows, its width joins the avatar-to-message spacing, so the row starts
        // past the avatar. For example, screen spacing 10, message spacing 8 and avatar width 40
        // give a 58dp left margin; without the avatar it would be 18dp.
        if (config.isAvatarEnable()) {
            livAvatarMsgSpacing += livAvatarWidth;
        }
        layoutParams.leftMargin = SizeUtils.dp2px(rl_root.getContext(), livScreenAvatarSpacing + livAvatarMsgSpacing);
        layoutParams.bottomMargin = SizeUtils.dp2px(rl_root.getContext(), livMsgBodyMarginBottom);
        // A shown time adds its top margin plus a fixed 20dp, converted in one step. isMine adds
        // another 20dp, and the name spacing is always added.
        if (isTimeShown) {
            top += livTimeMarginTop + 20;
            top = SizeUtils.dp2px(rl_root.getContext(), top);

        }
        if (isMine) {
            top += SizeUtils.dp2px(rl_root.getContext(), 20);
        }
        top += SizeUtils.dp2px(rl_root.getContext(), livTimeNameVSpacing);
        // When the avatar offset is negative, the top margin is never less than its absolute
        // value. For example, with the time hidden, isMine false, name spacing 4 and offset -10,
        // the top margin becomes 10dp instead of 4dp.
        layoutParams.topMargin = livAvatarTopAlignMsgBgYOffset < 0 && top < SizeUtils.dp2px(rl_root.getContext(), Math.abs(livAvatarTopAlignMsgBgYOffset)) ? SizeUtils.dp2px(rl_root.getContext(), Math.abs(livAvatarTopAlignMsgBgYOffset)) : top;
        rl_root.setLayoutParams(layoutParams);

    }

    /**
     * 配置和改变 时间布局
     *
     * @param b_holder holder布局
     * @param config   配置
     */
    private void setTimeViewLayoutParams(final BaseViewHolder b_holder, @j0 ChatUIConfig config) {
        int livTimeMarginTop = config.getLIVTimeMarginTop();
        LinearLayout clickedView = (LinearLayout) b_holder.getView(a_2.e_2.P3);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clickedView.getLayoutParams();
        // Only the top margin of the P3 container changes; its other margins keep their layout
        // values.
        layoutParams.topMargin = SizeUtils.dp2px(clickedView.getContext(), livTimeMarginTop);
        clickedView.setLayoutParams(layoutParams);
    }


    @Override
    public void bind(BaseViewHolder b_holder, final DefaultImageMessage1 defaultImageMessage1, final IConfig iConfig,
                     List<IMessage> messageList) {
        int currentPosition = b_holder.getPosition();
        Context context = b_holder.getView(a_2.e_2.Z2).getContext();
        //消息时间
        TextView mtv = (TextView) b_holder.getView(a_2.e_2.Q3);
        // timeViewShown stays true unless the time is hidden, and setRootViewLayoutParams sizes
        // the top margin from it. The rule is the same as elsewhere: position 0 always shows the
        // time. Later rows show it when the gap to the previous message exceeds 60 * 1000, or when
        // the message forces it.
        boolean timeViewShown = true;
        if (currentPosition == 0) {
            mtv.setVisibility(View.VISIBLE);
            mtv.setText(TimeUtil.getFriendlyTimeSpanByNow(defaultImageMessage1.getCreateTime()));
        } else {
            // messageList must be indexed like the adapter positions for this to be the row above.
            IMessage preMessage = messageList.get(currentPosition - 1);
            if (defaultImageMessage1.getCreateTime() - preMessage.getCreateTime() > 60 * 1000
                    || defaultImageMessage1.isForceDisplayTimestamp()) {
                mtv.setVisibility(View.VISIBLE);
                mtv.setText(TimeUtil.getFriendlyTimeSpanByNow(defaultImageMessage1.getCreateTime()));
            } else {
                mtv.setVisibility(View.GONE);
                timeViewShown = false;
            }
        }

        ChatUIConfig config = iConfig.getChatUIConfig();

        // The helpers run on every bind, so each view takes its values from the current config.
        setTimeViewLayoutParams(b_holder, config);


        setAvatarLayoutParams(b_holder, config);

        setNameViewLayoutParams(b_holder, config);

        // isMine is passed as false, so the extra 20dp in setRootViewLayoutParams is not added for
        // this row.
        setRootViewLayoutParams(b_holder, config, timeViewShown, false);

        setBubbleBackground(b_holder, config);

        setMessageRelativeLayoutPadding(b_holder, config);

        setMessageContentRelativeLayoutPadding(b_holder, config);

        boolean ll_loading_view_visible = false;
        boolean rr_restart_view_visible = false;
        // The flags only feed setVisible: 2 hides G2 and S2, 1 shows G2, and 3 shows S2. Other
        // statuses leave both views as they were.
        switch (defaultImageMessage1.getMessageStatus()) {
            case 2:
                ll_loading_view_visible = false;
                rr_restart_view_visible = false;
                b_holder.setVisible(a_2.e_2.G2, ll_loading_view_visible).setVisible(a_2.e_2.S2, rr_restart_view_visible);
                break;

            case 1:
                ll_loading_view_visible = true;
                rr_restart_view_visible = false;
                b_holder.setVisible(a_2.e_2.G2, ll_loading_view_visible).setVisible(a_2.e_2.S2, rr_restart_view_visible);
                break;
            case 3:
                ll_loading_view_visible = false;
                rr_restart_view_visible = true;
                b_holder.setVisible(a_2.e_2.G2, ll_loading_view_visible).setVisible(a_2.e_2.S2, rr_restart_view_visible);
                break;
        }

        ImageView iv_icon = (ImageView) b_holder.getView(a_2.e_2.n2);
        // showAvatar runs only when avatars are enabled; otherwise the avatar view is removed from
        // layout with GONE.
        if (config.isAvatarEnable()) {
            iv_icon.setVisibility(View.VISIBLE);
            showAvatar(defaultImageMessage1.getOperatorId(), iv_icon, defaultImageMessage1.isChat());
        } else {
            iv_icon.setVisibility(View.GONE);
        }

        // The position passed to reReceiveMediaMessage is read when the click happens.
        b_holder.setOnClickListener(a_2.e_2.S2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息失败重新接收
                iConfig.reReceiveMediaMessage(b_holder.getPosition(), defaultImageMessage1);
            }
        });

        // Taps on the V1 image pass the message path to iConfig.onImageMessageClick.
        b_holder.setOnClickListener(a_2.e_2.V1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultImageMessage1.getImageMessageClickListener();
                String path = defaultImageMessage1.getPath();
                iConfig.onImageMessageClick(path);
            }
        });
        // Taps that reach the root row go to iConfig.onClickBlank.
        RelativeLayout ll_root = (RelativeLayout) b_holder.getView(a_2.e_2.Z2);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iConfig.onClickBlank();
            }
        });

        final ImageView imageView = (ImageView) b_holder.getView(a_2.e_2.V1);
        // The image view is sized for the message's width and height before the load starts.
        adjustImageViewBounds(imageView, defaultImageMessage1.getWidth(), defaultImageMessage1.getHeight());

        //加载图片原图
        iConfig.loadDisplayFile(imageView, defaultImageMessage1.getPath(), a_2.d_2.A1);

        View bg_msg = b_holder.getView(a_2.e_2.A);
        boolean originalType = config.isMsgBgImageUseOriginal();
        boolean imageMsgBgHidden = config.isImageMsgBgHidden();
        // A hidden bubble image is replaced by a 5dp-radius rounded rectangle filled with the
        // received-bubble color. The view is shifted right by the angle width, matching the
        // container margin set in setMessageRelativeLayoutPadding.
        if (imageMsgBgHidden) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(ll_root.getContext(), 5));
            gradientDrawable.setColor(c_2.i().v().getLIVReceivedBubbleBackgroundColor());
            bg_msg.setBackground(gradientDrawable);

            int livMsgBgImageAngleWidth = config.getLIVMsgBgImageAngleWidth();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg_msg.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(bg_msg.getContext(), livMsgBgImageAngleWidth), 0, 0, 0);
            bg_msg.setLayoutParams(layoutParams);

        } else {

            // When the config asks for the original bubble image, it is left untinted. Otherwise
            // the resource from setBubbleBackground is tinted, and mutate() keeps the color from
            // reaching drawables that share its state.
            if (!originalType) {
                Drawable originalDrawable = bg_msg.getBackground();
                Drawable bubbbleDrawable = DrawableCompatUtil.tintColor(originalDrawable, c_2.i().v().getLIVReceivedBubbleBackgroundColor()).mutate();
                bg_msg.setBackground(bubbbleDrawable);
            }
        }
    }

}
