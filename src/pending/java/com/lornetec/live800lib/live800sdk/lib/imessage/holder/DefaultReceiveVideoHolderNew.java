/*
 * Binds a received video message into a chat row of fixed size. It sizes the video view to 167×125
 * dp and grows the bubble and root layout around it. It then switches two status views by message
 * status, loads the operator avatar and the thumbnail, wires click handlers, and decides whether
 * the timestamp row shows. bind stores the bubble view in a field and ends by calling
 * initThemeColor, which reads that field to tint the bubble, so the theme step has to follow the
 * sizing step.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.k.a.c.a.ThemeDrawables;
import d.k.a.c.c.LiveSdk;
import d.k.b.R;

import java.util.List;

public class DefaultReceiveVideoHolderNew extends IHolder<DefaultVideoMessage1> {
    /**
     * Assigned on each bind and read by initThemeColor, so it holds the bubble of the row this
     * holder last bound.
     */
    private ViewGroup mBubbleView;

    @Override
    public void bind(final BaseViewHolder helper, final DefaultVideoMessage1 defaultVideoMessage, final IConfig iConfig, List<IMessage> messages) {
        helper.convertView.getContext();
        //设置视频展示尺寸
        final ImageView videoView = helper.getView(R.id.Q);
        ViewGroup.LayoutParams imageParams = videoView.getLayoutParams();
        //TODO 展示尺寸在此控制
        imageParams.height = SizeUtils.dp2px(videoView.getContext(), 125);
        imageParams.width = SizeUtils.dp2px(videoView.getContext(), 167);
        videoView.setLayoutParams(imageParams);

        mBubbleView = helper.getView(R.id.M);
        //找出气泡部分，调整尺寸
        ViewGroup.LayoutParams params = mBubbleView.getLayoutParams();
        //TODO 气泡尺寸在此控制
        params.width = imageParams.width + SizeUtils.dp2px(mBubbleView.getContext(), 8); //8为左右margin
        // The bubble follows the video view: 167 + 8 = 175 dp wide and 125 + 10 = 135 dp high,
        // with each part converted to px separately.
        params.height = imageParams.height + SizeUtils.dp2px(mBubbleView.getContext(), 10); //10为上下margin
        mBubbleView.setLayoutParams(params);

        //根布局调整尺寸
        final RelativeLayout contentRelativeView = (RelativeLayout) helper.getView(R.id.S);
        ViewGroup.LayoutParams layoutParams = contentRelativeView.getLayoutParams();
        //TODO 控制根布局整体尺寸
        layoutParams.width = imageParams.width + SizeUtils.dp2px(contentRelativeView.getContext(), 8); //8为左右margin
        // The root layout gets the same size as the bubble, so both always equal the video view
        // plus the same margins.
        layoutParams.height = imageParams.height + SizeUtils.dp2px(contentRelativeView.getContext(), 10); //10为上下margin
        contentRelativeView.setLayoutParams(layoutParams);

        // Status 1 shows G2 and hides S2, status 2 hides both, and status 3 shows S2 and hides G2.
        // Any other value leaves both views as a reused row last had them.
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

        final ImageView imageViewAvatar = helper.getView(R.id.n2);
        LiveSdk.getInstance().getAvatarLoader().showOperatorAvatar(defaultVideoMessage.getOperatorId(), imageViewAvatar, R.drawable.e1);

        // With an empty thumbnail path no load is made, so the view keeps whatever image it
        // already holds.
        if (!TextUtils.isEmpty(defaultVideoMessage.getThumbnailPath())) {
            iConfig.loadDisplayFile(videoView, defaultVideoMessage.getThumbnailPath(), R.drawable.A1);
        }

        helper.setOnClickListener(R.id.S, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping the root passes the video path with the message's own width and height,
                // not the fixed display size set above.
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
                // The position is read when the view is tapped, not at bind time, so the call gets
                // the row's current place in the list.
                iConfig.reReceiveMediaMessage(helper.getPosition(), defaultVideoMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        int pos = helper.getPosition();
        MessageTimeView timeView = helper.getView(R.id.S3);
        // The first row always shows its time. A later row hides it when it is no more than 60000
        // newer than the previous message, unless the message forces the timestamp. For example, a
        // previous message at 10000 and this one at 50000 differ by 40000, so the time is hidden;
        // this one at 80000 differs by 70000, so it is shown.
        if (pos == 0) {
            // 处理文本第一条
            timeView.setVisibility(View.VISIBLE);
            timeView.setTime(TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage.getCreateTime()));
        } else {
            IMessage prev = messages.get(pos - 1);
            // 只处理时间间隔
            if ((defaultVideoMessage.getCreateTime() - prev.getCreateTime() <= 60000) && !defaultVideoMessage.isForceDisplayTimestamp()) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setTime(TimeUtil.getFriendlyTimeSpanByNow(defaultVideoMessage.getCreateTime()));
            }
        }

        helper.getView(R.id.Z2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Must run last, because it reads mBubbleView, which is assigned above.
        initThemeColor(helper);
    }

    private void initThemeColor(BaseViewHolder helper) {
        ImageView videoThumbnail = helper.getView(R.id.a3);
        Drawable backgroundDrawable = ThemeDrawables.getDefaultBackground();
        videoThumbnail.setBackground(backgroundDrawable);
        // The bubble's current background is tinted with the received-bubble theme color, mutated,
        // and set back as the new background.
        Drawable tmp = DrawableCompatUtil.tintColor(mBubbleView.getBackground(), LiveSdk.getInstance().getThemeConfig().getLIVReceivedBubbleBackgroundColor()).mutate();
        mBubbleView.setBackground(tmp);
    }
}
