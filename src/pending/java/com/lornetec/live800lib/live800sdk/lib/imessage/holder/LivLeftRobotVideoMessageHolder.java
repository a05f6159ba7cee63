/*
 * Binds a robot video message into a left-aligned chat row. It sets the avatar and name, shows a
 * timestamp based on the gap to the previous message, and shows the video thumbnail. A tap on the
 * thumbnail hands the video URL to the IConfig callbacks. The helper shows or hides the
 * related-questions list, and the same related-issues check turns the menu bubble on or off. The
 * row also gets the evaluation controls and a turn-to-human entry, whose click passes the
 * message's routing info back to IConfig.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.NonNull;

import android.view.View;
import android.widget.ImageView;

import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultRobotVideoMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LivLeftRobotVideoMessageHolder extends IHolder<DefaultRobotVideoMessage> {

    /**
     * Shows the related-questions panel only when the message has at least one related issue; a
     * null or empty list hides it with GONE so it takes no space. A click on an item forwards that
     * item's tag to IConfig.
     */
    private void bindRelatedQuestions(RelatedIssuesView2 tv_info, final DefaultRobotVideoMessage message, final IConfig iConfig) {
        ArrayList<String> infoData = message.getRelatedIssuesData();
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
    public void bind(BaseViewHolder holder, final DefaultRobotVideoMessage message, final IConfig iConfig, List<IMessage> list) {

        // 设置左侧布局
        LivLeftMessageLayout leftMessageLayout = (LivLeftMessageLayout) holder.getView(AppResources.Id.message_layout);
        RoundImageView iv_image = (RoundImageView) holder.getView(AppResources.Id.iv_image);
        // 设置头像
        leftMessageLayout.bindLeftAvatar(message.getOperatorId(), false);
        leftMessageLayout.setName(message.getMsgOwnerName());

        // 设置时间
        int position = holder.getPosition();
        // Shows the time for the first row, when more than 60 000 ms passed since the previous
        // list entry, or when the message forces it. For example, 61 s after the previous message
        // shows the time, and 30 s hides it. Short-circuit evaluation keeps list.get(position - 1)
        // from running at position 0.
        if (position == 0 || (message.getCreateTime() - list.get(position - 1).getCreateTime() > 60 * 1000) || message.isForceDisplayTimestamp()) {
            leftMessageLayout.showMessageTime(true);
            leftMessageLayout.setMessageTime(message.getCreateTime());
        } else {
            leftMessageLayout.showMessageTime(false);
        }

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                String videoUrl = message.getVideoUrl();
                // Only the video URL is passed; the two numeric arguments are always 0 here.
                iConfig.onVideoMessageClickListener(videoUrl,0,0);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Loads the thumbnail URL into the image view, with the video placeholder drawable as the
        // fallback resource.
        iConfig.loadDisplayFile(iv_image, message.getThumbUrl(), AppResources.DrawableIds.video_thumb_placeholder);

        //相关问题
        bindRelatedQuestions((RelatedIssuesView2) holder.getView(AppResources.Id.related_issues_view), message, iConfig);

        //菜单气泡显示

        ArrayList<String> infoData = message.getRelatedIssuesData();
        // Uses the same null-or-empty test as bindRelatedQuestions, so the bubble is shown exactly
        // when the related-questions panel is visible.
        if (infoData != null && infoData.size() > 0) {
            leftMessageLayout.showBubble(true);
        } else {
            leftMessageLayout.showBubble(false);
        }

        //评价
        leftMessageLayout.bindEvaluationView(
                message.isEvaluation(),
                Message.evaluateStatus2EvaluationCode(message.getEvaluateStatus()),
                message,
                iConfig.getEvaluationListener()
        );

        // The turn-to-human view gets the message's tip text, and a tap sends the message's
        // routing info to IConfig.
        leftMessageLayout.bindTurnToManView(message.getToOperatorTips(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onTurnToManListener(message.getRoutingInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
