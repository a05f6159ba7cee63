/*
 * Binds a single image-and-text message into a left-aligned chat row. It sets the avatar,
 * timestamp and name, and makes the image clickable so it hands the message's tag URL and content
 * to IConfig. The image is sized to 60% of the screen width at a 16:9 ratio, and the text
 * container gets the same width. The image loads through IConfig, and related questions are shown
 * when the message has any.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.NonNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageAndTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 图文消息
 */

public class LivLeftTextAndImageMessageHolder extends IHolder<DefaultImageAndTextMessage1> {

    /**
     * Shows the related-questions panel only when the message has at least one related issue, and
     * otherwise sets it to GONE. Item clicks forward the item's tag to IConfig.
     */
    private void bindRelatedQuestions(RelatedIssuesView2 tv_info, final DefaultImageAndTextMessage1 message, final IConfig iConfig) {
        List<String> infoData = message.getRelatedIssuesData();
        if (infoData != null && infoData.size() > 0) {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setDescText(message.getRelatedQuestionTips());
            tv_info.bindData(message.getRelatedIssuesData(), new RelatedIssuesView2.IssuesClickListener() {
                @Override
                public void onClick(@NonNull View v, int position, String tag) {
                    iConfig.onRelatedIssuesListenerClickItem(tag);
                }
            });
        } else {
            tv_info.setVisibility(View.GONE);
        }
        // 重新设置布局样式
        tv_info.setLayoutParams(tv_info.getLayoutParams());
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultImageAndTextMessage1 message, final IConfig iConfig, List<IMessage> list) {

        // 设置左侧布局
        LivLeftMessageLayout leftMessageLayout = (LivLeftMessageLayout) holder.getView(AppResources.Id.message_layout);
        ImageView iv_image = (ImageView) holder.getView(AppResources.Id.iv_image);
        TextView tv_content = (TextView) holder.getView(AppResources.Id.tv_content);
        LinearLayout ll_context = (LinearLayout) holder.getView(AppResources.Id.ll_content);
        // 设置头像
        leftMessageLayout.bindLeftAvatar(message.getOperatorId(), message.isOperatorMsg());

        // 设置时间
        int position = holder.getPosition();
        // Shows the time for the first row, when more than 60 000 ms passed since the previous
        // entry, or when the message forces it. Short-circuit evaluation keeps position 0 from
        // reading index -1.
        if (position == 0 || (message.getCreateTime() - list.get(position - 1).getCreateTime() > 60 * 1000) || message.isForceDisplayTimestamp()) {
            leftMessageLayout.showMessageTime(true);
            leftMessageLayout.setMessageTime(message.getCreateTime());
        } else {
            leftMessageLayout.showMessageTime(false);
        }

        leftMessageLayout.setName(message.getMsgOwnerName());

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the tag URL as the first argument and the message content as the second.
                iConfig.onClickUrl(message.getTagUrl(),message.getContent() );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        holder.setText(AppResources.Id.tv_content, message.getContent());
        // The width is 60% of the screen. For a 1080 px screen that gives 648 px, and the 16:9
        // height becomes (int)(648/16.0*9) = 364 px.
        int minWidth = (int) ((DensityUtils.getScreenWidth()/100.0)*60);
        ViewGroup.LayoutParams layoutParams3 = iv_image.getLayoutParams();
        layoutParams3.height = (int) ((minWidth/16.0)*9);
        layoutParams3.width = minWidth;
        iv_image.setLayoutParams(layoutParams3);
        // The text container gets the same width as the image so the card edges line up.
        ViewGroup.LayoutParams layoutParams4 = ll_context.getLayoutParams();
        layoutParams4.width = minWidth;
        ll_context.setLayoutParams(layoutParams4);
        tv_content.setText(message.getContent());
        // Loads the message's path into the image, with the generic image placeholder as the
        // fallback resource.
        iConfig.loadDisplayFile(iv_image, message.getPath(), AppResources.DrawableIds.image_placeholder);

        bindRelatedQuestions((RelatedIssuesView2) holder.getView(AppResources.Id.related_issues_view), message, iConfig);
    }
}
