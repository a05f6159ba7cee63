/*
 * Binds one received image-and-text chat row. The preview box is sized from the screen width, and
 * its background and caption block are set to the same width. The method then fills in the status
 * indicators, avatar, evaluation bar, related questions, timestamp and turn-to-operator link.
 * Views come from a recycled BaseViewHolder, so most parts are set to shown or hidden on every
 * bind, which clears state left by an earlier row. Taps go to IConfig callbacks, each wrapped in
 * the same analytics calls. The timestamp test reads the previous entry of data at the holder's
 * position, so data must be the list the adapter shows.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ParamAnnotation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornetec.live800lib.a.ChatConfig;
import com.lornetec.live800lib.c.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageAndTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.EvaluationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.MessageTimeView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.TurnToManView;
import com.lornetec.live800sdk.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Binds a received image-and-text message: the image sized from the screen width, the caption, the
 * send status, the evaluation bar, the timestamp and the turn-to-operator link.
 */
public class DefaultReceiveTextAndImageHolderNew extends IHolder<DefaultImageAndTextMessage1> {

    @Override
    public void bind(BaseViewHolder holder, final DefaultImageAndTextMessage1 message, final IConfig iConfig, List<IMessage> data) {
        holder.convertView.getContext();

        ImageView image = (ImageView) holder.getView(R.id.videoPreview);
        //获取屏幕宽的百分之60
        int width = (int) (DensityUtils.getScreenWidth() / 100.0 * 60);
        // Example: on a 1080 px wide screen the width is 648, so the height becomes 364 (364.5
        // truncated). The final width is 648 plus 24 dp in pixels. The height is taken from the
        // width before the 24 dp is added, so the box ends up a little wider than 16:9.
        ViewGroup.LayoutParams params = image.getLayoutParams();
        //将宽高比调成16:9
        params.height = (int) (width / 16.0 * 9);
        //调整宽度
        params.width = width + SizeUtils.dp2px(image.getContext(), 24);
        //进行对图片大小的布局设置
        image.setLayoutParams(params);

        View imageBackground = holder.getView(R.id.imageBackground);
        ViewGroup.LayoutParams paramsBackground = imageBackground.getLayoutParams();
        // The background and the text block take the image's final width, so the three stack
        // flush.
        paramsBackground.width = params.width;
        imageBackground.setLayoutParams(paramsBackground);

        View content = holder.getView(R.id.textLayout);
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        contentParams.width = params.width;
        content.setLayoutParams(contentParams);

        holder.setText(R.id.contentText, message.getContent());

        // Status codes: 1 is sending, 2 is sent, 3 is failed. Any other value leaves both
        // indicators as they were last set on this row.
        switch (message.getMessageStatus()) {
            case 1: // 发送中
                holder.setVisible(R.id.progressView, true).setVisible(R.id.failView, false);
                break;
            case 2: // 发送成功
                holder.setVisible(R.id.progressView, false).setVisible(R.id.failView, false);
                break;
            case 3: // 发送失败
                holder.setVisible(R.id.progressView, false).setVisible(R.id.failView, true);
                break;
            default:
                break;
        }

        final ImageView leftAvatar = (ImageView) holder.getView(R.id.leftAvatar);

        // IConfig loads the picture with imagebg as the placeholder. The pixel width and height
        // set above fix the box size whatever the picture's own size.
        iConfig.loadDisplayFile(image, message.getPath(), R.drawable.imagebg);
        // The avatar is handled by the shared IHolder.showAvatar, which is told whether the
        // message came from an operator.
        super.showAvatar(0l, leftAvatar, message.isOperatorMsg());

        // A tap on the image opens the message's tag URL and also passes the caption. A new
        // listener is made on each bind, so it refers to this row's message and not one from a
        // recycled row.
        holder.getView(R.id.videoPreview).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for NBS instrumentation, and
                // trackViewOnClick reports the click to Sensors Data. Every click handler in this
                // file follows the same pattern.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickUrl(message.getTagUrl(), message.getContent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 设置评价条是否隐藏
        boolean isEvaluationShow = message.isEvaluation(); // 是否显示评价条
        EvaluationView layout = (EvaluationView) holder.getView(R.id.evaluation);
        // The status code, id and message are pushed on every bind, even when the bar will be
        // hidden, so a recycled EvaluationView does not keep another row's values.
        layout.setViewStatus(message.getEvaluationCode());
        layout.setMessageId(message.getId());
        layout.setIMessage(message);

        if (isEvaluationShow) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        // 设置评价条监听
        if (message.getEvaluationListener() != null) {
            layout.setEvaluationListener(message.getEvaluationListener());
        }
        message.getRelatedIssuesData();
        //相关问题
        RelatedIssuesView2 relatedIssuesView = (RelatedIssuesView2) holder.getView(R.id.relatedIssues);
        bindRelatedQuestions(relatedIssuesView, message, iConfig);
        //获取当前消息位置
        int position = holder.getPosition();

        //时间相关
        MessageTimeView textTime = (MessageTimeView) holder.getView(R.id.messageTime);
        // The time is shown on the first row, when more than 60,000 ms has passed since the
        // previous message, or when forced. The position == 0 test short-circuits, so data.get(-1)
        // is never reached.
        if (position == 0 ||
                (message.getCreateTime() - data.get(position - 1).getCreateTime() > 1000 * 60) ||
                message.isForceDisplayTimestamp()){
            // Example: a previous message at 100,000 ms and this one at 170,000 ms differ by
            // 70,000, so the time is shown. At 160,000 ms the difference is exactly 60,000, which
            // is not greater, so the time is hidden unless forced.
            textTime.setVisibility(View.VISIBLE);
            textTime.setTime(TimeUtil.getFriendlyTimeSpanByNow(message.getCreateTime()));
            // The global showBubble setting decides whether the time label gets its chip
            // background.
            if (ChatConfig.getInstance().showBubble) {
                textTime.setBackgroundResource(R.drawable.time_background);
            } else {
                textTime.setBackground(null);
            }

        }else {
            // GONE rather than INVISIBLE, so rows without a time take no vertical space.
            textTime.setVisibility(View.GONE);
        }

        String operatorTips = message.getToOperatorTips();
        TurnToManView turnToManViewText = (TurnToManView) holder.getView(R.id.turnToMan);
        // TextUtils.isEmpty treats both null and "" as having no tip, so in either case the link
        // is hidden.
        if (TextUtils.isEmpty(operatorTips)) {
            turnToManViewText.setVisibility(View.GONE);
        } else {
            turnToManViewText.setVisibility(View.VISIBLE);
            turnToManViewText.setText(operatorTips);
        }
        // The listener is attached even when the link is hidden. A GONE view receives no taps.
        turnToManViewText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The message's routing info is handed to the host's turn-to-operator callback.
                iConfig.onTurnToManListener(message.getRoutingInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A tap on the content area outside the image and the link is reported as a blank click.
        holder.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.onClickBlank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 绑定相关问题列表
     */
    private void bindRelatedQuestions(RelatedIssuesView2 relatedIssuesView, DefaultImageAndTextMessage1 message, final IConfig iConfig) {
        // The view is shown only for a non-null, non-empty list. A null or empty list hides it, so
        // a recycled row drops the questions it showed before.
        List<?> relatedQuestions = message.getRelatedIssuesData();
        if (relatedQuestions != null && relatedQuestions.size() > 0) {
            relatedIssuesView.setVisibility(View.VISIBLE);
            relatedIssuesView.setDescText(message.getRelatedQuestionTips());
            relatedIssuesView.bindData(message.getRelatedIssuesData(), new RelatedIssuesView2.IssuesClickListener() {
                @Override
                public void onClick(@ParamAnnotation View v, int position, String textMessage) {
                    iConfig.onRelatedIssuesListenerClickItem(textMessage);
                }
            });
        } else {
            relatedIssuesView.setVisibility(View.GONE);
        }
        // Setting the same params back makes the view request a new layout, so size changes caused
        // by the newly bound data get measured.
        relatedIssuesView.setLayoutParams(relatedIssuesView.getLayoutParams());
    }
}
