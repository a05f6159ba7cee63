/*
 * Binds a sent video message into a row: a thumbnail fixed at 167 by 125 dp inside a slightly
 * larger bubble and frame, the visitor avatar, status views, an optional timestamp, and click
 * handlers for preview, resend and blank taps. bind stores the bubble in mBubbleView and calls
 * initThemeColor last, which reads that field to tint the bubble, so the call must follow the
 * assignment. Unlike the text holder, no ChatUIConfig spacing is applied and the avatar is loaded
 * without checking the config.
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
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVideoMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.MessageTimeView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.c.a.ThemeDrawableUtil;
import d.k.a.c.c.Live800Manager;
import d.k.b.R;

import java.util.List;

/**
 * 视频Holder
 */
public class DefaultSendVideoHolderNew extends IHolder<DefaultVideoMessage1> {
    /**
     * Assigned in each bind before initThemeColor reads it; it holds the bubble of the most
     * recently bound row.
     */
    private ViewGroup mBubbleView;

    private void initThemeColor(BaseViewHolder holder) {
        ImageView playImage = ((ImageView) holder.getView(R.id.a3));
        playImage.setBackground(ThemeDrawableUtil.b());
        // Tints the bubble's current background with the sent-bubble colour and mutates the result
        // so it stops sharing state with other drawables.
        Drawable drawable = mBubbleView.getBackground();
        drawable = DrawableCompatUtil.tintColor(drawable, Live800Manager.i().v().getLIVSentBubbleBackgroundColor()).mutate();
        mBubbleView.setBackground(drawable);
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultVideoMessage1 message, final IConfig iConfig, List<IMessage> messages) {
        Context context = holder.convertView.getContext();
        RoundImageView roundImageView = (RoundImageView) holder.getView(R.id.Q);
        ViewGroup.LayoutParams params = roundImageView.getLayoutParams();
        // Thumbnail size is fixed rather than taken from the video's own width and height.
        params.height = SizeUtils.dp2px(roundImageView.getContext(), 125);
        params.width = SizeUtils.dp2px(roundImageView.getContext(), 167);
        roundImageView.setLayoutParams(params);
        // 气泡和外层布局比缩略图略大
        mBubbleView = (ViewGroup) holder.getView(R.id.M);
        ViewGroup.LayoutParams bubbleParams = mBubbleView.getLayoutParams();
        // The bubble and the S layout are each 8 dp wider and 10 dp taller, each offset converted
        // on its own: at density 2, 167 dp gives 334 px plus 16 px for 350 px wide, and 250 plus
        // 20 for 270 px tall.
        bubbleParams.width = params.width + SizeUtils.dp2px(mBubbleView.getContext(), 8);
        bubbleParams.height = params.height + SizeUtils.dp2px(mBubbleView.getContext(), 10);
        mBubbleView.setLayoutParams(bubbleParams);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.S);
        ViewGroup.LayoutParams relativeLayoutParams = relativeLayout.getLayoutParams();
        relativeLayoutParams.width = params.width + SizeUtils.dp2px(relativeLayout.getContext(), 8);
        relativeLayoutParams.height = params.height + SizeUtils.dp2px(relativeLayout.getContext(), 10);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        iConfig.loadDisplayFile(roundImageView, message.getThumbnailPath(), R.drawable.A1);
        ImageView avatarView = (ImageView) holder.getView(R.id.n2);
        Live800Manager.i().S().showVisitorAvatar(avatarView, R.drawable.f1);
        // Status 4 or 6 hides G2 and S2, 5 shows only G2, and 7 shows only S2, whose click
        // resends; status 4 is grouped differently here than in the text holder. Other values
        // leave the recycled row's state.
        switch (message.getMessageStatus()) {
            case 4:
            case 6: {
                holder.setVisible(R.id.G2, false).setVisible(R.id.S2, false);
            }
            break;
            case 5: {
                holder.setVisible(R.id.G2, true)
                        .setVisible(R.id.S2, false);
            }
            break;
            case 7: {
                holder.setVisible(R.id.G2, false)
                        .setVisible(R.id.S2, true);
            }
            break;
        }
        holder.setOnClickListener(R.id.S, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String videoFilePath = message.getPath();
                // 视频预览
                iConfig.onVideoMessageClickListener(videoFilePath, message.getWidth(), message.getHeight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.setOnClickListener(R.id.S2, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 点击重发
                messages.remove(message);
                iConfig.reSendVideoMessage(message.getId(), message.getPath(),
                        message.getThumbnailPath(), message.getDurationTime(),
                        message.getWidth(), message.getHeight(), message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        int position = holder.getPosition();
        MessageTimeView mTimeView = (MessageTimeView) holder.getView(R.id.S3);
        // Same rule as the text holder: the first row, a gap over 60,000 ms from the previous
        // message, or the forced flag shows the time.
        if (position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > 60 * 1000 || message.isForceDisplayTimestamp()) {
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setTime(TimeUtil.getFriendlyTimeSpanByNow(message.getCreateTime()));
        } else {
            mTimeView.setVisibility(View.GONE);
        }

        // 点击空白处
        View rootView = holder.getView(R.id.Z2);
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
        initThemeColor(holder);
    }
}
