/*
 * Binds a sent plain-text chat message into a recycled row view, sizing and spacing each part from
 * the ChatUIConfig that the IConfig supplies. bind first decides whether the timestamp shows, then
 * runs the private layout helpers, which turn config dp values into pixels through dp2px. It then
 * sets the status views, avatar, listeners, text styling and rich text. The timestamp decision
 * feeds setRootViewLayoutParams, so the body's top margin depends on it. setBubbleBackground sets
 * the bubble background early in bind, and the last step of bind may tint that same drawable, so
 * this order must hold.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.j0;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.ClipboardUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext.RichTextProcessor;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.c.c.Live800Manager;
import d.k.b.R;

import java.util.List;

/**
 * 发送的普通文本消息
 */
public class DefaultSendTextMessageHolderNew2 extends IHolder<DefaultTextMessage1> {
    /**
     * Built once per holder with the sent-link colour read at construction; every bind reuses it
     * to render message content into the text view.
     */
    private RichTextProcessor richTextProcessor = new RichTextProcessor(Live800Manager.i().v().getLIVSentTextMsgURLColor());
    private TextView tv;

    /**
     * Multiplies by display density and adds 0.5 before the int cast, which rounds positive values
     * to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. Negative input is
     * truncated toward zero after the offset.
     */
    private int dp2px(Context context, float dpVal) {
        return (int)(dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @j0
    private void setAvatarLayoutParams(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        // With the sending avatar disabled the avatar view's layout is left untouched; bind hides
        // the view in that case.
        if(!chatUIConfig.isAvatarEnableForSending()) {
            return;
        }
        int LIVScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        int avatarSize = chatUIConfig.getLIVAvatarWidth();
        int avatarRaduis = chatUIConfig.getLIVAvatarCornerRadius();
        int LIVAvatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
        int topMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();
        RoundRectImageView roundRectImageView = (RoundRectImageView)holder.getView(R.id.n2);
        RelativeLayout.LayoutParams roundRectImageViewLP = (RelativeLayout.LayoutParams)roundRectImageView.getLayoutParams();
        // Width and height both come from the configured avatar width, so the avatar is square;
        // the right margin uses the screen-avatar spacing and the left margin the avatar-message
        // spacing.
        roundRectImageViewLP.width = dp2px(roundRectImageView.getContext(), avatarSize);
        roundRectImageViewLP.height = dp2px(roundRectImageView.getContext(), avatarSize);
        roundRectImageView.setRoundPx(dp2px(roundRectImageView.getContext(), avatarRaduis));
        roundRectImageViewLP.rightMargin =  dp2px(roundRectImageView.getContext(), LIVScreenAvatarSpacing);
        roundRectImageViewLP.topMargin = dp2px(roundRectImageView.getContext(), topMargin);
        roundRectImageViewLP.leftMargin = dp2px(roundRectImageView.getContext(), LIVAvatarMsgSpacing);
    }

    private void setBubbleBackground(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        // Sets the background from the configured resource on every bind; the last step of bind
        // may tint this drawable.
        int res = chatUIConfig.getLIVMsgBgImageForSending();
        RelativeLayout bubble = (RelativeLayout)holder.getView(R.id.A);
        bubble.setBackgroundResource(res);
    }

    private void setMessageContentRelativeLayoutPadding(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        RelativeLayout rl = (RelativeLayout)holder.getView(R.id.U1);
        Context context = rl.getContext();

        int[] defaultMargins = chatUIConfig.getLIVTextMsgContentViewMargin();

        int[] margins = chatUIConfig.getLIVTextMsgContentViewMarginForSending();

        // Sending margins win when present; otherwise the shared text margins apply. Either array
        // is read as left, top, right, bottom in dp and must hold at least four entries.
        if(margins == null) {
            margins = defaultMargins;
        }
        rl.setPadding(dp2px(context, margins[0]), dp2px(context, margins[1]),
                dp2px(context, margins[2]), dp2px(context, margins[3]));
    }

    private void setMessageRelativeLayoutPadding(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        RelativeLayout rl = (RelativeLayout)holder.getView(R.id.W1);
        Context context = rl.getContext();
        // The angle width is added before conversion: right margin 12 dp with angle 6 dp is
        // converted once as 18 dp.
        int bgImageAngleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();

        int[] defaultMargins = chatUIConfig.getLIVTextMsgViewMargin();

        int[] margins = chatUIConfig.getLIVTextMsgViewMarginForSending();

        if(margins == null) {
            margins = defaultMargins;
        }
        // 右边距需要加上气泡尖角的宽度
        rl.setPadding(dp2px(context, margins[0]), dp2px(context, margins[1]),
                dp2px(context, margins[2] + bgImageAngleWidth), dp2px(context, margins[3]));
    }

    /**
     * 设置昵称的布局参数
     *
     * @param holder
     * @param chatUIConfig
     */
    private void setNameViewLayoutParams(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        // Top margin comes from the time-name spacing and right margin from the angle width, the
        // same width setMessageRelativeLayoutPadding adds to its right padding.
        TextView nameTV = (TextView)holder.getView(R.id.e2);
        int LIVTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int bgImageAngleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();

        RelativeLayout.LayoutParams nameLP = (RelativeLayout.LayoutParams)nameTV.getLayoutParams();
        nameLP.topMargin = dp2px(nameTV.getContext(), LIVTimeNameVSpacing);
        nameLP.rightMargin = dp2px(nameTV.getContext(), bgImageAngleWidth);
        nameTV.setLayoutParams(nameLP);
    }

    /**
     * 设置消息主体的布局参数
     *
     * @param holder
     * @param chatUIConfig
     * @param isTimeShow
     * @param isTimeNameVSpacing
     */
    private void setRootViewLayoutParams(BaseViewHolder holder, ChatUIConfig chatUIConfig, boolean isTimeShow, boolean isTimeNameVSpacing) {
        RelativeLayout rootView = (RelativeLayout)holder.getView(R.id.Z2);
        int LIVMsgBodyMarginBottom = chatUIConfig.getLIVMsgBodyMarginBottom();
        RelativeLayout.LayoutParams rootViewLP = (RelativeLayout.LayoutParams)rootView.getLayoutParams();


        int LIVAvatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
        int avatarSize = chatUIConfig.getLIVAvatarWidth();
        int LIVScreenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        int topMargin = chatUIConfig.getLIVAvatarTopAlignMsgBgYOffset();

        int LIVTimeNameVSpacing = chatUIConfig.getLIVTimeNameVSpacing();
        int LIVTimeMarginTop = chatUIConfig.getLIVTimeMarginTop();

        // Reserves room for the avatar column: screen spacing 10, avatar 40 and avatar-message
        // spacing 8 give 58 dp with the avatar enabled and 18 dp without it.
        rootViewLP.rightMargin = dp2px(rootView.getContext(),
                LIVScreenAvatarSpacing + (chatUIConfig.isAvatarEnableForSending() ? avatarSize + LIVAvatarMsgSpacing : LIVAvatarMsgSpacing));
        rootViewLP.bottomMargin = dp2px(rootView.getContext(), LIVMsgBodyMarginBottom);

        // yOffset is built in pixels, each term converted on its own: with the time shown, time
        // top margin 5 and time-name spacing 4 it becomes px(25) + px(4). isTimeNameVSpacing would
        // add a further px(20), but bind always passes false.
        int yOffset = 0;

        if(isTimeShow) {
            yOffset += dp2px(rootView.getContext(),  LIVTimeMarginTop + 20);
        }

        if (isTimeNameVSpacing) {
            yOffset += dp2px(rootView.getContext(),  20);
        }

        yOffset += dp2px(rootView.getContext(), LIVTimeNameVSpacing);

        // LIVAvatarTopAlignMsgBgYOffset 为负值时，上边距不小于其绝对值
        if(topMargin < 0 && yOffset < dp2px(rootView.getContext(), Math.abs(topMargin))) {
            // An offset of -30 with yOffset px(4) raises the top margin to px(30); a non-negative
            // offset never changes yOffset.
            yOffset = dp2px(rootView.getContext(), Math.abs(topMargin));
        }
        rootViewLP.topMargin = yOffset;
        rootView.setLayoutParams(rootViewLP);
    }

    /**
     * Caps the text width at the screen width, treated as pixels, minus every horizontal spacing
     * around the text, summed in dp and converted once. Avatar 40, avatar spacing 8, screen
     * spacing 10, outer margins 12 + 12, content margins 8 + 8, minimum screen gap 50 and angle 6
     * subtract 154 dp. The margins fall back exactly as in the two padding helpers, so the cap and
     * the paddings agree.
     */
    private void setTextViewMaxWith(BaseViewHolder holder, ChatUIConfig chatUIConfig, int screenWidth) {
        int screenMsgMinSpacing = chatUIConfig.getLIVMsgScreenMinSpacing();
        int screenAvatarSpacing = chatUIConfig.getLIVScreenAvatarSpacing();
        int avatarMsgSpacing = chatUIConfig.getLIVAvatarMsgSpacing();
        int avatarWidth = chatUIConfig.getLIVAvatarWidth();
        int bgImageAngleWidth = chatUIConfig.getLIVMsgBgImageAngleWidth();
        int[] defaultMargins = chatUIConfig.getLIVTextMsgViewMargin();
        int[] margins = chatUIConfig.getLIVTextMsgViewMarginForSending();

        int[] contentDefaultMargins = chatUIConfig.getLIVTextMsgContentViewMargin();
        int[] contentMargins = chatUIConfig.getLIVTextMsgContentViewMarginForSending();

        int leftMargin = margins != null ? margins[0] : defaultMargins[0];
        int rightMargin = margins != null ? margins[2] : defaultMargins[2];

        int contentLeftMargin = contentMargins != null ? contentMargins[0] : contentDefaultMargins[0];
        int contentRightMargin = contentMargins != null ? contentMargins[2] : contentDefaultMargins[2];

        boolean isAvatarEnabled = chatUIConfig.isAvatarEnableForSending();


        TextView texView = (TextView)holder.getView(R.id.Y1);
        texView.setMaxWidth(screenWidth - dp2px(texView.getContext(),
                (isAvatarEnabled ? avatarWidth : 0) + avatarMsgSpacing +
                        screenAvatarSpacing + leftMargin + rightMargin + contentLeftMargin + contentRightMargin + screenMsgMinSpacing + bgImageAngleWidth));
    }


    /**
     * 设置时间显示行的Y轴偏移设置
     *
     * @param holder
     * @param chatUIConfig
     */
    private void setTimeViewLayoutParams(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
        // Converts with SizeUtils.dp2px rather than the local helper, so rounding here follows
        // that utility.
        int offset = chatUIConfig.getLIVTimeMarginTop();
        LinearLayout timeView = (LinearLayout)holder.getView(R.id.P3);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)timeView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(timeView.getContext(), offset);
        timeView.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultTextMessage1 message, final IConfig iConfig, final List<IMessage> messages) {
        // position indexes into messages to find the previous message, so the list must follow the
        // adapter's order.
        final int position = holder.getPosition();
        View rootView = holder.getView(R.id.Z2);
        Context context = rootView.getContext();

        boolean isTimeShow = true;
        TextView tv = (TextView)holder.getView(R.id.Q3);

        // 与上一条消息间隔超过一分钟或强制显示时才显示时间
        if(position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > 60 * 1000 || message.isForceDisplayTimestamp()) {
            tv.setVisibility(View.VISIBLE);
            String s = TimeUtil.getFriendlyTimeSpanByNow(message.getCreateTime());
            tv.setText(s);
        } else {
            isTimeShow = false;
            tv.setVisibility(View.GONE);
        }
        ChatUIConfig chatUIConfig = iConfig.getChatUIConfig();

        setTimeViewLayoutParams(holder, chatUIConfig);
        setAvatarLayoutParams(holder, chatUIConfig);
        setNameViewLayoutParams(holder, chatUIConfig);

        // isTimeShow from the check above sets the body's top margin; the name-spacing flag is
        // fixed at false.
        setRootViewLayoutParams(holder, chatUIConfig, isTimeShow, false);
        setBubbleBackground(holder, chatUIConfig);

        setMessageRelativeLayoutPadding(holder, chatUIConfig);
        setMessageContentRelativeLayoutPadding(holder, chatUIConfig);

        setTextViewMaxWith(holder, chatUIConfig, iConfig.getScreenWidth());
        // Status 4 or 5 shows G2 alone, 6 hides both G2 and S2, and 7 shows only S2, whose click
        // resends below. Any other status leaves both views as the recycled row last had them.
        switch(message.getMessageStatus()) {
            case 4:
            case 5: {
                holder.setVisible(R.id.G2, true)
                        .setVisible(R.id.S2, false);
            }
            break;
            case 6: {
                holder.setVisible(R.id.G2, false).setVisible(R.id.S2, false);
            }
            break;
            case 7: {
                holder.setVisible(R.id.G2, false)
                        .setVisible(R.id.S2, true);
            }
            break;
        }

        ImageView avatarView = (ImageView)holder.getView(R.id.n2);
        if(chatUIConfig.isAvatarEnableForSending()) {
            avatarView.setVisibility(View.VISIBLE);
            Live800Manager.i().S().showVisitorAvatar(avatarView, R.drawable.f1);
        } else {
            avatarView.setVisibility(View.GONE);
        }
        final TextView messageTv = (TextView)holder.getView(R.id.Y1);
        messageTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                Context context = messageTv.getContext();
                String content = messageTv.getText().toString();
                // Copies the displayed text after the config's emoticon conversion, not the raw
                // message content.
                ClipboardUtil.copy(iConfig.onContent2EmoticonContentListen(content), context);
                Toast.makeText(context, context.getResources().getString(R.string.r0), Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        holder.setOnClickListener(R.id.S2, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 点击重发
                iConfig.reSendTextMessage(message.getId(), message.getMessageContent().toString(), message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //发送消息文字颜色设置
        messageTv.setTextColor(Live800Manager.i().v().getLIVSentTextMsgTextColor());

        //设置消息字体大小
        messageTv.setTextSize(chatUIConfig.getTextMsgFontSize());
        // Runs after colour and size are set; links take the colour fixed when the holder was
        // created, and clicks go to the config's listener.
        richTextProcessor.setTextView(messageTv, message.getMessageContent(), iConfig.getRichTextClickListener());
        View bg = holder.getView(R.id.A);

        // Unless the original bubble image is required, the background set earlier in this bind is
        // tinted with the sent-bubble colour and replaced; mutate() makes the result stop sharing
        // state with other drawables.
        if(!chatUIConfig.isMsgBgImageUseOriginal()) {
            Drawable drawable = bg.getBackground();
            bg.setBackground(DrawableCompatUtil.tintColor(drawable, Live800Manager.i().v().getLIVSentBubbleBackgroundColor()).mutate());
        }
    }
}
