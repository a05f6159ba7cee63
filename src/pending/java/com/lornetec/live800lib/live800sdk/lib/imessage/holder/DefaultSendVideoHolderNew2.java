/*
 * Fills one sent-video row of a chat list from a DefaultVideoMessage1 and the chat's IConfig. bind
 * first decides whether the timestamp shows, then runs the private helpers in a fixed order. Each
 * helper reads dp sizes from the shared ChatUIConfig, converts them with SizeUtils.dp2px and
 * writes them onto views fetched from the BaseViewHolder. bind then sets the status views, the
 * avatar, three click listeners and the thumbnail load. Last, it replaces or tints the bubble
 * background that setBubbleBackground set earlier, and it hands all click handling back to IConfig
 * callbacks.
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

import b.a.j0;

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

import d.k.a.c.c.c_2;
import d.k.b.a_2;

import java.util.List;

public class DefaultSendVideoHolderNew2 extends IHolder<DefaultVideoMessage1> {
    private ViewGroup mBubbleView;

    /**
     * 设置用户头像布局参数
     * @param helper
     * @param chatUIConfig
     */
    private void setAvatarLayoutParams(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig) {
        // Returns before touching the avatar's layout when avatars are off for sent messages; bind
        // hides the avatar view itself in that case.
        if (!chatUIConfig.isAvatarEnableForSending()){
            return;
        }
        //头像到消息外层布局右侧的距离
        int livRightAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        //头像的宽高
        int livAvatarWidth = chatUIConfig.getLIVAvatarWidth();
        //头像为圆角,角的半径
        int livAvatarCornerRadius = chatUIConfig.getLIVAvatarCornerRadius();
        //头像到消息主体布局的间距
        int mLIVAvatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
        int mLIVRightAvatarTopAlignOffsetY = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        RoundRectImageView rriv_right_avatar = helper.getView(a_2.e_2.n2);
        RelativeLayout.LayoutParams rrivAvatarParams = (RelativeLayout.LayoutParams) rriv_right_avatar.getLayoutParams();
        // Width and height both come from livAvatarWidth, so the avatar is always square; the
        // corner radius and the right, top and left margins are converted from dp in the same way.
        rrivAvatarParams.width = SizeUtils.dp2px(rriv_right_avatar.getContext(),livAvatarWidth);
        rrivAvatarParams.height = SizeUtils.dp2px(rriv_right_avatar.getContext(),livAvatarWidth);
        rriv_right_avatar.setRoundPx(SizeUtils.dp2px(rriv_right_avatar.getContext(),livAvatarCornerRadius));
        rrivAvatarParams.rightMargin = SizeUtils.dp2px(rriv_right_avatar.getContext(),livRightAvatarSpacing);
        rrivAvatarParams.topMargin = SizeUtils.dp2px(rriv_right_avatar.getContext(),mLIVRightAvatarTopAlignOffsetY);
        rrivAvatarParams.leftMargin = SizeUtils.dp2px(rriv_right_avatar.getContext(),mLIVAvatarMsgSpacing);
    }

    /**
     * 设置消息主体布局的背景气泡
     * @param helper
     * @param chatUIConfig
     */
    private void setBubbleBackground(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig) {
        int livRightMsgBgImage = chatUIConfig.getLIVMsgBgImageForSending();
        // bind later works on this same view: when the background is hidden it puts a rounded
        // colour shape here, otherwise it tints the resource set here, so this must run before
        // that code.
        RelativeLayout rl_content = helper.getView(a_2.e_2.A);
            if (chatUIConfig.isVideoMsgBgHidden()) {
                rl_content.setBackground(null);
            }else {
                rl_content.setBackgroundResource(livRightMsgBgImage);
            }
    }

    /**
     * 设置视频缩略图的固定宽高
     */
    private void setImageViewLayoutParams(@j0 BaseViewHolder helper) {
        // The thumbnail box is fixed at 167 by 125 dp whatever the video's stored width and
        // height, so every video row gets the same size.
        int livListImageFixRatio = 167;
        ImageView imageView = helper.getView(a_2.e_2.Q);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(imageView.getContext(),125);
        layoutParams.width = SizeUtils.dp2px(imageView.getContext(),livListImageFixRatio);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置视频内容布局的padding
     * @param helper
     * @param chatUIConfig
     */
    private void setMessageContentRelativeLayoutPadding(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig){
        RelativeLayout relativeLayout = helper.getView(a_2.e_2.U1);
        Context context = relativeLayout.getContext();
        // Both arrays are read as left, top, right, bottom and need at least four entries; the
        // sending-specific one wins when non-null, otherwise the general one is used and must then
        // be non-null.
        int[] videoMsgContentViewMargin = chatUIConfig.getLIVVideoMsgContentViewMargin();
        int[] videoMsgContentViewMarginForSending = chatUIConfig.getLIVVideoMsgContentViewMarginForSending();
        if (videoMsgContentViewMarginForSending != null) {//如果设置了,以此为准
            relativeLayout.setPadding(SizeUtils.dp2px(context,videoMsgContentViewMarginForSending[0]),
                    SizeUtils.dp2px(context,videoMsgContentViewMarginForSending[1]),
                    SizeUtils.dp2px(context,videoMsgContentViewMarginForSending[2]),
                    SizeUtils.dp2px(context,videoMsgContentViewMarginForSending[3]));
        }else {
            relativeLayout.setPadding(SizeUtils.dp2px(context,videoMsgContentViewMargin[0]),
                    SizeUtils.dp2px(context,videoMsgContentViewMargin[1]),
                    SizeUtils.dp2px(context,videoMsgContentViewMargin[2]),
                    SizeUtils.dp2px(context,videoMsgContentViewMargin[3]));
        }
    }

    /**
     * 设置消息布局的padding
     * @param helper
     * @param chatUIConfig
     */
    private void setMessageRelativeLayoutPadding(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig) {
        // The same angle width is reserved on the right in both cases: as extra padding when the
        // bubble image shows and as an outer margin when it is hidden.
        int livBubbleBgImg_widthAngle = chatUIConfig.getLIVMsgBgImageAngleWidth();
        RelativeLayout relativeLayout = helper.getView(a_2.e_2.W1);
        Context context = relativeLayout.getContext();
        int[] videoMsgViewMargin = chatUIConfig.getLIVVideoMsgViewMargin();
        int[] videoMsgViewMarginForSending = chatUIConfig.getLIVVideoMsgViewMarginForSending();
        boolean videoMsgBgHidden = chatUIConfig.isVideoMsgBgHidden();

        if (videoMsgViewMarginForSending != null) {//如果设置了,以此为准
            relativeLayout.setPadding(SizeUtils.dp2px(context, videoMsgViewMarginForSending[0]),
                    SizeUtils.dp2px(context, videoMsgViewMarginForSending[1]),
                    SizeUtils.dp2px(context, videoMsgViewMarginForSending[2]+(videoMsgBgHidden ?0:livBubbleBgImg_widthAngle)),
                    SizeUtils.dp2px(context, videoMsgViewMarginForSending[3]));
        } else {
            relativeLayout.setPadding(SizeUtils.dp2px(context, videoMsgViewMargin[0]),
                    SizeUtils.dp2px(context, videoMsgViewMargin[1]),
                    SizeUtils.dp2px(context, videoMsgViewMargin[2]+(videoMsgBgHidden ?0:livBubbleBgImg_widthAngle)),
                    SizeUtils.dp2px(context, videoMsgViewMargin[3]));
        }

        // With the bubble hidden, the angle width moves from padding into the right margin, and
        // the left, top and bottom margins are reset to zero here.
        if (videoMsgBgHidden){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            lp.setMargins(0, 0, SizeUtils.dp2px(relativeLayout.getContext(), livBubbleBgImg_widthAngle), 0);
            relativeLayout.setLayoutParams(lp);
        }
    }

    /**
     * 设置名字
     */
    private void setNameViewLayoutParams(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig) {
        TextView tv_name = helper.getView(a_2.e_2.e2);
        int livTimeNameSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int livBubbleBgImg_widthAngle = chatUIConfig.getLIVMsgBgImageAngleWidth();
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
        nameParams.topMargin = SizeUtils.dp2px(tv_name.getContext(), livTimeNameSpacing);
        // Offsets the name from the right by the same angle width that
        // setMessageRelativeLayoutPadding reserves for the message body.
        nameParams.rightMargin = SizeUtils.dp2px(tv_name.getContext(), livBubbleBgImg_widthAngle);
        tv_name.setLayoutParams(nameParams);
    }


    /**
     * 设置时间
     */
    private void setTimeViewLayoutParams(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig) {
        int livTimeTopMargin = chatUIConfig.getLIVTimeMarginTop();
        LinearLayout ll_time = helper.getView(a_2.e_2.P3);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_time.getLayoutParams();
        // Applied whether or not the timestamp is visible; setRootViewLayoutParams adds the same
        // value to the row's top distance only when it is shown.
        layoutParams.topMargin = SizeUtils.dp2px(ll_time.getContext(), livTimeTopMargin);
        ll_time.setLayoutParams(layoutParams);
    }

    /**
     * 最外层布局
     * 1、底部留出空白
     * 2、头像与消息主体布局的间距大小
     * @param helper
     */
    private void setRootViewLayoutParams(@j0 BaseViewHolder helper, @j0 ChatUIConfig chatUIConfig,boolean showTime,boolean hasReceipt) {
        // A fixed 20 dp allowance, added once for a visible timestamp and once for a read receipt.
        int usual_spacing = 20;
        RelativeLayout rl_root = helper.getView(a_2.e_2.Z2);
        // 聊天气泡布局最下方留出多少空隙
        int livMsgBodyMarginBottom = chatUIConfig.getLIVMsgBodyMarginBottom();
        RelativeLayout.LayoutParams lp_rl_root = (RelativeLayout.LayoutParams) rl_root.getLayoutParams();

        int livAvatarMsgSpacing=chatUIConfig.getLIVAvatarMsgSpacing();
        int livAvatarWidth = chatUIConfig.getLIVAvatarWidth();
        int livScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();

        int livAvatarTopAlignMsgBgOffsetY = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        int livTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();

        int livTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();

        //如果用户有头像，距离更远
        if (chatUIConfig.isAvatarEnableForSending()){
            // With an avatar, the right margin must also clear the avatar's width. Example:
            // spacing 8, width 40 and screen spacing 10 give dp2px(58), or dp2px(18) with no
            // avatar.
            livAvatarMsgSpacing += livAvatarWidth;
        }
        //设置头像到当前消息主体的间距
        lp_rl_root.rightMargin = SizeUtils.dp2px(rl_root.getContext(), livAvatarMsgSpacing + livScreenAvatarSpacing);
        //设置消息底部的间距
        lp_rl_root.bottomMargin = SizeUtils.dp2px(rl_root.getContext(), livMsgBodyMarginBottom);
        // Each part is converted to pixels on its own before summing, so the total can differ by a
        // pixel from converting the summed dp once.
        int topDistance=0;
        if (showTime) {//如果有时间，距离需要调整
            // Example: with the timestamp shown, time margin 5 and name spacing 4 give dp2px(25)
            // plus dp2px(4); bind always passes hasReceipt false, so the receipt allowance is not
            // added.
            topDistance += SizeUtils.dp2px(rl_root.getContext(), usual_spacing+livTimeMarginTop);
        }
        if (hasReceipt) {//如果有已读，距离需要调整
            topDistance += SizeUtils.dp2px(rl_root.getContext(), usual_spacing);
        }
        topDistance += SizeUtils.dp2px(rl_root.getContext(), livTimeNameVSpacing);
        // A negative avatar offset sets a floor. If the summed distance is below its absolute
        // value in pixels, the top margin becomes that value; for example, offset -40 with a 29 dp
        // total yields dp2px(40).
        if (livAvatarTopAlignMsgBgOffsetY < 0
                && topDistance < SizeUtils.dp2px(rl_root.getContext(), Math.abs(livAvatarTopAlignMsgBgOffsetY)))//保证头像的显示大致一致
            topDistance = SizeUtils.dp2px(rl_root.getContext(), Math.abs(livAvatarTopAlignMsgBgOffsetY));
        lp_rl_root.topMargin = topDistance;

        rl_root.setLayoutParams(lp_rl_root);
    }

    @Override
    public void bind(@j0 BaseViewHolder helper, DefaultVideoMessage1 defaultVideoMessage1, IConfig config, List<IMessage> messages) {

        int position = helper.getPosition();
        RelativeLayout rl_root = helper.getView(a_2.e_2.Z2);
        Context context = rl_root.getContext();
        // Fixed at false, so the read-receipt spacing in setRootViewLayoutParams is never applied
        // to this row.
        final boolean isDisplayReceipt = false;

        boolean showTime=false;
        TextView time = helper.getView(a_2.e_2.Q3);
        // The first row always shows its timestamp; later rows read the previous entry of
        // messages, so position must be a valid index into that same list.
        if (position == 0) {
            // 显示时间
            time.setVisibility(View.VISIBLE);
            String timeStr = TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage1.getCreateTime());
            time.setText(timeStr);
            showTime=true;
        } else {
            IMessage lastMessage = messages.get(position - 1);
            // The timestamp shows when this createTime is more than 60000 above the previous
            // message's, or when the message forces it. Otherwise the view is GONE and showTime
            // stays false, which drops the time allowance from the row's top margin.
            if ((defaultVideoMessage1.getCreateTime() - lastMessage.getCreateTime()) > 60000||defaultVideoMessage1.isForceDisplayTimestamp()) {
                // 显示时间
                time.setVisibility(View.VISIBLE);
                String timeStr = TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage1.getCreateTime());
                time.setText(timeStr);
                showTime = true;
            } else {
                time.setVisibility(View.GONE);
            }
        }
        // Order matters: showTime must be settled before setRootViewLayoutParams, and
        // setBubbleBackground must run before the background code at the end of bind, which
        // replaces or tints what it sets.
        ChatUIConfig chatUIConfig = config.getChatUIConfig();
        setTimeViewLayoutParams(helper, chatUIConfig);
        setAvatarLayoutParams(helper, chatUIConfig);
        setNameViewLayoutParams(helper, chatUIConfig);
        setRootViewLayoutParams(helper, chatUIConfig,showTime,isDisplayReceipt);
        //背景气泡
        setBubbleBackground(helper, chatUIConfig);

        setMessageRelativeLayoutPadding(helper, chatUIConfig);

        setMessageContentRelativeLayoutPadding(helper, chatUIConfig);

        setImageViewLayoutParams(helper);

        int msgState = defaultVideoMessage1.getMessageStatus();
        // State 4 hides both views and matches none of the branches below. State 5 shows only G2,
        // 6 hides both, and 7 shows only the resend view S2. Any other state leaves both as the
        // recycled view had them.
        if (4 == msgState) {
            helper.setVisible(a_2.e_2.G2, false).setVisible(a_2.e_2.S2, false);
        }
        if (5 == msgState) {//加载中
            helper.setVisible(a_2.e_2.G2, true).setVisible(a_2.e_2.S2, false);
        } else if (6 == msgState) {

            helper.setVisible(a_2.e_2.G2, false).setVisible(a_2.e_2.S2, false);
        } else if (7 == msgState) {//发送失败
            helper.setVisible(a_2.e_2.G2, false).setVisible(a_2.e_2.S2, true);
        }

        //发送方的头像
        ImageView iv_rightAvatar = helper.getView(a_2.e_2.n2);
        // Visibility is set in both branches because row views are reused; only the avatar-enabled
        // path loads the visitor avatar, with a_2.d_2.f1 passed as the second argument.
        if (chatUIConfig.isAvatarEnableForSending()){
            iv_rightAvatar.setVisibility(View.VISIBLE);
            c_2.i().S().showVisitorAvatar(iv_rightAvatar, a_2.d_2.f1);
        }else {
            iv_rightAvatar.setVisibility(View.GONE);
        }
        //图片
        helper.setOnClickListener(a_2.e_2.Q, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String path = defaultVideoMessage1.getPath();
                config.onVideoMessageClickListener(path, defaultVideoMessage1.getWidth(), defaultVideoMessage1.getHeight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //重发
        helper.setOnClickListener(a_2.e_2.S2, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The message is removed from the shared list before the config is asked to resend
                // it. The message object itself is passed along with its id, path, thumbnail path,
                // duration and size.
                messages.remove(defaultVideoMessage1);
                config.reSendVideoMessage(defaultVideoMessage1.getId(), defaultVideoMessage1.getPath(), defaultVideoMessage1.getThumbnailPath(), defaultVideoMessage1.getDurationTime(), defaultVideoMessage1.getWidth(), defaultVideoMessage1.getHeight(), defaultVideoMessage1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //点击空白区域
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                config.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ImageView imageView = helper.getView(a_2.e_2.Q);
        String path = defaultVideoMessage1.getPath();
        //加载视频缩略图
        config.loadDisplayFile(imageView, path, a_2.d_2.A1);
        //消息主体布局的背景气泡
        View view_bg = helper.getView(a_2.e_2.A);

        boolean isOriginal = chatUIConfig.isMsgBgImageUseOriginal();
        // When the bubble image is hidden, a new rounded shape with a 5 dp radius in the
        // sent-bubble colour replaces the null background from setBubbleBackground. The view also
        // gets the angle width as its right margin, matching setMessageRelativeLayoutPadding.
        if (chatUIConfig.isVideoMsgBgHidden()) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(SizeUtils.dp2px(context, 5));
            shape.setColor(c_2.i().v().getLIVSentBubbleBackgroundColor());
            view_bg.setBackground(shape);
            int widthAngle = chatUIConfig.getLIVMsgBgImageAngleWidth();//右侧
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(view_bg.getContext(), widthAngle), 0);
            view_bg.setLayoutParams(layoutParams);

        } else {
            if (!isOriginal) {
                // Unless the config asks for the original image, the resource background is tinted
                // with the sent-bubble colour; mutate gives the result its own state, so the
                // change does not spread to other drawables loaded from the same resource.
                Drawable drawable = DrawableCompatUtil.tintColor(view_bg.getBackground(), c_2.i().v().getLIVSentBubbleBackgroundColor()).mutate();
                view_bg.setBackground(drawable);
            }
        }
    }

}
